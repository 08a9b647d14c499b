/*
 * Declares a push-token source that returns a token string for a given string argument, on top of
 * the common push-token provider.
 */
package com.yandex.passport.api;

public interface PassportFcmPushTokenProvider extends PassportCommonPushTokenProvider {
    String getToken(String str);
}
