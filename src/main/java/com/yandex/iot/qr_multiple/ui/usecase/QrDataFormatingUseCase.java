package com.yandex.iot.qr_multiple.ui.usecase;

import coil.size.Dimension;

public interface QrDataFormatingUseCase {
    String filter(String str);

    int getMaxLength();

    /**
     * Returns a Dimension. ValidationResult$Success and ValidationResult$Error are subtypes of
     * Dimension.
     */
    Dimension isCorrect(String str);

    String transform(String str);
}
