/*
 * Weather bar renderer whose text colouring follows the style flag, 1 for yellow-bordered and
 * anything else for grey, and which always asks for dark icons.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;
import android.widget.RemoteViews;

import ru.yandex.searchlib.notification.NotificationConfig;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;

public final class GreyBarWeatherRendererFactory$1 extends BarWeatherInformerViewRenderer {

    // 0 for the grey style, 1 for the yellow-bordered style
    public final int mVariant;

    public GreyBarWeatherRendererFactory$1(Context context, NotificationConfig notificationConfig, BaseWeatherInformerData weatherInformerData, WidgetDeepLinkBuilder deepLinkBuilder, int variant) {
        super(context, notificationConfig, weatherInformerData, deepLinkBuilder);
        mVariant = variant;
    }

    private void applyGreyTextColor(int textColor, Context context, RemoteViews views) {}

    private void applyYellowBorderedTextColor(int textColor, Context context, RemoteViews views) {}

    @Override
    public final void applyTextColor(int textColor, Context context, RemoteViews views) {
        // textColor is passed unchanged to the chosen style helper.
        switch (mVariant) {
            case 1:
                applyYellowBorderedTextColor(textColor, context, views);
                break;

            default:
                applyGreyTextColor(textColor, context, views);
                break;
        }
    }

    @Override
    public final String getIconType() {
        // Both branches return dark, so the icon type does not depend on the style, while
        // canBeShown still checks for a light icon entry.
        switch (mVariant) {
            case 0:
                return "dark";

            default:
                return "dark";
        }
    }
}
