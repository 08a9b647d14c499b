/*
 * A stateless singleton AuthEvent; compare against the shared INSTANCE.
 */
package com.yandex.pay.auth.model;

public final class AuthEvent$AuthCancelled implements AuthEvent {

    public static final AuthEvent$AuthCancelled INSTANCE = new AuthEvent$AuthCancelled();

}
