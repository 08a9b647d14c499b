/*
 * Acts as an onboarding show restriction that is active only when the onboarding feature's
 * additional_show_conditions parameter is enabled and the keyboard is open. The constructor
 * attaches a lifecycle observer to the activity, handing it this restriction and a callback built
 * from it.
 */
package com.yandex.browser.onboarding.restrictions;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.Features$1;
import com.yandex.browser.offline.OfflinePageSaver$$ExternalSyntheticLambda0;
import com.yandex.onboarding.ShowRestriction;

public final class KeyboardVisibleRestriction extends ShowRestriction {
    /**
     * Always assigned a BrowserKeyboardController, which isActive casts back to.
     */
    public final KeyboardController keyboardController;

    public KeyboardVisibleRestriction(YandexBrowserMainActivity yandexBrowserMainActivity, BrowserKeyboardController browserKeyboardController) {
        super("KeyboardVisibleRestriction");
        this.keyboardController = browserKeyboardController;
        yandexBrowserMainActivity.getLifecycle().addObserver(new AppearanceLifecycleObserver(3, this, new OfflinePageSaver$$ExternalSyntheticLambda0(this, 3)));
    }

    @Override // com.yandex.onboarding.ShowRestriction
    public final boolean isActive() {
        Features$1 onboardingFeature = Features.FEATURES_ONBOARDING;
        // The flag defaults to false and is checked first, so without the parameter the
        // restriction stays inactive and the keyboard is never queried.
        return ConfigCore.getParam_gJ3kvFI(onboardingFeature, "additional_show_conditions", false) && ((BrowserKeyboardController) this.keyboardController).isKeyboardOpened();
    }
}
