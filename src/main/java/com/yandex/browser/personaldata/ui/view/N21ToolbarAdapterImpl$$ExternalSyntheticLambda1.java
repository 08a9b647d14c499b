/*
 * Click listener for N21ToolbarAdapterImpl's header buttons. The id given at construction chooses
 * which action the click runs.
 */
package com.yandex.browser.personaldata.ui.view;

import android.view.View;

public final /* synthetic */ class N21ToolbarAdapterImpl$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ N21ToolbarAdapterImpl f$0;

    public N21ToolbarAdapterImpl$$ExternalSyntheticLambda1(N21ToolbarAdapterImpl n21ToolbarAdapterImpl, int classId) {
        this.$r8$classId = classId;
        this.f$0 = n21ToolbarAdapterImpl;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int classId = this.$r8$classId;
        N21ToolbarAdapterImpl n21ToolbarAdapterImpl = this.f$0;
        // Id 0 is the apply button in edit mode, id 1 the close button in edit mode, and any other
        // id (2, the back button in view mode) goes to the activity's back handling.
        switch (classId) {
            case 0:
                EditorToolbarView$Listener applyListener = n21ToolbarAdapterImpl.listener;
                // The listener is read at click time, so clicks before setListener, or after it is
                // cleared, do nothing.
                if (applyListener != null) {
                    applyListener.onApplyClicked();
                }
                break;
            case 1:
                EditorToolbarView$Listener cancelListener = n21ToolbarAdapterImpl.listener;
                if (cancelListener != null) {
                    cancelListener.onCancelClicked();
                }
                break;
            default:
                n21ToolbarAdapterImpl.activity.onBackPressed();
                break;
        }
    }
}
