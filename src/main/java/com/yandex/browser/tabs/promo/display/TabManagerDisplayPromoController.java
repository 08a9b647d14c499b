/*
 * Drives the tab manager display promo on top of a shared base controller that holds the
 * orientation, the promo state and the closed and openReported flags. canBeVisiblePromo decides
 * whether the promo may appear, setupPromo attaches the close and positive callbacks, and
 * showPromo counts displays in common preferences, reports the first open and makes the container
 * visible. After enough counted displays, the promo turns itself off through a preference flag.
 */
package com.yandex.browser.tabs.promo.display;

import android.view.View;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;
import com.yandex.browser.lib.tabui.group.TabManagerPromo;
import com.yandex.browser.lib.tabui.group.TabManagerPromoController;
import com.yandex.browser.tabs.TabControllerFragmentBasedLayout$1;
import com.yandex.browser.ui.OrientationController;
import com.yandex.camera.CameraApi;
import com.yandex.io.all.AllLauncher$initialize$2;

import com.yandex.browser.lib.tabui.group.TabManagerPromoBaseController;

public final class TabManagerDisplayPromoController implements TabManagerPromoController {
    public final CameraApi tabManagerSnackbarBuilder;
    public final TabManagerPromoBaseController tabManagerPromoBaseController;

    public TabManagerDisplayPromoController(CameraApi tabManagerSnackbarBuilder, CommonPreferencesWrapperImpl commonPreferencesWrapper, TabManagerPromoBaseController tabManagerPromoBaseController) {
        this.tabManagerSnackbarBuilder = tabManagerSnackbarBuilder;
        this.tabManagerPromoBaseController = tabManagerPromoBaseController;
    }

    @Override
    public final boolean canBeVisiblePromo() {
        TabManagerPromoBaseController activityCallbackHolder = this.tabManagerPromoBaseController;
        // All three conditions must hold: portrait orientation, the promo's own shouldShowPromo,
        // and the promo not yet marked closed.
        return ((OrientationController) activityCallbackHolder.orientationController).isPortrait() && ((TabManagerPromo) activityCallbackHolder.promo).shouldShowPromo() && !activityCallbackHolder.closed;
    }

    @Override
    public final void setupPromo(View promoContainer) {
        TabManagerPromoBaseController activityCallbackHolder = this.tabManagerPromoBaseController;
        // Both callbacks are bound to this controller and tagged with the closePromo and
        // positiveAction signatures, then passed with the container to the base controller.
        TabControllerFragmentBasedLayout$1 closeAction = new TabControllerFragmentBasedLayout$1(1, this, TabManagerDisplayPromoController.class, "closePromo", "closePromo(Landroid/view/View;)V", 0, 29);
        AllLauncher$initialize$2 positiveAction = new AllLauncher$initialize$2(1, this, TabManagerDisplayPromoController.class, "positiveAction", "positiveAction(Landroid/view/View;)V", 0, 1);
        activityCallbackHolder.setupPromo(promoContainer, closeAction, positiveAction);
    }

    @Override
    public final void showPromo(View promoContainer) {
        TabManagerPromoBaseController activityCallbackHolder = this.tabManagerPromoBaseController;
        // The counter moves only while no open has been reported, so repeated showPromo calls on
        // the same base controller count once.
        if (!activityCallbackHolder.openReported) {
            int i = CommonPreferences.getInt("tab_manager_display_promo_count", 0);
            CommonPreferences.setInt(i + 1, "tab_manager_display_promo_count");
            // Example: on the display where the stored count is 5, it is first written as 6 and
            // then removed, and should_show_tab_manager_display_promo is set to false.
            if (i == 5) {
                CommonPreferences.remove("tab_manager_display_promo_count");
                CommonPreferences.setBoolean("should_show_tab_manager_display_promo", false);
            }
        }
        // This check must come after the counter block, because setting openReported first would
        // skip the counting.
        if (!activityCallbackHolder.openReported) {
            activityCallbackHolder.openReported = true;
            ((TabManagerPromo) activityCallbackHolder.promo).reportPromoOpened();
        }
        // 0 is View.VISIBLE, so the container is shown on every call, even when nothing was
        // counted or reported.
        promoContainer.setVisibility(0);
    }
}
