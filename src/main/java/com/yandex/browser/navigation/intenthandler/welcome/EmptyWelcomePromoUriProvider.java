/*
 * Implements the promo config provider by returning a newly built, fixed config on every call,
 * without reading any outside state.
 */
package com.yandex.browser.navigation.intenthandler.welcome;

import ru.yandex.searchplugin.welcome.WelcomePromoConfig;

public final class EmptyWelcomePromoUriProvider implements WelcomePromoConfigProvider {
    public final WelcomePromoConfig getWelcomeTabConfig() {
        return new WelcomePromoConfig("", 0, null, null, null, null, null, null, null, 1022);
    }
}
