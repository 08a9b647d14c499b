/*
 * Fades a view and the status bar in as a sliding panel moves, using dialog session fields cast to
 * the container, activity and view they hold. Progress is the slide offset divided by the
 * container's visible height minus the toolbar gap, capped at 1.
 */
package com.yandex.alice;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.yandex.alicekit.core.slideup.SlidingBehavior$Listener;
import com.yandex.browser.speech.alice.BroAliceActivity;
import com.yandex.yazeka.R;

public final class AliceActivityViewController$SlideUpListener implements SlidingBehavior$Listener {
    public final DialogSession dialogSession;

    public AliceActivityViewController$SlideUpListener(DialogSession dialogSession2) {
        this.dialogSession = dialogSession2;
    }

    @Override
    public final void onSlide(int i) {
        Rect rect = new Rect();
        DialogSession dialogSession = this.dialogSession;
        ((FrameLayout) dialogSession.onSilentModeChangedObserver).getGlobalVisibleRect(rect);
        BroAliceActivity broAliceActivity = (BroAliceActivity) dialogSession.experimentConfig;
        float dimension = broAliceActivity.getResources().getDimension(R.dimen.top_toolbar_gap_height);
        float height = ((float) rect.height()) - dimension;
        float f = (float) i;
        // With a visible height of 1000 and a gap of 100 the usable height is 900, so a slide of
        // 450 gives 0.5 and a slide of 1200 clamps to 1.
        float f2 = f > height ? 1.0f : f / height;
        // Once full progress is reached the flag stays on, since nothing here clears it, so later
        // smaller slides still fade.
        if (f2 >= 1.0f) {
            dialogSession.silentMode = true;
        }
        if (dialogSession.silentMode) {
            ((View) dialogSession.preferences).setAlpha(f2);
            Window window = broAliceActivity.getWindow();
            int statusBarColor = window.getStatusBarColor();
            // Keeps the RGB bits and replaces the alpha with progress scaled to 0 to 255; for
            // example, 0.5 puts 128 in the top byte.
            window.setStatusBarColor(Math.round(255.0f * f2) << 24 | (statusBarColor & ViewCompat.MEASURED_SIZE_MASK));
        }
    }

    @Override
    public final void onSlideStateChanged(int i) {
    }

    @Override
    public final void onTouchedOutside() {
    }
}
