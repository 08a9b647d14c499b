/*
 * A capture button with a static look: it inflates its own inner layout into itself and implements
 * the idle hooks as no-ops, so callers can treat it like the animated variant.
 */
package com.yandex.imagesearch.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.yandex.yazeka.R;

public class ExternalCaptureButton extends CaptureButton {

    public ExternalCaptureButton(Context context) {
        this(context, null);
    }

    public ExternalCaptureButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExternalCaptureButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context)
                .inflate(R.layout.capture_button_external_inner, this, true);
    }

    /**
     * No idle animation exists, so both hooks can be called in any order without any effect.
     */
    @Override
    public void startIdle() {
        // nothing happens
    }

    @Override
    public void stopIdle() {
        // nothing happens
    }

}
