/*
 * Draws an arc spanning mSweepAngle degrees inside the padded bounds, rotated about its centre by
 * mRotationAngle, with the paint set up once in init from attributes. An animator inflated from a
 * resource on the first startAnimation targets this view to advance the rotation. Attaching to a
 * window, becoming visible, or setVisibility(VISIBLE) starts it, while detaching or hiding cancels
 * it. startAnimation does nothing unless this view's own visibility is VISIBLE, and it never
 * restarts an animator that is already started or running.
 */
package ru.yandex.searchplugin.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.yazeka.R;

import ru.yandex.common.util.AnimationUtils;
import ru.yandex.searchplugin.lib.R$styleable;

import yads.CommonSERP;

/**
 * Custom view for indeterminate progress (a rotating arc).
 * Can't be updated from background thread.
 */
public class IndeterminateArcProgressView extends View {

    /**
     * Shared by every draw; init configures it once, and afterwards only setArcColor changes its
     * colour.
     */
    public final Paint mArcPaint;
    /**
     * Reused on every frame so onDraw allocates nothing; it is reset to the padded bounds each
     * time.
     */
    public final RectF mDrawingRect;

    /**
     * Stays null until the first startAnimation; after that the same instance is reused.
     */
    @Nullable
    public Animator mAnimator;
    /**
     * Degrees the canvas is turned before the arc is drawn; only setRotationAngle writes it.
     */
    public float mRotationAngle;
    /**
     * Length of the arc in degrees, measured from angle 0; the default of 270 leaves a 90 degree
     * gap.
     */
    public int mSweepAngle = 270;

    public IndeterminateArcProgressView(final Context context) {
        super(context);
        // The paint and rect must exist before init, which writes into mArcPaint.
        mArcPaint = new Paint();
        mDrawingRect = new RectF();
        init(context, null);
    }

    public IndeterminateArcProgressView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        mArcPaint = new Paint();
        mDrawingRect = new RectF();
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public IndeterminateArcProgressView(final Context context, @Nullable final AttributeSet attrs,
                                        final int defStyle) {
        super(context, attrs, defStyle);
        mArcPaint = new Paint();
        mDrawingRect = new RectF();
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IndeterminateArcProgressView(final Context context, @Nullable final AttributeSet attrs,
                                        final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mArcPaint = new Paint();
        mDrawingRect = new RectF();
        init(context, attrs);
    }

    // Driven by the animator loaded in startAnimation().
    private void setRotationAngle(final float rotationAngle) {
        mRotationAngle = rotationAngle;
        invalidate();
    }

    public final void init(final Context context, @Nullable final AttributeSet attrs) {
        // Opaque black and a 5 px stroke are used when there are no attributes or an attribute is
        // unset.
        int arcColor = 0xFF000000;
        int strokeWidth = 5;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.IndeterminateArcProgressView);

            int index;

            int N = a.length();
            for (int i = 0; i < N; i++) {
                index = a.getIndex(i);
                // Index 0 is the colour, 1 the stroke width and 2 the sweep angle. Any other index
                // checks that the sweep angle read so far lies in [0, 360); if not, fail is called
                // and init returns without configuring the paint.
                if (index == 0) {
                    arcColor = a.getColor(index, 0xFF000000);
                } else if (index == 1) {
                    strokeWidth = a.getDimensionPixelSize(index, 5);
                } else if (index == 2) {
                    mSweepAngle = a.getInt(index, 270);
                } else {
                    if (mSweepAngle < 0 || mSweepAngle >= 360) {
                        CommonSERP.fail("Arc angle must lay between 0 and 360!");
                        return;
                    }
                }
            }

            a.recycle();
        }

        // The stroke style draws only the outline of the arc, and the round caps give it rounded
        // ends.
        mArcPaint.setDither(true);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeJoin(Paint.Join.ROUND);
        mArcPaint.setColor(arcColor);
        mArcPaint.setStrokeWidth(strokeWidth);
        mArcPaint.setAntiAlias(true);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // startAnimation checks visibility itself, so attaching a hidden view does not start the
        // animator.
        startAnimation();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the animator from driving rotation while the view is out of any window;
        // reattaching restarts it.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = canvas.getWidth() - getPaddingRight();
        float bottom = canvas.getHeight() - getPaddingBottom();

         mDrawingRect.set(left, top, right, bottom);

        canvas.save();
        // Turning the canvas about the rect's centre rotates the fixed 0-to-sweep arc. The save
        // and restore keep the rotation from affecting anything drawn later.
        canvas.rotate(mRotationAngle, mDrawingRect.centerX(), mDrawingRect.centerY());
        // Passing false for useCenter draws only the curved stroke, not a wedge joined to the
        // centre.
        canvas.drawArc(mDrawingRect, 0, mSweepAngle, false, mArcPaint);
        canvas.restore();
    }

    @Override
    public final void onVisibilityChanged(@NonNull final View changedView, final int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // This also fires when an ancestor changes visibility; startAnimation checks this view's
        // own visibility, not the value passed in.
        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            if (mAnimator != null) {
                mAnimator.cancel();
            }
        }
    }

    /**
     * Sets the color of arc.
     * @param arcColor arc color to set.
     */
    public void setArcColor(@ColorInt final int arcColor) {
        mArcPaint.setColor(arcColor);
        invalidate();
    }

    @Override
    public void setVisibility(final int visibility) {
        // Repeating the current visibility does nothing. Starting or cancelling after
        // super.setVisibility ensures startAnimation's own check sees the new value.
        if (getVisibility() != visibility) {
            super.setVisibility(visibility);
            if (visibility == VISIBLE) {
                startAnimation();
            } else {
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
            }
        }
    }

    public final void startAnimation() {
        // INVISIBLE and GONE both return here, leaving any animator untouched.
        if (getVisibility() != VISIBLE) {
            return;
        }

        if (mAnimator == null) {
            // Inflated once and targeted at this view, so its property updates reach
            // setRotationAngle.
            mAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.animator_progress_bar);
            mAnimator.setTarget(this);
        }

        LinearInterpolator interpolator = AnimationUtils.LINEAR_INTERPOLATOR;
        // Calling start again would restart the animation, so repeated calls from attach and
        // visibility changes are skipped while it is already going.
        if (!mAnimator.isStarted() && !mAnimator.isRunning()) {
            mAnimator.start();
        }
    }
}
