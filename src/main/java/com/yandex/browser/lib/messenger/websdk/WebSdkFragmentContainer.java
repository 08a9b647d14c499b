/*
 * Inflates the messenger web SDK fragment container in place of a stub inside the overlay view,
 * and sets up window-inset handling for it. The overlay container is resolved through the Lazy
 * only when doCreate runs. The padding the layout has right after inflation is saved in an
 * InsetsSnapshot and handed to the insets listener, so that listener keeps the layout's own
 * padding at hand.
 */
package com.yandex.browser.lib.messenger.websdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.internal.ViewUtils$3;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.crashreports.MainReporterInstance$$ExternalSyntheticLambda0;
import com.yandex.browser.overlay.OverlayViewContainer;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

public final class WebSdkFragmentContainer extends BaseViewProvider {
    public final Lazy overlayViewContainer;

    public WebSdkFragmentContainer(Lazy overlayViewContainer) {
        this.overlayViewContainer = overlayViewContainer;
    }

    @Override 
    public final View doCreate() {
        ViewStub viewStub = (ViewStub) ((FrameLayout) ((OverlayViewContainer) this.overlayViewContainer.get()).getView()).findViewById(R.id.messenger_websdk_container_stub);
        viewStub.setLayoutInflater(LayoutInflater.from(viewStub.getContext()));
        viewStub.setLayoutResource(R.layout.messenger_websdk_fragment_container);
        // Inflating replaces the stub in its parent, so a second call on the same overlay view
        // finds no stub parent and fails; doCreate must run at most once per overlay view.
        View inflated = viewStub.inflate();
        InsetsSnapshot insetsSnapshot = new InsetsSnapshot(inflated.getPaddingLeft(), inflated.getPaddingTop(), inflated.getPaddingRight(), inflated.getPaddingBottom());
        MainReporterInstance$$ExternalSyntheticLambda0 mainReporterInstance$$ExternalSyntheticLambda0 = new MainReporterInstance$$ExternalSyntheticLambda0(insetsSnapshot, 19);
        ViewCompat.setOnApplyWindowInsetsListener(inflated, mainReporterInstance$$ExternalSyntheticLambda0);
        // Insets reach only attached views: when already attached, a fresh pass is requested so
        // the new listener sees current insets; otherwise a listener for attach state changes is
        // registered instead.
        if (inflated.isAttachedToWindow()) {
            ViewCompat.requestApplyInsets(inflated);
        } else {
            inflated.addOnAttachStateChangeListener(new ViewUtils$3(2));
        }
        return inflated;
    }
}
