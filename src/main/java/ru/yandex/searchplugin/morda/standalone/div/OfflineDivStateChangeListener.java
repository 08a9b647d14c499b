package ru.yandex.searchplugin.morda.standalone.div;

import com.yandex.iot.js.AbstractJsHandler;

public final class OfflineDivStateChangeListener extends AbstractJsHandler {
    public final OfflineDivUpdater updater;

    public OfflineDivStateChangeListener(OfflineDivUpdater updater) {
        super(11);
        this.updater = updater;
    }

    @Override
    public void onStateChanged() {
        if (updater.networkStateProvider.isNetworkAvailable()) {
            updater._isOffline.setValue(false);
        }
    }
}
