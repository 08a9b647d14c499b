/*
 * Exposes every login setting as a getter. These range from filter, theme and selected UID to
 * analytics parameters, headers, and nested visual, social, bind-phone and web properties.
 */
package com.yandex.passport.api;

import com.yandex.passport.internal.AnimationTheme;
import com.yandex.passport.internal.entities.TurboAuthParams;
import com.yandex.passport.internal.properties.SocialRegistrationProperties;
import com.yandex.passport.internal.properties.WebAmProperties;

import java.util.Map;

/**
 * Read-only view of the login settings. PassportLoginProperties.Builder extends it, so a builder
 * can be passed wherever these properties are read.
 */
public interface PassportLoginProperties {
    String getAdditionalActionRequest_JWfNWPw();

    Map getAnalyticsParams();

    AnimationTheme getAnimationTheme();

    PassportBindPhoneProperties getBindPhoneProperties();

    boolean getCreateMasterEnterPhoneNumberOption();

    PassportFilter getFilter();

    Map getHeaders();

    String getLoginHint();

    String getOrigin();

    PassportUid getSelectedUid();

    boolean getSetAsCurrent();

    PassportSocialConfiguration getSocialConfiguration();

    SocialRegistrationProperties getSocialRegistrationProperties();

    String getSource();

    PassportTheme getTheme();

    TurboAuthParams getTurboAuthParams();

    PassportVisualProperties getVisualProperties();

    WebAmProperties getWebAmProperties();

    boolean isAdditionOnlyRequired();

    boolean isRegistrationOnlyRequired();

    /**
     * Adds setters for just five properties: filter, source, the addition-only flag, the selected
     * UID and the theme. The registration-only flag and all other values can only be read through
     * this interface.
     */
    public interface Builder extends PassportLoginProperties {
        void setFilter(PassportFilter filter);

        void setSource(String source);

        void setAdditionOnlyRequired(boolean additionOnlyRequired);

        void setSelectedUid(PassportUid selectedUid);

        void setTheme(PassportTheme theme);
    }
}
