/*
 * Image view that hands its scaling to a swappable strategy, which runs each time layout sets the
 * view's frame; setThumbScale picks that strategy by a type number.
 */
package com.yandex.browser.tablist.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;
import com.yandex.browser.push.fcm.PushTokenHistograms;

public class FitUpImageView extends ShapeableImageView {
    public FitUpImageView$Scale mScale;
    /**
     * Starts at 0 to match the FitUpScale created in the constructor.
     */
    public int mScaleType = 0;

    public FitUpImageView(Context context) {
        this(context, null);
    }

    public FitUpImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitUpImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScale = new FitUpImageView$FitUpScale();
    }

    @Override
    public final boolean setFrame(int l, int t, int r, int b) {
        // The strategy runs after super so it sees the view's new width and height.
        final boolean changed = super.setFrame(l, t, r, b);
        mScale.onSetFrame(this);
        return changed;
    }

    public void setThumbScale(int scaleType) {
        if (scaleType == mScaleType) {
            return;
        }
        FitUpImageView$Scale scale;
        switch (scaleType) {
            case 0:
                scale = new FitUpImageView$FitUpScale();
                break;
            case 1:
                scale = new PushTokenHistograms(25);
                break;
            // An unknown type leaves both the current strategy and the stored type unchanged.
            default:
                return;
        }
        mScaleType = scaleType;
        mScale = scale;
        // invalidate only requests a redraw; the new strategy first computes at the next setFrame
        // call.
        invalidate();
    }
}
