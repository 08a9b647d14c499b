/*
 * Stateless passing ValidationStatus with no equals override, so it matches only itself; use
 * INSTANCE.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract;

public final class ValidationStatus$Success implements ValidationStatus {
    public static final ValidationStatus$Success INSTANCE = new ValidationStatus$Success();
}
