/*
 * Forwards permission-promo events to a LogsProvider as Metrica events, attaching the promo type
 * and the source by their logName values.
 */
package ru.yandex.searchplugin.translate.searchapp;

import com.yandex.android.log.LogsProvider;
import com.yandex.permissionpromo.PermissionPromoSource;
import com.yandex.permissionpromo.PermissionPromoType;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class TranslateLogsProviderImpl {
    public final LogsProvider logger;

    public TranslateLogsProviderImpl(LogsProvider logger) {
        this.logger = logger;
    }

    public void logEvent(String name, PermissionPromoType type, PermissionPromoSource source) {
        final Pair[] pairs = {
                new Pair<>("permission", type.logName),
                new Pair<>("source", source.logName)
        };
        // The two fixed keys give a two-entry map, permission to type.logName and source to
        // source.logName. A null type or source throws NullPointerException before anything is
        // logged.
        Map<String, Object> params = MapsKt.mapOf(pairs);
        logger.logMetricaEvent(name, params);
    }
}
