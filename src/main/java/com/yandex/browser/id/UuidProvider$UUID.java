/*
 * Wraps one uuid string with value equality, so that two instances are equal when their strings
 * match and their hash comes from that same string.
 */
package com.yandex.browser.id;

import java.util.Objects;

public final class UuidProvider$UUID {
    public final String mUuid;

    public UuidProvider$UUID(String uuid) {
        mUuid = uuid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UuidProvider$UUID)) {
            return false;
        }
        UuidProvider$UUID that = (UuidProvider$UUID) other;
        return this.mUuid.equals(that.mUuid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mUuid);
    }
}
