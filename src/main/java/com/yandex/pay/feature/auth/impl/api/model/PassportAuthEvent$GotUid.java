/*
 * Holds two separately created instances of this stateless class in static fields, both made when
 * the class loads.
 */
package com.yandex.pay.feature.auth.impl.api.model;

public final class PassportAuthEvent$GotUid {
    public static final PassportAuthEvent$GotUid INSTANCE$1 = new PassportAuthEvent$GotUid();
    public static final PassportAuthEvent$GotUid INSTANCE = new PassportAuthEvent$GotUid();
}
