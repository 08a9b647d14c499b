/*
 * Base for a config kept both in preferences and in the DataSync snapshot. Constructing one adds
 * it to the controller's mRegisteredConfigs, which migrate walks in order.
 */
package ru.yandex.searchplugin.datasync;

import com.yandex.datasync.wrappedModels.Snapshot;

public abstract class DatasyncControllerImpl$SyncConfig {
    public final DatasyncControllerImpl mDatasyncController;

    public DatasyncControllerImpl$SyncConfig(DatasyncControllerImpl datasyncControllerImpl) {
        mDatasyncController = datasyncControllerImpl;
        datasyncControllerImpl.mRegisteredConfigs.add(this);
    }

    public abstract String getKey();

    /**
     * A true result makes migrate set mHasUnsynchronizedChanges and request a sync. The last
     * argument tells whether the account's secondary value is set.
     */
    public abstract boolean onMigrate(String json, Snapshot snapshot, boolean portalAccountExist);

    public abstract String toJson(Snapshot snapshot);
}
