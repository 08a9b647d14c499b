/*
 * Informer data with a TTL that looks up a currency rate by base currency code.
 */
package ru.yandex.searchlib.informers.main;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.TtlProvider;

public interface RatesInformerData extends InformerData, TtlProvider {

    BaseRatesInformerData$CurrencyRateImpl getRate(String baseCurrency);
}
