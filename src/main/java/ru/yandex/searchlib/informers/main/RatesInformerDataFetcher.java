/*
 * Reads the numeric rate value stored for one slot index from the SharedPreferences held by an
 * AliceIconPreferences instance. An absent entry and a stored NaN both come back as null. The
 * constructor passes its arguments unchanged to the base fetcher.
 */
package ru.yandex.searchlib.informers.main;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.alice.icon.AliceIconPreferences;

import ru.rustore.sdk.appupdate.MultiRoleAdapter;
import ru.rustore.sdk.appupdate.SearchLibBridge;
import ru.rustore.sdk.appupdate.ServiceAdapterHub;
import ru.yandex.searchlib.informers.BaseInformerDataFetcher;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;

public final class RatesInformerDataFetcher extends BaseInformerDataFetcher {
    public static final MultiRoleAdapter FACTORY = new MultiRoleAdapter(21);
    public static final SearchLibBridge FACTORY_2 = new SearchLibBridge(21);
    public static final ServiceAdapterHub FACTORY_3 = new ServiceAdapterHub(21);

    @Nullable
    public static Float getValue(@NonNull AliceIconPreferences preferences, int i) {
        // The key joins the slot index with the numeric-value base name, so each slot keeps its
        // own entry.
        String key = AliceIconPreferences.getBarRatesDataKey(i, "yandex_bar_rates_numeric_value");
        SharedPreferences sharedPreferences = preferences.mPreferences;
        // NaN marks "no value" here. It stays NaN when the key is missing, and a stored NaN is
        // treated the same way, so callers get null in both cases.
        float value = Float.NaN;
        if (sharedPreferences.contains(key)) {
            value = sharedPreferences.getFloat(key, Float.NaN);
        }
        if (Float.isNaN(value)) {
            return null;
        }
        return value;
    }

    /**
     * Adds no state of its own; both collaborators go to the base class.
     */
    public RatesInformerDataFetcher(@NonNull LocalPreferencesHelper localPreferencesHelper,
                                    @NonNull BaseInformerDataFetcher.InformerDataFactory informerDataFactory) {
        super(localPreferencesHelper, informerDataFactory);
    }
}
