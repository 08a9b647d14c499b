/*
 * Adapts the app's own push filter to the AppMetrica push filter interface. Each incoming
 * PushMessage is wrapped in PushData and passed to the adaptee, and the adaptee's result code
 * becomes a show or silence result.
 */
package ru.yandex.searchplugin.push.filter.metrica;

import io.appmetrica.analytics.push.model.PushMessage;
import io.appmetrica.analytics.push.settings.PushFilter;

import ru.yandex.searchplugin.push.PushData;

public abstract class BaseMetricaPushFilter implements PushFilter {

    @Override
    public final FilterResult filter(final PushMessage pushMessage) {
        // Delegates to the app's own filter supplied by the adapter.
        final ru.yandex.searchplugin.push.filter.PushFilter.FilterResult pushFilterResult =
                ((ru.yandex.searchplugin.push.filter.PushFilter) ((MetricaFilterAdapter) this).mAdaptee.get())
                        .filter(new PushData(pushMessage));
        switch (pushFilterResult.mFilterResultCode) {
            case 0:
                return FilterResult.show();
            case 1:
                return FilterResult.silence(pushFilterResult.mCategory, pushFilterResult.mDetails);
        }
        // Codes other than 0 and 1 silence the push, for example code 2 gives details "Unknown
        // filter result code:2".
        return FilterResult.silence("Unknown filter result code", "Unknown filter result code:" + pushFilterResult.mFilterResultCode);
    }
}
