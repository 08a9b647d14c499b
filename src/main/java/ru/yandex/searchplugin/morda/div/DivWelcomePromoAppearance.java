/*
 * Wraps the holder of welcome div shown data so it can be passed around as one dependency. It adds
 * no behavior.
 */
package ru.yandex.searchplugin.morda.div;

import com.yandex.browser.navigation.intenthandler.welcome.div.WelcomeDivShownDataHolder;

public final class DivWelcomePromoAppearance {
    public final WelcomeDivShownDataHolder welcomeDivShownDataHolder;

    public DivWelcomePromoAppearance(final WelcomeDivShownDataHolder welcomeDivShownDataHolder) {
        this.welcomeDivShownDataHolder = welcomeDivShownDataHolder;
    }
}
