/*
 * A one-shot observer of the stories visibility observable. When a change leaves isVisible false,
 * it runs the stored launcher Runnable and then unregisters itself. While stories stay visible,
 * each callback is ignored and the observer remains registered.
 */
package com.yandex.browser.downloader;

import ru.yandex.searchplugin.stories.DivStoriesVisibilityObservable$Observer;

import com.yandex.browser.about.LogoAnimator$$ExternalSyntheticLambda0;

import ru.yandex.searchplugin.stories.DivStoriesVisibilityObservable;

public final class BooksInDownloadsOnboarding$show$divStoriesVisibilityObserver$1 implements DivStoriesVisibilityObservable$Observer {
    public final LogoAnimator$$ExternalSyntheticLambda0 downloadsActivityLauncher;
    public final BooksInDownloadsOnboarding onboarding;

    public BooksInDownloadsOnboarding$show$divStoriesVisibilityObserver$1(BooksInDownloadsOnboarding booksInDownloadsOnboarding, LogoAnimator$$ExternalSyntheticLambda0 downloadsActivityLauncher) {
        this.onboarding = booksInDownloadsOnboarding;
        this.downloadsActivityLauncher = downloadsActivityLauncher;
    }

    @Override // ru.yandex.searchplugin.stories.DivStoriesVisibilityObservable.Observer
    public final void onDivStoriesVisibilityChanged() {
        DivStoriesVisibilityObservable divStoriesVisibilityObservable = this.onboarding.divStoriesVisibilityObservable;
        // The flag is read from the shared observable when the callback fires, since the callback
        // carries no arguments.
        boolean isVisible = divStoriesVisibilityObservable.isVisible;
        if (!isVisible) {
            this.downloadsActivityLauncher.run();
            // Removal follows the run, so a completed run happens at most once for each
            // registration.
            divStoriesVisibilityObservable.observers.removeObserver(this);
        }
    }
}
