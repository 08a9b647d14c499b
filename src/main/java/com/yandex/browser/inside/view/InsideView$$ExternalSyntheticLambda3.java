/*
 * Listener for compositor animation ticks that forwards each animated value to a target chosen by
 * classId: id 0 moves an InsideView's panel to that position, and ids other than 0 and 1 fade a
 * ViewGroup by setting its alpha.
 */
package com.yandex.browser.inside.view;

import android.view.ViewGroup;
import com.yandex.browser.turboapps.wow.WowViewStateController;
import okhttp3.internal.http.StatusLine;
import org.chromium.chrome.browser.layouts.animation.CompositorAnimator;

public final class InsideView$$ExternalSyntheticLambda3 implements CompositorAnimator.AnimatorUpdateListener {
    public final int classId;
    public final Object target;

    public InsideView$$ExternalSyntheticLambda3(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // org.chromium.chrome.browser.layouts.animation.CompositorAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(CompositorAnimator compositorAnimator) {
        switch (this.classId) {
            case 0:
                // The target is kept as Object and cast on each tick, so a target of the wrong
                // type for its id fails with ClassCastException at the first update.
                InsideView insideView = (InsideView) this.target;
                insideView.setPanelPosition(compositorAnimator.getAnimatedValue());
                return;
            case 1:
                StatusLine statusLine = (StatusLine) this.target;
                ((WowViewStateController) (Object) statusLine.protocol).setPosition(compositorAnimator.getAnimatedValue());
                return;
            default:
                ((ViewGroup) this.target).setAlpha(compositorAnimator.getAnimatedValue());
                return;
        }
    }
}
