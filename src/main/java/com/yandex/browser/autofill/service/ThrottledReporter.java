/*
 * Throttles one analytics event per package name. report logs the configured event with the
 * package under "package name" to the "main" reporter. It then records the time, so repeats for
 * that package within a minute are dropped.
 */
package com.yandex.browser.autofill.service;

import com.yandex.browser.utils.SystemClock;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class ThrottledReporter {
    public final SystemClock clock;
    public final String eventName;
    public final LinkedHashMap<String, Long> accessMap;
    public final Object reporter$delegate;
    public final Function0<AbstractReporter> reporterProvider;

    public ThrottledReporter(String str, SystemClock systemClock) {
        this.eventName = str;
        this.clock = systemClock;
        this.reporterProvider = () -> ReportManager.getReporter("main");
        // The reporter is resolved on the first logged event, in LazyThreadSafetyMode.NONE. Like
        // the plain LinkedHashMap, this is not thread-safe, so report belongs on one thread.
        this.reporter$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> this.reporterProvider.invoke());
        this.accessMap = new LinkedHashMap<>();
    }

    // Reports the event for a package at most once per minute.
    public final void report(String str) {
        this.clock.getClass();
        long uptimeMillis = android.os.SystemClock.uptimeMillis();
        Long l = this.accessMap.get(str);
        // Times come from uptimeMillis and are stored only when an event is logged, so the window
        // starts at the last logged call. With calls at 10000, 50000 and 70000 ms, the first and
        // third are logged and the second is dropped.
        if (l == null || uptimeMillis - l.longValue() >= 60000) {
            ((AbstractReporter) ((Lazy) this.reporter$delegate).getValue()).logEvent(this.eventName, MapsKt.hashMapOf(new Pair("package name", str)));
            this.accessMap.put(str, Long.valueOf(uptimeMillis));
        }
    }
}
