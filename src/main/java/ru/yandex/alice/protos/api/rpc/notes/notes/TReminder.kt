/*
 * Defines an immutable protobuf message for a reminder, plus the Wire ProtoAdapter that sizes,
 * encodes, decodes and redacts it. The reminder has an id and a Trigger that is either an offset
 * in seconds or a local date-time string. Direct construction, copy and ADAPTER.decode all go
 * through the constructor, so the init check on the Trigger oneof guards every instance.
 * encodedSize, the forward encode and the reverse encode handle the same tags 1 to 3, which keeps
 * the length prefix written for the message in line with its bytes. Unknown fields read while
 * decoding are kept and written back, except after redact.
 */
package ru.yandex.alice.protos.api.rpc.notes.notes

import NYT.notes.DefaultFieldFlagsOption
import NYT.notes.EWrapperFieldFlag
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TReminder(
    @field:WireField(schemaIndex = 0, tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "reminder_id")
    val ReminderId: String? = null,
    @field:WireField(schemaIndex = 1, oneofName = "Trigger", tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "offset_seconds")
    val OffsetSeconds: Long? = null,
    @field:WireField(schemaIndex = 2, oneofName = "Trigger", tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "local_date_time")
    val LocalDateTime: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TReminder, Nothing>(ADAPTER, unknownFields) {
    init {
        // Keeps the Trigger oneof rule that at most one trigger is set. TReminder(OffsetSeconds =
        // 60, LocalDateTime = "x") throws IllegalArgumentException, while leaving both null is
        // allowed. Because decode also builds through this constructor, input that carries both
        // tag 2 and tag 3 fails here.
        require(countNonNull(OffsetSeconds, LocalDateTime) <= 1) {
            "At most one of OffsetSeconds, LocalDateTime may be non-null"
        }
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * Always throws. The ERROR deprecation level makes any call a build error, so derive changed
     * values with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Builds a new instance through the constructor, so the oneof check applies here too. Setting
     * LocalDateTime on a copy of a reminder that has OffsetSeconds throws unless OffsetSeconds is
     * also passed as null.
     */
    fun copy(
        ReminderId: String? = this.ReminderId,
        OffsetSeconds: Long? = this.OffsetSeconds,
        LocalDateTime: String? = this.LocalDateTime,
        unknownFields: ByteString = this.unknownFields,
    ): TReminder = TReminder(ReminderId, OffsetSeconds, LocalDateTime, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TReminder) return false
        // Unknown fields take part in equality. Two reminders with the same three values but
        // different retained unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (ReminderId != other.ReminderId) return false
        if (OffsetSeconds != other.OffsetSeconds) return false
        if (LocalDateTime != other.LocalDateTime) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in a field inherited from Message, and 0 means it has not been
        // computed yet. A value whose real hash is 0 is therefore recomputed on each call, with
        // the same result.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (ReminderId?.hashCode() ?: 0)
            result = result * 37 + (OffsetSeconds?.hashCode() ?: 0)
            result = result * 37 + (LocalDateTime?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a reminder with no fields set prints as TReminder{}. String
        // values are wrapped in quotes without escaping.
        ReminderId?.let { result += """ReminderId="$it"""" }
        OffsetSeconds?.let { result += """OffsetSeconds=$it""" }
        LocalDateTime?.let { result += """LocalDateTime="$it"""" }
        return result.joinToString(prefix = "TReminder{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TReminder> = object : ProtoAdapter<TReminder>(
            FieldEncoding.LENGTH_DELIMITED,
            TReminder::class,
            "type.googleapis.com/NAlice.NNotes.NApi.TReminder",
            Syntax.PROTO_3,
            null,
            "notes.proto"
        ) {
            // The WithTag helpers count 0 for null values and encode skips them, so this size
            // matches exactly what encode writes.
            override fun encodedSize(value: TReminder): Int = value.unknownFields.size +
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.ReminderId) +
                    ProtoAdapter.INT64.encodedSizeWithTag(2, value.OffsetSeconds) +
                    ProtoAdapter.STRING.encodedSizeWithTag(3, value.LocalDateTime)

            override fun encode(writer: ProtoWriter, value: TReminder) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ReminderId)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.OffsetSeconds)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.LocalDateTime)
                // Unknown fields are appended after the known tags. Decode accepts tags in any
                // order, so the bytes round-trip.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so these steps run in the opposite
            // order to produce the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TReminder) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.LocalDateTime)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.OffsetSeconds)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ReminderId)
            }

            override fun decode(reader: ProtoReader): TReminder {
                var ReminderId: String? = null
                var OffsetSeconds: Long? = null
                var LocalDateTime: String? = null
                // forEachTag runs the block once per tag and returns the bytes gathered by
                // readUnknownField. If a tag repeats, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> ReminderId = ProtoAdapter.STRING.decode(reader)
                        2 -> OffsetSeconds = ProtoAdapter.INT64.decode(reader)
                        3 -> LocalDateTime = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TReminder(
                    ReminderId = ReminderId,
                    OffsetSeconds = OffsetSeconds,
                    LocalDateTime = LocalDateTime,
                    unknownFields = unknownFields
                )
            }

            // Only unknown fields are dropped. The id and trigger are kept because no field is
            // marked as redacted.
            override fun redact(value: TReminder): TReminder = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
