/*
 * Holds a label text and a voice-over flag, and builds equality, hashing and the string form from
 * both fields.
 */
package com.yandex.quark.oknyx

class OknyxAccessibilityConfig(
    val labelText: String
) {
    /**
     * Fixed at false with no setter, so in equality and hashing only labelText can differ between
     * instances.
     */
    private val isVoiceOverEnabled: Boolean = false

    override fun toString(): String {
        return "OknyxAccessibilityConfig(labelText=$labelText, isVoiceOverEnabled=$isVoiceOverEnabled)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OknyxAccessibilityConfig) return false

        if (labelText != other.labelText || isVoiceOverEnabled != other.isVoiceOverEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = labelText.hashCode()
        result = 31 * result + java.lang.Boolean.hashCode(isVoiceOverEnabled)
        return result
    }
}
