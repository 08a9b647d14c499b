package com.yandex.iot.qr_multiple.ui.usecase;

/**
 * The outcome of checking a manually entered code: ValidationResult$Success or
 * ValidationResult$Error.
 */
public abstract class ValidationResult {
}
