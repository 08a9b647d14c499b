/*
 * Adds or edits a bookmark for the current page when the menu item is clicked. onClick takes the
 * active title's URL, IDN-decodes it and then percent-decodes it, and searches the bookmark tree
 * from its root. If a match is found, it starts the edit-bookmark screen for that node with
 * startActivityForResult. If not, it adds a bookmark with the title's text and URL to the folder
 * from getFolder(5) and shows a short toast. The data controller comes from the lazy provider at
 * click time, not at construction.
 */
package com.yandex.browser.menu.items.bookmark;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.evraro.cookies.PropertyKt;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabgroups.bookmarks.BookmarksDataController;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.TitleHolder;
import com.yandex.browser.ui.Toaster;
import com.yandex.yazeka.R;

import org.chromium.chrome.browser.bookmarks.BookmarkNode;

public final class BookmarkMenuClickHandler {
    /**
     * Used both to build the edit intent and to start it, so the result is delivered back to this
     * activity.
     */
    public final Activity mActivity;
    /**
     * Lazy provider of the BookmarksDataController; get() is called again at each step of onClick.
     */
    public final Lazy mDataController;
    public final TitleHolder mTitleHolder;
    public final Toaster mToaster;

    public BookmarkMenuClickHandler(YandexBrowserMainActivity yandexBrowserMainActivity, Lazy provider, TitleHolder titleHolder, Toaster toaster) {
        this.mActivity = yandexBrowserMainActivity;
        this.mDataController = provider;
        this.mTitleHolder = titleHolder;
        this.mToaster = toaster;
    }

    public final void onClick() {
        Intent editBookmarkIntent;
        Lazy provider = this.mDataController;
        BookmarksDataController bookmarksDataController = (BookmarksDataController) provider.get();
        TitleHolder titleHolder = this.mTitleHolder;
        ITitle activeTitle = titleHolder.mActiveTitle;
        // A null active title or a null URL leaves bookmarkForUrl null, so the existing-bookmark
        // branch is skipped.
        String activeUrl = activeTitle != null ? activeTitle.getUrl() : null;
        // The URL is IDN- and percent-decoded before it is looked up under the bookmarks root
        final BookmarkNode bookmarkForUrl = activeUrl == null ? null : bookmarksDataController.getBookmarkForFolder(bookmarksDataController.mBookmarksProvider.getRoot(), Uri.decode(PropertyKt.decodeIDN(activeUrl)));
        if (bookmarkForUrl != null) {
            // The title's URL is read and looked up a second time; if either result is now null,
            // the method returns without opening anything.
            BookmarksDataController bookmarksDataController2 = (BookmarksDataController) provider.get();
            ITitle iTitle = titleHolder.mActiveTitle;
            final String url = iTitle != null ? iTitle.getUrl() : null;
            if (url != null) {
                BookmarkNode existingBookmark = bookmarksDataController2.getBookmarkForFolder(bookmarksDataController2.mBookmarksProvider.getRoot(), Uri.decode(PropertyKt.decodeIDN(url)));
                Activity activity = this.mActivity;
                if (existingBookmark != null) {
                    editBookmarkIntent = BookmarksDataController.getEditBookmarkIntent(activity, existingBookmark.mId, existingBookmark.mName, url);
                    // The "show_delete" flag is set only on this path, where the page already has
                    // a bookmark.
                    editBookmarkIntent.putExtra("show_delete", true);
                } else {
                    editBookmarkIntent = null;
                }
                if (editBookmarkIntent != null) {
                    // Request code 4 lets the activity's result handling tell this launch apart
                    // from others.
                    activity.startActivityForResult(editBookmarkIntent, 4);
                    return;
                }
                return;
            }
            return;
        }
        BookmarksDataController bookmarksDataController3 = (BookmarksDataController) provider.get();
        String text = titleHolder.mActiveTitle.getText();
        ITitle iTitle2 = titleHolder.mActiveTitle;
        final String url2 = iTitle2 != null ? iTitle2.getUrl() : null;
        // The bookmark is added only when the URL is non-null, but the toast below is shown in
        // either case.
        if (url2 != null) {
            bookmarksDataController3.addBookmark(bookmarksDataController3.getFolder(5).mId, text, url2);
        }
        this.mToaster.showShortToast(R.string.bro_menu_bookmark_added_toast);
    }
}
