/*
 * Contract for a card-unmask dialog: input validation, the entered CVC and dismissal.
 */
package com.yandex.browser.passman.cardman;

public interface CardUnmaskCallback {
    boolean isValidInput(String input);

    void onUnmaskDismissed(boolean userCancelled);

    void onUserInput(String cvc);
}
