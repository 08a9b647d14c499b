/*
 * Adds the Google advertising id from AppMetrica's cached advertising identifiers to a request as
 * the gaid parameter, when one is available.
 */
package com.yandex.lib.morda.common;

import ru.yandex.searchplugin.morda.net.params.RequestParamsCollector;

import io.appmetrica.analytics.AdvIdentifiersResult;
import io.appmetrica.analytics.AppMetricaYandex;

import ru.yandex.searchplugin.morda.net.params.BaseRequestParams;

public final class MordaGaidRequestParams extends BaseRequestParams {
    @Override // ru.yandex.searchplugin.morda.net.params.BaseRequestParams
    public final Iterable getParams(RequestParamsCollector ticket) {
        AdvIdentifiersResult.AdvId googleAdvId;
        AdvIdentifiersResult cachedAdvIdentifiers = AppMetricaYandex.getCachedAdvIdentifiers();
        // Null when there is no cached result or no Google entry in it; in that case no parameter
        // is added.
        String gaid = (cachedAdvIdentifiers == null || (googleAdvId = cachedAdvIdentifiers.googleAdvId) == null) ? null : googleAdvId.advId;
        if (gaid != null) {
            ticket.param("gaid", gaid);
        }
        return ticket.refs;
    }
}
