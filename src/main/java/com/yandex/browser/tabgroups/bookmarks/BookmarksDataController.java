/*
 * Wraps a DataControllerBookmarksProvider for the tab-group bookmarks screens. Every add or edit
 * passes the URL through PropertyKt.decodeIDN and then Uri.decode before storing it, then calls
 * notifyListeners and logs an event to the "main" reporter. Lookups walk the node tree by fetching
 * each folder again from the provider and scanning its mChildren. The constructor registers the
 * controller with the activity callback dispatcher, so onActivityDestroy later releases the
 * provider's native object and leaves its mNativeObject at zero.
 */
package com.yandex.browser.tabgroups.bookmarks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.evraro.cookies.PropertyKt;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld;
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceOld;
import com.yandex.browser.tabgroups.base.AbstractTabletTabGroupDataController;
import com.yandex.favorites.report.BookmarksReporter;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import java.util.Iterator;

import org.chromium.chrome.browser.bookmarks.BookmarkNode;
import org.chromium.chrome.browser.bookmarks.BookmarksProvider;

public final class BookmarksDataController extends AbstractTabletTabGroupDataController implements ActivityDestroy,
    ActivityCreateWithNative {

    public final BookmarksReporter mReporter;
    public final DataControllerBookmarksProvider mBookmarksProvider;
    /**
     * Set to Optional.Empty in the constructor and never reassigned, since the field is final.
     */
    public final Optional mCorporatePoliciesApiFacade;

    public BookmarksDataController(DashboardServiceOld dashboardService,
                                   DashboardInfoUpdateProviderOld infoUpdateProvider,
                                   BookmarksReporter bookmarksReporter,
                                   ActivityCallbackDispatcher activityCallbackDispatcher) {
        super(dashboardService, infoUpdateProvider);
        this.mCorporatePoliciesApiFacade = Optional.Empty;
        this.mReporter = bookmarksReporter;
        this.mBookmarksProvider = new DataControllerBookmarksProvider(this);
        // If the provider already reports loaded bookmarks, the load handling runs here at once:
        // listeners are notified and the folder size is reported.
        if (this.mBookmarksProvider.isBookmarksLoaded()) {
            handleBookmarksLoaded();
        }
        // This registration is what makes onActivityDestroy run for this controller.
        activityCallbackDispatcher.addListener(this);
    }

    /**
     * Builds the intent for AddEditBookmarkActivity with the extras title, url, id and mode 1; the
     * caller starts it.
     */
    public static Intent getEditBookmarkIntent(Context context, long id, String name, String url) {
        Intent intent = new Intent(context, AddEditBookmarkActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("url", url);
        intent.putExtra("mode", 1);
        intent.putExtra("id", id);
        return intent;
    }

    public final long addBookmark(long parentId, String name, String url) {
        // Stored URLs are kept in decoded form, so getBookmarkForFolder and
        // isBookmarkedInHomeFolder, which decode the same way, can compare them with plain equals.
        String decodedUrl = Uri.decode(PropertyKt.decodeIDN(url));
        long addBookmark = this.mBookmarksProvider.addBookmark(parentId, name, decodedUrl);
        // Listeners are notified only after the provider call has returned.
        notifyListeners();
        this.mReporter.getClass();
        ReportManager.getReporter("main").logEvent("bookmark added");
        return addBookmark;
    }

    /**
     * Depth-first search below bookmarkNode for the first child of type 1 whose decoded URL equals
     * url; children of any other type are searched recursively as folders. The url argument is
     * compared as given, so callers must pass it already decoded. Returns null when nothing
     * matches.
     */
    public final BookmarkNode getBookmarkForFolder(BookmarkNode bookmarkNode, String url) {
        long id = bookmarkNode.mId;
        BookmarkNode folderNode = this.mBookmarksProvider.getBookmarkNode(id, true);
        Iterator it = folderNode.mChildren.iterator();
        while (it.hasNext()) {
            BookmarkNode child = (BookmarkNode) it.next();
            if (child.mType == 1 && Uri.decode(PropertyKt.decodeIDN(child.mUrl)).equals(url)) {
                return child;
            }
            if (child.mType != 1 && (child = getBookmarkForFolder(child, url)) != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Scans only the direct children of the root and returns the first whose mType equals type, or
     * null; deeper folders are not searched.
     */
    public final BookmarkNode getFolder(int type) {
        BookmarksProvider bookmarksProvider = this.mBookmarksProvider;
        BookmarkNode bookmarkNode = this.mBookmarksProvider.getBookmarkNode(bookmarksProvider.getRoot().mId, true);
        Iterator it = bookmarkNode.mChildren.iterator();
        while (it.hasNext()) {
            BookmarkNode child = (BookmarkNode) it.next();
            if (child.mType == type) {
                return child;
            }
        }
        return null;
    }

    /**
     * Notifies listeners, then reports the child count of the type 5 folder that getFolder finds,
     * both as a raw value and as a range bucket.
     */
    public final void handleBookmarksLoaded() {
        notifyListeners();
        BookmarkNode folder = getFolder(5);
        if (folder != null) {
            long id = folder.mId;
            BookmarkNode bookmarkNode = this.mBookmarksProvider.getBookmarkNode(id, true);
            if (bookmarkNode != null) {
                int size = bookmarkNode.mChildren.size();
                this.mReporter.getClass();
                AbstractReporter reporter = ReportManager.getReporter("main");
                reporter.logEvent("bookmarks", "bookmarks", String.valueOf(size));
                // The buckets are 0, 1-4, 5-15 and 16 or more. Size 3 is neither 0 nor at least 5,
                // so it falls through to "bookmarks range 1-4". Size 16 passes the >= 5 test but
                // fails <= 15, so it logs "bookmarks range 16..".
                if (size == 0) {
                    reporter.logEvent("bookmarks range 0");
                    return;
                }
                if (size >= 5) {
                    if (size <= 15) {
                        reporter.logEvent("bookmarks range 5-15");
                        return;
                    } else {
                        reporter.logEvent("bookmarks range 16..");
                        return;
                    }
                }
                reporter.logEvent("bookmarks range 1-4");
            }
        }
    }

    /**
     * A null URL returns false. Any other URL is decoded the same way as stored URLs before the
     * provider's isBookmarkedInRootFolder is asked.
     */
    public final boolean isBookmarkedInHomeFolder(String url) {
        if (url != null) {
            String decode = Uri.decode(PropertyKt.decodeIDN(url));
            if (this.mBookmarksProvider.isBookmarkedInRootFolder(decode)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
    }

    @Override
    public final void onActivityDestroy() {
        BookmarksProvider bookmarksProvider = this.mBookmarksProvider;
        // Zero marks a native object that was already released, so a repeated destroy does
        // nothing.
        if (!(bookmarksProvider.mNativeObject == 0)) {
            bookmarksProvider.mCleanupReference.handleOnUiThread(2);
            bookmarksProvider.mNativeObject = 0L;
        }
    }

    public final void updateBookmark(long id, String name, String url) {
        // The node is read before updateBookmark runs, so its old name and URL can be compared
        // with the new values for the report.
        BookmarkNode node = this.mBookmarksProvider.getBookmarkNode(id, false);
        String decodedUrl = Uri.decode(PropertyKt.decodeIDN(url));
        this.mBookmarksProvider.updateBookmark(id, name, decodedUrl);
        notifyListeners();
        boolean titleChanged = !name.equals(node.mName);
        boolean urlChanged = !decodedUrl.equals(node.mUrl);
        this.mReporter.getClass();
        // A new name with an unchanged decoded URL yields "title". If both are equal, the result
        // is "none".
        String editAction = titleChanged && urlChanged ? "title and url"
                : titleChanged ? "title" : urlChanged ? "url" : "none";
        ReportManager.getReporter("main").logEvent("bookmark edited", "edit action", editAction);
    }
}
