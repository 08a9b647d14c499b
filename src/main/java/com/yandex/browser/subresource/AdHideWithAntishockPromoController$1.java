/*
 * Waits for the page info balloon on behalf of the promo controller. The first time the balloon
 * shows, it stops listening and dismisses the promo info bar. The bar's close listener records the
 * page URL, the controller, the "protect" source label and the incognito flag captured when the
 * promo was shown.
 */
package com.yandex.browser.subresource;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector$$ExternalSyntheticLambda5;

import com.yandex.browser.protect.PageInfoController;
import com.yandex.browser.protect.PageInfoController$BalloonListener;

import org.chromium.components.infobars.InfoBar;

public final class AdHideWithAntishockPromoController$1 implements PageInfoController$BalloonListener {
    public final String val$url;
    public final boolean val$isIncognito;
    public final AdHideWithAntishockPromoController this$0;

    public AdHideWithAntishockPromoController$1(AdHideWithAntishockPromoController controller, String url,
            boolean isIncognito) {
        val$url = url;
        val$isIncognito = isIncognito;
        this$0 = controller;
    }

    /**
     * Hiding the balloon needs no action, because only its first showing matters.
     */
    @Override
    public final void onBalloonHidden() {
    }

    @Override
    public final void onBalloonShown() {
        AdHideWithAntishockPromoController controller = this$0;
        ((PageInfoController) controller.mPageInfoController.get()).mListeners.removeObserver(this);
        // The observer is removed before the field is cleared, so the controller never keeps a
        // reference to an observer that is still registered.
        controller.mPageInfoObserver = null;
        InfoBar infoBar = controller.mInfoBar;
        // If the bar is already gone, only the unregistering happens and no close listener is set.
        if (infoBar != null) {
            // The listener is set first so that it is in place when the bar is dismissed on the
            // next line.
            infoBar.mOnCloseListener = new DefaultTrackSelector$$ExternalSyntheticLambda5(val$url, this$0, "protect",
                    val$isIncognito);
            infoBar.dismissJavaOnlyInfoBar();
        }
    }
}
