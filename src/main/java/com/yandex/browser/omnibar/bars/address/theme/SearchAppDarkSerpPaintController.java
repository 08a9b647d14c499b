/*
 * Supplies the dark primary background paint, with ColorTheme.SearchAppDarkSerp, when the dark
 * theme is on and isOnSerpTab is true. tabObserver is registered with TabTypeController only while
 * the provider is active. The dark theme is read live on each query, and this class registers no
 * dark-theme observer.
 */
package com.yandex.browser.omnibar.bars.address.theme;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.browser.tabs.controls.TabTypeController;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.yazeka.LinkTypeProviderUpdater$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

public final class SearchAppDarkSerpPaintController extends PaintDataProvider {

    public final DarkTheme darkTheme;
    public final TabTypeController tabTypeController;
    public final LinkTypeProviderUpdater$$ExternalSyntheticLambda0 tabObserver;
    public final LazyProvider paintData;

    public boolean isOnSerpTab;

    public SearchAppDarkSerpPaintController(YandexBrowserMainActivity activity,
                                            TabTypeController tabTypeController,
                                            DarkTheme darkTheme) {
        // SEARCH_APP_DARK_SERP comes before DARK_MODE, so on a SERP tab with the dark theme on,
        // this paint overrides the plain dark-mode one.
        super(PaintDataSource.SEARCH_APP_DARK_SERP);
        this.darkTheme = darkTheme;
        this.tabTypeController = tabTypeController;
        this.paintData = LazyProvider.lazy(new PaintControllerCore$$ExternalSyntheticLambda1(
                activity,
                R.color.color_background_primary_dark,
                ColorTheme.SearchAppDarkSerp
        ));
        this.tabObserver = new LinkTypeProviderUpdater$$ExternalSyntheticLambda0(this, 2);
    }

    @Override
    public final PaintData mayBeProvidePaintData() {
        return darkTheme.isEnabled() && isOnSerpTab
                ? (PaintData) paintData.get()
                : null;
    }

    @Override
    public final void observingActive() {
        tabTypeController.addObserver(tabObserver);
        // Replays the active tab type right after subscribing, with null as the first argument, so
        // the state reflects the tab already open instead of waiting for the next switch.
        tabObserver.onTabTypeChanged(null, tabTypeController.mActiveTabType);
    }

    @Override
    public final void observingInactive() {
        tabTypeController.removeObserver(tabObserver);
    }
}
