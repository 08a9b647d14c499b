/*
 * Group color abstraction: a nullable int color that can serialize itself to bytes.
 */
package com.yandex.browser.lib.tab.params.group.color;

import com.yandex.browser.serialization.ByteArraySerializable;

public interface TabGroupColor extends ByteArraySerializable {
    Integer getColor();
}
