/*
 * Read-only accessors for authorization URL parameters.
 */
package com.yandex.passport.api;

import java.util.Map;

public interface PassportAuthorizationUrlProperties {
    Map getAnalyticsParams();
    String getReturnUrl();
    String getTld();
    PassportUid getUid();
}
