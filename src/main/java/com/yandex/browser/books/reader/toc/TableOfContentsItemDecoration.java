/*
 * Serves two unrelated decorations, chosen by the constructor and recorded in classId. The
 * LiveData constructor draws divider lines between table-of-contents rows. The pager constructor
 * sets per-page offsets so a page's child aligns according to a DivPager.ItemAlignment and
 * paddings. The fields paint and rect are typed Object and hold different things in each mode, so
 * every use casts them according to classId. getItemOffsets acts only in pager mode and onDrawOver
 * only in divider mode.
 */
package com.yandex.browser.books.reader.toc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.browser.books.data.db.BookDao_Impl$$ExternalSyntheticLambda4;
import com.yandex.div.core.view2.divs.pager.DivPagerPaddingsHolder;
import com.yandex.div.core.view2.divs.pager.DivPagerPageLayout;
import com.yandex.div.core.widget.DivViewWrapper;
import com.yandex.div2.DivPager;
import com.yandex.yazeka.R;

import kotlin.math.MathKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class TableOfContentsItemDecoration extends RecyclerView.ItemDecoration {
    // 0: table of contents dividers, 1: alignment of pager pages
    public final int classId;
    /**
     * In divider mode this is the divider thickness in pixels; in pager mode it holds the page
     * size used for alignment.
     */
    public final int dividerHeight;
    /**
     * Holds the divider Paint, recolored by the theme observer, or the DivPagerPaddingsHolder in
     * pager mode.
     */
    public final Object paint;
    /**
     * Holds one scratch Rect reused for every divider, or the DivPager.ItemAlignment in pager
     * mode.
     */
    public final Object rect;

    public TableOfContentsItemDecoration(int pageSize, DivPagerPaddingsHolder paddings, DivPager.ItemAlignment alignment) {
        classId = 1;
        this.dividerHeight = pageSize;
        this.paint = paddings;
        this.rect = alignment;
    }

    public TableOfContentsItemDecoration(LiveData theme, final LifecycleOwner lifecycleOwner, Context context) {
        classId = 0;
        dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.reader_table_of_contents_divider_height);
        final Paint paint = new Paint();
        final BookDao_Impl$$ExternalSyntheticLambda4 onThemeChanged = new BookDao_Impl$$ExternalSyntheticLambda4(12, paint, context);
        // The observer is bound to lifecycleOwner, so each theme emission updates the shared paint
        // until the owner is destroyed, and the decoration never needs rebuilding.
        theme.observe(lifecycleOwner, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(onThemeChanged, 6));
        this.paint = paint;
        rect = new Rect();
    }

    /**
     * Ordinal 0 gives pageSize - start - width: 100 - 10 - 60 = 30. Ordinal 1 centers: (100 - 41)
     * / 2.0 = 29.5, which rounds to 30. Ordinal 2 uses the end padding the same way as ordinal 0.
     * Any other ordinal calls bl0$$ExternalSyntheticLambda0.m() and returns 0.
     */
    public int getHorizontalOffset(View view) {
        DivPagerPaddingsHolder paddings = (DivPagerPaddingsHolder) this.paint;
        int ordinal = ((DivPager.ItemAlignment) rect).ordinal();
        int pageSize = this.dividerHeight;
        float offset;
        if (ordinal != 0) {
            if (ordinal == 1) {
                offset = (pageSize - view.getMeasuredWidth()) / 2.0F;
            } else {
                if (ordinal != 2) {
                    bl0$$ExternalSyntheticLambda0.m();
                    return 0;
                }
                float space = pageSize - paddings.end;
                offset = space - view.getMeasuredWidth();
            }
        } else {
            float space = pageSize - paddings.start;
            offset = space - view.getMeasuredWidth();
        }
        return MathKt.roundToInt(offset);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Divider mode keeps RecyclerView's default zero offsets, so no space is reserved for
        // dividers.
        switch (classId) {
            case 1: {
                DivPager.ItemAlignment alignment = (DivPager.ItemAlignment) this.rect;
                int parentWidth = parent.getWidth();
                DivPagerPaddingsHolder paddings = (DivPagerPaddingsHolder) this.paint;
                float start = paddings.start;
                float end = paddings.end;
                // The usable size is the parent size minus the rounded sum of opposing paddings.
                // For example, width 1080 with left and right paddings of 16.4 each gives 1080 -
                // 33 = 1047.
                int width = parentWidth - MathKt.roundToInt(paddings.left + paddings.right);
                int height = parent.getHeight() - MathKt.roundToInt(paddings.top + paddings.bottom);
                // Measure the page exactly to the pager's size without paddings
                view.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824),
                        View.MeasureSpec.makeMeasureSpec(height, 1073741824));
                DivViewWrapper wrapper;
                // Only DivPagerPageLayout pages that have a child get offsets; any other view
                // leaves outRect as it was passed in.
                if (view instanceof DivPagerPageLayout) {
                    wrapper = (DivPagerPageLayout) view;
                } else {
                    wrapper = null;
                }
                if (wrapper != null) {
                    View child = wrapper.getChild();
                    if (child != null) {
                        Integer alignedLeft = paddings.alignedLeft;
                        // A precomputed aligned value in the paddings holder overrides the
                        // computed offset, and this is decided for each side separately.
                        int left = alignedLeft != null ? alignedLeft.intValue() : getHorizontalOffset(child);
                        Integer alignedTop = paddings.alignedTop;
                        int pageSize = this.dividerHeight;
                        int top;
                        if (alignedTop != null) {
                            top = alignedTop;
                        } else {
                            // Top offset: ordinal 0 takes the start padding directly, 1 centers
                            // the child's height in pageSize, and 2 gives pageSize - end - height,
                            // for example 100 - 10 - 60 = 30.
                            int ordinal = alignment.ordinal();
                            float offset;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        bl0$$ExternalSyntheticLambda0.m();
                                        // This early return skips outRect.set, so the page keeps
                                        // whatever offsets outRect already held.
                                        return;
                                    }
                                    offset = pageSize - end - child.getMeasuredHeight();
                                } else {
                                    offset = (pageSize - child.getMeasuredHeight()) / 2.0F;
                                }
                            } else {
                                offset = start;
                            }
                            top = MathKt.roundToInt(offset);
                        }
                        Integer alignedRight = paddings.alignedRight;
                        // Right uses the same horizontal computation as left, so both sides get
                        // equal values when neither is precomputed.
                        int right = alignedRight != null ? alignedRight.intValue() : getHorizontalOffset(child);
                        Integer alignedBottom = paddings.alignedBottom;
                        int bottom;
                        if (alignedBottom != null) {
                            bottom = alignedBottom;
                        } else {
                            // Bottom reuses the local end, which is overwritten only after top has
                            // read it. Ordinal 2 keeps the raw end padding, 1 centers, and 0 gives
                            // pageSize - start - height, for example 100 - 10 - 60 = 30.
                            int ordinal = alignment.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        bl0$$ExternalSyntheticLambda0.m();
                                        return;
                                    }
                                } else {
                                    end = (pageSize - child.getMeasuredHeight()) / 2.0F;
                                }
                            } else {
                                end = pageSize - start - child.getMeasuredHeight();
                            }
                            bottom = MathKt.roundToInt(end);
                        }
                        outRect.set(left, top, right, bottom);
                    }
                }
                return;
            }
            default:
                super.getItemOffsets(outRect, view, parent, state);
                return;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent) {
        switch (classId) {
            case 0: {
                // Draws a divider below every item except the header and the last one
                final Rect dividerRect = (Rect) rect;
                final RecyclerView.Adapter<?> adapter = parent.getAdapter();
                if (adapter != null) {
                    // With 5 items (the header plus 4 chapters), dividerCount is 4, so positions
                    // 1, 2 and 3 get a divider and position 4 does not. Detached children report
                    // -1 and are skipped by the lower bound.
                    final int dividerCount = adapter.getItemCount() - 1;
                    final int count = parent.getChildCount();
                    for (int i = 0; i < count; i++) {
                        final View child = parent.getChildAt(i);
                        final int pos = parent.getChildAdapterPosition(child);
                        if (pos >= 1 && pos < dividerCount) {
                            parent.getDecoratedBoundsWithMargins(child, dividerRect);
                            // Shifts the reused rect to start at the item's bottom edge, so the
                            // divider overlaps the top of the next row, because no offset reserves
                            // room for it.
                            dividerRect.top = dividerRect.bottom;
                            dividerRect.bottom += dividerHeight;
                            c.drawRect(dividerRect, (Paint) paint);
                        }
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
