/*
 * Lays out tab UI components by giving each component type a vertical translation worked out from
 * the omnibar's predicted height, the collapse offset, the keyboard and accessory heights, and the
 * sliding menu offset. Listeners re-run updateViews whenever these inputs change: a collapse
 * listener and keyboard observers are added in the constructor. The menu-switch observer is added
 * in onTabDependenciesCreateWithNative, but only when the optional holds a value. Every component
 * type gets the same gravity.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.offline.OfflinePageSaver$$ExternalSyntheticLambda0;
import com.yandex.browser.omnibar.bars.address.phone.MenuSwitchController;
import com.yandex.browser.omnibar.bars.bottombar.SingleRowOmnibar;
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController;
import com.yandex.browser.tabui.ComponentType;
import com.yandex.browser.tabui.TabUiComponentViewsManager;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import yads.Branches$$ExternalSyntheticLambda0;
import com.yandex.browser.omnibar.bars.address.phone.MenuSwitchController$Observer;
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController$CollapseListener;

public final class BrowserTabUiComponentViewsManager extends TabUiComponentViewsManager implements TabDependenciesCreateWithNative {
    public final SingleRowOmnibar omnibarLayout;
    public final OmniboxCollapseController omniboxCollapseController;
    public final Optional menuSwitchController;
    public final BrowserKeyboardController keyboardController;
    /**
     * Read only by case 2 of calculateTranslation; any value above zero switches that case from
     * the omnibar formula to the keyboard formula.
     */
    public int keyboardHeight;
    public int slidingMenuOffset;

    public BrowserTabUiComponentViewsManager(SingleRowOmnibar omnibarLayout, OmniboxCollapseController omniboxCollapseController, BrowserKeyboardController keyboardController) {
        super();
        this.omnibarLayout = omnibarLayout;
        this.omniboxCollapseController = omniboxCollapseController;
        this.menuSwitchController = Optional.Empty;
        this.keyboardController = keyboardController;
        this.omniboxCollapseController.addOmniboxCollapseListener(new OmniboxCollapseController$CollapseListener() {
            @Override
            public final void onOffsetChange(int offset) {
                ComponentType bottomType = ComponentType.BOTTOM_FOLLOW_EXACT_SIZE;
                // Both types are refreshed because their translations read the collapse
                // controller's mOffset.
                BrowserTabUiComponentViewsManager.this.updateViews(bottomType);
                BrowserTabUiComponentViewsManager.this.updateViews(ComponentType.OMNIBOX_FOLLOW_EXACT_SIZE);
            }
        });
        keyboardController.mKeyboardAccessoryListeners.addObserver(new BrowserTabUiComponentViewsManager$$ExternalSyntheticLambda0(this,
                0));
        keyboardController.addListener(new OfflinePageSaver$$ExternalSyntheticLambda0(this, 5));
    }

    @Override
    public final int calculateTranslation(ComponentType componentType) {
        int translation;
        // The switch is on ordinal, so the order of the ComponentType enum decides which formula
        // each type gets; reordering the enum changes the layout. Negative results move a
        // component up.
        switch (componentType.ordinal()) {
            case 0: {
                // Uses the full predicted height and ignores the collapse offset.
                translation = -this.omnibarLayout.getPredictedHeightPx();
                break;
            }
            case 1: {
                translation = 0;
                break;
            }
            case 2: {
                // With no keyboard, a height of 56 and an offset of 20 give -36; with a keyboard
                // of 600 and an accessory of 48 the result is -648.
                if (this.keyboardHeight <= 0) {
                    translation = -this.omnibarLayout.getPredictedHeightPx() + this.omniboxCollapseController.mOffset;
                } else {
                    translation = -this.keyboardHeight - this.keyboardController.mKeyboardAccessoryHeight;
                }
                break;
            }
            case 3: {
                translation = -this.omnibarLayout.getPredictedHeightPx() + this.omniboxCollapseController.mOffset;
                break;
            }
            case 4: {
                // The menu offset adds further lift; with height 56, offset 20 and menu offset 30
                // the result is -66.
                translation = -this.omnibarLayout.getPredictedHeightPx() + this.omniboxCollapseController.mOffset
                        - this.slidingMenuOffset;
                break;
            }
            default: {
                // An ordinal that matches no case is reported, and the component falls back to no
                // translation.
                Branches$$ExternalSyntheticLambda0.unmatched();
                translation = 0;
            }
        }
        return translation;
    }

    @Override
    public final int componentGravity(ComponentType componentType) {
        return 8388693;
    }

    @Override
    public final void onTabDependenciesCreateWithNative() {
        // The Lazy is resolved only here, so the menu controller is not created until tab
        // dependencies exist.
        Object value = this.menuSwitchController.value;
        if (value != null) {
            ((MenuSwitchController) ((Lazy) value).get()).mObservers.addObserver(new MenuSwitchController$Observer() {
                @Override
                public final void onMenuExpansionOffsetChanged(int slidingMenuOffset) {
                    // The offset is stored before updateViews so that case 4 of
                    // calculateTranslation reads the new value.
                    BrowserTabUiComponentViewsManager.this.slidingMenuOffset = slidingMenuOffset;
                    BrowserTabUiComponentViewsManager.this.updateViews(ComponentType.OMNIBOX_FOLLOW_EXACT_SIZE);
                }

                @Override
                public final void onMenuShownChanged(boolean isMenuShown) {
                }
            });
        }
    }
}
