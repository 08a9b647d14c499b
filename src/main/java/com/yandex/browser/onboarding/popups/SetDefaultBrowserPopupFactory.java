package com.yandex.browser.onboarding.popups;

import com.yandex.browser.net.CookieDomainsProviderImpl$$ExternalSyntheticLambda0;
import com.yandex.onboarding.Popup;

/**
 * Each call returns a Popup built around the given callback.
 */
public interface SetDefaultBrowserPopupFactory {
    Popup create(CookieDomainsProviderImpl$$ExternalSyntheticLambda0 callback);
}
