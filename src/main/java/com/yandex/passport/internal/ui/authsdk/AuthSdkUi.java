/*
 * Builds the Auth SDK screen as a full-size frame layout that holds the error slab's root view.
 * The constructor stores the error slab and the providers and clipboard controller as public
 * fields, and layout() builds the view tree from the given view builder.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.yandex.passport.internal.ui.util.ViewHelpersApp;

import com.galraro.visum.ui.LayoutUi;
import com.galraro.visum.LayoutBuilder;
import com.galraro.visum.layouts.FrameLayoutBuilder;
import com.galraro.visum.ui.ViewBuilder;
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.internal.clipboard.ClipboardControllerImpl;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabUi;

public final class AuthSdkUi extends LayoutUi {
    public final AnalyticalIdentifiersProvider analyticalIdentifiersProvider;
    public final ApplicationDetailsProvider applicationDetailsProvider;
    public final ClipboardControllerImpl clipboardController;
    public final ErrorSlabUi errorSlabUi;

    public AuthSdkUi(Activity activity, ErrorSlabUi errorSlabUi, ApplicationDetailsProvider applicationDetailsProvider, AnalyticalIdentifiersProvider analyticalIdentifiersProvider, ClipboardControllerImpl clipboardControllerImpl) {
        super(activity, 1);
        this.errorSlabUi = errorSlabUi;
        this.applicationDetailsProvider = applicationDetailsProvider;
        this.analyticalIdentifiersProvider = analyticalIdentifiersProvider;
        this.clipboardController = clipboardControllerImpl;
    }

    @Override // com.galraro.visum.ui.LayoutUi
    public final View layout(ViewBuilder viewBuilder) {
        // The frame builder is created with the wrapped context, so its children inflate with that
        // context.
        Context wrapCtxIfNeeded = ViewHelpersApp.wrapCtxIfNeeded(viewBuilder.getCtx(), 0);
        FrameLayoutBuilder frameLayoutBuilder = new FrameLayoutBuilder(wrapCtxIfNeeded, 0, 0);
        // The frame is attached to a parent only when the builder is a LayoutBuilder; otherwise
        // the returned frame stays detached for the caller to place.
        if (viewBuilder instanceof LayoutBuilder) {
            ((LayoutBuilder) viewBuilder).addToParent(frameLayoutBuilder);
        }
        ViewHelpersApp.wrapCtxIfNeeded(frameLayoutBuilder.getCtx(), 0);
        ErrorSlabUi errorSlabUi = this.errorSlabUi;
        frameLayoutBuilder.addToParent(errorSlabUi.getRoot());
        frameLayoutBuilder.setVisibility(0);
        // Params are asked for at WRAP_CONTENT (-2) and widened to MATCH_PARENT (-1); the cast
        // needs the error slab to return ConstraintLayout params or it throws ClassCastException.
        ViewGroup.LayoutParams generateLayoutParams = errorSlabUi.generateLayoutParams(-2, -2);
        ((ConstraintLayout.LayoutParams) generateLayoutParams).width = -1;
        ((ConstraintLayout.LayoutParams) generateLayoutParams).height = -1;
        frameLayoutBuilder.setLayoutParams(generateLayoutParams);
        // These MATCH_PARENT params replace the ones set above, and gravity -1 is FrameLayout's
        // unspecified gravity, so the frame fills its parent with no set gravity.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = -1;
        frameLayoutBuilder.setLayoutParams(layoutParams);
        return frameLayoutBuilder;
    }
}
