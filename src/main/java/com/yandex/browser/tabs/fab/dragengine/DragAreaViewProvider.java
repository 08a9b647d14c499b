/*
 * Creates the drag-and-drop area view on demand by inflating a ViewStub in the phone root layout.
 * doCreate returns the inner drag area view rather than the inflated root.
 */
package com.yandex.browser.tabs.fab.dragengine;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout;
import com.yandex.yazeka.R;

public final class DragAreaViewProvider extends BaseViewProvider {
    public final ViewGroup mParent;

    public DragAreaViewProvider(final PhoneRootLayout rootLayout) {
        mParent = rootLayout.getViewGroup();
    }

    @Override
    public final View doCreate() {
        // ViewStub.inflate removes the stub from its parent, so a second call would find no stub
        // here.
        final ViewStub viewStub = (ViewStub) mParent.findViewById(R.id.bro_drag_and_drop_area_stub);
        final View dragView = viewStub.inflate();
        return dragView.findViewById(R.id.bro_drag_and_drop_area);
    }
}
