/*
 * Builds the root view for the router screen: one empty frame layout with a transparent
 * background, attached to the parent builder when there is one.
 */
package com.yandex.passport.internal.ui.router;

import android.content.Context;
import android.view.View;

import com.yandex.passport.internal.ui.util.ViewHelpersApp;

import com.galraro.visum.ui.LayoutUi;
import com.galraro.visum.LayoutBuilder;
import com.galraro.visum.layouts.FrameLayoutBuilder;
import com.galraro.visum.ui.ViewBuilder;

public final class GlobalRouterUi extends LayoutUi {
    @Override // com.galraro.visum.ui.LayoutUi
    public final View layout(ViewBuilder viewBuilder) {
        Context context = ViewHelpersApp.wrapCtxIfNeeded(viewBuilder.getCtx(), 0);
        View view = new FrameLayoutBuilder(context, 0, 0);
        // Only a LayoutBuilder has a parent to attach to, while any other ViewBuilder just gets
        // the returned view.
        if (viewBuilder instanceof LayoutBuilder) {
            ((LayoutBuilder) viewBuilder).addToParent(view);
        }
        // Color value 0 is fully transparent, so content beneath the frame shows through.
        view.setBackgroundColor(0);
        return view;
    }

    public GlobalRouterUi(Context context, int i) {
        super(context, i);
    }
}
