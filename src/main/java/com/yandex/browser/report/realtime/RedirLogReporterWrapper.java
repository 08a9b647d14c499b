package com.yandex.browser.report.realtime;

import androidx.core.util.Consumer;

import com.yandex.browser.rtm.ErrorLevel;

import org.json.JSONObject;

import java.util.Iterator;

public final class RedirLogReporterWrapper {
    /** No url, level, exception or additional info. */
    public void logServiceError(String service, String source, String message) {
        logServiceError(service, source, message, null, null, null, null);
    }

    /** The url may be null; the exception's stack trace and each field of additionalInfo go into the report. */
    public void logServiceError(String service, String source, String message, String url, ErrorLevel level,
            Throwable exception, JSONObject additionalInfo) {
        Consumer<RTErrorDelegate> supplier = error -> {
            error.url = url;
            error.setStacktrace(exception);
            if (additionalInfo != null) {
                for (Iterator<String> keys = additionalInfo.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    error.additional.put(additionalInfo.opt(key), 0, key);
                }
            }
        };
        RedirLogReporter.logServiceError(service, source, message, level, supplier);
    }
}
