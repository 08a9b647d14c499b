/*
 * Records how the default-apps settings prompt was closed. Each close action calls reportReset
 * with a label plus the browser package name given at construction, and OK is labelled "settings".
 * The title and subtitle come from fixed string resources of the Activity held in parent, with no
 * format arguments, unlike the after-settings dialog's subtitle. setupOkButton is not overridden
 * here, so the OK button keeps BaseDialog's setup.
 */
package com.yandex.browser.setdefault.setter.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.yandex.browser.lib.setdefault.setter.BaseDefaultSetter$2;
import com.yandex.browser.report.reporter.SetDefaultPopupReporterImpl;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.yazeka.R;

public final class DialogBeforeSettings extends BaseDialog {
    /**
     * Sent with every report so that each event names the browser package. It is set once in the
     * constructor and never reassigned.
     */
    public final String mBrowserPackageName;

    /**
     * prev is typed as BaseDefaultSetter$2 here, which is narrower than the
     * SetDefaultPositiveClickHandler accepted by the after-settings dialog.
     */
    public DialogBeforeSettings(Activity activity, SetDefaultPopupReporterImpl reporter, JvmNetwork markwon, BaseDefaultSetter$2 prev, String markdown, String browserPackageName) {
        super(activity, reporter, markwon, prev, markdown);
        this.mBrowserPackageName = browserPackageName;
    }

    @Override // org.commonmark.node.Node
    public final void onBackPress() {
        ((SetDefaultPopupReporterImpl) this.firstChild).reportReset("back pressed", mBrowserPackageName);
    }

    @Override // org.commonmark.node.Node
    public final void onCancelClicked() {
        ((SetDefaultPopupReporterImpl) this.firstChild).reportReset("cancel", mBrowserPackageName);
    }

    /**
     * "settings" marks the OK choice. After the report, the click listener dismisses the popup and
     * calls onPositiveClick on prev.
     */
    @Override // org.commonmark.node.Node
    public final void onOkClicked() {
        ((SetDefaultPopupReporterImpl) this.firstChild).reportReset("settings", mBrowserPackageName);
    }

    @Override // org.commonmark.node.Node
    public final void onOutboundTap() {
        ((SetDefaultPopupReporterImpl) this.firstChild).reportReset("outbound tap", mBrowserPackageName);
    }

    @Override // org.commonmark.node.Node
    public final void setupSubtitle(TextView textView) {
        String string = ((Activity) this.parent).getString(R.string.alias_setdefault_go_to_default_apps_settings_dialog_subtitle);
        textView.setText(string);
    }

    @Override // org.commonmark.node.Node
    public final void setupTitle(TextView textView) {
        String string = ((Activity) this.parent).getString(R.string.bro_setdefault_go_to_default_apps_settings_dialog_title);
        textView.setText(string);
    }
}
