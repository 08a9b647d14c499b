/*
 * Holds a reporter obtained from the context through _Collections.getReporter; the type argument
 * picks a switch branch, and each branch makes that same call.
 */
package com.yandex.alice.ui;

import android.content.Context;

import coil.util._Collections;

import io.appmetrica.analytics.impl.Ak;

public final class AliceLogger {
    public final Ak reporter;

    public AliceLogger(Context context, int type) {
        switch (type) {
            case 1:
                this.reporter = _Collections.getReporter( context );
                return;
            default:
                this.reporter = _Collections.getReporter( context );
                return;
        }
    }
}
