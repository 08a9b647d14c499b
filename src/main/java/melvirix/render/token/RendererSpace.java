/*
 * Either a fixed-size empty block or a stack that overlays its children. With a Size, both
 * dimensions are resolved from that one size, against the parent width and height, and nothing is
 * drawn. With a child list, it takes the parent's full dimensions and measures every child against
 * the same parent measures. It then draws all children at the same origin with rising z.
 */
package melvirix.render.token;

import android.content.Context;

import java.util.ArrayList;

import melvirix.parser.util.SizesKt;

import melvirix.parser.util.Size;
import melvirix.render.BonePaint;
import melvirix.render.Measures;

public final class RendererSpace extends Skeleton {
    public final Object value;
    // 0: value is a Size, otherwise a list of child skeletons
    public final int $r8$classId;

    public RendererSpace(Object value, int classId) {
        $r8$classId = classId;
        this.value = value;
    }

    @Override
    public final void onMeasure$renderer_release(Context context, Measures parentMeasures) {
        switch ($r8$classId) {
            case 0: {
                Size scale = (Size) this.value;
                int measuredWidth = SizesKt.pixels(scale, context, parentMeasures.width);
                // The same Size is resolved for both axes, each against its own parent dimension.
                int measuredHeight = SizesKt.pixels(scale, context, parentMeasures.height);
                setMeasuredDimensions(measuredWidth, measuredHeight);
                break;
            }
            default: {
                // Its own size is taken before the loop because a child's measure may overwrite
                // parentMeasures, as RendererCol does. Later children may therefore be measured
                // against an earlier child's size.
                setMeasuredDimensions(parentMeasures.width, parentMeasures.height);
                ArrayList<?> children = (ArrayList<?>) this.value;
                for (Object child : children) {
                    ((Skeleton) child).measure(context, parentMeasures);
                }
                break;
            }
        }
    }

    @Override
    public final void onDraw(Context context, int xEdgePixel, int yEdgePixel, int z, BonePaint loggerConfiguration) {
        switch ($r8$classId) {
            case 0:
                // The Size variant only takes up room and draws nothing.
                break;
            default: {
                // each child is drawn one layer above the previous one
                ArrayList<?> children = (ArrayList<?>) this.value;
                for (Object child : children) {
                    ((Skeleton) child).onDraw(context, xEdgePixel, yEdgePixel, z++, loggerConfiguration);
                }
                break;
            }
        }
    }

    private final void onDraw$melvirix$render$token$RendererSpace(Context context, int xEdgePixel, int yEdgePixel, int z, BonePaint loggerConfiguration) {
        // Do nothing.
    }
}
