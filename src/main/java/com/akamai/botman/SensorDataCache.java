package com.akamai.botman;

import android.content.Context;

import ch.qos.logback.core.pattern.util.b;

import java.lang.ref.WeakReference;

/**
 * Encapsulates a singleton that caches sensor data. The cache is loaded by {@link SensorDataLoader}
 * and persisted by {@link SensorDataSaver}.
 */

public final class SensorDataCache {

  public static final SensorDataCache instance = new SensorDataCache();
  public WeakReference<Context> contextRef = null;

  public String sensorData = null;

  /**
   * Task to hit the shared preferences and load in the data from it.
   */
  public static final class SensorDataLoader implements Runnable {

    @Override
    public void run() {
      b.d("SensorDataCache", "Initializing cache");
      // Locking the singleton keeps this load from interleaving with SensorDataSaver, which locks
      // the same object.
      synchronized (instance) {
        Context context = instance.contextRef.get();
        if (context == null) {
          b.h("SensorDataCache", "loadData: Context is null");
          return;
        }
        // Mode 0 is private mode. A missing key yields null, which replaces any value cached
        // before.
        instance.sensorData = context.getSharedPreferences("com.akamai.botman.preferences", 0)
            .getString("sensor_data", null);
      }
    }
  }
}
