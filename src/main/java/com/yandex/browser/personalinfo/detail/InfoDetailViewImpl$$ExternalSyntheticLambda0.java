/*
 * Click listener that dismisses the SafePopupWindow it was built with.
 */
package com.yandex.browser.personalinfo.detail;

import android.view.View;

import com.yandex.browser.base.ui.view.SafePopupWindow;

public final /* synthetic */ class InfoDetailViewImpl$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final /* synthetic */ int classId;
    public final /* synthetic */ SafePopupWindow popupWindow;

    public /* synthetic */ InfoDetailViewImpl$$ExternalSyntheticLambda0(SafePopupWindow safePopupWindow, int i) {
        this.classId = i;
        this.popupWindow = safePopupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // All three branches do the same thing, so any classId, including values other than 0 and
        // 1, just dismisses the popup and returns.
        switch (this.classId) {
            case 0:
                this.popupWindow.dismiss();
                return;
            case 1:
                this.popupWindow.dismiss();
                return;
            default:
                this.popupWindow.dismiss();
                return;
        }
    }
}
