/*
 * Represents one history entry with its creation time, URL, title and search details, and gives it
 * value equality and a readable string form. All fields are final except the oldest-collapsed time
 * and the URL. Equality and hashing use the same seven fields, and toString picks a search form or
 * a page form from the search flag.
 */
package ru.yandex.chromium.kit;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.net.Uri;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

public final class HistoryNode {
    public final long mCreated;
    public final boolean mIsSearchUrl;
    public final String mKeyword;
    public final String mNormalizedSearchQuery;
    public long mOldestCollapsed;
    public final String mSearchEngine;
    public final String mSearchQuery;
    public final String mTitle;
    public Uri mUrl;

    public HistoryNode(long created, Uri url, String title, boolean isSearchUrl, String searchQuery, String normalizedSearchQuery, String searchEngine, String keyword) {
        this.mCreated = created;
        // Starts equal to the creation time. Unlike mCreated it is not final, so it can move away
        // from it after construction, and it then takes part in equality.
        this.mOldestCollapsed = created;
        this.mUrl = url;
        this.mTitle = title;
        this.mIsSearchUrl = isSearchUrl;
        this.mSearchQuery = searchQuery;
        this.mNormalizedSearchQuery = normalizedSearchQuery;
        this.mSearchEngine = searchEngine;
        this.mKeyword = keyword;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryNode)) {
            return false;
        }
        HistoryNode historyNode = (HistoryNode) obj;
        // The normalized query and the keyword are not compared, so nodes that differ only there
        // are equal. A null URL, title, query or engine in this node throws NullPointerException
        // here.
        if (this.mCreated != historyNode.mCreated || this.mOldestCollapsed != historyNode.mOldestCollapsed || !this.mUrl.equals(historyNode.mUrl) || !this.mTitle.equals(historyNode.mTitle) || this.mIsSearchUrl != historyNode.mIsSearchUrl || !this.mSearchQuery.equals(historyNode.mSearchQuery) || !this.mSearchEngine.equals(historyNode.mSearchEngine)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the same seven fields that equals compares, seeded with 629 and stepped by 37, to
        // match equality. The URL and the engine are dereferenced directly.
        return this.mSearchEngine.hashCode() + Key$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m((this.mUrl.hashCode() + TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(629, 37, this.mCreated), 37, this.mOldestCollapsed)) * 37, 37, this.mTitle), 37, this.mIsSearchUrl), 37, this.mSearchQuery);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HistoryNode{url='");
        sb.append(this.mUrl);
        sb.append("'");
        // Search entries show the query and the engine, and other entries show the title. ts is
        // always the creation time, never the oldest-collapsed time.
        if (this.mIsSearchUrl) {
            sb.append(", query='");
            sb.append(this.mSearchQuery);
            sb.append("', engine='");
            sb.append(this.mSearchEngine);
            sb.append("'");
        } else {
            sb.append(", title='");
            sb.append(this.mTitle);
            sb.append("'");
        }
        sb.append(", ts=");
        sb.append(this.mCreated);
        sb.append("}");
        return sb.toString();
    }
}
