/*
 * Row click handler: for a bound row it passes the row's item to the selection controller's
 * listener, then closes the open popup.
 */
package com.yandex.browser.passman.selectlogin;

import android.view.View;

import com.yandex.browser.passman.LoginChoiceDialogModel;
import com.yandex.browser.popup.PopupWindow;

public final class LoginsListAdapter$LoginsListViewHolder$1 implements View.OnClickListener {
    public final LoginsListAdapter$OnClickListener val$listener;
    public final LoginsListAdapter$LoginsListViewHolder this$0;


    public LoginsListAdapter$LoginsListViewHolder$1(LoginsListAdapter$LoginsListViewHolder holder, LoginsListAdapter$OnClickListener listener) {
        this.val$listener = listener;
        this.this$0 = holder;
    }


    @Override
    public final void onClick(View view) {
        LoginChoiceDialogModel.Item item = this.this$0.mLoginItem;
        // A row that has not been bound yet has no item, so clicking it does nothing.
        if (item != null) {
            // The cast requires the listener to be a LoginsListViewController$1; its
            // val$selectionListener.this$0 leads to the owning LoginSelectionController.
            LoginsListViewController$1 clickReceiver = (LoginsListViewController$1) this.val$listener;
            LoginSelectionController loginSelectionController = clickReceiver.val$selectionListener.this$0;
            loginSelectionController.mControllerListener.onSelected(item);
            PopupWindow popupWindow = loginSelectionController.mPopupWindow;
            if (popupWindow != null) {
                // The listener is told first, then the popup is dismissed and the field cleared,
                // so a second click finds no popup left to close.
                popupWindow.dismiss(false);
                loginSelectionController.mPopupWindow = null;
            }
        }
    }
}
