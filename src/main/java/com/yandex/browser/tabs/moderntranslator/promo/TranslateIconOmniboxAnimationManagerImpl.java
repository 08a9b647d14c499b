/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.browser.tabs.moderntranslator.promo;

public final class TranslateIconOmniboxAnimationManagerImpl {
}
