/*
 * Holds the shared popup factory and the preferences manager; the factory's lambda checks whether
 * the image captioning talkback flag exists and sets it.
 */
package com.yandex.browser.onboarding.popups;

import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.browser.preferences.PreferencesManager;

public final class ImageCaptioningPopupFactory {
    public final CommonPopupFactoryImpl popupFactory;
    public final PreferencesManager preferencesManager;

    public ImageCaptioningPopupFactory(CommonPopupFactoryImpl commonPopupFactoryImpl, PreferencesManager preferencesManager) {
        this.popupFactory = commonPopupFactoryImpl;
        this.preferencesManager = preferencesManager;
    }
}
