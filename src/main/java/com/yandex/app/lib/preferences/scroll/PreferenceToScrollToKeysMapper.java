/*
 * Maps an int preference identifier to a boxed Integer key.
 */
package com.yandex.app.lib.preferences.scroll;

public interface PreferenceToScrollToKeysMapper {
    Integer preferenceKey(int preference);
}
