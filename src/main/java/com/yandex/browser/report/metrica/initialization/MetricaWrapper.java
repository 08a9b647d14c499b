/*
 * Holds the Application that initializeMetrica passes to AppMetrica; queued consumers receive this
 * wrapper.
 */
package com.yandex.browser.report.metrica.initialization;

import android.app.Application;

public final class MetricaWrapper {
    public final Application mApplication;

    public MetricaWrapper(Application application) {
        this.mApplication = application;
    }
}
