/*
 * Supplies the tab manager's sync promo. shouldShowPromo gates it on a feature parameter, a stored
 * "closed" flag and the cloudy state, and getPromoResources picks text for that same state. The
 * close handler persists the closed flag, which later shouldShowPromo calls read. The positive
 * handler acts through the TabGroupPromoController held in tabSyncPromoHandler. It opens a bottom
 * sheet, enables tab sync, or shows the turn-on-sync popup, depending on the state.
 */
package com.yandex.browser.lib.tabui.group;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.lib.tabui.group.allgroups.TabGroupsSyncReporter;
import com.yandex.browser.lib.tabui.group.cloudy.CloudyStateProviderImpl;
import com.yandex.browser.lib.tabui.group.tooltip.TabGroupPreferences;
import com.yandex.browser.morda.MordaAlicePromoLauncher$$ExternalSyntheticLambda0;
import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.sync.SyncManager;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.browser.sync.UserSelectableType;
import com.yandex.onboarding.PopupIdentity$Gdpr;
import com.yandex.onboarding.TriggerRestrictions;
import com.yandex.onboarding.view.CommonPopupParams;
import com.yandex.onboarding.view.CommonPopupParams$Builder;
import com.yandex.yazeka.R;

import java.util.Set;

import kotlin.Pair;

import yads.bl0$$ExternalSyntheticLambda0;

public final class TabManagerSyncPromo implements TabManagerPromo {
    public final CloudyStateProviderImpl cloudyStateProvider;
    public final TabGroupPreferences tabGroupPreferences;
    public final TabSyncNewTabInfo tabSyncPromoHandler;

    public TabManagerSyncPromo(TabGroupPreferences tabGroupPreferences, TabSyncNewTabInfo tabSyncPromoHandler, CloudyStateProviderImpl cloudyStateProviderImpl) {
        this.tabGroupPreferences = tabGroupPreferences;
        this.tabSyncPromoHandler = tabSyncPromoHandler;
        this.cloudyStateProvider = cloudyStateProviderImpl;
    }

    @Override
    public Pair getPromoResources() {
        int n = this.cloudyStateProvider.getCloudyState().ordinal();
        switch (n) {
            case 1: {
                return new Pair<>(R.string.bro_tab_sync_promo_text_global_sync_disabled, R.string.bro_tab_sync_promo_button_global_sync_disabled);
            }
            case 2:
            case 4: {
                return new Pair<>(R.string.bro_tab_sync_promo_text_group_sync_enabled_no_any_cloudy_group, R.string.bro_tab_sync_promo_button_group_sync_enabled_no_any_cloudy_group);
            }
            case 0:
            case 3:
            case 5: {
                // The toString result is discarded, and the method returns null whether or not
                // this runs.
                if (!DBUtilApp.assertsAreIgnored()) {
                    this.cloudyStateProvider.getCloudyState().toString();
                }
                return null;
            }
            default: {
                // Ordinals outside 0 to 5 call m() and then return null, just like the known
                // states that have no promo.
                bl0$$ExternalSyntheticLambda0.m();
                return null;
            }
        }
    }

    @Override
    public void handleCloseBtnClick(TabManagerPromoBaseControllerExternalSyntheticLambda2 promoCloseBtnClickListener) {
        TabGroupsSyncReporter.reportPromoAction(2, "close");
        TabGroupPreferences tabGroupPreferences = this.tabGroupPreferences;
        tabGroupPreferences.getClass();
        CommonPreferences.setBoolean("tab_group_tm_promo_closed", true);
        promoCloseBtnClickListener.invoke();
    }

