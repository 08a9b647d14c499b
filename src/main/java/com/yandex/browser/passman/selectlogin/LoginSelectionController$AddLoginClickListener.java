package com.yandex.browser.passman.selectlogin;

import android.view.View;

import com.yandex.alice.DialogInfoProvider;
import com.yandex.browser.pdf.domain.SafePdfLoader;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.PopupWindowFactory;
import com.yandex.yazeka.R;

/**
 * The login panel's add-login button: shows the login creation dialog. Moved, body unchanged, out
 * of androidx.preference.PreferenceApp$1 (kind 13).
 */
public final class LoginSelectionController$AddLoginClickListener implements View.OnClickListener {
    public final DialogInfoProvider dialogInfoProvider;

    public LoginSelectionController$AddLoginClickListener(DialogInfoProvider dialogInfoProvider) {
        this.dialogInfoProvider = dialogInfoProvider;
    }

    @Override
    public final void onClick(View view) {
        DialogInfoProvider dialogInfoProvider = this.dialogInfoProvider;
        PopupWindow popupWindow = ((PopupWindowFactory) dialogInfoProvider.dialogInfoStub).create();
        popupWindow.mReinflateOnHeightChanges = false;
        popupWindow.mDimBackground = true;
        popupWindow.mDimAmount = 0.5f;
        popupWindow.mContentLayout = R.layout.bro_password_manager_unlock_dialog_container;
        popupWindow.mWidth = -2;
        popupWindow.mHeight = -2;
        popupWindow.mOnInflaterListener = new LoginSelectionController$DialogInflateListener(dialogInfoProvider);
        popupWindow.mOnDismissListener = new SafePdfLoader(dialogInfoProvider);
        dialogInfoProvider.dialogUpdateObserver = popupWindow;
        popupWindow.showAtCenter();
        ((LoginCreationDialogController$Listener) dialogInfoProvider.infoLoadedCallbacks).onShow();
    }
}
