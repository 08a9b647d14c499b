/*
 * Holds one named, typed audio channel's PCM bytes and sample rate. Its equals, hashCode and
 * toString are written out by hand, and toString prints every byte through contentToString.
 */
package com.yandex.quark.audio.data

class AudioChannelData(
    val name: String,
    val type: AudioInputChannelType,
    val sampleRateHz: Int,
    val data: ByteArray,
) {
    /**
     * Fixed at true on every instance, so it adds the same constant to every hash and equals
     * leaves it out.
     */
    val isForRecognition: Boolean = true
    val audioFormat = AudioFormat.Pcm

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is AudioChannelData -> false
        else -> name == other.name &&
                type == other.type &&
                sampleRateHz == other.sampleRateHz &&
                data == other.data
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + sampleRateHz
        result = 31 * result + isForRecognition.hashCode()
        // contentHashCode hashes the byte values rather than the array reference.
        result = 31 * result + data.contentHashCode()
        result = 31 * result + audioFormat.hashCode()
        return result
    }

    override fun toString(): String =
        """AudioChannelData(name=$name, type=$type, sampleRateHz=$sampleRateHz, isForRecognition=$isForRecognition, data=${data.contentToString()}, audioFormat=$audioFormat)"""
}
