/*
 * Turns stored tab group color bytes back into a color object. The first int picks the type:
 * DEFAULT returns the shared instance, and ANDROID builds a new color from the next int. Every
 * read failure comes out as one exception type.
 */
package com.yandex.browser.session.group;

import com.yandex.browser.lib.tab.params.group.TabGroupSerializationException;
import com.yandex.browser.lib.tab.params.group.color.AndroidTabGroupColor;
import com.yandex.browser.lib.tab.params.group.color.DefaultTabGroupColor;
import com.yandex.browser.lib.tab.params.group.color.TabGroupColor;
import com.yandex.browser.lib.tab.params.group.color.TabGroupColorType;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads the bytes that DefaultTabGroupColor and AndroidTabGroupColor write: a 4-byte type
 * ordinal, then for ANDROID the 4-byte color. Short input or an unknown ordinal fails as
 * TabGroupSerializationException.
 */
public final class TabGroupColors {
    private TabGroupColors() {
    }

    public static TabGroupColor deserialize(byte[] bytes) {
        try (DataInputStream input = new DataInputStream(new ByteArrayInputStream(bytes))) {
            int ordinal = input.readInt();
            // The stored int is checked against the enum's current ordinals, so reordering
            // TabGroupColorType changes what saved bytes decode to.
            if (ordinal == TabGroupColorType.DEFAULT.ordinal()) {
                return DefaultTabGroupColor.INSTANCE;
            }
            if (ordinal == TabGroupColorType.ANDROID.ordinal()) {
                // Bytes after the color int are not read, so trailing data is ignored.
                return new AndroidTabGroupColor(input.readInt());
            }
            throw new TabGroupSerializationException(new IOException("Unknown tab group color type " + ordinal));
        } catch (IOException e) {
            // A null array throws NullPointerException when the stream is built, before the try
            // body runs, so it is not wrapped here.
            throw new TabGroupSerializationException(e);
        }
    }
}
