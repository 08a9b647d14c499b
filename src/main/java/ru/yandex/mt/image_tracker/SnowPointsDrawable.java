/*
 * Animates tracked feature points as sparkles. update() compares each frame's points with the ids
 * it already holds, keeps their positions in activePoints, and gives each new point a random start
 * time within the next 4.5 s. draw() renders every point whose 4500 ms animation is running as a
 * filled dot and a ring, with scale and opacity sampled from keyframe curves, and asks for another
 * frame through invalidate while any point is waiting or running. handleAnchorChange() freezes
 * running points into lostPoints, which draw() shrinks and fades over 600 ms. All three methods
 * share activePoints, currentIds and currentCount without locking.
 */
package ru.yandex.mt.image_tracker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.collection.SparseArrayCompat;
import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

import yads.Requirements;
import yads.KeyframeCurve;

public final class SnowPointsDrawable implements PointsDrawable {

    /**
     * Radius in dp of the filled dot at scale 1; converted to pixels into dotSize.
     */
    private static final float DOT_RADIUS = 2;

    /**
     * Radius in dp of the ring at scale 1; converted to pixels into reflectSize.
     */
    private static final float REFLECT_RADIUS = 6;

    /**
     * Curves that map animation progress 0..1 to scale or opacity for the dot and the ring; both
     * draw and handleAnchorChange sample them.
     */
    public final KeyframeCurve dotScaleAnimation;
    public final KeyframeCurve dotOpacityAnimation;
    public final KeyframeCurve reflectScaleAnimation;
    public final KeyframeCurve reflectOpacityAnimation;

    /**
     * Maps a point id to its AnimatedPoint for every point seen in the latest update; cleared on
     * anchor change.
     */
    public final SparseArrayCompat activePoints;
    /**
     * LostPoint snapshots from the last anchor change. They stay here until the next change, and
     * draw skips them once 600 ms have passed.
     */
    public final ArrayList lostPoints;

    /**
     * Requests a redraw. It is called after an update that changed anything, and from draw while
     * any animation is still waiting or running.
     */
    public final Function0 invalidate;

    public final float dotSize;
    public final Paint dotPaint;

    public final float reflectSize;
    public final Paint reflectPaint;

    public final int color;
    /**
     * The base colour at every alpha from 0 to 255, indexed by alpha, so draw can set a paint
     * colour without building a new one for each circle.
     */
    public final int[] colorWithAlpha;

    /**
     * Number of valid ids at the front of currentIds; entries past it are stale.
     */
    public int currentCount;

    /**
     * Ids from the latest update in ascending order. Its length only grows, so it doubles as a
     * reusable buffer.
     */
    public int[] currentIds = new int[0];

    public SnowPointsDrawable(DisplayMetrics displayMetrics, Function0 invalidate) {
        super();

        dotScaleAnimation = new KeyframeCurve(new Pair[] {
            new Pair<>(0f, 0f),
            new Pair<>(0.133f, 1.2f),
            new Pair<>(0.2f, 1f),
            new Pair<>(0.8f, 1f),
            new Pair<>(1f, 0.4f)
        });
        dotOpacityAnimation = new KeyframeCurve(new Pair[] {
            new Pair<>(0.2f, 1f),
            new Pair<>(0.8f, 1f),
            new Pair<>(1f, 0f)
        });
        reflectScaleAnimation = new KeyframeCurve(new Pair[] {
            new Pair<>(0f, 0f),
            new Pair<>(0.66f, 1.2f),
            new Pair<>(1f, 1f)
        }, 5f);
        reflectOpacityAnimation = new KeyframeCurve(new Pair[] {
            new Pair<>(0f, 1f),
            new Pair<>(0.66f, 1f),
            new Pair<>(1f, 0f)
        }, 5f);

        activePoints = new SparseArrayCompat(0);
        lostPoints = new ArrayList();

        this.invalidate = invalidate;

        // Prepare drawing dataset
        this.dotSize = TypedValue.applyDimension(1, DOT_RADIUS, displayMetrics);
        // dotSize above is the dp radius converted to pixels. Flag 1 enables anti-aliasing and
        // colour -1 is opaque white, though draw replaces the colour on every circle.
        Paint dotPaint = new Paint(1);
        dotPaint.setColor(-1);
        this.dotPaint = dotPaint;

        // Same dp conversion as dotSize; the ring is also stroked 1 dp wide below.
        this.reflectSize = TypedValue.applyDimension(1, REFLECT_RADIUS, displayMetrics);
        Paint reflectPaint = new Paint(1);
        reflectPaint.setColor(-1);
        // Stroke style makes the reflect a ring rather than a disc.
        reflectPaint.setStyle(Paint.Style.STROKE);
        reflectPaint.setStrokeWidth(TypedValue.applyDimension(1, 1f, displayMetrics));
        this.reflectPaint = reflectPaint;

        this.color = -1;
        int color = this.color;
        int[] colorWithAlpha = new int[256];
        for (int index = 0; index < 256; index++) {
            colorWithAlpha[index] = ColorUtils.setAlphaComponent(color, index);
        }
        this.colorWithAlpha = colorWithAlpha;
    }

