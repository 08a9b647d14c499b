/*
 * Single-method callback that receives a visibility flag when the visibility changes.
 */
package com.yandex.browser.lib.alice;

public interface AliceViewVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
