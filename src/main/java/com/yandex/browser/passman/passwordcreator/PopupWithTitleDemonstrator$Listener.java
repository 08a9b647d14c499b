/*
 * Callback for a two-button popup, with one method for accept and one for refuse.
 */
package com.yandex.browser.passman.passwordcreator;

public interface PopupWithTitleDemonstrator$Listener {
    void onAccept();

    void onRefuse();
}
