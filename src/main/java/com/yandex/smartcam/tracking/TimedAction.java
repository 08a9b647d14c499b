/*
 * A Function0 whose behaviour is chosen by kind; each kind casts target to a different type and
 * uses time differently. Kind 0 treats time as a start in elapsedRealtimeNanos and records the
 * elapsed detection time. Kind 1 treats time as a finished duration and records it with fixed
 * 180000 and 50 arguments. Any other kind stamps a controller's start time and posts a delayed
 * task on its handler.
 */
package com.yandex.smartcam.tracking;

import android.os.Handler;
import android.os.SystemClock;

import com.google.zxing.qrcode.detector.Detector;
import com.yandex.alicekit.core.histogram.HistogramBridge;
import com.yandex.div.internal.widget.slider.SliderView;
import com.yandex.smartcam.analytics.HistogramRecorder;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.yandex.searchplugin.morda.div.extensions.stateswitch.StateSwitchWithProgressBarController;
import ru.yandex.searchplugin.morda.div.extensions.stateswitch.StateSwitchWithProgressBarController$$ExternalSyntheticLambda1;

import yads.CountdownState;

public final class TimedAction implements Function0 {
    public final int kind;
    public final Object target;
    public final long time;

    public TimedAction(Object target, long time, int kind) {
        this.kind = kind;
        this.target = target;
        this.time = time;
    }

    @Override
    public final Object invoke() {
        long now;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                HistogramRecorder recorder = ((DetectorTrackingSession) target).histogramRecorder;
                now = SystemClock.elapsedRealtimeNanos();
                // Elapsed nanoseconds: a start of 1000000000 and a now of 1250000000 give
                // 250000000, passed with the NANOSECONDS unit.
                long diff = now - this.time;
                recorder.recordTimesHistogram("SmartCamera.TotalDuration.OnlineDetect", diff, TimeUnit.NANOSECONDS);
                return Unit.INSTANCE;
            case 1:
                // In this branch time is already a duration, not a start point.
                long elapsed = time;
                ((HistogramBridge) ((Detector) ((CountdownState) target).bridge).image).recordTimeHistogram("AliceLib.ContactSyncDuration", elapsed, 180000L, 50);
                return Unit.INSTANCE;
            default:
                StateSwitchWithProgressBarController controller = (StateSwitchWithProgressBarController) target;
                // The start time is stamped before either delayed task is posted.
                controller.startTime = SystemClock.elapsedRealtime();
                Object boundView = controller.boundView;
                SliderView sliderView = boundView instanceof SliderView ? (SliderView) boundView : null;
                Handler handler = controller.handler;

                // A SliderView gets the kind-0 task after 30 ms. Any other view gets the kind-1
                // task after time milliseconds, so here time is a delay.
                if (sliderView != null) {
                    handler.postDelayed(new StateSwitchWithProgressBarController$$ExternalSyntheticLambda1(controller, 0), 30L);
                } else {
                    handler.postDelayed(new StateSwitchWithProgressBarController$$ExternalSyntheticLambda1(controller, 1), time);
                }
                return Unit.INSTANCE;
        }
    }
}
