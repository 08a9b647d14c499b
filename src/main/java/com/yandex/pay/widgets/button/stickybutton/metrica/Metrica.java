/*
 * Turns a sticky-button event into one analytics report, merging an optional session id, the
 * event's description and its own attributes into one map.
 */
package com.yandex.pay.widgets.button.stickybutton.metrica;

import io.appmetrica.analytics.impl.Ak;

import java.util.HashMap;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;

import com.yandex.pay.widgets.button.stickybutton.metrica.events.StickyEvent;

public final class Metrica {
    public final Ak reporter;

    public Metrica(Ak reporter) {
        this.reporter = reporter;
    }

    // The ViewPoolProfiler.Reporter role moved to com.yandex.browser.speech.alice.cloud.di.AliceCloudModule$ViewPoolReporter.

    public void send(StickyEvent event, String sessionId) {
        MapBuilder builder = new MapBuilder();
        // A null session id leaves the key out rather than storing null.
        if (sessionId != null) {
            builder.put("session_id", sessionId);
        }
        builder.put("description", event.getDescription());
        // Added last, so any attribute named "session_id" or "description" replaces the value put
        // above.
        builder.putAll(event.attributes);
        this.reporter.reportEvent(event.getName(), builder.build());
    }
}
