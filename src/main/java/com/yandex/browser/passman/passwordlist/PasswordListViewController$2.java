/*
 * Reacts to the screen being locked, with the owner and the behaviour chosen by the integer passed
 * at construction. Owner 0, a PasswordListViewController, marks the passwords as locked and
 * unregisters itself. Owner 1 destroys a picture-in-picture controller. Owner 2 flags a
 * master-password controller as recently locked and unregisters. Other values clear the text field
 * held by a password dialog's view holder, if that holder exists.
 */
package com.yandex.browser.passman.passwordlist;

import android.widget.EditText;

import com.yandex.browser.lib.video.pip.PictureInPictureViewController;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.unlock.PasswordDialogBodyViewController;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.browser.utils.ScreenLockWatcher$ScreenStateObserver;

public final class PasswordListViewController$2 implements ScreenLockWatcher$ScreenStateObserver {
    public final int classId;
    public final Object owner;

    public PasswordListViewController$2(Object obj, int i) {
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final void onScreenLocked() {
        switch (this.classId) {
            case 0:
                PasswordListViewController passwordListViewController = (PasswordListViewController) this.owner;
                passwordListViewController.mUnlockController.mIsUnlocked = false;
                // Removing itself means only one lock event is handled; the observer must be
                // registered again to see later locks.
                passwordListViewController.mScreenLockWatcher.removeObserver(this);
                return;
            case 1:
                ((PictureInPictureViewController) this.owner).destroy(false);
                return;
            case 2:
                MasterPasswordStorageController masterPasswordStorageController = (MasterPasswordStorageController) this.owner;
                masterPasswordStorageController.mWasScreenRecentlyLocked = true;
                masterPasswordStorageController.mScreenLockWatcher.removeObserver(this);
                return;
            default:
                PasswordDialogBodyViewController passwordDialogBodyViewController = (PasswordDialogBodyViewController) this.owner;
                NavigationBarSystemState navigationBarSystemState = passwordDialogBodyViewController.mDialogViewHolder;
                // The view holder can be null, in which case nothing is cleared.
                if (navigationBarSystemState != null) {
                    ((EditText) navigationBarSystemState.animator).setText("");
                    return;
                }
                return;
        }
    }
}
