/*
 * One Function0 that carries both callbacks of the tab-group sync promo, chosen by classId: 0
 * accepts and any other value dismisses. Accepting reports a click when a reporter is present and
 * adds TABS_AND_GROUPS to the sync manager's selected data types. It then sets
 * positiveActionClicked. Dismissal reports "close" only if no click came first, reads the
 * feedback-tooltip config parameter only after a click, and always clears the flag.
 */
package com.yandex.browser.tabs.group;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tabui.group.allgroups.TabGroupsSyncReporter;
import com.yandex.browser.sync.SyncManager;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.browser.sync.UserSelectableType;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class TabGroupSyncPromoControllerImpl$$ExternalSyntheticLambda0 implements Function0 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ TabGroupSyncPromoControllerImpl promoController;

    public /* synthetic */ TabGroupSyncPromoControllerImpl$$ExternalSyntheticLambda0(TabGroupSyncPromoControllerImpl tabGroupSyncPromoControllerImpl, int classId) {
        this.classId = classId;
        this.promoController = tabGroupSyncPromoControllerImpl;
    }

    public final Object invoke() {
        switch (this.classId) {
            case 0:
                TabGroupSyncPromoControllerImpl tabGroupSyncPromoControllerImpl = this.promoController;
                if (((TabGroupsSyncReporter) tabGroupSyncPromoControllerImpl.tabGroupsSyncReporter.value) != null) {
                    TabGroupsSyncReporter.reportPromoAction(5, "click");
                }
                // syncManager is a provider, and get() yields the manager. It is cast to the
                // implementation class to reach the data-type getter and setter.
                SyncManagerImpl syncManagerImpl = (SyncManagerImpl) ((SyncManager) tabGroupSyncPromoControllerImpl.syncManager.get());
                // Read-modify-write: the current selection is fetched, the tabs type is added and
                // the whole set is written back, so the other selected types stay selected. If the
                // type is already present, adding it leaves the set as it was.
                Set selectedDataTypes = syncManagerImpl.getSelectedDataTypes();
                selectedDataTypes.add(UserSelectableType.TABS_AND_GROUPS);
                syncManagerImpl.setSelectedDataTypes(selectedDataTypes);
                // Tells the following dismissal that the user accepted, which suppresses the
                // "close" report.
                tabGroupSyncPromoControllerImpl.positiveActionClicked = true;
                return Unit.INSTANCE;
            default:
                TabGroupSyncPromoControllerImpl dismissedController = this.promoController;
                // Analytics id 5 marks this promo's events; the all-groups promo reports under 4.
                if (!dismissedController.positiveActionClicked && (TabGroupsSyncReporter) dismissedController.tabGroupsSyncReporter.value != null) {
                    TabGroupsSyncReporter.reportPromoAction(5, "close");
                }
                // Only the accept-then-dismiss sequence reaches this config lookup.
                if (dismissedController.positiveActionClicked) {
                    ConfigCore.getParam_gJ3kvFI(Features.TAB_GROUPS, "should_show_feedback_tooltip", false);
                }
                // Reset on every dismissal so the next showing starts as not accepted.
                dismissedController.positiveActionClicked = false;
                return Unit.INSTANCE;
        }
    }
}
