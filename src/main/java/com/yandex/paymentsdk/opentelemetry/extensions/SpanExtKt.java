/*
 * Converts a hexadecimal string into a protobuf ByteString, with two characters making each output
 * byte.
 */
package com.yandex.paymentsdk.opentelemetry.extensions;

import com.google.protobuf.ByteString;
import com.yandex.android.log.SessionLoggerHelper;

import yads.ArgumentChecks$$ExternalSyntheticLambda0;

public abstract class SpanExtKt {
    public static final ByteString toByteString(String hexString) {
        // An empty input returns the shared empty ByteString without allocating an array.
        if (hexString.length() == 0) {
            return ByteString.EMPTY;
        }
        int length = hexString.length();
        // Odd lengths are rejected before any parsing, because every byte needs a full pair of
        // digits.
        if (length % 2 != 0) {
            ArgumentChecks$$ExternalSyntheticLambda0.throwIllegalArgument("Hex string must have an even number of characters");
            return null;
        }
        int size = length / 2;
        byte[] bytes = new byte[size];
        for (int index = 0; index < length; index += 2) {
            try {
                // The first character of a pair gives the high four bits and the second the low
                // four; for "1f", 1 shifted left by 4 is 16, plus 15 gives 31.
                bytes[index / 2] = (byte) ((Character.digit(hexString.charAt(index), 16) << 4) + Character.digit(hexString.charAt(index + 1), 16));
            } catch (Exception e) {
                SessionLoggerHelper.throwIllegalArgumentWithCause("Invalid hex string: " + hexString, e);
                return null;
            }
        }
        // The array is filled completely by the loop, so all size bytes are copied into the
        // result.
        return ByteString.copyFrom(bytes, 0, size);
    }
}
