package com.yandex.iot.qr_multiple.ui.usecase;

/**
 * Contract for filtering, transforming and validating QR text within a maximum length.
 */
public interface QrDataFormatingUseCase {
    String filter(String str);

    int getMaxLength();

    ValidationResult isCorrect(String str);

    String transform(String str);
}
