package com.yandex.browser.passman.passwordcreator;

/**
 * The outcome of one master password creation ("cancel", "cancel in create page", ...), shared by
 * the creation and confirmation pages and reported when the creator activity ends.
 */
public final class CreationStateKeeper {
    public String mString;
}
