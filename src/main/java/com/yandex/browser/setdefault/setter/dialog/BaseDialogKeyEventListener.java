/*
 * Handles the popup's key event like the cancel path of the click listener, except that the owner
 * is told onBackPress. The popup is then dismissed and the setter's progress reset.
 */
package com.yandex.browser.setdefault.setter.dialog;

import com.yandex.browser.lib.setdefault.setter.BaseDefaultSetter;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.iot.js.AbstractJsHandler;

import org.commonmark.node.NodeApp;

public final class BaseDialogKeyEventListener implements PopupWindow.OnKeyEventListener {
    public final PopupWindow popupWindow;
    public final NodeApp owner;

    public BaseDialogKeyEventListener(NodeApp owner, PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
        this.owner = owner;
    }

    @Override
    public final void onKeyEvent() {
        NodeApp node = this.owner;
        node.onBackPress();
        this.popupWindow.dismiss(false);
        // The casts require prev to be an AbstractJsHandler whose parser is a BaseDefaultSetter;
        // otherwise a ClassCastException is thrown.
        BaseDefaultSetter baseDefaultSetter = ((BaseDefaultSetter) ((AbstractJsHandler) node.prev).parser);
        baseDefaultSetter.mProgress.reset();
    }
}
