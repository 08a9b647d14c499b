/*
 * Mirrors an ordered list of open tabs, the active tab and a most-recently-active order into a
 * database-backed session store. closeTab and moveTab first change the in-memory list, then post a
 * record to the backend's executor. insertTab and saveActiveState post only the ids and state they
 * are given. Until mLoaded is set, insertTab parks a runnable per tab in mDelayedSave, closeTab
 * discards that entry, and active-state saves are skipped. start registers an observer and
 * launches at most one restore task, which delete cancels before wiping memory and asking the
 * backend to delete its data.
 */
package com.yandex.browser.session;


import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;


import com.yandex.browser.lib.app.commons.startupdelayexp.StartupTimeDelay;
import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.menu.navigation.MenuNavigationHistoryStack;
import com.yandex.browser.session.accessorder.TabListAccessOrderController$ActiveIsFirst;
import com.yandex.browser.session.api.CompleteCallback;
import com.yandex.browser.session.api.SessionBackend$SaveActiveData;
import com.yandex.browser.session.api.SessionService;
import com.yandex.browser.session.api.tab.FinishOnCloseTab;
import com.yandex.browser.session.api.tab.TabSavableData;
import com.yandex.browser.tabs.ChromiumTabActionRunnable;
import com.yandex.browser.session.api.SessionServiceCallback;
import com.yandex.browser.ui.NavigationBarSystemState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;


import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.searchplugin.tabs.navigation.SearchAppSessionRestoreController.SessionServiceCallbacks;

import yads.bl0$$ExternalSyntheticLambda0;

public final class SessionServiceImpl implements SessionService, FinishOnCloseTab {
    public final StartupTimeDelay mStartupTimeDelay;
    public TabsRestoreTask mTabsRestoreTask;
    /**
     * Compared by identity in shouldFinishFor; cleared when that tab closes, on resetFinishOnClose
     * and on delete.
     */
    public TabSession mFinishOnCloseTab;
    public final ObserverList mCallbacks;
    /**
     * Tab strip order; neighbour ids sent to the backend are read from positions in this list.
     */
    public final CopyOnWriteArrayList mTabSessions;
    public final MenuNavigationHistoryStack mAccessOrder;
    public TabSession mActiveTab;
    /**
     * Maps a tab to the runnable that will save it once loading finishes; a second insert of the
     * same tab replaces the first entry.
     */
    public final HashMap mDelayedSave;
    public boolean mLoaded;
    public final BrowserSessionBackend mSessionBackend;

    public SessionServiceImpl(BrowserSessionBackend backend, TabListAccessOrderController$ActiveIsFirst controller, StartupTimeDelay startupTimeDelay) {
        Looper.myLooper();
        mDelayedSave = new HashMap();
        mTabSessions = new CopyOnWriteArrayList();
        mCallbacks = new ObserverList();
        mSessionBackend = backend;
        // Throws NullPointerException for a null controller; the controller is used nowhere else
        // here.
        controller.getClass();
        mAccessOrder = new MenuNavigationHistoryStack(1);
        mStartupTimeDelay = startupTimeDelay;
        mDelayedSave.clear();
        mTabSessions.clear();
        mActiveTab = null;
        mFinishOnCloseTab = null;
        mAccessOrder.mNavigationStack.clear();
        Looper.myLooper();
    }

