package com.yandex.browser.passman.selectlogin;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.alice.DialogInfoProvider;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.inside.view.InsideView2;
import com.yandex.browser.passman.unlock.DialogContentPositionController;
import com.yandex.browser.passman.unlock.PasswordDialogBodyController;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.yazeka.R;

/**
 * The login creation dialog's inflate listener. Moved, body unchanged, out of
 * com.yandex.browser.pip.PipVideoOverlayHolderImpl$1 (onViewInflated, created only by
 * LoginSelectionController$AddLoginClickListener).
 */
public final class LoginSelectionController$DialogInflateListener implements PopupWindow.OnInflateListener {
    public Object this$0;

    public LoginSelectionController$DialogInflateListener(Object obj) {
        this.this$0 = obj;
    }

    /**
     * Both controllers get the same container from the inflated view. Viewport listening starts
     * before the body is initialised.
     */
    @Override
    public final void onViewInflated(View view) {
        ViewGroup viewGroup = (ViewGroup) ViewUtils.findViewById(R.id.bro_password_manager_unlock_dialog_container, view);
        DialogInfoProvider dialogInfoProvider = (DialogInfoProvider) this.this$0;
        ((DialogContentPositionController) dialogInfoProvider.backgroundDispatcher).startListeningViewPortChanges(viewGroup);
        ((PasswordDialogBodyController) dialogInfoProvider.dialogsStorage).init(viewGroup, (PushTokenHistograms) dialogInfoProvider.dialogInfoJob, (InsideView2) dialogInfoProvider.dialogsStorageV2);
    }
}
