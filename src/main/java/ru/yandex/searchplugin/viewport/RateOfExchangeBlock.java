/*
 * One exchange rate: a currency, its local counterpart, an optional display name, a trend, a
 * BigDecimal value and a format string. It is built from explicit values or from a rate item read
 * from JSON, where the three enum fields are resolved from their strings through
 * Device.valueOfSafe.
 */
package ru.yandex.searchplugin.viewport;

import java.math.BigDecimal;

import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.viewport.RatesOfExchangeCard$ResponseJson.RatesResponseJson.RateItemResponseJson;

import yads.AnalyticsEvent2;

public final class RateOfExchangeBlock extends AnalyticsEvent2 {

    public RateOfExchangeBlock(RateOfExchangeBlock$Currency currency, String role, RateOfExchangeBlock$Trend trend,
            BigDecimal value, RateOfExchangeBlock$Currency localCurrency) {
        super(role, 16);
        this.mTrend = trend;
        this.mLocalCurrency = localCurrency;
        this.mCurrency = currency;
        this.mCurrencyName = null;
        this.mValue = value;
        // Direct construction always leaves the currency name null and uses a fixed format string;
        // the JSON path takes both from the item.
        this.mFormat = ",2";
    }

    public RateOfExchangeBlock(RateItemResponseJson json) {
        super(json.mRole, 16);
        this.mTrend = Device.valueOfSafe(RateOfExchangeBlock$Trend.class, json.mTrend);
        this.mLocalCurrency = Device.valueOfSafe(RateOfExchangeBlock$Currency.class, json.mLocalCurrency);
        this.mCurrencyName = json.mCurrencyName;
        this.mCurrency = Device.valueOfSafe(RateOfExchangeBlock$Currency.class, json.mCurrency);
        // BigDecimal.valueOf goes through the double's shortest string form, so 64.5 becomes 64.5
        // and not a long binary expansion; the adapter's doubleValue turns it back into the same
        // double.
        this.mValue = BigDecimal.valueOf(json.mValue);
        this.mFormat = json.mFormat;
    }

    public final RateOfExchangeBlock$Trend mTrend;
    public final RateOfExchangeBlock$Currency mLocalCurrency;
    public final String mCurrencyName;
    public final RateOfExchangeBlock$Currency mCurrency;
    public final BigDecimal mValue;
    public final String mFormat;
}
