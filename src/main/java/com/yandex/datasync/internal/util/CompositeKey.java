/*
 * Value key made from either two strings or a Long and two strings, with equality and hashing over
 * all three slots so it can key hash-based maps. The two-string form leaves third null.
 */
package com.yandex.datasync.internal.util;

public final class CompositeKey {
    public final Object fist;
    public final Object second;
    public final Object third;

    public CompositeKey(final String fist, final String second) {
        this.fist = fist;
        this.second = second;
        this.third = null;
    }

    public CompositeKey(final Long fist, final String second, final String third) {
        this.fist = fist;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(final Object thatObject) {
        if (this == thatObject) {
            return true;
        }
        if (thatObject == null || getClass() != thatObject.getClass()) {
            return false;
        }

        final CompositeKey key = (CompositeKey) thatObject;
        if (!this.fist.equals(key.fist)) { return false; }
        if (!this.second.equals(key.second)) { return false; }

        // A null third matches only another null third. fist and second are dereferenced directly
        // here and in hashCode, so both must be non-null.
        return this.third != null ? this.third.equals(key.third) : key.third == null;
    }

    @Override
    public int hashCode() {
        int result = this.fist.hashCode();
        result = 31 * result + this.second.hashCode();
        // A null third adds 0, so a two-string key hashes to 31 * (31 * fist hash + second hash).
        result = 31 * result + (this.third != null ? this.third.hashCode() : 0);
        return result;
    }
}
