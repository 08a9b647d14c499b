/*
 * USD rates element in the rounded-corners design. It keeps the parent's ids, names and deep link,
 * but inflates the rounded USD layout and always builds a rounded renderer for "USD" with classId
 * 1.
 */
package ru.yandex.searchlib.widget.ext.elements.rates;

import android.content.Context;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.main.RatesInformerData;

public final class RatesElementUsdRoundedCornersDesign extends RatesElementEur {
    public RatesElementUsdRoundedCornersDesign(final RatesInformerData ratesInformerData, final int classId) {
        super(ratesInformerData, classId);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.searchlib_widget_rounded_corners_design_rates_element_usd;
    }

    @Override
    public final InformerViewRenderer createRenderer(final Context context, final InformerData informerData) {
        return createRenderer((RatesInformerData) informerData);
    }

    @Override
    public final InformerViewRenderer createRenderer(final RatesInformerData informerData) {
        return new RatesElementEurRoundedCornersDesign$Renderer(informerData, "USD", 1);
    }
}
