package com.yandex.browser.setdefault.setter.dialog;

import com.yandex.browser.lib.setdefault.setter.BaseDefaultSetter;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.iot.js.AbstractJsHandler;

import org.commonmark.node.Node;

public final class BaseDialogKeyEventListener implements PopupWindow.OnKeyEventListener {
    public final PopupWindow popupWindow;
    public final Node owner;

    public BaseDialogKeyEventListener(Node owner, PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
        this.owner = owner;
    }

    @Override
    public final void onKeyEvent() {
        Node node = this.owner;
        node.onBackPress();
        this.popupWindow.dismiss(false);
        BaseDefaultSetter baseDefaultSetter = ((BaseDefaultSetter) ((AbstractJsHandler) node.prev).parser);
        baseDefaultSetter.mProgress.reset();
    }
}
