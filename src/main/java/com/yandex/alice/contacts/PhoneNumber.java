package com.yandex.alice.contacts;

import org.slf4j.helpers.Util;

public final class PhoneNumber extends Util {
    public final String phone;

    /**
     * Stores the number as given, with no format check or null check.
     */
    public PhoneNumber(String phone) {
        this.phone = phone;
    }
}
