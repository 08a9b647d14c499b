/*
 * Provider whose value is built once, on the first get, by a Kotlin lazy delegate and then
 * returned on every later call. The second constructor fixes variant 2 and builds the value from
 * an Application through a lambda. The variant only changes the declared type of the result, and
 * variants other than 0 and 1 cast it to DivParsingHistogramReporter.
 */
package com.yandex.div.storage.util;

import android.app.Application;

import com.yandex.div.histogram.DivParsingHistogramReporter;
import com.yandex.feedsdk.di.FeedSdkActionsModule$$ExternalSyntheticLambda6;

import javax.inject.Provider;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** Lazily creates object. */
public final class LazyProvider implements Provider {
    public final int variant;
    public final Lazy value$delegate;

    public LazyProvider(int i, Function0 function0) {
        this.variant = i;
        // LazyKt.lazy with one argument uses synchronized initialization, so function0 runs at
        // most once, even when get is called concurrently.
        this.value$delegate = LazyKt.lazy(function0);
    }

    public LazyProvider(Application context) {
        this.variant = 2;
        this.value$delegate = LazyKt.lazy(new FeedSdkActionsModule$$ExternalSyntheticLambda6(context, 7));
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return this.value$delegate.getValue();
            case 1:
                return this.value$delegate.getValue();
            default:
                // If the lazy value is not a DivParsingHistogramReporter, this cast throws
                // ClassCastException on each get.
                return (DivParsingHistogramReporter) this.value$delegate.getValue();
        }
    }
}
