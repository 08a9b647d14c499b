package com.yandex.browser.popup.balloon;

import android.graphics.Rect;
import android.view.View;

/**
 * Runs a visibility action when its view is still at least half visible. Moved, body unchanged,
 * out of com.google.mlkit.common.sdkinternal.zzfApp (kind 15), beside its creators
 * (BalloonBehaviorController$1, SuggestsContentItem).
 */
public final class BalloonBehaviorController$VisibilityActionRunnable implements Runnable {
    public final View zza_2;
    public final Runnable zzb;

    public BalloonBehaviorController$VisibilityActionRunnable(View zza_2, Runnable zzb) {
        this.zza_2 = zza_2;
        this.zzb = zzb;
    }

    @Override
    public final void run() {
        View view = this.zza_2;
        int i2 = 0;
        // A hidden view, or one with no on-screen area, keeps the share at 0 and is
        // skipped.
        if (view.isShown()) {
            Rect rect = new Rect();
            if (view.getGlobalVisibleRect(rect)) {
                // Visible share of the view, in percent.
                i2 = (rect.height() * rect.width() * 100) / (view.getHeight() * view.getWidth());
            }
        }
        if (i2 >= 50) {
            this.zzb.run();
            return;
        }
    }
}
