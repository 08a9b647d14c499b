/*
 * Builds the widget element for the single wFact informer and supplies its preview sample. Every
 * getWidgetElement overload ends in the five-argument one. That method casts the data to the fact
 * data type, chooses the rounded-corner or plain element by the flag, and passes the cell width
 * along; cell height is not used.
 */
package ru.yandex.searchlib.informers.weather.fact;

import android.content.Context;

import com.yandex.alice.vins.LateinitDirectiveHandlers;
import com.yandex.yazeka.R;

import java.util.Collections;
import java.util.Map;

import ru.yandex.searchlib.informers.BaseWeatherInformerProvider;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.util.ResUrlHelper;
import ru.yandex.searchlib.widget.RedesignableMeasurableWidgetInformersProvider;
import ru.yandex.searchlib.widget.ext.elements.WeatherFactElement;
import ru.yandex.searchlib.widget.ext.elements.WeatherFactElementRoundedCornersDesign;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;

public final class WeatherFactInformerProvider extends BaseWeatherInformerProvider implements RedesignableMeasurableWidgetInformersProvider {

    public static final LateinitDirectiveHandlers INFORMER_IDS_PROVIDER =
            new LateinitDirectiveHandlers("wFact");

    @Override
    public WidgetElement getWidgetElement(final String id, final InformerData informerData, final boolean roundedCorners) {
        return getWidgetElement(id, informerData, 0, 0, roundedCorners);
    }

    @Override
    public final WidgetElement getWidgetElement(String id, InformerData informerData) {
        return getWidgetElement(id, informerData, 0, 0, false);
    }

    @Override
    public WidgetElement getWidgetElement(String id, InformerData informerData, int cellWidth, int cellHeight, boolean roundedCorners) {
        // Data of any other type fails this cast with a ClassCastException; null passes through to
        // the element.
        WeatherFactInformerDataImpl factInformerData = (WeatherFactInformerDataImpl) informerData;
        if (roundedCorners) {
            return new WeatherFactElementRoundedCornersDesign(factInformerData, cellWidth);
        }
        return new WeatherFactElement(factInformerData, cellWidth);
    }

    @Override
    public Map<String, ? extends InformerData> getInformersSampleData(final Context context) {
        // The sample has temperature 15, felt temperature 14, wind speed 5 from se, humidity 69
        // and pressure 759, so humidity and pressure lie inside the ranges the fact renderer
        // accepts. The link is empty, the TTL is the largest long and the region is null.
        final String weatherIcon = ResUrlHelper.buildDrawableUriString(R.drawable.searchlib_splashscreen_weather_sunny_icon);
        return Collections.singletonMap("wFact", new WeatherFactInformerDataImpl(15, 14, 5, "se", 69, 759, weatherIcon, "", Long.MAX_VALUE, null));
    }

    @Override
    public LateinitDirectiveHandlers getInformerIdsProvider() {
        return INFORMER_IDS_PROVIDER;
    }
}
