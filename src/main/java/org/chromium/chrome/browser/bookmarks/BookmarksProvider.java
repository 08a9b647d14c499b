/*
 * Wraps a native bookmark model behind a long handle obtained once in the constructor. Every Java
 * method forwards to a native method with that handle as its first argument. The static helpers
 * let trees of BookmarkNode objects be assembled from raw values. Root and managed-folder nodes
 * are fetched once and cached, so later calls return the same objects even if the model changes.
 * Only getBookmarkNode checks the handle for zero before calling native code.
 */
package org.chromium.chrome.browser.bookmarks;

import android.text.TextUtils;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import java.util.List;

import org.chromium.components.wifi.TaskRunner$DestroyRunnable;
import org.chromium.content.common.CleanupReference;

import ru.yandex.mt.file_repository.FileRepositoryImpl$$ExternalSyntheticLambda0;

public class BookmarksProvider {
    /**
     * Lazily filled by getManagedFolder; null until the first non-null native result.
     */
    public BookmarkNode mManagedFolder;
    public long mNativeObject;
    public BookmarkNode mRoot;
    /**
     * Holds a runnable carrying the native handle, tied to this object's lifetime through
     * CleanupReference.
     */
    public final CleanupReference mCleanupReference;

    public BookmarksProvider() {
        long identity = nativeInit();
        this.mNativeObject = identity;
        this.mCleanupReference = new CleanupReference(this, new TaskRunner$DestroyRunnable(identity, 1));
    }

    /**
     * Appends without any duplicate or null check.
     */
    public static void addChildToList(List<BookmarkNode> list, BookmarkNode node) {
        list.add(node);
    }

    public static void addChildToNode(BookmarkNode parent, BookmarkNode child) {
        parent.mChildren.add(child);
    }

    public static BookmarkNode createNode(long id, int type, String name, String url, long parentId) {
        // The raw type index selects an element of an array returned by a helper. An index outside
        // that array throws ArrayIndexOutOfBoundsException before any node is built.
        return new BookmarkNode(id, ZoomStateImpl$$ExternalSyntheticOutline0.values(6)[type], name, url, parentId);
    }

    private native long nativeAddBookmark(long nativeObject, String url, String name, boolean isFolder, long parentId);

    public static native void nativeDestroy(long nativeObject);

    private native BookmarkNode nativeGetBookmarkNode(long nativeObject, long nodeId, boolean recursive);

    private native BookmarkNode nativeGetManagedFolder(long nativeObject);

    private native BookmarkNode nativeGetRoot(long nativeObject);

    private native int nativeGetTotalChildCount(long nativeObject, long folderId);

    private native long nativeInit();

    private native boolean nativeIsBookmarkedInRootFolder(long nativeObject, String url, int type);

    private native boolean nativeIsLoaded(long nativeObject);

    private native void nativeMoveNode(long nativeObject, long nodeId, long parentId, int index);

    private native void nativeRemoveNodeById(long nativeObject, long nodeId);

    private native void nativeUpdateNode(long nativeObject, long id, String name, String url);

    /**
     * The Java argument order (parent, name, url) differs from the native order (url, name, folder
     * flag, parent). The folder flag is always false here, so this path only creates plain
     * bookmarks.
     */
    public final long addBookmark(long parentFolderId, String name, String url) {
        return nativeAddBookmark(this.mNativeObject, url, name, false, parentFolderId);
    }

    public final BookmarkNode getBookmarkNode(long nodeId, boolean recursive) {
        long nativeObject = this.mNativeObject;
        // A zero handle means there is no native object. The native call is skipped, a message is
        // passed to a helper, and null is returned.
        if (nativeObject != 0) {
            return nativeGetBookmarkNode(nativeObject, nodeId, recursive);
        }
        FileRepositoryImpl$$ExternalSyntheticLambda0.m$1("ABRO-23545: object already destroyed");
        return null;
    }

    public final BookmarkNode getManagedFolder() {
        // A null native result is not cached, so the next call asks native code again.
        if (this.mManagedFolder == null) {
            this.mManagedFolder = nativeGetManagedFolder(this.mNativeObject);
        }
        return this.mManagedFolder;
    }

    public final BookmarkNode getRoot() {
        if (this.mRoot == null) {
            this.mRoot = nativeGetRoot(this.mNativeObject);
        }
        return this.mRoot;
    }

    public final int getTotalChildCount(long folderId) {
        return nativeGetTotalChildCount(this.mNativeObject, folderId);
    }

    public final boolean isBookmarkedInRootFolder(String url) {
        // A null or empty URL short-circuits to false without reaching native code.
        return !TextUtils.isEmpty(url) && nativeIsBookmarkedInRootFolder(this.mNativeObject, url, ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(5));
    }

    public final boolean isBookmarksLoaded() {
        return nativeIsLoaded(this.mNativeObject);
    }

    /**
     * The index comes first here but last in the native call, so callers must not reorder by
     * position.
     */
    public final void moveNode(int targetIndex, long nodeId, long parentId) {
        nativeMoveNode(this.mNativeObject, nodeId, parentId, targetIndex);
    }

    /**
     * Empty hook; subclasses can override it to react once loading finishes.
     */
    public void onBookmarksLoaded() {
    }

    public final void removeNode(long nodeId) {
        nativeRemoveNodeById(this.mNativeObject, nodeId);
    }

    public final void updateBookmark(long id, String name, String url) {
        nativeUpdateNode(this.mNativeObject, id, name, url);
    }
}
