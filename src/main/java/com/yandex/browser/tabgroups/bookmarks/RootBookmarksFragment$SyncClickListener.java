package com.yandex.browser.tabgroups.bookmarks;

import android.view.View;

/**
 * The root bookmarks screen's sync button. Moved, body unchanged, out of
 * androidx.preference.PreferenceApp$1 (kind 25).
 */
public final class RootBookmarksFragment$SyncClickListener implements View.OnClickListener {
    public final RootBookmarksFragment fragment;

    public RootBookmarksFragment$SyncClickListener(RootBookmarksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.mSyncActivityLauncher.requestSync("from bookmarks");
    }
}
