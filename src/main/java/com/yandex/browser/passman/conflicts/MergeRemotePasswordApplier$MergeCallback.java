/*
 * Receives the result of a remote key-store merge and reports to the stored callback whether the
 * main key appears among the merged remote keys, comparing key contents byte by byte.
 */
package com.yandex.browser.passman.conflicts;

import com.yandex.browser.passman.KeyConflictsController;

import java.util.Arrays;

import org.chromium.base.Callback;
import org.chromium.media.MediaDrmBridge$5;

public final class MergeRemotePasswordApplier$MergeCallback implements Callback {
    public final byte[] mMainKey;
    public final MediaDrmBridge$5 mResultCallback;

    public MergeRemotePasswordApplier$MergeCallback(byte[] mainKey, MediaDrmBridge$5 resultCallback) {
        this.mMainKey = mainKey;
        this.mResultCallback = resultCallback;
    }

    @Override
    public final void onResult(Object arg) {
        KeyConflictsController.MergeRemoteKeyStoresResult remoteMergeResult = (KeyConflictsController.MergeRemoteKeyStoresResult) arg;
        boolean foundInMergedKeys = false;
        for (byte[] temp : remoteMergeResult.mergedRemoteKeys) {
            // The OR accumulates over the whole array instead of stopping early. An empty
            // mergedRemoteKeys array yields false.
            foundInMergedKeys |= Arrays.equals(this.mMainKey, temp);
        }
        this.mResultCallback.onResult(foundInMergedKeys);
    }
}
