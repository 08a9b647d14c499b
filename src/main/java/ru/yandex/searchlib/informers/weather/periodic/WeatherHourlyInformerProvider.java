/*
 * Supplies the hourly weather informer: fixed sample data, and the widget element built around
 * real data. The sample is one map entry under "wHourly" holding six items for hours 10 to 15 with
 * bundled icon URIs, no URL or region, and a TTL of Long.MAX_VALUE. getWidgetElement casts the
 * data to WeatherHourlyInformerDataImpl and picks the rounded-corner design only when asked, while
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
import ru.yandex.searchlib.widget.ext.elements.WeatherHourlyElement;
import ru.yandex.searchlib.widget.ext.elements.WeatherHourlyElementRoundedCornersDesign;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;

public final class WeatherHourlyInformerProvider extends BaseWeatherInformerProvider {
    /**
     * One shared instance built with "wHourly"; getInformerIdsProvider returns this same object on
     * every call.
     */
    public static final LateinitDirectiveHandlers INFORMER_IDS_PROVIDER = new LateinitDirectiveHandlers("wHourly");

    @Override
    public final Map getInformersSampleData(Context context) {
        String cloudyDrawableUri = ResUrlHelper.buildDrawableUriString(R.drawable.searchlib_splashscreen_weather_cloudy_icon);
        String sunnyDrawableUri = ResUrlHelper.buildDrawableUriString(R.drawable.searchlib_splashscreen_weather_sunny_icon);
        // Capacity six matches the six items added below and the six items the hourly renderer
        // draws at most.
        ArrayList weatherItems = new ArrayList(6);
        weatherItems.add(new WeatherPeriodicItemImpl(String.valueOf(10), 15, sunnyDrawableUri));
        weatherItems.add(new WeatherPeriodicItemImpl(String.valueOf(11), 16, cloudyDrawableUri));
        weatherItems.add(new WeatherPeriodicItemImpl(String.valueOf(12), 17, cloudyDrawableUri));
        weatherItems.add(new WeatherPeriodicItemImpl(String.valueOf(13), 18, cloudyDrawableUri));
        weatherItems.add(new WeatherPeriodicItemImpl(String.valueOf(14), 18, sunnyDrawableUri));
        weatherItems.add(new WeatherPeriodicItemImpl(String.valueOf(15), 18, sunnyDrawableUri));
        // Null url and region leave the sample without a link or location, and Long.MAX_VALUE is
        // the largest TTL a long can hold.
        return Collections.singletonMap("wHourly", new WeatherHourlyInformerDataImpl(weatherItems, null, Long.MAX_VALUE, null));
    }

    @Override
    public final WidgetElement getWidgetElement(String informerId, InformerData informerData, boolean roundedCorners) {
        // The informerId argument is not consulted here; data of any other type, such as interval
        // data, fails this cast with ClassCastException.
        WeatherHourlyInformerDataImpl typedInformerData = (WeatherHourlyInformerDataImpl) informerData;
        if (roundedCorners) {
            return new WeatherHourlyElementRoundedCornersDesign(typedInformerData, 0);
        }
        return new WeatherHourlyElement(typedInformerData, 0);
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
