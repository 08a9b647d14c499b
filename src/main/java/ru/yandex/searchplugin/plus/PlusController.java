/*
 * Maps a Plus status code to a log value and reports when the drawer menu item is shown, through
 * the logs provider. Status codes come from PlusInfo$Factory$1.getStatus, which yields 1, 2 or 3.
 */
package ru.yandex.searchplugin.plus;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import flex.command.Command;

import ru.yandex.searchplugin.log.deviceinfo.PlusSubscriptionInfoProviderImpl;

public final class PlusController {
    public final PlusApiImpl mPlusApi;
    public final PlusSubscriptionInfoProviderImpl mPlusInfoProvider;
    public boolean mLogMenuOnDataArrived = false;

    public PlusController(PlusApiImpl plusApiImpl, PlusSubscriptionInfoProviderImpl plusSubscriptionInfoProviderImpl) {
        this.mPlusApi = plusApiImpl;
        this.mPlusInfoProvider = plusSubscriptionInfoProviderImpl;
    }

    // Status: 1 = unavailable, 2 = available, 3 = plus.
    private static String getClickLogValue(int status) {
        if (status != 1) {
            if (status != 2) {
                if (status != 3) {
                    throw null;
                }
                return "plus";
            }
            return "available";
        }
        return "unavailable";
    }

    public static void logMenuItemShown(int status) {
        // The helper's result decides whether anything is logged: 0 logs nothing, 1 or 2 logs a
        // SHOW action, and any other result returns without logging.
        int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(status);
        if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2) {
                if (status != 1 && status != 2 && status != 3) {
                    throw null;
                }
                return;
            }
            String value = getClickLogValue(status);
            // For example, status 2 produces the event name "drawer.menu_plus_available" with
            // action SHOW on screen MORDA.
            Command.getLogsProvider().logUiAction("drawer.menu_plus_".concat(value), "SHOW", "MORDA");
        }
    }
}
