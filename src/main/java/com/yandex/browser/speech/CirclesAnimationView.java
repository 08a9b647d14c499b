/*
 * Draws stroked circles centred in the view that grow outward and fade until each reaches its own
 * maximum radius and is dropped. Two parallel lists hold each circle's current and maximum radius,
 * and some other code fills them. Drawing starts when mStartPlaying is set: the next onDraw
 * switches to mIsPlaying and asks for a redraw. From then on each frame grows, culls and paints
 * the circles and schedules the next frame. onMeasure computes the centre from the measured size.
 */
package com.yandex.browser.speech;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewGroupKtApp;

import com.yandex.yazeka.R;

import java.util.ArrayList;

public class CirclesAnimationView extends ImageView {
    public float mAverage;
    public final int mBlueStartColor;
    public long mCenterX;
    public long mCenterY;
    public final Paint mCirclePaint;
    /**
     * Index i here pairs with index i in mMaxRadiuses, and onDraw removes from both lists together
     * so the pairs stay aligned.
     */
    public final ArrayList<Float> mCurrentRadiuses;
    public final int mGreenStartColor;
    public boolean mIsPlaying;
    public final ArrayList<Float> mMaxRadiuses;
    public float mMaxRadius;
    public float mMinRadius;
    public final int mRedStartColor;
    public boolean mStartPlaying;

    public CirclesAnimationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mMaxRadiuses = new ArrayList<>();
        this.mCurrentRadiuses = new ArrayList<>();
        this.mAverage = 0.0f;
        this.mStartPlaying = false;
        this.mIsPlaying = false;
        this.mCirclePaint = new Paint();
        // The colour is split into channels so each circle can get its own alpha while keeping the
        // same RGB.
        int color = getResources().getColor(R.color.bro_common_omnibox_speech_circles);
        this.mRedStartColor = Color.red(color);
        this.mGreenStartColor = Color.green(color);
        this.mBlueStartColor = Color.blue(color);
        this.mCirclePaint.setStrokeWidth(ViewGroupKtApp.convertDpToPixels(getContext(), 2));
        this.mCirclePaint.setStyle(Paint.Style.STROKE);
        this.mCirclePaint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // A start request only takes effect on the next frame, where the real animation loop
        // begins.
        if (!this.mStartPlaying) {
            if (this.mIsPlaying) {
                for (int i = 0; i < this.mCurrentRadiuses.size(); i++) {
                    // Each frame adds 4 px; for example, radius 14 with maximum 18 becomes 18,
                    // which meets the limit, so that circle is removed.
                    float floatValue = this.mCurrentRadiuses.get(i) + 4.0f;
                    if (floatValue >= this.mMaxRadiuses.get(i)) {
                        this.mCurrentRadiuses.remove(i);
                        this.mMaxRadiuses.remove(i);
                        // Removal shifts the next circle into slot i, so stepping back keeps it
                        // from being skipped.
                        i--;
                    } else {
                        this.mCurrentRadiuses.set(i, floatValue);
                    }
                }
                for (int i2 = 0; i2 < this.mCurrentRadiuses.size(); i2++) {
                    Float f = this.mCurrentRadiuses.get(i2);
                    Float f2 = this.mMaxRadiuses.get(i2);
                    // Alpha falls linearly from 255 at mMinRadius to 0 at the maximum; for
                    // example, min 10, max 50 and current 30 give (20/40)*255 = 127.
                    this.mCirclePaint.setColor(Color.argb((int) (((f2.floatValue() - f.floatValue()) / (f2.floatValue() - this.mMinRadius)) * 255.0f), this.mRedStartColor, this.mGreenStartColor, this.mBlueStartColor));
                    canvas.drawCircle((float) this.mCenterX, (float) this.mCenterY, f.floatValue(), this.mCirclePaint);
                }
                // The loop keeps rescheduling itself about every 20 ms, even with no circles, for
                // as long as mIsPlaying stays true.
                postInvalidateDelayed(20);
                return;
            }
            return;
        }
        this.mStartPlaying = false;
        this.mIsPlaying = true;
        postInvalidate();
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        this.mCenterX = getMeasuredWidth() / 2;
        this.mCenterY = getMeasuredHeight() / 2;
        float f = (float) this.mCenterX;
        long j = this.mCenterY;
        // The smaller half-dimension is the largest radius that fits; for example, 300x200 gives
        // centre (150,100) and mMaxRadius 100.
        this.mMaxRadius = f < ((float) j) ? (float) this.mCenterX : (float) j;
    }

    public void setImage(View view) {
        // The runnable is queued on the given view's message queue instead of running inline.
        view.post(new CirclesAnimationView$MinRadiusRunnable(this, view));
    }
}
