/*
 * Runs once when the password list becomes ready. It collects the public keys of the non-local key
 * conflicts, taking the first as the main key and the rest as conflicting keys. It then passes
 * them, with the password and a MergeCallback, to N.MZi$ouhi along with the controller and its
 * mNativeKeyConflictsController value. The MergeCallback turns the result into a yes/no answer for
 * the apply callback.
 */
package com.yandex.browser.passman.conflicts;

import J.N;

import com.yandex.browser.passman.KeyConflictsController;
import com.yandex.browser.passman.PasswordStorage$Observer;

import java.util.Arrays;

import org.chromium.media.MediaDrmBridge$5;

public final class MergeRemotePasswordApplier$SingleTimePasswordsReadyListener implements PasswordStorage$Observer {
    public final MergeRemotePasswordApplier applier;
    public final MediaDrmBridge$5 mPasswordApplyCallback;
    public final String mPasswordForApply;

    public MergeRemotePasswordApplier$SingleTimePasswordsReadyListener(MergeRemotePasswordApplier applier, String passwordForApply, MediaDrmBridge$5 passwordApplyCallback) {
        this.applier = applier;
        this.mPasswordForApply = passwordForApply;
        this.mPasswordApplyCallback = passwordApplyCallback;
    }

    @Override // com.yandex.browser.passman.PasswordStorage$Observer
    public final void onPasswordListReady() {
        // Unregistering before doing any work keeps later list-ready notifications from starting a
        // second merge.
        this.applier.mPasswordStorageProvider.mPasswordStorage.removeObserver(this);
        KeyConflictsController.KeyConflict[] keyConflicts = this.applier.mConflictsViewModel.getKeyConflictsWithoutLocal();
        byte[][] remotes = new byte[keyConflicts.length][];
        int id = 0;
        for (KeyConflictsController.KeyConflict conflict : keyConflicts) {
            remotes[id] = conflict.publicKey;
            id++;
        }
        // At least one conflict is required here, because an empty array makes remotes[0] throw
        // ArrayIndexOutOfBoundsException. The count is read again at this point, not carried over
        // from the check in applyMasterPassword.
        byte[] mainRemote = remotes[0];
        // Example: three conflicts give main = key 0 and conflicting = keys 1 and 2. A single
        // conflict leaves the conflicting array empty.
        byte[][] conflictingRemotes = new byte[0][];
        if (remotes.length > 1) {
            conflictingRemotes = Arrays.copyOfRange(remotes, 1, remotes.length);
        }
        MergeRemotePasswordApplier$MergeCallback mergeCallback = new MergeRemotePasswordApplier$MergeCallback(mainRemote, this.mPasswordApplyCallback);
        KeyConflictsController controller = KeyConflictsController.get();
        N.MZi$ouhi(controller.mNativeKeyConflictsController, controller, this.mPasswordForApply, mainRemote, conflictingRemotes, mergeCallback);
    }
}
