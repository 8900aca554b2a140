/*
 * Holds one immutable snapshot of per-app settings as public final fields that callers read
 * directly. The constructor sets every field once, and there are no setters or other methods. The
 * map, set and JSON array fields keep the same object references the caller passed in, so later
 * changes to those objects show through here.
 */
package com.facebook.internal;

import java.util.EnumSet;
import java.util.Map;

public final class AppSettings {

    /**
     * Pairs a dialog feature's name with its URL. Both are fixed at construction.
     */
    public static final class DialogFeatureConfig {
        public final String url;
        public final String name;

        /**
         * Takes name before url, the reverse of the field order above, so callers must pass them
         * in this order.
         */
        public DialogFeatureConfig(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }

    /**
     * A two-level lookup: each outer string key maps to an inner map from string to
     * DialogFeatureConfig.
     */
    public final Map<String, Map<String, DialogFeatureConfig>> dialogConfigs;
    public final org.json.JSONArray dialogsJson;
    public final boolean supportsImplicitLogging;
    public final boolean nuxEnabled;
    public final EnumSet<c0> smartLoginOptions;
    public final i featureSettings;
    public final boolean attributionEnabled;
    public final boolean errorReportingEnabled;
    public final String appId;
    public final String dialogKey;
    public final String webDialogUrl;
    public final String iconUrl;
    public final org.json.JSONArray smartLoginJson;
    public final org.json.JSONArray errorJson;
    public final int appVersion;

    // The three unused string arguments are accepted but not stored.
    public AppSettings(boolean supportsImplicitLogging, String unusedText, int appVersion, EnumSet smartLoginOptions, Map dialogConfigs, boolean nuxEnabled, i featureSettings, String unusedText2, String unusedText3, boolean attributionEnabled, boolean errorReportingEnabled, org.json.JSONArray dialogsJson, String appId, String dialogKey, String webDialogUrl, String iconUrl, org.json.JSONArray smartLoginJson, org.json.JSONArray errorJson) {
        // Each field takes the parameter of the same name. The parameter list follows neither
        // field order nor grouping, so any new argument has to be matched by name, not by
        // position.
        this.supportsImplicitLogging = supportsImplicitLogging;
        this.appVersion = appVersion;
        // The EnumSet and Map parameters are raw types, so the assignments here and below are
        // unchecked conversions and nothing checks element types at runtime.
        this.smartLoginOptions = smartLoginOptions;
        this.dialogConfigs = dialogConfigs;
        this.nuxEnabled = nuxEnabled;
        this.featureSettings = featureSettings;
        this.attributionEnabled = attributionEnabled;
        this.errorReportingEnabled = errorReportingEnabled;
        this.dialogsJson = dialogsJson;
        this.appId = appId;
        this.dialogKey = dialogKey;
        this.webDialogUrl = webDialogUrl;
        this.iconUrl = iconUrl;
        this.smartLoginJson = smartLoginJson;
        this.errorJson = errorJson;
    }
}
