package com.webengage.sdk.android;

/** Stand-in for the WebEngage engagement SDK, which no registry here serves: no message is sent or received; it keeps the push token it is given. */
public class WebEngage {
    private static final WebEngage INSTANCE = new WebEngage();
    private final User user = new User();
    public static WebEngage get() { return INSTANCE; }
    public User user() { return user; }
    public volatile String registrationId;
    public void setRegistrationID(String token) { registrationId = token; }
    public void receive(java.util.Map<String, String> data) {}
}
