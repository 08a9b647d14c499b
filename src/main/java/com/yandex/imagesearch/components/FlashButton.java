/*
 * A round flash toggle that draws a filled circle behind two stacked icon views. Each click
 * advances its FlashButton$State and cross-fades from the old icon to the new one, then updates
 * the accessibility text and tells the listener the new FlashMode. mIsLocked drops clicks while a
 * fade runs. mCurrentState changes at the click, so getCurrentFlashMode already returns the new
 * mode before the listener hears of it. onMeasure sets the circle's centre and radius, and onDraw
 * paints it.
 */
package com.yandex.imagesearch.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.camera.FlashMode;
import com.yandex.yazeka.R;

public class FlashButton extends FrameLayout {

    /**
     * Overlay view that fades in with the next icon during a click and is hidden again afterwards.
     */
    public final AppCompatImageView mOutActorView;
    /**
     * Resting view that shows the current icon at full alpha between clicks.
     */
    public final AppCompatImageView mInActorView;

    public final Point mViewCenter = new Point();
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FlashButton$OnFlashStateChangeListener mListener;
    public int mBackgroundRadius;

    /**
     * Set when a click is accepted and cleared only in the fade's end callback.
     */
    public boolean mIsLocked = false;

    /**
     * Starts as OFF, so the first click moves to AUTO.
     */
    public FlashButton$State mCurrentState = FlashButton$State.OFF;

    public FlashButton(Context context) {
        this(context, null);
    }

    public FlashButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlashButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FlashButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // View.inflate with this as root attaches the layout and returns this view, so the lookups
        // search the button itself.
        final View inflate = inflate(context, R.layout.flash_button, this);
        mInActorView = inflate.findViewById(R.id.flash_button_in_actor);
        mOutActorView = inflate.findViewById(R.id.flash_button_out_actor);

        final int controlsButtonBackgroundColor = ContextCompat.getColor(context, R.color.controls_buttons_background);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(controlsButtonBackgroundColor);
        // The click handler passes through AsmOnClick.wrapClickListener; the lambda holds the
        // state logic.
        setOnClickListener(AsmOnClick.wrapClickListener((View view) -> {
            // A click during a running fade is dropped, so one accepted click advances exactly one
            // state.
            if (mIsLocked) {
                return;
            }

            mIsLocked = true;

            mCurrentState = mCurrentState.next();

            // Cross-fade from the current icon to the next state's icon
            mOutActorView.setImageResource(mCurrentState.mIconId);
            mInActorView.setVisibility(VISIBLE);
            mOutActorView.setVisibility(VISIBLE);

            AnimatorSet fadeInCurrent = new AnimatorSet();
            // Each animator starts from the view's present alpha, not from a fixed 1 or 0.
            fadeInCurrent.playTogether(
                    ObjectAnimator.ofFloat(mInActorView, View.ALPHA, mInActorView.getAlpha(), 0f),
                    ObjectAnimator.ofFloat(mOutActorView, View.ALPHA, mOutActorView.getAlpha(), 1f)
            );
            fadeInCurrent.setDuration(400L);
            fadeInCurrent.setInterpolator(new FastOutSlowInInterpolator());
            fadeInCurrent.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Swaps the roles back: the resting view takes the new icon at full alpha and
                    // the overlay is hidden, the same arrangement as before the click.
                    mInActorView.setImageResource(mCurrentState.mIconId);
                    mInActorView.setAlpha(1f);
                    mOutActorView.setAlpha(0f);
                    mOutActorView.setVisibility(INVISIBLE);
                    setContentDescription(getResources().getString(mCurrentState.mContentDescription));

                    mIsLocked = false;

                    // Fires about 400 ms after the click and after the lock is released, so the
                    // button already accepts new clicks when the listener runs.
                    if (mListener != null) {
                        mListener.onFlashStateChanged(mCurrentState.mRealMode);
                    }
                }
            });
            fadeInCurrent.start();
        }));

        // FrameLayout skips onDraw by default; without this line the background circle would never
        // be drawn.
        setWillNotDraw(false);

        // Shows the initial OFF icon and its accessibility text before any click.
        mInActorView.setImageResource(mCurrentState.mIconId);
        setContentDescription(getResources().getString(mCurrentState.mContentDescription));
        mInActorView.setVisibility(VISIBLE);
    }

    public FlashMode getCurrentFlashMode() {
        return mCurrentState.mRealMode;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // View.draw calls onDraw before drawing children, so the circle stays behind both icons.
        canvas.drawCircle(mViewCenter.x, mViewCenter.y, mBackgroundRadius, mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The radius is half the shorter side, so a 48 by 40 px view gives radius 20 and centre
        // (24, 20), and the circle fits inside the view.
        mBackgroundRadius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2;

        mViewCenter.set(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
    }

    public void setFlashStateChangeListener(FlashButton$OnFlashStateChangeListener listener) {
        mListener = listener;
    }
}
