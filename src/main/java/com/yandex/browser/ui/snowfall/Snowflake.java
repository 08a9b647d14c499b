/*
 * Models one falling snowflake: its random look, speed and position, its movement each frame and
 * its drawing. reset$ui takes fresh values from the shared SnowRandomizer and places the flake
 * either anywhere in the area or just outside the edge its path enters through, using the
 * rotation-corrected gravity angle from ShakeDetector. moveFrame moves the flake along that same
 * angle and calls reset$ui once it leaves the area.
 */
package com.yandex.browser.ui.snowfall;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kotlin.Pair;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class Snowflake {
    public final Snowflake$Params params;
    public final SnowRandomizer randomizer;
    public final ShakeDetector shakeDetector;
    public float angle;
    public Bitmap bitmap;
    public float depthRatio;
    /**
     * Milliseconds left before the flake starts moving; only the constructor sets it, so a flake
     * that has been reset starts moving at once.
     */
    public long delay;
    public int alpha;
    public float positionX;
    public float positionY;
    public float rotation;
    public float size;
    public float speedX;
    public float speedY;
    public float speed;

    public final void reset$ui() {
        // Size follows a half-normal curve, so most flakes are small: with sizeMin 10, sizeMax 40
        // and a Gaussian of 1.5 the size is 0.5 * 30 + 10 = 25, and draws beyond 3 sigma are
        // clamped to sizeMax.
        this.size = RangesKt.coerceIn((float) (Math.abs(this.randomizer.random.nextGaussian() / 3) * (this.randomizer.sizeMax - this.randomizer.sizeMin) + this.randomizer.sizeMin), this.randomizer.sizeMin, this.randomizer.sizeMax);
        float sizeRatio = RangesKt.coerceIn((this.size - this.randomizer.sizeMin) / (this.randomizer.sizeMax - this.randomizer.sizeMin), 0.0f, 1.0f);
        // Speed is speedMin plus the range times a uniform value in [0, sizeRatio), so only larger
        // flakes can be fast, and a flake of sizeMin always gets exactly speedMin.
        this.speed = ((this.randomizer.speedMax - this.randomizer.speedMin) * this.randomizer.randomFloat(sizeRatio)) + this.randomizer.speedMin;

        // Small tilt off the gravity direction, with a standard deviation of PI/72 radians (2.5
        // degrees).
        this.angle = (float) (this.randomizer.random.nextGaussian() / 3 * Math.PI / 24);
        float sizeRatio2 = RangesKt.coerceIn((this.size - this.randomizer.sizeMin) / (this.randomizer.sizeMax - this.randomizer.sizeMin), 0.0f, 1.0f);
        // Alpha grows linearly with size: alphaMin 100, alphaMax 200 and sizeRatio 0.25 give 125.
        this.alpha = MathKt.roundToInt(((this.randomizer.alphaMax - this.randomizer.alphaMin) * sizeRatio2) + this.randomizer.alphaMin);
        // Throws if images is empty, because nextInt needs a positive bound.
        Pair<Bitmap, Float> image = randomizer.images.get(randomizer.random.nextInt(randomizer.images.size()));
        this.bitmap = image.getFirst();
        this.depthRatio = image.getSecond();
        this.rotation = randomizer.randomFloat(360.0f);
        float width = params.parentWidth;
        float height = params.parentHeight;
        if (params.alreadyFalling) {
            this.positionX = randomizer.randomFloat(width);
            this.positionY = randomizer.randomFloat(height);
            return;
        }
        float verticalCoef = randomizer.randomFloat(1.0f);
        // moveFrame moves x by sin and y by cos of this angle, so the path's slope dy/dx is
        // cot(snowAngle).
        float snowAngle = shakeDetector.getGravityAngle() + angle;
        // A zero angle would divide by tan(0), so a large slope stands in for it
        float gradient = (snowAngle == 0.0f) ? 1000.0f : 1 / (float) Math.tan((double) snowAngle);
        // The path is y = gradient * x + heightOffset, chosen to pass through (verticalCoef *
        // width, (1 - verticalCoef) * height), or through (verticalCoef * width, verticalCoef *
        // height) when the slope is not positive; height 1000, width 500, verticalCoef 0.5 and
        // gradient 2 give heightOffset 0.
        float heightOffset = ((gradient > 0) ? (1 - verticalCoef) * height : verticalCoef * height) - (verticalCoef * width * gradient);
        // Within a quarter turn of zero, cos is positive and the flake moves down, so it starts
        // one size above the top, where the path meets y = 0; otherwise it starts one size below
        // the bottom, where the path meets y = height.
        if (snowAngle > -1.5707963267948966 && snowAngle < 1.5707963267948966) {
            positionX = -heightOffset / gradient;
            positionY = -size;
        } else {
            positionX = (height - heightOffset) / gradient;
            positionY = height + size;
        }
        // When that crossing lies beside the area, the flake enters through the side instead, one
        // size out, at the path's height on x = 0 or x = width.
        if (positionX < 0) {
            positionX = -size;
            positionY = heightOffset;
        } else if (positionX > width) {
            positionX = width + size;
            positionY = (gradient * width) + heightOffset;
        }
    }

    /**
     * Draws the bitmap as a size-by-size square centred on the position and turned by rotation
     * degrees about its own centre; restoreToCount undoes the transform even if drawing throws,
     * while the paint keeps the alpha set here.
     */
    public final void draw(Canvas canvas, Paint paint) {
        paint.setAlpha(this.alpha);
        int restoreToCount = canvas.save();
        try {
            canvas.translate(positionX - size / 2, positionY - size / 2);
            canvas.scale(size / bitmap.getWidth(), size / bitmap.getHeight());
            canvas.rotate(rotation, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        } finally {
            canvas.restoreToCount(restoreToCount);
        }
    }

    /**
     * Moves the flake dt seconds along the gravity angle, turning it as it goes. The start delay is
     * spent first. A flake that leaves the view starts over from an edge; with a snowdrift canvas,
     * one that falls through the bottom edge is first drawn into the drift there.
     */
    public final void moveFrame(float dt, Canvas snowdriftCanvas) {
        if (delay > 0) {
            // The delay is in milliseconds and dt is in seconds, so dt 0.016 removes 16; the delay
            // may go below zero, and movement starts on the next frame.
            delay -= (long) (dt * 1000);
            return;
        }
        double direction = shakeDetector.getGravityAngle() + angle;
        speedX = (float) (speed * Math.sin(direction));
        speedY = (float) (speed * Math.cos(direction));
        positionX += speedX * dt;
        positionY += speedY * dt;
        rotation = (rotation + speed * depthRatio * dt) % 360.0f;
        float width = params.parentWidth;
        float height = params.parentHeight;
        // The one-size margin on each side lets a flake leave the area completely before it is
        // reset.
        if (positionX >= -size && positionX <= width + size && positionY >= -size && positionY <= height + size) {
            return;
        }
        if (snowdriftCanvas != null && positionY > height) {
            // With its centre half a size above the bottom, the drawn image ends exactly at y =
            // height on the drift canvas.
            positionY = height - size / 2;
            draw(snowdriftCanvas, DRIFT_PAINT);
        }
        reset$ui();
    }

    private static final Paint DRIFT_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Snowflake(Snowflake$Params params, SnowRandomizer randomizer, ShakeDetector shakeDetector) {
        this.params = params;
        this.randomizer = randomizer;
        this.shakeDetector = shakeDetector;
        this.alpha = 255;
        reset$ui();
        Pair<Bitmap, Float> image = randomizer.images.get(randomizer.random.nextInt(randomizer.images.size()));
        this.bitmap = image.getFirst();
        this.depthRatio = image.getSecond();
        // The start delay is up to the time a flake at speedMin needs to cross the height: height
        // 1000 and speedMin 50 give up to 20 seconds, so flakes enter at different times.
        this.delay = (long) ((randomizer.randomFloat(params.parentHeight / randomizer.speedMin) * 1000));
    }
}
