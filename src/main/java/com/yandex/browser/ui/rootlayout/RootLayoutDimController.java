/*
 * Keeps one float, currentDim, next to an untyped layout object. Each method casts layout to the
 * type it needs, so a caller may use only the methods that match the stored object. The
 * no-argument constructor stores the three-float array that update writes to.
 */
package com.yandex.browser.ui.rootlayout;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.MotionEvent;

import com.airbnb.lottie.value.Keyframe;
import com.yandex.alice.quark.impl.EditorCanvasHolder;
import com.yandex.attachments.imageviewer.editor.EditorCanvas;
import com.yandex.attachments.imageviewer.editor.Entity;
import com.yandex.bricks.Hooks;

import kotlin.ranges.RangesKt;

public final class RootLayoutDimController {
    public float currentDim;
    public Object layout;

    public RootLayoutDimController() {
        this.layout = new float[]{0.0f, 0.0f, 0.0f};
    }

    public RootLayoutDimController(int i) {
    }

    public final Keyframe getCurrentKeyframe() {
        return (Keyframe) this.layout;
    }

    public final float getEndProgress() {
        return ((Keyframe) this.layout).getEndProgress();
    }

    public final float getStartDelayProgress() {
        return ((Keyframe) this.layout).getStartProgress();
    }

    /**
     * Returns true when f equals the stored value; otherwise it stores f and returns false. For
     * example, with 0.5 stored, f 0.7 returns false and stores 0.7.
     */
    public final boolean isCachedValueEnabled(float f) {
        if (this.currentDim == f) {
            return true;
        }
        this.currentDim = f;
        return false;
    }

    public final boolean isEmpty() {
        return false;
    }

    public final boolean isValueChanged(float f) {
        return !((Keyframe) this.layout).isStatic();
    }

    public boolean onTouch(MotionEvent motionEvent) {
        if (motionEvent.getPointerCount() != 2) {
            return false;
        }
        // Action 5 is ACTION_POINTER_DOWN. When a second finger lands, the current angle becomes
        // the base, so the first rotation step is zero.
        if (motionEvent.getActionMasked() == 5) {
            this.currentDim = (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
        }
        float degrees = (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
        // The entity turns by the change in angle since the last event: with a base of 10 degrees
        // and a current angle of 25, it rotates by 15.
        float f = degrees - this.currentDim;
        this.currentDim += f;
        Entity entity = ((EditorCanvas) ((EditorCanvasHolder) this.layout).canvas).getCurrentOperatingEntity();
        if (entity != null) {
            entity.rotate(f);
        }
        return true;
    }

    public void setDim(float f) {
        Object obj = this.layout;
        // Animates the background over 600 ms from black at alpha currentDim*255 to alpha f*255;
        // for example, 0 to 0.5 gives alpha 0 to 127. currentDim takes f at once, before the
        // animation ends.
        Object[] objArr = {Integer.valueOf(Color.argb((int) (this.currentDim * 255.0f), 0, 0, 0)), Integer.valueOf(Color.argb((int) (255.0f * f), 0, 0, 0))};
        ObjectAnimator.ofObject(((RootLayoutHolder) obj).getViewGroup(), "backgroundColor", new ArgbEvaluator(), objArr).setDuration(600L).start();
        this.currentDim = f;
    }

    public void update(float f, float f2, double d) {
        // The blend factor is 1.5*d clamped to 0..1, so d 0.5 gives 0.75 and any d from 2/3 upward
        // gives 1. The target value is f*35*f2.
        float coerceIn = RangesKt.coerceIn((float) (0.025f * d * 60.0f), 0.0f, 1.0f);
        float lerp = Hooks.lerp(this.currentDim, f * 35.0f * f2, coerceIn);
        this.currentDim = lerp;
        float[] fArr = (float[]) this.layout;
        fArr[0] = lerp;
        fArr[1] = lerp;
        fArr[2] = lerp;
    }
}
