/*
 * Stateless ExpiryDate for an unset date; it compares by identity, so use INSTANCE.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract;

public final class ExpiryDate$Empty implements ExpiryDate {
    public static final ExpiryDate$Empty INSTANCE = new ExpiryDate$Empty();
}
