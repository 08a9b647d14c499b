/*
 * Abstract card field type for phone input, with no members of its own.
 */
package com.yandex.xplat.payment.sdk;

public abstract class CardPhoneField extends CardField{}
