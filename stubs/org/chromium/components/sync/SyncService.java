// Stand-in for the browser engine's SyncService (its native library is not available).
package org.chromium.components.sync;

public class SyncService {
    public void addSyncStateChangedListener(SyncService$SyncStateChangedListener p0) {
    }

    public int getPassphraseType() {
        return 0;
    }

    public boolean isEngineInitialized() {
        return false;
    }

    public boolean isPassphrasePromptMutedForCurrentProductVersion() {
        return false;
    }

    public boolean isPassphraseRequiredForPreferredDataTypes() {
        return false;
    }

    public void markPassphrasePromptMutedForCurrentProductVersion() {
    }

    public void removeSyncStateChangedListener(SyncService$SyncStateChangedListener p0) {
    }

    public void triggerRefresh() {
    }
}
