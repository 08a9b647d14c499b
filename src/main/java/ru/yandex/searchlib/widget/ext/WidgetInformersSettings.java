/*
 * Decides, for one widget id, whether an informer is enabled by checking which widget elements are
 * enabled for that widget. Main informers map to element ids in MAIN_INFORMER_ELEMENT_IDS, and the
 * trend informer defers to a trend settings object bound to this widget's preferences. Any other
 * name is mapped to a side-informer element id. WidgetExtInformersConsumerSettings creates one
 * instance per placed widget.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.yandex.searchlib.TrendConfig;
import ru.yandex.se.scarab.api.common.ScarabLogsProvider;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.main.MainInformers;


public final class WidgetInformersSettings implements InformersSettings {
    /**
     * The capacity is sized from MainInformers.INFORMER_IDS, but only three names are filled in;
     * names missing from the map take the other paths in isInformerEnabled.
     */
    public static final ArrayMap<String, List<String>> MAIN_INFORMER_ELEMENT_IDS =
            new ArrayMap<>(MainInformers.INFORMER_IDS.size());

    static {
        MAIN_INFORMER_ELEMENT_IDS.put("weather",
                Collections.singletonList("Weather"));
        MAIN_INFORMER_ELEMENT_IDS.put("traffic",
                Collections.singletonList("Traffic"));
        MAIN_INFORMER_ELEMENT_IDS.put("currency",
                Arrays.asList("RatesUSD",
                        "RatesEUR"));
    }

    @NonNull
    public final Context mAppContext;
    public final int mAppWidgetId;
    @NonNull
    public final ScarabLogsProvider mWidgetTrendSettings;

    public WidgetInformersSettings(@NonNull final Context appContext, final int appWidgetId,
                                   @NonNull final TrendConfig widgetTrendConfig) {
        mAppContext = appContext.getApplicationContext();
        mAppWidgetId = appWidgetId;
        // The trend settings are bound to this widget id once, at construction.
        mWidgetTrendSettings = new ScarabLogsProvider(mAppContext,
                new WidgetPreferencesSettings(appWidgetId, false), widgetTrendConfig);
    }

    // no descriptions for this widget
    @Override
    public final boolean showDescriptions() {
        return false;
    }

    @Override
    public final boolean isInformerEnabled(@NonNull final String informerName) {
        List<String> elementIds = MAIN_INFORMER_ELEMENT_IDS.get(informerName);
        // A main informer counts as enabled if at least one of its elements is enabled: currency
        // is on when only RatesEUR is enabled, and off only when both rate elements are off.
        if (elementIds != null) {
            for (final String elementId : elementIds) {
                if (Battery.isElementEnabled(mAppContext, mAppWidgetId, elementId)) {
                    return true;
                }
            }
            return false;
        } else {
            // Trend is answered from the trend settings only when the widget has at least one
            // element line; with zero lines, "trend" falls through to the side-informer lookup
            // like any name not in the map.
            if ("trend".equals(informerName) &&
                    (Battery.getElementLinesCount(mAppContext, mAppWidgetId) > 0)) {
                return mWidgetTrendSettings.isTrendEnabled();
            } else {
                final String sideInformerElementId =
                        WidgetUtils.getSideInformerElementId(informerName);
                return Battery.isElementEnabled(mAppContext, mAppWidgetId, sideInformerElementId);
            }
        }
    }
}
