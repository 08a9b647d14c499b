/*
 * Marker interface with no methods, implemented by the StubType$ singletons.
 */
package com.yandex.browser.lib.slidepanel.feed;

public interface StubType {
}
