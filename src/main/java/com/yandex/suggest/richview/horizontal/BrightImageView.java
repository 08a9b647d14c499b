/*
 * An ImageView that lightens when pressed by animating a brightness value. setBrightness, which
 * ObjectAnimator also calls through the "brightness" property name, installs a cached filter on
 * the paint exposed by getBitmapPaint. The filter paints white over opaque pixels at an alpha
 * equal to the brightness. setPressed animates brightness to 100 over 200 ms on press. On release,
 * it cancels the animation and resets brightness to 0 at once.
 */
package com.yandex.suggest.richview.horizontal;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BrightImageView extends ImageView {

    /**
     * A static cache shared by all instances. Each distinct non-zero brightness gets one filter,
     * created on first use and kept for later calls.
     */
    public static final SparseArray CACHED_BRIGHTNESS_FILTER = new SparseArray();

    public static final AccelerateDecelerateInterpolator CLICK_FEEDBACK_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    @NonNull
    public final Paint mBitmapPaint = new Paint();
    /**
     * Used as the alpha of the white overlay, so the meaningful range is 0..255. Zero means no
     * filter.
     */
    public int mBrightness = 0;
    public ObjectAnimator mPressedAnimator;
    public boolean mIsPressed = false;

    public BrightImageView(Context context) {
        super(context);
    }

    public BrightImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BrightImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @SuppressWarnings("unused")
    public Paint getBitmapPaint() {
        return mBitmapPaint;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setBrightness(int brightness) {
        if (mBrightness != brightness) {
            mBrightness = brightness;

            if (mBrightness != 0) {
                ColorFilter brightnessFilter =
                        (ColorFilter) CACHED_BRIGHTNESS_FILTER.get(mBrightness);
                if (brightnessFilter == null) {
                    // Brightness 100 gives white at 100/255, about 39% opacity. SRC_ATOP keeps the
                    // image's own alpha, so transparent areas stay transparent.
                    brightnessFilter = new PorterDuffColorFilter(Color.argb(mBrightness, 255, 255, 255),
                            PorterDuff.Mode.SRC_ATOP);

                    CACHED_BRIGHTNESS_FILTER.put(mBrightness, brightnessFilter);
                }
                mBitmapPaint.setColorFilter(brightnessFilter);
            } else {
                mBitmapPaint.setColorFilter(null);
            }

            invalidate();
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        // Repeated calls with an unchanged state do nothing, so the animation is not restarted.
        if (mIsPressed != pressed) {
            mIsPressed = pressed;

            if (pressed) {
                // The property name "brightness" resolves to setBrightness, so every animation
                // frame goes through the cache and calls invalidate.
                mPressedAnimator = ObjectAnimator.ofInt(BrightImageView.this, "brightness",
                        new int[] {100}).setDuration(200L);
                mPressedAnimator.setInterpolator(CLICK_FEEDBACK_INTERPOLATOR);
                mPressedAnimator.start();
            } else if (mPressedAnimator != null) {
                mPressedAnimator.cancel();
                // Brightness drops to 0 at once, without a reverse animation.
                setBrightness(0);
            }

            invalidate();
        }
    }
}
