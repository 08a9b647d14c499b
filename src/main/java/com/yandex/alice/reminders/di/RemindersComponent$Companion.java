/*
 * Lazily creates one process-wide ComponentRegistry$Builder and hands the same instance to every
 * caller.
 */
package com.yandex.alice.reminders.di;

import android.content.Context;

import coil.ComponentRegistry$Builder;

public final class RemindersComponent$Companion {
    /**
     * Volatile so a thread that skips the lock still sees a fully constructed builder.
     */
    public static volatile ComponentRegistry$Builder instance;
    public static final RemindersComponent$Companion $$INSTANCE = new RemindersComponent$Companion();

    public final ComponentRegistry$Builder get(Context context) {
        ComponentRegistry$Builder builder = RemindersComponent$Companion.instance;
        if (builder == null) {
            synchronized (this) {
                // Re-read under the lock so two threads racing past the first check create only
                // one builder; the first caller's Context is the only one ever used.
                builder = RemindersComponent$Companion.instance;
                if (builder == null) {
                    builder = new ComponentRegistry$Builder(context);
                    RemindersComponent$Companion.instance = builder;
                }
            }
        }
        return builder;
    }
}
