/*
 * Rebuilds a tab group color from its stored bytes, using the default color when the bytes are
 * null or fail to deserialize.
 */
package com.yandex.browser.session.group;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.lib.tab.params.group.TabGroupSerializationException;
import com.yandex.browser.lib.tab.params.group.color.DefaultTabGroupColor;
import com.yandex.browser.lib.tab.params.group.color.TabGroupColor;

public final class TabGroupTypeConverters {
    public TabGroupColor toTabGroupColor(byte[] serialized) {
        TabGroupColor tabGroupColor = DefaultTabGroupColor.INSTANCE;
        // Null bytes skip deserialization and return the default color.
        if (serialized != null) {
            try {
                return TabGroupColors.deserialize(serialized);
            } catch (TabGroupSerializationException e) {
                // The exception is swallowed after this call, so unreadable bytes read as the
                // default color and the read does not fail.
                DBUtilApp.assertsAreIgnored();
            }
        }
        return tabGroupColor;
    }
}
