/*
 * Serves as a provider for two types, chosen by classId.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import dagger.internal.Factory;

public final class BouncerReducer_Factory implements Factory {
    // Selects which merged factory this instance acts as
    public final int classId;

    public BouncerReducer_Factory(int i) {
        this.classId = i;
    }

    @Override
    public final Object get() {
        // A classId of 0 returns a new BouncerReducer, and any other value, including negatives,
        // returns a new AdditionalInfoSaver; each call creates a fresh instance.
        switch (this.classId) {
            case 0:
                return new BouncerReducer();
            default:
                return new AdditionalInfoSaver();
        }
    }
}
