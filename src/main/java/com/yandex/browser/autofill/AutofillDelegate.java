package com.yandex.browser.autofill;

/**
 * Определяет внешних делегатов автофилл модуля
 */
public interface AutofillDelegate {
}
