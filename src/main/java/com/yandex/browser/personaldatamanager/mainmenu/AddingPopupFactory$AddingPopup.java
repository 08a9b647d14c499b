/*
 * A popup contract with show, hide and a visibility query, plus a shared EMPTY instance.
 */
package com.yandex.browser.personaldatamanager.mainmenu;

import com.yandex.browser.payment.PaymentKitFactory;

public interface AddingPopupFactory$AddingPopup {
    void hide();

    void show();

    boolean visible();

    /**
     * The bottom-button listener uses this instance as a marker for a popup not yet built.
     */
    PaymentKitFactory EMPTY = new PaymentKitFactory(0);
}
