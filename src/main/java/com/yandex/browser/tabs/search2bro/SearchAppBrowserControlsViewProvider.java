/*
 * Picks one top-controls adapter at construction from feature switches, reaches the bottom adapter
 * through a provider, and tells both adapters that their size prediction is ready. The picked
 * adapter comes from a Lazy held in the NodeChain. When native tab dependencies are created,
 * notifyPredictionReady runs first and only then is a tab-type observer added to the
 * TabTypeController. Both notifications run while the BrowserControlsHolder is in batch mode.
 * Afterwards the holder's observers are notified from here only if a top or bottom size flag is
 * set.
 */
package com.yandex.browser.tabs.search2bro;

import androidx.compose.ui.node.NodeChain;

import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.tabs.controls.BrowserControlsHolder;
import com.yandex.browser.tabs.controls.PredictableViewProviderAdapter;
import com.yandex.browser.tabs.controls.TabTypeController;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.TabTypeChangeListener;

import kotlin.Lazy;

public final class SearchAppBrowserControlsViewProvider implements TabDependenciesCreateWithNative {
    public final Search2BroCollapsedBottomBarViewProvider bottomControlCollapsedViewProvider;
    public final DoubleCheckProvider bottomViewProviderAdapter;
    public final com.yandex.yatagan.Lazy holder;
    public final Search2BroBrowserControlsSizePredictor predictor;
    public final NodeChain searchAppTopBarPredictableViewProvider;
    public final com.yandex.yatagan.Lazy tabTypeController;
    public final PredictableViewProviderAdapter topControlViewProvider;

    public SearchAppBrowserControlsViewProvider(com.yandex.yatagan.Lazy holder, Search2BroCollapsedBottomBarViewProvider bottomControlCollapsedViewProvider, Search2BroBrowserControlsSizePredictor predictor, com.yandex.yatagan.Lazy tabTypeController, NodeChain nodeChain, DoubleCheckProvider bottomViewProviderAdapter) {
        PredictableViewProviderAdapter predictableViewProviderAdapter;
        // buffer is read once because two of the branches below fall back to it.
        Object buffer = nodeChain.buffer;
        this.holder = holder;
        this.bottomControlCollapsedViewProvider = bottomControlCollapsedViewProvider;
        this.predictor = predictor;
        this.tabTypeController = tabTypeController;
        this.searchAppTopBarPredictableViewProvider = nodeChain;
        this.bottomViewProviderAdapter = bottomViewProviderAdapter;
        // With the redesign feature on, the adapter from current is used. If that Lazy yields
        // null, the one from buffer is used instead.
        if (Features.YAZEKA_BROWSER_CONTROLS_REDESIGN.isEnabled()) {
            predictableViewProviderAdapter = (PredictableViewProviderAdapter) ((Lazy) nodeChain.current).getValue();
            if (predictableViewProviderAdapter == null) {
                predictableViewProviderAdapter = (PredictableViewProviderAdapter) ((Lazy) buffer).getValue();
            }
        } else if (CompositeConditions.searchAppBottomControlsEnabled()) {
            // Without the redesign, the cachedDiffer adapter is used only when search-app bottom
            // controls are enabled, and the buffer adapter is used otherwise.
            predictableViewProviderAdapter = (PredictableViewProviderAdapter) ((Lazy) nodeChain.cachedDiffer).getValue();
        } else {
            predictableViewProviderAdapter = (PredictableViewProviderAdapter) ((Lazy) buffer).getValue();
        }
        this.topControlViewProvider = predictableViewProviderAdapter;
    }

    /**
     * Fetched from bottomViewProviderAdapter on every call rather than kept in a field.
     */
    public final PredictableViewProviderAdapter getBottomControlViewProvider() {
        return (PredictableViewProviderAdapter) this.bottomViewProviderAdapter.get();
    }

    public final void notifyPredictionReady() {
        BrowserControlsHolder browserControlsHolder = (BrowserControlsHolder) this.holder.get();
        try {
            // Batch mode is set before either adapter is notified and is cleared in finally, so an
            // exception from an adapter cannot leave the holder in batch mode.
            browserControlsHolder.mBatchMode = true;
            getBottomControlViewProvider().notifyPredictionReady();
            this.topControlViewProvider.notifyPredictionReady();
            // A single explicit broadcast after both adapters have run, sent only when either size
            // flag is set.
            if (browserControlsHolder.mBottomSizeChanged || browserControlsHolder.mTopSizeChanged) {
                browserControlsHolder.notifyObservers();
            }
        } finally {
            browserControlsHolder.mBatchMode = false;
        }
        NodeChain nodeChain = this.searchAppTopBarPredictableViewProvider;
        Object topBarProvider = nodeChain.cachedDiffer;
        // The cachedDiffer adapter gets its own notification, outside the batch, only when
        // innerCoordinator's Optional holds a value and that adapter's source view is prepared.
        if (((Optional) nodeChain.innerCoordinator).value != null) {
            PredictableViewProviderAdapter predictableViewProviderAdapter = (PredictableViewProviderAdapter) ((Lazy) topBarProvider).getValue();
            if (predictableViewProviderAdapter.source.isViewPrepared()) {
                ((PredictableViewProviderAdapter) ((Lazy) topBarProvider).getValue()).notifyPredictionReady();
            }
        }
    }

    @Override
    public final void onTabDependenciesCreateWithNative() {
        // The prediction is reported before the observer is added, so the first notification does
        // not depend on a tab-type change.
        notifyPredictionReady();
        ((TabTypeController) this.tabTypeController.get()).addObserver(new TabTypeChangeListener(this, 8));
    }
}
