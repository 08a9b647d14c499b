package com.yandex.browser.omnibox.active.tablet;

/**
 * Listener type accepted by ActiveOmniboxRootLayout.setTranslationYListener; it declares no
 * methods.
 */
public interface ActiveOmniboxRootLayout$TranslationYListener {
}
