package com.yandex.browser.tabs.search2bro.buttons;

/**
 * Конфигурация кнопок омнибокса.
 */
public final class OmniboxButtonConfiguration {
}
