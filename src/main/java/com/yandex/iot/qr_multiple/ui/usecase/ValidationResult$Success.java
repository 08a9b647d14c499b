/*
 * Successful validation result, kept as one shared instance because it carries no data.
 */
package com.yandex.iot.qr_multiple.ui.usecase;

public final class ValidationResult$Success extends ValidationResult {
    public static final ValidationResult$Success INSTANCE = new ValidationResult$Success();
}