    /**
     * Compares points with the previous call and brings activePoints in line. Both points and
     * currentIds must be in ascending id order, because the scan below walks them together like a
     * merge; unsorted input puts ids in the wrong group. Example: currentIds [2, 5, 7] and point
     * ids [2, 4, 7, 9] give kept [2, 7], new [4, 9] and removed [5], and currentIds becomes [2, 4,
     * 7, 9].
     */
    public final void update(TrackedPoint[] points) {
        int pointsSize = points.length;
        int currentIdsSize = this.currentIds.length;
        // Grows the buffer to hold every incoming id; the first currentCount entries are carried
        // over.
        if (currentIdsSize < pointsSize) {
            int[] result = new int[pointsSize];
            System.arraycopy(this.currentIds, 0, result, 0, this.currentIds.length);
            this.currentIds = result;
        }

        ArrayList newPoints = new ArrayList(points.length);
        ArrayList keptPoints = new ArrayList(points.length);
        ArrayList removedIds = new ArrayList(points.length);

        int oldCounter = 0;
        // Find new, kept, removed points
        for (TrackedPoint point : points) {
            // An old id smaller than the current point's id cannot match any later point, so it is
            // removed.
            while (oldCounter < this.currentCount && this.currentIds[oldCounter] < point.id) {
                int startK = oldCounter + 1;
                removedIds.add(this.currentIds[oldCounter++]);
                oldCounter = startK;
            }

            // An equal id means the point survives. Otherwise the old id is larger and the point
            // is new, and oldCounter stays put so a later point can still match it.
            if (this.currentCount != 0 && oldCounter < this.currentCount) {
                if (this.currentIds[oldCounter] == point.id) {
                    keptPoints.add(point);
                    ++oldCounter;
                } else {
                    newPoints.add(point);
                }
            } else {
                newPoints.add(point);
            }
        }
        // Old ids left over after the last point are removed as well.
        while (oldCounter < this.currentCount) {
            removedIds.add(this.currentIds[oldCounter]);
            oldCounter++;
        }

        // Every point lands in exactly one of the two lists, so after the growth above their sum
        // never exceeds the buffer. If the check fails, the method returns before activePoints is
        // touched.
        if (newPoints.size() + keptPoints.size() > this.currentIds.length) {
            Requirements.fail("Failed requirement.");
            return;
        }

        // Prepare to update Ids
        int newCounter = 0;
        // Merges the two sorted lists back into currentIds so it stays ascending for the next
        // comparison.
        oldCounter = 0;
        this.currentCount = 0;
        while (newCounter < newPoints.size() && oldCounter < keptPoints.size()) {
            this.currentIds[this.currentCount++] = (
                ((TrackedPoint) newPoints.get(newCounter)).id < ((TrackedPoint) keptPoints.get(oldCounter)).id
                    ? ((TrackedPoint) newPoints.get(newCounter++)).id
                    : ((TrackedPoint) keptPoints.get(oldCounter++)).id
            );
        }
        while (newCounter < newPoints.size()) {
            this.currentIds[this.currentCount++] = ((TrackedPoint) newPoints.get(newCounter++)).id;
        }
        while (oldCounter < keptPoints.size()) {
            this.currentIds[this.currentCount++] = ((TrackedPoint) keptPoints.get(oldCounter++)).id;
        }

        // Checks that the merge wrote every id.
        if (this.currentCount != newPoints.size() + keptPoints.size()) {
            Requirements.fail("Failed requirement.");
            return;
        }

        // Do update

        long startedAt = SystemClock.uptimeMillis();

        // A removed id loses its animation at once, with no fade-out.
        Iterator iterator = removedIds.iterator();
        while (iterator.hasNext()) {
            int removedId = ((Number) iterator.next()).intValue();
            this.activePoints.remove(removedId);
        }

        iterator = keptPoints.iterator();
        while (iterator.hasNext()) {
            TrackedPoint point = (TrackedPoint) iterator.next();
            // A kept id was added to activePoints by an earlier update, so the lookup is expected
            // to succeed. Only the position changes; the animation keeps its original start time.
            AnimatedPoint animatedPoint = (AnimatedPoint) this.activePoints.get(point.id);
            if (animatedPoint == null) {
                Requirements.fail("Required value was null.");
                return;
            }
            animatedPoint.x = point.x;
            animatedPoint.y = point.y;
        }

        iterator = newPoints.iterator();
        while (iterator.hasNext()) {
            TrackedPoint point = (TrackedPoint) iterator.next();
            // Each new point starts at a random moment up to 4.5 s ahead, so the sparkles appear
            // staggered. Until then draw skips the point but keeps requesting frames. Example:
            // startedAt 10000 with a random 1200 gives startAt 11200, which animates from 11200 to
            // 15700.
            this.activePoints.append(
                point.id,
                new AnimatedPoint(
                    point.x,
                    point.y,
                    startedAt + Random.Default.nextLong(4500L)
                )
            );
        }

        // With no points before or now there is nothing to redraw.
        if (!newPoints.isEmpty() || !keptPoints.isEmpty() || !removedIds.isEmpty()) {
            this.invalidate.invoke();
        }
    }

