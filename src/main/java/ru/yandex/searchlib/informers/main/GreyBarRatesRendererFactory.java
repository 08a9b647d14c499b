/*
 * Maps its fixed mVariant to one concrete renderer and passes on style flag 0 or 1. The data is
 * cast to the type that variant expects, so handing weather data to a rates variant throws
 * ClassCastException.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;

import ru.yandex.searchlib.notification.NotificationConfig;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.InformerViewRendererFactory;
import ru.yandex.searchlib.informers.TrafficInformerData;

public final class GreyBarRatesRendererFactory implements InformerViewRendererFactory {

    // 0..2: grey rates, traffic, weather; 3..5: the same informers with yellow borders
    public final int mVariant;

    public GreyBarRatesRendererFactory(int variant) {
        mVariant = variant;
    }

    @Override
    public final InformerViewRenderer create(Context context, NotificationConfig notificationConfig, InformerData data, WidgetDeepLinkBuilder deepLinkBuilder) {
        switch (mVariant) {
            case 0:
                // A null data passes the cast and reaches the renderer as null, where canBeShown
                // returns false.
                return new GreyBarRatesRendererFactory$1(notificationConfig, (RatesInformerData) data, deepLinkBuilder, 0);

            case 1:
                return new GreyBarTrafficRendererFactory$1(notificationConfig, (TrafficInformerData) data, deepLinkBuilder, 0);

            case 2:
                return new GreyBarWeatherRendererFactory$1(context, notificationConfig, (BaseWeatherInformerData) data, deepLinkBuilder, 0);

            case 3:
                return new GreyBarRatesRendererFactory$1(notificationConfig, (RatesInformerData) data, deepLinkBuilder, 1);

            case 4:
                return new GreyBarTrafficRendererFactory$1(notificationConfig, (TrafficInformerData) data, deepLinkBuilder, 1);

            // Every value outside 0..4, including 5 and negatives, yields the yellow-bordered
            // weather renderer.
            default:
                return new GreyBarWeatherRendererFactory$1(context, notificationConfig, (BaseWeatherInformerData) data, deepLinkBuilder, 1);
        }
    }
}
