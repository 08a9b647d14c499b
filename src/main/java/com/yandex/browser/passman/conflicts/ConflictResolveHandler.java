/*
 * Closes the conflicts screen once no key conflicts remain. DeleteKeyConflictController's callback
 * calls onResolved when its result contains the conflict's key. onResolved then checks the shared
 * ConflictsViewModel, and only if its list is empty does it log a report event and ask the
 * activity to go back.
 */
package com.yandex.browser.passman.conflicts;

import com.yandex.browser.preferences.activities.PassmanBaseActivity;
import com.yandex.browser.preferences.activities.PassmanConflictsSettingsActivity;
import com.yandex.browser.report.PassmanConflictsReportManager;
import com.yandex.report.ReportManager;

public final class ConflictResolveHandler {
    /**
     * Typed as the base activity, but the constructor only accepts the conflicts settings
     * activity.
     */
    public final PassmanBaseActivity mActivityAction;
    public final ConflictsViewModel mConflictsViewModel;
    public final PassmanConflictsReportManager mConflictsReportManager;

    public ConflictResolveHandler(PassmanConflictsSettingsActivity activityAction,
                                  ConflictsViewModel extBundleModel, PassmanConflictsReportManager reportManager) {
        mActivityAction = activityAction;
        mConflictsViewModel = extBundleModel;
        mConflictsReportManager = reportManager;
    }

    public final void onResolved() {
        // Reads the model's current list, which ConflictsObserver overwrites on each conflict
        // change; while any conflict is left, this call does nothing.
        if (mConflictsViewModel.mKeyConflicts.length == 0) {
            ReportManager.getReporter("main").logEvent("passman sync conflict resolved");
            mActivityAction.goBackIfAllowed();
        }
    }
}
