/*
 * Defines a proto3 message holding one string field with tag 1, and the adapter that moves it to
 * and from protobuf bytes and Android parcels. Every encode path goes through ADAPTER, which
 * writes tag 1 only for a non-empty string and then any unknown fields kept from an earlier
 * decode. Builder, newBuilder and copy each produce instances, and equality and the cached hash
 * cover the unknown fields as well as the string.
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
 * EndpointId defaults to an empty string, which proto3 treats as unset, so an empty value and an
 * absent one decode to the same object.
 */
@DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TIotBatteryPercentageDivExternalSource(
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
) : AndroidMessage<TIotBatteryPercentageDivExternalSource, TIotBatteryPercentageDivExternalSource.Builder>(ADAPTER, unknownFields) {
    companion object {
        private const val serialVersionUID: Long = 0L

        @kotlin.jvm.JvmField
        val ADAPTER: ProtoAdapter<TIotBatteryPercentageDivExternalSource> = object : ProtoAdapter<TIotBatteryPercentageDivExternalSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            TIotBatteryPercentageDivExternalSource::class, 
            "type.googleapis.com/NAlice.TIotBatteryPercentageDivExternalSource", 
            Syntax.PROTO_3, 
            null, 
            "alice/protos/div/div_external_variable_sources.proto"
        ) {
            override fun encodedSize(value: TIotBatteryPercentageDivExternalSource): Int {
                // Unknown fields are written back as they are, so their byte count is the starting
                // size. For EndpointId "abc", the field adds 5 bytes: one key byte (1 shl 3 or 2 =
                // 10), one length byte 3 and three data bytes.
                var size = value.unknownFields.size
                // Default (empty) value is omitted on the wire
                if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.EndpointId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TIotBatteryPercentageDivExternalSource) {
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the front. Writing unknown
            // fields first therefore places them after tag 1, matching the byte order of the
            // forward encode above.
            override fun encode(writer: ReverseProtoWriter, value: TIotBatteryPercentageDivExternalSource) {
                writer.writeBytes(value.unknownFields)
                if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
            }

            override fun decode(reader: ProtoReader): TIotBatteryPercentageDivExternalSource {
                var EndpointId: String = ""
                // forEachTag reads until the message ends and returns the bytes of every unmatched
                // tag. If tag 1 appears more than once, the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIotBatteryPercentageDivExternalSource(EndpointId, unknownFields)
            }

            // Redaction drops only the unknown fields and keeps EndpointId unchanged.
            override fun redact(value: TIotBatteryPercentageDivExternalSource): TIotBatteryPercentageDivExternalSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Lets the message pass through an Android Parcel by encoding it with ADAPTER.
         */
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<TIotBatteryPercentageDivExternalSource> = AndroidMessage.newCreator(ADAPTER)

        inline fun build(block: Builder.() -> kotlin.Unit): TIotBatteryPercentageDivExternalSource = Builder().apply(block).build()
    }

    fun copy(
        EndpointId: kotlin.String = this.EndpointId,
        unknownFields: ByteString = this.unknownFields
    ): TIotBatteryPercentageDivExternalSource = TIotBatteryPercentageDivExternalSource(EndpointId, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIotBatteryPercentageDivExternalSource) return false
        // Unknown fields count toward equality, so two messages with the same EndpointId but
        // different unread bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (EndpointId != other.EndpointId) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // hash that really comes out as 0 is therefore recomputed on every call.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + EndpointId.hashCode()
        hashCode = result
        return result
    }

    override fun newBuilder(): Builder = Builder().also {
        it.EndpointId = this.EndpointId
        // Copying unknown fields into the builder lets build() restore them, so a round trip
        // through newBuilder keeps them.
        it.addUnknownFields(unknownFields)
    }

    override fun toString(): String = mutableListOf<String>()
        .apply {
            add("EndpointId=$EndpointId")
        }
        .joinToString(prefix = "TIotBatteryPercentageDivExternalSource{", separator = ", ", postfix = "}")

    class Builder : Message.Builder<TIotBatteryPercentageDivExternalSource, Builder>() {
        @JvmField
        var EndpointId: kotlin.String = ""

        fun EndpointId(EndpointId: kotlin.String): Builder = apply {
            this.EndpointId = EndpointId
        }

        override fun build(): TIotBatteryPercentageDivExternalSource = TIotBatteryPercentageDivExternalSource(
            EndpointId = EndpointId,
            unknownFields = buildUnknownFields()
        )
    }
}