    /**
     * Neighbours are read before the tab leaves the list, so the backend learns where the gap is.
     * If the closed tab was active, the replacement is picked in this order: sibling, the tab's
     * mParent, the next tab, then the previous one. For example, with [A,B,C], closing active B
     * with no sibling or parent makes C active, and the record gets A as uiHandler and C as both
     * cameraInfoManager and context.
     */
    public final void closeTab(TabSavableData tab, TabSavableData sibling) {
        Object localTab;
        TabSession tab2;
        TabSession tabSession2;
        int index;
        TabSession tabSession;
        CopyOnWriteArrayList list = mTabSessions;
        list.contains(tab);
        Looper.myLooper();
        tab2 = (TabSession) tab;
        index = list.indexOf(tab2);
        if (index > 0) {
            tabSession = (TabSession) list.get(index - 1);
        } else {
            tabSession = null;
        }
        index++;
        if (index < list.size()) {
            tabSession2 = (TabSession) list.get(index);
        } else {
            tabSession2 = null;
        }
        TabSession session3 = (TabSession) sibling;
        TabSession session = mActiveTab;
        MenuNavigationHistoryStack history = mAccessOrder;
        // Only closing the active tab picks a replacement; otherwise mActiveTab stays as it is.
        if (((tab2 == session ? 1 : 0) & 0x1) == 1) {
            if (session3 != null) {
                mActiveTab = session3;
            } else {
                mActiveTab = (TabSession) session.mParent;
            }
            if (mActiveTab == null) {
                // Fall back to the next tab, then to the previous one.
                index = list.indexOf(tab2);
                if (index + 1 < list.size()) {
                    session3 = (TabSession) list.get(index + 1);
                } else {
                    session3 = null;
                }
                mActiveTab = session3;
                if (mActiveTab == null) {
                    if (index > 0) {
                        localTab = list.get(index - 1);
                    } else {
                        localTab = null;
                    }
                    mActiveTab = (TabSession) localTab;
                }
            }
            // Nothing is pushed to the access order when the last tab closes and no replacement
            // exists.
            if (mActiveTab != null) {
                history.setActive((TabSession) mActiveTab);
            }
        }
        session3 = mActiveTab;
        if (mLoaded) {
            SessionServiceImpl$RemovedTabIds checker = new SessionServiceImpl$RemovedTabIds(tab.getId());

            if (tabSession != null) {
                checker.uiHandler = tabSession.mId;
            }
            if (tabSession2 != null) {
                checker.cameraInfoManager = tabSession2.mId;
            }
            if (session3 != null) {
                checker.context = session3.mId;
            }
            final BrowserSessionBackend backend = mSessionBackend;

            backend.mExecutor.execute(new BrowserSessionBackend$3(backend, checker, 0));

        } else {
            // Before loading, the tab was never written, so dropping its deferred save is all that
            // is needed.
            mDelayedSave.remove(tab);
        }
        // The loop walks a snapshot of the copy-on-write list, so children lose their dangling
        // parent link before the tab itself is removed.
        for (TabSession child : (CopyOnWriteArrayList<TabSession>) list) {
            if (child.mParent == tab) {
                child.mParent = null;
            }
        }
        list.remove((TabSession) tab);
        history.mNavigationStack.remove((TabSession) tab);
        if (mFinishOnCloseTab == tab) {
            mFinishOnCloseTab = null;
        }
    }

    @Override
    public final void delete(CompleteCallback completeCallback) {
        Looper.myLooper();
        // Setting cancelled stops the pending restore, and clearing the field lets a later start
        // launch a fresh task.
        if (this.mTabsRestoreTask != null) {
            TabsRestoreTask task = this.mTabsRestoreTask;
            task.cancelled = true;
            this.mTabsRestoreTask = null;
        }
        Iterator observerIterator = mCallbacks.iterator();
        // Notify every observer of each registered session callback that deletion was requested.
        outer:
        while (true) {
            ObserverList$ObserverListIterator callbacksIterator = (ObserverList$ObserverListIterator) observerIterator;
            if (!callbacksIterator.hasNext()) {
                break;
            }
            com.yandex.alicekit.core.base.ObserverList list =
                    ((SessionServiceCallbacks) callbacksIterator.next()).controller.callbacks;
            list.getClass();
            // Raising the iteration depth marks the list as being walked; the matching decrement
            // call below runs once per list, guarded by compacted.
            list.mIterationDepth++;
            ArrayList listObservers = list.mObservers;
            int listSize = listObservers.size();
            int position = 0;
            boolean compacted = false;
            while (true) {
                int nextPosition;
                // Null slots are skipped, so entries emptied while observers are being notified
                // are not called.
                for (nextPosition = position; nextPosition < listSize && listObservers.get(nextPosition) == null; nextPosition++) {
                }
                if (nextPosition >= listSize) {
                    if (!compacted) {
                        com.yandex.alicekit.core.base.ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(list);
                        compacted = true;
                    }
                    continue outer;
                }
                for (; position < listSize && listObservers.get(position) == null; position++) {
                }
                if (position >= listSize) {
                    break;
                }
                ((SessionServiceCallback) listObservers.get(position)).onDeleteRequested();
                position++;
            }
            if (!compacted) {
                com.yandex.alicekit.core.base.ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(list);
            }
            bl0$$ExternalSyntheticLambda0.m$5();
            return;
        }
        // In-memory state is wiped before the backend deletion is queued, so the service reports
        // no tabs right away.
        mDelayedSave.clear();
        mTabSessions.clear();
        mActiveTab = null;
        mFinishOnCloseTab = null;
        mAccessOrder.mNavigationStack.clear();
        // The backend tells the caller itself once the database is gone.
        CompleteCallback deleteTask = completeCallback;
        final BrowserSessionBackend backend = mSessionBackend;
        backend.mExecutor.execute(new BrowserSessionBackend$1(backend, deleteTask, 3));
    }

