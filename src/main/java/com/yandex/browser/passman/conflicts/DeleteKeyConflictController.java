/*
 * Holds what handling one key conflict needs: the profile info, the password storage provider, the
 * resolve handler and the conflict itself. Its SingleTimeReadyListener waits for the password list
 * and then sends mKeyConflict's public key through KeyConflictsController. The callback from that
 * call reports back to mConflictResolveHandler.
 */
package com.yandex.browser.passman.conflicts;

import com.yandex.browser.passman.KeyConflictsController;
import com.yandex.browser.passman.UiPasswordStorageProvider;
import com.yandex.browser.profiles.ProfileInfo;

public final class DeleteKeyConflictController {
    public final ProfileInfo mDeleteRemoteKeyStoreDialogController;
    public final UiPasswordStorageProvider mPasswordStorageProvider;
    public final ConflictResolveHandler mConflictResolveHandler;
    public final DeleteKeyConflictController$SingleTimeReadyListener mSingleTimeReadyListener =
        new DeleteKeyConflictController$SingleTimeReadyListener(this, 0);
    /**
     * Starts as KeyConflict.EMPTY; the listener and the callback read it when they run, not when
     * they are created.
     */
    public KeyConflictsController.KeyConflict mKeyConflict = KeyConflictsController.KeyConflict.EMPTY;

    public DeleteKeyConflictController(ProfileInfo profileInfo, UiPasswordStorageProvider protectedStates, ConflictResolveHandler conflictResolveHandler) {
        mDeleteRemoteKeyStoreDialogController = profileInfo;
        mPasswordStorageProvider = protectedStates;
        mConflictResolveHandler = conflictResolveHandler;
    }
}
