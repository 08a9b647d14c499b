/*
 * Links home-screen visibility to the popup delay controller held in the AlertDialogBuilder's
 * field. Hiding sets an external delay flag. Showing clears that flag and queues deferred popup
 * work on the idle task scheduler, but only when the PopupStateSynchronizer reports that a popup
 * may be shown.
 */
package ru.yandex.searchplugin.popup;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.offline.OfflinePageSaver$4;
import com.yandex.browser.popup.PopupDelayController;
import com.yandex.browser.utils.AlertDialogBuilder;

import ru.yandex.searchplugin.morda.MordaShowObservable$Observer;
import ru.yandex.searchplugin.onboarding.PopupStateSynchronizer;
import ru.yandex.searchplugin.settings.config.ConfigSaver;

public final class YandexSearchShowPopupUiSynchronizer$subscribeExternalDelays$7 implements MordaShowObservable$Observer {
    public final ConfigSaver configSaver;
    public final AlertDialogBuilder showPopupDelayListener;

    public YandexSearchShowPopupUiSynchronizer$subscribeExternalDelays$7(ConfigSaver configSaver, AlertDialogBuilder alertDialogBuilder) {
        this.configSaver = configSaver;
        this.showPopupDelayListener = alertDialogBuilder;
    }

    @Override
    public final void onMordaHidden() {
        ((PopupDelayController) this.showPopupDelayListener.alertDialogBuilder).mHasExternalDelay = true;
    }

    @Override
    public final void onMordaShown() {
        // When canShowPopup is false the flag stays set, so popups stay held back until a later
        // onMordaShown passes this check.
        if (((PopupStateSynchronizer) ((Lazy) this.configSaver.mAppPreferencesManagerProvider).get()).canShowPopup()) {
            PopupDelayController popupDelayController = (PopupDelayController) this.showPopupDelayListener.alertDialogBuilder;
            // Lift the external delay and schedule the pending popup work once idle.
            if (popupDelayController.mHasExternalDelay) {
                // Clearing the flag first means repeated onMordaShown calls queue the task only
                // once per hide.
                popupDelayController.mHasExternalDelay = false;
                // Throws NullPointerException if mFirstScreenEndingController is null, after the
                // flag was cleared and before any task is queued.
                popupDelayController.mFirstScreenEndingController.getClass();
                popupDelayController.mIdleTaskScheduler.addTask(new OfflinePageSaver$4(popupDelayController, 28));
            }
        }
    }
}
