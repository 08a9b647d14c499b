/*
 * A Function0 holding the bodies of the two timer steps, chosen by the integer given at
 * construction. Case 0 adds one fraction to the progress and mirrors it on a SliderView thumb.
 * When the bar is full it fires the next action, then reposts itself every 30 ms. The other case
 * fires the next action at once and reposts itself after the full durationMs. Both cases stop
 * rescheduling once every action is handled, or once the controller is paused or loses its view.
 */
package ru.yandex.searchplugin.morda.div.extensions.stateswitch;

import android.os.Handler;
import android.view.View;

import com.yandex.div.internal.widget.slider.SliderView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSwitchWithProgressBarController$$ExternalSyntheticLambda3 implements Function0 {
    public final int $r8$classId;

    public final StateSwitchWithProgressBarController f$0;

    public StateSwitchWithProgressBarController$$ExternalSyntheticLambda3(StateSwitchWithProgressBarController stateSwitchWithProgressBarController, int i) {
        this.$r8$classId = i;
        this.f$0 = stateSwitchWithProgressBarController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        StateSwitchWithProgressBarController stateSwitchWithProgressBarController = this.f$0;
        switch (i) {
            case 0:
                StateSwitchWithProgressBarController progressController = stateSwitchWithProgressBarController;
                Handler progressHandler = progressController.handler;
                // Clamping at 1 lets the exact == 1.0f test below match despite float rounding.
                // For example, with a 3000 ms duration each tick adds 0.01, and about 100 ticks
                // fill the bar.
                progressController.progress = Math.min(1.0f, progressController.progress + progressController.fractionSize);
                View view = progressController.boundView;
                SliderView sliderView = view instanceof SliderView ? (SliderView) view : null;
                if (sliderView != null) {
                    float f = progressController.progress;
                    // The thumb value is progress times the slider range. For example, progress
                    // 0.25 on a 0..200 slider gives 50.
                    sliderView.trySetThumbValue((sliderView.getMaxValue() - sliderView.getMinValue()) * f, false, true);
                }
                if (progressController.progress == 1.0f) {
                    progressController.handleAction();
                    if (progressController.getAllActionsHandled()) {
                        return Unit.INSTANCE;
                    }
                    // The bar restarts from empty for the next action. This is reached only while
                    // actions remain, or when repeatable has wrapped the index.
                    progressController.progress = 0.0f;
                }
                // Ticks are reposted only while the controller is running and bound. Pause and
                // unbind stop the chain simply because nothing is posted here.
                if (!progressController.isPaused && progressController.getHasBoundView()) {
                    progressHandler.postDelayed(new StateSwitchWithProgressBarController$$ExternalSyntheticLambda1(progressController, 0), 30L);
                }
                return Unit.INSTANCE;
            default:
                StateSwitchWithProgressBarController rotationController = stateSwitchWithProgressBarController;
                Handler rotationHandler = rotationController.handler;
                // A rotation step fires its action at once, because its whole period has already
                // passed as the posting delay.
                rotationController.handleAction();
                if (rotationController.getAllActionsHandled()) {
                    return Unit.INSTANCE;
                }
                // A new period begins, so time counted before earlier pauses no longer applies.
                rotationController.elapsedTime = 0L;
                if (!rotationController.isPaused && rotationController.getHasBoundView()) {
                    // Clearing every queued message first leaves just one pending rotation
                    // callback on this Handler.
                    rotationHandler.removeCallbacksAndMessages(null);
                    rotationHandler.postDelayed(new StateSwitchWithProgressBarController$$ExternalSyntheticLambda1(rotationController, 1), rotationController.durationMs);
                }
                return Unit.INSTANCE;
        }
    }
}
