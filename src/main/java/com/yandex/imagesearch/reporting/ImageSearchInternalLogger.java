/*
 * Builds a common parameter map from the current image search intent parameters and sends each
 * error or event to two sinks: the logger passed in and a reporter obtained from the context once,
 * at construction. createParams runs again for every report, so each report gets its own map and a
 * timestamp taken at the moment of the call. logError and logEvent add their own keys after the
 * shared ones, and the linked map keeps that insertion order.
 */
package com.yandex.imagesearch.reporting;

import android.content.Context;

import androidx.annotation.Nullable;

import coil.util._Collections;

import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import com.yandex.imagesearch.CameraMode;
import com.yandex.imagesearch.ImageSearchIntentParameters;

import io.appmetrica.analytics.impl.Ak;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.reflect.TypesJVMHelpersKt;

public final class ImageSearchInternalLogger {
    public final ImageSearchLogger externalLogger;
    public final Yatagan$FeedSdkComponent$ProviderImpl intentParameters;
    public final Ak metricaReporter;


    public ImageSearchInternalLogger(Context context, ImageSearchLogger logger,
                                     Yatagan$FeedSdkComponent$ProviderImpl intentParameters) {
        this.externalLogger = logger;
        this.intentParameters = intentParameters;
        metricaReporter = _Collections.getReporter(context);
    }

    /**
     * Returns a new map on every call, so keys added for one report never leak into another;
     * "requestId" appears only when the intent parameters carry one, so consumers must treat it as
     * optional.
     */
    public LinkedHashMap<String, Object> createParams() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("appearance", ((ImageSearchIntentParameters) intentParameters.get()).mAppearance.toString());
        // Milliseconds since the epoch, taken when the parameters are built rather than when the
        // event happened.
        params.put("timestamp", System.currentTimeMillis());
        String requestId = ((ImageSearchIntentParameters) intentParameters.get()).mRequestId;
        if(requestId != null) {
            params.put("requestId", requestId);
        }

        return params;
    }

    public void logError(String eventName, Exception e, @Nullable CameraMode cameraMode) {
        LinkedHashMap<String, Object> params = createParams();
        params.put("error", TypesJVMHelpersKt.getInfo(e));
        if (cameraMode != null) {
            params.put("cameraMode", cameraMode.toString());
        }

        // The external logger gets only the map, while the reporter gets the event name as well;
        // both receive the same map instance.
        externalLogger.logError(params);
        metricaReporter.reportEvent(eventName, params);
    }

    public void logEvent(String eventName, String additionalInfo) {
        Map<String, Object> params = createParams();
        // Stored even when additionalInfo is null, because a LinkedHashMap accepts null values.
        params.put("additionalInfo", additionalInfo);
        externalLogger.logEvent(eventName, params);
        metricaReporter.reportEvent(eventName, params);
    }
}
