/*
 * Fills a realtime error report delegate with a stack trace, extra key/value data and a URL
 * captured at construction. accept receives the delegate, and classId picks the branch. Branch 0
 * copies the extra map only when it is non-null; every other value copies it unconditionally.
 * Every branch sets the stack trace and the url.
 */
package com.yandex.browser.lib.alice.web.reporter;

import androidx.core.util.Consumer;

import com.yandex.browser.report.realtime.RTErrorDelegate;

import java.util.Map;

public final class AliceWebErrorReporterConsumer implements Consumer {
    public final int classId;
    public final Throwable stacktrace;
    public final Map additional;
    public final String url;

    /**
     * Fixes classId to 0, the only branch that accepts a null map.
     */
    public AliceWebErrorReporterConsumer(String str, Throwable th, Map map) {
        this.classId = 0;
        this.additional = map;
        this.stacktrace = th;
        this.url = str;
    }

    public AliceWebErrorReporterConsumer(int i, String url, Throwable stacktrace, Map map) {
        this.classId = i;
        this.stacktrace = stacktrace;
        this.additional = map;
        this.url = url;
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be an RTErrorDelegate, or the cast throws ClassCastException.
        RTErrorDelegate rTErrorDelegate = (RTErrorDelegate) obj;
        switch (classId) {
            case 0:
                Map additional = this.additional;
                if (additional != null) {
                    rTErrorDelegate.additional.values.putAll(additional);
                }
                rTErrorDelegate.setStacktrace(stacktrace);
                rTErrorDelegate.url = url;
                return;
            case 1:
                rTErrorDelegate.setStacktrace(this.stacktrace);
                rTErrorDelegate.additional.values.putAll(this.additional);
                rTErrorDelegate.url = url;
                return;
            default:
                rTErrorDelegate.setStacktrace(this.stacktrace);
                rTErrorDelegate.additional.values.putAll(this.additional);
                rTErrorDelegate.url = this.url;
                return;
        }
    }
}
