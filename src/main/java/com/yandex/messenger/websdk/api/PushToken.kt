package com.yandex.messenger.websdk.api

/**
 * Push token to be used in Messenger to send out notifications
 *
 * @property token Value of push token
 * @property type Type of push token
 */
public class PushToken(
    public val token: String,
    public val type: PushTokenType
) {
    /**
     * Two tokens are equal when both the token string and its type match.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PushToken -> false
        token != other.token -> false
        type != other.type -> false
        else -> true
    }

    /**
     * Example: the hash of token "a" with FCM is 97 * 31 plus FCM's hash.
     */
    override fun hashCode(): Int = token.hashCode() * 31 + type.hashCode()

    override fun toString(): String = "PushToken(token=$token, type=$type)"
}
