/*
 * Carries the app-update instructions read from JSON: whether an update is forced, where to get
 * it, the message, the button label and the changelog link. It implements UpdateConfig by
 * returning the same fields under that interface's names, so the update dialog and the parsed JSON
 * share one object. Every value, the force flag included, stays a String exactly as received.
 */
package com.app.pepperfry.data.models.parse;

import com.google.gson.annotations.SerializedName;

public final class AppUpdates implements UpdateConfig {

    /**
     * Both getForceUpdate() and getUpdateFlag() read this field. Since it is a String, callers
     * compare its text rather than test a boolean.
     */
    @SerializedName("is_force_update") private String forceUpdate;
    @SerializedName("update_url") private String updateUrl;
    @SerializedName("changelog_link") private String changeLogLink;
    @SerializedName("update_message") private String updateMessage;
    @SerializedName("changelog_text") private String changeLogText;
    @SerializedName("update_cta") private String updateCta;
    @SerializedName("clear_config") private String clearConfigFlag;

    @Override
    public String toString() {
        return "AppUpdates(forceUpdate=" + forceUpdate + ", updateUrl="
               + updateUrl + ", changeLogLink=" + changeLogLink + ", updateMessage="
               + updateMessage + ", changeLogText=" + changeLogText + ", updateCta="
               + updateCta + ')';
    }


    public String getChangeLogLink() {
        return changeLogLink;
    }

    public String getChangeLogText() {
        return changeLogText;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getUpdateCta() {
        return updateCta;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof AppUpdates)) {
            return false;
        }

        AppUpdates appUpdates = (AppUpdates) o;

        // Each field pair goes to b.f in turn, and the first false result returns false. Only when
        // all six pairs pass does equals() return true.
        if (!ch.qos.logback.core.pattern.util.b.f(forceUpdate, appUpdates.forceUpdate)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(updateUrl, appUpdates.updateUrl)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(changeLogLink, appUpdates.changeLogLink)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(updateMessage, appUpdates.updateMessage)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(changeLogText, appUpdates.changeLogText)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(updateCta, appUpdates.updateCta)) {
            return false;
        }

        return true;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    @Override
    public int hashCode() {
        // Starts from the first field's hash, or 0 when it is null. For each further field it
        // multiplies by 31 and adds that field's hash, again 0 for null, and int overflow wraps
        // silently. It mixes the same six fields that equals() checks, in the same order, so equal
        // instances hash alike, and a field added to one method must be added to the other.
        int result = forceUpdate != null ? forceUpdate.hashCode() : 0;
        result = 31 * result + (updateUrl != null ? updateUrl.hashCode() : 0);
        result = 31 * result + (changeLogLink != null ? changeLogLink.hashCode() : 0);
        result = 31 * result + (updateMessage != null ? updateMessage.hashCode() : 0);
        result = 31 * result + (changeLogText != null ? changeLogText.hashCode() : 0);
        result = 31 * result + (updateCta != null ? updateCta.hashCode() : 0);
        return result;
    }



    // The names the update dialog and the config loader read.
    public String getUpdateFlag() { return forceUpdate; }
    public String getClearConfigFlag() { return clearConfigFlag; }
    @Override public String getLearnMoreText() { return changeLogText; }
    @Override public String getLearnMoreUrl() { return changeLogLink; }
    @Override public String getMessage() { return updateMessage; }
    @Override public String getUpdateButtonText() { return updateCta; }
}
