/*
 * Reports recognition as available exactly when the device declares the microphone system feature,
 * checked through the PackageManager on the first call and cached after that.
 */
package ru.yandex.searchplugin.alicekit;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecognitionAvailabilityProvider {
    public final Object hasMicrophone$delegate;

    public RecognitionAvailabilityProvider(Context context) {
        // NONE mode adds no locking, so concurrent first calls may each run the package-manager
        // lookup.
        this.hasMicrophone$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE,
                () -> context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE));
    }

    public final boolean isRecognitionAvailable() {
        return ((Boolean) ((Lazy) this.hasMicrophone$delegate).getValue()).booleanValue();
    }
}
