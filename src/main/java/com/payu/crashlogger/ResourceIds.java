/*
 * Holds int constants used as Android resource ids; CrashLoggerHelper passes
 * payu_sentry_package_name to Context.getString to get a metadata key.
 */
package com.payu.crashlogger;

public final class ResourceIds {

    public static final int app_name = 2131886515;
    public static final int androidx_startup = 2131886511;
    public static final int status_bar_notification_info_overflow = 2131888180;

    public static final int payu_sentry_key = 2131887791;
    public static final int payu_sentry_package_name = 2131887792;
    public static final int payu_sentry_url = 2131887793;
}