    /**
     * Drops tracking state after the anchor changes. Setting currentCount to 0 makes the next
     * update treat every point as new. Each point whose animation is running is frozen into a
     * LostPoint with its current scale and opacity, for draw to fade out. Points not yet started,
     * or already finished, simply vanish.
     */
    public final void handleAnchorChange() {
        currentCount = 0;

        long startedAt = SystemClock.uptimeMillis();
        long thresholdStarted = startedAt - 4500L;
        lostPoints.clear();

        int count = this.activePoints.size();
        for (int counter = 0; counter < count; counter++) {
            AnimatedPoint point = (AnimatedPoint) this.activePoints.valueAt(counter);
            if (thresholdStarted <= point.startAt && point.startAt <= startedAt) {
                // Same progress as in draw: startAt 8000 at time 9800 gives 1800 / 4500 = 0.4.
                float progress = (startedAt - point.startAt) / 4500.0F;
                lostPoints.add(new LostPoint(
                    point.x,
                    point.y,
                    startedAt,
                    dotScaleAnimation.getFloatValue(progress),
                    dotOpacityAnimation.getFloatValue(progress),
                    reflectScaleAnimation.getFloatValue(progress),
                    reflectOpacityAnimation.getFloatValue(progress)
                ));
            }
        }

        this.activePoints.clear();
    }


