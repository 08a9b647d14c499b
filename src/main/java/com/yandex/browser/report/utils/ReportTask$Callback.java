/*
 * Receives the ReportBundle of parameters that a ReportTask produces when it completes.
 */
package com.yandex.browser.report.utils;

import androidx.annotation.NonNull;

import com.yandex.report.ReportBundle;

public interface ReportTask$Callback {
    void onCompleted(@NonNull ReportBundle params);
}
