/*
 * Draws a run of circles that travel along a closed SVG path, with the head circle opaque and the
 * trailing fragments fainter. The constructor samples the path into at most pathChunks evenly
 * spaced points and records their bounding box. setBounds then scales those points into
 * realPathPositions, which draw reads by index. The public headPosition field drives the drawing:
 * its fractional part picks the head's sample, and the whole value sets each fragment's fade and
 * radius. biasX and biasY shift every circle, and colorProvider tints the circles by horizontal
 * position.
 */
package com.yandex.alice.ui.cloud2.spirit;

import android.animation.ArgbEvaluator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.yandex.quark.oknyx.PathDataNodesKt;

import com.yandex.bricks.Hooks;

import androidx.core.math.MathUtils;

import jason.statham.core.Cursor;

import java.util.ArrayList;

import kotlin.math.MathKt;

public final class AliceSpiritMainContour extends Drawable {
    public final AliceSpiritConfig config;
    /**
     * Path samples in the SVG's own coordinates, in path order; realPathPositions holds the scaled
     * copies at the same indices.
     */
    public final ArrayList pathPositions;
    public float biasX;
    public float biasY;
    public Cursor colorProvider;
    /**
     * One plus the share of the path covered by fragmentsCount chunks. For example, 20 fragments
     * over 100 chunks gives 1.2; at that head value the last fragment's progress is 1.01, past the
     * 0.99 fade-out point.
     */
    public final float endValue;
    /**
     * draw uses only the fractional part to locate the head on the path, and the whole value to
     * fade and size the fragments.
     */
    public float headPosition;
    public boolean isShown;
    public final Paint mainPaint;
    public final RectF mainBounds = new RectF();
    public RectF pathBounds = new RectF();
    /**
     * Stays true until draw sees headPosition reach 1; setBounds sets it back to true.
     */
    public boolean firstLoop = true;
    public final ArrayList realPathPositions = new ArrayList();

