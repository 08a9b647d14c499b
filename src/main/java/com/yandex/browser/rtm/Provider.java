/*
 * Supplies a value on demand; it may return null.
 */
package com.yandex.browser.rtm;

import androidx.annotation.Nullable;

public interface Provider {
    @Nullable
    Object get();
}
