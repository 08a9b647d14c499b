/*
 * Builds the activity's root layout: the constructor creates a slot backed by a SlotView, and
 * layout places that slot's current view into a full-size FrameLayoutBuilder that it returns as
 * the root View.
 */
package com.yandex.iot.qr.ui;

import android.view.View;

import androidx.compose.animation.CrossfadeKt$Crossfade$5$1$alpha$2;

import com.galraro.slab.SlabSlot;
import com.galraro.slab.SlotView;
import com.galraro.visum.LayoutBuilder;
import com.galraro.visum.layouts.FrameLayoutBuilder;
import com.galraro.visum.ui.LayoutUi;
import com.galraro.visum.ui.ViewBuilder;

public final class QrActivityUi extends LayoutUi {
    public final SlabSlot mainSlot;

    public QrActivityUi(QrActivity qrActivity) {
        super(qrActivity, 0);
        SlotView slotView = new SlotView(qrActivity, null, 0, 0);
        // The SlotView is attached to this object only when this object is itself a LayoutBuilder;
        // in either case it backs mainSlot.
        if ((Object) this instanceof LayoutBuilder) {
            ((LayoutBuilder) (Object) this).addToParent(slotView);
        }
        this.mainSlot = new SlabSlot(slotView);
    }

    @Override
    public View layout(ViewBuilder viewBuilder) {
        Integer zero = 0;
        FrameLayoutBuilder frameLayoutBuilder = new FrameLayoutBuilder(viewBuilder.getCtx(), 0, 0);
        // The frame is attached to the given builder only when that builder is a LayoutBuilder.
        if (viewBuilder instanceof LayoutBuilder) {
            ((LayoutBuilder) viewBuilder).addToParent(frameLayoutBuilder);
        }
        View view = this.mainSlot._currentView;
        // Wraps the slot's current view so it can be placed in the frame
        View contentView = (View) new CrossfadeKt$Crossfade$5$1$alpha$2(view, 9).invoke(frameLayoutBuilder.getCtx(), zero, zero);
        frameLayoutBuilder.addToParent(contentView);
        // Both dimensions are -1, Android's MATCH_PARENT, so the content fills the frame.
        contentView.setLayoutParams(frameLayoutBuilder.generateLayoutParams(-1, -1));
        return frameLayoutBuilder;
    }
}
