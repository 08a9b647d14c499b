/*
 * Forwards Alice dialog stages to the common reporter as voice dialog events, each named by the
 * stage's string value. Errors go to the redirect log under the "alicekit" service, with the
 * numeric code turned into a type name and the message and throwable passed along.
 */
package com.yandex.browser.speech.alice.report;

import androidx.camera.core.internal.CameraUseCaseAdapter$$ExternalSyntheticLambda1;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.alice.log.DialogStage;
import com.yandex.app.report.SearchAppReporter;
import com.yandex.browser.report.realtime.RedirLogReporter;

import java.util.Collections;
import java.util.Map;

public final class AliceInternalReportManager {

    public final SearchAppReporter mCommonReporter;

    public final void logError(int errorCode, String errorMessage, Throwable error) {
        RedirLogReporter.logServiceError("alicekit", "alicekit_error",
                ToNumberPolicy$EnumUnboxingLocalUtility.nameOfErrorType(errorCode), null,
                new CameraUseCaseAdapter$$ExternalSyntheticLambda1(16, errorMessage, error));
    }

    public final void log(DialogStage stage) {
        // Without extra parameters the event is sent with an empty map, and a null stage is
        // reported under the name "null".
        mCommonReporter.logVoiceDialogEvent(String.valueOf(stage), Collections.emptyMap());
    }

    public final void log(DialogStage stage, Map map) {
        mCommonReporter.logVoiceDialogEvent(String.valueOf(stage), map);
    }

    public AliceInternalReportManager(SearchAppReporter commonReporter) {
        mCommonReporter = commonReporter;
    }
}
