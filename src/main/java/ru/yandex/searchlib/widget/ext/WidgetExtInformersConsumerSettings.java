/*
 * Answers whether an informer is enabled by combining the per-widget settings of every placed
 * extended widget, as reported by the provider's getAppWidgetIds. The combined settings are cached
 * together with a copy of the widget-id array and rebuilt only when the ids change. When
 * Uris.isEmpty reports no ids, the answer comes from the shared EMPTY_SETTINGS instead.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.yandex.searchlib.TrendConfig;
import ru.yandex.searchlib.YandexInformersConfig;
import ru.yandex.searchlib.informers.CombinedInformersSettings;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.util.Uris;

public final class WidgetExtInformersConsumerSettings implements InformersSettings {
    /**
     * Shared fallback used whenever no widget ids are reported.
     */
    public static final YandexInformersConfig EMPTY_SETTINGS = new YandexInformersConfig(2);

    @NonNull
    public final Context mAppContext;
    @NonNull
    public final TrendConfig mWidgetTrendConfig;
    @NonNull
    public final WidgetExtInfoProvider mWidgetInfoProvider;
    /**
     * Holds a copy of the ids the cache was built for. It is set together with mCachedSettings,
     * and both stay null until the first build.
     */
    @Nullable
    public int[] mCachedWidgetIds = null;
    @Nullable
    public CombinedInformersSettings mCachedSettings = null;

    public WidgetExtInformersConsumerSettings(@NonNull final Context context,
                                              @NonNull final WidgetExtInfoProvider infoProvider,
                                              @NonNull final TrendConfig widgetTrendConfig) {
        // The application context is stored so these settings do not hold on to whatever context
        // created them.
        mAppContext = context.getApplicationContext();
        mWidgetInfoProvider = infoProvider;
        mWidgetTrendConfig = widgetTrendConfig;
    }

    // no descriptions for this widget
    @Override
    public final boolean showDescriptions() {
        return false;
    }

    @Override
    public final boolean isInformerEnabled(@NonNull final String informerName) {
        final int[] appWidgetIds = mWidgetInfoProvider.getAppWidgetIds(mAppContext);

        final InformersSettings settings;
        if (Uris.isEmpty(appWidgetIds)) {
            settings = EMPTY_SETTINGS;
        } else if (mCachedSettings == null || !Arrays.equals(mCachedWidgetIds, appWidgetIds)) {
            final List<InformersSettings> settingsList = new ArrayList<>(appWidgetIds.length);
            for (final int appWidgetId : appWidgetIds) {
                settingsList.add(new WidgetInformersSettings(mAppContext, appWidgetId, mWidgetTrendConfig));
            }
            // A copy is stored so that later changes to the array returned by getAppWidgetIds
            // cannot make a stale cache look current.
            mCachedWidgetIds = Arrays.copyOf(appWidgetIds, appWidgetIds.length);
            mCachedSettings = new CombinedInformersSettings(settingsList);
            settings = mCachedSettings;
        } else {
            settings = mCachedSettings;
        }
        return settings.isInformerEnabled(informerName);
    }
}
