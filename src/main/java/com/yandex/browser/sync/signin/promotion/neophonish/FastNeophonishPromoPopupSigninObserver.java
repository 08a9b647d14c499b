/*
 * Holds the popup that registers it with the auto sign-in controller's observers.
 */
package com.yandex.browser.sync.signin.promotion.neophonish;

public final class FastNeophonishPromoPopupSigninObserver {
    public final FastNeophonishPromoPopup popup;

    public FastNeophonishPromoPopupSigninObserver(FastNeophonishPromoPopup popup) {
        this.popup = popup;
    }
}
