/*
 * Shows a top or bottom shadow drawable over its parent, or no background at all. Callers set
 * mIsShow and mIsReverse and then call update, which applies both.
 */
package com.yandex.suggest.richview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.yandex.yazeka.R;

class ShadowView extends FrameLayout {

    /**
     * A single params object is reused; update changes only its gravity before setting it again.
     */
    public final FrameLayout.LayoutParams mLayoutParams;
    public boolean mIsShow;
    public boolean mIsReverse;

    public ShadowView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP
        );
    }

    /**
     * When hidden, the background is cleared with resource 0, and the gravity from the last shown
     * state stays in place.
     */
    public final void update() {
        if (!mIsShow) {
            setBackgroundResource(0);
            return;
        }

        // A reversed shadow sits at the bottom with the bottom drawable; otherwise the top gravity
        // and top drawable are used.
        final int gravity = mIsReverse ? Gravity.BOTTOM : Gravity.TOP;
        mLayoutParams.gravity = gravity;
        setLayoutParams(mLayoutParams);

        final int res;
        if (mIsReverse) {
            res = R.drawable.suggest_richview_shadow_foreground_bottom;
        } else {
            res = R.drawable.suggest_richview_shadow_foreground_top;
        }

        setBackgroundResource(res);
    }
}
