/*
 * One Runnable type whose classId picks the controller action, so timeouts, keep-alive and
 * disconnection can all be posted and removed on the controller's mHandler. Ids 0 and 1 are the
 * size and clear timeouts, 2 is the keep-alive and any other id calls onDisconnected.
 */
package com.yandex.browser.cleardata.client;

import android.os.Message;

import com.yandex.browser.preferences.fragments.ClearDataFragment;
import com.yandex.browser.utils.AlertDialogBuilder;

public final class ClearDataRunnable implements Runnable {
    public final int classId;
    public final ClearDataController controller;

    public ClearDataRunnable(ClearDataController clearDataController, int i) {
        this.classId = i;
        this.controller = clearDataController;
    }

    public final void run() {
        switch (this.classId) {
            case 0:
                ClearDataController clearDataController = this.controller;
                // A size timeout after disconnection does nothing, because onDisconnected clears
                // mIsInited.
                if (clearDataController.mIsInited) {
                    AlertDialogBuilder alertDialogBuilder = clearDataController.mPreferencesStateListener;
                    ClearDataFragment clearDataFragment = (ClearDataFragment) alertDialogBuilder.alertDialogBuilder;
                    if (clearDataFragment.getActivity() != null) {
                        clearDataFragment.setPreferencesInProgress();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ClearDataController clearDataController2 = this.controller;
                AlertDialogBuilder alertDialogBuilder2 = clearDataController2.mPreferencesStateListener;
                // On clear timeout the preferences and reset button are enabled again, then the
                // preferences are put back in the in-progress state.
                if (clearDataController2.mIsInited) {
                    ClearDataFragment clearDataFragment2 = (ClearDataFragment) alertDialogBuilder2.alertDialogBuilder;
                    if (clearDataFragment2.getActivity() != null) {
                        clearDataFragment2.setPreferencesEnabled(true);
                        clearDataFragment2.mResetButton.setEnabled(true);
                    }
                    ClearDataFragment clearDataFragment3 = (ClearDataFragment) alertDialogBuilder2.alertDialogBuilder;
                    if (clearDataFragment3.getActivity() != null) {
                        clearDataFragment3.setPreferencesInProgress();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Keep-alive ping, repeated while connected
                ClearDataController clearDataController3 = this.controller;
                // Once onDisconnected nulls mServiceMessenger, the next run sends nothing and does
                // not repost, which ends the 20-second loop.
                if (clearDataController3.mServiceMessenger != null) {
                    clearDataController3.send(Message.obtain(null, 8));
                    clearDataController3.mHandler.postDelayed(this, 20000);
                    return;
                }
                return;
            // Every id other than 0, 1 and 2 lands here, such as id 3 posted by send after a
            // RemoteException.
            default:
                this.controller.onDisconnected();
                return;
        }
    }
}
