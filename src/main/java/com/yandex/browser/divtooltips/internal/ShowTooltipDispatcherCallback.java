package com.yandex.browser.divtooltips.internal;

import android.view.View;

import com.yandex.div.core.DivTooltipRestrictor.DivTooltipShownCallback;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivTooltip;

/**
 * The restrictor factory's tooltip callback: hands each tooltip shown and dismissed to the
 * callbacks registered on the factory's dispatcher.
 */
public final class ShowTooltipDispatcherCallback implements DivTooltipShownCallback {
    public final DivTooltipsRestrictorFactoryImpl factory;

    public ShowTooltipDispatcherCallback(DivTooltipsRestrictorFactoryImpl factory) {
        this.factory = factory;
    }

    @Override
    public void onDivTooltipShown(Div2View divView, View anchor, DivTooltip divTooltip) {
        for (Object observer : this.factory.showDispatcher.observers) {
            ((DivTooltipShownCallback) observer).onDivTooltipShown(divView, anchor, divTooltip);
        }
    }

    @Override
    public void onDivTooltipDismissed(Div2View divView, View anchor, DivTooltip divTooltip) {
        for (Object observer : this.factory.showDispatcher.observers) {
            ((DivTooltipShownCallback) observer).onDivTooltipDismissed(divView, anchor, divTooltip);
        }
    }
}
