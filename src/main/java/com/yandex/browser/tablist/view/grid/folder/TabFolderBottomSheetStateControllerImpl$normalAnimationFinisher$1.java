package com.yandex.browser.tablist.view.grid.folder;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import com.yandex.browser.base.utils.SimpleAnimatorListener;

import okhttp3.internal.connection.RouteSelector;

/**
 * For class id 0, ending shows the call view and removes the text (GONE), while cancelling hides
 * the call view but keeps its space (INVISIBLE) and shows the text. Other ids mirror this.
 */
public final class TabFolderBottomSheetStateControllerImpl$normalAnimationFinisher$1 extends SimpleAnimatorListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ RouteSelector this$0;

    public TabFolderBottomSheetStateControllerImpl$normalAnimationFinisher$1(RouteSelector routeSelector, int i) {
        super(0);
        this.$r8$classId = i;
        this.this$0 = routeSelector;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.$r8$classId) {
            case 0:
                ((View) this.this$0.call).setVisibility(4);
                ((TextView) this.this$0.eventListener).setVisibility(0);
                return;
            default:
                ((View) this.this$0.call).setVisibility(0);
                ((TextView) this.this$0.eventListener).setVisibility(8);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.$r8$classId) {
            case 0:
                ((View) this.this$0.call).setVisibility(0);
                ((TextView) this.this$0.eventListener).setVisibility(8);
                return;
            default:
                ((View) this.this$0.call).setVisibility(4);
                ((TextView) this.this$0.eventListener).setVisibility(0);
                return;
        }
    }
}
