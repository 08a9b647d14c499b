/*
 * Mutable holder for reset-current-account settings, with public fields for progress display and
 * theme. It implements an interface that declares no methods.
 */
package com.yandex.passport.api;

import com.yandex.passport.internal.properties.ProgressPropertiesImpl;

public final class PassportResetCurrentAccountBuilder implements PassportResetCurrentAccountProperties {
    public ProgressPropertiesImpl progressProperties;
    public PassportTheme theme;
}
