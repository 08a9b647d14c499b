/*
 * Supplies one string through getValue, which may return null, as StubIsaCookieProvider does for
 * classId 0.
 */
package com.yandex.browser.isa;

public interface IsaCookieProvider {
    String getValue();
}
