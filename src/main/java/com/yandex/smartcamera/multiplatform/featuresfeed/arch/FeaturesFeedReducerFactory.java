/*
 * Holds the dependencies a features feed reducer is built from, and turns a feed failure into a
 * log entry and analytics events. The error handler takes the factory, the exception and a stage
 * code, and derives a stage name and an error kind from them. It logs the failure, then picks an
 * event name from the stage and the kind and sends it through the reporter reached via the
 * factory's analytics field. Only the analytics dependency is read here; the other fields are set
 * once in the constructor and are final.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.arch;

import android.util.Log;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedCallbackImpl;
import com.yandex.smartcamera.multiplatform.analytics.BaseReporter;
import com.yandex.smartcamera.multiplatform.featuresfeed.repository.FeaturesFeedRepositoryImpl;
import com.yandex.smartcamera.multiplatform.history.arch.HistoryAnalytics;
import com.yandex.smartcamera.multiplatform.networking.BadResponseCodeError;
import com.yandex.smartcamera.multiplatform.networking.NetworkError;
import com.yandex.smartcamera.multiplatform.networking.ParseException;
import com.yandex.smartcamera.multiplatform.promoapi.PromoApiImpl;

import java.net.UnknownHostException;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function0;

import yads.bl0$$ExternalSyntheticLambda0;

public final class FeaturesFeedReducerFactory {
    public final FeaturesFeedCallbackImpl featureCallback;
    public final HistoryAnalytics analytics;
    public final PromoApiImpl promoDivApi;
    public final FeaturesFeedRepositoryImpl repository;
    public final Function0 supportedFeaturesProvider;

    /**
     * Each dependency is stored as given, with no null checks; the error handler later reaches the
     * reporter through analytics.
     */
    public FeaturesFeedReducerFactory(FeaturesFeedRepositoryImpl repository, PromoApiImpl promoDivApi, HistoryAnalytics analytics, FeaturesFeedCallbackImpl featureCallback, Function0 supportedFeaturesProvider) {
        this.repository = repository;
        this.promoDivApi = promoDivApi;
        this.analytics = analytics;
        this.featureCallback = featureCallback;
        this.supportedFeaturesProvider = supportedFeaturesProvider;
    }

    /**
     * Logs a features feed error and reports it to analytics.
     * stage: 1 - list load, 2 - item open.
     */
    public static final void _access$handleError(FeaturesFeedReducerFactory factory, Throwable e, int stage) {
        String stageName;
        // A stage code other than 1 or 2 reaches throw null, which raises a NullPointerException
        // before anything is logged or reported.
        if (stage != 1) {
            if (stage != 2) {
                throw null;
            }
            stageName = "ITEM_OPEN";
        } else {
            stageName = "LOAD";
        }
        String message = "Features feed " + stageName + " error";
        // When the exception or its direct cause is an UnknownHostException, the full stack trace
        // string is appended to the message as well as passed as the throwable; otherwise only the
        // short message is logged, e.g. "Features feed LOAD error".
        if (!(e instanceof UnknownHostException) && !((e != null ? e.getCause() : null) instanceof UnknownHostException)) {
            Log.e("[SC:FeaturesFeedReducer]", message, e);
        } else {
            Log.e("[SC:FeaturesFeedReducer]", message + ": " + ExceptionsKt.stackTraceToString(e), e);
        }
        // error kind: 1 - parse, 2 - network, 3 - backend, 4 - unknown
        int errorKind;
        // Checks run in this order, so an exception that is both a BadResponseCodeError and a
        // NetworkError is classed as backend (3), not network (2); a null exception falls through
        // to 4.
        if (e instanceof ParseException) {
            errorKind = 1;
        } else if (e instanceof BadResponseCodeError) {
            errorKind = 3;
        } else if (e instanceof NetworkError) {
            errorKind = 2;
        } else {
            errorKind = 4;
        }
        BaseReporter baseReporter = factory.analytics.analytics.baseReporter;
        // The stage code is converted to an ordinal: 0 selects LOAD event names and 1 selects
        // ITEM_OPEN names, while any other value calls the helper and returns without reporting.
        int stageOrdinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(stage);
        String eventName;
        if (stageOrdinal != 0) {
            if (stageOrdinal != 1) {
                bl0$$ExternalSyntheticLambda0.m();
                return;
            }
            // The error kind is converted the same way, and ordinals 0 to 3 select the parse,
            // network, backend and unknown names in that order; any other value returns without
            // reporting.
            int errorOrdinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(errorKind);
            if (errorOrdinal != 0) {
                if (errorOrdinal != 1) {
                    if (errorOrdinal != 2) {
                        if (errorOrdinal != 3) {
                            bl0$$ExternalSyntheticLambda0.m();
                            return;
                        }
                        eventName = "IMAGE_SEARCH_SMART_FEATURES_FEED_ITEM_OPEN_UNKNOWN_ERROR";
                    } else {
                        eventName = "IMAGE_SEARCH_SMART_FEATURES_FEED_ITEM_OPEN_BACKEND_ERROR";
                    }
                } else {
                    eventName = "IMAGE_SEARCH_SMART_FEATURES_FEED_ITEM_OPEN_NETWORK_ERROR";
                }
            } else {
                eventName = "IMAGE_SEARCH_SMART_FEATURES_FEED_ITEM_OPEN_PARSE_ERROR";
            }
        } else {
            int errorOrdinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(errorKind);
            if (errorOrdinal != 0) {
                if (errorOrdinal != 1) {
                    if (errorOrdinal != 2) {
                        if (errorOrdinal != 3) {
                            bl0$$ExternalSyntheticLambda0.m();
                            return;
                        }
                        eventName = "IMAGE_SEARCH_SMART_FEATURES_FEED_LOAD_UNKNOWN_ERROR";
                    } else {
                        eventName = "IMAGE_SEARCH_SMART_FEATURES_FEED_LOAD_BACKEND_ERROR";
                    }
                } else {
                    eventName = "IMAGE_SEARCH_SMART_FEATURES_FEED_LOAD_NETWORK_ERROR";
                }
            } else {
                eventName = "IMAGE_SEARCH_SMART_FEATURES_FEED_LOAD_PARSE_ERROR";
            }
        }
        // Every event name resolved above goes to the main error report, whatever the error kind.
        baseReporter.reportError(eventName, e);
        // network errors are not sent to RTM
        if (errorKind != 2) {
            // Only kind 2 is skipped, so a failure classed as backend, parse or unknown is sent
            // both here and to the main report.
            baseReporter.reportRtmError(eventName, e);
        }
    }
}
