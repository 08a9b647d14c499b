/*
 * Getters for a turbo-app authorization request: client id, environment, requested scopes, app
 * identifier and UID, plus whatever ThemedProperties declares.
 */
package com.yandex.passport.api;

import com.yandex.passport.internal.ThemedProperties;

import java.util.List;

public interface PassportTurboAppAuthProperties extends ThemedProperties {
    String getClientId();

    PassportEnvironment getEnvironment();

    List getScopes();

    String getTurboAppIdentifier();

    PassportUid getUid();
}