    @Override
    public final void deleteCloudyData(CompleteCallback callback) {
    }

    @Override
    public final long getStoreSize() {
        BrowserSessionBackend backend = mSessionBackend;
        SQLiteOpenHelper openHelper = backend.mDatabaseHelper;
        // Without an open database helper the size is reported as zero rather than measured.
        if (openHelper == null) {
            return 0l;
        } else {
            return androidx.pdf.utils.StoreSizeAppKt.storeSize(backend.mContext, openHelper.getDatabaseName());
        }
    }

    /**
     * The tab itself is not added to mTabSessions here. sibling, parent and parent2 supply the ids
     * stored as parent, prev and next on the insert record. current and session2 supply an
     * optional active-state update that travels in the same executor task.
     */
    public final void insertTab(TabSession tab, TabSavableData sibling, TabSavableData parent, TabSavableData parent2, TabSavableData current, TabSession session2) {
        final TabSavableData origParent = parent;
        final TabSession newTab = tab;
        if (!mLoaded) {
            // Not loaded yet: defer saving this tab.
            final ChromiumTabActionRunnable delayedSave = new ChromiumTabActionRunnable(19, this, tab);
            mDelayedSave.put(tab, delayedSave);
        } else {
            boolean hasCurrent;
            SessionBackend$SaveActiveData saveActiveData;
            hasCurrent = false;
            if (current != null) {
                hasCurrent = true;
            }
            boolean hasNewTab = false;
            if (session2 != null) {
                hasNewTab = true;
            }
            // The active-state part stays null when neither current nor session2 is given, so only
            // the insert is written.
            if ((!hasCurrent && !hasNewTab)) {
                saveActiveData = null;
            } else {
                saveActiveData = new SessionBackend$SaveActiveData(17);
                if (hasCurrent) {
                    saveActiveData.parser = current.getId();
                }
                if (hasNewTab) {
                    saveActiveData.tab = (UUID) session2.mId;
                    saveActiveData.state = (TabState) session2.mState;
                }
            }
            final TabInsertData blockRunner = new TabInsertData(newTab.mId);
            blockRunner.timeCreated = newTab.mTimeCreated;
            blockRunner.applicationId = newTab.mApplicationId;
            if (sibling != null) {
                blockRunner.parent = (UUID) sibling.getId();
            }
            if (origParent != null) {
                blockRunner.prev = (UUID) origParent.getId();
            }
            if (parent2 != null) {
                blockRunner.next = (UUID) parent2.getId();
            }
            blockRunner.state = newTab.mState;
            final BrowserSessionBackend backend = mSessionBackend;
            backend.mExecutor.execute(new BrowserSessionBackend$1(backend, blockRunner, saveActiveData));
        }
    }

    @Override
    public final boolean isReady() {
        return mLoaded;
    }

