/*
 * Wraps a tab group color as a plain int and turns it into bytes: a type tag followed by the
 * value. Equality and hashing use only that int, so two instances holding the same value are
 * interchangeable, and getColor returns it boxed.
 */
package com.yandex.browser.lib.tab.params.group.color;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.yandex.browser.lib.tab.params.group.TabGroupSerializationException;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import kotlin.io.CloseableKt;

public final class AndroidTabGroupColor implements TabGroupColor {
    public final int intValue;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidTabGroupColor)) {
            return false;
        }
        AndroidTabGroupColor androidTabGroupColor = (AndroidTabGroupColor) obj;
        return this.intValue == androidTabGroupColor.intValue;
    }

    @Override // com.yandex.browser.lib.tab.params.group.color.TabGroupColor
    public final Integer getColor() {
        return Integer.valueOf(this.intValue);
    }

    public AndroidTabGroupColor(int intValue) {
        this.intValue = intValue;
    }

    public final int hashCode() {
        return Integer.hashCode(this.intValue);
    }

    @Override // com.yandex.browser.serialization.ByteArraySerializable
    public final byte[] serialize() {
        byte[] byteArray;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            try {
                TabGroupColorType[] tabGroupColorTypeArr = TabGroupColorType.valuesCache;
                // Type tag first, then the color value
                dataOutputStream.writeInt(TabGroupColorType.ANDROID.ordinal());
                dataOutputStream.writeInt(this.intValue);
                dataOutputStream.flush();
                byteArray = byteArrayOutputStream.toByteArray();
            } catch (Throwable th) {
                // On any failure the stream is closed with the original throwable kept as the one
                // rethrown.
                CloseableKt.closeFinally(dataOutputStream, th);
                throw th;
            }
            dataOutputStream.close();
            return byteArray;
        } catch (IOException e) {
            // I/O errors reach callers only as TabGroupSerializationException, never as a raw
            // IOException.
            throw new TabGroupSerializationException(e);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        return PendingValue$$ExternalSyntheticOutline0.m(this.intValue, "AndroidTabGroupColor(intValue=", ")");
    }
}
