package com.yandex.browser.session;

import androidx.collection.LongSparseArray;

import com.yandex.browser.lib.app.commons.startupdelayexp.StartupTimeDelay;
import com.yandex.browser.lib.tab.state.TabState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.UUID;

/**
 * One restore of the saved tabs (the restore-task role of the merged okio.FileMetadata). The
 * backend thread hands it the stored rows, parents and access order; on the UI thread onComplete
 * marks it finished and runs the finish callback, unless the session was deleted meanwhile.
 */
public final class TabsRestoreTask {
    public final StartupTimeDelay startupTimeDelay;
    public final Runnable onFinish;
    /** Set when the session is deleted while the restore runs; the result is then dropped. */
    public boolean cancelled;
    public boolean finished;
    /** The restored tabs in stored order. */
    public final ArrayList<TabSession> tabs = new ArrayList<>();
    public TabSession activeTab;
    /** The restored tabs, most recently used first. */
    public final LinkedList<TabSession> accessOrder = new LinkedList<>();
    private final HashMap<UUID, TabSession> tabsById = new HashMap<>();

    public TabsRestoreTask(StartupTimeDelay startupTimeDelay, Runnable onFinish) {
        this.startupTimeDelay = startupTimeDelay;
        this.onFinish = onFinish;
    }

    public void restoreTabRow(UUID id, boolean active, long timeCreated, String applicationId, TabState state) {
        TabSession tab = new TabSession(id, timeCreated, applicationId, state);
        tabs.add(tab);
        tabsById.put(id, tab);
        if (active) {
            activeTab = tab;
        }
    }

    /** A parent that was not restored leaves the tab without one. */
    public void restoreTabParent(UUID tabId, UUID parentId) {
        tabsById.get(tabId).mParent = tabsById.get(parentId);
    }

    /**
     * Keys are the stored access orders: activating a tab gives it the next, highest one, and
     * tabs without one have negative keys. The last step on the backend thread, so the session
     * restore delay applies here.
     */
    public void restoreAccessOrder(LongSparseArray<UUID> order) {
        for (int i = order.size() - 1; i >= 0; i--) {
            accessOrder.add(tabsById.get(order.valueAt(i)));
        }
        startupTimeDelay.applySessionRestoreBackgroundDelay();
    }

    /** Runs on the UI thread once the backend has handed over everything. */
    public void onComplete() {
        if (cancelled) {
            return;
        }
        finished = true;
        onFinish.run();
    }
}
