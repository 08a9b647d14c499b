/*
 * Handles the result of request code 4 by adding or updating a bookmark, or by logging a cancelled
 * edit. Results that the account uid factory reads as a login result are skipped. A cancelled
 * result (0) with mode 1 logs a "bookmark edited" / "canceled" event to the "main" reporter. An OK
 * result (-1) reads the title, url, mode and id extras and passes them to the lazily obtained
 * BookmarksDataController: updateBookmark for mode 1, addBookmark for mode 0.
 */
package com.yandex.browser.tabgroups.bookmarks;

import android.content.Intent;
import android.text.TextUtils;

import com.yandex.auth.browser.impl.account.InternalAccountUidFactory;
import com.yandex.browser.base.lifecycle.ActivityResult;
import com.yandex.yatagan.Lazy;
import com.yandex.report.ReportManager;

public final class BookmarkIntentDispatcher implements ActivityResult {
    /**
     * The controller is only resolved through get() when a non-login result for request 4 arrives.
     */
    public final Lazy mBookmarksDataController;
    public final InternalAccountUidFactory mAccountUidFactory;

    public BookmarkIntentDispatcher(Lazy bookmarksDataController, InternalAccountUidFactory accountUidFactory) {
        mBookmarksDataController = bookmarksDataController;
        mAccountUidFactory = accountUidFactory;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 4 && data != null) {
            // A non-null uid means the intent came back from a login flow rather than the bookmark
            // editor.
            if (mAccountUidFactory.getFromPassportLoginIntent(data) == null) {
                BookmarksDataController bookmarksDataController = (BookmarksDataController) mBookmarksDataController.get();
                bookmarksDataController.getClass();
                if (requestCode == 4) {
                    String title;
                    String url;
                    long id;
                    int isValid = 1;
                    if (resultCode == 0) {
                        if (data.getIntExtra("mode", 0) == 1) {
                            bookmarksDataController.mReporter.getClass();
                            ReportManager.getReporter("main").logEvent("bookmark edited", "edit action", "canceled");
                        }
                    }else if (resultCode == -1) {
                        title = data.getStringExtra("title");
                        url = data.getStringExtra("url");
                        int actionMode = data.getIntExtra("mode", 0);
                        // The id defaults to 0 when the extra is missing, and the check below
                        // rejects that.
                        id = data.getLongExtra("id", 0);
                        if (TextUtils.isEmpty(url)) {
                        }
                        if (TextUtils.isEmpty(url) || id < 1) {
                            isValid = 0;
                        }
                        if (isValid != 0) {
                            // Mode values other than 0 and 1 fall through with no action.
                            switch(actionMode){
                                case 1:
                                    bookmarksDataController.updateBookmark(id, title, url);
                                    break;
                                case 0:
                                    bookmarksDataController.addBookmark(id, title, url);
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }
}
