/*
 * Positions tab UI components by computing a vertical translation and a gravity for each component
 * type. The inputs are the bottom and top control sizes, the omnibox collapse offset, the top
 * offset and the keyboard. The constructor subscribes this manager to size changes on both
 * controls, omnibox collapse, the top offset, the keyboard accessory and the keyboard.
 * calculateTranslation reads all of these afresh on each call and caches nothing.
 */
package com.yandex.browser.tabs.search2bro;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.inside.view.InsideView$4;
import com.yandex.browser.offline.OfflinePageSaver$$ExternalSyntheticLambda0;
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController;
import com.yandex.browser.tabs.BrowserTabUiComponentViewsManager$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.controls.BrowserControl;
import com.yandex.browser.tabs.controls.BrowserControlsHolder;
import com.yandex.browser.tabs.controls.TopControlOffsetProvider;
import com.yandex.browser.tabui.ComponentType;
import com.yandex.browser.tabui.TabUiComponentViewsManager;

import yads.bl0$$ExternalSyntheticLambda0;

public final class Search2BroTabUiViewsManager extends TabUiComponentViewsManager {
    public final OmniboxCollapseController bottomControlOffsetProvider;
    public final BrowserControlsHolder controlsHolder;
    public final KeyboardController keyboardController;
    /**
     * Stays 0 until assigned elsewhere; only a positive value makes ordinal 2 follow the keyboard
     * instead of the bottom control.
     */
    public int keyboardHeight;
    public final TopControlOffsetProvider topControlOffsetProvider;

    public Search2BroTabUiViewsManager(OmniboxCollapseController bottomControlOffsetProvider, TopControlOffsetProvider topControlOffsetProvider, BrowserControlsHolder controlsHolder, BrowserKeyboardController keyboardController) {
        this.bottomControlOffsetProvider = bottomControlOffsetProvider;
        this.topControlOffsetProvider = topControlOffsetProvider;
        this.controlsHolder = controlsHolder;
        this.keyboardController = keyboardController;
        // A bottom size change refreshes only BOTTOM_FOLLOW_MAX_SIZE views, and a top size change
        // refreshes only OMNIBOX_FOLLOW_EXACT_SIZE views.
        controlsHolder.mBottomControl.addSizeObserver(() -> updateViews(ComponentType.BOTTOM_FOLLOW_MAX_SIZE));
        controlsHolder.mTopControl.addSizeObserver(() -> updateViews(ComponentType.OMNIBOX_FOLLOW_EXACT_SIZE));
        bottomControlOffsetProvider.addOmniboxCollapseListener(new InsideView$4(this, 1));
        Search2BroTabUiViewsManager$4 topOffsetObserver = new Search2BroTabUiViewsManager$4(this);
        topControlOffsetProvider.observers.addObserver(topOffsetObserver);
        BrowserTabUiComponentViewsManager$$ExternalSyntheticLambda0 accessoryListener = new BrowserTabUiComponentViewsManager$$ExternalSyntheticLambda0(this, 1);
        keyboardController.mKeyboardAccessoryListeners.addObserver(accessoryListener);
        keyboardController.addListener(new OfflinePageSaver$$ExternalSyntheticLambda0(this, 8));
    }

    @Override
    public final int calculateTranslation(ComponentType componentType) {
        int sizeByPart;
        int offset;
        BrowserControlsHolder browserControlsHolder = this.controlsHolder;
        BrowserControl bottomControl = browserControlsHolder.mBottomControl;
        BrowserControl topControl = browserControlsHolder.mTopControl;
        int ordinal = componentType.ordinal();
        // Ordinal 0 drops to the last line and moves by minus the full bottom base size, ignoring
        // the collapse offset: a base of 56 gives -56.
        if (ordinal != 0) {
            if (ordinal != 1) {
                OmniboxCollapseController bottomOffsetProvider = this.bottomControlOffsetProvider;
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            // Every ordinal above 4 reaches this call and then translates by 0.
                            bl0$$ExternalSyntheticLambda0.m();
                            return 0;
                        }
                        // Ordinal 4 moves by the top base size minus the current top offset: size
                        // 48 with offset 10 gives 38, and offset 48 gives 0.
                        sizeByPart = topControl.getSizeByPart(topControl.mBasePart);
                        offset = this.topControlOffsetProvider.offset;
                    } else {
                        // Ordinal 3 lifts by the part of the bottom base not yet collapsed away:
                        // size 56 with offset 20 gives -36, and a full offset of 56 gives 0.
                        return -(bottomControl.getSizeByPart(bottomControl.mBasePart) - bottomOffsetProvider.mOffset);
                    }
                } else {
                    int keyboardHeight = this.keyboardHeight;
                    // With the keyboard up, ordinal 2 sits above both keyboard and accessory:
                    // height 300 plus accessory 40 gives -340. The cast holds because the
                    // constructor only accepts a BrowserKeyboardController.
                    if (keyboardHeight > 0) {
                        return -keyboardHeight - ((BrowserKeyboardController) this.keyboardController).mKeyboardAccessoryHeight;
                    }
                    // With no keyboard height, ordinal 2 follows the bottom control exactly as
                    // ordinal 3 does.
                    return -(bottomControl.getSizeByPart(bottomControl.mBasePart) - bottomOffsetProvider.mOffset);
                }
                return sizeByPart - offset;
            }
            // Ordinal 1 is never translated.
            return 0;
        }
        return -bottomControl.getSizeByPart(bottomControl.mBasePart);
    }

    @Override
    public final int componentGravity(ComponentType componentType) {
        // Only ordinal 4 gets gravity 48; every other ordinal gets 8388693.
        return componentType.ordinal() != 4 ? 8388693 : 48;
    }
}
