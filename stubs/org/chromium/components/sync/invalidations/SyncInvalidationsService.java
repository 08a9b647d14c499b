// Stand-in for the browser engine's SyncInvalidationsService (its native library is not available).
package org.chromium.components.sync.invalidations;

public class SyncInvalidationsService {
    public long mNativeSyncInvalidationsServiceMobile;
}
