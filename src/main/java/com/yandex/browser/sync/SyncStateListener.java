package com.yandex.browser.sync;

import org.chromium.components.sync.SyncService$SyncStateChangedListener;

/** Told on each change of the engine's sync state (see SyncManager.addSyncStateListener). */
public interface SyncStateListener extends SyncService$SyncStateChangedListener {
}
