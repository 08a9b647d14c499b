/*
 * Immutable snapshot of eight sync status flags, each set once in the constructor.
 */
package com.yandex.browser.sync;

public final class SyncOverallStatus {
    public final boolean hasRemainingLocalChanges;
    public final boolean isError;
    public final boolean isInitializing;
    public final boolean isRunning;
    public final boolean isSyncInProgress;
    public final boolean isTurnedOffFromServer;
    public final boolean isTurnedOn;
    public final boolean signInNeedsUpdate;

    /**
     * The parameter order differs from the field declaration order. Because all eight parameters
     * are booleans, swapped arguments still compile, so callers must match the order by position
     * with care.
     */
    public SyncOverallStatus(boolean isTurnedOn, boolean isSyncInProgress, boolean isError, boolean isRunning, boolean isInitializing, boolean signInNeedsUpdate, boolean hasRemainingLocalChanges, boolean isTurnedOffFromServer) {
        this.isTurnedOn = isTurnedOn;
        this.isSyncInProgress = isSyncInProgress;
        this.isError = isError;
        this.isRunning = isRunning;
        this.isInitializing = isInitializing;
        this.signInNeedsUpdate = signInNeedsUpdate;
        this.hasRemainingLocalChanges = hasRemainingLocalChanges;
        this.isTurnedOffFromServer = isTurnedOffFromServer;
    }
}
