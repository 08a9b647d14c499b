/*
 * Click listener that dismisses the given TabFolderBottomSheetDialog. The dialog creates it with
 * id 0 for its title view and with id 1 for the footer Done button, and both ids reach the same
 * dismiss call.
 */
package com.yandex.browser.tablist.view.grid.folder;

import android.view.View;

public final /* synthetic */ class TabFolderBottomSheetDialog$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ TabFolderBottomSheetDialog f$0;

    public /* synthetic */ TabFolderBottomSheetDialog$$ExternalSyntheticLambda1(TabFolderBottomSheetDialog tabFolderBottomSheetDialog, int classId) {
        this.$r8$classId = classId;
        this.f$0 = tabFolderBottomSheetDialog;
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
