package ai.welraro.android.wrapper.sdk.model;

/** Stand-in for the Welraro chat-bot SDK, which no registry here serves: its start settings. */
public class InitData {
    private boolean enableTypingSuggestions;
    private String initializeLanguage;
    public void setEnableTypingSuggestions(boolean v) { enableTypingSuggestions = v; }
    public boolean getEnableTypingSuggestions() { return enableTypingSuggestions; }
    public void setInitializeLanguage(String v) { initializeLanguage = v; }
    public String getInitializeLanguage() { return initializeLanguage; }
}
