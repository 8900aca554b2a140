/*
 * Read-only getters for the force-update dialog; each value, the force flag included, comes as a
 * String.
 */
package com.app.pepperfry.data.models.parse;

/** What the force-update dialog shows. */
public interface UpdateConfig {
    String getForceUpdate();
    String getLearnMoreText();
    String getLearnMoreUrl();
    String getMessage();
    String getUpdateButtonText();
    String getUpdateUrl();
}
