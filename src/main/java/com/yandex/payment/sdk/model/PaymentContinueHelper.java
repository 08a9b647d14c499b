/*
 * Serves as the abstract base that the four polling-state classes extend. It also holds two
 * ScreenLock_Factory instances built with 25 and 26, plus static token and holders fields shared
 * by every caller.
 */
package com.yandex.payment.sdk.model;

import com.yandex.smartcam.screen.ScreenLock_Factory;

import kotlin.Pair;

public abstract class PaymentContinueHelper {

    public static final ScreenLock_Factory INSTANCE = new ScreenLock_Factory(25);

    public static String token;

    public static final ScreenLock_Factory INSTANCE$1 = new ScreenLock_Factory(26);

    public static Pair holders;
}
