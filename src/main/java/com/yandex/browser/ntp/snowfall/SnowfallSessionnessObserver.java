/*
 * Turns each sessionness notification into a call of the Kotlin callback stored in
 * sessionessCallback.
 */
package com.yandex.browser.ntp.snowfall;

import com.yandex.browser.sessionness.SessionnessObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SnowfallSessionnessObserver implements SessionnessObserver {

    public Function0<Unit> sessionessCallback;

    @Override
    public final void onSessionness() {
        // The callback must be assigned before the first notification, since a null field throws
        // NullPointerException here.
        sessionessCallback.invoke();
    }
}
