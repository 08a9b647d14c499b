/*
 * Reports first-frame draw timings for three different screens from one listener class, choosing
 * what to do by mCaseId. When FrameDrawTimeDispatcher calls onFirstFramePostPreDraw, the frame's
 * uptime goes one of three ways. It is handed to an IntentStartHistograms reached through a
 * SettingsToolbarController, turned into a warm-start sample measured from main-activity creation,
 * or measured against a CountdownState start time. mTarget must have the runtime type its case
 * expects, because each branch casts it without a check.
 */
package com.yandex.browser.speech.alice;

import com.yandex.app.lib.preferences.SettingsToolbarController;
import com.yandex.browser.base.traceevents.EventTimestamp;
import com.yandex.browser.histogram.intentstart.IntentStartHistograms;
import com.yandex.browser.histogram.intentstart.IntentStartHistogramsImpl;
import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher;

import ru.yandex.mt.collections.Lists;

import yads.CountdownState;

public final class AliceFirstFrameListener implements FrameDrawTimeDispatcher.FirstFramePostPreDrawListener {
    // Selects which of the merged listeners this instance acts as.
    public final int mCaseId;
    /**
     * Receiver for the chosen case: a SettingsToolbarController for 0, an
     * IntentStartHistogramsImpl for 1, and a CountdownState for every other value.
     */
    public final Object mTarget;

    public AliceFirstFrameListener(Object obj, int i) {
        this.mCaseId = i;
        this.mTarget = obj;
    }

    @Override // com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher.FirstFramePostPreDrawListener
    public final void onFirstFramePostPreDraw(EventTimestamp eventTimestamp) {
        int i = this.mCaseId;
        Object obj = this.mTarget;
        switch (i) {
            case 0:
                Object obj2 = ((SettingsToolbarController) obj).activity;
                ((IntentStartHistograms) obj2).onAliceActivityFirstFrameDrawEnd(eventTimestamp.uptimeMillis);
                return;
            case 1:
                IntentStartHistogramsImpl intentStartHistogramsImpl = (IntentStartHistogramsImpl) obj;
                // Only warm starts are recorded; a cold start returns without any histogram.
                if (!intentStartHistogramsImpl.mIsColdStart) {
                    int i2 = intentStartHistogramsImpl.mStartIntentType;
                    String str;
                    // Start type 2 selects the search-intent histogram and 1 the web-page one; any
                    // other start type records nothing.
                    if (i2 == 2) {
                        str = "ABRO.TimeUntilFrameDrawn.Warm.SearchIntent";
                    } else if (i2 == 1) {
                        str = "ABRO.TimeUntilFrameDrawn.Warm.WebPageIntent";
                    } else {
                        return;
                    }
                    // Elapsed time runs from the start of the main activity's onCreate to this
                    // frame; for example, created at 1000 ms and drawn at 1350 ms gives 350.
                    intentStartHistogramsImpl.recordHistogram(eventTimestamp.uptimeMillis - intentStartHistogramsImpl.mMainActivityOnCreateStartTimestamp, str);
                    return;
                }
                return;
            default:
                CountdownState countdownState = (CountdownState) obj;
                // Elapsed time since countdownState.startTime; for example, a start of 2000 ms and
                // a frame at 2600 ms records 600 under the settings-activity histogram.
                Lists.recordCustomTimesHistogramMilliseconds(500, eventTimestamp.uptimeMillis - countdownState.startTime, "ABRO.SettingsActivity.TTFP", 1L, 10000L);
                return;
        }
    }
}