    /**
     * The tab is moved to the index that sibling held before the move. Old neighbours go into
     * navBar and contrastEnforcer, and new neighbours into windowInsetsController and animator.
     * For example, moving A onto C in [A,B,C,D]: the old next is B, and the list becomes [B,C,A,D]
     * with new neighbours C and D.
     */
    public final void moveTab(TabSavableData tab, TabSavableData sibling) {
        TabSession session2;
        final TabSavableData origParent = tab;
        final TabSession newTab = (TabSession) sibling;
        CopyOnWriteArrayList list = mTabSessions;
        list.contains(origParent);
        list.contains(newTab);
        Looper.myLooper();
        session2 = (TabSession) origParent;
        int index = list.indexOf(session2);
        int index2 = list.indexOf(newTab);
        UUID tab2 = tab.getId();
        NavigationBarSystemState system = new NavigationBarSystemState();
        system.window = tab2;
        if (index > 0) {
            system.navBar = ((TabSession) list.get(index - 1)).mId;
        }
        if (index < list.size() - 1) {
            system.contrastEnforcer = ((TabSession) list.get(index + 1)).mId;
        }
        // Removal happens before insertion, so index2 is applied to the shortened list; these two
        // steps are separate copies, not one atomic change.
        list.remove(index);
        list.add(index2, session2);
        if (index2 > 0) {
            system.windowInsetsController = ((TabSession) list.get(index2 - 1)).mId;
        }
        if (index2 < list.size() - 1) {
            system.animator = ((TabSession) list.get(index2 + 1)).mId;
        }
        final BrowserSessionBackend backend = mSessionBackend;
        backend.mExecutor.execute(new BrowserSessionBackend$3(backend, system, 2));
    }

    @Override
    public final void resetFinishOnClose() {
        this.mFinishOnCloseTab = null;
    }

    /**
     * Skipped entirely before loading. tab supplies the id stored as parser, and sibling supplies
     * the id and TabState stored as tab and state.
     */
    public final void saveActiveState(TabSession tab, TabSavableData sibling) {
        if (!mLoaded) {
            return;
        }
        SessionBackend$SaveActiveData saveData = new SessionBackend$SaveActiveData(17);
        if (tab != null) {
            saveData.parser = tab.getId();
        }
        if (sibling != null) {
            saveData.tab = (UUID) sibling.getId();
            saveData.state = (TabState) sibling.getState();
        }
        final BrowserSessionBackend backend = mSessionBackend;
        backend.mExecutor.execute(new BrowserSessionBackend$3(backend, saveData, 1));
    }

    @Override
    public final boolean shouldFinishFor(TabSavableData to) {
        return mFinishOnCloseTab == to;
    }

    @Override
    public final void start(SessionServiceCallbacks startCallback) {
        final SessionServiceImpl$RestoreFinishedRunnable onFinishCallback = new SessionServiceImpl$RestoreFinishedRunnable(this);
        TabsRestoreTask task = new TabsRestoreTask(this.mStartupTimeDelay, onFinishCallback);
        Looper.myLooper();
        // The observer is registered before the loaded check, so it also receives later
        // notifications such as the deletion request.
        mCallbacks.addObserver(startCallback);
        if (mLoaded) {
            if (startCallback != null) {
                (startCallback).onRestoreComplete();
            }
            return;
        }
        // With tabs already in memory the observer is told at once, but the restore still runs.
        if (startCallback != null && !mTabSessions.isEmpty()) {
            (startCallback).onRestoreComplete();
        }
        startTabsRestore(task);
    }

    public final void startTabsRestore(TabsRestoreTask backgroundTask) {
        final TabsRestoreTask task = backgroundTask;
        // A task is accepted only when none is pending; the task built by a repeated start is
        // dropped.
        if (mTabsRestoreTask == null) {
            mTabsRestoreTask = backgroundTask;
            final BrowserSessionBackend backend = mSessionBackend;
            backend.getClass();
            final TabsRestoreTaskCallback holder = new TabsRestoreTaskCallback(task);
            backend.mExecutor.execute(new BrowserSessionBackend$1(backend, holder, 0));
        }
    }

    @Override
    public final void stop(SessionServiceCallbacks stopCallback) {
        Looper.myLooper();
        mCallbacks.removeObserver((SessionServiceCallbacks) stopCallback);
    }

}
