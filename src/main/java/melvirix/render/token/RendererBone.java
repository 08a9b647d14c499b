/*
 * Measures and draws one rectangular placeholder shape. Width is resolved against the parent
 * width, and height against the parent height, or copied from the width when no height is given.
 * The corner size is turned into a radius only at draw time. The size stored by the measure pass
 * is what the draw pass hands to the paint, so measuring must come first.
 */
package melvirix.render.token;

import android.content.Context;

import melvirix.parser.util.SizesKt;

import melvirix.parser.util.Size;
import melvirix.render.BonePaint;
import melvirix.render.Measures;

public final class RendererBone extends Skeleton {
    public final Size width;
    public final Size height;
    public final Size corners;

    public RendererBone(Size width, Size height, Size corners) {
        this.width = width;
        this.height = height;
        this.corners = corners;
    }

    @Override
    public final void onMeasure$renderer_release(Context context, Measures parentMeasures) {
        int measuredWidth = SizesKt.pixels(width, context, parentMeasures.width);
        // With no height the shape is square: a width that resolves to 40 pixels gives 40x40.
        int measuredHeight = height != null
                ? SizesKt.pixels(height, context, parentMeasures.height)
                : measuredWidth;

        setMeasuredDimensions(measuredWidth, measuredHeight);
    }

    @Override
    public final void onDraw(Context context, int xEdgePixel, int yEdgePixel, int z, BonePaint loggerConfiguration) {
        Integer cornerRadius;
        if (corners != null) {
            // Corners are resolved with -1 as the reference length rather than a parent dimension.
            // A null corners value passes a null radius to the paint.
            cornerRadius = SizesKt.pixels(corners, context, -1);
        } else {
            cornerRadius = null;
        }

        loggerConfiguration.drawBone(context, xEdgePixel, yEdgePixel, z, measuredWidth, measuredHeight, cornerRadius, null, true);
    }
}
