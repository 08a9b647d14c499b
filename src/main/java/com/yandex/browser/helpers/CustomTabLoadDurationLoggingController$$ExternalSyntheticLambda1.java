/*
 * A first-frame-drawn listener shared by two callers, with classId choosing the handler. In mode 0
 * the captured AudioFocusListener acts as a controller carrying a start timestamp, a finished
 * flag, cold-start info and a histograms holder; the listener records the span from start to first
 * frame as a cold or warm custom-tab duration. Any other classId forwards the frame's uptime to
 * the IntentStartHistograms read from field a of the captured d.
 */
package com.yandex.browser.helpers;

import com.yandex.browser.appcommons.coldstart.ColdStartInfo;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.base.traceevents.EventInterval;
import com.yandex.browser.base.traceevents.EventTimestamp;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.histogram.intentstart.IntentStartHistograms;
import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher;

import ru.rustore.sdk.pushclient.credentials.d;

import yads.AudioFocusListener;

public final class CustomTabLoadDurationLoggingController$$ExternalSyntheticLambda1 implements FrameDrawTimeDispatcher.FirstFrameOnDrawListener {
    public final int $r8$classId;
    public final Object f$0;

    public CustomTabLoadDurationLoggingController$$ExternalSyntheticLambda1(Object obj, int classId) {
        this.$r8$classId = classId;
        this.f$0 = obj;
    }

    @Override
    public final void firstFrameOnDraw(EventTimestamp eventTimestamp) {
        int classId = this.$r8$classId;
        Object capture = this.f$0;
        switch (classId) {
            case 0:
                {
                    AudioFocusListener controller = (AudioFocusListener) capture;
                    // Nothing is recorded if no start timestamp was set or the controller is
                    // already finished.
                    if ((EventTimestamp) controller.startTimestamp != null && !controller.finished) {
                        EventInterval interval = new EventInterval((EventTimestamp) controller.startTimestamp, eventTimestamp);
                        // ColdStartInfo decides which histogram name gets the interval; both names
                        // go through the same DataUsageStorage callback.
                        boolean coldStart = ((ColdStartInfo) controller.coldStartInfo).isColdStart();
                        AssertionDialog histograms = (AssertionDialog) controller.histograms;
                        if (coldStart) {
                            ((DataUsageStorage) histograms.callbacks)
                                    .recordDefaultDurationHistogram(interval, "ABRO.TimeUntilFrameDrawn.Cold.CustomTab");
                        } else {
                            ((DataUsageStorage) histograms.callbacks)
                                    .recordDefaultDurationHistogram(interval, "ABRO.TimeUntilFrameDrawn.Warm.CustomTab");
                        }
                    }
                    return;
                }
            default:
                ((IntentStartHistograms) ((d) capture).a).onAliceActivityFirstFrameDrawEnd(eventTimestamp.uptimeMillis);
                return;
        }
    }
}
