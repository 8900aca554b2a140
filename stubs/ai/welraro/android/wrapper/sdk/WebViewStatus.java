package ai.welraro.android.wrapper.sdk;

/** Stand-in for the Welraro chat-bot SDK, which no registry here serves: whether its page bundle is there. */
public enum WebViewStatus { DOWNLOADING, AVAILABLE, NOT_AVAILABLE }
