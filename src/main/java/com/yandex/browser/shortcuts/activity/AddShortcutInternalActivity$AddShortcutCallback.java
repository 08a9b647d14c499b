package com.yandex.browser.shortcuts.activity;

import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;

/**
 * The activity's add-shortcut failure callback. Moved, body unchanged, out of
 * com.yandex.browser.pip.PipVideoOverlayHolderImpl$1 (onAddShortcutFailed, created only by
 * AddShortcutInternalActivity).
 */
public final class AddShortcutInternalActivity$AddShortcutCallback {
    public Object this$0;

    public AddShortcutInternalActivity$AddShortcutCallback(Object obj) {
        this.this$0 = obj;
    }

    /**
     * The error is reported under the "reason" key before the activity finishes, so the event is
     * sent even though the screen closes.
     */
    public final void onAddShortcutFailed(String reason) {
        ReportBundle reportBundle = new ReportBundle();
        reportBundle.put("reason", reason);
        ReportManager.getReporter("main").logEvent("add_shortcut_activity_popup_error", reportBundle);
        ((AddShortcutInternalActivity) this.this$0).finish();
    }
}
