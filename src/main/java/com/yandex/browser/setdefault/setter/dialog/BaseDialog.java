package com.yandex.browser.setdefault.setter.dialog;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.yandex.browser.lib.setdefault.setter.SetDefaultPositiveClickHandler;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.PopupWindowFactory;
import com.yandex.browser.report.realtime.internal.RTMLibRTReporterCallback;
import com.yandex.browser.report.reporter.SetDefaultPopupReporterImpl;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.yazeka.R;

/**
 * The set-default popup dialog (the merged org.commonmark Node's id 2, moved here). parent holds
 * the activity, firstChild the reporter, lastChild the popup creator, prev the positive-click
 * handler and next the name that the subtitle shows.
 */
public abstract class BaseDialog {
    public Object parent;
    public Object firstChild;
    public Object lastChild;
    public Object prev;
    public Object next;

    /**
     * lastChild must carry a PopupWindowFactory in its httpUrlConnectionTweaker, which show()
     * reads.
     */
    public BaseDialog(Activity activity, SetDefaultPopupReporterImpl popupReporter, JvmNetwork jvmNetwork,
            SetDefaultPositiveClickHandler jsHandler, String name) {
        this.parent = activity;
        this.firstChild = popupReporter;
        this.lastChild = jvmNetwork;
        this.prev = jsHandler;
        this.next = name;
    }

    public abstract void onBackPress();

    public abstract void onCancelClicked();

    public abstract void onOkClicked();

    public abstract void onOutboundTap();

    /**
     * No-op by default; subclasses override it only when the OK button needs setup.
     */
    public void setupOkButton(Button button) {}

    public abstract void setupSubtitle(TextView subtitle);

    public abstract void setupTitle(TextView title);

    public void show() {
        JvmNetwork jvmNetwork = (JvmNetwork) this.lastChild;
        RTMLibRTReporterCallback onInflated = new RTMLibRTReporterCallback(this);
        PopupWindow window = ((PopupWindowFactory) jvmNetwork.httpUrlConnectionTweaker).create();
        window.mReinflateOnHeightChanges = true;
        window.mDimBackground = true;
        window.mDimAmount = 0.5F;
        window.mContentLayout = R.layout.bro_setdefault_go_to_settings_dialog;
        // -2 is WRAP_CONTENT in both dimensions. The background is dimmed to half opacity while
        // the dialog is shown.
        window.mWidth = -2;
        window.mHeight = -2;
        window.mOnInflaterListener = new BaseDialogInflateListener(onInflated, window);
        window.showAtCenter();
    }
}
