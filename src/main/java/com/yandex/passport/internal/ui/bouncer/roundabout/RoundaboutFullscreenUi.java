/*
 * Builds a full-screen container whose scrolling area hosts a slot that other content can be
 * inserted into. The constructor creates the slot view and a scroll view, nests the slot's current
 * view inside the scroll view with padding and a background colour, and arranges an insets request
 * for the scroll view. layout() then wraps that same scroll view in a new
 * RoundaboutFullscreenLayout and puts a window-insets listener on the outer layout. The innerSlot
 * and scrollable fields are set once in the constructor and are what layout() reads.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import com.yandex.passport.internal.ui.util.ViewHelpersApp;

import com.galraro.visum.ui.LayoutUi;
import com.evraro.size.MetricsKt;
import com.evraro.slab.SlabSlot;
import com.evraro.slab.SlotView;
import com.galraro.visum.LayoutBuilder;
import com.evraro.visum.layouts.ScrollViewBuilder;
import com.galraro.visum.ui.ViewBuilder;
import com.yandex.passport.R;
import com.yandex.pulse.metrics.MetricsService$$ExternalSyntheticLambda1;

import core.divkit.wrap.factory.AttachStateListener;

public final class RoundaboutFullscreenUi extends LayoutUi {
    public final SlabSlot innerSlot;
    public final ScrollViewBuilder scrollable;

    public RoundaboutFullscreenUi(final Activity activity) {
        super(activity, 1);
        // The slot view's current view becomes the scroll view's only content further down.
        SlotView slotView = new SlotView(ViewHelpersApp.wrapCtxIfNeeded(activity, 0), null, 0, 0);
        // Views are attached to this UI only when it acts as a layout builder itself
        boolean isLayoutBuilder = (Object) this instanceof LayoutBuilder;
        if (isLayoutBuilder) {
            ((LayoutBuilder) (Object) this).addToParent(slotView);
        }
        // innerSlot wraps the slot view; its _currentView is read below to place it in the scroll
        // view.
        this.innerSlot = new SlabSlot(slotView);
        ScrollViewBuilder scrollViewBuilder = new ScrollViewBuilder(ViewHelpersApp.wrapCtxIfNeeded(activity, 0), 0, 0);
        if (isLayoutBuilder) {
            ((LayoutBuilder) (Object) this).addToParent(scrollViewBuilder);
        }
        // 8dp is turned into pixels by screen density and truncated toward zero, for example
        // density 2.75 gives 22 px on every side.
        int padding = (int) (8 * MetricsKt.metrics.density);
        scrollViewBuilder.setPadding(padding, padding, padding, padding);
        ViewHelpersApp.setBackgroundColorResource(R.color.passport_roundabout_background, scrollViewBuilder);
        View innerView = this.innerSlot._currentView;
        ViewHelpersApp.wrapCtxIfNeeded(scrollViewBuilder.getCtx(), 0);
        scrollViewBuilder.addToParent(innerView);
        ViewGroup.LayoutParams layoutParams = innerView.getLayoutParams();
        // Existing layout params are kept; otherwise width is MATCH_PARENT (-1) and height
        // WRAP_CONTENT (-2), so the content fills the width and can grow taller than the scroll
        // view to scroll.
        innerView.setLayoutParams(layoutParams == null ? new ViewGroup.LayoutParams(-1, -2) : layoutParams);
        // Request insets right away if attached, otherwise once the view gets attached
        if (scrollViewBuilder.isAttachedToWindow()) {
            ViewCompat.requestApplyInsets(scrollViewBuilder);
        } else {
            scrollViewBuilder.addOnAttachStateChangeListener(new AttachStateListener(11, scrollViewBuilder, scrollViewBuilder));
        }
        this.scrollable = scrollViewBuilder;
    }

    @Override
    public final View layout(ViewBuilder viewBuilder) {
        // A new outer layout is made on each call, in the builder's context.
        RoundaboutFullscreenLayout roundaboutFullscreenLayout = new RoundaboutFullscreenLayout(viewBuilder.getCtx());
        // A view can have only one parent, so a second call while the scroll view is still
        // attached to an earlier layout would make addView throw.
        roundaboutFullscreenLayout.addView(this.scrollable);
        // The listener sits on the outer layout, while the insets request was made on the scroll
        // view in the constructor.
        ViewCompat.setOnApplyWindowInsetsListener(roundaboutFullscreenLayout, new MetricsService$$ExternalSyntheticLambda1(roundaboutFullscreenLayout, 1));
        return roundaboutFullscreenLayout;
    }
}
