package com.yandex.browser.fullscreen;

import com.yandex.browser.notifications.YandexEnvironmentOptions;

import org.chromium.components.infobars.InfoBar;
import org.chromium.components.infobars.InfoBarListeners$Dismiss;

/**
 * The fullscreen info bar's dismissal callback: the notifications paused for fullscreen resume
 * when the bar goes. FullscreenInfoBar keeps it for both of its buttons and reads its controller.
 */
public final class FullscreenController$$ExternalSyntheticLambda1 implements InfoBarListeners$Dismiss {
    public final FullscreenController f$0;

    public FullscreenController$$ExternalSyntheticLambda1(FullscreenController controller) {
        this.f$0 = controller;
    }

    @Override
    public final void onInfoBarDismissed(InfoBar dismissedInfoBar) {
        this.f$0.mNotificationsController.resume(YandexEnvironmentOptions.FULLSCREEN);
    }
}
