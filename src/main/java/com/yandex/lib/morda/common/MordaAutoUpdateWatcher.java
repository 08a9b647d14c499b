/*
 * Decides whether the data controller's auto-update should run: only while the activity is resumed
 * and the controller reports that it has listeners. It remembers the last decision and calls
 * resume or pause on the controller only when that decision changes.
 */
package com.yandex.lib.morda.common;

import androidx.lifecycle.MediatorLiveData;

import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController$UpdateListenerState;

public final class MordaAutoUpdateWatcher {
    /**
     * Last applied decision, null until the first watch() with a controller, so that first call
     * always applies resume or pause.
     */
    public Boolean autoUpdatesEnabled;
    public volatile MordaDataController mordaDataController;
    public boolean resumed;
    public final MediatorLiveData watchLiveData = new MediatorLiveData(0);

    public final void watch(MordaDataController mordaDataController) {
        if (mordaDataController == null) {
            return;
        }
        Object updateState = mordaDataController.getUpdateState().getValue();
        boolean shouldAutoUpdate = resumed && updateState == MordaDataController$UpdateListenerState.HAS_LISTENERS;
        // When resumed but without listeners, image loading is allowed on every such call, even if
        // the decision is unchanged.
        if (resumed && !shouldAutoUpdate) {
            mordaDataController.allowImageLoading();
        }
        // Example: two resumes in a row with listeners both give true, and the second returns here
        // without calling resumeAutoUpdate again.
        if (Boolean.valueOf(shouldAutoUpdate).equals(autoUpdatesEnabled)) {
            return;
        }
        autoUpdatesEnabled = shouldAutoUpdate;
        if (shouldAutoUpdate) {
            mordaDataController.resumeAutoUpdate();
        } else {
            mordaDataController.pauseAutoUpdate();
        }
    }
}
