/*
 * Provides three separate Cancel constants; equals is not overridden, so each is equal only to
 * itself and the three never compare equal to one another.
 */
package com.yandex.iot.interfaces.auth;

/**
 * Пользователь отменил авторизацию.
 */

public final class AuthorizationUiResult$Cancel implements AuthorizationUiResult {
    public static final AuthorizationUiResult$Cancel INSTANCE = new AuthorizationUiResult$Cancel();
	public static final AuthorizationUiResult$Cancel INSTANCE$1 = new AuthorizationUiResult$Cancel();
	public static final AuthorizationUiResult$Cancel INSTANCE$2 = new AuthorizationUiResult$Cancel();
}
