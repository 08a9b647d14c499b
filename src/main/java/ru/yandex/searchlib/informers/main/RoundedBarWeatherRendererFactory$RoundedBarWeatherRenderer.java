/*
 * Renders weather for the rounded bar, changing how negative temperatures are written and always
 * asking for the "dark" icon type. It picks the text color by mColorMode and skips text coloring
 * entirely in "light" mode.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.notification.NotificationConfig;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;

public final class RoundedBarWeatherRendererFactory$RoundedBarWeatherRenderer
        extends BarWeatherInformerViewRendererFactory$Renderer {

    /**
     * Set by the factory right after construction. applyTextColor and getTextColorRes switch on
     * it, so it must be non-null before they run.
     */
    public String mColorMode;

    public RoundedBarWeatherRendererFactory$RoundedBarWeatherRenderer(
            @NonNull final Context context,
            @NonNull final NotificationConfig internalLogger,
            @Nullable final BaseWeatherInformerData weatherData,
            @NonNull final WidgetDeepLinkBuilder deepLinkBuilder,
            @NonNull final String colorMode
    ) {
        super(context, internalLogger, weatherData, deepLinkBuilder, colorMode);
    }

    @Override
    public final String getTemperatureString(
            @NonNull final Context context,
            @Nullable final Integer temperature
    ) {
        final String temperatureString;
        // Null gives an em dash. A negative value goes through the minus mask with its absolute
        // value, so -5 is passed as 5. Zero and above use the base formatting.
        if (temperature == null) {
            temperatureString = "\u2014";
        } else if (temperature < 0) {
            temperatureString = context.getString(
                    R.string.searchlib_weather_temperature_minus_mask,
                    Math.abs(temperature));
        } else {
            temperatureString = super.getTemperatureString(context, temperature);
        }
        return temperatureString;
    }

    @NonNull
    @Override
    public final String getIconType() {
        // Fixed, whatever the value of mColorMode.
        return "dark";
    }

    @Override
    public final void applyTextColor(@IdRes final int textViewId, final Context context, @NonNull final RemoteViews remoteViews) {
        switch (mColorMode) {
            case "light":
                // В светлом режиме цвет текста не задаётся
                break;
            default:
                super.applyTextColor(textViewId, context, remoteViews);
        }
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

}
