/*
 * Applies a master password against the non-local key conflicts. With none it reports success at
 * once. Otherwise it registers a one-shot listener on the password storage and leaves the merge
 * until the password list is ready.
 */
package com.yandex.browser.passman.conflicts;

import com.yandex.browser.passman.PasswordApplier;
import com.yandex.browser.passman.UiPasswordStorageProvider;

import org.chromium.base.Callback;
import org.chromium.media.MediaDrmBridge$5;

public final class MergeRemotePasswordApplier implements PasswordApplier {
    public final ConflictsViewModel mConflictsViewModel;
    public final UiPasswordStorageProvider mPasswordStorageProvider;

    public MergeRemotePasswordApplier(ConflictsViewModel conflictsViewModel, UiPasswordStorageProvider passwordStorageProvider) {
        this.mPasswordStorageProvider = passwordStorageProvider;
        this.mConflictsViewModel = conflictsViewModel;
    }

    @Override // com.yandex.browser.passman.PasswordApplier
    public final void applyMasterPassword(Callback doneCallback, String password) {
        // doneCallback must be a MediaDrmBridge$5 in both branches, since any other Callback makes
        // the cast throw ClassCastException.
        if (this.mConflictsViewModel.getKeyConflictsWithoutLocal().length == 0) {
            ((MediaDrmBridge$5) doneCallback).onResult(Boolean.TRUE);
        } else {
            this.mPasswordStorageProvider.mPasswordStorage.addObserver(new MergeRemotePasswordApplier$SingleTimePasswordsReadyListener(this, password, (MediaDrmBridge$5) doneCallback));
        }
    }
}
