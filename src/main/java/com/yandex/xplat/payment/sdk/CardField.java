package com.yandex.xplat.payment.sdk;

/**
 * A field of the card form (number, expiration date, CVN, email, phone) that the validators check.
 */
public abstract class CardField {
}
