/*
 * Collects history entries and forwards URL visit events from native history code to an observer.
 * addHistoryNodeToList builds a HistoryNode list one entry per call, and onUrlVisited passes a
 * visit to the HistoryDataController that the observer captured. The native handle and the
 * observer are held in public fields and set from outside this class.
 */
package ru.yandex.chromium.kit;

import android.net.Uri;

import com.yandex.browser.tabgroups.history.HistoryDataController;
import com.yandex.browser.tabgroups.history.HistoryDataController$$ExternalSyntheticLambda3;

import java.util.ArrayList;

public final class HistoryService {
    /**
     * When this is null, visit events are dropped; when set, its captured controller receives
     * them.
     */
    public HistoryDataController$$ExternalSyntheticLambda3 mHistoryObserver;
    public long mNativeAndroidHistoryService;

    public interface CompletedDownloadsQueryCallback {
        void onQueryCompleted(String[] results, long value);
    }

    public interface GetHistoryCountCallback {
        void onGetHistoryCount(int count);
    }

    public interface HistoryCallback {
        void onUrlVisited(String url, boolean flag);
    }

    public interface HistoryDeleteEntriesCallback {
        void onHistoryEntriesDeleted();
    }

    public interface HistoryEntriesCallback {
        void onHistoryReceived(ArrayList<HistoryNode> nodes);
    }

    public interface QueryHistoryDeletionCallback {
        void onQueryHistoryDeleted(boolean result, String text, String extra);
    }

    /**
     * Returns the list it appended to, so repeated calls can pass each result into the next,
     * starting from null. The first call creates a list with initial capacity 10, and each url
     * string is parsed into a Uri.
     */
    public static ArrayList<HistoryNode> addHistoryNodeToList(ArrayList<HistoryNode> list, long created, String url, String title, boolean isSearchUrl, String searchQuery, String normalizedSearchQuery, String searchEngine, String keyword) {
        if (list == null) {
            list = new ArrayList<>(10);
        }
        list.add(new HistoryNode(created, Uri.parse(url), title, isSearchUrl, searchQuery, normalizedSearchQuery, searchEngine, keyword));
        return list;
    }

    /**
     * Does nothing when no observer is set. Recent history is reloaded only while the controller
     * has clients.
     */
    public final void onUrlVisited() {
        HistoryDataController$$ExternalSyntheticLambda3 observer = this.mHistoryObserver;
        if (observer != null) {
            HistoryDataController historyDataController = observer.f$0;
            if (!historyDataController.mClients.isEmpty()) {
                historyDataController.retrieveRecentHistory(historyDataController.mSearchQuery);
            }
        }
    }
}
