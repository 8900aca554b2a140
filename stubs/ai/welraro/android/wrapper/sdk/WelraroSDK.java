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
    /** Opens the conversation screen for a signed-up user (here: remembered; no chat service exists). */
    public void loadConversation(SignupData data) { this.signupData = data; this.guest = false; }
    public void loadGuestConversation() { this.signupData = null; this.guest = true; }
    public boolean isInitialized() { return context != null; }
    public SignupData getSignupData() { return signupData; }
    public void clearLaunchMessage$sdk_release() {}
    public static void destroy() { INSTANCE.context = null; INSTANCE.initData = null; INSTANCE.signupData = null; INSTANCE.guest = false; }
}
