package com.app.pepperfry.main.model;

import com.app.pepperfry.data.models.parse.UpdateConfig;

/** The start-up config as the force-update check reads it. */
public interface MainResponse {
    UpdateConfig getUpdateConfig();
}
