package com.yandex.browser.infobars.messageui;

/**
 * Makes the infobars that show the engine's messages; one is shared by a window's dispatchers.
 */
public final class MessageUiInfoBarFactory {
}
