package yads;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.pip.PipVideoControls$1;

/**
 * The controls over the floating picture-in-picture video card: they fade in on a tap on the
 * card and fade out again 2 seconds later (PipVideoControls$$ExternalSyntheticLambda0, id 0).
 */
public final class PipVideoControls {
    public Object card;
    public Object controlsContainer;
    public Object videoView;
    public Object closeButton;
    public Object mPlayPauseButton;
    public Object touchListener;
    public Object handler;
    public Object hideRunnable;
    public Object animator;
    public boolean mControlsLocked;
    /** Read by the controls' click listeners, which drop clicks once it is set; no file sets it. */
    public boolean destroyed;

    /** Shows the controls; the end listener with id 0 then schedules the hide. */
    public final void onControlsViewClicked() {
        ViewGroup layout = (ViewGroup) controlsContainer;
        if (animator != null) {
            ((ObjectAnimator) animator).cancel();
        }
        layout.setVisibility(View.VISIBLE);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(layout, View.ALPHA, layout.getAlpha(), 1.0f);
        animator = fadeIn;
        fadeIn.setDuration(400L);
        fadeIn.addListener(new PipVideoControls$1(this, 0));
        fadeIn.start();
    }
}
