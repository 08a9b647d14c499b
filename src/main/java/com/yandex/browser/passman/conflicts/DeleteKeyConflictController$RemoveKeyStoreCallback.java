/*
 * Callback for the native call made by DeleteKeyConflictController$SingleTimeReadyListener. It
 * receives an array of public keys and, if the controller's current conflict key is among them,
 * calls ConflictResolveHandler.onResolved.
 */
package com.yandex.browser.passman.conflicts;

import java.util.Arrays;

import org.chromium.base.Callback;

public final class DeleteKeyConflictController$RemoveKeyStoreCallback implements Callback {
    public final DeleteKeyConflictController controller;
    public DeleteKeyConflictController$RemoveKeyStoreCallback(DeleteKeyConflictController controller) { this.controller = controller; }
    @Override
    public final void onResult(Object publicKeysObj) {
        byte[][] publicKeys = (byte[][]) publicKeysObj;
        DeleteKeyConflictController controller = this.controller;
        byte[] remotePublicKeyToRemove = controller.mKeyConflict.publicKey;
        // Compares by content. The first match ends the loop, so onResolved runs at most once per
        // result, and a result with no match leaves the screen unchanged.
        for (int i = 0; i < publicKeys.length; i++) {
            if (Arrays.equals(publicKeys[i], remotePublicKeyToRemove)) {
                controller.mConflictResolveHandler.onResolved();
                return;
            }
        }
    }
}
