/*
 * Abstract base for the seven error types that toQuarkError accepts. It forwards both arguments to
 * AnalyticsEvent2.
 */
package com.yandex.quark.alice.internal.errors;

import yads.AnalyticsEvent2;

public abstract class NativeAliceError$Throwable extends AnalyticsEvent2 {
    public NativeAliceError$Throwable(String str, int i) {
        super(str, i);
    }
}
