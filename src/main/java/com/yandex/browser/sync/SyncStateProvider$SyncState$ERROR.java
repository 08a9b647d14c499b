/*
 * Stateless error-category sync states exposed as four shared instances; with no equals override
 * they differ only by reference, so callers must tell them apart with ==.
 */
package com.yandex.browser.sync;

public final class SyncStateProvider$SyncState$ERROR implements SyncStateProvider$SyncState {
    public static final SyncStateProvider$SyncState$ERROR INSTANCE = new SyncStateProvider$SyncState$ERROR();
    public static final SyncStateProvider$SyncState$ERROR INSTANCE_SYNC_IN_PROGRESS = new SyncStateProvider$SyncState$ERROR();
    public static final SyncStateProvider$SyncState$ERROR INSTANCE_SIGN_IN_NEEDS_UPDATE = new SyncStateProvider$SyncState$ERROR();
    public static final SyncStateProvider$SyncState$ERROR INSTANCE_INITIALIZING = new SyncStateProvider$SyncState$ERROR();
}
