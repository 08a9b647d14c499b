/*
 * Bundles the collaborators a Metrica reporting setup depends on into public final fields that
 * callers read directly. The constructor only assigns each argument once and does nothing else, so
 * the references never change after construction.
 */
package com.yandex.browser.report.metrica;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.debug.overlay.api.domain.repository.DebugOverlayRepository;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.criticalsections.CriticalSectionsManager;
import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.experiments.ExperimentsManager;

public final class MetricaReportingFactory {

    /**
     * Unlike the other fields it carries no nullness annotation, so callers get no tooling hint
     * about whether it may be null.
     */
    public final MetricaEventsSizeCounter mMetricaEventsSizeCounter;

    @NonNull
    public final Application mApplication;

    @NonNull
    public final IdleTaskScheduler mIdleTaskScheduler;

    @NonNull
    public final CriticalSectionsManager mCriticalSectionsManager;

    @NonNull
    public final ExperimentsManager mExperimentsManager;

    @NonNull
    public final MetricaEventsFilterFactory mMetricaEventsFilterFactory;

    /**
     * A raw yatagan Lazy: the preferences manager behind it is obtained only when a caller invokes
     * get(), so storing the wrapper here does not create it.
     */
    @NonNull
    public final Lazy mPreferencesManager;

    @NonNull
    public final MetricaReportingConfigsManager mMetricaReportingConfigsManager;

    /**
     * The only field marked nullable, so code that reads it has to handle a missing debug overlay.
     */
    @Nullable
    public final DebugOverlayRepository mDebugOverlayRepository;

    /**
     * Arguments are stored as passed without checks; the NonNull annotations inform tooling only
     * and do not reject a null at runtime.
     */
    public MetricaReportingFactory(
            @NonNull Application application,
            @NonNull IdleTaskScheduler idleTaskScheduler,
            @NonNull CriticalSectionsManager criticalSectionsManager,
            @NonNull ExperimentsManager experimentsManager,
            @NonNull Lazy preferencesManager,
            MetricaEventsSizeCounter metricaEventsSizeCounter,
            @NonNull MetricaEventsFilterFactory metricaEventsFilterFactory,
            @NonNull MetricaReportingConfigsManager metricaReportingConfigsManager,
            @Nullable DebugOverlayRepository debugOverlayRepository) {
        this.mApplication = application;
        this.mIdleTaskScheduler = idleTaskScheduler;
        this.mCriticalSectionsManager = criticalSectionsManager;
        this.mExperimentsManager = experimentsManager;
        this.mPreferencesManager = preferencesManager;
        this.mMetricaEventsSizeCounter = metricaEventsSizeCounter;
        this.mMetricaEventsFilterFactory = metricaEventsFilterFactory;
        this.mMetricaReportingConfigsManager = metricaReportingConfigsManager;
        this.mDebugOverlayRepository = debugOverlayRepository;
    }
}
