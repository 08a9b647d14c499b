/*
 * Traffic bar renderer whose text colour follows the style flag: 1 picks the yellow-bordered
 * colouring and any other value the grey one. Visibility and clicks come from
 * BarTrafficInformerViewRenderer.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;
import android.widget.RemoteViews;

import ru.yandex.searchlib.notification.NotificationConfig;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.informers.TrafficInformerData;

public final class GreyBarTrafficRendererFactory$1 extends BarTrafficInformerViewRenderer {

    // 0 for the grey style, 1 for the yellow-bordered style
    public final int mVariant;

    public GreyBarTrafficRendererFactory$1(NotificationConfig notificationConfig, TrafficInformerData trafficData, WidgetDeepLinkBuilder deepLinkBuilder, int variant) {
        super(notificationConfig, trafficData, deepLinkBuilder);
        mVariant = variant;
    }

    private void applyGreyTextColor(Context context, RemoteViews views) {}

    private void applyYellowBorderedTextColor(Context context, RemoteViews views) {}

    @Override
    public final void applyTextColor(final Context context, final RemoteViews views) {
        // The flag is final, so each instance keeps one style for its whole life; factory variant
        // 4 sets it to 1 and variant 1 sets it to 0.
        switch (mVariant) {
            case 1:
                applyYellowBorderedTextColor(context, views);
                break;
            default:
                applyGreyTextColor(context, views);
                break;
        }
    }
}
