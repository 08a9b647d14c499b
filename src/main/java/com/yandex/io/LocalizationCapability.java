/*
 * Receives a LocalizationModel carrying the country and locale to apply.
 */
package com.yandex.io;

public interface LocalizationCapability {
    void setLocalization(LocalizationModel localization);
}
