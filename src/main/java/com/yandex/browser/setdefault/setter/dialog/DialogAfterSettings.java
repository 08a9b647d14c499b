/*
 * Records how the after-settings dialog was closed and fills in its text. Each of the four close
 * actions (back, cancel, continue, outside tap) calls reportClear with its own label on the
 * reporter held in firstChild. The OK button gets a dedicated label, the subtitle is formatted
 * from the string in next, and the title is left as it is.
 */
package com.yandex.browser.setdefault.setter.dialog;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.yandex.browser.lib.setdefault.setter.SetDefaultPositiveClickHandler;
import com.yandex.browser.report.reporter.SetDefaultPopupReporterImpl;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.yazeka.R;

public final class DialogAfterSettings extends BaseDialog {

    public DialogAfterSettings(Activity activity, SetDefaultPopupReporterImpl reporter, JvmNetwork markwon, SetDefaultPositiveClickHandler prev, String markdown) {
        super(activity, reporter, markwon, prev, markdown);
    }

    /**
     * The four labels sent to reportClear tell the close paths apart. "continue" belongs to the OK
     * button, whose tap the click listener then passes on to the positive handler.
     */
    @Override // org.commonmark.node.Node
    public final void onBackPress() {
        ((SetDefaultPopupReporterImpl) this.firstChild).reportClear("back pressed");
    }

    @Override // org.commonmark.node.Node
    public final void onCancelClicked() {
        ((SetDefaultPopupReporterImpl) this.firstChild).reportClear("cancel");
    }

    @Override // org.commonmark.node.Node
    public final void onOkClicked() {
        ((SetDefaultPopupReporterImpl) this.firstChild).reportClear("continue");
    }

    @Override // org.commonmark.node.Node
    public final void onOutboundTap() {
        ((SetDefaultPopupReporterImpl) this.firstChild).reportClear("outbound tap");
    }

    @Override // org.commonmark.node.Node
    public final void setupOkButton(Button button) {
        button.setText(R.string.bro_setdefault_after_settings_dialog_ok);
    }

    @Override // org.commonmark.node.Node
    public final void setupSubtitle(TextView textView) {
        // next is cast to String and used as the format argument of the subtitle resource. The
        // Activity that resolves the resource is the one held in parent.
        String string = ((Activity) this.parent).getString(R.string.alias_setdefault_after_settings_dialog_subtitle, (String) this.next);
        textView.setText(string);
    }

    /**
     * Left empty, so the title view keeps whatever text it already had.
     */
    @Override // org.commonmark.node.Node
    public final void setupTitle(TextView textView) {
    }
}
