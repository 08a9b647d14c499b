/*
 * Wraps one string field, TimerId under tag 2, in a proto3 message with Wire serialization and
 * Android Parcelable support. ADAPTER computes the size, writes, reads and redacts. An empty
 * TimerId is never written and reads back as empty when the tag is missing. Bytes for other tags
 * are captured on decode into unknownFields and emitted again after TimerId on encode, while
 * Builder and copy rebuild instances from the same pair of values.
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
class TTimerStateDivExternalSource(
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0, label = WireField.Label.OMIT_IDENTITY, jsonName = "timer_id") @JvmField val TimerId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TTimerStateDivExternalSource, TTimerStateDivExternalSource.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies unknownFields into the builder as well, so edits made through the builder do not lose
     * tags this class does not know.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.TimerId = TimerId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TTimerStateDivExternalSource) return false
        // Comparison covers the unknown bytes too, not just TimerId.
        return unknownFields == other.unknownFields
                && TimerId == other.TimerId
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The result is cached in the inherited hashCode field, with 0 meaning unset. The mix is
        // the hash of unknownFields times 37, plus the hash of TimerId.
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
        return result.joinToString(prefix = "TTimerStateDivExternalSource{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults keep the current values, so copy() with no arguments returns an equal, separate
     * instance.
     */
    fun copy(
        TimerId: String = this.TimerId,
        unknownFields: ByteString = this.unknownFields
    ): TTimerStateDivExternalSource = TTimerStateDivExternalSource(
        TimerId = TimerId,
        unknownFields = unknownFields
    )

    class Builder : Message.Builder<TTimerStateDivExternalSource, Builder>() {
        @JvmField
        var TimerId: String = ""

        fun TimerId(TimerId: String): Builder {
            this.TimerId = TimerId
            return this
        }

        override fun build(): TTimerStateDivExternalSource = TTimerStateDivExternalSource(
            TimerId = TimerId,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TTimerStateDivExternalSource> = object : ProtoAdapter<TTimerStateDivExternalSource>(
            FieldEncoding.LENGTH_DELIMITED,
            TTimerStateDivExternalSource::class,
            "type.googleapis.com/NAlice.TTimerStateDivExternalSource",
            Syntax.PROTO_3,
            null,
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            // An empty TimerId contributes zero bytes. Otherwise the size is key, length prefix
            // and UTF-8 bytes, for example 1 + 1 + 3 = 5 for "abc".
            override fun encodedSize(value: TTimerStateDivExternalSource): Int {
                var size = value.unknownFields.size
                if (value.TimerId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.TimerId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TTimerStateDivExternalSource) {
                if (value.TimerId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.TimerId)
                writer.writeBytes(value.unknownFields)
            }

            // Order is the opposite of the forward encode because this writer prepends, which
            // leaves the final byte order the same in both paths.
            override fun encode(writer: ReverseProtoWriter, value: TTimerStateDivExternalSource) {
                writer.writeBytes(value.unknownFields)
                if (value.TimerId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.TimerId)
            }

            override fun decode(reader: ProtoReader): TTimerStateDivExternalSource {
                var TimerId: String = ""
                // Tag 2 is read as a string, and a later occurrence replaces an earlier one. Every
                // other tag is stored by readUnknownField and returned here as a ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> TimerId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TTimerStateDivExternalSource(
                    TimerId = TimerId,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; TimerId stays as is.
            override fun redact(value: TTimerStateDivExternalSource): TTimerStateDivExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Builds Parcelable support on top of ADAPTER, so parceled data uses the same encoding as
         * the adapter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TTimerStateDivExternalSource> = AndroidMessage.newCreator(ADAPTER)

        fun build(body: Builder.() -> Unit): TTimerStateDivExternalSource =
            TTimerStateDivExternalSource.Builder().apply(body).build()

        private const val serialVersionUID: Long = 0L
    }
}
