/*
 * Pairs a preferences helper with a factory that turns stored preferences into informer data. It
 * also offers a helper that reads the stored bar region. Callers open preferences through the
 * helper and pass them to the factory's createInformerData.
 */
package ru.yandex.searchlib.informers;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.yandex.alice.icon.AliceIconPreferences;

import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.region.RegionImpl;

public abstract class BaseInformerDataFetcher {
    public final LocalPreferencesHelper mPreferencesHelper;
    public final InformerDataFactory mFactory;

    public BaseInformerDataFetcher(final LocalPreferencesHelper preferencesHelper,
                                   final InformerDataFactory factory) {
        mPreferencesHelper = preferencesHelper;
        mFactory = factory;
    }

    @Nullable
    public static RegionImpl getRegion(final AliceIconPreferences storage) {
        SharedPreferences preferences = storage.mPreferences;
        // -1 marks an absent id, so a stored id of -1 also reads as missing.
        int storedId = preferences.getInt("yandex_bar_region_id", -1);
        Integer id = storedId != -1 ? Integer.valueOf(storedId) : null;
        String title = preferences.getString("yandex_bar_region_title", null);

        // A region is built only when both id and title are stored; the subtitle may be null.
        if (id != null && title != null) {
            return new RegionImpl(id, title, preferences.getString("yandex_bar_region_sub_title", null));
        } else {
            return null;
        }
    }

    public interface InformerDataFactory {
        @Nullable
        InformerData createInformerData(AliceIconPreferences preferences);
    }
}
