/*
 * A field-free AuthTokenEvent with two distinct static instances, which == tells apart.
 */
package com.yandex.pay.core.auth.model;

public final class AuthTokenEvent$SavedToken implements AuthTokenEvent {
    public static final AuthTokenEvent$SavedToken INSTANCE = new AuthTokenEvent$SavedToken();
    public static final AuthTokenEvent$SavedToken INSTANCE_2 = new AuthTokenEvent$SavedToken();
}
