/*
 * Logs a "passman sync conflict arise" event to the main reporter whenever the key-conflict state
 * changes and the startup manager's conflicts controller reports conflicts, with the conflict
 * count attached.
 */
package com.yandex.browser.report;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.browser.lib.passman.KeyConflictsObserver;
import com.yandex.browser.passman.KeyConflictsController;
import com.yandex.report.ReportManager;

import java.util.HashMap;

public final class KeyConflictsReportObserver implements KeyConflictsObserver {
    public final PassmanStartupReportManager manager;

    public KeyConflictsReportObserver(PassmanStartupReportManager startupManager) {
        this.manager = startupManager;
    }

    @Override
    public final void onHasKeyConflictChanged(boolean hasKeyConflict) {
        KeyConflictsController keyConflictsController = manager.mKeyConflictsController;
        // The hasKeyConflict argument is not read; the controller is asked directly, so a change
        // notification sends the event whenever conflicts still exist.
        if (keyConflictsController.hasKeyConflicts()) {
            KeyConflictsController.KeyConflict[] keyConflictArr = keyConflictsController.mKeyConflicts;
            HashMap m = CachePolicy$EnumUnboxingLocalUtility.m("type", "loud");
            // The count is the array length as text, e.g. three conflicts gives "3".
            m.put("conflict_cnt", String.valueOf(keyConflictArr.length));
            ReportManager.getReporter("main").logEvent("passman sync conflict arise ", m);
        }
    }
}
