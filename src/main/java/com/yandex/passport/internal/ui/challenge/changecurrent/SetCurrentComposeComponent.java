/*
 * Gives the event reporter, the web URL checker and the view-model factory for the compose screen.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.ui.common.web.WebUrlChecker;

public interface SetCurrentComposeComponent {
    EventReporter getEventReporter();

    WebUrlChecker getUrlChecker();

    SetCurrentComposeViewModel$Factory getViewModelFactory();
}