    /**
     * Draws one frame of every animation and requests the next frame while any animation remains.
     * The base curves run over 4500 ms from each point's startAt; lost points fade over 600 ms
     * from the anchor change.
     */
    public final void draw(Canvas canvas) {
        long startedAt = SystemClock.uptimeMillis();
        long thresholdStarted = startedAt - 4500L;
        int count = this.activePoints.size();

        boolean hadChanges = false;
        for (int counter = 0; counter < count; counter++) {
            AnimatedPoint point = (AnimatedPoint) this.activePoints.valueAt(counter);
            long startAt = point.startAt;
            // A point is drawn only inside its 4500 ms window; a point whose start is still in the
            // future is skipped.
            if (thresholdStarted <= startAt && startAt <= startedAt) {
                // Example: startAt 5000 and a current time of 6125 give progress 0.25.
                float progress = ((float) (startedAt - startAt)) / 4500.0F;
                float dotScaleValue = dotScaleAnimation.getFloatValue(progress);
                float dotOpacityValue = dotOpacityAnimation.getFloatValue(progress);
                float reflectScaleValue = reflectScaleAnimation.getFloatValue(progress);
                float reflectOpacityValue = reflectOpacityAnimation.getFloatValue(progress);

                // Opacity values must stay within 0..1 so the index stays inside the 256-entry
                // table.
                dotPaint.setColor(colorWithAlpha[(int) (255 * dotOpacityValue)]);
                canvas.drawCircle(point.x, point.y, dotScaleValue * dotSize, dotPaint);

                reflectPaint.setColor(colorWithAlpha[(int) (255 * reflectOpacityValue)]);
                canvas.drawCircle(point.x, point.y, reflectScaleValue * reflectSize, reflectPaint);
            }

            // True for points that are running or waiting to start. Finished points no longer ask
            // for frames, so redrawing stops once every point is done.
            hadChanges |= startAt >= thresholdStarted;
        }

        // The time is read again for the lost points.
        startedAt = SystemClock.uptimeMillis();
        thresholdStarted = startedAt - 600L;

        boolean hadLostChanges = false;
        for (Object item : lostPoints) {
            LostPoint point = (LostPoint) item;
            long startAt = point.startAt;
            if (thresholdStarted <= startAt && startAt <= startedAt) {
                // The factor runs from 1 down to 0 over 600 ms and scales both the frozen size and
                // the frozen opacity; 300 ms after the change both are halved.
                float progress = 1 - (startedAt - startAt) / 600.0F;

                dotPaint.setColor(colorWithAlpha[(int) (point.dotOpacity * progress * 255)]);
                canvas.drawCircle(
                    point.x,
                    point.y,
                    point.dotScale * dotSize * progress,
                    dotPaint
                );

                reflectPaint.setColor(colorWithAlpha[(int) (point.reflectOpacity * progress * 255)]);
                canvas.drawCircle(
                    point.x,
                    point.y,
                    point.reflectScale * reflectSize * progress,
                    reflectPaint
                );
            }

            hadLostChanges |= startAt >= thresholdStarted;
        }

        // Invalidating from draw keeps the animation going frame after frame until nothing is
        // pending.
        if (hadLostChanges || hadChanges) {
            this.invalidate.invoke();
        }
    }

    /**
     * Live state of one tracked point: the position follows each update, while startAt is fixed
     * when the point first appears.
     */
    public static final class AnimatedPoint {

        public float x;
        public float y;

        public final long startAt;

        public AnimatedPoint(float x, float y, long startAt) {
            super();

            this.x = x;
            this.y = y;
            this.startAt = startAt;
        }

    }

    /**
     * Snapshot of how a point looked at the anchor change. startAt is the time of the change, and
     * the four values are the curve outputs at that moment, which draw then multiplies by the fade
     * factor.
     */
    public static final class LostPoint {

        public final float x;
        public final float y;

        public final long startAt;

        public final float dotScale;
        public final float dotOpacity;
        public final float reflectScale;
        public final float reflectOpacity;

        public LostPoint(
            float x,
            float y,
            long startAt,
            float dotScale,
            float dotOpacity,
            float reflectScale,
            float reflectOpacity
        ) {
            super();
            this.x = x;
            this.y = y;
            this.startAt = startAt;
            this.dotScale = dotScale;
            this.dotOpacity = dotOpacity;
            this.reflectScale = reflectScale;
            this.reflectOpacity = reflectOpacity;
        }
    }
}
