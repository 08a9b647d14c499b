/*
 * Forwards a view provider's view-creation callback to a BottomTitlebarViewController, choosing
 * the action by an integer fixed at construction: 0 runs the full address-bar setup, and any other
 * value only re-derives address-bar visibility.
 */
package com.yandex.browser.omnibar.bars.address.phone;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider$OnCreateListener;

public final class BottomTitlebarViewController$$ExternalSyntheticLambda0 implements BaseViewProvider$OnCreateListener {
    public final int mType;
    public final BottomTitlebarViewController mController;

    public BottomTitlebarViewController$$ExternalSyntheticLambda0(BottomTitlebarViewController bottomTitlebarViewController, int i) {
        this.mType = i;
        this.mController = bottomTitlebarViewController;
    }

    @Override
    public final void onViewCreate(BaseViewProvider baseViewProvider) {
        // The controller passes 0 when registering on the address bar provider and 1 on its second
        // toolbar provider, so only these two values occur in the shown code.
        switch (this.mType) {
            case 0:
                this.mController.initAddressBar();
                return;
            default:
                this.mController.mAddressBarVisibilityController.updateVisibility();
                return;
        }
    }
}
