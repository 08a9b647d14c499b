package com.yandex.browser.commonmenu.widgets.sync;

import com.yandex.browser.omnibar.bars.address.phone.sliding.CommonMenuExpandedHeight;

/**
 * The listener that notifies CommonMenuExpandedHeight observers when the sync model changes.
 */
public final class SyncModelAdapter$rebindWidgetsListener$1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object this$0;

    /**
     * this$0 must have the type the id expects, or the cast in onChanged throws
     * ClassCastException.
     */
    public /* synthetic */ SyncModelAdapter$rebindWidgetsListener$1(Object obj, int i) {
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    public final void onChanged() {
        // Id 0 (the sync model adapter's widget rebind, a class in no file) is created by no file:
        // cut. Every id left notifies the CommonMenuExpandedHeight observers.
        CommonMenuExpandedHeight commonMenuExpandedHeight = (CommonMenuExpandedHeight) this.this$0;
        commonMenuExpandedHeight.notifyObservers();
    }
}
