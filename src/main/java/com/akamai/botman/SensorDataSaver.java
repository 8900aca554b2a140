package com.akamai.botman;

import android.content.Context;
import android.content.SharedPreferences;

import ch.qos.logback.core.pattern.util.b;

/**
 * A {@link Runnable} that persists a stored sensor data value in {@link SensorDataCache} to a
 * SharedPreference.
 */

public final class SensorDataSaver implements Runnable {

  public final SensorDataCache cache = SensorDataCache.instance;

  @Override
  public void run() {
    // This is the same lock SensorDataLoader takes, so a save never overlaps a load.
    synchronized (cache) {
      Context context = cache.contextRef.get();
      if (context == null) {
        b.h("SensorDataCache", "saveData: Context is null");
        return;
      }
      SharedPreferences.Editor editor = context.getSharedPreferences("com.akamai.botman.preferences",
          0).edit();
      editor.putString("sensor_data", cache.sensorData);
      // commit writes synchronously, blocking this thread until the preferences are stored.
      editor.commit();
    }
  }

}
