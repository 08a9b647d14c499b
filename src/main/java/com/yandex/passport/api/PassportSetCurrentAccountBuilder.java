/*
 * Mutable holder for set-current-account settings: the target UID and the progress display, both
 * as public fields.
 */
package com.yandex.passport.api;

import com.yandex.passport.internal.properties.ProgressPropertiesImpl;

public final class PassportSetCurrentAccountBuilder implements PassportSetCurrentAccountProperties {
    public ProgressPropertiesImpl progressProperties;
    public PassportUidImpl uid;
}
