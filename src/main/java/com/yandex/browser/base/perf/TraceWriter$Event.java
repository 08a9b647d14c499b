/*
 * Deferred trace event; TraceWriter calls flush() to send it once native tracing is ready.
 */
package com.yandex.browser.base.perf;

public abstract class TraceWriter$Event {
    public abstract void flush();
}
