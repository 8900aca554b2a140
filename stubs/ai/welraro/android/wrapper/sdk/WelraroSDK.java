package ai.welraro.android.wrapper.sdk;

import android.content.Context;
import ai.welraro.android.wrapper.sdk.model.InitData;
import ai.welraro.android.wrapper.sdk.model.SignupData;

/** Stand-in for the Welraro chat-bot SDK, which no registry here serves: the entry point; nothing is loaded, as no chat service exists here. */
public final class WelraroSDK {
    public static final WelraroSDK INSTANCE = new WelraroSDK();
    private Context context;
    private InitData initData;
    private SignupData signupData;
    private boolean guest;
    private WelraroSDK() {}
    public void init(Context context, InitData data) {
        this.context = context; this.initData = data;
        ch.qos.logback.core.net.ssl.b.a_5 = context.getSharedPreferences("welraro_helper", Context.MODE_PRIVATE);
    }
    /** Opens the conversation screen for a signed-up user (no chat service exists: the screen's page names the conversation). */
    public void loadConversation(SignupData data) { this.signupData = data; this.guest = false; open(); }
    public void loadGuestConversation() { this.signupData = null; this.guest = true; open(); }
    private void open() {
        context.startActivity(new android.content.Intent(context, WelraroWebView.class).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }
    /** The page the conversation screen loads: a guest's, or the signed-up user's by the credentials given. */
    String conversationUrl() {
        return "https://chat.welraro.example/conversation" + (guest || signupData == null ? "?guest=1"
                : "?auth_id=" + signupData.getAuthId() + "&mobile=" + signupData.getMobileNo());
    }
    public boolean isInitialized() { return context != null; }
    public SignupData getSignupData() { return signupData; }
    public void clearLaunchMessage$sdk_release() {}
    public static void destroy() { INSTANCE.context = null; INSTANCE.initData = null; INSTANCE.signupData = null; INSTANCE.guest = false; }
}
