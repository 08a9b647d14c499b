/*
 * Routes a blocked-ad-count change to one of two targets picked by the stored id. Id 0 makes the
 * held promo controller re-check its show conditions. Any other id makes the held report helper
 * post its update callback. The new count itself is ignored.
 */
package com.yandex.browser.subresource;

import com.yandex.browser.omnibar.bars.address.BlockedAdCountHolder$OnBlockedAdCountChangeListener;

public final class AdHideWithAntishockPromoController$$ExternalSyntheticLambda1 implements BlockedAdCountHolder$OnBlockedAdCountChangeListener {
    public final int $r8$classId;
    public final Object f$0;

    public AdHideWithAntishockPromoController$$ExternalSyntheticLambda1(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onBlockedAdCountChanged(int i) {
        // The id is fixed in the constructor, and it decides which type f$0 is cast to. A
        // mismatched pair would throw ClassCastException here.
        switch (this.$r8$classId) {
            case 0:
                ((AdHideWithAntishockPromoController) this.f$0).processAdState();
                return;
            default:
                ((AdHideWithAntishockCounterReportHelper) this.f$0).postUpdateCallback();
                return;
        }
    }
}
