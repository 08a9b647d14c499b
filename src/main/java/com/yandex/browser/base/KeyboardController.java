package com.yandex.browser.base;

/**
 * Declares no members. The listener types named after it carry the callbacks.
 */
public interface KeyboardController {
}
