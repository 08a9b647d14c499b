/*
 * Rates renderer that chooses the EUR or USD icon, text layout and text container by mClassId,
 * where any value other than 0 takes the USD resources.
 */
package ru.yandex.searchlib.widget.ext.elements.rates;

import android.content.Context;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.informers.main.RatesInformerData;

public final class RatesElementEur$Renderer extends BaseWidgetRatesInformerViewRenderer {
    // 0 for EUR, 1 for USD
    public final int mClassId;

    public RatesElementEur$Renderer(final RatesInformerData informerData, final String informerCurrency,
                                    final int classId) {
        super(informerData, informerCurrency);
        mClassId = classId;
    }

    @Override
    public final int getCurrencyRes(final Context context, final String currency) {
        switch (mClassId) {
            case 0:
                return R.drawable.searchlib_widget_rates_eur;
            default:
                return R.drawable.searchlib_widget_rates_usd;
        }
    }

    @Override
    public final int getTextLayoutId() {
        switch (mClassId) {
            case 0:
                return R.layout.searchlib_widget_rates_element_eur_text;
            default:
                return R.layout.searchlib_widget_rates_element_usd_text;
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
