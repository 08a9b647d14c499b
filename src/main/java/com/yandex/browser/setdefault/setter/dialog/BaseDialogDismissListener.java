package com.yandex.browser.setdefault.setter.dialog;

import com.yandex.browser.lib.setdefault.setter.BaseDefaultSetter;
import com.yandex.browser.lib.setdefault.setter.SetDefaultPositiveClickHandler;
import com.yandex.browser.popup.PopupWindow;

/**
 * The set-default dialog's dismiss listener (the merged PushTokenHistograms' kind 17, moved here):
 * a dismiss reports an outbound tap and resets the setter's progress.
 */
public final class BaseDialogDismissListener implements PopupWindow.OnDismissListener {
    public final BaseDialog owner;

    public BaseDialogDismissListener(BaseDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        BaseDialog object = this.owner;
        object.onOutboundTap();
        ((BaseDefaultSetter) ((SetDefaultPositiveClickHandler) object.prev).parser).mProgress.reset();
    }
}
