/*
 * Field-less singleton reached through INSTANCE; it carries no request data.
 */
package com.yandex.pay.token.auth;

public final class AuthRequest {
    public static final AuthRequest INSTANCE = new AuthRequest();
}
