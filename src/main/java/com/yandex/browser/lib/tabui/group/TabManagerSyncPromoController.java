/*
 * Decides whether the tab manager's sync promo may be shown, wires its buttons and reveals it.
 * Shared promo state lives on a base controller: its promo, orientation controller, closed flag
 * and openReported flag. canBeVisiblePromo gates display. setupPromo binds the close and positive
 * actions and starts watching the cloudy state provider. showPromo reports the first opening and
 * makes the view visible.
 */
package com.yandex.browser.lib.tabui.group;

import android.view.View;

import com.yandex.browser.config.Config;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tabui.group.cloudy.CloudyStateProviderImpl;
import com.yandex.browser.pdf.ui.PdfViewerFragment$$ExternalSyntheticLambda2;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.browser.tabs.TabControllerFragmentBasedLayout$1;
import com.yandex.browser.ui.OrientationController;

public final class TabManagerSyncPromoController implements TabManagerPromoController {
    public final ActiveTabGroupId activeTabGroupId;
    public final TabManagerSyncPromo promo;
    public final CloudyStateProviderImpl cloudyStateProvider;
    public final TabManagerPromoBaseController tabManagerPromoBaseController;

    public TabManagerSyncPromoController(
        TabManagerSyncPromo promo,
        CloudyStateProviderImpl cloudyStateProvider,
        ActiveTabGroupController activeTabGroupId,
        TabManagerPromoBaseController tabManagerPromoBaseController
    ) {
        this.promo = promo;
        this.cloudyStateProvider = cloudyStateProvider;
        this.activeTabGroupId = activeTabGroupId;
        this.tabManagerPromoBaseController = tabManagerPromoBaseController;
    }

    @Override
    public final boolean canBeVisiblePromo() {
        // Every condition must hold: sync UI enabled in config, active tab group not incognito,
        // portrait orientation, the base promo agreeing to show, and the promo not closed yet. If
        // any one fails, the promo cannot be visible.
        return Config.canShowSyncUi() && !activeTabGroupId.getValue().isIncognito() 
        && ((OrientationController) tabManagerPromoBaseController.orientationController).isPortrait()
        && ((TabManagerPromo) tabManagerPromoBaseController.promo).shouldShowPromo()
        && !tabManagerPromoBaseController.closed;
    }

    @Override
    public final void setupPromo(View promoView) {
        // Function references to closePromo and positiveAction.
        tabManagerPromoBaseController.setupPromo(promoView,
                new TabControllerFragmentBasedLayout$1(1, this, TabManagerSyncPromoController.class, "closePromo", "closePromo(Landroid/view/View;)V", 0, 8),
                new TabControllerFragmentBasedLayout$1(1, this, TabManagerSyncPromoController.class, "positiveAction", "positiveAction(Landroid/view/View;)V", 0, 9));
        // The observer is registered with observeForever, so it is not tied to any lifecycle
        // owner. Its lambda captures this controller and the promoView passed in.
        cloudyStateProvider.observeForever(new UtilsKt$sam$i$androidx_lifecycle_Observer$0(new PdfViewerFragment$$ExternalSyntheticLambda2(7, this, promoView), 1));
    }

    @Override
    public final void showPromo(View promoView) {
        // The opening is reported only once.
        if (!tabManagerPromoBaseController.openReported) {
            // The flag sits on the base controller, so repeated showPromo calls report the opening
            // once but still set the view visible every time.
            tabManagerPromoBaseController.openReported = true;
            ((TabManagerPromo) tabManagerPromoBaseController.promo).reportPromoOpened();
        }
        promoView.setVisibility(View.VISIBLE);
    }
}
