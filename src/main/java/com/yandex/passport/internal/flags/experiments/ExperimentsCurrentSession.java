/*
 * Pairs a preferences store with a flag telling whether experiments are loaded.
 */
package com.yandex.passport.internal.flags.experiments;

import android.content.SharedPreferences;

public final class ExperimentsCurrentSession {
    /**
     * Volatile, so a write on one thread is seen by readers on others.
     */
    public volatile boolean isExperimentsLoaded;

    public final SharedPreferences sharedPreferences;

    public ExperimentsCurrentSession(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
