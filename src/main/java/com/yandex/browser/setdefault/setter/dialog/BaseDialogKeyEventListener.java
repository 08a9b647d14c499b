/*
 * Handles a key event on the popup the same way as a cancel tap. The owner dialog reports a back
 * press, the popup is dismissed, and the progress of the BaseDefaultSetter reached through the
 * owner's prev.parser is reset.
 */
package com.yandex.browser.setdefault.setter.dialog;

import com.yandex.browser.lib.setdefault.setter.BaseDefaultSetter;
import com.yandex.browser.lib.setdefault.setter.SetDefaultPositiveClickHandler;
import com.yandex.browser.popup.PopupWindow;

public final class BaseDialogKeyEventListener implements PopupWindow.OnKeyEventListener {
    public final PopupWindow popupWindow;
    public final BaseDialog owner;

    public BaseDialogKeyEventListener(BaseDialog owner, PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
        this.owner = owner;
    }

    @Override
    public final void onKeyEvent() {
        BaseDialog node = this.owner;
        // Reporting comes before dismissing, in the same order the click listener uses.
        node.onBackPress();
        this.popupWindow.dismiss(false);
        BaseDefaultSetter baseDefaultSetter = ((BaseDefaultSetter) ((SetDefaultPositiveClickHandler) node.prev).parser);
        baseDefaultSetter.mProgress.reset();
    }
}