    @Override
    public void handlePositiveBtnClick(TabManagerPromoBaseControllerExternalSyntheticLambda2 promoPositiveBtnClickListener) {
        TabGroupsSyncReporter.reportPromoAction(2, "click");
        // The handler's syncId field must hold a TabGroupPromoController; any other object makes
        // this cast throw ClassCastException.
        TabGroupPromoController tabGroupPromoController = (TabGroupPromoController) this.tabSyncPromoHandler.syncId;
        CloudyStateProviderImpl cloudyStateProviderImpl = tabGroupPromoController.cloudyStateProvider;
        TabGroupBottomSheetController tabGroupBottomSheetController = tabGroupPromoController.tabGroupBottomSheetController;
        // The state is read from the promo controller's provider, not from this class's own
        // cloudyStateProvider field.
        int n = cloudyStateProviderImpl.getCloudyState().ordinal();
        switch (n) {
            case 0:
            case 3:
            case 5: {
                if (DBUtilApp.assertsAreIgnored()) break;
                cloudyStateProviderImpl.getCloudyState().toString();
                break;
            }
            case 4: {
                // State 4 opens bottom sheet 4 directly, the same as
                // TabGroupPromoController.showPromo does for that state.
                tabGroupBottomSheetController.show(4);
                break;
            }
            case 2: {
                SyncManagerImpl syncManagerImpl = (SyncManagerImpl) (SyncManager) tabGroupPromoController.syncManager.get();
                // Adds TABS_AND_GROUPS to the selected set and writes the set back; if the type is
                // already present, the same set is written back unchanged. The bottom sheet opens
                // afterwards.
                Set selectedDataTypes = syncManagerImpl.getSelectedDataTypes();
                selectedDataTypes.add(UserSelectableType.TABS_AND_GROUPS);
                syncManagerImpl.setSelectedDataTypes(selectedDataTypes);
                tabGroupBottomSheetController.show(4);
                break;
            }
            case 1: {
                TabGroupTurnOnSyncPromoController controller = (TabGroupTurnOnSyncPromoController) tabGroupPromoController.newAllSyncPromoController.get();
                controller.getClass();
                Lazy popupFactory = controller.popupFactory;
                CommonPopupFactoryImpl commonPopupFactory = (CommonPopupFactoryImpl) popupFactory.get();
                // The popup is built here with the controller's lazy factory, using the MAKE_LOCAL
                // identity rather than the TabGroupPromoController popups.
                CommonPopupParams$Builder builder = ((CommonPopupFactoryImpl) popupFactory.get()).createParamsBuilder(PopupIdentity$Gdpr.MAKE_LOCAL);
                Config.isBrowser();
                builder.negativeText(R.string.tab_group_turn_on_sync_negative);
                builder.verticalButtons = true;
                builder.textCenterGravity = true;
                builder.crossIcon = true;
                builder.title(R.string.tab_group_turn_on_sync_title);
                builder.description = R.string.tab_group_turn_on_sync_text;
                builder.positiveText(R.string.tab_group_turn_on_sync_positive);
                builder.image = R.drawable.tab_group_turn_on_sync;
                builder.restrictions = new TriggerRestrictions("none");
                // Only a positive action is set, bound to the controller with selector 7; no
                // onClosed callback is attached.
                builder.positiveAction = new MordaAlicePromoLauncher$$ExternalSyntheticLambda0(controller, 7);
                CommonPopupParams params = builder.build();
                commonPopupFactory.getClass();
                new CommonPopupFactoryImpl.CommonPopup(commonPopupFactory, params).show();
                break;
            }
            default: {
                bl0$$ExternalSyntheticLambda0.m();
                break;
            }
        }
    }

    @Override
    public void reportPromoOpened() {
        // Uses the same action code 2 as the close and positive-click reports, so the three events
        // differ only by their label.
        TabGroupsSyncReporter.reportPromoAction(2, "show");
    }

    @Override
    public boolean shouldShowPromo() {
        // The checks run in order: the feature parameter (default false), then the stored closed
        // flag, then the state. For example, parameter true, flag unset and ordinal 2 return true,
        // while the same case with the flag set returns false.
        TabletFeature feature = Features.TAB_GROUPS_SYNC;
        feature.getClass();
        if (!ConfigCore.getParam_gJ3kvFI(feature, "tab_manager_promo_enabled", false)) {
            return false;
        }
        TabGroupPreferences tabGroupPreferences = this.tabGroupPreferences;
        tabGroupPreferences.getClass();
        if (CommonPreferences.getBoolean("tab_group_tm_promo_closed", false)) {
            return false;
        }
        // The state provider is taken from the handler's state field and cast, not from this
        // class's cloudyStateProvider field.
        int n = ((CloudyStateProviderImpl) this.tabSyncPromoHandler.state).getCloudyState().ordinal();
        switch (n) {
            case 1:
            case 2:
            case 4: {
                return true;
            }
            case 0:
            case 3:
            case 5: {
                return false;
            }
            default: {
                bl0$$ExternalSyntheticLambda0.m();
                return false;
            }
        }
    }
}
