/*
 * Supplies RecyclerView dividers in one of three modes fixed by the constructor, which stores the
 * mode in mKind and puts mode-specific objects in the two untyped fields. Mode 2 reserves space
 * under each row in getItemOffsets, then paints an item or last-item drawable into that space in
 * onDraw, picking the drawable by the adapter's view type. Mode 0 paints a gradient line over the
 * top edge of every child except the first in onDrawOver. Mode 1 paints keyline guide lines with a
 * Paint, across or along the carousel parent's bounds depending on orientation. Each callback
 * casts the fields to the types its mode's constructor stored, so a mode and its casts must change
 * together.
 */
package com.yandex.attachments.chooser;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.tracing.TraceApp;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.KeylineState;
import com.yandex.chatlist.UtilsKt;
import com.yandex.attachments.chooser.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import yads.Asserts;

/**
 * Item decoration that draws one of three kinds of dividers, chosen by the constructor used.
 */
public final class DividerHorisontalItemDecoration extends RecyclerView.ItemDecoration {

    // 0: gradient divider between children, 1: carousel keyline lines, 2: item / last item dividers
    public final int mKind;
    /**
     * Meaning depends on mKind: the regular item divider Drawable in mode 2, the GradientDrawable
     * in mode 0, and the line Paint in mode 1.
     */
    public final Object mDivider;
    /**
     * Meaning depends on mKind: the last-item divider Drawable in mode 2, a scratch Rect reused on
     * every draw in mode 0, and an unmodifiable keyline list in mode 1.
     */
    public final Object mBounds;

    /**
     * Mode 2: loads both divider drawables from resources through TraceApp using the given
     * context.
     */
    public DividerHorisontalItemDecoration(@NonNull Context context) {
        this.mKind = 2;
        this.mDivider = TraceApp.getDrawable(context, R.drawable.bro_settings_item_divider);
        this.mBounds = TraceApp.getDrawable(context, R.drawable.bro_settings_last_item_divider);
    }

    /**
     * Mode 0: keeps the given gradient and allocates the one Rect that onDrawOver refills for each
     * child.
     */
    public DividerHorisontalItemDecoration(GradientDrawable divider) {
        this.mKind = 0;
        this.mBounds = new Rect();
        this.mDivider = divider;
    }

