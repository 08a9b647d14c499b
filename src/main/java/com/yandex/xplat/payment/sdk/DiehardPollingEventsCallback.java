/*
 * Kotlin Function1 that logs a polling outcome on the held StatusLine: variant 0 logs "success",
 * and any other variant logs "failure".
 */
package com.yandex.xplat.payment.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.internal.http.StatusLine;

public final class DiehardPollingEventsCallback implements Function1 {
    public final int variant;
    public final StatusLine statusLine;

    public DiehardPollingEventsCallback(StatusLine statusLine, int variant) {
        this.variant = variant;
        this.statusLine = statusLine;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                this.statusLine.logResultIfNeeded("success");
                return Unit.INSTANCE;
            default:
                this.statusLine.logResultIfNeeded("failure");
                return Unit.INSTANCE;
        }
    }
}
