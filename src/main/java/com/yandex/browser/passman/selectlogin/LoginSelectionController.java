/*
 * Shows a bottom-anchored panel for choosing a login inside the password manager. showPanel builds
 * a popup from the factory and configures it. The popup then uses the inflate and dismiss
 * listeners that hold this controller. The list view, creation dialog and selection listeners
 * share mLogins and mControllerListener.
 */
package com.yandex.browser.passman.selectlogin;

import com.yandex.alice.DialogInfoProvider;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.PopupWindowFactory;
import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

public final class LoginSelectionController {
    /**
     * Replaced on every showPanel call; it stays null until the first one.
     */
    public PopupWindow mPopupWindow;
    public final LoginSelectionController$1 mSelectLoginListener = new LoginSelectionController$1(this);
    public final SplitInstallReporter mLoginCreationDialogListener = new SplitInstallReporter(this, 26);
    public final LoginsListViewController mLoginsListViewController;
    public final DialogInfoProvider mLoginCreationDialogController;
    public final PopupWindowFactory mPopupWindowFactory;
    /**
     * Starts as a stub listener, so it is non-null before any real listener is assigned.
     */
    public LoginSelectionController$Listener mControllerListener = new LoginSelectionController$StubListener();
    /**
     * Starts empty.
     */
    public List mLogins = new ArrayList();

    public LoginSelectionController(LoginsListViewController loginsListViewController, DialogInfoProvider loginCreationDialogController, PopupWindowFactory popupWindowFactory) {
        this.mLoginsListViewController = loginsListViewController;
        this.mLoginCreationDialogController = loginCreationDialogController;
        this.mPopupWindowFactory = popupWindowFactory;
    }

    public final void showPanel() {
        // Each call creates a fresh popup; this method does not dismiss one shown earlier.
        PopupWindow popupWindow = this.mPopupWindowFactory.create();
        // The content stays inflated when the panel height changes, and the background behind it
        // is dimmed to half opacity.
        popupWindow.mReinflateOnHeightChanges = false;
        popupWindow.mDimBackground = true;
        popupWindow.mDimAmount = 0.5f;
        popupWindow.mContentLayout = R.layout.bro_password_manager_select_login_panel;
        popupWindow.mWidth = -1;
        popupWindow.mHeight = -2;
        // The panel's views only exist after inflation, so they are wired up through this listener
        // rather than here.
        popupWindow.mOnInflaterListener = new LoginSelectionController$InflateListener(this);
        popupWindow.mOnDismissListener = new PushTokenHistograms(this, 3);
        this.mPopupWindow = popupWindow;
        // Stored before showing, so the listeners can reach this popup through mPopupWindow.
        popupWindow.showAtLocation(80, 0, 0);
    }
}
