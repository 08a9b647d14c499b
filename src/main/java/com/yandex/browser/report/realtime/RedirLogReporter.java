/*
 * Static entry point for realtime monitoring. Each logging method wraps its arguments in a task
 * and queues it with RTMThreadUtils.runOnRTMThread, so callers return without waiting, and the
 * work, including the write of sCmadmSetValue, happens on the RTM thread. Errors and events differ
 * only in the task built and in the consumer that fills additional info.
 */
package com.yandex.browser.report.realtime;

import androidx.core.util.Consumer;

import com.appsflyer.internal.AFj1sSDK$$ExternalSyntheticLambda3;
import com.yandex.browser.di.DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0;
import com.yandex.browser.report.realtime.internal.RTMThreadUtils;
import com.yandex.browser.rt.ApplicationRTEnvironment;
import com.yandex.browser.rtm.ErrorLevel;
import com.yandex.browser.ui.NavigationBarSystemState;

import java.util.ArrayList;
import java.util.Objects;

public abstract class RedirLogReporter {
    public static volatile NavigationBarSystemState sReporter = null;
    public static final ArrayList sEarlyEvents = new ArrayList();
    public static boolean sIsEnabled = false;
    public static String sUuid = null;
    public static DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0 sRegionIdProvider = null;
    public static ApplicationRTEnvironment sEnvironment = null;
    public static String sCmadmSetValue = null;

    /**
     * Uses no error level and a supplier that adds no additional info.
     */
    public static void logServiceError(String service, String source, String error) {
        logServiceError(service, source, error, null, info -> { });
    }

    /**
     * Every error path ends here; level may be null, as the URL bridge passes it.
     */
    public static void logServiceError(String service, String source, String message, ErrorLevel level, Consumer additionalInfoSupplier) {
        RTMThreadUtils.runOnRTMThread(new RedirLogErrorTask(service, source, message, level, additionalInfoSupplier));
    }

    public static void logServiceEvent(String service, String name, String value) {
        // Plain events carry no additional info.
        Consumer<RTEventDelegate> noAdditionalInfo = event -> { };
        RTMThreadUtils.runOnRTMThread(new AFj1sSDK$$ExternalSyntheticLambda3(service, name, value, noAdditionalInfo, 11));
    }

    /** As logServiceEvent, with the sender's version (may be null) in the additional info. */
    public static void sendRTEvent(String service, String name, String value, String version) {
        // The captured version, which may be null, is stored under "version".
        Consumer<RTEventDelegate> additionalInfoSupplier = event -> event.additional.put(version, 0, "version");
        RTMThreadUtils.runOnRTMThread(new AFj1sSDK$$ExternalSyntheticLambda3(service, name, value, additionalInfoSupplier, 11));
    }

    public static void setCmadmSetValue(String cmadmSet) {
        // The check runs on the calling thread, and equal values, including null against null,
        // post nothing. The assignment itself is deferred to the RTM thread.
        if (!Objects.equals(cmadmSet, sCmadmSetValue)) {
            RTMThreadUtils.runOnRTMThread(() -> sCmadmSetValue = cmadmSet);
        }
    }
}
