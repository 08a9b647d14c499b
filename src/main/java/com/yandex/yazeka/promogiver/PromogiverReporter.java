/*
 * Provides a single shared PromocodeValidator instance through INSTANCE.
 */
package com.yandex.yazeka.promogiver;

public final class PromogiverReporter implements PromocodeValidator {
    public static final PromogiverReporter INSTANCE = new PromogiverReporter();

    @Override
    public void validateAndHandle(String promocode) {
    }
}
