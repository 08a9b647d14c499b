/*
 * Handles clicks on the fingerprint dialog's buttons by forwarding them to the body listener of
 * the controller held in InsideViewListener. Type 0 calls onChangeType and any other type calls
 * onFail. When the controller's listener is null, for example after activity destroy, the click is
 * ignored.
 */
package com.yandex.browser.passman.unlock;

import android.view.View;

import com.yandex.browser.inside.view.InsideViewListener;

public final class FingerprintDialogClickListener implements View.OnClickListener {

    // 0 switches to password input, any other value cancels the dialog.
    public final int type;
    /**
     * Its controller field is cast to FingerprintDialogBodyController on every click, and
     * mBodyListener is read fresh each time.
     */
    public final InsideViewListener listener;

    public FingerprintDialogClickListener(InsideViewListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                DialogBodyListener controllerBodyListener = ((FingerprintDialogBodyController)
                        listener.controller).mBodyListener;
                if (controllerBodyListener != null) {
                    controllerBodyListener.onChangeType();
                }
                return;
            }
            default: {
                DialogBodyListener controllerBodyListener = ((FingerprintDialogBodyController)
                        listener.controller).mBodyListener;
                if (controllerBodyListener != null) {
                    controllerBodyListener.onFail();
                }
                return;
            }
        }
    }
}
