package com.yandex.browser.tabgroups.bookmarks;

import android.view.View;

/**
 * The save and cancel buttons' click listener. Moved, body unchanged, out of
 * androidx.preference.PreferenceApp$1 (kind 23).
 */
public final class AddEditBookmarkActivity$ButtonsClickListener implements View.OnClickListener {
    public final AddEditBookmarkActivity activity;

    public AddEditBookmarkActivity$ButtonsClickListener(AddEditBookmarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddEditBookmarkActivity addEditBookmarkActivity = this.activity;
        // The error is hidden on every click, before either action.
        addEditBookmarkActivity.mHideErrorRunnable.run();
        // Cancel and save are checked separately, so a view that matched both would run
        // both.
        if (addEditBookmarkActivity.mCancelButton == view) {
            addEditBookmarkActivity.onCancel();
        }
        if (addEditBookmarkActivity.mSaveButton == view) {
            addEditBookmarkActivity.onSave();
            return;
        }
        return;
    }
}
