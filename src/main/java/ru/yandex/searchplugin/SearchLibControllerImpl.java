/*
 * Implements SearchLibController by answering the auto-show questions from static flags in
 * SearchLibAutoShowFeatureHelper. When resume auto-show is enabled, init also hooks a listener
 * into application state changes.
 */
package ru.yandex.searchplugin;

import android.content.Context;

import com.yandex.browser.profiles.ProfileSaver$$ExternalSyntheticLambda0;
import com.yandex.experiments.SearchLibAutoShowFeatureHelper;

import org.chromium.base.ApplicationStatus;

/**
 * Default realization of {@link SearchLibController}, that uses the values from
 * {@link SearchLibAutoShowFeatureHelper} for the settings
 */
public final class SearchLibControllerImpl implements SearchLibController {
    public final Context context;
    /**
     * Created once in the constructor around this controller, so init always registers the same
     * listener instance.
     */
    public final ProfileSaver$$ExternalSyntheticLambda0 listener;
    public final ExecutorsProviderImpl executor;

    public SearchLibControllerImpl(Context context, ExecutorsProviderImpl executorsProvider) {
        this.context = context;
        this.executor = executorsProvider;
        this.listener = new ProfileSaver$$ExternalSyntheticLambda0(this, 6);
    }

    @Override
    public final boolean allowNotificationAutoShowing() {
        // Read on every call, so the answer follows the helper's current static value rather than
        // a value cached at construction.
        return SearchLibAutoShowFeatureHelper.isAutoShowingNotifications;
    }

    @Override
    public final boolean allowNotificationAutoShowingOnDismiss() {
        return SearchLibAutoShowFeatureHelper.isAutoShowNotificationOnDismiss;
    }

    @Override
    public final void init() {
        if (SearchLibAutoShowFeatureHelper.isUseAutoShowOnResumeEnabled) {
            ProfileSaver$$ExternalSyntheticLambda0 listener = this.listener;
            ApplicationStatus.registerApplicationStateListener(listener);
            // Registering only delivers later state changes, so the listener is called once by
            // hand with the current state. This covers an application that is already in that
            // state.
            listener.onApplicationStateChange(ApplicationStatus.getStateForApplication());
        }
    }
}
