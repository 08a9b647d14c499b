/*
 * Builds a plain black FrameLayout that fills its parent, used as a blackout splash. layout()
 * creates the empty frame and attaches it when the builder is a LayoutBuilder, and initRoot()
 * styles whichever root view it receives.
 */
package com.yandex.iot.splash.presentation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;

import com.galraro.visum.LayoutBuilder;
import com.galraro.visum.layouts.FrameLayoutBuilder;
import com.galraro.visum.ui.LayoutUi;
import com.galraro.visum.ui.ViewBuilder;
import com.yandex.yazeka.R;

public final class BlackoutSplashScreenUi extends LayoutUi {
    public BlackoutSplashScreenUi(Context ctx, int id) {
        super(ctx, id);
    }

    @Override
    public final void initRoot(View view) {
        // The cast requires the root to be a FrameLayout; any other view throws
        // ClassCastException.
        FrameLayout $this$apply = (FrameLayout) view;
        ViewGroup.LayoutParams layoutParams = $this$apply.getLayoutParams();
        // Existing layout params are kept; only when none are set does it fall back to -1 by -1,
        // which is MATCH_PARENT in both directions.
        $this$apply.setLayoutParams(layoutParams == null ? new ViewGroup.LayoutParams(-1, -1) : layoutParams);
        $this$apply.setBackgroundColor(ResourcesCompat.getColor($this$apply.getResources(), R.color.black, (Resources.Theme) null));
    }

    @Override
    public final View layout(ViewBuilder builder) {
        FrameLayoutBuilder fl = new FrameLayoutBuilder(builder.getCtx(), 0, 0);
        // With any other builder the frame is returned unattached.
        if (builder instanceof LayoutBuilder) {
            ((LayoutBuilder) builder).addToParent(fl);
        }
        return fl;
    }
}
