/*
 * Tracks which environment options are currently suspending notifications and notifies registered
 * NotificationsController$2 listeners on each pause or resume. The set is updated before listeners
 * run, so they see the new state. Each listener's classId picks its reaction. Id 0 re-evaluates a
 * NotificationsController's infobars. Ids 1 and 2 hide a snackbar only when LONGTAP_SHOWN is
 * paused. On resume, any other id waits for the set to become empty and then shows a pending
 * power-saving infobar. Other code reads mEnvironmentSet directly to tell whether any suspension
 * is active.
 */
package com.yandex.browser.notifications;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.offline.snackinfobar.OfflineSnackInfoBarControllerBase;
import com.yandex.browser.passman.infobars.SavePasswordSnackInfoBarController;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.powersavingmode.PendingInfoBarState;
import com.yandex.browser.powersavingmode.PowerSavingModeInfoBarController;

import java.util.EnumSet;
import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public class NotificationsSuspender implements Observable {
    /**
     * addObserver and removeObserver cast to NotificationsController$2, so registering any other
     * type throws ClassCastException.
     */
    public final ObserverList mEnvironmentChangeListeners;
    /**
     * Presence only, no counting: pausing the same option twice leaves one entry, and a single
     * resume clears it.
     */
    public final EnumSet mEnvironmentSet;

    public NotificationsSuspender() {
        EnumSet enumSet;
        enumSet = EnumSet.noneOf(YandexEnvironmentOptions.class);
        mEnvironmentSet = enumSet;
        mEnvironmentChangeListeners = new ObserverList();
    }

    @Override
    public final void addObserver(Object obj) {
        mEnvironmentChangeListeners.addObserver((NotificationsController$2) obj);
    }

    /**
     * Listeners are notified even if the option was already in the set.
     */
    public final void pause(YandexEnvironmentOptions options) {
        mEnvironmentSet.add(options);
        // Chromium's ObserverList tolerates observers being removed during iteration, which the
        // resume path relies on.
        Iterator it = mEnvironmentChangeListeners.iterator();
        while (true) {
            ObserverList$ObserverListIterator ilIter = (ObserverList$ObserverListIterator) it;
            if (ilIter.hasNext()) {
                NotificationsController$2 listener = (NotificationsController$2) ilIter.next();
                // This switch has no default branch, so ids other than 0 to 2 ignore pauses.
                switch (listener.classId) {
                    case 0:
                        NotificationsController controller = (NotificationsController) listener.owner;
                        // Pause passes 2 here, while resume passes 1.
                        controller.updateActiveInfobars(2, true);
                        break;
                    case 1:
                        YandexEnvironmentOptions yandexEnvironmentOptions = YandexEnvironmentOptions.LONGTAP_SHOWN;
                        // Other options leave the offline snackbar alone.
                        if (options == yandexEnvironmentOptions) {
                            ((OfflineSnackInfoBarControllerBase) listener.owner).maybeHideSnackBar();
                            break;
                        }
                        break;
                    case 2:
                        if (options == YandexEnvironmentOptions.LONGTAP_SHOWN) {
                            SavePasswordSnackInfoBarController savePasswordSnackInfoBarController = (SavePasswordSnackInfoBarController) listener.owner;
                            // The snackbar is dismissed at most once, because the field is nulled
                            // afterwards.
                            if (savePasswordSnackInfoBarController.mSavePasswordSnackInfoBar != null) {
                                savePasswordSnackInfoBarController.mSavePasswordSnackInfoBar.dismissJavaOnlyInfoBar();
                                savePasswordSnackInfoBarController.mSavePasswordSnackInfoBar = null;
                                break;
                            }
                        }
                        break;
                }
            } else {
                return;
            }
        }
    }

    @Override
    public final void removeObserver(Object obj) {
        mEnvironmentChangeListeners.removeObserver((NotificationsController$2) obj);
    }

    /**
     * Listeners are notified even when the option was not in the set.
     */
    public final void resume(YandexEnvironmentOptions options) {
        mEnvironmentSet.remove(options);
        Iterator it = mEnvironmentChangeListeners.iterator();
        while (true) {
            ObserverList$ObserverListIterator ilIter = (ObserverList$ObserverListIterator) it;
            if (ilIter.hasNext()) {
                NotificationsController$2 listener = (NotificationsController$2) ilIter.next();
                switch (listener.classId) {
                    case 0:
                        NotificationsController controller = (NotificationsController) listener.owner;
                        controller.updateActiveInfobars(1, true);
                        break;
                    case 1:
                    // Snackbars hidden on pause are not restored on resume.
                    case 2:
                        break;
                    default:
                        PowerSavingModeInfoBarController infoBarController = (PowerSavingModeInfoBarController) listener.owner;
                        Lazy controllerProvider = infoBarController.mNotificationsController;
                        // The check reads the set through the controller's suspender. Example:
                        // with A and B paused, resuming A leaves {B}, so it waits. Resuming B
                        // empties the set, and it proceeds.
                        if (!((NotificationsController) controllerProvider.get()).mNotificationsSuspender.mEnvironmentSet.isEmpty()) {
                            break;
                        } else {
                            NotificationsController notificationsController = (NotificationsController) controllerProvider.get();
                            NotificationsController$2 envListener = infoBarController.mEnvironmentChangeListener;
                            // The listener unregisters itself, so the pending infobar is handled
                            // at most once per registration.
                            notificationsController.mNotificationsSuspender.mEnvironmentChangeListeners.removeObserver(envListener);

                            PendingInfoBarState infoBarState = infoBarController.mPendingInfoBarState;
                            // With nothing pending, the listener is still removed but nothing is
                            // shown.
                            if (infoBarState == null) {
                                break;
                            } else {
                                infoBarController.showInfoBar(infoBarState.checkboxState, infoBarState.listener);
                                // The pending state is cleared after showing, so the same infobar
                                // is not shown twice.
                                infoBarController.mPendingInfoBarState = null;
                                break;
                            }
                        }
                }
            } else {
                return;
            }
        }
    }
}
