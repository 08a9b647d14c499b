/*
 * Adapts a top-bar view provider to PredictableViewProviderAdapter and predicts its height before
 * layout. One class serves three providers, and $r8$classId picks the rule. Ids 0 and 1 ask the
 * Search2BroBrowserControlsSizePredictor in tail for the expected top height for the active tab
 * type. Any other id measures the turbo-app header.
 */
package com.yandex.browser.tabs.search2bro;

import androidx.compose.ui.node.NodeChain;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.tabs.controls.PredictableViewProviderAdapter;
import com.yandex.browser.tabs.controls.TabTypeController;
import com.yandex.browser.tabs.controls.TabTypeController$TabType;
import com.yandex.browser.tabs.turboapps.header.BrowserTurboAppHeaderViewContainer;
import com.yandex.browser.tabs.turboapps.header.BrowserTurboAppHeaderViewProvider;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class SearchAppTopBarPredictableViewProvider$yazekaTopBar$2$1 extends PredictableViewProviderAdapter {
    public final int $r8$classId;
    public final NodeChain this$0;

    public SearchAppTopBarPredictableViewProvider$yazekaTopBar$2$1(NodeChain nodeChain, BaseViewProvider baseViewProvider, int i) {
        super(baseViewProvider);
        this.$r8$classId = i;
        this.this$0 = nodeChain;
    }

    /**
     * Every id returns true here, so each of the three adapters listens to layout.
     */
    @Override
    public final boolean getShouldListenToLayout() {
        switch (this.$r8$classId) {
            case 0:
            default:
                return true;
        }
    }

    @Override
    public final int predictHeight() {
        // The header case returns this 0 unless both of its conditions hold.
        int height = 0;
        switch (this.$r8$classId) {
            case 0: {
                NodeChain nodeChain = this.this$0;
                // Ids 0 and 1 use the same logic. The TabTypeController is fetched from
                // layoutNode's Lazy on each call, so the prediction follows whichever tab type is
                // active at that moment.
                return ((Search2BroBrowserControlsSizePredictor) nodeChain.tail).getExpectedTopControlHeight(((TabTypeController) ((Lazy) nodeChain.layoutNode).get()).mActiveTabType);
            }
            case 1: {
                NodeChain nodeChain = this.this$0;
                return ((Search2BroBrowserControlsSizePredictor) nodeChain.tail).getExpectedTopControlHeight(((TabTypeController) ((Lazy) nodeChain.layoutNode).get()).mActiveTabType);
            }
            default:
                BrowserTurboAppHeaderViewContainer browserTurboAppHeaderViewContainer = (BrowserTurboAppHeaderViewContainer) DaggerKt.unwrap((Optional) this.this$0.innerCoordinator);
                Lazy headerViewProvider = browserTurboAppHeaderViewContainer.mHeaderViewProvider;
                // The header counts only when the active tab is TURBOAPP and its view is prepared.
                // For example, a regular web tab predicts 0, while a turbo app with a prepared
                // header predicts search2bro_omnibox_height_redesign_n21 converted to pixels.
                if (browserTurboAppHeaderViewContainer.mTypeController.mActiveTabType == TabTypeController$TabType.TURBOAPP && ((BrowserTurboAppHeaderViewProvider) headerViewProvider.get()).isViewPrepared()) {
                    height = ((BrowserTurboAppHeaderViewProvider) headerViewProvider.get()).resources.getDimensionPixelSize(R.dimen.search2bro_omnibox_height_redesign_n21);
                }
                return height;
        }
    }
}
