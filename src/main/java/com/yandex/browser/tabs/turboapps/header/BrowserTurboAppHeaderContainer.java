/*
 * Decides the turbo-app header's top-control state from a Barrier of BlockSource flags. The
 * constructor seeds FULLSCREEN, SENTRY and TAB_SWITCHER from the current fullscreen, activator and
 * tab-switcher state, and sets NOT_REQUESTED. It then registers listeners on those sources and on
 * the menu switch controller. updateHeaderVisibility maps the current barrier set to a state on
 * mTopControl.
 */
package com.yandex.browser.tabs.turboapps.header;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.fullscreen.FullscreenState;
import com.yandex.browser.menu.BrowserMenuTabSwitcherListener;
import com.yandex.browser.omnibar.bars.address.phone.MenuSwitchController;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.controls.BrowserControlsHolder;
import com.yandex.browser.tabs.controls.TabTypeController;
import com.yandex.browser.tabs.controls.TabTypeController$TabType;
import com.yandex.browser.turboapps.wow.WowController$$ExternalSyntheticLambda1;
import com.yandex.browser.utils.Barrier;
import com.yandex.browser.ytp.YtpActivationListener$ActivationHandler;

import java.util.EnumSet;

public final class BrowserTurboAppHeaderContainer {
    public final Barrier barrier;
    public final BrowserControlsHolder browserControlsHolder;
    public boolean headerWasShown;
    public boolean isMenuShown;
    public final TabTypeController tabTypeController;

    public BrowserTurboAppHeaderContainer(FullscreenState fullscreenState, Activator activator, TabManager tabManager, MenuSwitchController menuSwitchController, BrowserControlsHolder browserControlsHolder, TabTypeController tabTypeController) {
        this.browserControlsHolder = browserControlsHolder;
        this.tabTypeController = tabTypeController;
        this.barrier = new Barrier(BrowserTurboAppHeaderContainer$BlockSource.class, new BrowserTurboAppHeaderBarrierListener(this));
        this.barrier.internalSetBarrierState(BrowserTurboAppHeaderContainer$BlockSource.FULLSCREEN, fullscreenState.isFullscreen());
        this.barrier.internalSetBarrierState(BrowserTurboAppHeaderContainer$BlockSource.SENTRY, activator.isActive());
        this.barrier.internalSetBarrierState(BrowserTurboAppHeaderContainer$BlockSource.TAB_SWITCHER, tabManager.isFlowStateActive());
        // NOT_REQUESTED starts set, so the barrier set is never empty right after construction,
        // and the header cannot reach state 1 until that flag is cleared.
        this.barrier.internalSetBarrierState(BrowserTurboAppHeaderContainer$BlockSource.NOT_REQUESTED, true);
        fullscreenState.addListener(new WowController$$ExternalSyntheticLambda1(this, 4));
        tabManager.addTabSwitcherListener(new BrowserMenuTabSwitcherListener(this, 11));
        activator.addActivationListener(new YtpActivationListener$ActivationHandler(this, 4));
        menuSwitchController.mObservers.addObserver(new BrowserTurboAppHeaderContainer$4(this, 0));
    }

    public final void updateHeaderVisibility() {
        // headerWasShown latches true the first time no barrier is set. Before that happens, this
        // method changes no control state at all.
        if (((EnumSet) this.barrier.mBarriers).isEmpty()) {
            this.headerWasShown = true;
        }
        if (this.headerWasShown) {
            // Once latched, no barriers gives state 1. Any barrier gives 2 when the active tab is
            // TURBOAPP and 4 otherwise; for example, only FULLSCREEN set on a turbo-app tab yields
            // 2.
            this.browserControlsHolder.mTopControl.setVisibilityState(!((EnumSet) this.barrier.mBarriers).isEmpty() ? this.tabTypeController.mActiveTabType == TabTypeController$TabType.TURBOAPP ? 2 : 4 : 1, false);
        }
    }
}
