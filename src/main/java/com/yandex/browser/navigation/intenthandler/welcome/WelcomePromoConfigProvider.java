/*
 * Source of the welcome promo config; building it may throw a JSONException, which callers must
 * handle.
 */
package com.yandex.browser.navigation.intenthandler.welcome;

import org.json.JSONException;

import ru.yandex.searchplugin.welcome.WelcomePromoConfig;

public interface WelcomePromoConfigProvider {
    WelcomePromoConfig getWelcomeTabConfig() throws JSONException;
}
