/*
 * Plain holder for the omnibox collaborators and settings that TabSwitcherDelegate reads for the
 * native tab switcher. The four collaborators are fixed at construction. The extra height, the two
 * fake extra-part flags and the resource manager are mutable fields set from outside; until then
 * they read as 0, false and null, and the delegate passes those values on unchanged.
 */
package com.yandex.browser.tabs.nativeui;

import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider;
import com.yandex.browser.omnibar.bars.address.theme.PaintControllerCore;
import com.yandex.browser.omnibar.bars.bottombar.fake.FakeBottomControlViewProvider;
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController;

import org.chromium.ui.resources.ResourceManager;

public final class TabSwitcherResourceProvider {
    public final AddressBarViewProvider mAddressBarViewProvider;
    public final FakeBottomControlViewProvider mFakeBottomControlViewProvider;
    public int mFakeOmniExtraHeight;
    public boolean mIsFakeCollapsedExtraPartEnabled;
    public boolean mIsFakeExpandedExtraPartEnabled;
    public final OmniboxCollapseController mOmniboxCollapseController;
    public final PaintControllerCore mPaintControllerCore;
    public ResourceManager mResourceManager;

    public TabSwitcherResourceProvider(PaintControllerCore paintControllerCore, AddressBarViewProvider addressBarViewProvider, FakeBottomControlViewProvider fakeBottomControlViewProvider, OmniboxCollapseController omniboxCollapseController) {
        this.mPaintControllerCore = paintControllerCore;
        this.mAddressBarViewProvider = addressBarViewProvider;
        this.mFakeBottomControlViewProvider = fakeBottomControlViewProvider;
        this.mOmniboxCollapseController = omniboxCollapseController;
    }
}
