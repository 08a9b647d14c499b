/*
 * Wraps a single phone string in a final field set by the constructor.
 */
package com.yandex.alice.contacts;

public final class PhoneNumber {
    public final String phone;

    public PhoneNumber(String phone) {
        this.phone = phone;
    }
}
