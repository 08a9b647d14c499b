/*
 * Creates the iot overlay view on demand, choosing by classId between inflating a layout into a
 * stub inside the overlay container and building a div view. Both branches take their dependency
 * from the same Lazy, so what it must supply depends on classId.
 */
package com.yandex.browser.iot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.overlay.OverlayViewContainer;
import com.yandex.yatagan.Lazy;
import com.yandex.div.core.Div2Context;
import com.yandex.div.core.view2.Div2View;
import com.yandex.yazeka.R;

/**
 * Provides the iot container view or a div view, depending on the class id.
 */
public final class IotFragmentContainer extends BaseViewProvider {

    // 0 inflates the iot container stub, anything else creates a div view
    public final int classId;
    /**
     * Resolved only inside doCreate, when the view is actually created.
     */
    public final Lazy overlayViewContainer;

    public IotFragmentContainer(Lazy provider, int i) {
        classId = i;
        this.overlayViewContainer = provider;
    }

    @Override
    public final View doCreate() {
        switch (classId) {
            case 0: {
                // Requires the lazy to give an OverlayViewContainer whose view is a FrameLayout
                // holding the iot_container_stub.
                ViewStub viewStub = (ViewStub) ((FrameLayout) ((OverlayViewContainer)
                        overlayViewContainer.get()).getView())
                        .findViewById(R.id.iot_container_stub);
                viewStub.setLayoutInflater(LayoutInflater.from(viewStub.getContext()));
                viewStub.setLayoutResource(R.layout.iot_fragment_container);
                // Replaces the stub in the hierarchy with the inflated layout and returns it.
                return viewStub.inflate();
            }
            default:
                // Any classId other than 0 requires the lazy to supply a Div2Context, or this cast
                // throws ClassCastException.
                return new Div2View((Div2Context) overlayViewContainer.get(), null, 0);
        }
    }
}
