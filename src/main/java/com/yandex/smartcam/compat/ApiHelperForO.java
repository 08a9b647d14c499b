/*
 * Wraps two Android calls in a singleton INSTANCE that holds no state: a ContentResolver query
 * that takes a Bundle of arguments, and the global check for whether animators may run. Each
 * method passes its arguments through unchanged and returns the platform result.
 */
package com.yandex.smartcam.compat;

import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApiHelperForO {

    @NotNull
    public static final ApiHelperForO INSTANCE;

    static {
        INSTANCE = new ApiHelperForO();
    }

    @Nullable
    public final Cursor queryContentResolver(@NotNull ContentResolver resolver,
                                             @NotNull Uri uri,
                                             @NotNull String[] projection,
                                             @Nullable Bundle queryArgs,
                                             @NotNull CancellationSignal cancellationSignal) {
        // Uses the Bundle-argument overload of query. The returned cursor may be null, so callers
        // must check it before reading rows. Cancelling the signal aborts the query.
        return resolver.query(uri, projection, queryArgs, cancellationSignal);
    }

    public final boolean areAnimationsEnabled() {
        // Returns false when the system animator duration scale is zero, for example when
        // animations are turned off on the device.
        return ValueAnimator.areAnimatorsEnabled();
    }
}
