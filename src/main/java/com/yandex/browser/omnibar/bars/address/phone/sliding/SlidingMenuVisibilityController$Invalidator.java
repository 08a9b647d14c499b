/*
 * Funnels five events into one call, owner.invalidateVisibility: an activation finishing, an
 * activation updating, the sliding panel reaching an anchor, fullscreen being toggled, and a view
 * provider creating its view. None of the handlers reads its arguments, so each time the owner has
 * to recompute visibility from its own state. Since every event maps to the same recomputation,
 * another source needs only one more override that makes the same call.
 */
package com.yandex.browser.omnibar.bars.address.phone.sliding;

import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.SimpleActivationListener;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider$OnCreateListener;
import com.yandex.browser.fullscreen.FullscreenListener;
import com.yandex.browser.longtap.WebSearcher;

import org.chromium.chrome.browser.fullscreen.FullscreenOptions;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.maps.uikit.slidingpanel.SlidingPanel$AnchorStateListener;

public final class SlidingMenuVisibilityController$Invalidator extends SimpleActivationListener
        implements FullscreenListener, BaseViewProvider$OnCreateListener, SlidingPanel$AnchorStateListener {

    public final WebSearcher owner;

    public SlidingMenuVisibilityController$Invalidator(WebSearcher menuVisibilityController) {
        owner = menuVisibilityController;
    }

    @Override
    public final void onActivationFinish() {
        owner.invalidateVisibility();
    }

    @Override
    public final void onActivationUpdate(ActivationInfo newInfo, ActivationInfo oldInfo) {
        owner.invalidateVisibility();
    }

    @Override
    public final void onAnchorReached(Anchor anchor) {
        owner.invalidateVisibility();
    }

    @Override
    public final void onFullscreenToggled(boolean inFullscreen, FullscreenOptions options) {
        owner.invalidateVisibility();
    }

    @Override
    public final void onViewCreate(BaseViewProvider viewProvider) {
        owner.invalidateVisibility();
    }

}
