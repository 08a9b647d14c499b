/*
 * Maps a numeric promo type to its tutorial name and logs a spaces event to the main reporter. The
 * type name and the caller's action are nested under a tutorial key.
 */
package com.yandex.browser.lib.tabui.group.allgroups;

import com.yandex.report.ReportManager;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class TabGroupsSyncReporter {
    public static void reportPromoAction(int type, String action) {
        String promo = null;
        // Promo type codes start at 1.
        switch (type) {
            case 1:
                promo = "bottom_sheet_enable";
                break;
            case 2:
                promo = "tab_manager";
                break;
            case 3:
                promo = "common_mobile_menu";
                break;
            case 4:
                promo = "common_enable_all";
                break;
            case 5:
                promo = "common_enable_groups";
                break;
            default:
                throw null;
        }
        // For example, type 2 with action "close" logs spaces with {tutorial: {type: tab_manager,
        // action: close}}.
        ReportManager.getReporter("main").logEvent("spaces", MapsKt.mapOf(new Pair<>("tutorial", MapsKt.mapOf(new Pair<>("type", promo), new Pair<>("action", action)))));
    }
}
