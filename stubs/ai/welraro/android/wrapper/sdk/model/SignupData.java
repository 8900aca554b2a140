package ai.welraro.android.wrapper.sdk.model;

/** Stand-in for the Welraro chat-bot SDK, which no registry here serves: the user it signs in. */
public class SignupData {
    private String authCode, authId, userName, email, mobileNo, signupType;
    public void setAuthCode(String v) { authCode = v; }
    public void setAuthId(String v) { authId = v; }
    public void setUserName(String v) { userName = v; }
    public void setEmail(String v) { email = v; }
    public void setMobileNo(String v) { mobileNo = v; }
    public void setSignupType(String v) { signupType = v; }
    public String getAuthCode() { return authCode; }
    public String getAuthId() { return authId; }
    public String getUserName() { return userName; }
    public String getEmail() { return email; }
    public String getMobileNo() { return mobileNo; }
    public String getSignupType() { return signupType; }
}
