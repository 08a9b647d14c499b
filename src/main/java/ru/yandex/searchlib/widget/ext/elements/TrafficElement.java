/*
 * Acts as the traffic element or the weather element, chosen by mInformerType, on top of
 * BaseWeatherElement. It always passes render mode 1, so rendering goes through createRenderer,
 * and a click on getContainerId is bound to getIntent. createRenderer casts the shared
 * InformerData to the class the element expects and builds the matching renderer. getIntent builds
 * an informer deep link and appends the data's URL and, for weather, its region id.
 */
package ru.yandex.searchlib.widget.ext.elements;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.TrafficInformerData;
import ru.yandex.searchlib.informers.main.BaseWeatherInformerData;
import ru.yandex.searchlib.informers.main.WeatherInformerViewRenderer;

public class TrafficElement extends BaseWeatherElement {

    // 0: traffic element, 1: weather element
    public final int mInformerType;

    /**
     * Weather renderer, reached from createRenderer(Context, InformerData) only for non-traffic
     * types.
     */
    public InformerViewRenderer createRenderer(Context context, BaseWeatherInformerData informerData) {
        return new WeatherInformerViewRenderer(context, informerData);
    }

    public InformerViewRenderer createRenderer(TrafficInformerData informerData) {
        // Always uses design 0, the default design, of the traffic renderer.
        return new TrafficElement$WidgetTrafficInformerViewRenderer(informerData, 0);
    }

    public TrafficElement(InformerData informerData, int i) {
        // Mode 1 fixes the base class's generic path, so createWeatherRenderer and setIntent are
        // never used for this class.
        super(informerData, 1);
        this.mInformerType = i;
    }

    @Override
    public InformerViewRenderer createRenderer(Context context, InformerData informerData) {
        switch (this.mInformerType) {
            case 0:
                // The data must match the type: traffic data for type 0 and
                // BaseWeatherInformerData otherwise; non-null data of another class throws
                // ClassCastException.
                return createRenderer((TrafficInformerData) informerData);
            default:
                return createRenderer(context, (BaseWeatherInformerData) informerData);
        }
    }

    @Override
    public final int getContainerId() {
        switch (this.mInformerType) {
            case 0:
                return R.id.traffic_element_container;
            default:
                return R.id.weather_element_container;
        }
    }

    @Override
    public final int getIcon() {
        switch (this.mInformerType) {
            case 0:
                return R.drawable.searchlib_widget_informer_traffic_green;
            default:
                return R.drawable.searchlib_splashscreen_weather_sunny_icon;
        }
    }

    @Override
    public final String getId() {
        switch (this.mInformerType) {
            case 0:
                return "Traffic";
            default:
                return "Weather";
        }
    }

    @Override
    public final PendingIntent getIntent(Context context, InformerData informerData, int i) {
        switch (this.mInformerType) {
            case 0:
                TrafficInformerData trafficInformerData = (TrafficInformerData) informerData;
                WidgetDeepLinkBuilder informer = WidgetDeepLinkBuilder.informer(i, "traffic");
                // Null data still yields a link, just without a trafficUrl parameter; an empty URL
                // is skipped the same way.
                if (trafficInformerData != null) {
                    String str = trafficInformerData.mUrl;
                    if (!TextUtils.isEmpty(str)) {
                        informer.addParam("trafficUrl", str);
                    }
                }
                return informer.toPendingIntent(context, 134217728);
            default:
                BaseWeatherInformerData baseWeatherInformerData = (BaseWeatherInformerData) informerData;
                WidgetDeepLinkBuilder informer2 = WidgetDeepLinkBuilder.informer(i, "weather");
                if (baseWeatherInformerData != null) {
                    String str2 = baseWeatherInformerData.mUrl;
                    if (!TextUtils.isEmpty(str2)) {
                        informer2.addParam("weatherUrl", str2);
                    }
                    // The region id is added as its decimal string, so 42 becomes "42"; a null id
                    // adds no parameter.
                    Integer regionId = baseWeatherInformerData.getRegionId();
                    if (regionId != null) {
                        informer2.addParam("regionId", String.valueOf(regionId));
                    }
                }
                return informer2.toPendingIntent(context, 134217728);
        }
    }

    @Override
    public int getLayoutRes() {
        switch (this.mInformerType) {
            case 0:
                return R.layout.searchlib_widget_traffic_element;
            default:
                return R.layout.searchlib_widget_weather_element;
        }
    }

    @Override
    public final int getNameRes() {
        switch (this.mInformerType) {
            case 0:
                return R.string.searchlib_widget_preferences_element_traffic_title;
            default:
                return R.string.searchlib_widget_preferences_element_weather_title;
        }
    }

    @Override
    public final int getPreviewBackgroundColorRes() {
        switch (this.mInformerType) {
            case 0:
                return R.color.searchlib_widget_preview_element_traffic_background;
            default:
                return R.color.searchlib_widget_preview_element_weather_background;
        }
    }
}
