/*
 * Provides a welcome-screen video tutorial fragment that reuses every piece of its base class's
 * setup and changes one thing: it answers false to the base class's abstract shouldLoop.
 */
package ru.yandex.searchplugin.welcome;

import com.yandex.browser.tutorial.BrowserLoadingInfo;
import com.yandex.browser.tutorial.video.VideoTutorialParameters;

import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;
import ru.yandex.searchplugin.morda.standalone.welcome.WelcomeScreenEventsObserver;
import ru.yandex.searchplugin.morda.standalone.welcome.TutorialLicenseAgreementFactory;

public final class NoInteractionVideoTutorialFragment extends SearchAppBaseVideoTutorialFragment {

    /**
     * Passes each argument unchanged to the base constructor. The base keeps the listener and uses
     * it to report the welcome screen's start.
     */
    public NoInteractionVideoTutorialFragment(final WelcomeScreenEventsObserver welcomeScreenListener,
                                              final MordaConfigModule$$ExternalSyntheticLambda3 backgroundVisibilityController,
                                              final BrowserLoadingInfo browserLoadingInfo,
                                              final VideoTutorialParameters parameters,
                                              final TutorialLicenseAgreementFactory thumbHashChannel) {
        super(welcomeScreenListener, backgroundVisibilityController, browserLoadingInfo, parameters, thumbHashChannel);
    }

    @Override
    public final boolean shouldLoop() {
        // This is a fixed answer, so every instance of this fragment gives the same result.
        return false;
    }

}
