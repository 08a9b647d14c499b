/*
 * Supplies the day-interval weather informer: fixed sample data, and the widget element built
 * around real data. The sample is one map entry under "wInterval" with three items whose titles
 * are keys that WeatherHourlyInformerRenderer's interval variant turns into localized names, plus
 * bundled icon URIs, no URL or region, and a TTL of Long.MAX_VALUE. getWidgetElement casts the
 * data to WeatherIntervalInformerDataImpl and uses the rounded-corner design only when requested;
 * the two-argument form passes false.
 */
package ru.yandex.searchlib.informers.weather.periodic;

import android.content.Context;

import com.yandex.alice.vins.LateinitDirectiveHandlers;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import ru.yandex.searchlib.informers.BaseWeatherInformerProvider;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.util.ResUrlHelper;
import ru.yandex.searchlib.widget.ext.elements.WeatherIntervalElement;
import ru.yandex.searchlib.widget.ext.elements.WeatherIntervalElementRoundedCornersDesign;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;

public final class WeatherIntervalInformerProvider extends BaseWeatherInformerProvider {
    /**
     * One shared instance built with "wInterval"; getInformerIdsProvider returns this same object
     * each time.
     */
    public static final LateinitDirectiveHandlers INFORMER_IDS_PROVIDER = new LateinitDirectiveHandlers("wInterval");

    @Override
    public final Map getInformersSampleData(Context context) {
        ArrayList weatherItems = new ArrayList(3);
        String cloudyDrawableUri = ResUrlHelper.buildDrawableUriString(R.drawable.searchlib_splashscreen_weather_cloudy_icon);
        String rainyDrawableUri = ResUrlHelper.buildDrawableUriString(R.drawable.searchlib_splashscreen_weather_rainy_icon);
        String sunnyDrawableUri = ResUrlHelper.buildDrawableUriString(R.drawable.searchlib_splashscreen_weather_sunny_icon);
        // Titles must match the renderer's keys exactly: a key outside day, evening, night and
        // morning would be drawn as a dash.
        weatherItems.add(new WeatherPeriodicItemImpl("day", 18, sunnyDrawableUri));
        weatherItems.add(new WeatherPeriodicItemImpl("evening", 15, cloudyDrawableUri));
        weatherItems.add(new WeatherPeriodicItemImpl("night", 12, rainyDrawableUri));
        return Collections.singletonMap("wInterval", new WeatherIntervalInformerDataImpl(weatherItems, null, Long.MAX_VALUE, null));
    }

    @Override
    public final WidgetElement getWidgetElement(String informerId, InformerData informerData, boolean roundedCorners) {
        // The informerId argument is ignored; hourly data or any other type makes this cast throw
        // ClassCastException.
        WeatherIntervalInformerDataImpl typedInformerData = (WeatherIntervalInformerDataImpl) informerData;
        if (roundedCorners) {
            return new WeatherIntervalElementRoundedCornersDesign(typedInformerData, 0);
        }
        return new WeatherIntervalElement(typedInformerData, 0);
    }

    @Override
    public final WidgetElement getWidgetElement(String informerId, InformerData informerData) {
        return this.getWidgetElement(informerId, informerData, false);
    }

    @Override
    public final LateinitDirectiveHandlers getInformerIdsProvider() {
        return INFORMER_IDS_PROVIDER;
    }
}
