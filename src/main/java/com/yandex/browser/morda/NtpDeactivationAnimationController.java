/*
 * Slides the root layout and a render view sideways as activation progress changes, then resets
 * them. Each progress update moves both views by a percentage of the layout's width, taken once at
 * construction. A normal finish and an instant finish both reset the two translations and then
 * notify the delegate.
 */
package com.yandex.browser.morda;

import android.app.Activity;
import android.view.View;

import com.yandex.browser.activator.phone.ActivationProgressListener;
import com.yandex.browser.render.RenderView;
import com.yandex.yazeka.R;

public class NtpDeactivationAnimationController implements ActivationProgressListener {
    public final View mFrameLayout;
    public final float mFrameWidth;
    public final RenderView mRenderView;
    public final NtpDeactivationAnimationController$Delegate mDelegate;

    public NtpDeactivationAnimationController(NtpDeactivationAnimationController$Delegate delegate, Activity activity,
            RenderView renderView) {
        this.mDelegate = delegate;
        this.mRenderView = renderView;
        this.mFrameLayout = activity.findViewById(R.id.bro_root_layout);
        // The width is read once. If the layout has not been measured yet it is 0, and the views
        // never move.
        this.mFrameWidth = this.mFrameLayout.getWidth();
    }

    @Override
    public void onProgressStarted() {

    }

    @Override
    public void onProgressChanged(float v) {
        // The value is a percentage. Example: with width 1000 and v = 40, the layout moves to -600
        // and the render view to 400; at 100 the layout is back at 0 and the render view is a full
        // width to the right.
        this.mFrameLayout.setTranslationX((this.mFrameWidth * (v - 100.0f)) / 100.0F);
        this.mRenderView.setTranslationX((this.mFrameWidth * v) / 100.0F);
    }

    @Override
    public final void onProgressFinished(int i) {
        // Translations are reset before the delegate is told, so the delegate sees both views back
        // in place.
        endTranslationX();
        this.mDelegate.onAnimationFinished();
    }

    public void endTranslationX() {
        this.mFrameLayout.setTranslationX(0.0F);
        this.mRenderView.setTranslationX(0.0F);
    }

    @Override
    public final void onProgressInstant(int i) {
        endTranslationX();
        this.mDelegate.onAnimationFinished();
    }
}
