/*
 * Runs one of two deferred UI actions, chosen by $r8$classId, on the ClickHandler and Flag
 * captured at construction. Id 0 applies a mode cover to the viewfinder. It fetches an ImageView
 * and a TextView through the handler's onPlay and onClose suppliers, shows the flag's defaultValue
 * as the icon and its name as the text, and sizes the text by whether the flag is a BigTextCover
 * or a TextWithIconCover. Any other id posts a delayed task on a Handler held by the onPause view
 * pool. Both paths return Unit when they finish.
 */
package com.yandex.smartcam.screen.mode.viewfinder;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.evraro.cookies.CommonKt;
import com.yandex.div.legacy.viewpool.AdvanceViewPool;
import com.yandex.music.view.ClickHandler;
import com.yandex.smartcam.screen.CameraControlsViewHolderV2$$ExternalSyntheticLambda0;
import com.yandex.xplat.xflags.Flag;
import com.yandex.yazeka.R;

import io.appmetrica.analytics.impl.C0$$ExternalSyntheticLambda0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bl0$$ExternalSyntheticLambda0;

public final class SmartCameraViewfinderModeCoverController$$ExternalSyntheticLambda0 implements Function0 {
    /**
     * Picks the branch in invoke: 0 for the cover update, any other value for the delayed post.
     */
    public final int $r8$classId;
    public final ClickHandler clickHandler;
    public final Flag flag;

    public SmartCameraViewfinderModeCoverController$$ExternalSyntheticLambda0(ClickHandler clickHandler, Flag flag, int i) {
        this.$r8$classId = i;
        this.clickHandler = clickHandler;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        ClickHandler clickHandler = this.clickHandler;
        Flag flag = this.flag;
        switch (i) {
            case 0:
                // onPlay must hold a CameraControlsViewHolderV2$$ExternalSyntheticLambda0 that
                // returns the icon view, or this cast throws ClassCastException.
                ImageView imageView = (ImageView) ((CameraControlsViewHolderV2$$ExternalSyntheticLambda0) clickHandler.onPlay).invoke();
                Drawable drawable = (Drawable) flag.defaultValue;
                imageView.setImageDrawable(drawable);
                // A null drawable hides the icon with GONE (8), so it takes no layout space; a
                // non-null one makes it VISIBLE (0).
                imageView.setVisibility(drawable != null ? 0 : 8);
                TextView textView = (TextView) ((CameraControlsViewHolderV2$$ExternalSyntheticLambda0) clickHandler.onClose).invoke();
                Resources resources = textView.getResources();
                // The cover type is tested once here and reused for the line height below, so both
                // lookups pick the same size family.
                boolean z = flag instanceof BigTextCover;
                int i2;
                if (z) {
                    i2 = R.dimen.smartcamera_screen_viewfinder_mode_cover_big_text_size;
                } else if (flag instanceof TextWithIconCover) {
                    i2 = R.dimen.smartcamera_screen_viewfinder_mode_cover_text_size;
                } else {
                    // Covers that are neither BigTextCover nor TextWithIconCover end here: the
                    // text view is left untouched and null is returned instead of Unit.
                    bl0$$ExternalSyntheticLambda0.m();
                    return null;
                }
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the resolved dimension is applied as
                // raw pixels.
                textView.setTextSize(0, resources.getDimension(i2));
                Resources resources2 = textView.getResources();
                // -1 marks a cover type that has no line height resource.
                int i3 = z ? R.dimen.smartcamera_screen_viewfinder_mode_cover_big_text_line_height : flag instanceof TextWithIconCover ? R.dimen.smartcamera_screen_viewfinder_mode_cover_text_line_height : -1;
                if (i3 != -1) {
                    // getDimensionPixelSize gives an integer pixel count, unlike the float text
                    // size above.
                    CommonKt.setLineHeight(textView, resources2.getDimensionPixelSize(i3));
                    textView.setText((String) flag.name);
                    return unit;
                }
                bl0$$ExternalSyntheticLambda0.m();
                return null;
            default:
                AdvanceViewPool advanceViewPool = (AdvanceViewPool) clickHandler.onPause;
                // getClass() here only forces a NullPointerException when flag is null; the flag
                // is not otherwise read on this path.
                flag.getClass();
                ((Handler) advanceViewPool.viewCreator).postDelayed(new C0$$ExternalSyntheticLambda0(advanceViewPool, 1), 1000L);
                return unit;
        }
    }
}
