/*
 * Touch listener that wraps another one. Every event is forwarded to the wrapped listener and then
 * consumed, and a quick release is also reported as a click on the controls.
 */
package com.yandex.browser.pip;

import android.view.MotionEvent;
import android.view.View;

import yads.PipVideoControls;

public final class PipVideoControls$VideoViewTouchListener implements View.OnTouchListener {
    public final PipVideoControls component;
    public final View.OnTouchListener mOnTouchListener;

    public PipVideoControls$VideoViewTouchListener(PipVideoControls aliceTabComponent, View.OnTouchListener onTouchListener) {
        this.component = aliceTabComponent;
        this.mOnTouchListener = onTouchListener;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PipVideoControls aliceTabComponent = this.component;
        // A short press-and-release counts as a click on the controls.
        if (motionEvent.getEventTime() - motionEvent.getDownTime() < 100 && motionEvent.getAction() == 1) {
            aliceTabComponent.onControlsViewClicked();
        }
        this.mOnTouchListener.onTouch(view, motionEvent);
        // Returns true whatever the wrapped listener returned, so this view always consumes the
        // event.
        return true;
    }
}
