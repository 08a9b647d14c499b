/*
 * Bridges div tooltip events to ShowTooltipHelperImpl: when a tooltip is shown it runs a
 * welcome-promo callback and marks the tooltip as shown, and when it is dismissed it clears that
 * mark and unregisters itself from the helper's dispatcher.
 */
package com.yandex.browser;

import android.view.View;

import com.yandex.browser.divtooltips.internal.ShowTooltipDispatcher;
import com.yandex.browser.navigation.intenthandler.welcome.WelcomePromoDisplayer$$ExternalSyntheticLambda4;
import com.yandex.div.core.DivTooltipRestrictor.DivTooltipShownCallback;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivTooltip;

public final class TooltipShownCallback implements DivTooltipShownCallback {

    public final ShowTooltipHelperImpl helper;
    public final WelcomePromoDisplayer$$ExternalSyntheticLambda4 onTooltipShownCallback;

    public TooltipShownCallback(WelcomePromoDisplayer$$ExternalSyntheticLambda4 onTooltipShownCallback, ShowTooltipHelperImpl helper) {
        this.onTooltipShownCallback = onTooltipShownCallback;
        this.helper = helper;
    }

    @Override
    public final void onDivTooltipDismissed(Div2View div2View, View anchor, DivTooltip divTooltip) {
        ShowTooltipHelperImpl showTooltipHelperImpl = this.helper;
        ShowTooltipHelperImpl.setTooltipShown(showTooltipHelperImpl, false);
        ShowTooltipDispatcher showTooltipDispatcher = showTooltipHelperImpl.showTooltipDispatcher;
        // By removing itself on dismissal, this instance stops observing the dispatcher once its
        // tooltip is gone.
        showTooltipDispatcher.observers.removeObserver(this);
    }

    @Override
    public final void onDivTooltipShown(Div2View div2View, View anchor, DivTooltip divTooltip) {
        // The promo callback runs before the helper's shown flag is set.
        this.onTooltipShownCallback.invoke();
        ShowTooltipHelperImpl.setTooltipShown(this.helper, true);
    }
}
