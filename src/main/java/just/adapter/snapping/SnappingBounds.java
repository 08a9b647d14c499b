/*
 * Computes, once in the constructor, where an item view should snap along the scroll axis and the
 * start and end bounds around that point. The target is the anchored edge of the view shifted by a
 * dp offset. Each bound comes from an interval chosen by mode and is measured either from another
 * view, looked up by the interval's anchor id through itemViewProvider, or from this view's own
 * target and size. All values read measured sizes and laid-out edges, so the views must already be
 * laid out.
 */
package just.adapter.snapping;

import android.graphics.PointF;
import android.view.View;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.recyclerview.widget.RecyclerView;

import flex.utils.android.DimensionKt;

import kotlin.jvm.functions.Function1;

import yads.bl0$$ExternalSyntheticLambda0;

public final class SnappingBounds {
    public final RecyclerView.LayoutManager layoutManager;
    public final Function1 itemViewProvider;
    public final SnappingAnchor anchor;
    public final View view;
    public final int target;
    public final int start;
    public final int end;

    public SnappingBounds(RecyclerView.LayoutManager layoutManager, Function1 itemViewProvider,
            SnappingAnchor anchor, View view, SnappingParams params, int mode) {
        this.layoutManager = layoutManager;
        this.itemViewProvider = itemViewProvider;
        this.anchor = anchor;
        this.view = view;
        // Size along the scroll axis: width for horizontal scrolling, height otherwise.
        int size = layoutManager.canScrollHorizontally() ? view.getMeasuredWidth() : view.getMeasuredHeight();

        Float offset = params.offset;
        // The offset is given in dp; a missing offset means no shift.
        int offsetDp = offset != null ? DimensionKt.dpToPx(view, offset.floatValue()) : 0;
        // Computed before the bounds because both fallbacks subtract from it.
        target = getTarget(offsetDp, view);

        SnappingInterval increasingInterval = params.increasing;
        SnappingInterval decreasingInterval = params.decreasing;

        Interval timage;
        // Ordinal 0 takes the start of the decreasing interval; ordinals 1 and 2 take the start of
        // the increasing interval.
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(mode)) {
            case 0:
                timage = decreasingInterval.getIntervalStart();
                break;
            case 1:
            case 2:
                timage = increasingInterval.getIntervalStart();
                break;
            default:
                bl0$$ExternalSyntheticLambda0.m();
                throw null;
        }
        View dependencyStart = null;
        String dependencyStartId = timage.anchor;
        if (dependencyStartId != null) {
            // A null id, or a provider that returns no view, falls back to measuring from this
            // view.
            dependencyStart = (View) itemViewProvider.invoke(dependencyStartId);
        }
        if (dependencyStart != null) {
            int dependencyStartTarget = getTarget(0, dependencyStart);
            int dependencyStartSize = layoutManager.canScrollHorizontally() ? dependencyStart.getMeasuredWidth() : dependencyStart.getMeasuredHeight();
            // For example, a dependency target of 300 with a relative offset of 0.5 on a size of
            // 200 gives a start of 300 - 100 = 200.
            start = dependencyStartTarget - calculateOffset(timage, dependencyStartSize);
        } else {
            // For example, a target of 500 with a relative offset of 0.5 on a size of 400 gives a
            // start of 300.
            start = target - calculateOffset(timage, size);
        }

        Interval timageEnd;
        // For the end bound, ordinals 0 and 1 use the decreasing interval's end and only ordinal 2
        // uses the increasing one.
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(mode)) {
            case 0:
            case 1:
                timageEnd = decreasingInterval.getIntervalEnd();
                break;
            case 2:
                timageEnd = increasingInterval.getIntervalEnd();
                break;
            default:
                bl0$$ExternalSyntheticLambda0.m();
                throw null;
        }
        View dependencyEnd = null;
        String dependencyEndId = timageEnd.anchor;
        if (dependencyEndId != null) {
            dependencyEnd = (View) itemViewProvider.invoke(dependencyEndId);
        }
        if (dependencyEnd != null) {
            int dependencyEndTarget = getTarget(0, dependencyEnd);
            int dependencyEndSize = layoutManager.canScrollHorizontally() ? dependencyEnd.getMeasuredWidth() : dependencyEnd.getMeasuredHeight();
            end = dependencyEndTarget - calculateOffset(timageEnd, dependencyEndSize);
        } else {
            end = target - calculateOffset(timageEnd, size);
        }
    }

    /**
     * Reverse layout is detected from the scroll vector toward the last position; a negative x or
     * y means items run toward lower coordinates. Layout managers that do not provide vectors, and
     * null vectors, count as not reversed.
     */
    public static boolean isReverseLayout(RecyclerView.LayoutManager layoutManager) {
        int tailPosition = layoutManager.getItemCount() - 1;

        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            PointF scrollVector = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager)
                    .computeScrollVectorForPosition(tailPosition);
            return scrollVector != null && (scrollVector.x < 0.0F || scrollVector.y < 0.0F);
        }

        return false;
    }

    /**
     * ABSOLUTE values are in dp and are scaled by density, then truncated: 16 at density 2.75
     * gives 44. RELATIVE values are a fraction of the given size: 0.5 of 250 gives 125. A missing
     * value yields 0 in both cases.
     */
    public final int calculateOffset(Interval interval, int size) {
        switch (interval.offsetType) {
            case ABSOLUTE: {
                Integer absoluteOffset = interval.absoluteOffset;
                if (absoluteOffset != null) {
                    return (int) (absoluteOffset.intValue() * view.getContext().getResources().getDisplayMetrics().density);
                }
                return 0;
            }
            case RELATIVE: {
                Float relativeOffset = interval.relativeOffset;
                return (int) (size * (relativeOffset != null ? relativeOffset.floatValue() : 0.0F));
            }
            default:
                bl0$$ExternalSyntheticLambda0.m();
                return 0;
        }
    }

    /**
     * START picks the leading edge and adds the offset: left, or right when reversed horizontally,
     * or top when vertical. Otherwise the trailing edge is used and the offset subtracted, so a
     * bottom of 600 with offset 8 gives 592. Vertical scrolling ignores reverse layout.
     */
    public final int getTarget(int offsetPx, View view) {
        if (anchor == SnappingAnchor.START) {
            return (layoutManager.canScrollHorizontally()
                    ? (isReverseLayout(layoutManager) ? view.getRight() : view.getLeft())
                    : view.getTop()) + offsetPx;
        }
        return (layoutManager.canScrollHorizontally()
                ? (isReverseLayout(layoutManager) ? view.getLeft() : view.getRight())
                : view.getBottom()) - offsetPx;
    }
}
