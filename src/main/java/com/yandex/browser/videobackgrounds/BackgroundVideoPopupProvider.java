/*
 * Abstract provider whose subclasses return the CommonPopupFactoryImpl.CommonPopup to show.
 */
package com.yandex.browser.videobackgrounds;

import com.yandex.browser.onboarding.CommonPopupFactoryImpl;

public abstract class BackgroundVideoPopupProvider {
    public abstract CommonPopupFactoryImpl.CommonPopup getPopup();
}
