/*
 * Immutable error holding one message string, which alone decides equality, hashing and the
 * printed form.
 */
package com.yandex.quark.platform.utils.struct;

public final class MessageToStructError {

    public final String message;

    public MessageToStructError(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MessageToStructError) {
            MessageToStructError messageToStructError = (MessageToStructError) obj;
            // Expects message to be non-null; distinct instances with the same text compare equal.
            return message.equals(messageToStructError.message);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals, so equal messages give equal hash codes in maps and sets.
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return "MessageToStructError(message=" + message + ")";
    }
}
