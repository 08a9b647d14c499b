/*
 * Holds the standalone morda view controller provider that is passed in at construction, and has
 * no behaviour of its own.
 */
package ru.yandex.searchplugin.browser.ntp;

public final class WelcomeTabNtpWarmUpControllerImpl {
    public final StandaloneMordaViewControllerProvider mordaViewControllerProvider;

    public WelcomeTabNtpWarmUpControllerImpl(StandaloneMordaViewControllerProvider standaloneMordaViewControllerProvider) {
        this.mordaViewControllerProvider = standaloneMordaViewControllerProvider;
    }
}
