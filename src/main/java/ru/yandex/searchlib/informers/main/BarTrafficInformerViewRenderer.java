/*
 * Renders the traffic informer in the bar by reusing RatesInformerViewRenderer drawing with kind
 * 1. The informer shows only for a known jam colour with a level in range. The whole traffic block
 * and its right divider open one traffic deep link.
 */
package ru.yandex.searchlib.informers.main;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.notification.NotificationConfig;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.informers.TrafficInformerData;

public abstract class BarTrafficInformerViewRenderer extends RatesInformerViewRenderer {

    public final NotificationConfig mNotificationConfig;

    public BarTrafficInformerViewRenderer(NotificationConfig notificationConfig, TrafficInformerData trafficData, WidgetDeepLinkBuilder deepLinkBuilder) {
        // Renderer kind: 0 for rates, 1 for traffic
        super(trafficData, 1);
        mNotificationConfig = notificationConfig;
    }

    @Override
    public final boolean canBeShown() {
        // Fails with NullPointerException at once if the config is null.
        mNotificationConfig.getClass();
        TrafficInformerData data = (TrafficInformerData) mRatesInformerData;
        if (data != null) {
            String color = data.mColor;
            // Only GREEN, YELLOW or RED, in any letter case, get past this test. The level must
            // then lie in 0..10, so RED with 7 shows while RED with 11 or -1 is hidden.
            if ("GREEN".equalsIgnoreCase(color) || "YELLOW".equalsIgnoreCase(color) || "RED".equalsIgnoreCase(color)) {
                if ("GREEN".equalsIgnoreCase(color) || "YELLOW".equalsIgnoreCase(color)
                        || "RED".equalsIgnoreCase(color) || "GREY".equalsIgnoreCase(color)) {
                    int value = data.mValue;
                    if (value >= 0 && value <= 10) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds the traffic deep link and adds the data's URL as trafficUrl only when data exists and
     * the URL is non-empty; the request code is 0.
     */
    public final PendingIntent getPendingIntent(Context context) {
        WidgetDeepLinkBuilder builder = WidgetDeepLinkBuilder.informer("traffic");
        TrafficInformerData data = (TrafficInformerData) mRatesInformerData;
        if (data != null) {
            String url = data.mUrl;
            if (!TextUtils.isEmpty(url)) {
                builder.addParam("trafficUrl", url);
            }
        }
        return builder.toPendingIntent(context, 0);
    }

    @Override
    public final void show(final Context context, final RemoteViews views, final boolean forVibes) {
        super.show(context, views, forVibes);
        // One PendingIntent is shared, so the container and the divider lead to the same place.
        PendingIntent pendingIntent = getPendingIntent(context);
        views.setOnClickPendingIntent(R.id.searchlib_yandex_bar_informer_traffic_container, pendingIntent);
        views.setOnClickPendingIntent(R.id.yandex_bar_traffic_right_divider, pendingIntent);
    }
}
