/*
 * Supplies the bottom navigation toolbar's predicted height to the shared provider adapter. The
 * prediction is recomputed on each call from whichever tab type is active at that moment, so the
 * estimate follows tab switches without any cached state. The adapter also opts into following
 * real layout changes.
 */
package com.yandex.browser.tabs.search2bro;

import com.yandex.browser.tabs.controls.PredictableViewProviderAdapter;
import com.yandex.browser.tabs.controls.TabTypeController;

import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarViewProvider;
import com.yandex.browser.tabs.controls.TabTypeController$TabType;

public final class DefaultPredictableBottomViewProviderAdapter extends PredictableViewProviderAdapter {

    public final Search2BroBrowserControlsSizePredictor predictor;
    public final TabTypeController tabTypeController;

    public DefaultPredictableBottomViewProviderAdapter(
            Search2BroBrowserControlsSizePredictor predictor,
            TabTypeController tabTypeController,
            BottomNavigationToolbarViewProvider viewProvider) {
        super(viewProvider);
        this.predictor = predictor;
        this.tabTypeController = tabTypeController;
    }

    @Override
    public int predictHeight() {
        final TabTypeController$TabType activeTabType = tabTypeController.mActiveTabType;
        return predictor.getExpectedBottomControlHeight(activeTabType);
    }

    @Override
    public boolean getShouldListenToLayout() {
        return true;
    }

}
