/*
 * Turns a tap on one of a dialog's buttons into the dialog's matching action. When classId is 0
 * the tap counts as OK; any other value counts as cancel. In both cases the owner dialog reports
 * the choice first, then the popup is dismissed, and only after that is the object in the owner's
 * prev field acted on.
 */
package com.yandex.browser.setdefault.setter.dialog;

import android.view.View;

import com.yandex.browser.lib.setdefault.setter.BaseDefaultSetter;
import com.yandex.browser.lib.setdefault.setter.SetDefaultPositiveClickHandler;
import com.yandex.browser.popup.PopupWindow;

public final class BaseDialogClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 takes the OK path, while any other value, such as 1 or -1,
     * takes the cancel path.
     */
    public final int classId;
    public final PopupWindow popupWindow;
    public final BaseDialog owner;

    public BaseDialogClickListener(BaseDialog owner, PopupWindow popupWindow, int classId) {
        this.classId = classId;
        this.popupWindow = popupWindow;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseDialog node;
        switch (classId) {
            case 0:
                node = this.owner;

                node.onOkClicked();
                this.popupWindow.dismiss(false);
                ((SetDefaultPositiveClickHandler) node.prev).onPositiveClick();
                return;
            default:
                // Cancel path: no positive callback is made. Instead, the progress of the
                // BaseDefaultSetter reached through prev.parser is reset.
                node = this.owner;
                node.onCancelClicked();
                this.popupWindow.dismiss(false);
                ((BaseDefaultSetter) ((SetDefaultPositiveClickHandler) node.prev).parser).mProgress.reset();
                return;
        }
    }
}
