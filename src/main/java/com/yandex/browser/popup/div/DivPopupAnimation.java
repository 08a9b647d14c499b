package com.yandex.browser.popup.div;

/**
 * Animations available for the div2 popup.
 */
public interface DivPopupAnimation {
}
