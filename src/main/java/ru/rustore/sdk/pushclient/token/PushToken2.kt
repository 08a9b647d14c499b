/*
 * Holds a push token string; two tokens are equal, and hash alike, exactly when their strings
 * match.
 */
package ru.rustore.sdk.pushclient.token

/** Push token. */
public class PushToken2(
    /** [value] of push token. */
    public val value: String
) {

    override fun equals(other: Any?): Boolean {
        if (other !is PushToken2) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String = "PushToken(value=$value)"
}
