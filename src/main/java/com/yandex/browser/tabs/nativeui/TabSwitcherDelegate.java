/*
 * Gives the native tab switcher omnibox measurements, colors and flags, read from a
 * TabSwitcherResourceProvider whose mutable fields are set elsewhere. The constructor registers
 * this object with native and keeps the handle, which getNativePtr returns. Most getters forward a
 * provider field or a constant. getAddressBarHeight does real work: it measures the visible
 * address bar views in a fixed order of preference.
 */
package com.yandex.browser.tabs.nativeui;

import J.N;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageButton;

import com.yandex.browser.config.Features;
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider;
import com.yandex.browser.omnibar.bars.bottombar.fake.FakeBottomControlViewProvider;
import com.yandex.yazeka.R;

import org.chromium.ui.resources.ResourceManager;

public final class TabSwitcherDelegate {
    public long mNativeTabSwitcherDelegate;
    public final TabSwitcherResourceProvider mResourceProvider;

    public TabSwitcherDelegate(TabSwitcherResourceProvider tabSwitcherResourceProvider) {
        this.mResourceProvider = tabSwitcherResourceProvider;
        this.mNativeTabSwitcherDelegate = N.M3gIywVA(this);
    }

    public int getAddressBarHeight() {
        TabSwitcherResourceProvider tabSwitcherResourceProvider = this.mResourceProvider;
        AddressBarViewProvider addressBarViewProvider = tabSwitcherResourceProvider.mAddressBarViewProvider;
        // No height can be measured before the address bar view is prepared, so 0 is returned.
        if (!addressBarViewProvider.isViewPrepared()) {
            return 0;
        }
        // Height of the visible title bar plus the vertical inset of the Alice button icon.
        int buttonOffset = 0;
        View aliceButton = addressBarViewProvider.getView().findViewById(R.id.bro_omnibox_button_alice);
        if (aliceButton instanceof ImageButton) {
            ImageButton imageButton = (ImageButton) aliceButton;
            // A visibility of 0 is View.VISIBLE. The button offset is computed only for a visible
            // ImageButton that has a drawable; otherwise it stays 0.
            if (aliceButton.getVisibility() == 0) {
                int height = imageButton.getHeight();
                Drawable drawable = imageButton.getDrawable();
                if (drawable != null) {
                    int verticalInset = height - drawable.getIntrinsicHeight();
                    int barHeight = 0;
                    ViewParent parent = addressBarViewProvider.getTitleViewLayout().getParent();
                    // The bar height comes from the title layout's parent if that parent is
                    // visible, otherwise from the prompt title layout's parent. If neither is
                    // visible the height stays 0 and only half the inset counts.
                    if ((parent instanceof View) && ((View) parent).getVisibility() == 0) {
                        barHeight = ((View) parent).getHeight();
                    } else {
                        View promptTitleViewLayout = addressBarViewProvider.getPromptTitleViewLayout();
                        if (promptTitleViewLayout != null) {
                            ViewParent promptParent = promptTitleViewLayout.getParent();
                            if ((promptParent instanceof View) && ((View) promptParent).getVisibility() == 0) {
                                barHeight = ((View) promptParent).getHeight();
                            }
                        }
                    }
                    // Example: a 48 px button with a 24 px icon gives an inset of 24, and half of
                    // it, 12, added to a 56 px bar gives 68.
                    buttonOffset = (verticalInset / 2) + barHeight;
                }
            }
        }
        // Only a positive offset is used. Otherwise the height falls back in order to the visible
        // title background, then the title layout when the title bar container is visible, then
        // the visible prompt container, and finally 0.
        if (buttonOffset > 0) {
            return buttonOffset;
        }
        View titleViewBackground = addressBarViewProvider.getTitleViewBackground();
        if (titleViewBackground != null && titleViewBackground.getVisibility() == 0) {
            return titleViewBackground.getHeight();
        }
        View titleBar = addressBarViewProvider.getView().findViewById(R.id.bro_omnibox_title_bar_container);
        if (titleBar != null && titleBar.getVisibility() == 0) {
            // The height is taken from the title layout, not from the container whose visibility
            // was checked.
            return addressBarViewProvider.getTitleViewLayout().getHeight();
        }
        View promptBar = addressBarViewProvider.getView().findViewById(R.id.bro_omnibox_neuro_prompt_container);
        return (promptBar == null || promptBar.getVisibility() != 0) ? 0 : promptBar.getHeight();
    }

    public int getFakeBottomControlResourceId() {
        FakeBottomControlViewProvider fakeBottomControlViewProvider = this.mResourceProvider.mFakeBottomControlViewProvider;
        // getClass() only null-checks the provider; the returned id is always the same constant.
        fakeBottomControlViewProvider.getClass();
        return R.id.bro_fake_bottom_control_container;
    }

    public int getFakeOmniExtraHeight() {
        return this.mResourceProvider.mFakeOmniExtraHeight;
    }

    public long getNativePtr() {
        return this.mNativeTabSwitcherDelegate;
    }

    public int getOmniBackgroundColor() {
        return this.mResourceProvider.mPaintControllerCore.getActualPaintData().mColor;
    }

    public ResourceManager getResourceManager() {
        return this.mResourceProvider.mResourceManager;
    }

    public int getSlidedTabGapWidth() {
        this.mResourceProvider.getClass();
        // The gap is 0 when OMNIBOX_SWIPE is enabled and 15 otherwise.
        return Features.OMNIBOX_SWIPE.isEnabled() ? 0 : 15;
    }

    public boolean isCollapsed() {
        return this.mResourceProvider.mOmniboxCollapseController.mIsCollapsed;
    }

    public boolean isFakeCollapsedExtraPartEnabled() {
        return this.mResourceProvider.mIsFakeCollapsedExtraPartEnabled;
    }

    public boolean isFakeExpandedExtraPartEnabled() {
        return this.mResourceProvider.mIsFakeExpandedExtraPartEnabled;
    }

    public boolean isTwoRow() {
        // Always false; the provider is only null-checked.
        this.mResourceProvider.getClass();
        return false;
    }
}
