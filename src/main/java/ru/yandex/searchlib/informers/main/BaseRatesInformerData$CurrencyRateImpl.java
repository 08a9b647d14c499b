/*
 * Holds one currency rate with its value, display format, trend and page URL, with currency and
 * trend stored in upper case.
 */
package ru.yandex.searchlib.informers.main;

import android.text.TextUtils;

public final class BaseRatesInformerData$CurrencyRateImpl {
    public final String mCurrency;
    public final Float mValue;
    public final String mFormat;
    public final String mTrend;
    public final String mUrl;

    public BaseRatesInformerData$CurrencyRateImpl(String currency, Float value, String format, String trend, String url) {
        mCurrency = currency.toUpperCase();
        mValue = value;
        mFormat = format;
        // A missing trend becomes ZERO, so the final mTrend is never null for later switches.
        mTrend = trend == null
                ? "ZERO"
                : trend.toUpperCase();
        mUrl = url;
    }

    public static BaseRatesInformerData$CurrencyRateImpl create(String currency, Float value, String format, String trend, String url) {
        // Returns null for a null or empty currency, where the constructor's toUpperCase would
        // otherwise throw.
        if (TextUtils.isEmpty(currency)) {
            return null;
        }
        return new BaseRatesInformerData$CurrencyRateImpl(currency, value, format, trend, url);
    }
}
