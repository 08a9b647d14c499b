package com.yandex.browser.subresource;

import com.yandex.browser.base.menu.MenuControllerEvents;
import com.yandex.browser.config.Config;
import com.yandex.browser.menu.DefaultMenuController;
import com.yandex.browser.notifications.YandexEnvironmentOptions;
import com.yandex.browser.protect.PageInfoController;

import org.chromium.components.infobars.InfoBar;
import org.chromium.components.infobars.InfoBarListeners$Dismiss;

/**
 * The promo infobar's dismiss listener. Moved, body unchanged, out of
 * com.yandex.browser.pip.PipVideoOverlayHolderImpl$1 (onInfoBarDismissed, created only by
 * AdHideWithAntishockPromoController).
 */
public final class AdHideWithAntishockPromoController$InfoBarDismissListener implements InfoBarListeners$Dismiss {
    public Object this$0;

    public AdHideWithAntishockPromoController$InfoBarDismissListener(Object obj) {
        this.this$0 = obj;
    }

    /**
     * Drops the infobar and resumes notifications on every call. The observer removal is guarded
     * by null checks, so a repeated dismissal skips it.
     */
    @Override
    public final void onInfoBarDismissed(InfoBar infoBar) {
        AdHideWithAntishockPromoController adHideWithAntishockPromoController = (AdHideWithAntishockPromoController) this.this$0;
        adHideWithAntishockPromoController.mInfoBar = null;
        Config.isBrowser();
        adHideWithAntishockPromoController.mNotificationsController.resume(YandexEnvironmentOptions.SNACKBAR_SHOWN);
        if (adHideWithAntishockPromoController.mMenuObserver != null) {
            MenuControllerEvents menuControllerEvents = ((DefaultMenuController) adHideWithAntishockPromoController.mMenuController.get()).mMenuControllerEvents;
            AdHideWithAntishockPromoController$2 menuObserver = adHideWithAntishockPromoController.mMenuObserver;
            menuControllerEvents.mObservers.removeObserver(menuObserver);
            adHideWithAntishockPromoController.mMenuObserver = null;
        }
        if (adHideWithAntishockPromoController.mPageInfoObserver != null) {
            PageInfoController pageInfoController = (PageInfoController) adHideWithAntishockPromoController.mPageInfoController.get();
            AdHideWithAntishockPromoController$1 pageInfoObserver = adHideWithAntishockPromoController.mPageInfoObserver;
            pageInfoController.mListeners.removeObserver(pageInfoObserver);
            adHideWithAntishockPromoController.mPageInfoObserver = null;
        }
        // The handler reference is cleared last, after both observers are detached.
        adHideWithAntishockPromoController.mHandler = null;
    }
}
