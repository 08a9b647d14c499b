/*
 * Holds public, non-final provider fields for the feedback screen's dependency graph; the class
 * has no initializers or methods, so every field starts null.
 */
package com.yandex.smartcam.screen.feedback.di;

import com.yandex.smartcam.screen.di.SmartCameraScreenProvidersFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl {
    public Provider feedbackEnvironmentInfoProvider;
    public InstanceFactory feedbackFeatureDependenciesProvider;
    /**
     * The lifecycle, reporter and theme fields share one provider type, so each can hold any
     * instance of that class.
     */
    public DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl$GetReporterProvider getLifecycleProvider;
    public DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl$GetReporterProvider getReporterProvider;
    public DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl$GetReporterProvider getThemeProvider;
    public Provider provideFeedbackFeatureControllerProvider;
    public Provider provideNetworkClientProvider;
    public SmartCameraScreenProvidersFactory provideParentViewProvider;
}
