package com.yandex.browser.setdefault.setter.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.report.realtime.internal.RTMLibRTReporterCallback;
import com.yandex.yazeka.R;

/**
 * The set-default dialog's inflate listener (the merged CallbackHolder's kind 14, moved here): it
 * fills the inflated popup through the dialog and wires its buttons, dismiss and back key.
 */
public final class BaseDialogInflateListener implements PopupWindow.OnInflateListener {
    public final RTMLibRTReporterCallback callback;
    public final PopupWindow other;

    public BaseDialogInflateListener(RTMLibRTReporterCallback callback, PopupWindow other) {
        this.callback = callback;
        this.other = other;
    }

    @Override
    public final void onViewInflated(View popup) {
        RTMLibRTReporterCallback reporterCallback = this.callback;
        PopupWindow popupWindow = this.other;
        BaseDialog node = (BaseDialog) reporterCallback.dialog;
        // The popup must not be null; every view is looked up inside it and cast without a check.
        TextView dialog = (TextView) ViewUtils.findViewById(R.id.bro_setdefault_go_to_settings_dialog_title_text, popup);
        TextView subtitleTextView = (TextView) ViewUtils.findViewById(R.id.bro_setdefault_go_to_settings_dialog_subtitle_text, popup);
        Button okButton = (Button) ViewUtils.findViewById(R.id.bro_setdefault_go_to_settings_dialog_btn_ok, popup);
        Button button = (Button) ViewUtils.findViewById(R.id.bro_setdefault_go_to_settings_dialog_btn_cancel, popup);
        okButton.setAllCaps(true);
        button.setAllCaps(true);
        node.setupTitle(dialog);
        node.setupSubtitle(subtitleTextView);
        node.setupOkButton(okButton);
        // OK and cancel share the same listener type, told apart only by the last argument, 0 or
        // 1.
        okButton.setOnClickListener(new BaseDialogClickListener(node, popupWindow, 0));
        button.setOnClickListener(new BaseDialogClickListener(node, popupWindow, 1));
        PopupWindow popupWindow2 = popupWindow;
        popupWindow2.mOnDismissListener = new BaseDialogDismissListener(node);
        BaseDialogKeyEventListener baseDialogKeyListener = new BaseDialogKeyEventListener(node, popupWindow2);
        popupWindow2.mOnKeyEventListeners.put(4, baseDialogKeyListener);
    }
}
