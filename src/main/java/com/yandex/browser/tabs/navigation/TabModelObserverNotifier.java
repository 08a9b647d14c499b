/*
 * Fans tab model events out to three observer lists, choosing the list by whether a tab or group
 * is incognito, and makes sure no event starts while another is being delivered. Each override
 * wraps its delivery loop in a Runnable and passes it to notify. notify either runs it through
 * doNotify or, when a delivery is already running, queues it in mPostponedNotifies, which doNotify
 * then drains in order. Each list is walked through one shared rewindable iterator, so every loop
 * rewinds first. Activation events are filtered against the last active tabs recorded by
 * onTabActivated, and bulk close and destroy events are split into a full list and a non-incognito
 * list.
 */
package com.yandex.browser.tabs.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.SearchTabArgs;
import com.yandex.browser.tabs.navigation.restoretabs.RestoreTabInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.chromium.base.ObserverList;

import yads.TabCloseReason;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class TabModelObserverNotifier extends TabModelObserver {
    /**
     * One iterator over the general list, reused by every loop that targets it. This list gets
     * per-tab events for non-incognito groups, and also every event that carries no tab to
     * classify.
     */
    public final ObserverList$ObserverListIterator mObservers;
    /**
     * Gets per-tab events for incognito groups, every activation change of any tab, and the full
     * lists of bulk close and destroy events whatever the tabs are.
     */
    public final ObserverList$ObserverListIterator mAnyTabsObservers;
    /**
     * Gets activation changes only as seen from non-incognito tabs, with null when an incognito
     * tab or nothing is active. It also gets bulk close and destroy lists filtered to
     * non-incognito tabs.
     */
    public final ObserverList$ObserverListIterator mOnlyUsualObservers;

    /**
     * Last value passed to only-usual observers by onTabActivated, possibly null. Only
     * onTabActivated updates it, and both activation methods read it to skip repeats.
     */
    public BaseTabController mLastActiveUsualTab;
    /**
     * Last tab of any kind passed to any-tabs observers by onTabActivated, possibly null.
     * onBeforeTabActivated reads it but never changes it.
     */
    public BaseTabController mLastActiveAnyTab;

    /**
     * True while a Runnable runs inside doNotify; notify reads it to decide between running now
     * and queuing.
     */
    public boolean mObserversAreNotified;
    /**
     * First-in, first-out queue of deliveries requested while another delivery was running;
     * doNotify takes items from the front.
     */
    public final LinkedList<Runnable> mPostponedNotifies = new LinkedList<>();

    /**
     * Keeps one rewindable iterator per list for the whole life of this object, instead of
     * creating an iterator for each event.
     */
    public TabModelObserverNotifier(
            ObserverList observers, ObserverList anyTabsObservers, ObserverList onlyUsualObservers
    ) {
        mObservers = observers.rewindableIterator();
        mAnyTabsObservers = anyTabsObservers.rewindableIterator();
        mOnlyUsualObservers = onlyUsualObservers.rewindableIterator();
    }

    // Runs the notification, then drains the notifications postponed while it was running.
    public final void doNotify(@NonNull Runnable notifier) {
        final LinkedList<Runnable> postponedNotifies = mPostponedNotifies;
        // Set before running, so that a notify call made by an observer inside its callback is
        // queued rather than run nested. A nested run would rewind a shared iterator while the
        // outer loop is still using it.
        mObserversAreNotified = true;
        try {
            notifier.run();
        } finally {
            // Cleared in finally, so an exception thrown by an observer does not leave every later
            // notify call queuing forever. If the queued item below completes normally, the
            // original exception still propagates when the finally block ends.
            mObserversAreNotified = false;
            // Takes one queued item; the nested doNotify takes the next one in its own finally.
            // The queue therefore empties one item per recursion level: three queued items run in
            // order at depths one, two and three, and items queued meanwhile are appended and
            // drained the same way.
            Runnable p = postponedNotifies.pollFirst();
            if (p != null) {
                doNotify(p);
            }
        }
    }

    /**
     * Classifies a tab by its group's incognito flag, not by calling isIncognito on the tab
     * itself.
     */
    public final ObserverList$ObserverListIterator iterate(TabController controller) {
        return iterate(controller.getGroupId());
    }

    /**
     * Returns the any-tabs iterator for an incognito group and the general iterator otherwise,
     * rewound to the start; the only-usual list is never chosen here. The caller must finish its
     * loop before anything else rewinds the same object.
     */
    public final ObserverList$ObserverListIterator iterate(TabGroupId id) {
        if (id.isIncognito()) {
            final ObserverList$ObserverListIterator it = mAnyTabsObservers;
            it.rewind();
            return it;
        } else {
            final ObserverList$ObserverListIterator it = mObservers;
            it.rewind();
            return it;
        }
    }

    /**
     * Entry point for every event: delivers at once when idle, otherwise appends the delivery so
     * it runs after the current one and any earlier queued ones.
     */
    public final void notify(@NonNull Runnable notifier) {
        if (mObserversAreNotified) {
            mPostponedNotifies.addLast(notifier);
            return;
        }

        doNotify(notifier);
    }

    @Override
    public void onAfterTabClosed(@NonNull BaseTabController controller, @NonNull TabCloseReason reason) {
        notify(
                () -> {
                    // The group is read when the Runnable runs, which for a queued delivery is
                    // after the current delivery ends, not at the time notify was called.
                    final var it = iterate(controller);
                    while (it.hasNext()) {
                        ((TabModelObserver) it.next()).onAfterTabClosed(controller, reason);
                    }
                }
        );
    }

    @Override
    public void onBeforeTabActivated(@Nullable BaseTabController controller, @Nullable SearchTabArgs searchTabArgs) {
        notify(
                () -> {
                    final ObserverList$ObserverListIterator anyTabsObservers = mAnyTabsObservers;
                    final ObserverList$ObserverListIterator onlyUsualObservers = mOnlyUsualObservers;

                    // Maps an incognito or absent tab to null, so switching between two incognito
                    // tabs looks like no change to only-usual observers.
                    BaseTabController usualTab =
                            controller == null || controller.isIncognito() ? null : controller;
                    // Compares against the value saved by the last onTabActivated, which this
                    // method never changes. For example, after usual tab A was activated, a
                    // before-call for A is skipped on both lists. A before-call for incognito tab
                    // B sends null to only-usual observers and B to any-tabs observers.
                    if (mLastActiveUsualTab != usualTab) {
                        onlyUsualObservers.rewind();
                        while (onlyUsualObservers.hasNext()) {
                            ((TabModelObserver) onlyUsualObservers.next()).onBeforeTabActivated(usualTab, searchTabArgs);
                        }
                    }
                    if (mLastActiveAnyTab != controller) {
                        anyTabsObservers.rewind();
                        while (anyTabsObservers.hasNext()) {
                            ((TabModelObserver) anyTabsObservers.next()).onBeforeTabActivated(controller, searchTabArgs);
                        }
                    }
                }
        );
    }

    @Override
    public void onBeforeTabReplacement(@Nullable BaseTabController oldTab, @NonNull BaseTabController newTab,
                                       @NonNull LoadUriParams loadParams) {
        notify(
                () -> {
                    // Replacement events choose the list from the new tab, since the old tab may
                    // be null.
                    final var it = iterate(newTab);
                    while (it.hasNext()) {
                        ((TabModelObserver) it.next()).onBeforeTabReplacement(oldTab, newTab, loadParams);
                    }
                }
        );
    }

    @Override
    public void onBeforeTabsClosed() {
        notify(
                () -> {
                    // Events without a tab go only to the general list; the any-tabs and
                    // only-usual lists never receive them.
                    final ObserverList$ObserverListIterator it = mObservers;
                    it.rewind();
                    while (it.hasNext()) {
                        ((TabModelObserver) it.next()).onBeforeTabsClosed();
                    }
                }
        );
    }

    @Override
    public void onManyTabControllersCreated(@NonNull final TabGroupId groupId,
            @NonNull final ArrayList controllers) {
        notify(() -> {
            // A bulk creation is classified once, by the group id passed in, and the whole list is
            // forwarded unchanged.
            final var it = iterate(groupId);
            while (it.hasNext()) {
                ((TabModelObserver) it.next()).onManyTabControllersCreated(groupId, controllers);
            }
        });
    }

    @Override
    public void onManyTabsOpened(@NonNull final TabGroupId groupId, @NonNull final ArrayList loadParams,
            @Nullable final BaseTabController parentController) {
        notify(() -> {
            final var it = iterate(groupId);
            while (it.hasNext()) {
                ((TabModelObserver) it.next()).onManyTabsOpened(groupId, loadParams, parentController);
            }
        });
    }

    @Override
    public void onSessionCleaned() {
        notify(
                () -> {
                    final ObserverList$ObserverListIterator it = mObservers;
                    it.rewind();
                    while (it.hasNext()) {
                        ((TabModelObserver) it.next()).onSessionCleaned();
                    }
                }
        );
    }

    @Override
    public void onSessionRestored(List tabs) {
        notify(
                () -> {
                    final ObserverList$ObserverListIterator it = mObservers;
                    it.rewind();
                    while (it.hasNext()) {
                        ((TabModelObserver) it.next()).onSessionRestored(tabs);
                    }
                }
        );
    }

    @Override
    public void onTabActivated(@Nullable BaseTabController activeTab, @Nullable SearchTabArgs searchTabArgs) {
        notify(
                () -> {
                    final ObserverList$ObserverListIterator anyTabsObservers = mAnyTabsObservers;
                    final ObserverList$ObserverListIterator onlyUsualObservers = mOnlyUsualObservers;

                    // Same mapping as in onBeforeTabActivated, so only-usual observers see null
                    // while an incognito tab is active.
                    final var usualTab = activeTab == null || activeTab.isIncognito() ? null : activeTab;
                    if (mLastActiveUsualTab != usualTab) {
                        onlyUsualObservers.rewind();
                        while (onlyUsualObservers.hasNext()) {
                            ((TabModelObserver) onlyUsualObservers.next()).onTabActivated(usualTab, searchTabArgs);
                        }

                        // Saved only after the loop, so a later activation of the same usual tab,
                        // or of another incognito tab after an incognito one, is not delivered to
                        // this list again.
                        mLastActiveUsualTab = usualTab;
                    }
                    // Checked independently of the usual-tab branch. Moving from incognito tab B
                    // to incognito tab C leaves usualTab null on both sides, so only the any-tabs
                    // list is told, and mLastActiveAnyTab becomes C.
                    if (mLastActiveAnyTab != activeTab) {
                        anyTabsObservers.rewind();
                        while (anyTabsObservers.hasNext()) {
                            ((TabModelObserver) anyTabsObservers.next()).onTabActivated(activeTab, searchTabArgs);
                        }

                        mLastActiveAnyTab = activeTab;
                    }
                }
        );
    }

    @Override
    public void onTabAvoidedReplacement(@Nullable BaseTabController oldTab, @NonNull BaseTabController newTab,
                                        @NonNull LoadUriParams loadParams) {
        notify(
                () -> {
                    // The list is chosen from newTab, as in onBeforeTabReplacement.
                    final var it = iterate(newTab);
                    while (it.hasNext()) {
                        ((TabModelObserver) it.next()).onTabAvoidedReplacement(oldTab, newTab, loadParams);
                    }
                }
        );
    }

    @Override
    public void onTabClosed(@NonNull BaseTabController controller, @NonNull TabCloseReason reason) {
        notify(
                () -> {
                    final var it = iterate(controller);
                    while (it.hasNext()) {
                        ((TabModelObserver) it.next()).onTabClosed(controller, reason);
                    }
                }
        );
    }

    @Override
    public void onTabControllerCreated(@NonNull final BaseTabController controller) {
        notify(() -> {
            // A single created controller is classified by its current group, like every per-tab
            // event.
            final var it = iterate(controller);
            while (it.hasNext()) {
                ((TabModelObserver) it.next()).onTabControllerCreated(controller);
            }
        });
    }

    @Override
    public void onTabDestroyed(@NonNull BaseTabController controller, int tabContentIndex) {
        notify(
                () -> {
                    final var it = iterate(controller);
                    while (it.hasNext()) {
                        ((TabModelObserver) it.next()).onTabDestroyed(controller, tabContentIndex);
                    }
                }
        );
    }

    @Override
    public void onTabModelReady() {
        notify(
                () -> {
                    final ObserverList$ObserverListIterator it = mObservers;
                    it.rewind();
                    while (it.hasNext()) {
                        ((TabModelObserver) it.next()).onTabModelReady();
                    }
                }
        );
    }

    @Override
    public void onTabMoved(@NonNull BaseTabController controller, int oldIndex, int newIndex) {
        notify(
                () -> {
                    final var it = iterate(controller);
                    while (it.hasNext()) {
                        ((TabModelObserver) it.next()).onTabMoved(controller, oldIndex, newIndex);
                    }
                }
        );
    }

    @Override
    public void onTabMovedToGroup(
            @NonNull BaseTabController controller, @NonNull TabGroupId newGroupId, @NonNull TabGroupId oldGroupId,
            int oldIndex, int newIndex
    ) {
        notify(
                () -> {
                    // The list follows the group the controller reports at delivery time, not
                    // either of the two group id arguments.
                    final var it = iterate(controller);
                    while (it.hasNext()) {
                        ((TabModelObserver) it.next()).onTabMovedToGroup(controller, newGroupId, oldGroupId, oldIndex, newIndex);
                    }
                }
        );
    }

    @Override
    public void onTabOpened(@NonNull BaseTabController controller, @NonNull LoadUriParams loadParams,
                            boolean isActivated) {
        notify(
                () -> {
                    final var it = iterate(controller);
                    while (it.hasNext()) {
                        ((TabModelObserver) it.next()).onTabOpened(controller, loadParams, isActivated);
                    }
                }
        );
    }

    @Override
    public void onTabReplaced(@NonNull BaseTabController oldController, @NonNull BaseTabController newController,
                              @NonNull TabReplaceParams debugSettings) {
        notify(
                () -> {
                    // The list is chosen from the new controller's group; the old controller's
                    // group is not consulted.
                    final var it = iterate(newController);
                    while (it.hasNext()) {
                        ((TabModelObserver) it.next()).onTabReplaced(oldController, newController, debugSettings);
                    }
                }
        );
    }

    @Override
    public void onTabReplacedInTabList(@Nullable BaseTabController oldTab, BaseTabController newTab) {
        notify(
                () -> {
                    final var it = iterate(newTab);
                    while (it.hasNext()) {
                        ((TabModelObserver) it.next()).onTabReplacedInTabList(oldTab, newTab);
                    }
                }
        );
    }

    @Override
    public void onTabRestored(RestoreTabInfo info) {
        notify(
                () -> {
                    // Restore events carry no controller, so they always go to the general list.
                    final ObserverList$ObserverListIterator it = mObservers;
                    it.rewind();
                    while (it.hasNext()) {
                        ((TabModelObserver) it.next()).onTabRestored(info);
                    }
                }
        );
    }

    @Override
    public void onTabStateUpdated(@NonNull BaseTabController controller, @NonNull TabState state, boolean willSerialize) {
        notify(
                () -> {
                    final var it = iterate(controller);
                    while (it.hasNext()) {
                        ((TabModelObserver) it.next()).onTabStateUpdated(controller, state, willSerialize);
                    }
                }
        );
    }

    @Override
    public void onTabsAdded(List newTabs) {
        notify(
                () -> {
                    // Added tabs are not split by incognito; the whole list goes to the general
                    // observers only.
                    final ObserverList$ObserverListIterator it = mObservers;
                    it.rewind();
                    while (it.hasNext()) {
                        ((TabModelObserver) it.next()).onTabsAdded(newTabs);
                    }
                }
        );
    }

    @Override
    public void onTabsClosed(@NonNull List controllers, int firstClosedIndex) {
        notify(
                () -> {
                    // Wraps the caller's list so observers cannot modify it through this
                    // reference; the wrapper still reflects later changes made to the underlying
                    // list.
                    final List<BaseTabController> unmodifiableTabsList = Collections.unmodifiableList(controllers);
                    // Bulk closes bypass iterate: any-tabs observers always get every closed tab,
                    // and the general list gets nothing.
                    final ObserverList$ObserverListIterator anyTabsObservers = mAnyTabsObservers;
                    anyTabsObservers.rewind();
                    while (anyTabsObservers.hasNext()) {
                        ((TabModelObserver) anyTabsObservers.next()).onTabsClosed(unmodifiableTabsList, firstClosedIndex);
                    }

                    // Keeps the original order. Closing A, incognito B and C gives only-usual
                    // observers A and C, with firstClosedIndex passed unchanged.
                    ArrayList<BaseTabController> usualControllers = new ArrayList<>();
                    for (var c : unmodifiableTabsList) {
                        if (!c.isIncognito()) {
                            usualControllers.add(c);
                        }
                    }
                    // Skipped when the input was empty or every tab in it was incognito, so
                    // only-usual observers never receive an empty list.
                    if (!usualControllers.isEmpty()) {
                        final List<BaseTabController> unmodifiableUsualTabsList
                                = Collections.unmodifiableList(usualControllers);
                        final ObserverList$ObserverListIterator onlyUsualObservers = mOnlyUsualObservers;
                        onlyUsualObservers.rewind();
                        while (onlyUsualObservers.hasNext()) {
                            ((TabModelObserver) onlyUsualObservers.next()).onTabsClosed(unmodifiableUsualTabsList, firstClosedIndex);
                        }
                    }
                }
        );
    }

    @Override
    public void onTabsDestroyed(@NonNull List controllers, int firstDestroyedTabIndex) {
        notify(
                () -> {
                    // Same split as onTabsClosed: any-tabs observers get the full read-only list,
                    // and the general list is not told.
                    final List<BaseTabController> unmodifiableTabsList = Collections.unmodifiableList(controllers);
                    final ObserverList$ObserverListIterator anyTabsObservers = mAnyTabsObservers;
                    anyTabsObservers.rewind();
                    while (anyTabsObservers.hasNext()) {
                        ((TabModelObserver) anyTabsObservers.next()).onTabsDestroyed(unmodifiableTabsList, firstDestroyedTabIndex);
                    }

                    // Filters out incognito tabs, keeping order; firstDestroyedTabIndex is
                    // forwarded as given.
                    ArrayList<BaseTabController> usualControllers = new ArrayList<>();
                    for (var c : unmodifiableTabsList) {
                        if (!c.isIncognito()) {
                            usualControllers.add(c);
                        }
                    }
                    // Only-usual observers are skipped entirely when no non-incognito tab was
                    // destroyed.
                    if (!usualControllers.isEmpty()) {
                        final List<BaseTabController> unmodifiableUsualTabsList
                                = Collections.unmodifiableList(usualControllers);
                        final ObserverList$ObserverListIterator onlyUsualObservers = mOnlyUsualObservers;
                        onlyUsualObservers.rewind();
                        while (onlyUsualObservers.hasNext()) {
                            ((TabModelObserver) onlyUsualObservers.next()).onTabsDestroyed(unmodifiableUsualTabsList, firstDestroyedTabIndex);
                        }
                    }
                }
        );
    }

    @Override
    public void onTabsFolderChanged(
            @NonNull final ArrayList controllers,
            @NonNull final UUID groupId
    ) {
        notify(() -> {
            // The folder id here is a UUID rather than a TabGroupId, so iterate cannot classify
            // it, and the general list always receives the event.
            final ObserverList$ObserverListIterator it = mObservers;
            it.rewind();
            while (it.hasNext()) {
                ((TabModelObserver) it.next()).onTabsFolderChanged(controllers, groupId);
            }
        });
    }

    @Override
    public void onTabsMoved(
            @NonNull List tabs, int minMovedIndex, int maxMovedIndex
    ) {
        notify(
                () -> {
                    // Bulk moves are not classified by incognito; the general list gets the list
                    // and the index range exactly as passed.
                    final ObserverList$ObserverListIterator it = mObservers;
                    it.rewind();
                    while (it.hasNext()) {
                        ((TabModelObserver) it.next()).onTabsMoved(tabs, minMovedIndex, maxMovedIndex);
                    }
                }
        );
    }
}
