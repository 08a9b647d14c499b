/*
 * Abstract FrameLayout base for capture buttons: it only forwards the three standard view
 * constructors and requires subclasses to start and stop an idle animation.
 */
package com.yandex.imagesearch.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public abstract class CaptureButton extends FrameLayout {

    public CaptureButton(Context context) {
        super(context);
    }

    public CaptureButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptureButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void startIdle();
    public abstract void stopIdle();

}
