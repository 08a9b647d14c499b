/*
 * Forwards logger events to the reporter, putting eventsPrefix in front of each event name when a
 * prefix is set.
 */
package ru.yandex.searchplugin.translate.loggers;

import androidx.collection.ArrayMap;

import io.appmetrica.analytics.impl.Ok;

import ru.yandex.mt.logger.UnifiedLogger;

public final class UnifiedLoggerTransport implements UnifiedLogger.Transport {
    public final Ok reporter;
    public final String eventsPrefix;

    public UnifiedLoggerTransport(final Ok reporter, final String eventsPrefix) {
        this.reporter = reporter;
        this.eventsPrefix = eventsPrefix;
    }

    public final void send(final String name, final ArrayMap arrayMap) {
        String eventName = name;
        // With a null prefix the name is sent unchanged; with prefix "tr_", the event "open" is
        // sent as "tr_open".
        if (this.eventsPrefix != null) {
            eventName = this.eventsPrefix.concat(name);
        }
        this.reporter.reportEvent(eventName, arrayMap);
    }
}
