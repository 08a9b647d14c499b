/*
 * Click listener that dismisses the given TabFolderBottomSheetFragment. The stored $r8$classId
 * picks a branch of the switch, but both branches call dismiss, so every id behaves the same way.
 */
package com.yandex.browser.tablist.view.grid.folder;

import android.view.View;

public final /* synthetic */ class BaseBottomSheetFragment$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ TabFolderBottomSheetFragment f$0;

    public /* synthetic */ BaseBottomSheetFragment$$ExternalSyntheticLambda1(TabFolderBottomSheetFragment tabFolderBottomSheetFragment, int classId) {
        this.$r8$classId = classId;
        this.f$0 = tabFolderBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                this.f$0.dismiss();
                return;
            default:
                this.f$0.dismiss();
                return;
        }
    }
}
