/*
 * A stateless response variant with one shared INSTANCE. It has no equals override, so it compares
 * by identity.
 */
package com.yandex.iot.authorization.services.ui;

public final class AuthorizationUiResponse$LoggedOut implements AuthorizationUiResponse {

    public static final AuthorizationUiResponse$LoggedOut INSTANCE = new AuthorizationUiResponse$LoggedOut();
}
