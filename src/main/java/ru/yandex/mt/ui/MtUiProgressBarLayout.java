/*
 * A container whose visibility is driven by a Debouncer. setup runs from every constructor: it
 * reads a delay, which is 250 unless the attribute says otherwise, builds the debouncer around an
 * action on this view and hides the view. setLoadingState(true) starts the debouncer, and
 * setLoadingState(false) cancels it and fades the view out over 250 ms.
 */
package ru.yandex.mt.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.yandex.yazeka.R;

import ru.yandex.mt.async.Debouncer;
import ru.yandex.mt.views.ViewUtils;

public class MtUiProgressBarLayout extends FrameLayout {

    public Debouncer debouncer;

    public MtUiProgressBarLayout(@NonNull Context context) {
        super(context);
        setup(context, null);
    }

    public MtUiProgressBarLayout(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public MtUiProgressBarLayout(
        @NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    public void setLoadingState(boolean isInProgress) {
        if (debouncer == null) {
            return;
        }

        if (isInProgress) {
            debouncer.start();
            return;
        }

        debouncer.cancel();
        ViewUtils.fadeOut(this, 250L);
    }

    public final void setup(Context context, AttributeSet attrs) {
        int showDelay = 250;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MtUiProgressBarLayout);
            try {
                // The delay is read as a plain integer and passed to Debouncer as a long without
                // any range check.
                showDelay = a.getInt(0, 250);
            } finally {
                a.recycle();
            }
        }

        debouncer = new Debouncer(
            new MtUiActionRunnable(this, 21),
            (long) showDelay);
        // The view starts gone, so it stays hidden until something makes it visible.
        ViewUtils.setGone(this);
    }
}
