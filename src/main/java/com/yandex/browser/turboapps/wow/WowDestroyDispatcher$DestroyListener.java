/*
 * One no-argument hook, onDestroy, for implementers to run on teardown.
 */
package com.yandex.browser.turboapps.wow;

public interface WowDestroyDispatcher$DestroyListener {
    void onDestroy();
}
