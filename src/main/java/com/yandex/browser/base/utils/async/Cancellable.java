package com.yandex.browser.base.utils.async;

/**
 * Work that can be called off before it completes.
 */
public interface Cancellable {
    void cancel();
}
