/*
 * Mutable record of one real-time error report. Message, service, source, additional info and
 * region id are fixed at construction. Level and silent start with the constructor's values and
 * can change later. Url, version, page, referrer, request id and stack trace start empty and are
 * filled in later.
 */
package com.yandex.browser.report.realtime;

import com.yandex.browser.rtm.ErrorLevel;
import com.yandex.browser.rtm.Utils;


public final class RTErrorDelegate {
    public final RTAdditionalInfo additional;
    public ErrorLevel level;
    public final String message;
    public final String regionId;
    public String requestId;
    public Boolean silent;
    public final String source;
    public String stacktrace;
    public String url = null;
    public String version = null;
    public String page = null;
    public final String service;
    public String referrer = null;

    public RTErrorDelegate(String message, String service, String source, RTAdditionalInfo additional, ErrorLevel level, Boolean silent, String regionId) {
        this.message = message;
        this.service = service;
        this.source = source;
        this.additional = additional;
        this.level = level;
        this.silent = silent;
        this.regionId = regionId;
    }

    public final void setStacktrace(Throwable t) {
        // A null throwable clears the stack trace; any other is shrunk by Utils with the arguments
        // 1, 4 and 250 before it is stored.
        this.stacktrace = t == null ? null : Utils.getShrunkStackTrace(t, 1, 4, 250);
    }
}
