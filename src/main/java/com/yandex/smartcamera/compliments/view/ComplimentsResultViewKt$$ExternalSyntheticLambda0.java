/*
 * Holds every argument of one ComplimentsResultView call so the call can be replayed later as a
 * two-argument function of a Composer and an int. Each invoke hands the stored bitmap, star and
 * close switches, action, content and default flags back to
 * ComplimentsBalloonKt.ComplimentsResultView, together with the Composer it receives.
 */
package com.yandex.smartcamera.compliments.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.AndroidImageBitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComplimentsResultViewKt$$ExternalSyntheticLambda0 implements Function2 {
    public final AndroidImageBitmap bitmap;
    public final int changedFlags;
    public final Function0 onAction;
    public final boolean showClose;
    public final int defaultFlags;
    public final boolean showStars;
    public final ComposableLambdaImpl content;

    public ComplimentsResultViewKt$$ExternalSyntheticLambda0(AndroidImageBitmap bitmap, boolean showStars, boolean showClose, Function0 onAction, ComposableLambdaImpl content, int changedFlags, int defaultFlags) {
        this.bitmap = bitmap;
        this.showStars = showStars;
        this.showClose = showClose;
        this.onAction = onAction;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The stored changed flags get their lowest bit set before passing, so 0 becomes 1 and 6
        // becomes 7. The second argument must be an Integer for the unboxing to succeed, but its
        // value is not otherwise used.
        ComplimentsBalloonKt.ComplimentsResultView(bitmap, showStars, showClose, onAction, content, (Composer) obj, AnchoredGroupPathApp.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
