/*
 * Two activation animation styles: rising from the bottom, or default.
 */
package com.yandex.browser.activator;

public enum ActivationAnimationType {
    ALICE_FROM_BOTTOM,
    DEFAULT;
}
