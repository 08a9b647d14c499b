/*
 * Creates two distinct instances of a stateless event class at class load.
 */
package com.yandex.pay.token.features.auth.events;

public final class PassportAuthEvent$GotUid {
    public static final PassportAuthEvent$GotUid INSTANCE$1 = new PassportAuthEvent$GotUid();
    public static final PassportAuthEvent$GotUid INSTANCE = new PassportAuthEvent$GotUid();
}
