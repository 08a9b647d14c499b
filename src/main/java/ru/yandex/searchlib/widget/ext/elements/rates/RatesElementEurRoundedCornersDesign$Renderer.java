/*
 * Rates renderer for the rounded-corners design. It selects the EUR or USD icon, text layout and
 * container by mClassId. It also replaces the trend arrows and text colour with rounded-design
 * resources, which the base renderer reaches through these overrides.
 */
package ru.yandex.searchlib.widget.ext.elements.rates;

import android.content.Context;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.informers.main.RatesInformerData;

public final class RatesElementEurRoundedCornersDesign$Renderer extends BaseWidgetRatesInformerViewRenderer {
    // 0 for EUR, 1 for USD
    public final int mClassId;

    public RatesElementEurRoundedCornersDesign$Renderer(final RatesInformerData informerData,
                                                        final String informerCurrency, final int classId) {
        super(informerData, informerCurrency);
        mClassId = classId;
    }

    @Override
    public final int getCurrencyRes(final Context context, final String currency) {
        switch (mClassId) {
            case 0:
                return R.drawable.searchlib_widget_rounded_corners_design_rates_eur;
            default:
                return R.drawable.searchlib_widget_rounded_corners_design_rates_usd;
        }
    }

    @Override
    public final int getTrendDownwardRes() {
        return R.drawable.searchlib_widget_rounded_corners_design_rates_trend_down;
    }

    @Override
    public final int getTrendUpwardRes() {
        return R.drawable.searchlib_widget_rounded_corners_design_rates_trend_up;
    }

    @Override
    public final int getTextColorRes() {
        return R.color.searchlib_widget_rounded_corners_design_informer_text;
    }

    @Override
    public final int getTextLayoutId() {
        switch (mClassId) {
            case 0:
                return R.layout.searchlib_widget_rounded_corners_design_rates_element_eur_text;
            default:
                return R.layout.searchlib_widget_rounded_corners_design_rates_element_usd_text;
        }
    }

    @Override
    public final int getTextParentId() {
        switch (mClassId) {
            case 0:
                return R.id.rates_widget_eur_text;
            default:
                return R.id.rates_widget_usd_text;
        }
    }
}
