/*
 * Holds the shown-state of default popups together with a welcome reporter, both set once in the
 * constructor; it defines no behaviour of its own.
 */
package ru.yandex.searchplugin.welcome;

import com.yandex.browser.onboarding.DefaultPopupsShownState;

public final class PopupToWelcomeMigrator {

    public final DefaultPopupsShownState popupShownState;
    public final MordaWelcomeReporter mordaWelcomeReporter;

    public PopupToWelcomeMigrator(final DefaultPopupsShownState popupShownState,
                                  final MordaWelcomeReporter mordaWelcomeReporter) {
        this.popupShownState = popupShownState;
        this.mordaWelcomeReporter = mordaWelcomeReporter;
    }

}
