/*
 * Getters for a logout request: the target UID, theme, source, headers, progress display settings
 * and whether logging out on the device is allowed.
 */
package com.yandex.passport.api;

import com.yandex.passport.internal.properties.ProgressPropertiesImpl;

import java.util.Map;

public interface PassportLogoutProperties {
    boolean getCanLogoutOnDevice();

    Map getHeaders();

    ProgressPropertiesImpl getProgressProperties();

    String getSource();

    PassportTheme getTheme();

    PassportUid getUid();

    /**
     * Declares nothing beyond the getters it inherits.
     */
    public interface Builder extends PassportLogoutProperties {
    }
}
