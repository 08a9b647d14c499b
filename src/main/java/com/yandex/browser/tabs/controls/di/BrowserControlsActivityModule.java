/*
 * Builds the bottom and top browser controls for the search app from the search-app view
 * provider's pieces and fixed view ids, then wraps them in one holder. It also registers an
 * observer on the render-view lifecycle dispatcher whose callback destroys both controls.
 */
package com.yandex.browser.tabs.controls.di;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.tabs.RenderViewLifecycleDispatcher;
import com.yandex.browser.tabs.RenderViewLifecycleObserver;
import com.yandex.browser.tabs.controls.BrowserControl;
import com.yandex.browser.tabs.controls.BrowserControlsHolder;
import com.yandex.browser.tabs.search2bro.SearchAppBrowserControlsViewProvider;
import com.yandex.yazeka.R;

public interface BrowserControlsActivityModule {
    static BrowserControlsHolder browserControlsHolder(RenderViewLifecycleDispatcher renderViewLifecycleDispatcher,
                                                       SearchAppBrowserControlsViewProvider searchAppBrowserControlsViewProvider) {
        Config.isSearchApp();
        // The bottom control passes -1 in the drawable slot. That is the same value the top
        // control uses when the redesign feature is on, so neither control gets the shadow
        // drawable in that case.
        BrowserControl bottomControl = new BrowserControl(
                searchAppBrowserControlsViewProvider.getBottomControlViewProvider(),
                searchAppBrowserControlsViewProvider.bottomControlCollapsedViewProvider,
                -1,
                R.id.search2bro_bottom_control_base,
                R.id.search2bro_bottom_control_collapsed,
                R.id.search2bro_bottom_control_extra,
                true);

        // The top control has no collapsed view provider and passes 0 where the bottom control
        // passes an extra view id.
        BrowserControl topControl = new BrowserControl(
                searchAppBrowserControlsViewProvider.topControlViewProvider,
                null,
                Features.YAZEKA_BROWSER_CONTROLS_REDESIGN.isEnabled() ? -1 : R.drawable.search2bro_browser_controls_shadow_bellow,
                R.id.search2bro_top_control_base,
                R.id.search2bro_top_control_collapsed,
                0,
                false);

        // The holder takes the bottom control first and the top control second.
        BrowserControlsHolder browserControlsHolder = new BrowserControlsHolder(bottomControl, topControl);
        // The cast selects the observer interface for the lambda. The callback reaches the
        // controls through the holder's fields and destroys both.
        renderViewLifecycleDispatcher.observerList.addObserver((RenderViewLifecycleObserver) () -> {
            browserControlsHolder.mBottomControl.destroy();
            browserControlsHolder.mTopControl.destroy();
        });
        return browserControlsHolder;
    }
}
