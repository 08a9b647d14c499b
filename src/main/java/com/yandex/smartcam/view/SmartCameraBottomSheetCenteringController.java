/*
 * Keeps selected views vertically centred within the visible part of a bottom sheet as the sheet
 * slides and the views re-lay out. addViewListeners attaches a layout-change listener and a
 * bottom-sheet callback to each view and records both in listeners so they can be removed later;
 * centerView computes the translation itself. The sheet view, its CoordinatorLayout parent and its
 * BottomSheetBehavior are resolved lazily on first use. The constructor also registers a detach
 * listener and a window-insets listener on the container.
 */
package com.yandex.smartcam.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OneShotPreDrawListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.alice.voice.neon.CenteringBottomSheetCallback;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import yads.bl0$$ExternalSyntheticLambda0;

public final class SmartCameraBottomSheetCenteringController {

    public final SmartCameraBottomSheetContainer container;
    /**
     * Subtracted in centerView as space the centred view must not use.
     */
    public int insetBottom;
    /**
     * Insertion-ordered map from each centred view to the pair of listeners registered for it; a
     * present key blocks a second registration of the same view.
     */
    public final LinkedHashMap<View, CenteringInfo> listeners;
    public final Object bsView$delegate;
    public final Object bsParent$delegate;
    public final Object bsBehavior$delegate;


    public SmartCameraBottomSheetCenteringController(SmartCameraBottomSheetContainer container) {
        this.container = container;
        listeners = new LinkedHashMap<>();
        // NONE mode does no locking, so the first access to each lazy value must not race across
        // threads.
        bsView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CenteringControllerSupplier(this, 0));
        bsParent$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CenteringControllerSupplier(this, 1));
        bsBehavior$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CenteringControllerSupplier(this, 2));
        container.addOnAttachStateChangeListener(new CenteringDetachListener(this));
        ViewInsetsKt.doOnApplyWindowInsets(container.getContainerFrame(), new CenteringInsetsListener(this));
    }

    /**
     * Walks up the view hierarchy to the view whose behavior is a {@link BottomSheetBehavior}.
     */
    public static View findBsView(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        CoordinatorLayout.LayoutParams params;
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            params = (CoordinatorLayout.LayoutParams) layoutParams;
        } else {
            params = null;
        }

        CoordinatorLayout.Behavior behavior;
        if (params != null) {
            behavior = params.getBehavior();
        } else {
            behavior = null;
        }

        if (behavior instanceof BottomSheetBehavior) {
            return view;
        }
        // Not the sheet yet, so recurse into the parent; reaching a parent that is not a View
        // means no ancestor of the original view has the behavior, and null is returned.
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            return findBsView((View) parent);
        }
        bl0$$ExternalSyntheticLambda0.m$1("BottomSheet not found in Centering Controller");
        return null;
    }

    public final void addViewListeners(View view) {
        // Views whose height is MATCH_PARENT (-1) are skipped because they have no room to be
        // centred.
        if (view.getLayoutParams().height != -1 && !listeners.containsKey(view)) {
            Rect rect = new Rect();
            CenteringLayoutUpdater layoutUpdater = new CenteringLayoutUpdater(view, rect, this);
            CenteringLayoutChangeListener layoutChangeListener = new CenteringLayoutChangeListener(this, layoutUpdater);
            view.addOnLayoutChangeListener(layoutChangeListener);
            CenteringBottomSheetCallback bsCallback = new CenteringBottomSheetCallback(this, view, rect, 1);
            getBsBehavior().addBottomSheetCallback(bsCallback);
            listeners.put(view, new CenteringInfo(layoutChangeListener, bsCallback));
            // When the sheet's top is above the parent's bottom, so part of the sheet is visible,
            // the view is centred once before the next draw rather than waiting for a layout
            // change or a slide.
            if (getBsView().getTop() < ((CoordinatorLayout) ((Lazy) bsParent$delegate).getValue()).getHeight()) {
                OneShotPreDrawListener.add(view, new CenteringPreDrawAction(view, layoutUpdater, this));
            }
        }
    }

    public final int calcCollapsedOffset() {
        // Sheet top when fully expanded, clamped to 0 when the sheet is taller than the parent.
        int minOffset = Math.max(0,
                ((CoordinatorLayout) ((Lazy) bsParent$delegate).getValue()).getHeight() - getBsView().getHeight());
        int parentHeight = ((CoordinatorLayout) ((Lazy) bsParent$delegate).getValue()).getHeight();
        BottomSheetBehavior bsBehavior = getBsBehavior();
        int peekHeight;
        // An automatic peek height maps to -1, which puts the collapsed offset one pixel below the
        // parent's bottom.
        if (bsBehavior.getPeekHeight() == BottomSheetBehavior.PEEK_HEIGHT_AUTO) {
            peekHeight = -1;
        } else {
            peekHeight = bsBehavior.getPeekHeight();
        }

        // Example: parent height 2000, peek height 300, sheet height 200 gives max(1700, 1800) =
        // 1800, so a short sheet collapses to its fully expanded position.
        if (getBsBehavior().isFitToContents()) {
            return Math.max(parentHeight - peekHeight, minOffset);
        }
        return parentHeight - peekHeight;
    }

    /**
     * Shifts the view vertically to the middle of the visible part of the bottom sheet.
     */
    public final void centerView(View view, int sheetOffset, int extraOffset) {
        int collapsedOffset;
        if (getBsBehavior().isFitToContents()) {
            collapsedOffset = calcCollapsedOffset();
        } else {
            float parentHeight = ((CoordinatorLayout) ((Lazy) bsParent$delegate).getValue()).getHeight();
            // Example: ratio 0.5 in a 2000-pixel parent gives a collapsed offset of 1000.
            collapsedOffset = (int) ((1.0F - getBsBehavior().getHalfExpandedRatio()) * parentHeight);
        }

        // Clamping means a sheet dragged below its collapsed point does not move the view any
        // further.
        int offset = Math.min(sheetOffset, collapsedOffset);
        // Example: sheet height 1000, offset 400, extra 0, inset 50, handle 30, view 200 gives
        // (1000-400-50-30-200)/2 = 160.
        view.setTranslationY((getBsView().getHeight() - offset - extraOffset - insetBottom
                - container.getDragHandleView().getHeight() - view.getHeight()) / 2.0F);
    }

    /**
     * Resets the view and unregisters its listeners but keeps its map entry, so addViewListeners
     * will not register the view again until removeViewListeners has run.
     */
    public final void detachCenteringInternal(View view) {
        CenteringInfo info = listeners.get(view);
        if (info == null) {
            return;
        }

        view.setTranslationY(0.0F);
        view.removeOnLayoutChangeListener(info.layoutChangeListener);
        getBsBehavior().removeBottomSheetCallback(info.bsCallback);
    }

    /** Detaches the view and forgets it, so a later addViewListeners registers it again. */
    public final void removeViewListeners(View view) {
        detachCenteringInternal(view);
        listeners.remove(view);
    }

    public final BottomSheetBehavior getBsBehavior() {
        return (BottomSheetBehavior) ((Lazy) bsBehavior$delegate).getValue();
    }

    public final View getBsView() {
        return (View) ((Lazy) bsView$delegate).getValue();
    }
}
