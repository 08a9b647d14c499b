/*
 * Lets the user drag a view sideways and, on release, either slides it out or snaps it back. Two
 * modes chosen by classId behave the same except for two things. One is how the 80 dp threshold is
 * computed: an int from UiUtils.dpToPx or a float from TypedValue.applyDimension. The other is
 * which listener class is attached to the dismiss animation; that listener receives this instance,
 * which carries the callback. xSwipeOrigin is written on down and read on move and up, so a down
 * event must come first. Every event is consumed, since both modes return true.
 */
package ru.yandex.searchplugin.snackbar;

import android.animation.ObjectAnimator;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.pdf.widget.ZoomView$2;

import com.yandex.android.utils.UiUtils;
import com.yandex.bricks.Hooks;

import kotlin.jvm.functions.Function0;

import org.chromium.ui.widget.LoadingView$2$1;

public final class YandexSnackbarSwipeListener implements View.OnTouchListener {
    public final int classId;
    public final Function0 callback;
    public float xSwipeOrigin;

    public YandexSnackbarSwipeListener(int classId, Function0 callback) {
        this.classId = classId;
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        float rawX;
        switch (this.classId) {
            case 0:
                // Computed on each event from the view's current display metrics.
                int dpToPx = UiUtils.dpToPx(80, view.getResources().getDisplayMetrics());
                // Codes 0, 1 and 2 are MotionEvent's ACTION_DOWN, ACTION_UP and ACTION_MOVE.
                switch (motionEvent.getAction()) {
                    case 0:
                        this.xSwipeOrigin = motionEvent.getRawX();
                        break;
                    case 1:
                        rawX = motionEvent.getRawX() - this.xSwipeOrigin;
                        // Progress is the dragged share of the view's width, capped at 1; a 300 px
                        // drag on a 1000 px view gives 0.3, and a 1400 px drag gives 1.
                        float progress = Math.abs(rawX) / ((float) view.getWidth());
                        if (progress > 1.0f) {
                            progress = 1.0f;
                        }
                        // Swiped far enough: slide the view out and dismiss it, otherwise return it back
                        boolean dismiss = Math.abs(rawX) > ((float) dpToPx);
                        // The target is a full view width in the drag's direction. For example, at
                        // a density of 2 the threshold is 160 px, so a -200 px drag slides the
                        // view to -width while a 100 px drag returns it to 0.
                        float target = dismiss ? Math.signum(rawX) * ((float) view.getWidth()) : 0.0f;
                        // The duration is interpolated from 150 toward 0 by progress when
                        // dismissing, and from 0 toward 150 when snapping back.
                        float lerp = dismiss ? Hooks.lerp(150.0f, 0.0f, progress) : Hooks.lerp(0.0f, 150.0f, progress);
                        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, new float[]{target});
                        animator.setDuration((long) lerp);
                        animator.setInterpolator(new AccelerateInterpolator());
                        if (dismiss) {
                            // Only a dismissal gets an end listener; a snap-back just animates to
                            // 0.
                            animator.addListener(new LoadingView$2$1(this, 3));
                        }
                        animator.start();
                        break;
                    case 2:
                        // The view follows the finger relative to the down position. Other
                        // actions, such as cancel, fall to default and leave the view where it was
                        // dragged.
                        view.setTranslationX(motionEvent.getRawX() - this.xSwipeOrigin);
                        break;
                    default:
                        break;
                }
                return true;
            default:
                // Unit 1 is COMPLEX_UNIT_DIP, so this is 80 dp in pixels as a float without
                // rounding.
                float applyDimension = TypedValue.applyDimension(1, 80.0f, view.getResources().getDisplayMetrics());
                switch (motionEvent.getAction()) {
                    case 0:
                        this.xSwipeOrigin = motionEvent.getRawX();
                        break;
                    case 1:
                        rawX = motionEvent.getRawX() - this.xSwipeOrigin;
                        float progress = Math.abs(rawX) / ((float) view.getWidth());
                        if (progress > 1.0f) {
                            progress = 1.0f;
                        }
                        boolean dismiss = Math.abs(rawX) > applyDimension;
                        float target = dismiss ? Math.signum(rawX) * ((float) view.getWidth()) : 0.0f;
                        float lerp = dismiss ? Hooks.lerp(150.0f, 0.0f, progress) : Hooks.lerp(0.0f, 150.0f, progress);
                        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, new float[]{target});
                        animator.setDuration((long) lerp);
                        animator.setInterpolator(new AccelerateInterpolator());
                        if (dismiss) {
                            // The same flow as mode 0, except that a different listener class is
                            // attached to the dismiss animation.
                            animator.addListener(new ZoomView$2(this, 13));
                        }
                        animator.start();
                        break;
                    case 2:
                        view.setTranslationX(motionEvent.getRawX() - this.xSwipeOrigin);
                        break;
                    default:
                        break;
                }
                return true;
        }
    }
}
