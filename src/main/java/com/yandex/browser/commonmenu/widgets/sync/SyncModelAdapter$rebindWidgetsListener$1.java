/*
 * A change listener that runs one of two handlers, chosen by the $r8$classId given at
 * construction. Id 0 treats this$0 as a DatasetBuilder and rebinds widgets, and any other id
 * treats it as a CommonMenuExpandedHeight and notifies its observers.
 */
package com.yandex.browser.commonmenu.widgets.sync;

import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.commonmenu.widgets.WidgetsController;
import com.yandex.browser.omnibar.bars.address.phone.sliding.CommonMenuExpandedHeight;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

public final class SyncModelAdapter$rebindWidgetsListener$1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object this$0;

    public /* synthetic */ SyncModelAdapter$rebindWidgetsListener$1(Object obj, int i) {
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    public final void onChanged() {
        switch (this.$r8$classId) {
            case 0:
                // The controller is fetched through get() on every change rather than kept, and
                // this$0 must be a DatasetBuilder whose mPackageName holds that provider, or the
                // casts throw.
                WidgetsController widgetsController = (WidgetsController) ((Yatagan$PilotServiceComponent$ProviderImpl) ((DatasetBuilder) this.this$0).mPackageName).get();
                widgetsController.rebindWidgets();
                return;
            default:
                CommonMenuExpandedHeight commonMenuExpandedHeight = (CommonMenuExpandedHeight) this.this$0;
                commonMenuExpandedHeight.notifyObservers();
                return;
        }
    }
}
