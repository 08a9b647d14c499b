package ru.yandex.se.scarab.api.common;

import java.math.BigInteger;

/**
 * The builders' check of unsigned long fields (moved, body unchanged, from the merged
 * org.threeten.bp.zone.ZoneRulesApp).
 */
public final class ScarabAssert {
    private ScarabAssert() {
    }

    public static void assertUnsignedLong(BigInteger integer) {
        if (integer != null) {
            byte[] bytes = integer.toByteArray();
            // Rejects zero and negative values, and any value whose two's-complement form
            // needs 10 or more bytes. For example, 2^64 - 1 is 9 bytes (a leading zero byte
            // plus 8 value bytes) and passes, while 2^64 is 10 bytes and throws. A null
            // integer is never checked.
            if (integer.signum() != 1 || bytes.length >= 10) {
                throw new ScarabIllegalArgumentException("Expected unsigned long value");
            }
        }
    }
}
