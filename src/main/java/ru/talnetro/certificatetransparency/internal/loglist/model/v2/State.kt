package ru.talnetro.certificatetransparency.internal.loglist.model.v2

import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A log's state in the log list, read from `{"<state>": {"timestamp": "<RFC 3339 time>"}}` once
 * GiftsDtoSerializer's kind 2 has turned it into `{"timestamp": ..., "type": "<state>"}`.
 * [timestamp] is in milliseconds since the epoch.
 */
@Serializable
sealed class State {
    abstract val timestamp: Long

    @Serializable
    @SerialName("pending")
    data class Pending(@Serializable(with = TimestampSerializer::class) override val timestamp: Long) : State()

    @Serializable
    @SerialName("qualified")
    data class Qualified(@Serializable(with = TimestampSerializer::class) override val timestamp: Long) : State()

    @Serializable
    @SerialName("usable")
    data class Usable(@Serializable(with = TimestampSerializer::class) override val timestamp: Long) : State()

    @Serializable
    @SerialName("readonly")
    data class ReadOnly(@Serializable(with = TimestampSerializer::class) override val timestamp: Long) : State()

    @Serializable
    @SerialName("retired")
    data class Retired(@Serializable(with = TimestampSerializer::class) override val timestamp: Long) : State()

    @Serializable
    @SerialName("rejected")
    data class Rejected(@Serializable(with = TimestampSerializer::class) override val timestamp: Long) : State()
}

/** An RFC 3339 time such as "2019-10-31T00:00:00Z", as milliseconds since the epoch. */
internal object TimestampSerializer : KSerializer<Long> {
    override val descriptor = PrimitiveSerialDescriptor("State.Timestamp", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Long = Instant.parse(decoder.decodeString()).toEpochMilli()

    override fun serialize(encoder: Encoder, value: Long) = encoder.encodeString(Instant.ofEpochMilli(value).toString())
}
