/*
 * Holds five throttled reporters for autofill service password events, all sharing one clock, and
 * creates each one only when its delegate is first read.
 */
package com.yandex.browser.autofill.service;

import com.yandex.browser.utils.SystemClock;

import kotlin.LazyKt;

public final class AutofillServiceThrottledReporter {
    public final SystemClock clock;
    public final Object shownSuggestReporter$delegate;
    public final Object shownSuggestWithDataReporter$delegate;
    public final Object saveReporter$delegate;
    public final Object shownListReporter$delegate;
    public final Object selectedPasswordReporter$delegate;

    public AutofillServiceThrottledReporter(SystemClock clock) {
        this.clock = clock;
        // LazyThreadSafetyMode.NONE does no locking on first read; the id given to each factory, 0
        // to 4 in field order, selects which labelled reporter it builds.
        this.shownSuggestReporter$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ThrottledReporterFactory(this, 0));
        this.shownSuggestWithDataReporter$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ThrottledReporterFactory(this, 1));
        this.saveReporter$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ThrottledReporterFactory(this, 2));
        this.shownListReporter$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ThrottledReporterFactory(this, 3));
        this.selectedPasswordReporter$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ThrottledReporterFactory(this, 4));
    }
}
