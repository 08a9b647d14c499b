/*
 * Wraps an Android Context in one final field; both constructors store just that context, and the
 * two-argument form also accepts an AppConfig.
 */
package ru.rustore.sdk.metrics.internal;

import android.content.Context;

import ru.rustore.sdk.pushclient.app.AppConfig;

public final class ContextHolder2 {
    public final Context context;

    public ContextHolder2(Context context, AppConfig appConfig) {
        this.context = context;
    }

    public ContextHolder2(Context context) {
        this.context = context;
    }
}
