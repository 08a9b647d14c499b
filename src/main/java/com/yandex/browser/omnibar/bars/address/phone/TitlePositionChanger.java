/*
 * Keeps the address bar title positioned relative to the centre of its slot. It measures how far
 * the title view's start lies from the slot's midpoint and passes that offset to a padding
 * delegate, which is chosen by the 2024 redesign flag. The offset goes with a flag saying whether
 * tray icons are shown. Size-change listeners are registered on the title view and on its layout.
 * A tray observer updates mHasTrayIcons and calls updateTitlePadding when the tray switches
 * between empty and non-empty.
 */
package com.yandex.browser.omnibar.bars.address.phone;

import android.view.View;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.config.Features;
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayTransitionsStateTracker;
import com.yandex.browser.omnibar.bars.address.view.TitleView;
import com.yandex.browser.omnibar.bars.address.view.protectedtitle.ProtectTitlePaddingDelegate;
import com.yandex.browser.root.MainRoot$3;

public final class TitlePositionChanger implements TabDependenciesCreate {

    public final TitleView mTitleView;
    public final View mTitleLayout;
    /**
     * Starts false and is written only by the tray observer; it stays false when no tray tracker
     * is supplied.
     */
    public boolean mHasTrayIcons;

    public final TitleView.TitlePaddingUpdateDelegate mTitlePaddingDelegate;

    public TitlePositionChanger(AddressBarViewProvider addressBarViewProvider,
            TrayTransitionsStateTracker trayTransitionsStateTracker) {
        mTitleView = addressBarViewProvider.getTitleView();
        mTitleLayout = addressBarViewProvider.getTitleViewLayout();

        // The delegate is picked once and set on the title view, so both this class and TitleView
        // use the same instance.
        if (Features.OMNIBOX_REDESIGN_2024.isEnabled()) {
            mTitlePaddingDelegate = new MainRoot$3();
        } else {
            mTitlePaddingDelegate = new ProtectTitlePaddingDelegate();
        }
        mTitleView.setTitlePaddingDelegate(mTitlePaddingDelegate);

        mTitleView.setOnSizeChangedListener(new TitlePositionChangerListener(this));

        // The tracker may be null; then tray changes are never observed.
        if (trayTransitionsStateTracker != null) {
            TitlePositionChangerBase$TrayObserver observer = new TitlePositionChangerBase$TrayObserver(this, 0);
            trayTransitionsStateTracker.mStateListeners.addObserver(observer);
        }
        addressBarViewProvider.getTitleViewLayoutSizeChangeListenable()
                .setOnSizeChangedListener(new TitlePositionChangerListener(this));
    }

    public final void updateTitlePadding() {
        // Example: a slot 300 px wide gives a midpoint of 150; a title view at left 20 with
        // padding 10 starts at 30, so the offset is 150 - 30 = 120.
        int halfTitleSlotWidth = mTitleLayout.getWidth() / 2;

        TitleView titleView = mTitleView;
        int viewStartOnScreen = titleView.getPaddingLeft() + titleView.getLeft();
        int leftOffset = halfTitleSlotWidth - viewStartOnScreen;
        mTitlePaddingDelegate.setTitleLeftOffset(leftOffset, mHasTrayIcons);

        // Both the current and the next child get padding; the next is skipped when it is the same
        // view, so it is not padded twice, and either may be null.
        View current = titleView.getCurrentView();
        if (current != null) {
            titleView.mTitlePaddingDelegate.updateTitleViewPadding(current);
        }
        View next = titleView.getNextView();
        if (next != null && next != current) {
            titleView.mTitlePaddingDelegate.updateTitleViewPadding(next);
        }
    }

    @Override
    public final void onTabDependenciesCreate() {
    }
}
