/*
 * Pairs an intent-building function with an int request and builds the Intent from a Context when
 * asked.
 */
package com.yandex.passport.internal.ui.base;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.yandex.passport.legacy.lx.Func1;

import yads.vc$$ExternalSyntheticLambda0;

public final class ShowActivityInfo {

    @NonNull
    public final Func1 intentCreator;
    public final int request;

    public ShowActivityInfo(@NonNull Func1 creator, int request) {
        intentCreator = creator;
        this.request = request;
    }

    /**
     * Casts the result of intentCreator to Intent; any Exception goes to
     * vc$$ExternalSyntheticLambda0.m and null is returned, so callers must handle null.
     */
    public final Intent createIntent(final Context context) {
        try {
            return (Intent) this.intentCreator.call_2(context);
        } catch (Exception e) {
            vc$$ExternalSyntheticLambda0.m(e);
            return null;
        }
    }
}
