/*
 * Immutable bookmark record: id, type, name, URL and parent id, with a mutable child list that can
 * grow into a tree.
 */
package org.chromium.chrome.browser.bookmarks;

import java.util.ArrayList;

public final class BookmarkNode {
    /**
     * Final only as a reference; callers append children directly, and nothing checks that a
     * child's mParentId matches mId.
     */
    public final ArrayList<BookmarkNode> mChildren = new ArrayList<>();
    public final long mId;
    public final String mName;
    public final long mParentId;
    public final int mType;
    public final String mUrl;

    public BookmarkNode(long id, int type, String name, String url, long parentId) {
        this.mId = id;
        this.mName = name;
        this.mUrl = url;
        this.mType = type;
        this.mParentId = parentId;
    }
}
