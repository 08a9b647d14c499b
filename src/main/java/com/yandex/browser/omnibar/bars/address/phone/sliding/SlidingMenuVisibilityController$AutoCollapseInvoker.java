/*
 * Collapses the menu through the owner's mSearchEnginesManagerWrapper, cast to MenuFacade, when
 * the activity pauses or the device rotates in either direction. A pause passes 6 to collapseMenu,
 * and both rotations pass 1. MenuFacade defines what those arguments mean.
 */
package com.yandex.browser.omnibar.bars.address.phone.sliding;

import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.ui.OrientationController$OrientationChangeListener;
import com.yandex.ioc.ActivityPauseResume;
import com.yandex.omnibarmenu.MenuFacade;

public final class SlidingMenuVisibilityController$AutoCollapseInvoker implements ActivityPauseResume,
        OrientationController$OrientationChangeListener {

    public final WebSearcher owner;

    public SlidingMenuVisibilityController$AutoCollapseInvoker(WebSearcher menuFacadeWrapper) {
        this.owner = menuFacadeWrapper;
    }

    @Override
    public final void onActivityPause() {
        ((MenuFacade) owner.mSearchEnginesManagerWrapper).collapseMenu(6);
    }

    @Override
    public final void onRotateToLandscape() {
        ((MenuFacade) owner.mSearchEnginesManagerWrapper).collapseMenu(1);
    }

    @Override
    public final void onRotateToPortrait() {
        ((MenuFacade) owner.mSearchEnginesManagerWrapper).collapseMenu(1);
    }
}
