/*
 * Getters for how the account screens look and behave. They cover user-facing messages, logo text,
 * the identifier hint variant, progress and account-list settings, and several on/off switches
 * such as back-button blocking and skip-button visibility.
 */
package com.yandex.passport.api;

import com.yandex.passport.internal.properties.AccountListProperties;

public interface PassportVisualProperties {
    AccountListProperties getAccountListProperties();

    String getAuthMessage();

    boolean getBlockBackButton();

    String getCustomLogoText();

    String getDeleteAccountMessage();

    PassportIdentifierHintVariant getIdentifierHintVariant();

    PassportProgressProperties getProgressProperties();

    String getRegistrationMessage();

    String getUsernameMessage();

    boolean isChoosingAnotherAccountOnReloginButtonHidden();

    boolean isNoReturnToHost();

    boolean isPreferPhonishAuth();

    boolean isShowBackgroundAfterAuth();

    boolean isSkipButtonShown();

    boolean isSocialAuthorizationEnabled();

    /**
     * Adds no members of its own.
     */
    public interface Builder extends PassportVisualProperties {
    }
}
