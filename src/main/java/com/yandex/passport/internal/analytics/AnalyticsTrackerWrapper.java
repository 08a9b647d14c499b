package com.yandex.passport.internal.analytics;

import io.appmetrica.analytics.IReporterYandex;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

import yads.AnalyticsEvent2;

/**
 * Posts events to the metrica reporter; each registered extension first adds its own params
 * (session hash, screen data...) to a copy of the event's params.
 */
public final class AnalyticsTrackerWrapper {
    public final IReporterYandex reporter;
    public final List<Function1<Object, Object>> extensions = new CopyOnWriteArrayList<>();

    public AnalyticsTrackerWrapper(IReporterYandex reporter) {
        this.reporter = reporter;
    }

    public final void postEvent(AnalyticsEvent2 event, Map<String, ?> params) {
        postEvent(event.value, params);
    }

    public final void postEvent(String eventName, Map<String, ?> params) {
        Map<String, Object> data = new HashMap<>(params);
        for (Function1<Object, Object> extension : extensions) {
            extension.invoke(data);
        }
        reporter.reportEvent(eventName, data);
    }
}
