/*
 * Lists the protection statuses that can be published, each with a string identifier and a
 * priority.
 */
package com.yandex.browser.protect.status;

public enum ProtectStatus {
    SECURITY_NEUTRAL("security_neutral"),
    SECURITY_INTERNAL("security_internal"),
    SECURITY_FILE("security_file"),
    SECURITY_OPEN("security_open"),
    SECURITY_NON_LOCK("security_non_lock"),
    SECURITY_LOCK("security_lock"),
    SECURITY_HTTP_CONNECTION("security_http_connection"),
    OFFLINE("offline"),
    MOBILE_SUBSCRIPTIONS("subscriptions"),
    SAFE_BROWSING("safe browsing");

    public static final ProtectStatus LOWER_PRIORITY = SECURITY_NEUTRAL;
    public final String mIdentifier;
    public final int mPriority;

    ProtectStatus(String identifier) {
        mIdentifier = identifier;
        // Priority is the declaration index, so SECURITY_NEUTRAL has 0 and SAFE_BROWSING has 9.
        // Reordering the constants changes their priorities.
        mPriority = ordinal();
    }
}
