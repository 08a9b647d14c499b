/*
 * Renders traffic for the rounded bar, choosing semaphore icons, text color and level text by
 * color mode. Unlike the rates and weather variants, it stores mColorMode itself in the
 * constructor.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.notification.NotificationConfig;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.informers.TrafficInformerData;

public final class RoundedTrafficRendererFactory$RoundedBarTrafficRenderer
        extends BarTrafficInformerViewRendererFactory$Renderer {
    public final String mColorMode;

    public RoundedTrafficRendererFactory$RoundedBarTrafficRenderer(final String colorMode, @NonNull final NotificationConfig internalLogger, @Nullable final WidgetDeepLinkBuilder deepLinkBuilder, TrafficInformerData trafficInformerData) {
        super(colorMode, internalLogger, deepLinkBuilder, trafficInformerData);
        this.mColorMode = colorMode;
    }

    @Override
    public final void applyTextColor(final Context context, final RemoteViews remoteViews) {
        // In "light" mode nothing is colored, and any other mode uses the base coloring.
        switch (mColorMode) {
            case "light":
                // В светлом режиме цвет текста не задаётся
                return;
        }
        super.applyTextColor(context, remoteViews);
    }

    @DrawableRes
    @Override
    public final int getSemaphoreRes(final String color) {
        // "dark" picks the dark rounded set, and any other mode, null included, picks the light
        // rounded set.
        if ("dark".equals(mColorMode)) {
            switch (color) {
                case "GREEN":
                    return R.drawable.searchlib_bar_rounded_dark_informer_traffic_green;
                case "RED":
                    return R.drawable.searchlib_bar_rounded_dark_informer_traffic_red;
                case "YELLOW":
                    return R.drawable.searchlib_bar_rounded_dark_informer_traffic_yellow;
            }
        } else {
            switch (color) {
                case "GREEN":
                    return R.drawable.searchlib_bar_rounded_light_informer_traffic_green;
                case "RED":
                    return R.drawable.searchlib_bar_rounded_light_informer_traffic_red;
                case "YELLOW":
                    return R.drawable.searchlib_bar_rounded_light_informer_traffic_yellow;
            }
        }
        // Для остальных цветов — серый светофор
        return R.drawable.searchlib_bar_informer_traffic_grey;
    }

    @ColorRes
    @Override
    public final int getTextColorRes() {
        switch (mColorMode) {
            case "light":
                return R.color.searchlib_bar_text_dark;
            default:
                return R.color.searchlib_bar_text;
        }
    }

    @NonNull
    @Override
    public final String getValueString(Context ctx, int value) {
        // Допустимый уровень пробок: от 0 до 10
        if (value >= 0 && value <= 10) {
            // The level picks a string resource by name and formats it with the same number. For
            // example, 3 reads "searchlib_bar_rounded_light_traffic_level_3" and fills in 3.
            return String.format(ctx.getString(ctx.getResources().getIdentifier("searchlib_bar_rounded_light_traffic_level_" + value, "string", ctx.getPackageName())), value);
        }
        // Out-of-range values, such as -1 for unknown traffic, give an em dash.
        return "\u2014";
    }
}
