/*
 * Holds one mutable phone number string, which stays null until something assigns it.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public final class AdditionalInfoSaver {
    public String phoneNumber;
}
