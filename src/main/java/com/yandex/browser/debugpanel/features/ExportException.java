/*
 * Unchecked wrapper that lets ExportProcessor.process rethrow a ClassNotFoundException without
 * declaring it.
 */
package com.yandex.browser.debugpanel.features;

public final class ExportException extends RuntimeException {

    private static final long serialVersionUID = -1730809732113597471L;

    public ExportException(Throwable th) {
        super(th);
    }
}
