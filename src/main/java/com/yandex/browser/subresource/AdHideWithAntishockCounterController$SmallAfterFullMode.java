/*
 * Acts as a UI mode that stays put when an ad is blocked. On entry it sets the page info
 * controller's promo mode to "full" and the counter icon helper to mode 2. Its other transitions
 * come from its JvmNetwork base.
 */
package com.yandex.browser.subresource;

import com.yandex.browser.protect.AntiAdPromoCounterIconHelperImpl;
import com.yandex.browser.protect.PageInfoController;
import com.yandex.browser.rtm.android.JvmNetwork;

public final class AdHideWithAntishockCounterController$SmallAfterFullMode extends JvmNetwork {
    public final AdHideWithAntishockCounterController mController;

    public AdHideWithAntishockCounterController$SmallAfterFullMode(AdHideWithAntishockCounterController controller) {
        super(controller);
        mController = controller;
    }

    @Override
    public AdHideWithAntishockCounterController$UiMode onAdBlocked(){
        // The controller stores this same instance in mSmallAfterFullMode, so switchTo sees no
        // change and does nothing.
        return mController.mSmallAfterFullMode;
    }

    @Override
    public void onEnter() {
        ((PageInfoController) mController.mPageInfoController.get()).mCurrentAdCounterPromoMode = "full";
        ((AntiAdPromoCounterIconHelperImpl)mController.mCounterIconHelper.get()).setCounterMode(2);
    }
}
