package ru.yandex.searchplugin.morda;

import javax.inject.Provider;

import ru.yandex.searchplugin.browser.ntp.StandaloneMordaViewControllerProvider;

/**
 * Tells whether the standalone morda currently shows its suggest.
 */
public final class YandexSearchSuggestController {
    /** Gives the StandaloneMordaViewControllerProvider; asked only when the state is read. */
    public final Provider mStandaloneMordaViewController;

    public YandexSearchSuggestController(Provider standaloneMordaViewController) {
        this.mStandaloneMordaViewController = standaloneMordaViewController;
    }

    public boolean isSuggestShown() {
        return ((StandaloneMordaViewControllerProvider) mStandaloneMordaViewController.get())
                .getMordaViewController().state.isSuggestShown();
    }
}
