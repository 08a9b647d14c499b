/*
 * Cancel listener that picks its action by classId. Ids 0 and 1 dismiss or cancel the owning
 * StandbyDialog's voice search, and 2 reports cancel and hide to a context menu's listener. Any
 * other id reports an empty selection to a SelectPopupDialog.
 */
package com.yandex.browser.speech;

import android.content.DialogInterface;

import com.yandex.browser.ui.popup.menu.base.AbstractContextMenu;

import org.chromium.content.browser.input.SelectPopupDialog;

public final class StandbyDialog$1 implements DialogInterface.OnCancelListener {
    public final int classId;
    /**
     * Must be of the type that classId expects, or the cast in onCancel throws.
     */
    public final Object owner;

    public StandbyDialog$1(Object obj, int classId) {
        this.classId = classId;
        this.owner = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.classId) {
            case 0:
                ((StandbyDialog) owner).mVoiceSearchController.dismissVoiceSearch();
                return;
            case 1:
                ((StandbyDialog) owner).mVoiceSearchController.cancelVoiceSearch();
                return;
            case 2:
                final AbstractContextMenu menu = (AbstractContextMenu) this.owner;
                // Without a listener, the cancel is ignored.
                if (menu.mListener != null) {
                    menu.mListener.onMenuCanceled();
                    menu.mListener.onMenuHide();
                    return;
                }
                return;
            default:
                ((SelectPopupDialog) this.owner).notifySelection(null);
                return;
        }
    }
}
