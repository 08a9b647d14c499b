/*
 * A video tutorial fragment whose playback does not loop. It only overrides shouldLoop to return
 * false. Everything else, including how its five constructor arguments are used, comes from
 * SearchAppBaseVideoTutorialFragment. SearchAppVideoTutorialFragment differs only in returning
 * true.
 */
package ru.yandex.searchplugin.welcome;

import com.yandex.browser.tutorial.BrowserLoadingInfo;
import com.yandex.browser.tutorial.video.VideoTutorialParameters;

import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;
import ru.yandex.searchplugin.morda.standalone.welcome.WelcomeScreenEventsObserver;
import ru.yandex.searchplugin.morda.standalone.welcome.TutorialLicenseAgreementFactory;

public final class SearchAppStoriesTutorialFragment
        extends SearchAppBaseVideoTutorialFragment {

    /**
     * Fixed at false for every instance; the base class decides how this value drives playback.
     */
    @Override
    public final boolean shouldLoop() {
        return false;
    }

    /**
     * Adds no state; all five arguments go unchanged, in the same order, to the base constructor.
     */
    public SearchAppStoriesTutorialFragment(
            WelcomeScreenEventsObserver welcomeScreenEventsObserver,
            MordaConfigModule$$ExternalSyntheticLambda3 activityClassProvider,
            BrowserLoadingInfo browserLoadingInfo,
            VideoTutorialParameters videoTutorialParams,
            TutorialLicenseAgreementFactory thumbHash$Channel) {

        super(welcomeScreenEventsObserver,
                activityClassProvider,
                browserLoadingInfo,
                videoTutorialParams,
                thumbHash$Channel);
    }
}
