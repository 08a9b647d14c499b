/*
 * Holds up to two currency rates, keyed by each rate's currency code, plus an optional region as
 * data for the "currency" informer. Rates are looked up by currency code, and the data reports no
 * expiry.
 */
package ru.yandex.searchlib.informers;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import ru.yandex.searchlib.informers.main.BaseRatesInformerData$CurrencyRateImpl;
import ru.yandex.searchlib.informers.main.RatesInformerData;
import ru.yandex.searchlib.region.RegionImpl;

public final class CurrencyInformerData implements RatesInformerData, Regional {
    // variant tag given by the caller; all variants behave the same
    public final int mKind;
    public final ArrayMap<String, BaseRatesInformerData$CurrencyRateImpl> mRates;
    public final RegionImpl mRegion;

    public CurrencyInformerData(final BaseRatesInformerData$CurrencyRateImpl usdRate,
                                @Nullable final BaseRatesInformerData$CurrencyRateImpl eurRate,
                                @Nullable final RegionImpl region,
                                final int kind) {
        mKind = kind;
        // Capacity 2 matches the two rates; a null rate is left out, so getRate returns null for
        // its currency.
        mRates = new ArrayMap<>(2);
        if (usdRate != null) {
            mRates.put(usdRate.mCurrency, usdRate);
        }
        if (eurRate != null) {
            // If both rates share a currency code, the second replaces the first.
            mRates.put(eurRate.mCurrency, eurRate);
        }
        mRegion = region;
    }

    @Override
    public long getTtl() {
        // Long.MAX_VALUE stands for no expiry.
        return Long.MAX_VALUE;
    }

    @Override
    public String getId() {
        return "currency";
    }

    @Nullable
    @Override
    public BaseRatesInformerData$CurrencyRateImpl getRate(final String currency) {
        return mRates.get(currency);
    }

    @Nullable
    @Override
    public RegionImpl getRegion() {
        return mRegion;
    }

}
