/*
 * Marker interface with no methods, shared by the found, not-found and failed lookup results.
 */
package com.yandex.browser.dfm.session;

public interface ActiveSession$FindResult {
}
