/*
 * Holds a single string, TimerId, as a proto3 message that Wire can encode and decode and that can
 * pass through an Android Parcel. The companion ADAPTER does all byte-level work. encode and
 * encodedSize skip TimerId when it is empty, and decode leaves it empty when tag 2 is absent. Tags
 * other than 2 read from input are kept as unknownFields and written back after TimerId, so a
 * round trip keeps them. newBuilder, copy and Builder all pass the same two values between
 * instances.
 */
package ru.yandex.alice.protos.div

import NYT.DefaultFieldFlagsOption
import NYT.EWrapperFieldFlag
import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TTimerRemainingFormattedDivExternalSource(
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0, label = WireField.Label.OMIT_IDENTITY, jsonName = "timer_id") @JvmField val TimerId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TTimerRemainingFormattedDivExternalSource, TTimerRemainingFormattedDivExternalSource.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds the builder with both the field and the retained unknown bytes, so build() on an
     * untouched builder yields an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.TimerId = TimerId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TTimerRemainingFormattedDivExternalSource) return false
        // Unknown bytes take part in equality, so two messages with the same TimerId but different
        // retained tags are not equal.
        return unknownFields == other.unknownFields
                && TimerId == other.TimerId
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks the cached value as not yet computed; if the mix itself comes out as 0, it is
        // simply recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + TimerId.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """TimerId=${sanitize(TimerId)}"""
        return result.joinToString(prefix = "TTimerRemainingFormattedDivExternalSource{", separator = ", ", postfix = "}")
    }

    fun copy(
        TimerId: String = this.TimerId,
        unknownFields: ByteString = this.unknownFields
    ): TTimerRemainingFormattedDivExternalSource = TTimerRemainingFormattedDivExternalSource(
        TimerId = TimerId,
        unknownFields = unknownFields
    )

    class Builder : Message.Builder<TTimerRemainingFormattedDivExternalSource, Builder>() {
        @JvmField
        var TimerId: String = ""

        fun TimerId(TimerId: String): Builder {
            this.TimerId = TimerId
            return this
        }

        override fun build(): TTimerRemainingFormattedDivExternalSource = TTimerRemainingFormattedDivExternalSource(
            TimerId = TimerId,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TTimerRemainingFormattedDivExternalSource> = object : ProtoAdapter<TTimerRemainingFormattedDivExternalSource>(
            FieldEncoding.LENGTH_DELIMITED,
            TTimerRemainingFormattedDivExternalSource::class,
            "type.googleapis.com/NAlice.TTimerRemainingFormattedDivExternalSource",
            Syntax.PROTO_3,
            null,
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            // Worked case: TimerId "ab" costs one key byte for tag 2, one length byte and two data
            // bytes, 4 in all, plus the unknown byte count. An empty TimerId adds nothing.
            override fun encodedSize(value: TTimerRemainingFormattedDivExternalSource): Int {
                var size = value.unknownFields.size
                if (value.TimerId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.TimerId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TTimerRemainingFormattedDivExternalSource) {
                if (value.TimerId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.TimerId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the unknown bytes are written
            // first here to come out after TimerId, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TTimerRemainingFormattedDivExternalSource) {
                writer.writeBytes(value.unknownFields)
                if (value.TimerId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.TimerId)
            }

            override fun decode(reader: ProtoReader): TTimerRemainingFormattedDivExternalSource {
                var TimerId: String = ""
                // forEachTag returns, as a ByteString, every tag that the loop handed to
                // readUnknownField; if tag 2 appears more than once, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> TimerId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TTimerRemainingFormattedDivExternalSource(
                    TimerId = TimerId,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps TimerId and discards only the retained unknown bytes.
            override fun redact(value: TTimerRemainingFormattedDivExternalSource): TTimerRemainingFormattedDivExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TTimerRemainingFormattedDivExternalSource> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Lets callers set fields in a lambda on a fresh Builder and get the built message back.
         */
        fun build(body: Builder.() -> Unit): TTimerRemainingFormattedDivExternalSource =
            TTimerRemainingFormattedDivExternalSource.Builder().apply(body).build()

        private const val serialVersionUID: Long = 0L
    }
}
