/*
 * Holds the supplier that BaseMetricaPushFilter asks for the app's push filter on every filter
 * call.
 */
package ru.yandex.searchplugin.push.filter.metrica;

import ru.yandex.searchplugin.utils.PushFilterSupplier;

public final class MetricaFilterAdapter extends BaseMetricaPushFilter {

    public final PushFilterSupplier mAdaptee;

    public MetricaFilterAdapter(final PushFilterSupplier adaptee) {
        mAdaptee = adaptee;
    }
}
