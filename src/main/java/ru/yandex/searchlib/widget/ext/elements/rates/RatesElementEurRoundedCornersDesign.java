/*
 * EUR rates element in the rounded-corners design. It keeps the parent's ids, names and deep link,
 * but inflates the rounded EUR layout and always builds a rounded renderer for "EUR" with classId
 * 0, whatever classId was passed.
 */
package ru.yandex.searchlib.widget.ext.elements.rates;

import android.content.Context;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.main.RatesInformerData;

public final class RatesElementEurRoundedCornersDesign extends RatesElementEur {

    public RatesElementEurRoundedCornersDesign(final RatesInformerData ratesInformerData, final int classId) {
        super(ratesInformerData, classId);
    }

    @Override
    public final InformerViewRenderer createRenderer(final Context context, final InformerData informerData) {
        return createRenderer((RatesInformerData) informerData);
    }

    @Override
    public final InformerViewRenderer createRenderer(final RatesInformerData informerData) {
        return new RatesElementEurRoundedCornersDesign$Renderer(informerData, "EUR", 0);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.searchlib_widget_rounded_corners_design_rates_element_eur;
    }
}
