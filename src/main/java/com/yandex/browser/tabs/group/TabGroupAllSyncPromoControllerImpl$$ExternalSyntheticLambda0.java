/*
 * One Function0 that carries both callbacks of the all-groups sync promo, chosen by classId: 0 is
 * the positive-button path and any other value is the dismissal path. The two paths share the
 * controller's positiveActionClicked flag. A click sets it, so the dismissal that follows skips
 * the "close" report, and the dismissal then clears it for the next showing. Reporting only
 * happens when the optional reporter is present.
 */
package com.yandex.browser.tabs.group;

import com.yandex.browser.lib.tabui.group.allgroups.TabGroupsSyncReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class TabGroupAllSyncPromoControllerImpl$$ExternalSyntheticLambda0 implements Function0 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ TabGroupAllSyncPromoControllerImpl promoController;

    public /* synthetic */ TabGroupAllSyncPromoControllerImpl$$ExternalSyntheticLambda0(TabGroupAllSyncPromoControllerImpl tabGroupAllSyncPromoControllerImpl, int classId) {
        this.classId = classId;
        this.promoController = tabGroupAllSyncPromoControllerImpl;
    }

    public final Object invoke() {
        // Only 0 selects the click path; every other classId falls through to the dismissal path.
        switch (this.classId) {
            case 0:
                TabGroupAllSyncPromoControllerImpl tabGroupAllSyncPromoControllerImpl = this.promoController;
                // The reporter is optional, so a build without it still requests sync but sends no
                // analytics event.
                if (((TabGroupsSyncReporter) tabGroupAllSyncPromoControllerImpl.tabGroupsSyncReporter.value) != null) {
                    TabGroupsSyncReporter.reportPromoAction(4, "click");
                }
                tabGroupAllSyncPromoControllerImpl.syncActivityLauncher.requestSync("from sync promo");
                // Read by the dismissal path so that closing after a click is not also reported as
                // "close".
                tabGroupAllSyncPromoControllerImpl.positiveActionClicked = true;
                return Unit.INSTANCE;
            default:
                TabGroupAllSyncPromoControllerImpl dismissedController = this.promoController;
                // A dismissal with no preceding click is the only case reported as "close".
                if (!dismissedController.positiveActionClicked && (TabGroupsSyncReporter) dismissedController.tabGroupsSyncReporter.value != null) {
                    TabGroupsSyncReporter.reportPromoAction(4, "close");
                }
                // Cleared on every dismissal, so each new showing of the promo starts as not
                // clicked.
                dismissedController.positiveActionClicked = false;
                return Unit.INSTANCE;
        }
    }
}
