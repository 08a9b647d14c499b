// Stand-in for the browser engine's SyncService (its native library is not available).
package org.chromium.components.sync;

/**
 * Keeps the chosen sync types only in memory and drops listeners, unlike the engine's service,
 * which keeps and notifies them; the engine never initializes.
 */
public class SyncService {
    private final java.util.Set<Integer> mSelectedTypes = new java.util.HashSet<>();

    private boolean mSyncEverything;

    private boolean mSetupInProgress;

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

    public java.util.Set<Integer> getSelectedTypes() {
        return new java.util.HashSet<>(mSelectedTypes);
    }

    public void setSelectedTypes(boolean syncEverything, java.util.Set<Integer> selectedTypes) {
        mSyncEverything = syncEverything;
        mSelectedTypes.clear();
        mSelectedTypes.addAll(selectedTypes);
    }

    public void setSetupInProgress(boolean inProgress) {
        mSetupInProgress = inProgress;
    }
}
