package com.yandex.xplat.common;

import com.yandex.quark.audio.RecordingRunnable$$ExternalSyntheticLambda0;

public final class DefaultSharedPreferencesProvider {

    /**
     * This holds the object passed to the constructor; there is no null check.
     */
    public final RecordingRunnable$$ExternalSyntheticLambda0 sharedPreferences;

    public DefaultSharedPreferencesProvider(
            final RecordingRunnable$$ExternalSyntheticLambda0 sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
