/*
 * Declares a report task that starts with a completion callback; execute returns a success flag,
 * and cancel does nothing unless overridden.
 */
package com.yandex.browser.report.utils;

import androidx.annotation.NonNull;

public interface ReportTask {
    boolean execute(@NonNull ReportTask$Callback callback);

    default void cancel() {}
}
