package com.yandex.iot.qr_multiple.ui.usecase;

import coil.size.Dimension;

public final class ValidationResult$Success extends Dimension {
    /**
     * A shared, stateless value. The class declares no fields.
     */
    public static final ValidationResult$Success INSTANCE = new ValidationResult$Success();
}
