/*
 * Connects the login selection panel to a login choice dialog model. Creation and selection events
 * are passed on with the model's native handle, one shared callback object, and either the given
 * string or the chosen index. Dismissal destroys the model. A selected item not found in the
 * model's list shows the panel again with the same items and this listener.
 */
package com.yandex.browser.passman;

import J.N;

import com.yandex.browser.passman.selectlogin.LoginSelectionController;
import com.yandex.browser.passman.selectlogin.LoginSelectionController$Listener;

import java.util.List;

import org.chromium.media.MediaDrmBridge$5;

public final class DialogsController$LoginSelectionListener implements LoginSelectionController$Listener {

    public final LoginChoiceDialogModel mLoginChoiceDialogModel;

    public final LoginSelectionController mSelectionController;

    /**
     * Built once per listener and passed with both creation and selection events, so they share
     * one callback instance.
     */
    public final MediaDrmBridge$5 mLoginApplyCallback = new MediaDrmBridge$5(this, 3);

    public DialogsController$LoginSelectionListener(LoginSelectionController loginSelectionController, LoginChoiceDialogModel loginChoiceDialogModel) {
        mSelectionController = loginSelectionController;
        mLoginChoiceDialogModel = loginChoiceDialogModel;
    }

    @Override
    public void onCreated(String str) {
        MediaDrmBridge$5 dialogCallback = mLoginApplyCallback;
        LoginChoiceDialogModel loginChoiceDialogModel = mLoginChoiceDialogModel;
        N.MGZVrEXp(loginChoiceDialogModel.mNativeLoginChoiceDialogModel, loginChoiceDialogModel, str, dialogCallback);
    }

    @Override
    public void onDismissed() {
        mLoginChoiceDialogModel.destroy();
    }

    @Override
    public void onSelected(LoginChoiceDialogModel.Item item) {
        LoginChoiceDialogModel loginChoiceDialogModel = mLoginChoiceDialogModel;
        int indexOf = loginChoiceDialogModel.mItems.indexOf(item);
        // indexOf compares with equals. An item absent from mItems gives -1, which re-shows the
        // panel with these items and this listener instead of applying a choice.
        if (indexOf == -1) {
            List mItems = loginChoiceDialogModel.mItems;
            LoginSelectionController loginSelectionController = mSelectionController;
            loginSelectionController.mControllerListener = this;
            loginSelectionController.mLogins = mItems;
            loginSelectionController.showPanel();
        } else {
            MediaDrmBridge$5 dialogCallback = mLoginApplyCallback;
            N.MENcnf6M(loginChoiceDialogModel.mNativeLoginChoiceDialogModel, loginChoiceDialogModel, indexOf, dialogCallback);
        }
    }
}
