package com.yandex.browser.sync;

/** Gives the current sync state; SyncStateProviderImpl builds it from the engine's status. */
public interface SyncStateProvider {
    SyncStateProvider$SyncState getSyncState();
}
