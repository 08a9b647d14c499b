/*
 * Builds the bouncer screen's view tree: the constructor wraps a new slot view in mainSlot, and
 * layout places the slot's current view inside a new frame layout. The constructor must run before
 * layout, because layout reads mainSlot.
 */
package com.yandex.passport.internal.ui.bouncer;

import android.content.Context;
import android.view.View;

import com.yandex.passport.internal.ui.util.ViewHelpersApp;

import com.galraro.visum.ui.LayoutUi;
import com.evraro.slab.SlabSlot;
import com.evraro.slab.SlotView;
import com.galraro.visum.LayoutBuilder;
import com.galraro.visum.layouts.FrameLayoutBuilder;
import com.galraro.visum.ui.ViewBuilder;

public final class BouncerActivityUi extends LayoutUi {

    public final SlabSlot mainSlot;

    public BouncerActivityUi(BouncerActivity activity) {
        super(activity, 1);
        SlotView slotView = new SlotView(ViewHelpersApp.wrapCtxIfNeeded((Context) activity, 0), null, 0, 0);
        // The slot view is attached to this UI only when this UI is itself a LayoutBuilder;
        // otherwise it stays unattached here.
        if ((Object) this instanceof LayoutBuilder) {
            ((LayoutBuilder) (Object) this).addToParent(slotView);
        }
        SlabSlot slabSlot = new SlabSlot(slotView);
        this.mainSlot = slabSlot;
    }

    @Override
    public final View layout(ViewBuilder host) {
        Context ctx = host.getCtx();
        FrameLayoutBuilder frameLayoutBuilder = new FrameLayoutBuilder(ViewHelpersApp.wrapCtxIfNeeded(ctx, 0), 0, 0);
        // The frame joins the host only when the host is a LayoutBuilder.
        if (host instanceof LayoutBuilder) {
            ((LayoutBuilder)host).addToParent(frameLayoutBuilder);
        }

        View slotView = this.mainSlot._currentView;
        ViewHelpersApp.wrapCtxIfNeeded(frameLayoutBuilder.getCtx(), 0);
        frameLayoutBuilder.addToParent(slotView);
        // In Android layout params, -1 is MATCH_PARENT, so the slot view fills the frame in both
        // width and height.
        slotView.setLayoutParams(frameLayoutBuilder.generateLayoutParams(-1, -1));
        return frameLayoutBuilder;
    }
}
