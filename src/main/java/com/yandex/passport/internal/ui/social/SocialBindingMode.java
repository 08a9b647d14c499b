package com.yandex.passport.internal.ui.social;

/**
 * Настройки способа привязки аккаунта
 *
 * @see SocialBindingMode$Browser
 * @see SocialBindingMode$Native
 */
public abstract class SocialBindingMode {
}
