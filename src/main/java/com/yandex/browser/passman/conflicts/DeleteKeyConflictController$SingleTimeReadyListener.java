/*
 * Password-storage observer whose classId picks the owner and the action once the password list is
 * ready. With 0 the owner is a DeleteKeyConflictController: the listener detaches itself, wraps
 * the current conflict's public key in a one-element array and passes it to N.MiNDfTYO, together
 * with the native controller handle and a RemoveKeyStoreCallback. Any other id treats the owner as
 * PersonalDataPasswordsConfiguration, calls setAddFabVisibleIfNeeded with 0 and detaches as well.
 */
package com.yandex.browser.passman.conflicts;

import J.N;

import com.yandex.browser.passman.KeyConflictsController;
import com.yandex.browser.passman.PasswordStorage$Observer;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.passman.passwordlist.personaldata.PersonalDataPasswordsConfiguration;

public final class DeleteKeyConflictController$SingleTimeReadyListener implements PasswordStorage$Observer {
    public final int classId;
    public final Object owner;

    public DeleteKeyConflictController$SingleTimeReadyListener(Object owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final void onPasswordListReady() {
        byte[][] publicKeys;
        PersonalDataPasswordsConfiguration passwordStorageProvider;
        DeleteKeyConflictController$RemoveKeyStoreCallback removeKeyStoreCallback;
        switch (classId) {
            case 0:
                publicKeys = new byte[1][];
                DeleteKeyConflictController deleteKeyConflict = (DeleteKeyConflictController)owner;
                // Detaching first means later ready events do not repeat the call; the listener
                // acts once per registration.
                deleteKeyConflict.mPasswordStorageProvider.mPasswordStorage.removeObserver(this);
                // mKeyConflict is read now, at ready time, so whatever conflict it holds at that
                // moment is used, including its EMPTY default.
                publicKeys[0] = deleteKeyConflict.mKeyConflict.publicKey;
                removeKeyStoreCallback = new DeleteKeyConflictController$RemoveKeyStoreCallback(deleteKeyConflict);
                KeyConflictsController keyConflictController = KeyConflictsController.get();
                N.MiNDfTYO(keyConflictController.mNativeKeyConflictsController, keyConflictController, publicKeys, removeKeyStoreCallback);
                break;
            default:
                passwordStorageProvider = (PersonalDataPasswordsConfiguration) owner;
                PersonalDataPasswordsConfiguration.setAddFabVisibleIfNeeded(passwordStorageProvider, 0);
                ((PasswordStorageProvider) passwordStorageProvider.mPasswordStorageProvider).get().removeObserver(this);
                break;
        }
    }
}
