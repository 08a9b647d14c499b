package com.yandex.browser.sync;

import java.util.EnumSet;

/** The browser's sync manager (SyncManagerImpl): selected types and sync state listeners. */
public interface SyncManager {
    EnumSet<UserSelectableType> getSelectedDataTypes();

    void addSyncStateListener(SyncStateListener listener);

    void removeSyncStateListener(SyncStateListener listener);
}
