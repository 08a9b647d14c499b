/*
 * Builds up to two ShowHideHelper instances that share one container controller, each from an
 * optional FAB view provider. mTranslatorShowHideHelper uses a fixed 100 ms fade.
 * mAliceShowHideHelper reads fab_fade_duration, in seconds, from the ALICE_READER feature when
 * that feature is enabled, falls back to 0.1 s otherwise, and converts the value to milliseconds.
 * A helper whose provider is absent stays null.
 */
package com.yandex.browser.tabs.fab;

import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.tabs.fab.container.FabRightContainerOnTabViewController;
import com.yandex.yatagan.Optional;

public final class ShowHideHelperProvider {
    public ShowHideHelper mAliceShowHideHelper;
    public ShowHideHelper mTranslatorShowHideHelper;

    public ShowHideHelperProvider(final FabRightContainerOnTabViewController fabContainerViewController, final Optional baseFabViewProviderOptional, final Optional baseFabViewProviderOptional2) {
        // Declared once and reassigned in each branch; each helper keeps the provider it was built
        // with.
        BaseFabViewProvider baseFabViewProvider = null;

        boolean isPresent2 = baseFabViewProviderOptional2.isPresent();
        if (isPresent2) {
            baseFabViewProvider = (BaseFabViewProvider) baseFabViewProviderOptional2.get();
            this.mTranslatorShowHideHelper = new ShowHideHelper(fabContainerViewController, baseFabViewProvider, 100L);
        }

        boolean isPresent = baseFabViewProviderOptional.isPresent();
        if (isPresent) {
            baseFabViewProvider = (BaseFabViewProvider) baseFabViewProviderOptional.get();
            Feature feature = Features.ALICE_READER;
            double fadeDurationSeconds = 0.1d;
            if (feature.isEnabled()) {
                feature.isEnabled();
                fadeDurationSeconds = feature.getDoubleParamUnchecked("fab_fade_duration");
            }

            // The long cast truncates: 0.1 s gives 100 ms, 0.25 s gives 250, and 0.1234 s gives
            // 123.
            this.mAliceShowHideHelper = new ShowHideHelper(fabContainerViewController, baseFabViewProvider, (long) (fadeDurationSeconds * 1000.0));
        }
    }
}
