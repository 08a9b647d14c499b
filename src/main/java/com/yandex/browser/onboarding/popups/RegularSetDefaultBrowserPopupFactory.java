package com.yandex.browser.onboarding.popups;

import com.yandex.browser.net.CookieDomainsProviderImpl$$ExternalSyntheticLambda0;
import com.yandex.browser.onboarding.CommonPopupFactoryImpl;

import com.yandex.onboarding.Popup;
import com.yandex.onboarding.view.CommonPopupParams;

public final class RegularSetDefaultBrowserPopupFactory implements SetDefaultBrowserPopupFactory {
    public final CommonPopupFactoryImpl popupFactory;
    public final SetDefaultBrowserPopupParamsFactory popupParamsFactory;

    public RegularSetDefaultBrowserPopupFactory(CommonPopupFactoryImpl commonPopupFactoryImpl, SetDefaultBrowserPopupParamsFactory setDefaultBrowserPopupParamsFactory) {
        this.popupFactory = commonPopupFactoryImpl;
        this.popupParamsFactory = setDefaultBrowserPopupParamsFactory;
    }

    @Override // com.yandex.browser.onboarding.popups.SetDefaultBrowserPopupFactory
    public final Popup create(CookieDomainsProviderImpl$$ExternalSyntheticLambda0 callback) {
        CommonPopupParams create = this.popupParamsFactory.create(callback);
        CommonPopupFactoryImpl commonPopupFactoryImpl = this.popupFactory;
        return new CommonPopupFactoryImpl.CommonPopup(commonPopupFactoryImpl, create);
    }
}
