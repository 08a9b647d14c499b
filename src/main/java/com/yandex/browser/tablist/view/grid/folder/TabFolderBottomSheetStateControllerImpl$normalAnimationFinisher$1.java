package com.yandex.browser.tablist.view.grid.folder;

import android.animation.Animator;

import com.yandex.browser.base.utils.SimpleAnimatorListener;

/**
 * For class id 0, ending shows the main buttons and removes the exclude region (GONE), while
 * cancelling hides the main buttons but keeps their space (INVISIBLE) and shows the region. Other
 * ids mirror this.
 */
public final class TabFolderBottomSheetStateControllerImpl$normalAnimationFinisher$1 extends SimpleAnimatorListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ TabFolderBottomSheetStateControllerImpl this$0;

    public TabFolderBottomSheetStateControllerImpl$normalAnimationFinisher$1(TabFolderBottomSheetStateControllerImpl controller, int i) {
        super(0);
        this.$r8$classId = i;
        this.this$0 = controller;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.$r8$classId) {
            case 0:
                this.this$0.mainButtons.setVisibility(4);
                this.this$0.excludeRegion.setVisibility(0);
                return;
            default:
                this.this$0.mainButtons.setVisibility(0);
                this.this$0.excludeRegion.setVisibility(8);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.$r8$classId) {
            case 0:
                this.this$0.mainButtons.setVisibility(0);
                this.this$0.excludeRegion.setVisibility(8);
                return;
            default:
                this.this$0.mainButtons.setVisibility(4);
                this.this$0.excludeRegion.setVisibility(0);
                return;
        }
    }
}
