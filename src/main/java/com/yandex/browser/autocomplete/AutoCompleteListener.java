/*
 * Marker interface with no methods; the delivery code casts each listener to
 * SsdkBrowserAutoCompleteListener to call it.
 */
package com.yandex.browser.autocomplete;

public interface AutoCompleteListener {
}
