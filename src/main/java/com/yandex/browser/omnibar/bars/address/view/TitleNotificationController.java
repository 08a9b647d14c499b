/*
 * Shows tray-icon notifications in the address bar title one at a time, through the
 * TitleViewController that the provider supplies each time it is needed. Requests come either from
 * maybeShowNotification or from TrayShownIconsListener, which watches tray element updates and
 * adds, replaces or withdraws notifications tied to icons. The state is shared across the class:
 * mCurrentNotification is what is shown, mQueue is what waits, and mCurrentNotifications maps each
 * icon to its last enqueued notification. A shown notification with a duration other than -1 gets
 * a delayed runnable, and hideNotification advances to the next queued entry. The constructor
 * registers the tray listener and the destroy callback, and onActivityDestroy undoes the
 * registration and drops all state.
 */
package com.yandex.browser.omnibar.bars.address.view;

import android.os.Handler;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.omnibar.bars.address.tray.icons.OmnibarTrayIconsController;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;
import com.yandex.browser.omnibar.bars.address.tray.custom.TrayIconElement;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconsController$ShownElementsListener;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class TitleNotificationController implements ActivityDestroy, TabDependenciesCreate {

    public final OmnibarTrayIconsController mTrayIconsStateContainer;
    public final DoubleCheckProvider mTitleViewController;
    public final TrayShownIconsListener mTrayShownIconsListener;
    /**
     * Bound to the constructing thread's looper; removeCallbacksAndMessages(null) cancels every
     * runnable posted here.
     */
    public final Handler mHandler = new Handler();
    /**
     * Null means nothing is displayed, so enqueueNotification shows a new notification at once
     * instead of queueing it.
     */
    public Notification mCurrentNotification;
    /**
     * FIFO of waiting notifications; only hideNotification takes entries out in order, while the
     * tray listener may remove one from the middle.
     */
    public final LinkedList<Notification> mQueue = new LinkedList<>();
    /**
     * Notifications without an icon are never stored here; the tray listener uses the map to
     * detect a changed spec and to forget icons that left the tray.
     */
    public final HashMap<TrayIcon, Notification> mCurrentNotifications = new HashMap<>();

    public TitleNotificationController(final OmnibarTrayIconsController trayIconsStateContainer,
                                       final DoubleCheckProvider titleViewController,
                                       final ActivityCallbackDispatcher callbackDispatcher) {
        mTrayShownIconsListener = new TrayShownIconsListener(this);
        mTrayIconsStateContainer = trayIconsStateContainer;
        mTitleViewController = titleViewController;
        mTrayIconsStateContainer.mListeners.addObserver(mTrayShownIconsListener);
        callbackDispatcher.addListener(this);
    }

    @Override
    public void onActivityDestroy() {
        mTrayIconsStateContainer.mListeners.removeObserver(mTrayShownIconsListener);
        // Cancels any pending delayed runnable so none runs after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        mCurrentNotification = null;
        mQueue.clear();
        mCurrentNotifications.clear();
    }

    @Override
    public void onTabDependenciesCreate() {
    }

    public void hideNotification() {
        ((TitleViewController) mTitleViewController.get()).hideNotification();
        // Clears every pending runnable so a delayed runnable posted for the old notification
        // cannot act after the next one is shown below.
        mHandler.removeCallbacksAndMessages(null);
        mCurrentNotification = null;

        // Chains the queue: each hide shows the next entry, and its own delayed runnable may
        // trigger the following one.
        Notification notification = mQueue.poll();
        if (notification != null) {
            showNotification(notification);
        }
    }

    /**
     * Does not look at mCurrentNotification; callers reach it only when nothing is shown, as
     * enqueueNotification and hideNotification do.
     */
    public void showNotification(final Notification notification) {
        TitleViewController titleView = (TitleViewController) mTitleViewController.get();
        final TrayIcon.IconNotificationSpec spec = notification.mSpec;
        titleView.displayNotification(spec);
        if (notification.mSpec.onShownListener != null) {
            notification.mSpec.onShownListener.run();
        }
        // A duration of -1 keeps the notification until it is hidden explicitly.
        if (notification.mSpec.duration != -1) {
            // Duration is in milliseconds, e.g. 3000 posts the runnable to run about three seconds
            // later.
            mHandler.postDelayed(new TitleNotificationController$HideRunnable(this, notification), notification.mSpec.duration);
        }

        mCurrentNotification = notification;
    }

    /**
     * Duplicates are judged by spec equality, so a spec already shown or waiting is not added
     * twice; the new notification has no icon and so stays out of mCurrentNotifications.
     */
    public void maybeShowNotification(final TrayIcon.IconNotificationSpec spec) {
        if (mCurrentNotification != null && mCurrentNotification.mSpec.equals(spec)) {
            return;
        }
        for (Notification notification : mQueue) {
            if (notification.mSpec.equals(spec)) {
                return;
            }
        }
        enqueueNotification(new Notification(null, spec));
    }

    public void enqueueNotification(final Notification notification) {
        // The map entry is written even when the notification is dropped below because an endless
        // notification is shown.
        if (notification.mIcon != null) {
            mCurrentNotifications.put(notification.mIcon, notification);
        }
        if (mCurrentNotification == null) {
            showNotification(notification);
        } else {
            if (mCurrentNotification.mSpec.duration == -1) {
                // Infinity notification blocks queue
                return;
            }
            mQueue.offer(notification);
        }
    }

    public static final class TrayShownIconsListener implements TrayIconsController$ShownElementsListener {

        private final TitleNotificationController mTitleController;

        public TrayShownIconsListener(TitleNotificationController titleController) {
            mTitleController = titleController;
        }

        @Override
        public void onElementsUpdateStarted(List elements) {
            // Shared with the controller; the calls below can change mCurrentNotification and
            // mQueue while this method runs.
            final HashMap<TrayIcon, Notification> currentNotifications = mTitleController.mCurrentNotifications;

            List<TrayIconElement> iconElements = (List<TrayIconElement>) elements.stream()
                    .filter(element -> element instanceof TrayIconElement)
                    .map(element -> (TrayIconElement) element)
                    .collect(Collectors.toList());

            for (TrayIconElement element : iconElements) {
                TrayIcon icon = element.trayIcon;
                // Index is taken in the full list, so lastElement is true only when the icon is
                // the very last element, e.g. elements [icon A, other] gives A index 0 of size 2
                // and no notification.
                int index = elements.indexOf(element);
                boolean lastElement = index == elements.size() - 1;

                if (currentNotifications.containsKey(icon)) {
                    TrayIcon.IconNotificationSpec spec = icon.getIconNotificationSpec();
                    if (spec != null && lastElement) {
                        // The same spec already on screen is left alone; a different spec hides it
                        // first, which may pull the next queued notification into view.
                        if (mTitleController.mCurrentNotification != null && mTitleController.mCurrentNotification.belongsToIcon(icon)) {
                            if (mTitleController.mCurrentNotification.mSpec.equals(spec)) {
                                continue;
                            } else {
                                mTitleController.hideNotification();
                            }
                        }

                        Notification oldNotification = currentNotifications.get(icon);
                        // Enqueues only when the spec differs from the one recorded for this icon,
                        // and the new entry replaces the recorded one in the map.
                        if (oldNotification == null || !oldNotification.mSpec.equals(spec)) {
                            mTitleController.enqueueNotification(new Notification(icon, spec));
                        }
                    } else {
                        // The icon lost its spec or is no longer last, so its displayed
                        // notification is hidden, but its map entry stays.
                        if (mTitleController.mCurrentNotification != null && mTitleController.mCurrentNotification.belongsToIcon(icon)) {
                            mTitleController.hideNotification();
                        }
                    }
                } else {
                    final TrayIcon.IconNotificationSpec spec = icon.getIconNotificationSpec();
                    if (spec != null && lastElement) {
                        // First sighting of this icon; only the last element may raise a
                        // notification.
                        mTitleController.enqueueNotification(new Notification(icon, spec));
                    }
                }
            }

            List<TrayIcon> icons = iconElements.stream()
                    .map(element -> element.trayIcon)
                    .collect(Collectors.toList());

            // Drops map entries for icons absent from this update; removal goes through the
            // iterator so the map is not changed under the loop.
            Iterator<Map.Entry<TrayIcon, Notification>> entryIterator = currentNotifications.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry<TrayIcon, Notification> entry = entryIterator.next();
                TrayIcon icon = entry.getKey();
                if (icons.contains(icon)) {
                    continue;
                }

                LinkedList<Notification> queue = mTitleController.mQueue;

                // Queued notifications for a vanished icon are purged only while something is
                // shown, and only the first one found is removed.
                if (mTitleController.mCurrentNotification != null) {
                    if (mTitleController.mCurrentNotification.belongsToIcon(icon)) {
                        mTitleController.hideNotification();
                    }

                    Notification notificationInQueue = null;

                    for (Notification notification : queue) {
                        if (notification.belongsToIcon(icon)) {
                            notificationInQueue = notification;
                            break;
                        }
                    }

                    if (notificationInQueue != null) {
                        queue.remove(notificationInQueue);
                    }
                } else {
                    if (!queue.isEmpty()) {
                    }
                }

                entryIterator.remove();
            }
        }
    }

    public static final class Notification {
        public final TrayIcon mIcon;
        public final TrayIcon.IconNotificationSpec mSpec;

        public Notification(TrayIcon icon, TrayIcon.IconNotificationSpec spec) {
            mIcon = icon;
            mSpec = spec;
        }

        /**
         * Is notification related to {@code icon}.
         */
        public boolean belongsToIcon(final TrayIcon icon) {
            // Always false for notifications created without an icon, so the tray listener never
            // hides or removes them.
            return mIcon != null && mIcon.equals(icon);
        }
    }
}
