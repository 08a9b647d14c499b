/*
 * Decides which tab-group sync prompt to show from the current cloudy state ordinal, and builds it
 * either as a bottom sheet or as a common popup. Ordinal 1 builds the all-sync popup through the
 * all-sync controller's popup factory. Ordinals 2 and 3 build the group-sync popup, and only for
 * countries in the KUBR region group. Ordinal 4 opens bottom sheet 4. Both popup paths first
 * dismiss every open bottom sheet. Each promo controller is fetched from its provider only inside
 * the branch that uses it.
 */
package com.yandex.browser.lib.tabui.group;

import androidx.room.util.DBUtilApp;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.Regions;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.lib.tabui.group.allgroups.TabGroupsSyncReporter;
import com.yandex.browser.lib.tabui.group.cloudy.CloudyStateProviderImpl;
import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.browser.tabs.group.TabGroupAllSyncPromoControllerImpl;
import com.yandex.browser.tabs.group.TabGroupAllSyncPromoControllerImpl$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.group.TabGroupSyncPromoControllerImpl;
import com.yandex.browser.tabs.group.TabGroupSyncPromoControllerImpl$$ExternalSyntheticLambda0;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.onboarding.PopupIdentity$Gdpr;
import com.yandex.onboarding.TriggerRestrictions;
import com.yandex.onboarding.view.CommonPopupParams;
import com.yandex.onboarding.view.CommonPopupParams$Builder;
import com.yandex.yazeka.R;

public final class TabGroupPromoController {
    public final DoubleCheckProvider allSyncPromoController;
    public final TabGroupBottomSheetController tabGroupBottomSheetController;
    public final DoubleCheckProvider syncPromoController;
    public final DoubleCheckProvider newAllSyncPromoController;
    public final CloudyStateProviderImpl cloudyStateProvider;
    public final Lazy syncManager;

    /**
     * Only stores its arguments; no provider is asked for its controller here, so building this
     * object creates none of the promo controllers.
     */
    public TabGroupPromoController(DoubleCheckProvider syncPromoController, DoubleCheckProvider allSyncPromoController, DoubleCheckProvider newAllSyncPromoController, TabGroupBottomSheetController tabGroupBottomSheetController, CloudyStateProviderImpl cloudyStateProviderImpl, Lazy syncManager) {
        this.syncPromoController = syncPromoController;
        this.allSyncPromoController = allSyncPromoController;
        this.newAllSyncPromoController = newAllSyncPromoController;
        this.tabGroupBottomSheetController = tabGroupBottomSheetController;
        this.cloudyStateProvider = cloudyStateProviderImpl;
        this.syncManager = syncManager;
    }

    public void showPromo() {
        // The ordinal is read once, and every branch below depends on it. For example, ordinal 3
        // takes the group-sync path, while ordinal 0 reaches the early return.
        int n = this.cloudyStateProvider.getCloudyState().ordinal();
        if (n != 1) {
            if (n != 2 && n != 3) {
                if (n != 4) {
                    // Ordinals 0, 5 and any other value end here, with nothing shown and no bottom
                    // sheet dismissed.
                    DBUtilApp.assertsAreIgnored();
                    return;
                }
                // Unlike the popup paths, this path shows the sheet without calling dismissAll
                // first.
                this.tabGroupBottomSheetController.show(4);
                return;
            }
            // Sheets are dismissed before the region check, so outside the KUBR group they close
            // and nothing replaces them.
            this.tabGroupBottomSheetController.dismissAll();
            TabGroupSyncPromoControllerImpl syncPromo = (TabGroupSyncPromoControllerImpl) this.syncPromoController.get();
            syncPromo.getClass();
            if (Regions.isFromGroup(ConfigCore.getCountryCode(), Regions.GROUP_KUBR)) {
                CommonPopupFactoryImpl commonPopupFactory = syncPromo.commonPopupFactory;
                CommonPopupParams$Builder builder = commonPopupFactory.createParamsBuilder(PopupIdentity$Gdpr.GROUP_SYNC);
                builder.title(R.string.bro_tab_group_sync_promo_title);
                builder.description = R.string.bro_tab_group_sync_promo_description;
                builder.positiveText(R.string.bro_tab_group_sync_promo_positive_button);
                builder.negativeText(R.string.bro_tab_group_sync_promo_negative_button);
                builder.restrictions = new TriggerRestrictions("none");
                builder.verticalButtons = true;
                builder.image = R.drawable.tab_group_sync_promo;
                builder.darkImage = R.drawable.tab_group_sync_promo;
                builder.crossIcon = true;
                // The positive action and the close callback both wrap the same controller; the
                // selector 0 or 1 picks the behaviour each one runs.
                builder.positiveAction = new TabGroupSyncPromoControllerImpl$$ExternalSyntheticLambda0(syncPromo, 0);
                builder.onClosed = new TabGroupSyncPromoControllerImpl$$ExternalSyntheticLambda0(syncPromo, 1);
                CommonPopupParams params = builder.build();
                new CommonPopupFactoryImpl.CommonPopup(commonPopupFactory, params).show();
                // The report is sent only when the reporter's value is non-null, and only after
                // the popup's show call. It uses action code 5.
                if ((TabGroupsSyncReporter) syncPromo.tabGroupsSyncReporter.value != null) {
                    TabGroupsSyncReporter.reportPromoAction(5, "show");
                }
            }
            return;
        }
        this.tabGroupBottomSheetController.dismissAll();
        TabGroupAllSyncPromoControllerImpl allSyncPromo = (TabGroupAllSyncPromoControllerImpl) this.allSyncPromoController.get();
        if ((TabGroupsSyncReporter) allSyncPromo.tabGroupsSyncReporter.value != null) {
            // The all-sync path reports code 4 before building and showing the popup, which is the
            // reverse of the group-sync path.
            TabGroupsSyncReporter.reportPromoAction(4, "show");
        }
        CommonPopupFactoryImpl commonPopupFactory = allSyncPromo.commonPopupFactory;
        CommonPopupParams$Builder builder = commonPopupFactory.createParamsBuilder(PopupIdentity$Gdpr.ALL_SYNC);
        builder.title(R.string.bro_tab_group_all_sync_promo_title);
        builder.description = R.string.bro_tab_group_all_sync_promo_description;
        builder.positiveText(R.string.bro_tab_group_all_sync_promo_positive_button);
        builder.negativeText(R.string.bro_tab_group_all_sync_promo_negative_button);
        builder.restrictions = new TriggerRestrictions("none");
        builder.verticalButtons = true;
        // This popup sets an image layout, while the group-sync popup sets plain light and dark
        // drawables.
        builder.imageLayout = R.layout.tab_group_all_sync_popup_image_layout;
        builder.crossIcon = true;
        builder.positiveAction = new TabGroupAllSyncPromoControllerImpl$$ExternalSyntheticLambda0(allSyncPromo, 0);
        builder.onClosed = new TabGroupAllSyncPromoControllerImpl$$ExternalSyntheticLambda0(allSyncPromo, 1);
        CommonPopupParams params = builder.build();
        new CommonPopupFactoryImpl.CommonPopup(commonPopupFactory, params).show();
    }
}
