/*
 * Read-only view of the settings for a bind-phone request, including headers, theme, uid and
 * whether the number may be edited.
 */
package com.yandex.passport.api;

import com.yandex.passport.internal.properties.WebAmProperties;

import java.util.Map;

public interface PassportBindPhoneProperties {
    Map getHeaders();
    PassportPartitions getPartitions();
    String getPhoneNumber();
    PassportTheme getTheme();
    PassportUid getUid();
    WebAmProperties getWebAmProperties();
    boolean isPhoneEditable();

    /*
     * Builder type that only inherits the property getters.
     */
    public interface Builder extends PassportBindPhoneProperties {
    }
}
