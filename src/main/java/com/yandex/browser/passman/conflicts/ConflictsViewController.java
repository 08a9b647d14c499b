/*
 * Holds the references a conflicts settings screen works with: the activity, a view model and a
 * delete-key controller, plus a listener and a close listener that both receive this controller.
 * The constructor only stores them and calls nothing on them.
 */
package com.yandex.browser.passman.conflicts;

import com.yandex.browser.passman.settings.PreferenceClickDispatcher;
import com.yandex.browser.preferences.activities.PassmanConflictsSettingsActivity;

import java.util.ArrayList;

public final class ConflictsViewController {
    public final PassmanConflictsSettingsActivity mActivity;
    public final ConflictsViewModel mConflictsViewModel;
    public final DeleteKeyConflictController mDeleteKeyConflictController;
    /**
     * This runs as a field initializer before the constructor body, so the listener receives this
     * while the final fields are still null.
     */
    public final ConflictsViewController$ConflictsListener mConflictsListener =
        new ConflictsViewController$ConflictsListener(this);
    /**
     * Raw, untyped list that starts empty, so element types are not checked at compile time.
     */
    public final ArrayList mConflictViews = new ArrayList();
    public final PreferenceClickDispatcher mOnCloseListener;

    public ConflictsViewController(PassmanConflictsSettingsActivity activity,
                                   ConflictsViewModel extBundleModel,
                                   DeleteKeyConflictController deleteKeyConflictController) {
        mActivity = activity;
        mConflictsViewModel = extBundleModel;
        mDeleteKeyConflictController = deleteKeyConflictController;
        // This is built last, after the other fields are assigned, and receives this controller
        // and the int 3.
        mOnCloseListener = new PreferenceClickDispatcher(this, 3);
    }
}
