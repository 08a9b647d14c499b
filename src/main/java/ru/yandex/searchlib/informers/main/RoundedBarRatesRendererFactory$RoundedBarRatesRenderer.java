/*
 * Picks icons and text colour by a colour-mode string, overriding the same hook methods that
 * RatesInformerViewRenderer calls from drawRate. It swaps in rounded trend drawables and takes
 * currency icons from roboto-named drawables. In "light" mode it skips both the currency icon and
 * the text colour, which leaves the layout's own defaults in place.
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


public final class RoundedBarRatesRendererFactory$RoundedBarRatesRenderer
        extends BarRatesInformerViewRendererFactory$Renderer {
    /**
     * Read by the overrides below to choose icons and colours.
     */
    public String mColorMode;

    public RoundedBarRatesRendererFactory$RoundedBarRatesRenderer(
            @NonNull final NotificationConfig internalLogger,
            @Nullable final RatesInformerData ratesInformerData,
            @NonNull final WidgetDeepLinkBuilder deepLinkBuilder,
            @NonNull final String colorMode
    ) {
        super(internalLogger, ratesInformerData, deepLinkBuilder, colorMode);
    }

    @Override
    @DrawableRes
    public final int getTrendRes(final String trend) {
        switch (trend) {
            case "DOWNWARD":
                return R.drawable.searchlib_bar_rates_trend_down_rounded;

            case "UPWARD":
                return R.drawable.searchlib_bar_rates_trend_up_rounded;

            default:
                // 0 means no trend drawable, for unknown trends as well.
                return 0;
        }
    }

    @Override
    public final void drawCurrency(
            final Context context,
            final RemoteViews remoteViews,
            final CurrencyLocation view,
            final String ticker
    ) {
        // Any mode other than "light" uses the inherited icon step.
        switch (mColorMode) {
            case "light":
                // В светлом режиме иконка валюты не задаётся
                break;
            default:
                super.drawCurrency(context, remoteViews, view, ticker);
        }
    }

    @Override
    public final int getCurrencyRes(
            @NonNull final Context context,
            @NonNull final String ticker
    ) {
        // "dark" takes the plain roboto prefix and every other mode takes the roboto_dark_ prefix.
        // For example, "light" with "EUR" gives searchlib_ic_currency_roboto_dark_eur.
        String resourceName = "dark".equals(mColorMode)
                ? "searchlib_ic_currency_roboto_"
                : "searchlib_ic_currency_roboto_dark_";
        resourceName += ticker.toLowerCase();
        // Returns 0 when no drawable by that name exists.
        return context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
    }

    @Override
    public final void applyTextColor(final Context context, @NonNull final RemoteViews remoteViews, final CurrencyLocation view) {
        switch (mColorMode) {
            case "light":
                // В светлом режиме цвет текста не задаётся
                break;
            default:
                super.applyTextColor(context, remoteViews, view);
        }
    }

    @ColorRes
    @Override
    public final int getTextColorRes() {
        // "light" selects the dark text colour; every other mode keeps the standard bar text
        // colour.
        switch (mColorMode) {
            case "light":
                return R.color.searchlib_bar_text_dark;
            default:
                return R.color.searchlib_bar_text;
        }
    }
}
