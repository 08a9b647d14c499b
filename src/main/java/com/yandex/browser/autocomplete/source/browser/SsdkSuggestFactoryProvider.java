/*
 * Mutable holder for one SsdkSuggestFactory, passed to autocomplete listeners.
 */
package com.yandex.browser.autocomplete.source.browser;

public final class SsdkSuggestFactoryProvider {

    public SsdkSuggestFactory mFactoryYandex;
}
