/*
 * A stateless singleton with no fields or methods; use the shared INSTANCE.
 */
package com.yandex.pay.auth.model;

public final class AuthRequest {

    public static final AuthRequest INSTANCE = new AuthRequest();

}
