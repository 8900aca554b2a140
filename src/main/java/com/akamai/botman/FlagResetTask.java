package com.akamai.botman;

import ch.qos.logback.core.joran.conditional.f;

/**
 * A {@link Runnable} that clears {@link ObservationState#active} once the held value matches
 * {@link ObservationState#currentValue}, ignoring case.
 */

public final class FlagResetTask implements Runnable {

  public final SensorDataHolder holder;

  public FlagResetTask(final SensorDataHolder holder) {
    this.holder = holder;
  }

  @Override
  public void run() {

    // The value is read once, so the check below uses one snapshot even if the holder changes.
    String sensorData = holder.value;     // retrieve sensor data

    // clear the flag when both values are present and match, ignoring case
    if (!f.isNullOrEmpty(sensorData) && !f.isNullOrEmpty(ObservationState.currentValue) && sensorData
        .equalsIgnoreCase(ObservationState.currentValue)) {
      // A mismatch or a missing value leaves the flag as it was.
      ObservationState.active = false;
    }
  }
}