    public AliceSpiritMainContour(AliceSpiritConfig aliceSpiritConfig) {
        this.config = aliceSpiritConfig;
        new PointF();
        ArrayList positions = new ArrayList();
        this.pathPositions = positions;
        Paint paint = new Paint();
        this.mainPaint = paint;
        this.endValue = ((float) aliceSpiritConfig.getFragmentsCount() / aliceSpiritConfig.getPathChunks()) + 1.0f;
        Path path = PathDataNodesKt.createPathFromPathData(aliceSpiritConfig.getSvgPath());
        PathMeasure pathMeasure = new PathMeasure(path, true);
        // Sampling stops at pathChunks points or at the end of the path, whichever comes first.
        float step = pathMeasure.getLength() / aliceSpiritConfig.getPathChunks();
        float[] point = {0.0f, 0.0f};
        // Starts inverted so the first sample sets left and top; right and bottom start at the
        // smallest positive float.
        this.pathBounds = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, Float.MIN_VALUE, Float.MIN_VALUE);
        float distance = 0.0f;
        int count = 0;
        // Sample the path at evenly spaced points and track their bounding box
        while (distance < pathMeasure.getLength() && count < this.config.getPathChunks()) {
            pathMeasure.getPosTan(distance, point, null);
            float x = point[0];
            float y = point[1];
            positions.add(new PointF(x, y));
            count++;
            distance += step;
            RectF bounds = this.pathBounds;
            bounds.left = Math.min(bounds.left, x);
            RectF bounds2 = this.pathBounds;
            bounds2.top = Math.min(bounds2.top, y);
            RectF bounds3 = this.pathBounds;
            bounds3.right = Math.max(bounds3.right, x);
            RectF bounds4 = this.pathBounds;
            bounds4.bottom = Math.max(bounds4.bottom, y);
            // Placeholder kept index-aligned with positions; setBounds fills in its coordinates.
            this.realPathPositions.add(new PointF());
        }
        positions.size();
        int pathChunks = this.config.getPathChunks();
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        // Nothing is drawn when hidden, when sampling produced no points, or while the bounds are
        // narrower than the largest circle size.
        if (this.isShown && !this.pathPositions.isEmpty() && !this.realPathPositions.isEmpty() && getBounds().width() >= this.config.getFragmentsMaxSize()) {
            float headPosition = this.headPosition;
            int size = this.pathPositions.size();
            AliceSpiritConfig aliceSpiritConfig = this.config;
            int fragmentsCount = aliceSpiritConfig.getFragmentsCount();
            float pathChunks = aliceSpiritConfig.getPathChunks();
            // Index of the head fragment from the fractional part of headPosition
            int roundToInt = MathKt.roundToInt((headPosition - (!Float.isNaN(headPosition) && !Float.isInfinite(headPosition) ? (float) (headPosition > 0.0f ? Math.floor(headPosition) : Math.ceil(headPosition)) : headPosition)) * size);
            // With headPosition 1.25 and 100 samples, the head index is 25, and fragment i sits i
            // samples behind it.
            for (int i = 0; i < fragmentsCount; i++) {
                int rawIndex;
                // On the first lap, a fragment behind the start gets a negative rawIndex, which
                // stays negative after % and is skipped. The trail therefore does not wrap to the
                // path's end before the head has gone round once.
                if (this.headPosition < 1.0f && this.firstLoop) {
                    rawIndex = roundToInt - i;
                } else {
                    this.firstLoop = false;
                    // Adding size keeps rawIndex non-negative, so the trail wraps back past sample
                    // 0.
                    rawIndex = (this.pathPositions.size() + roundToInt) - i;
                }
                int index = rawIndex % this.pathPositions.size();
                if (this.headPosition > 1.0f) {
                    // Once headPosition exceeds 1, samples below half of pathChunks are marked -1
                    // and not drawn.
                    index = index < pathChunks / 2.0f ? -1 : index;
                }
                if (index >= 0) {
                    PointF pointF = (PointF) this.realPathPositions.get(index);
                    float fraction = pointF.x / this.mainBounds.width();
                    Cursor cursor = this.colorProvider;
                    // Without a provider the colour is opaque black. If count equals position,
                    // that value is the colour; otherwise ArgbEvaluator blends the two by the
                    // point's x over the drawing width.
                    int color = cursor == null ? -16777216 : cursor.count == cursor.position ? cursor.count : (Integer) ((ArgbEvaluator) cursor.text).evaluate(fraction, Integer.valueOf(cursor.count), Integer.valueOf(cursor.position));
                    Paint paint = this.mainPaint;
                    paint.setColor(color);
                    // Fragment i starts i/pathChunks behind the head, so its progress stays
                    // clamped at zero until the head has moved that far.
                    float progress = Math.max(0.0f, this.headPosition - (i / pathChunks));
                    float alpha = 1.0f;
                    // The head is opaque, and each follower gets 0.25 times its remaining share of
                    // the trail (fragment 2 of 10 gets 0.2). Past progress 0.94, this is
                    // multiplied by a fade that reaches zero at 0.99; progress 0.965 halves it.
                    if (progress > 0.94d) {
                        float fade = Math.max(0.0f, (0.99f - progress) / 0.05f);
                        if (i != 0) {
                            alpha = (1.0f - (i / (float) this.config.getFragmentsCount())) * 0.25f;
                        }
                        alpha = alpha * fade;
                    } else if (i != 0) {
                        alpha = 0.25f * (1.0f - (i / (float) fragmentsCount));
                    }
                    // Alpha is clamped to 0..1 and scaled to 0..255, so 0.2 becomes 51.
                    paint.setAlpha(MathKt.roundToInt(MathUtils.clamp(alpha, 0.0f, 1.0f) * 255.0f));
                    float pointX = pointF.x;
                    float biasX = this.biasX;
                    float x = pointX + biasX;
                    float pointY = pointF.y;
                    float biasY = this.biasY;
                    float y = pointY + biasY;
                    float currentHead = this.headPosition;
                    AliceSpiritConfig aliceSpiritConfig2 = this.config;
                    float minSize = aliceSpiritConfig2.getFragmentsMinSize();
                    float maxSize = aliceSpiritConfig2.getFragmentsMaxSize();
                    float sizeProgress = Math.max(0.0f, currentHead - (i / pathChunks));
                    // Below 0.1, the radius comes from Hooks.lerp from min to max with factor
                    // sizeProgress*10. Above 0.9, it goes from max back to min with factor
                    // (sizeProgress-0.9)*10. Otherwise it is maxSize.
                    float lerp = sizeProgress < 0.1d ? Hooks.lerp(minSize, maxSize, sizeProgress * 10.0f) : maxSize;
                    if (sizeProgress > 0.9d) {
                        lerp = Hooks.lerp(maxSize, minSize, (sizeProgress - 0.9f) * 10.0f);
                    }
                    canvas.drawCircle(x, y, lerp, paint);
                }
            }
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -2 is PixelFormat.TRANSLUCENT, matching fragments drawn with partial alpha.
        return -2;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        this.mainPaint.setAlpha(i);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // The drawing area keeps the bounds' width, but its height is 4/3 of that width whatever
        // the bounds' own height; width 300 gives 400.
        int roundToInt = MathKt.roundToInt(getBounds().width() * 1.3333334f);
        this.mainBounds.set(getBounds());
        RectF mainBounds = this.mainBounds;
        mainBounds.bottom = (roundToInt + mainBounds.top) - 0.0f;
        new PointF(getBounds().width() / 2, roundToInt / 2);
        // A new size restarts the first-lap rule in draw.
        this.firstLoop = true;
        AliceSpiritConfig aliceSpiritConfig = this.config;
        RectF margins = aliceSpiritConfig.getMargins();
        float horizontalMargins = margins.right + margins.left;
        float verticalMargins = margins.bottom + margins.top;
        // Separate x and y factors map the path's bounding-box size onto the area inside the
        // margins, so the shape can stretch unevenly. For example, an area of 300x400 with 10 on
        // each side and a 140x190 path box gives factors of 2 and 2.
        float width = (this.mainBounds.width() - horizontalMargins) / this.pathBounds.width();
        float height = (this.mainBounds.height() - verticalMargins) / this.pathBounds.height();
        int size = this.pathPositions.size();
        // Scale sampled path points into the drawable bounds, offset by margins
        for (int i = 0; i < size; i++) {
            PointF pointF = (PointF) this.pathPositions.get(i);
            ((PointF) this.realPathPositions.get(i)).x = pointF.x * width;
            ((PointF) this.realPathPositions.get(i)).y = pointF.y * height;
            PointF pointF2 = (PointF) this.realPathPositions.get(i);
            // Coordinates are multiplied from the path's own origin, then shifted by the left and
            // top margins; (50, 60) with factor 2 and margins of 10 becomes (110, 130).
            pointF2.x = margins.left + pointF2.x;
            PointF pointF3 = (PointF) this.realPathPositions.get(i);
            pointF3.y = margins.top + pointF3.y;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.mainPaint.setColorFilter(colorFilter);
    }
}
