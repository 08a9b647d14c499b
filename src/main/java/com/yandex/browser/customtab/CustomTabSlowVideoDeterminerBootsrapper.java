/*
 * A single boot hook, which CustomTabMarker implements as a no-op.
 */
package com.yandex.browser.customtab;

public interface CustomTabSlowVideoDeterminerBootsrapper {
    void boot();
}
