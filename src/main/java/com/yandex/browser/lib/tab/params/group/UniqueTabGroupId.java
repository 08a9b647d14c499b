/*
 * Tab group id whose whole identity is its GroupType: serialize writes the type ordinal as a
 * four-byte int, equals and hashCode depend only on the type, and toString prints the enum name.
 * These ids carry no other data.
 */
package com.yandex.browser.lib.tab.params.group;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class UniqueTabGroupId
extends TabGroupId {

    public final GroupType type;

    public UniqueTabGroupId(GroupType type) {
        this.type = type;
    }

    @Override
    public final String toString() {
        return this.type.toString();
    }

    @Override
    public final byte[] serialize() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream dataStream = new DataOutputStream(bytes))
        {
            // For INCOGNITO, ordinal 1, the result is the bytes 00 00 00 01, which
            // TabGroupIds.deserialize maps back to the incognito singleton.
            dataStream.writeInt(this.type.ordinal());
            dataStream.flush();
            return bytes.toByteArray();
        }
        catch (IOException e)
        {
            throw new TabGroupSerializationException(e);
        }
    }

    @Override
    public final boolean equals(Object other) {

        // Ids of different subclasses are equal when their types match, since only the type field
        // is compared.
        if (this == other || (other instanceof UniqueTabGroupId
                && ((UniqueTabGroupId)other).type == this.type)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals since both use only the type; STANDALONE, ordinal 3, hashes to
        // 111.
        return this.type.ordinal() * 37;
    }

}
