/*
 * Builds a bottom sheet UI: a coordinator layout hosting a scrollable, backgrounded container
 * whose child is a slab slot's view, with a BottomSheetBehavior attached. The constructor creates
 * the slot view, then the behavior, then the scroll container, in that order, because the
 * container takes the slot's current view as its child. layout places that container in a new
 * coordinator with the behavior and margins, and initRoot installs a window insets listener on the
 * coordinator root.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import com.yandex.passport.internal.ui.util.ViewHelpersApp;

import com.galraro.visum.ui.LayoutUi;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.evraro.slab.SlabSlot;
import com.evraro.slab.SlotView;
import com.galraro.visum.LayoutBuilder;
import com.galraro.visum.layouts.CoordinatorLayoutBuilder;
import com.galraro.visum.ui.ViewBuilder;
import com.yandex.passport.R;
import com.yandex.passport.common.ui.view.NestedScrollViewBuilder;
import com.yandex.videoeditor.VideoEditorActivity$$ExternalSyntheticLambda7;

import core.divkit.wrap.factory.AttachStateListener;

public final class RoundaboutBottomsheetUi extends LayoutUi {

    public final BottomSheetBehavior sheetBehavior;
    public final NestedScrollViewBuilder content;
    /**
     * Wraps internalSlotView; its current view is the child the constructor places inside the
     * scroll container.
     */
    public final SlabSlot innerSlot;

    public RoundaboutBottomsheetUi(Activity activity) {
        super(activity, 1);
        Context mContext = activity;
        SlotView internalSlotView = new SlotView(ViewHelpersApp.wrapCtxIfNeeded(mContext, 0), null, 0, 0);
        // The check runs at runtime, so when this UI is not a LayoutBuilder the slot view is
        // created but not attached here.
        if ((Object) this instanceof LayoutBuilder) {
            ((LayoutBuilder) (Object) this).addToParent(internalSlotView);
        }
        this.innerSlot = new SlabSlot(internalSlotView);

        BottomSheetBehavior behavior = new BottomSheetBehavior(activity, (AttributeSet) null);
        behavior.setSkipCollapsed(false);
        // With a peek height of 0 and state 4 (STATE_COLLAPSED), none of the sheet is visible
        // until its state is changed, even though skipCollapsed is false.
        behavior.setPeekHeight(0, false);
        behavior.setState(4);
        behavior.setFitToContents(true);
        // The sheet's width is capped at the same maximum width the roundabout slab uses.
        behavior.setMaxWidth(RoundaboutSlab.ROUNDABOUT_MAX_WIDTH);
        this.sheetBehavior = behavior;


        Context mContext2 = activity;
        NestedScrollViewBuilder sv = new NestedScrollViewBuilder(ViewHelpersApp.wrapCtxIfNeeded(mContext2, 0), 0, 0);
        if ((Object) this instanceof LayoutBuilder) {
            ((LayoutBuilder) (Object) this).addToParent(sv);
        }
        sv.setBackgroundResource(R.drawable.passport_roundabout_bottomsheet_background);
        // This view must already exist here, which is why innerSlot is set up before the container
        // is built.
        View firstView = innerSlot._currentView;
        ViewHelpersApp.wrapCtxIfNeeded(sv.getCtx(), 0);
        sv.addToParent(firstView);
        // Layout params already on the slot view are kept; only when none are set does it get
        // MATCH_PARENT width and WRAP_CONTENT height (-1, -2).
        ViewGroup.LayoutParams le = firstView.getLayoutParams();
        if (le == null) {
            le = new ViewGroup.LayoutParams(-1, -2);
        }
        firstView.setLayoutParams(le);

        // Insets are requested right away when attached, otherwise once the view gets attached
        if (sv.isAttachedToWindow()) {
            sv.requestApplyInsets();
        } else {
            sv.addOnAttachStateChangeListener(new AttachStateListener(10, sv, sv));
        }

        this.content = sv;
    }

    @Override
    public void initRoot(View root) {
        CoordinatorLayout view = (CoordinatorLayout) root;
        // Insets dispatched to the coordinator root go to a listener that holds both this UI and
        // the root view.
        VideoEditorActivity$$ExternalSyntheticLambda7 insetsListener = new VideoEditorActivity$$ExternalSyntheticLambda7(3, this, view);
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);
    }

    @Override
    public View layout(ViewBuilder viewBuilder) {
        Context mContext = viewBuilder.getCtx();
        Context mContext1 = ViewHelpersApp.wrapCtxIfNeeded(mContext, 0);
        CoordinatorLayoutBuilder coordinatorLayoutBuilder = new CoordinatorLayoutBuilder(mContext1, 0, 0);
        if (viewBuilder instanceof LayoutBuilder) {
            ((LayoutBuilder) viewBuilder).addToParent(coordinatorLayoutBuilder);
        }
        coordinatorLayoutBuilder.$$delegate_0.addToParent(this.content);
        // Generating params from the coordinator yields CoordinatorLayout.LayoutParams, the type
        // that can carry the behavior set below; width and height are then overridden to
        // MATCH_PARENT and WRAP_CONTENT.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) coordinatorLayoutBuilder.$$delegate_0.generateLayoutParams(-2, -2);
        layoutParams.width = -1;
        layoutParams.height = -2;
        layoutParams.setBehavior(this.sheetBehavior);
        // Gravity 1 is Gravity.CENTER_HORIZONTAL, which keeps the sheet centered when the width
        // cap makes it narrower than the coordinator.
        layoutParams.gravity = 1;
        // Both side margins come from the same dimension, so the sheet is inset equally on the
        // left and right.
        int horizontalMargin = this.content.getResources().getDimensionPixelOffset(R.dimen.passport_bottom_sheet_margin_horizontal);
        layoutParams.rightMargin = horizontalMargin;
        layoutParams.leftMargin = horizontalMargin;
        this.content.setLayoutParams(layoutParams);
        return coordinatorLayoutBuilder;
    }
}
