/*
 * Holds the two providers a feedback environment needs: one for user info and a reporter-style
 * component provider stored as applicationInfoProvider.
 */
package com.yandex.smartcam.screen.feedback;

import com.yandex.smartcam.screen.feedback.di.DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl$GetReporterProvider;

import javax.inject.Provider;

public final class FeedbackEnvironmentInfoProvider {
    public final DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl$GetReporterProvider applicationInfoProvider;
    public final Provider userInfoProvider;

    /**
     * The constructor takes parameters in the opposite order to the field declarations: the first
     * goes to userInfoProvider, the second to applicationInfoProvider.
     */
    public FeedbackEnvironmentInfoProvider(Provider provider, DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl$GetReporterProvider daggerScreenFeedbackComponent$ScreenFeedbackComponentImpl$GetReporterProvider) {
        this.userInfoProvider = provider;
        this.applicationInfoProvider = daggerScreenFeedbackComponent$ScreenFeedbackComponentImpl$GetReporterProvider;
    }
}
