/*
 * Keeps the latest set of key conflicts in one shared, lazily created instance and tells observers
 * whether any conflict exists. setNativePeer stores a native handle and destroy clears it.
 * onKeyConflicts swaps in a new array, then notifies every registered KeyConflictsObserver. The
 * static create methods build the nested value types and their arrays.
 */
package com.yandex.browser.passman;

import com.yandex.browser.lib.passman.KeyConflictsObserver;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class KeyConflictsController {
    /**
     * Set by the first get call and returned by every later get or setNativePeer call.
     */
    public static KeyConflictsController sInstance;
    public long mNativeKeyConflictsController;
    public final ObserverList mObservers = new ObserverList();
    /**
     * Starts empty, so hasKeyConflicts reports false until the first onKeyConflicts call.
     */
    public KeyConflict[] mKeyConflicts = new KeyConflict[0];

    public static final class KeyConflict {
        public static final KeyConflict EMPTY = new KeyConflict("", new byte[0], 5, 0);
        public final String clientName;
        public final int deviceType;
        public final int passwordCount;
        public final byte[] publicKey;

        public KeyConflict(String clientName, byte[] publicKey, int deviceType, int passwordCount) {
            this.publicKey = publicKey;
            this.deviceType = deviceType;
            this.clientName = clientName;
            this.passwordCount = passwordCount;
        }
    }

    public static final class MergeRemoteKeyStoresResult {
        public final byte[][] mergedRemoteKeys;

        public MergeRemoteKeyStoresResult(byte[][] mergedRemoteKeys) {
            this.mergedRemoteKeys = mergedRemoteKeys;
        }
    }

    public static byte[][] createByteArray(int size) {
        return new byte[size][];
    }

    /**
     * Takes publicKey first while the constructor takes clientName first, so the arguments are
     * reordered here.
     */
    public static KeyConflict createKeyConflict(byte[] publicKey, int deviceType, String clientName, int passwordCount) {
        return new KeyConflict(clientName, publicKey, deviceType, passwordCount);
    }

    public static KeyConflict[] createKeyConflictArray(int size) {
        return new KeyConflict[size];
    }

    public static MergeRemoteKeyStoresResult createMergeResult(int result, byte[][] mergedRemoteKeys) {
        return new MergeRemoteKeyStoresResult(mergedRemoteKeys);
    }

    public static KeyConflictsController get() {
        if (sInstance == null) {
            sInstance = new KeyConflictsController();
        }
        return sInstance;
    }

    /**
     * Reuses the shared instance or creates it, so calling this before or after get yields the
     * same object.
     */
    public static KeyConflictsController setNativePeer(long nativePeer) {
        KeyConflictsController inst = get();
        inst.mNativeKeyConflictsController = nativePeer;
        return inst;
    }

    public final void destroy() {
        this.mNativeKeyConflictsController = 0;
    }

    public final boolean hasKeyConflicts() {
        return this.mKeyConflicts.length != 0;
    }

    /**
     * Observers are notified on every call, even when the answer did not change, and a null array
     * would throw in hasKeyConflicts. Example: an array of two conflicts sends true, and an empty
     * array sends false.
     */
    public final void onKeyConflicts(KeyConflict[] keyConflicts) {
        this.mKeyConflicts = keyConflicts;
        boolean hasKeyConflict = hasKeyConflicts();
        Iterator it = this.mObservers.iterator();
        while (it.hasNext()) {
            ((KeyConflictsObserver) it.next()).onHasKeyConflictChanged(hasKeyConflict);
        }
    }
}
