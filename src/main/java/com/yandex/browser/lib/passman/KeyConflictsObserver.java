/*
 * Callback interface that receives the new value of a has-key-conflict flag.
 */
package com.yandex.browser.lib.passman;

public interface KeyConflictsObserver {
    void onHasKeyConflictChanged(boolean hasKeyConflict);
}
