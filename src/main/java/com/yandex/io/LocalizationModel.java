/*
 * Immutable pair of country and locale enums with value equality, used as the argument to
 * LocalizationCapability.setLocalization.
 */
package com.yandex.io;

import ru.yandex.alice.protos.data.localization.ECountry;
import ru.yandex.alice.protos.data.localization.ELocale;

public final class LocalizationModel {
    public final ECountry country;
    public final ELocale locale;

    public LocalizationModel(ECountry country, ELocale locale) {
        this.country = country;
        this.locale = locale;
    }

    /**
     * Enum constants are compared by reference, which matches value equality because each constant
     * is a single instance.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalizationModel)) {
            return false;
        }
        LocalizationModel localizationModel = (LocalizationModel) other;
        if (this.country != localizationModel.country) {
            return false;
        }
        return this.locale == localizationModel.locale;
    }

    /**
     * Combines as country.hashCode() * 31 + locale.hashCode(), so both fields must be non-null
     * here even though equals accepts nulls.
     */
    public final int hashCode() {
        int result = this.country.hashCode() * 31;
        return result + this.locale.hashCode();
    }

    public final String toString() {
        return "LocalizationModel(country=" + this.country + ", locale=" + this.locale + ')';
    }
}
