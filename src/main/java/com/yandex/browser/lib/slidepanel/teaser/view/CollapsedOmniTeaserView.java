/*
 * Shows and hides a collapsed teaser backed by a CollapsedTeaserViewProvider, driving the
 * provider's root view and the Div2View it holds. show makes the view visible, binds the data with
 * its tag and the action handler, and clears tooltips. hide acts only on a prepared view: it hides
 * the view, logs visibility and clears tooltips. An orientation change only clears tooltips.
 */
package com.yandex.browser.lib.slidepanel.teaser.view;

import com.yandex.browser.config.Config;
import com.yandex.browser.lib.tab.TabCoroutineScope;
import com.yandex.browser.ui.OrientationController;
import com.yandex.div.DivDataTag;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivData;
import com.yandex.smartcamera.promo.div.PromoDivActionHandler;

public final class CollapsedOmniTeaserView extends SingleTeaserView {
    public final CollapsedTeaserViewProvider viewProvider;

    public CollapsedOmniTeaserView(CollapsedTeaserViewProvider viewProvider, OrientationController orientationController, TabCoroutineScope tabCoroutineScope) {
        super(orientationController, tabCoroutineScope);
        this.viewProvider = viewProvider;
    }

    @Override
    public void hide() {
        CollapsedTeaserViewProvider collapsedTeaserViewProvider = this.viewProvider;
        // Guarded so that hiding never touches a view that was not prepared, whereas show calls
        // getView without a check.
        if (collapsedTeaserViewProvider.isViewPrepared()) {
            // 8 is View.GONE, so the hidden teaser takes no layout space.
            collapsedTeaserViewProvider.getView().setVisibility(8);
            Div2View div2View = (Div2View) collapsedTeaserViewProvider.divView;
            if (div2View != null) {
                div2View.tryLogVisibility();
            }
            Div2View div2View2 = (Div2View) collapsedTeaserViewProvider.divView;
            if (div2View2 != null) {
                div2View2.cancelTooltips();
            }
        }
        Config.isBrowser();
    }

    @Override
    public void show(DivData data, DivDataTag tag, PromoDivActionHandler actionHandler) {
        CollapsedTeaserViewProvider collapsedTeaserViewProvider = this.viewProvider;
        collapsedTeaserViewProvider.getView().setVisibility(0);
        // Each step re-reads divView from the provider and null-checks it. For this provider,
        // divView is assigned inside doCreate.
        Div2View div2View = (Div2View) collapsedTeaserViewProvider.divView;
        if (div2View != null) {
            div2View.setData(tag, data);
        }
        Div2View div2View2 = (Div2View) collapsedTeaserViewProvider.divView;
        if (div2View2 != null) {
            div2View2.setActionHandler(actionHandler);
        }
        Div2View div2View3 = (Div2View) collapsedTeaserViewProvider.divView;
        if (div2View3 != null) {
            div2View3.cancelTooltips();
        }
        Config.isBrowser();
    }

    @Override
    public void onOrientationChanged() {
        Config.isBrowser();
        Div2View div2View = (Div2View) this.viewProvider.divView;
        if (div2View != null) {
            div2View.cancelTooltips();
        }
    }
}
