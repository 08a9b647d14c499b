/*
 * Declares a proto3 message with a single string field, tag 1, along with its wire adapter and
 * Parcelable creator. Serialization, size counting and parsing all live in ADAPTER. The class
 * supplies copy, a Builder, value equality and a lazily cached hash that all treat unknown fields
 * as part of the value.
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

import okio.ByteString

/**
 * Leaving EndpointId at its empty default means nothing is written for tag 1, and decoding such
 * bytes yields the empty default again.
 */
@DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TIotBatteryVoltageDivExternalSource(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endpoint_id",
        schemaIndex = 0
    )
    @JvmField
    val EndpointId: kotlin.String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TIotBatteryVoltageDivExternalSource, TIotBatteryVoltageDivExternalSource.Builder>(ADAPTER, unknownFields) {
    companion object {
        private const val serialVersionUID: Long = 0L

        @kotlin.jvm.JvmField
        val ADAPTER: ProtoAdapter<TIotBatteryVoltageDivExternalSource> = object : ProtoAdapter<TIotBatteryVoltageDivExternalSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            TIotBatteryVoltageDivExternalSource::class, 
            "type.googleapis.com/NAlice.TIotBatteryVoltageDivExternalSource", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            override fun encodedSize(value: TIotBatteryVoltageDivExternalSource): Int {
                // The size counts the preserved unknown bytes first, then tag 1 if it is set. An
                // id of "abc" adds one key byte, one length byte and three bytes of text, 5 in
                // all.
                var size = value.unknownFields.size
                // Default (empty) value is omitted on the wire
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TIotBatteryVoltageDivExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TIotBatteryVoltageDivExternalSource) {
                // With the reverse writer, bytes written earlier end up later in the output.
                // Emitting unknown fields before tag 1 keeps tag 1 first, the same as the
                // ProtoWriter version.
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotBatteryVoltageDivExternalSource {
                var EndpointId: String = ""
                // Any tag other than 1 is handed to readUnknownField and collected into the
                // returned unknownFields. A repeated tag 1 overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotBatteryVoltageDivExternalSource(EndpointId, unknownFields)
            }

            // Only unknown fields are cleared here. EndpointId stays visible in the redacted copy.
            override fun redact(value: TIotBatteryVoltageDivExternalSource): TIotBatteryVoltageDivExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcelable support works by encoding through ADAPTER.
         */
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<TIotBatteryVoltageDivExternalSource> = AndroidMessage.newCreator(ADAPTER)

        inline fun build(block: Builder.() -> kotlin.Unit): TIotBatteryVoltageDivExternalSource = Builder().apply(block).build()
    }

    fun copy(
        EndpointId: kotlin.String = this.EndpointId,
        unknownFields: ByteString = this.unknownFields
    ): TIotBatteryVoltageDivExternalSource = TIotBatteryVoltageDivExternalSource(EndpointId, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotBatteryVoltageDivExternalSource) return false
        // Because unknown bytes are compared, a message decoded from input with extra fields does
        // not equal one built with the same EndpointId alone.
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    override fun hashCode(): Int {
        // A zero in the cached field means the hash has not been computed yet. The result is
        // stored for later calls, except a genuine 0, which is recomputed every time.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + EndpointId.hashCode()
        hashCode = result
        return result
    }

    override fun newBuilder(): Builder = Builder().also {
        it.EndpointId = this.EndpointId
        // Passing unknown fields to the builder means build() can return them through
        // buildUnknownFields.
        it.addUnknownFields(unknownFields)
    }

    override fun toString(): String = mutableListOf<String>()
        .apply {
            add("EndpointId=$EndpointId")
        }
        .joinToString(prefix = "TIotBatteryVoltageDivExternalSource{", separator = ", ", postfix = "}")

    class Builder : Message.Builder<TIotBatteryVoltageDivExternalSource, Builder>() {
        @JvmField
        var EndpointId: kotlin.String = ""

        fun EndpointId(EndpointId: kotlin.String): Builder = apply {
            this.EndpointId = EndpointId
        }

        override fun build(): TIotBatteryVoltageDivExternalSource = TIotBatteryVoltageDivExternalSource(
            EndpointId = EndpointId,
            unknownFields = buildUnknownFields()
        )
    }
}
