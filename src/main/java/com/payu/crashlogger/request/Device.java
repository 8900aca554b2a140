package com.payu.crashlogger.request;

/**
 * Stores the below details for error logs -
 * 1. Total Memory
 * 2. Free Memory
 * 3. Model
 * 4. Manufacturer
 * 5. Brand
 * 6. Charging
 * 7. Locale
 * 8. TimeZone
 * 9. Simulator
 * 10. architecture
 * 11. Name
 * 12. ModelFamily
 * 13. DeviceId
 *
 */

public final class Device {
    /**
     * Memory sizes and charging stay null when unknown. The string fields default to empty rather
     * than null.
     */
    public Long memorySize = null;
    public Long freeMemory = null;
    public String model = "";
    public String manufacturer = "";
    public String brand = "";
    public Boolean charging = null;
    public String locale = "";
    public String timezone = "";
    public boolean simulator = false;
    public String architecture = "";
    public String name = "";
    public String modelFamily = "";
    public String deviceId = "";
}
