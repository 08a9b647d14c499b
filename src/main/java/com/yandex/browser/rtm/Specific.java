/*
 * Exposes a single nullable value through getValue.
 */
package com.yandex.browser.rtm;

import androidx.annotation.Nullable;

public interface Specific {
    @Nullable
    Object getValue();
}
