/*
 * Supplies the password dialog's texts and field input type, in addition to the title from
 * DialogTitleProvider.
 */
package com.yandex.browser.passman.unlock;

public interface PasswordDialogTextProvider extends DialogTitleProvider {
    String getCancelButtonText();

    String getConfirmButtonText();

    String getErrorText();

    String getTextInputPlaceHolderText();

    int getTextInputType();
}
