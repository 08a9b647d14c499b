/*
 * Serves several feedback dependencies through one Provider class that switches on a fixed id. The
 * id is set once in the constructor, so every get() on an instance returns the same kind of
 * object. Ids 0, 1 and 2 return the reporter, the application info provider and the lifecycle,
 * each passed through checkNotNullFromComponent first. Any other id returns the theme provider
 * from $deps without that check. For example, an instance built with 2 yields the lifecycle on
 * every call.
 */
package com.yandex.smartcam.screen.feedback.di;

import androidx.lifecycle.Lifecycle;

import com.yandex.chatlist.UtilsKt;
import com.yandex.smartcam.ApplicationInfoProviderImpl;
import com.yandex.smartcam.screen.analytics.ScreenLoggerBaseReporterAdapter;
import com.yandex.smartcam.screen.di.SmartCameraScreenFeedbackComponentModule$provideFeedbackDependencies$1;

import dagger.internal.Provider;

public final class DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl$GetReporterProvider implements Provider {
    public final int classId;
    public final SmartCameraScreenFeedbackComponentModule$provideFeedbackDependencies$1 feedbackFeatureDependencies;

    public DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl$GetReporterProvider(SmartCameraScreenFeedbackComponentModule$provideFeedbackDependencies$1 feedbackDependencies, int i) {
        this.classId = i;
        this.feedbackFeatureDependencies = feedbackDependencies;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                ScreenLoggerBaseReporterAdapter screenLoggerBaseReporterAdapter = this.feedbackFeatureDependencies.$reporter;
                UtilsKt.checkNotNullFromComponent(screenLoggerBaseReporterAdapter);
                return screenLoggerBaseReporterAdapter;
            case 1:
                ApplicationInfoProviderImpl applicationInfoProviderImpl = this.feedbackFeatureDependencies.$appInfoProvider;
                UtilsKt.checkNotNullFromComponent(applicationInfoProviderImpl);
                return applicationInfoProviderImpl;
            case 2:
                Lifecycle lifecycle = this.feedbackFeatureDependencies.$lifecycle;
                UtilsKt.checkNotNullFromComponent(lifecycle);
                return lifecycle;
            default:
                return this.feedbackFeatureDependencies.$deps.getThemeProvider();
        }
    }
}
