/*
 * Supplies informer settings for the search line widget. It holds the context, feature config and
 * trend config given at construction, reports that descriptions are hidden, and answers every
 * informer-enabled query with false.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.TrendConfig;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;

public final class SearchLineWidgetInformersConsumerSettings implements InformersSettings {
    @NonNull
    public final Context mContext;

    @NonNull
    public final WidgetFeaturesConfig mWidgetFeaturesConfig;
    @androidx.annotation.NonNull
    public final TrendConfig mWidgetTrendConfig;

    public SearchLineWidgetInformersConsumerSettings(@NonNull Context context,
                                                     @NonNull SearchLineWidgetInfoProvider widgetInfoProvider,
                                                     @NonNull WidgetFeaturesConfig widgetFeaturesConfig,
                                                     TrendConfig widgetTrendConfig) {
        mContext = context;
        mWidgetFeaturesConfig = widgetFeaturesConfig;
        mWidgetTrendConfig = widgetTrendConfig;
    }

    @Override
    public boolean showDescriptions() {
        // Descriptions are never shown, whatever the configs hold.
        return false;
    }

    @Override
    public boolean isInformerEnabled(String informerId) {
        if ("trend".equals(informerId)) {
            // Looks for placed search line widgets through their app widget ids, falling back to a
            // stored boolean under that widget class's provider key, which defaults to false when
            // absent.
            boolean hasSearchLineWidget = !Uris.isEmpty(WidgetUtils.getAppWidgetIds(mContext, WidgetExtSearchLine.class))
                    || Battery.get(mContext).getBoolean(Battery.getProviderKey(WidgetExtSearchLine.class), false);
            // the trend informer stays disabled for the search line widget either way
            return false;
        }
        // Any id other than trend, including null, also yields false, since calling equals on the
        // literal handles a null id.
        return false;
    }
}
