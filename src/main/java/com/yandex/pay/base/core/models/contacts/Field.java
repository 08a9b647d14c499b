/*
 * The two contact fields, email and phone, that a failed validation can name.
 */
package com.yandex.pay.base.core.models.contacts;

public enum Field {
    EMAIL,
    PHONE
}
