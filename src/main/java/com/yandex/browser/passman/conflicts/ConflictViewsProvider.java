/*
 * Pairs the conflicts settings activity, kept as a plain Activity, with the shared
 * ConflictsViewModel; the constructor only stores them.
 */
package com.yandex.browser.passman.conflicts;

import android.app.Activity;

import com.yandex.browser.preferences.activities.PassmanConflictsSettingsActivity;

public final class ConflictViewsProvider {
    public final Activity mActivity;
    public final ConflictsViewModel mConflictsViewModel;

    public ConflictViewsProvider(PassmanConflictsSettingsActivity activity,
                                 ConflictsViewModel extBundleModel) {
        mActivity = activity;
        mConflictsViewModel = extBundleModel;
    }
}
