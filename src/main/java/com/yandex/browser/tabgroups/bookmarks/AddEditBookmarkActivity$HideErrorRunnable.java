package com.yandex.browser.tabgroups.bookmarks;

/**
 * Hides the URL field's error, posted 5000 ms after a duplicate-URL error and run on each button
 * click. Moved, body unchanged, out of com.yandex.browser.popup.ResetTaskRunnable (kind 27).
 */
public final class AddEditBookmarkActivity$HideErrorRunnable implements Runnable {
    public final AddEditBookmarkActivity target;

    public AddEditBookmarkActivity$HideErrorRunnable(AddEditBookmarkActivity target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.mEditUrl.setError(null);
    }
}
