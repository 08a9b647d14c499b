/*
 * Forwards analytics events to an AppMetrica reporter. View pool profiling data is sent under a
 * fixed event name. Sticky button events are sent under their own name, with their description,
 * their attributes and an optional session id.
 */
package com.yandex.pay.widgets.button.stickybutton.metrica;

import com.yandex.div.internal.viewpool.ViewPoolProfiler;

import io.appmetrica.analytics.impl.Ak;

import java.util.HashMap;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;

import com.yandex.pay.widgets.button.stickybutton.metrica.events.StickyEvent;

public final class Metrica implements ViewPoolProfiler.Reporter {
    public final Ak reporter;

    public Metrica(Ak reporter) {
        this.reporter = reporter;
    }

    @Override
    public void reportEvent(HashMap attributes) {
        this.reporter.reportEvent("view pool profiling", attributes);
    }

    /**
     * Entries go in this order: session id, description, then the event's attributes. Because
     * putAll runs last, an attribute keyed "description" or "session_id" replaces the entry
     * written before it.
     */
    public void send(StickyEvent event, String sessionId) {
        MapBuilder builder = new MapBuilder();
        if (sessionId != null) {
            builder.put("session_id", sessionId);
        }
        builder.put("description", event.getDescription());
        builder.putAll(event.attributes);
        this.reporter.reportEvent(event.getName(), builder.build());
    }
}
