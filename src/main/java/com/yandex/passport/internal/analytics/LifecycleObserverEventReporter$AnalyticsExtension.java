package com.yandex.passport.internal.analytics;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The tracker extension of LifecycleObserverEventReporter: adds the reporter's analytics map to each
 * event's parameters. Moved, body unchanged, out of com.yandex.iot.ui.IotUiSdkExternalSyntheticLambda0
 * (kind 23).
 */
public final class LifecycleObserverEventReporter$AnalyticsExtension implements Function1<Object, Object> {
    public final LifecycleObserverEventReporter reporter;

    public LifecycleObserverEventReporter$AnalyticsExtension(LifecycleObserverEventReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object o) {
        Map<String, Object> log2 = (Map<String, Object>) o;
        // Keys already in the log are overwritten by the reporter's values.
        log2.putAll((Map<String, Object>) reporter.analyticsMap);
        return Unit.INSTANCE;
    }
}
