/*
 * Supplies a push token together with its platform.
 */
package com.yandex.passport.api;

public interface PassportCommonPushTokenProvider {
    PushPlatform getPlatform();
    String getToken();
}
