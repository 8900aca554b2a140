package com.webengage.sdk.android;

/** Stand-in for the WebEngage SDK, which no registry here serves: user attributes are dropped. */
public class User {
    public void setPhoneNumber(String phone) {}
    public void setFirstName(String name) {}
    public void setLastName(String name) {}
    public void setEmail(String email) {}
    public void login(String id) {}
    public void logout() {}
}
