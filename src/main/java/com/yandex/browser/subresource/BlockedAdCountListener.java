/*
 * Provides a blocked-ad-count listener whose behaviour is chosen by an integer id fixed at
 * construction, with the owner cast to the type that id expects.
 */
package com.yandex.browser.subresource;

import com.yandex.browser.omnibar.bars.address.BlockedAdCountHolder$OnBlockedAdCountChangeListener;
import com.yandex.browser.protect.AntiAdPromoCounterIconHelperImpl;

public final class BlockedAdCountListener implements BlockedAdCountHolder$OnBlockedAdCountChangeListener {
    /**
     * The owner must be an AdHideWithAntishockCounterController for id 0 and an
     * AntiAdPromoCounterIconHelperImpl for any other id, otherwise the cast throws
     * ClassCastException.
     */
    public final int classId;
    public final Object mOwner;

    public BlockedAdCountListener(Object obj, int i) {
        this.classId = i;
        this.mOwner = obj;
    }

    // Shared listener: id 0 drives the counter controller, other ids refresh the promo counter icon.
    @Override
    public final void onBlockedAdCountChanged(int i) {
        Object obj = null;
        AdHideWithAntishockCounterController adHideWithAntishockCounterController;
        switch (this.classId) {
            case 0:
                adHideWithAntishockCounterController = (AdHideWithAntishockCounterController) this.mOwner;
                AdHideWithAntishockCounterController$UiMode uiMode = adHideWithAntishockCounterController.mCurrentMode;
                // Only 0 maps to onNoAdBlocked; any other value, for example 3, maps to
                // onAdBlocked.
                if (i == 0) {
                    obj = uiMode.onNoAdBlocked();
                } else {
                    obj = uiMode.onAdBlocked();
                }
                // switchTo ignores a result equal to the current mode.
                adHideWithAntishockCounterController.switchTo((AdHideWithAntishockCounterController$UiMode)obj);
                break;
            // Other ids ignore the passed count and only call updateCounter.
            default:
                ((AntiAdPromoCounterIconHelperImpl)this.mOwner).updateCounter();
                break;
        }
    }
}