    /**
     * Mode 1: starts the paint with a 5-pixel magenta stroke; onDrawOver replaces the width with a
     * dimension resource on each pass.
     */
    public DividerHorisontalItemDecoration() {
        this.mKind = 1;
        this.mDivider = new Paint();
        this.mBounds = Collections.unmodifiableList(new ArrayList<>());
        ((Paint) mDivider).setStrokeWidth(5.0F);
        ((Paint) mDivider).setColor(Color.MAGENTA);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only mode 2 reserves space; the other modes draw over the children and fall back to the
        // default offsets.
        switch (mKind) {
            case 2: {
                int itemPosition = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter<?> adapter = parent.getAdapter();
                // With no adapter the view type can't be read, so outRect is left as it was passed
                // in.
                if (adapter == null) {
                    Asserts.fail("Set adapter before using decorator");
                } else {
                    int viewType = adapter.getItemViewType(itemPosition);
                    // The bottom inset matches the drawable onDraw paints there: view type 0 gets
                    // the item divider's height, 1 the last-item divider's, any other type none.
                    // For example, a divider with intrinsic height 2 gives a type-0 row a 2-pixel
                    // gap below it.
                    switch (viewType) {
                        case 0:
                            outRect.set(0, 0, 0, ((Drawable) mDivider).getIntrinsicHeight());
                            break;
                        case 1:
                            outRect.set(0, 0, 0, ((Drawable) mBounds).getIntrinsicHeight());
                            break;
                        default:
                            outRect.set(0, 0, 0, 0);
                    }
                }
                return;
            }
            default:
                super.getItemOffsets(outRect, view, parent, state);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        switch (mKind) {
            case 2: {
                // The cast requires a LinearLayoutManager; its first and last visible positions
                // bound which rows get a divider.
                LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                UtilsKt.assertNotNull(layoutManager, "LayoutManager must not be null in decorator");
                int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                // Walks only visible adapter positions and stops at the first one without a bound
                // holder, so later positions in the range get no divider on that pass.
                for (int i = firstVisiblePos; i <= lastVisiblePos; i++) {
                    RecyclerView.ViewHolder itemViewHolder = parent.findViewHolderForAdapterPosition(i);
                    if (itemViewHolder == null) {
                        break;
                    }

                    RecyclerView.Adapter<?> adapter = parent.getAdapter();
                    Drawable currentDivider;

                    if (adapter == null) {
                        Asserts.fail("Set adapter before using decorator");
                        break;
                    }

                    // View type 2 gets no divider; type 1 uses the last-item drawable and every
                    // other type the item drawable.
                    int viewType = adapter.getItemViewType(i);
                    switch (viewType) {
                        case 2:
                            continue;
                        case 1:
                            currentDivider = (Drawable) mBounds;
                            break;
                        default:
                            currentDivider = (Drawable) mDivider;
                    }

                    int viewBottom = currentDivider.getIntrinsicHeight();
                    View item = itemViewHolder.itemView;

                    // Places the divider directly below the row, as wide as the row and as tall as
                    // the drawable: a row with left 0, right 720 and bottom 96 and a 2-pixel
                    // divider gets bounds (0, 96, 720, 98).
                    Rect dividerBounds =
                            new Rect(item.getLeft(), item.getBottom(),
                                    item.getRight(), item.getBottom() + viewBottom);
                    currentDivider.setBounds(dividerBounds);

                    currentDivider.draw(c);
                }
                return;
            }
            default:
        }
    }

    /**
     * Overrides the two-argument onDrawOver, so these lines are painted above the children.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent) {
        switch (mKind) {
            case 0: {
                GradientDrawable divider = (GradientDrawable) mDivider;
                Rect bounds = (Rect) mBounds;
                int childCount = parent.getChildCount();
                // no divider is drawn above the first child
                for (int i = 1; i < childCount; i++) {
                    // Refills the shared Rect with the child's bounds including decorations and
                    // margins, then stretches the divider from x 0 to the parent's right edge,
                    // starting at that top and as tall as the gradient's intrinsic height.
                    parent.getDecoratedBoundsWithMargins(parent.getChildAt(i), bounds);
                    divider.setBounds(0, bounds.top, parent.getRight(), bounds.top + divider.getIntrinsicHeight());
                    divider.draw(c);
                }
                return;
            }
            case 1: {
                Paint paint = (Paint) mDivider;
                // The width comes from the carousel keyline dimension on each pass, overriding the
                // constructor's 5-pixel stroke.
                paint.setStrokeWidth(parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
                for (KeylineState.Keyline keyline : (List<KeylineState.Keyline>) mBounds) {
                    // A blend ratio of 0 returns the first color unchanged, so each line is drawn
                    // magenta.
                    paint.setColor(ColorUtils.blendARGB(Color.MAGENTA, Color.BLUE, 0.0F));
                    CarouselLayoutManager layoutManager = (CarouselLayoutManager) parent.getLayoutManager();
                    // The cast requires a CarouselLayoutManager. Horizontal carousels get a
                    // vertical line at x 0 from the parent's top to bottom; vertical ones get a
                    // horizontal line at y 0 from left to right.
                    if (layoutManager.isHorizontal()) {
                        float top = layoutManager.orientationHelper.getParentTop();
                        float bottom = layoutManager.orientationHelper.getParentBottom();
                        c.drawLine(0.0F, top, 0.0F, bottom, paint);
                    } else {
                        c.drawLine(layoutManager.orientationHelper.getParentLeft(), 0.0F,
                                layoutManager.orientationHelper.getParentRight(), 0.0F, paint);
                    }
                }
                return;
            }
            default:
        }
    }
}
