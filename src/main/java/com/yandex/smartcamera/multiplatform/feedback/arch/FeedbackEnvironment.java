/*
 * Bundles what the feedback code needs: a repository, a base reporter, the object stored as
 * strings, an email supplier, and a draft cache that each environment creates for itself.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch;

import com.yandex.onboarding.PopupReset;
import com.yandex.pulse.metrics.MetricsStateManager;
import com.yandex.smartcam.SharedFunction0;
import com.yandex.smartcam.camera.FpsLogger;
import com.yandex.smartcamera.multiplatform.analytics.BaseReporter;

import org.jetbrains.annotations.NotNull;

public final class FeedbackEnvironment {

    @NotNull
    public final BaseReporter baseReporter;

    @NotNull
    public final SharedFunction0 emailProvider;

    @NotNull
    public final FpsLogger strings;

    @NotNull
    public final PopupReset repository;
    @NotNull
    public final MetricsStateManager draftCache = new MetricsStateManager(24);

    public FeedbackEnvironment(@NotNull PopupReset repository, @NotNull BaseReporter baseReporter, @NotNull FpsLogger strings, @NotNull SharedFunction0 emailProvider) {
        this.repository = repository;
        this.baseReporter = baseReporter;
        this.strings = strings;
        this.emailProvider = emailProvider;
    }
}
