package com.yandex.io

import androidx.annotation.Keep

/**
 * Hands the country and locale to the native SDK as their proto values.
 */
@Keep
class JniLocalizationCapability : LocalizationCapability {
    override fun setLocalization(localization: LocalizationModel) {
        nativeSetLocalization(localization.country.value, localization.locale.value)
    }

    private external fun nativeSetLocalization(country: Int, locale: Int)
}
