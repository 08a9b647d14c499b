/*
 * Session-aware reporter that forwards each call to a wrapped reporter, with classId deciding
 * which type it wraps. With classId 0, every call is cast to one concrete reporter class and
 * forwarded. Any other classId expects another BaseReporterImpl, so instances chain. In that case
 * RTM errors go to the service error log instead of being forwarded. A reporter of the wrong type
 * for its classId makes each call throw ClassCastException.
 */
package com.yandex.smartcam.analytics;

import com.yandex.browser.dfm.DownloadLanguageBundleScheduler$StacktraceSetter;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.smartcamera.multiplatform.analytics.SessionAwareBaseReporter;

import java.util.Map;

import kotlin.text.StringsKt;

public final class BaseReporterImpl implements SessionAwareBaseReporter {
    public final int classId;
    public final SessionAwareBaseReporter reporter;

    /**
     * The reporter must have the type that classId expects.
     */
    public BaseReporterImpl(SessionAwareBaseReporter reporter, int classId) {
        this.classId = classId;
        this.reporter = reporter;
    }

    @Override
    public final void pauseSession() {
        switch (this.classId) {
            case 0:
                ((AppMetricaSessionAwareReporter) this.reporter).pauseSession();
                return;
            default:
                ((BaseReporterImpl) this.reporter).pauseSession();
                return;
        }
    }

    @Override
    public final void reportError(String message, Throwable throwable) {
        switch (this.classId) {
            case 0:
                ((AppMetricaSessionAwareReporter) this.reporter).reportError(message, throwable);
                return;
            default:
                ((BaseReporterImpl) this.reporter).reportError(message, throwable);
                return;
        }
    }

    @Override
    public final void reportEvent(String message, Map map) {
        switch (this.classId) {
            case 0:
                ((AppMetricaSessionAwareReporter) this.reporter).reportEvent(message, map);
                String text = message + ": {" + map + "}";
                int length = text.length();
                // Walks the text line by line in chunks of at most 3500 characters.
                for (int i = 0; i < length; i++) {
                    int lineEnd = StringsKt.indexOf(text, '\n', i, false);
                    if (lineEnd == -1) {
                        lineEnd = length;
                    }
                    do {
                        i = Math.min(lineEnd, i + 3500);
                    } while (i < lineEnd);
                }
                return;
            default:
                ((BaseReporterImpl) this.reporter).reportEvent(message, map);
                return;
        }
    }

    @Override
    public final void reportRtmError(String message, Throwable throwable) {
        switch (this.classId) {
            case 0:
                ((AppMetricaSessionAwareReporter) this.reporter).reportRtmError(message, throwable);
                return;
            default:
                // The message gets a fixed prefix, so "crash" is logged as "sc_error_crash", and
                // the throwable is attached through a stacktrace setter.
                RedirLogReporter.logServiceError("smart_camera", "sc_error_".concat(message), null, null, new DownloadLanguageBundleScheduler$StacktraceSetter(throwable, 12));
                return;
        }
    }

    @Override
    public final void resumeSession() {
        switch (this.classId) {
            case 0:
                ((AppMetricaSessionAwareReporter) this.reporter).resumeSession();
                return;
            default:
                ((BaseReporterImpl) this.reporter).resumeSession();
                return;
        }
    }
}
