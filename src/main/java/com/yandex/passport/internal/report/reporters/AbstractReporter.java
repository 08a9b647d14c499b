package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.report.Event;
import com.yandex.passport.internal.report.EventData;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.Param;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Base of the passport reporters: each event goes to the EventReporter with its params, unless the
 * subclass's own reporting flag is off.
 */
public abstract class AbstractReporter {
    public final EventReporter eventReporter;

    public AbstractReporter(EventReporter eventReporter) {
        this.eventReporter = eventReporter;
    }

    /** A reporter without a flag of its own always reports. */
    public boolean isReporterEnabled() {
        return true;
    }

    public final void reportWithParams(Event event, List<? extends Param> params) {
        if (isReporterEnabled()) {
            eventReporter.reportEvent(new EventData(event, new ArrayList<Object>(params)));
        }
    }

    public final void reportWithParams(Event event, Param... params) {
        reportWithParams(event, Arrays.asList(params));
    }

    public final void reportWithoutParams(Event event) {
        reportWithParams(event, Collections.<Param>emptyList());
    }

    /** Each entry becomes a param named by its key, with the value's text. */
    public final void reportWithMapParams(Event event, Map<String, ?> params) {
        List<Param> list = new ArrayList<>(params.size());
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            list.add(new MapParam(entry.getKey(), String.valueOf(entry.getValue())));
        }
        reportWithParams(event, list);
    }

    private static final class MapParam implements Param {
        private final String name;
        private final String value;

        MapParam(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean getShouldLog() {
            return true;
        }
    }
}
