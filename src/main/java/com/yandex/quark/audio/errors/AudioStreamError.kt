/*
 * Models audio stream errors, with equality and hash based only on the message, so an Undefined
 * carrying "Failed to get permission" equals FailedToGetPermission.
 */
package com.yandex.quark.audio.errors

public sealed class AudioStreamError(public val message: String) {
    public object FailedToGetPermission : AudioStreamError("Failed to get permission")

    public class Undefined(message: String) : AudioStreamError(message)

    override fun equals(other: Any?): Boolean {
        return message == (other as? AudioStreamError)?.message
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String = "AudioStreamError[$message]"
}
