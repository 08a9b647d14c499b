/*
 * Lays out a list of child skeletons along one axis. Measuring first resolves the main-axis length
 * from this column's size, or from the parent's length when size is null. It then measures each
 * child against that length and the parent's cross length, sums the children's main lengths and
 * keeps the largest cross length. The leftover main-axis space and the mode give the gap between
 * children and the offset before the first one. Drawing walks the children in order and moves a
 * cursor by each child's measured extent plus the gap. The spacing fields are written by measuring
 * and read by drawing, so measure must run before draw.
 */
package melvirix.render.token;

import android.content.Context;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import melvirix.parser.util.SizesKt;

import melvirix.parser.util.Size;
import melvirix.render.BonePaint;
import melvirix.render.Measures;

import yads.Unreachable$$ExternalSyntheticLambda0;

public final class RendererCol extends Skeleton {
    public final Size size;
    /**
     * Ordinal 0 makes width the main axis and height the cross axis, and ordinal 1 does the
     * reverse. Any other value takes the unreachable branch.
     */
    public final int orientation;
    /**
     * Chooses how leftover main-axis space is split into childrenSpacing and edgeSpacing.
     */
    public final int _mode;
    public final ArrayList<Skeleton> children;
    // 0: children are drawn one below another, otherwise side by side
    public final int $r8$classId;

    /**
     * Gap added after each child while drawing, computed in the measure pass.
     */
    public int childrenSpacing;
    /**
     * Offset before the first child while drawing, computed in the measure pass.
     */
    public int edgeSpacing;

    public RendererCol(Size size, int orientation, int mode, ArrayList<Skeleton> children, int classId) {
        $r8$classId = classId;
        this.size = size;
        this.orientation = orientation;
        _mode = mode;
        this.children = children;
    }

    @Override
    public final void onMeasure$renderer_release(Context context, Measures parentMeasures) {
        int mainAxisMeasure = getMainAxisMeasure(context, parentMeasures, false);
        int crossAxisMeasure;
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(orientation)) {
            case 0:
                crossAxisMeasure = parentMeasures.height;
                break;
            case 1:
                crossAxisMeasure = parentMeasures.width;
                break;
            default:
                Unreachable$$ExternalSyntheticLambda0.m();
                return;
        }
        int realCrossAxis = 0;
        int realMainAxis = 0;
        // Can go negative when the children overflow, and the spacings then become negative too.
        int restMainAxis = mainAxisMeasure;

        // The caller's parentMeasures object is reused and overwritten for every child. Each child
        // therefore sees the column's main length and the cross length captured before the loop,
        // not the previous child's size. After the loop the caller's object holds the last child's
        // size.
        for (Skeleton child : children) {
            switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(orientation)) {
                case 0:
                    parentMeasures.width = mainAxisMeasure;
                    break;
                case 1:
                    parentMeasures.height = mainAxisMeasure;
                    break;
            }

            switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(orientation)) {
                case 0:
                    parentMeasures.height = crossAxisMeasure;
                    break;
                case 1:
                    parentMeasures.width = crossAxisMeasure;
                    break;
            }

            child.measure(context, parentMeasures);

            // The child's size is written back into parentMeasures so the getMainAxisMeasure call
            // below reads the child's own main-axis extent.
            parentMeasures.width = child.measuredWidth;
            parentMeasures.height = child.measuredHeight;

            int childCross;
            switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(orientation)) {
                case 0:
                    childCross = parentMeasures.height;
                    break;
                case 1:
                    childCross = parentMeasures.width;
                    break;
                default:
                    Unreachable$$ExternalSyntheticLambda0.m();
                    return;
            }
            // ignoreSize skips this column's size, so the child's main length is used as is.
            int childMain = getMainAxisMeasure(context, parentMeasures, true);

            realCrossAxis = Math.max(realCrossAxis, childCross);
            realMainAxis += childMain;
            restMainAxis -= childMain;
        }

        // a mode of 0 is treated as 1
        int correctedMode = _mode == 0 ? 1 : _mode;

        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(correctedMode)) {
            case 3:
                // Leftover space goes only between children. For example, rest 90 with 4 children
                // gives lastIndex 3 and a gap of 30. With one child or none the divisor is clamped
                // to 1, so the whole rest becomes the gap.
                childrenSpacing = restMainAxis / Math.max(CollectionsKt.getLastIndex(children), 1);
                break;
            case 4:
                // Leftover space is split into n+1 equal parts. For example, rest 90 with 2
                // children gives 30, and the same value is used as edgeSpacing below.
                childrenSpacing = restMainAxis / (children.size() + 1);
                break;
            default:
                childrenSpacing = 0;
                break;
        }

        int modeOrdinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(correctedMode);
        switch (modeOrdinal) {
            case 1:
                // The first child starts after half the leftover space, so the group sits in the
                // middle.
                edgeSpacing = restMainAxis / 2;
                break;
            case 2:
                // All leftover space comes before the first child, pushing the group to the far
                // end.
                edgeSpacing = restMainAxis;
                break;
            case 4:
                edgeSpacing = childrenSpacing;
                break;
            default:
                edgeSpacing = 0;
                break;
        }

        // The reported size is the children's totals, not mainAxisMeasure, so leftover space is
        // not included in it.
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(orientation)) {
            case 0:
                setMeasuredDimensions(realMainAxis, realCrossAxis);
                break;
            case 1:
                setMeasuredDimensions(realCrossAxis, realMainAxis);
                break;
        }
    }

    @Override
    public final void onDraw(Context context, int x, int y, int z, BonePaint loggerConfiguration) {
        switch ($r8$classId) {
            case 0: {
                // The x position stays fixed and y advances by each child's height plus the gap.
                int yEdgePixel = y + edgeSpacing;
                for (Skeleton token : children) {
                    token.onDraw(context, x, yEdgePixel, z, loggerConfiguration);
                    yEdgePixel += token.measuredHeight + childrenSpacing;
                }
                break;
            }
            default: {
                // The y position stays fixed and x advances by each child's width plus the gap.
                int xEdgePixel = x + edgeSpacing;
                for (Skeleton token : children) {
                    token.onDraw(context, xEdgePixel, y, z, loggerConfiguration);
                    xEdgePixel += token.measuredWidth + childrenSpacing;
                }
                break;
            }
        }
    }

    /**
     * Returns the parent's length along the main axis. This column's size resolved against that
     * length replaces it, unless ignoreSize is set or size is null.
     */
    public final int getMainAxisMeasure(Context context, Measures parentMeasures, boolean ignoreSize) {
        int mainAxis = 0;

        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(orientation)) {
            case 0: {
                mainAxis = parentMeasures.width;
                break;
            }
            case 1: {
                mainAxis = parentMeasures.height;
                break;
            }
            default: {
                Unreachable$$ExternalSyntheticLambda0.m();
                return 0;
            }
        }

        if (!ignoreSize && size != null) {
            mainAxis = SizesKt.pixels(size, context, mainAxis);
        }

        return mainAxis;
    }
}
