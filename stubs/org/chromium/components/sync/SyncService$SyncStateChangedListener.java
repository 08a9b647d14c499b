// Stand-in for the browser engine's SyncService.SyncStateChangedListener (its native library is not available).
package org.chromium.components.sync;

public interface SyncService$SyncStateChangedListener {
    public default void onActivityStateChange(android.app.Activity p0, int p1) {
    }

    void syncStateChanged();
}
