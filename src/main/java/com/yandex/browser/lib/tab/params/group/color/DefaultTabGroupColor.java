/*
 * Represents a group with no custom color: getColor yields null and the serialized form holds only
 * the DEFAULT tag. One shared INSTANCE is offered for reuse.
 */
package com.yandex.browser.lib.tab.params.group.color;

import com.yandex.browser.lib.tab.params.group.TabGroupSerializationException;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import kotlin.io.CloseableKt;

public final class DefaultTabGroupColor implements TabGroupColor {
    /**
     * equals is not overridden, so instances compare by identity; sharing this one object keeps
     * equality checks between default colors true.
     */
    public static final DefaultTabGroupColor INSTANCE = new DefaultTabGroupColor();

    @Override // com.yandex.browser.lib.tab.params.group.color.TabGroupColor
    public final Integer getColor() {
        return null;
    }

    @Override // com.yandex.browser.serialization.ByteArraySerializable
    public final byte[] serialize() {
        byte[] byteArray;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            try {
                TabGroupColorType[] tabGroupColorTypeArr = TabGroupColorType.valuesCache;
                // Only the type tag, the default color has no value
                dataOutputStream.writeInt(TabGroupColorType.DEFAULT.ordinal());
                dataOutputStream.flush();
                byteArray = byteArrayOutputStream.toByteArray();
            } catch (Throwable th) {
                CloseableKt.closeFinally(dataOutputStream, th);
                throw th;
            }
            dataOutputStream.close();
            return byteArray;
        } catch (IOException e) {
            throw new TabGroupSerializationException(e);
        }
    }
}
