/*
 * Updates the offline flag of the shared OfflineDivUpdater from the outcomes of morda data
 * requests; request starts are ignored.
 */
package ru.yandex.searchplugin.morda.standalone.div;

import androidx.annotation.NonNull;

import ru.yandex.searchplugin.morda.datacontroller.MordaDataResult;
import ru.yandex.searchplugin.morda.datacontroller.MordaError;
import ru.yandex.searchplugin.morda.datacontroller.MordaUpdateListener;

public final class OfflineDivMordaUpdateListener implements MordaUpdateListener {
    public final OfflineDivUpdater updater;

    public OfflineDivMordaUpdateListener(OfflineDivUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onRequestFail(int i, MordaError mordaError) {
        // Only an error with code 2 sets the flag; any other failure code leaves it as it was.
        if (mordaError.mCode == 2) {
            updater._isOffline.setValue(true);
        }
    }

    @Override
    public void onRequestFinish(int i, @NonNull MordaDataResult mordaDataResult) {
        // A finished request sets offline to the opposite of current network availability, which
        // can clear or set the flag.
        updater._isOffline.setValue(!updater.networkStateProvider.isNetworkAvailable());
    }

    @Override
    public void onRequestStart(int i) {

    }
}
