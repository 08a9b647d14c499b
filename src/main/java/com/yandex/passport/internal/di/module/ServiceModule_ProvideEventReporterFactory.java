/*
 * Maps each classId to one small service-level object built from a single injected provider, whose
 * value type depends on the id. It yields an event reporter and its analytics tracker wrapper, a
 * clipboard service, preferences and other objects from a Context, and pass-through bindings.
 * Cases 6 and the default return an existing object unchanged, exposing an implementation or a
 * Properties field under another binding.
 */
package com.yandex.passport.internal.di.module;

import android.content.ClipboardManager;
import android.content.Context;

import com.yandex.passport.common.permission.PermissionManager;
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.flags.experiments.ExperimentsCurrentSession;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.sloth.SlothReportDelegateImpl;

import dagger.internal.Factory;

import io.appmetrica.analytics.IReporterYandex;
import io.ktor.util.pipeline.PipelinePhase;

import javax.inject.Provider;

public final class ServiceModule_ProvideEventReporterFactory implements Factory {
    public final int classId;
    public final ServiceModule module;
    /**
     * Despite its name, it yields an AnalyticsTrackerWrapper only for classId 0; other ids expect
     * an IReporterYandex, a Context, a SlothReportDelegateImpl or Properties, and a mismatch
     * throws ClassCastException.
     */
    public final Provider analyticsTrackerWrapperProvider;

    public ServiceModule_ProvideEventReporterFactory(ServiceModule serviceModule, Provider provider, int i) {
        this.classId = i;
        this.module = serviceModule;
        this.analyticsTrackerWrapperProvider = provider;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                AnalyticsTrackerWrapper analyticsTrackerWrapper = (AnalyticsTrackerWrapper) this.analyticsTrackerWrapperProvider.get();
                this.module.getClass();
                return new EventReporter(analyticsTrackerWrapper);
            case 1:
                IReporterYandex iReporterYandex = (IReporterYandex) this.analyticsTrackerWrapperProvider.get();
                this.module.getClass();
                return new AnalyticsTrackerWrapper(iReporterYandex);
            case 2:
                Context context = (Context) this.analyticsTrackerWrapperProvider.get();
                this.module.getClass();
                // Asks the Android system for the clipboard service by class; the result is
                // returned as is, with no fallback.
                return (ClipboardManager) context.getSystemService(ClipboardManager.class);
            case 3:
                Context context2 = (Context) this.analyticsTrackerWrapperProvider.get();
                this.module.getClass();
                // Mode 0 is Context.MODE_PRIVATE; the file name must stay the same, or previously
                // stored experiment state is no longer read.
                android.content.SharedPreferences sharedPreferences = context2.getSharedPreferences("experiments_current_session", 0);
                return new ExperimentsCurrentSession(sharedPreferences);
            case 4:
                Context context3 = (Context) this.analyticsTrackerWrapperProvider.get();
                this.module.getClass();
                // The package name comes from the injected Context on each call; the second
                // argument is passed through as given.
                return new PipelinePhase(context3.getPackageName(), 5);
            case 5:
                Context context4 = (Context) this.analyticsTrackerWrapperProvider.get();
                this.module.getClass();
                return new PermissionManager(context4);
            case 6:
                SlothReportDelegateImpl slothReportDelegateImpl = (SlothReportDelegateImpl) this.analyticsTrackerWrapperProvider.get();
                this.module.getClass();
                // Returns the injected instance itself, so this binding shares it rather than
                // creating a new one.
                return slothReportDelegateImpl;
            // Any classId other than 0 to 6 lands here and returns whatever the
            // twoFactorOtpProvider field of Properties holds.
            default:
                Properties properties = (Properties) this.analyticsTrackerWrapperProvider.get();
                this.module.getClass();
                return properties.twoFactorOtpProvider;
        }
    }
}
