package com.yandex.pay.wigets.button.properties;

/**
 * Локаль кнопки
 */
public enum YPayButtonLocale {
    /**
     * русский язык
     */
    RU,
    /**
     * английский язык
     */
    EN,
    /**
     * язык устройства
     */
    SYSTEM;

    /**
     * Enum constructors are implicitly private, and this one takes no arguments.
     */
    YPayButtonLocale() {
    }
}
