/*
 * Fallback reporter handed out for group keys that were never filled. Every method except logError
 * ignores its arguments. logError queues each call as a BufferedError in a shared list, or throws
 * IllegalStateException once that list has been set to null. The single INSTANCE starts with an
 * empty buffer, so errors logged before a group is registered are kept.
 */
package com.yandex.report;

import android.app.Activity;
import android.content.Context;

import com.yandex.android.appanalytics.UserInfo;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Заглушка, которую возвращает {@link ReportManager} для незарегистрированной группы.
 * Ошибки складываются в буфер, а при его отсутствии бросается {@link java.lang.IllegalStateException}.
 */
public final class IllegalStateReporter extends AbstractReporter {

    public static final IllegalStateReporter INSTANCE;

    static {
        // Built in a static block so the buffer exists before any caller can reach INSTANCE.
        IllegalStateReporter reporter = new IllegalStateReporter();
        reporter.mErrorsBuffer = new LinkedList<>();
        INSTANCE = reporter;
    }

    /**
     * Public and mutable: setting it to null switches logError from buffering to throwing, and
     * this class never removes entries.
     */
    public LinkedList<BufferedError> mErrorsBuffer;

    @Override
    public void configureEnvironment(Context context) {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityOrientationChanged(int newOrientation) {

    }

    @Override
    public void onActivityStop(Activity activity) {

    }

    @Override
    public void setUserInfo(UserInfo user) {

    }

    @Override
    public void trackUserInfo(UserInfo user) {

    }

    @Override
    public void logStatboxEvent(Map<String, Object> parameters) {

    }

    @Override
    public void logGrouppedEvent(String code, HashMap<String, String> bundle) {

    }

    @Override
    public void logAppsFlyerAttribution(Map<String, Object> eventValue) {

    }

    @Override
    public void logDiagnosticEvent(ReportBundle bundle) {

    }

    @Override
    public void logDiagnosticEvent(String eventName, Map<String, Object> params) {

    }

    @Override
    public void onApplicationCrash(Context context) {

    }

    @Override
    public void flushLogging() {

    }

    @Override
    public synchronized void logError(String eventID, String message, Throwable throwable) {
        // Synchronized so that concurrent callers append to the LinkedList one at a time; the
        // field is read once into a local so that the null check and the add see the same list.
        LinkedList<BufferedError> buffer = mErrorsBuffer;
        if (buffer != null) {
            // A null throwable is replaced by a fresh Exception, so each buffered entry carries a
            // stack trace taken at the logging call.
            buffer.add(new BufferedError(eventID, message, throwable == null ? new Exception() : throwable));
        } else {
            throw new IllegalStateException("Null reporter to log " + eventID, throwable);
        }
    }

    @Override
    public void logEventOutsideActivity(Context context, String eventID, String keyPath, String value) {

    }

    @Override
    public void logEvent(String eventID) {

    }

    @Override
    public void setEnvironmentValue(String name, String value) {

    }

    @Override
    public void logEvent(String eventName, Map<String, ?> value) {

    }

    @Override
    public void logEvent(String eventID, String keyPath, String value) {

    }

    @Override
    public void logEvent(String eventID, String JSON) {

    }

    @Override
    public void logEvent(String eventID, ReportBundle bundle) {

    }
}
