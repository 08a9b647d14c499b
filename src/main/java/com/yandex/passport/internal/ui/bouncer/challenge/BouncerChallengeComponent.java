/*
 * Component interface exposing the URL checker, event reporter and view model factory for the
 * bouncer challenge screen.
 */
package com.yandex.passport.internal.ui.bouncer.challenge;

import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.ui.common.web.WebUrlChecker;

public interface BouncerChallengeComponent {
    WebUrlChecker getUrlChecker();

    EventReporter getEventReporter();

    BouncerChallengeViewModel.Factory getViewModelFactory();
}
