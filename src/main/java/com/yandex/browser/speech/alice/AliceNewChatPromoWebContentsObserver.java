package com.yandex.browser.speech.alice;

import com.yandex.browser.tabs.ActiveWebContents$Observer;

import org.chromium.content_public.browser.WebContents;

/**
 * Tells the new-chat promo controller that the active web contents changed, once the change is done.
 */
public final class AliceNewChatPromoWebContentsObserver implements ActiveWebContents$Observer {
    public final AliceNewChatPromoController mController;

    public AliceNewChatPromoWebContentsObserver(AliceNewChatPromoController controller) {
        this.mController = controller;
    }

    @Override
    public final void onAfterActiveWebContentsChanged(WebContents webContents) {
        this.mController.onActiveWebContentsChanged();
    }
}
