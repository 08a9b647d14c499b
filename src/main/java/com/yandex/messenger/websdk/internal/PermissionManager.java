/*
 * Pools permission request keys in a SparseArray keyed by the hash of the permission array, where
 * each slot holds a list of the keys that share that hash. get scans that list for an equal entry
 * and returns it. Otherwise it creates a new key, files it under its hash and returns it.
 */
package com.yandex.messenger.websdk.internal;

import android.util.SparseArray;

import com.yandex.browser.utils.stateswitcher.StateHolderCacheKey;

import java.util.LinkedList;
import java.util.List;

public final class PermissionManager {
    public final SparseArray mPendingRequests;
    public PermissionManager() {
        mPendingRequests = new SparseArray();
    }
    /**
     * The int is passed to SparseArray as its initial capacity.
     */
    public PermissionManager(int i) {
        mPendingRequests = new SparseArray(i);
    }
    public StateHolderCacheKey get(Enum... permissions) {
        int itemHash = StateHolderCacheKey.hashCode(permissions);
        List poolForHashCode = (List) mPendingRequests.get(itemHash);
        if (poolForHashCode != null) {
            for (StateHolderCacheKey h : (List<StateHolderCacheKey>) poolForHashCode) {
                if (h.equals(permissions)) {
                    return h;
                }
            }
        }
        StateHolderCacheKey permissionRequest = new StateHolderCacheKey(permissions);
        int permissionRequestHash = StateHolderCacheKey.hashCode(permissions);
        List permissionRequestPool = (List) mPendingRequests.get(permissionRequestHash);
        // The first request with a given hash starts a new list for that slot, and later requests
        // with the same hash are appended to it.
        if (permissionRequestPool == null) {
            permissionRequestPool = new LinkedList();
            mPendingRequests.put(permissionRequestHash, permissionRequestPool);
        }
        permissionRequestPool.add(permissionRequest);
        return permissionRequest;
    }
}
