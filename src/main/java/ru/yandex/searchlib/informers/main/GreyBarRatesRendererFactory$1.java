/*
 * Bar rates renderer that supports two visual styles, chosen by an integer given at construction.
 * Text colour and currency drawing switch on mVariant: variant 1 goes to the yellow-bordered
 * helpers and any other value goes to the grey ones. Trend icons follow the same split. Variant 1
 * uses its own yellow-bordered drawables, and every other variant keeps the superclass mapping.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;
import android.widget.RemoteViews;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.notification.NotificationConfig;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;


public final class GreyBarRatesRendererFactory$1 extends BarRatesInformerViewRenderer {

    // 0 for the grey style, 1 for the yellow-bordered style
    public final int mVariant;

    public GreyBarRatesRendererFactory$1(NotificationConfig notificationConfig, RatesInformerData ratesInformerData, WidgetDeepLinkBuilder deepLinkBuilder, int variant) {
        super(notificationConfig, ratesInformerData, deepLinkBuilder);
        mVariant = variant;
    }

    private void applyGreyTextColor(Context context, RemoteViews views, CurrencyLocation currencyLocation) {}

    private void applyYellowBorderedTextColor(Context context, RemoteViews views, CurrencyLocation currencyLocation) {}

    private void drawGreyCurrency(Context context, RemoteViews views, CurrencyLocation currencyLocation, String currency) {}

    private void drawYellowBorderedCurrency(Context context, RemoteViews views, CurrencyLocation currencyLocation, String currency) {}

    @Override
    public final void applyTextColor(Context context, RemoteViews views, CurrencyLocation currencyLocation) {
        // Only the value 1 selects the yellow-bordered style; 0 and any unexpected value both fall
        // back to grey.
        switch (mVariant) {
            case 1:
                applyYellowBorderedTextColor(context, views, currencyLocation);
                break;

            default:
                applyGreyTextColor(context, views, currencyLocation);
                break;
        }
    }

    @Override
    public final void drawCurrency(Context context, RemoteViews views, CurrencyLocation currencyLocation, String currency) {
        // This uses the same variant split as applyTextColor, so colour and label style always
        // match.
        switch (mVariant) {
            case 1:
                drawYellowBorderedCurrency(context, views, currencyLocation, currency);
                break;

            default:
                drawGreyCurrency(context, views, currencyLocation, currency);
                break;
        }
    }

    /**
     * Variant 1 maps DOWNWARD and UPWARD to its own drawables and returns 0 for any other trend
     * without consulting the superclass. All other variants return exactly what the superclass
     * gives.
     */
    @Override
    public int getTrendRes(String trend) {
        switch (mVariant) {
            case 1:
                switch (trend) {
                    case "DOWNWARD":
                        return R.drawable.searchlib_bar_yellow_bordered_rates_trend_down;
                    case "UPWARD":
                        return R.drawable.searchlib_bar_yellow_bordered_rates_trend_up;
                    default:
                        return 0;
                }

            default:
                return super.getTrendRes(trend);
        }
    }
}
