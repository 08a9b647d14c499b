/*
 * Sends voice-dialog stage events to the "main" reporter under the event name
 * MOBILE_VOICE_DIALOG_EVENT. logCloudModeEnded and logOnboarding map an ordinal to a suffix and
 * pass the combined stage name to logStage. logStage builds the event map and adds the current
 * dialogId. dialogId is public mutable state set by callers, so events logged before it is set
 * carry no dialog_id.
 */
package com.yandex.browser.speech.alice.cloud;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.report.ReportManager;

import java.util.HashMap;
import java.util.Map;

import yads.bl0$$ExternalSyntheticLambda0;

public final class SearchAppAliceCloudLogger {

    /**
     * Null means logStage leaves the dialog_id key out.
     */
    public String dialogId;

    public final void logCloudModeEnded(int endReason) {
        String endReasonString;
        // For example, ordinal 3 yields the stage "CLOUD_MODE_ENDED_BY_SWIPE". An unmatched
        // ordinal logs no event.
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(endReason)) {
            case 0:
                endReasonString = "_BY_IDLE";
                break;
            case 1:
                endReasonString = "_BY_MISTAP";
                break;
            case 2:
                endReasonString = "_BY_MISSWIPE";
                break;
            case 3:
                endReasonString = "_BY_SWIPE";
                break;
            case 4:
                endReasonString = "_BY_CLOSE_DIRECTIVE";
                break;
            case 5:
                endReasonString = "_BY_BACK_PRESS";
                break;
            case 6:
                endReasonString = "_BY_SESSIONNESS";
                break;
            default:
                bl0$$ExternalSyntheticLambda0.m();
                return;
        }
        logStage("CLOUD_MODE_ENDED" + endReasonString, null);
    }

    public final void logOnboarding(int onboarding) {
        String onboardingEventName;
        // For example, ordinal 1 yields "CLOUD_MODE_ONBOARDING_FINISHED". An unmatched ordinal
        // logs no event.
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(onboarding)) {
            case 0:
                onboardingEventName = "_STARTED";
                break;
            case 1:
                onboardingEventName = "_FINISHED";
                break;
            case 2:
                onboardingEventName = "_CANCELED";
                break;
            case 3:
                onboardingEventName = "_ERROR";
                break;
            default:
                bl0$$ExternalSyntheticLambda0.m();
                return;
        }
        logStage("CLOUD_MODE_ONBOARDING" + onboardingEventName, null);
    }

    public final void logStage(String stage, Map<String, Object> params) {
        // The caller's map is copied, so the puts below never modify it. A null map is treated as
        // empty.
        HashMap<String, Object> eventParams =
                params != null ? new HashMap<>(params) : new HashMap<String, Object>();
        String dialogId = this.dialogId;
        if (dialogId != null) {
            eventParams.put("dialog_id", dialogId);
        }
        // Put after the caller's params, so a "stage" key supplied by the caller is overwritten,
        // as is "dialog_id" when dialogId is set.
        eventParams.put("stage", stage);
        ReportManager.getReporter("main").logEvent("MOBILE_VOICE_DIALOG_EVENT", eventParams);
    }
}
