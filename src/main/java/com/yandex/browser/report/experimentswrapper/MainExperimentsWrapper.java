package com.yandex.browser.report.experimentswrapper;

import android.app.Application;

import com.yandex.browser.base.idlehandler.IdleTaskScheduler;

import javax.inject.Provider;

/**
 * The main process's experiments wrapper. earlyEidReport tells whether the experiments were
 * reported at launch; after that report, the next step goes to the idle scheduler.
 */
public final class MainExperimentsWrapper implements ExperimentsWrapper {
    public final Application application;
    public final IdleTaskScheduler idleTaskScheduler;
    public final Provider experimentsReporterProvider;
    public boolean earlyEidReport;

    public MainExperimentsWrapper(Application application, IdleTaskScheduler idleTaskScheduler,
            Provider experimentsReporterProvider) {
        this.application = application;
        this.idleTaskScheduler = idleTaskScheduler;
        this.experimentsReporterProvider = experimentsReporterProvider;
    }

    @Override
    public void onInitFinished() {
    }
}
