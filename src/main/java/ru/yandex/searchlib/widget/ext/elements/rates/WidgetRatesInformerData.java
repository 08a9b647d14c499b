/*
 * Wraps shared rates data so it exposes only the rate of one currency, letting each widget element
 * see just its own rate.
 */
package ru.yandex.searchlib.widget.ext.elements.rates;

import ru.yandex.searchlib.informers.main.BaseRatesInformerData$CurrencyRateImpl;
import ru.yandex.searchlib.informers.main.RatesInformerData;

public final class WidgetRatesInformerData implements RatesInformerData {
    public final RatesInformerData mBaseInformerData;
    public final String mInformerCurrency;

    public WidgetRatesInformerData(final RatesInformerData baseInformerData, final String informerCurrency) {
        mBaseInformerData = baseInformerData;
        mInformerCurrency = informerCurrency;
    }

    @Override
    public String getId() {
        return "currency";
    }

    @Override
    public BaseRatesInformerData$CurrencyRateImpl getRate(final String currency) {
        // Returns null when there is no base data or the requested currency differs, including
        // when the currency is null.
        if (mBaseInformerData != null && mInformerCurrency.equals(currency)) {
            return mBaseInformerData.getRate(currency);
        } else {
            return null;
        }
    }

    @Override
    public long getTtl() {
        // Without base data the wrapper reports the largest possible TTL rather than failing on
        // null.
        return mBaseInformerData != null ? mBaseInformerData.getTtl() : Long.MAX_VALUE;
    }
}
