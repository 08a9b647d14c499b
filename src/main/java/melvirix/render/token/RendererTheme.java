/*
 * Wraps one child, adopts the child's measured size and draws the child through a ThemedPaint.
 * That paint carries a theme name, a size and an enabled flag along with the paint supplied by the
 * caller.
 */
package melvirix.render.token;

import android.content.Context;

import melvirix.parser.util.Size;
import melvirix.render.BonePaint;
import melvirix.render.Measures;

public final class RendererTheme extends Skeleton {
    public final Skeleton child;
    public final ThemedPaint themedPaint;

    public RendererTheme(String theme, Size device, Integer isTransparent, Skeleton child) {
        this.child = child;

        // The flag is enabled for null or any nonzero value; only 0 disables it.
        Boolean tags = isTransparent == null || isTransparent.intValue() != 0;
        ThemedPaint paint = new ThemedPaint();
        paint.theme = theme;
        paint.size = device;
        paint.enabled = tags;
        themedPaint = paint;
    }

    @Override
    public final void onMeasure$renderer_release(Context context, Measures parentMeasures) {
        child.measure(context, parentMeasures);
        setMeasuredDimensions(child.measuredWidth, child.measuredHeight);
    }

    @Override
    public final void onDraw(Context context, int xEdgePixel, int yEdgePixel, int z, BonePaint loggerConfiguration) {
        // The inner paint is reassigned on every draw, so the single ThemedPaint always wraps
        // whatever paint the current pass supplies.
        themedPaint.paint = loggerConfiguration;
        child.onDraw(context, xEdgePixel, yEdgePixel, z, themedPaint);
    }
}
