/*
 * Draws a widget's exchange-rate view for just the one currency the renderer was built with. For
 * that currency it empties a container chosen by the subclass, adds a fresh copy of a text layout
 * the subclass also picks, then hands off to the parent's rate drawing. Trend strings map to up or
 * down drawables, which subclasses may override.
 */
package ru.yandex.searchlib.widget.ext.elements.rates;

import android.content.Context;
import android.widget.RemoteViews;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.informers.main.RatesInformerData;
import ru.yandex.searchlib.informers.main.RatesInformerViewRenderer;

import ru.yandex.searchlib.informers.main.CurrencyLocation;

public abstract class BaseWidgetRatesInformerViewRenderer extends RatesInformerViewRenderer {
    public final String mInformerCurrency;

    public BaseWidgetRatesInformerViewRenderer(final RatesInformerData informerData,
                                               final String informerCurrency) {
        super(informerData, 0);
        mInformerCurrency = informerCurrency;
    }

    @Override
    public final void drawRate(final Context context, final RemoteViews rootView, final CurrencyLocation popupLocation,
                               final String currency, final Float currencyRateValue, final String trend,
                               final String defaultCurrencyRateValue) {
        // Calls for any other currency return without touching the views.
        if (mInformerCurrency.equals(currency)) {
            // Clearing first keeps repeated draws from stacking up text views in the container.
            rootView.removeAllViews(getTextParentId());
            final RemoteViews textView = new RemoteViews(context.getPackageName(), getTextLayoutId());
            rootView.addView(getTextParentId(), textView);
            super.drawRate(context, rootView, popupLocation, currency, currencyRateValue, trend,
                    defaultCurrencyRateValue);
        }
    }

    @Override
    public final int getTrendRes(final String trend) {
        switch (trend) {
            case "UPWARD":
                return getTrendUpwardRes();
            case "DOWNWARD":
                return getTrendDownwardRes();
            default:
                break;
        }

        // Any other trend string gives 0, which Android never uses as a resource id.
        return 0;
    }

    public int getTrendDownwardRes() {
        return R.drawable.searchlib_widget_rates_trend_down;
    }

    public int getTrendUpwardRes() {
        return R.drawable.searchlib_widget_rates_trend_up;
    }

    /**
     * Views id of the container whose children are replaced on each draw.
     */
    public abstract int getTextParentId();

    public abstract int getTextLayoutId();
}
