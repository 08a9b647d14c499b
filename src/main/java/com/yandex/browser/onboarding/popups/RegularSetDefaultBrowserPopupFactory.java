/*
 * Builds the set-default-browser popup: the params factory turns the callback into
 * CommonPopupParams, which are wrapped in a CommonPopup bound to the shared popup factory.
 */
package com.yandex.browser.onboarding.popups;

import com.yandex.browser.onboarding.CommonPopupFactoryImpl;

import com.yandex.onboarding.Popup;
import com.yandex.onboarding.view.CommonPopupParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegularSetDefaultBrowserPopupFactory implements SetDefaultBrowserPopupFactory {
    public final CommonPopupFactoryImpl popupFactory;
    public final SetDefaultBrowserPopupParamsFactory popupParamsFactory;

    public RegularSetDefaultBrowserPopupFactory(CommonPopupFactoryImpl commonPopupFactoryImpl, SetDefaultBrowserPopupParamsFactory setDefaultBrowserPopupParamsFactory) {
        this.popupFactory = commonPopupFactoryImpl;
        this.popupParamsFactory = setDefaultBrowserPopupParamsFactory;
    }

    @Override // com.yandex.browser.onboarding.popups.SetDefaultBrowserPopupFactory
    public final Popup create(Function0<Unit> callback) {
        // Each call builds fresh params; the callback is captured in the params' dismiss handler
        // and is not run here.
        CommonPopupParams create = this.popupParamsFactory.create(callback);
        CommonPopupFactoryImpl commonPopupFactoryImpl = this.popupFactory;
        return new CommonPopupFactoryImpl.CommonPopup(commonPopupFactoryImpl, create);
    }
}
