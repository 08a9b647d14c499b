/*
 * Callback hook invoked during creation, before any fragments are restored.
 */
package com.yandex.browser.di;

public interface BeforeFragmentsRestoredDelegate {
    void onCreateBeforeFragmentsRestored();
}
