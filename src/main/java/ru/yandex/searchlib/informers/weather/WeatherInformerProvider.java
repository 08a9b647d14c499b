/*
 * Groups three weather informers under one provider by routing each informer id to its own
 * sub-provider. A static map built once at class load ties the ids wFact, wInterval and wHourly to
 * new sub-provider instances, and every instance of this class shares it. The ids object is built
 * from the same key set. Widget element creation looks ids up in this map and sample data walks
 * it, so adding an informer means adding one map entry.
 */
package ru.yandex.searchlib.informers.weather;

import android.content.Context;

import com.yandex.alice.vins.LateinitDirectiveHandlers;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.searchlib.informers.BaseWeatherInformerProvider;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.weather.fact.WeatherFactInformerProvider;
import ru.yandex.searchlib.informers.weather.periodic.WeatherHourlyInformerProvider;
import ru.yandex.searchlib.informers.weather.periodic.WeatherIntervalInformerProvider;
import ru.yandex.searchlib.widget.RedesignableMeasurableWidgetInformersProvider;
import ru.yandex.searchlib.widget.RedesignableWidgetInformersProvider;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;

public final class WeatherInformerProvider extends BaseWeatherInformerProvider implements RedesignableMeasurableWidgetInformersProvider {

    public static final HashMap<String, RedesignableWidgetInformersProvider> INFORMERS_PROVIDER_DATA;
    public static final LateinitDirectiveHandlers INFORMER_IDS_PROVIDER;

    static {
        INFORMERS_PROVIDER_DATA = new HashMap<>(3);
        INFORMERS_PROVIDER_DATA.put("wFact", new WeatherFactInformerProvider());
        INFORMERS_PROVIDER_DATA.put("wInterval", new WeatherIntervalInformerProvider());
        INFORMERS_PROVIDER_DATA.put("wHourly", new WeatherHourlyInformerProvider());
        INFORMER_IDS_PROVIDER = new LateinitDirectiveHandlers(INFORMERS_PROVIDER_DATA.keySet());
    }

    /**
     * Both shorter overloads pass 0 for cell width and height, so a measurable sub-provider
     * receives zero sizes rather than real ones.
     */
    @Override
    public WidgetElement getWidgetElement(final String id, final InformerData informerData,
                                          final boolean roundedCorners) {
        return getWidgetElement(id, informerData, 0, 0, roundedCorners);
    }

    @Override
    public final WidgetElement getWidgetElement(String id, InformerData informerData) {
        return getWidgetElement(id, informerData, 0, 0, false);
    }

    @Override
    public Map<String, ? extends InformerData> getInformersSampleData(final Context context) {
        // Asks each sub-provider for its sample map and keeps only the entry stored under that
        // sub-provider's own id; if a sub-provider has no entry for it, the id maps to null. For
        // example, the wFact provider returns a single-entry map keyed wFact, and that entry is
        // copied over.
        final Map<String, InformerData> rv = new HashMap<>(INFORMERS_PROVIDER_DATA.size());

        for (final Map.Entry<String, RedesignableWidgetInformersProvider> entry : INFORMERS_PROVIDER_DATA.entrySet()) {
            final String id = entry.getKey();

            final RedesignableWidgetInformersProvider provider = entry.getValue();
            final Map<String, ? extends InformerData> infoMap = provider.getInformersSampleData(context);

            rv.put(id, (InformerData) infoMap.get(id));
        }

        return rv;
    }

    @Override
    public LateinitDirectiveHandlers getInformerIdsProvider() {
        return INFORMER_IDS_PROVIDER;
    }

    @Override
    public WidgetElement getWidgetElement(String id, InformerData informerData, int cellWidth, int cellHeight, boolean roundedCorners) {
        // An id that is not one of the three map keys yields null rather than an element.
        RedesignableWidgetInformersProvider provider = INFORMERS_PROVIDER_DATA.get(id);
        if (provider == null) {
            return null;
        }
        // Measurable sub-providers get the cell sizes; the others go through the three-argument
        // form, which drops width and height.
        if (provider instanceof RedesignableMeasurableWidgetInformersProvider) {
            return ((RedesignableMeasurableWidgetInformersProvider) provider).getWidgetElement(id, informerData, cellWidth, cellHeight, roundedCorners);
        }

        return provider.getWidgetElement(id, informerData, roundedCorners);
    }
}
