/*
 * Shows and hides a teaser built from Div data in the view that ExpandedTeaserViewProvider
 * supplies. Both show and hide first pass a ExpandedOmniTeaser$ChildVisibility to the bottom-bar
 * animator wrapper's runWithoutAnimation, with 0 from show and 8 from hide. The provider's divView
 * is read again before each use and null-checked, because it stays null until the provider has
 * created its view.
 */
package com.yandex.browser.lib.slidepanel.teaser.view;

import com.yandex.browser.lib.tab.TabCoroutineScope;
import com.yandex.browser.omnibar.TabUiBarsController;
import com.yandex.browser.ui.OrientationController;
import com.yandex.div.DivDataTag;
import com.yandex.div.core.dagger.ExternalOptional;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivData;
import com.yandex.smartcamera.promo.div.PromoDivActionHandler;

public final class ExpandedOmniTeaser extends SingleTeaserView {
    public final ExpandedTeaserViewProvider viewProvider;
    public final TabUiBarsController tabUiBarsController;
    public final ExternalOptional bottomBarAnimatorWrapper;

    public ExpandedOmniTeaser(ExpandedTeaserViewProvider viewProvider, TabUiBarsController tabUiBarsController, ExternalOptional bottomBarAnimatorWrapper, OrientationController orientationController, TabCoroutineScope tabCoroutineScope) {
        super(orientationController, tabCoroutineScope);
        this.viewProvider = viewProvider;
        this.tabUiBarsController = tabUiBarsController;
        this.bottomBarAnimatorWrapper = bottomBarAnimatorWrapper;
    }

    @Override
    public final void hide() {
        // hide does nothing until the provider's view is prepared, while show has no such check.
        if (this.viewProvider.isViewPrepared()) {
            this.bottomBarAnimatorWrapper.runWithoutAnimation(new ExpandedOmniTeaser$ChildVisibility(this, 8));

            // Tooltips are cancelled before visibility is logged, on the same Div2View.
            Div2View divView = this.viewProvider.divView;
            if (divView != null) {
                divView.cancelTooltips();
            }
            Div2View divView2 = this.viewProvider.divView;
            if (divView2 != null) {
                divView2.tryLogVisibility();
            }
        }
    }

    @Override
    public final void onOrientationChanged() {
        // Cancelling tooltips on rotation matches what show and hide do.
        Div2View divView = this.viewProvider.divView;
        if (divView != null) {
            divView.cancelTooltips();
        }
    }

    @Override
    public final void show(DivData divData, DivDataTag divDataTag, PromoDivActionHandler promoDivActionHandler) {
        this.bottomBarAnimatorWrapper.runWithoutAnimation(new ExpandedOmniTeaser$ChildVisibility(this, 0));

        Div2View divView = this.viewProvider.divView;
        if (divView != null) {
            // Div2View.setData takes the tag first, then the data.
            divView.setData(divDataTag, divData);
        }
        Div2View divView2 = this.viewProvider.divView;
        if (divView2 != null) {
            // The action handler is set after the data, so it applies to the newly bound content.
            divView2.setActionHandler(promoDivActionHandler);
        }
        Div2View divView3 = this.viewProvider.divView;
        if (divView3 != null) {
            divView3.cancelTooltips();
        }
    }
}
