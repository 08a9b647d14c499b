/*
 * A listener for when the network shows up, shared by two owners and chosen by $r8$classId. Id 0
 * treats owner as the DatasyncControllerImpl; any other id treats it as a UnitedConfigUpdater.
 * Each branch first removes itself from the station so it fires once. Id 0 then clears the
 * controller's mNetworkListener and requests a sync, while the other id reloads config
 * asynchronously with the updater's fallback callback.
 */
package ru.yandex.searchplugin.datasync;

import com.yandex.android.websearch.net.NetworkForecaster$MeteoStation;

import com.yandex.android.websearch.net.NetworkForecaster$MeteoStation$Listener;

import ru.yandex.searchplugin.settings.config.ConfigUpdater$UpdateStrategy;
import ru.yandex.searchplugin.settings.config.UnitedConfigUpdater;

public final class DatasyncControllerImpl$3 implements NetworkForecaster$MeteoStation$Listener {
    public final int $r8$classId;
    public final Object owner;

    public DatasyncControllerImpl$3(Object obj, int i) {
        this.$r8$classId = i;
        this.owner = obj;
    }

    @Override
    public final void onNetworkShowedUp(NetworkForecaster$MeteoStation networkInfo) {
        switch ($r8$classId) {
            case 0:
                // Removed first so a second network event does not run this branch again.
                networkInfo.removeListener(this);
                ((DatasyncControllerImpl) this.owner).mNetworkListener = null;
                ((DatasyncControllerImpl) this.owner).requestSync$1();
                return;
            default:
                networkInfo.removeListener(this);
                UnitedConfigUpdater unitedConfigUpdater = (UnitedConfigUpdater) this.owner;
                unitedConfigUpdater.loadInternal(ConfigUpdater$UpdateStrategy.ASYNC, unitedConfigUpdater.mFallbackUpdateCallback);
                return;
        }
    }
}
