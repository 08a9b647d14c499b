/*
 * Defines an immutable proto3 message with three optional nested messages, plus the adapter that
 * converts it to and from protobuf bytes. Encoding hands each field to the nested type's own
 * adapter under tags 1, 2 and 3. Decoding collects those tags into locals before it builds one new
 * instance. Tags the message does not know are kept as raw bytes in unknownFields, so they survive
 * a decode and re-encode and count in equality and hashing.
 */
package quark.core.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import okio.ByteString

/**
 * Every field defaults to null, and all are read-only, so a changed copy must be built through
 * this constructor.
 */
class TAliceState(
    val AliceProState: TAliceProState? = null,
    val AliceModels: TAliceModelsState? = null,
    val FileUploadParams: TFileUploadParams? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TAliceState, Nothing>(ADAPTER, unknownFields) {

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TAliceState) return false
        // Unknown bytes are compared first, so two messages with equal known fields still differ
        // if only one carried unrecognized tags.
        if (unknownFields != other.unknownFields) return false
        if (AliceProState != other.AliceProState) return false
        if (AliceModels != other.AliceModels) return false
        if (FileUploadParams != other.FileUploadParams) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base-class field, where zero means not yet computed, so a
        // message whose real hash is zero is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the field hash, with null counting as 0; with
            // all fields null and an unknownFields hash u, the result is u·37·37·37 = 50653u,
            // wrapping on Int overflow.
            result = result * 37 + (AliceProState?.hashCode() ?: 0)
            result = result * 37 + (AliceModels?.hashCode() ?: 0)
            result = result * 37 + (FileUploadParams?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun newBuilder(): Nothing {
        // This always throws, so a modified message can only be made by calling the constructor
        // again.
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun toString(): String {
        // Only non-null fields are listed, so a message with every field null prints as
        // TAliceState{}.
        val result = mutableListOf<String>()
        if (AliceProState != null) result += """AliceProState=$AliceProState"""
        if (AliceModels != null) result += """AliceModels=$AliceModels"""
        if (FileUploadParams != null) result += """FileUploadParams=$FileUploadParams"""
        return result.joinToString(prefix = "TAliceState{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TAliceState> = object : ProtoAdapter<TAliceState>(
            FieldEncoding.LENGTH_DELIMITED, 
            TAliceState::class, 
            "type.googleapis.com/quark.core.proto.TAliceState", 
            Syntax.PROTO_3, 
            null, 
            "alice_api.proto"
        ) {
            override fun encodedSize(value: TAliceState): Int {
                // Null fields add zero bytes, which matches encode, since it writes nothing for
                // them.
                var size = value.unknownFields.size
                size += TAliceProState.ADAPTER.encodedSizeWithTag(1, value.AliceProState)
                size += TAliceModelsState.ADAPTER.encodedSizeWithTag(2, value.AliceModels)
                size += TFileUploadParams.ADAPTER.encodedSizeWithTag(3, value.FileUploadParams)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TAliceState) {
                TAliceProState.ADAPTER.encodeWithTag(writer, 1, value.AliceProState)
                TAliceModelsState.ADAPTER.encodeWithTag(writer, 2, value.AliceModels)
                TFileUploadParams.ADAPTER.encodeWithTag(writer, 3, value.FileUploadParams)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TAliceState) {
                // The reverse writer fills from the end, so unknown bytes go first and tags run 3
                // to 1 to produce the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                TFileUploadParams.ADAPTER.encodeWithTag(writer, 3, value.FileUploadParams)
                TAliceModelsState.ADAPTER.encodeWithTag(writer, 2, value.AliceModels)
                TAliceProState.ADAPTER.encodeWithTag(writer, 1, value.AliceProState)
            }

            override fun decode(reader: ProtoReader): TAliceState {
                var AliceProState: TAliceProState? = null
                var AliceModels: TAliceModelsState? = null
                var FileUploadParams: TFileUploadParams? = null
                // A tag seen twice keeps its last decoded value, and a tag never seen leaves its
                // field null. Any other tag is stored in the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> AliceProState = TAliceProState.ADAPTER.decode(reader)
                        2 -> AliceModels = TAliceModelsState.ADAPTER.decode(reader)
                        3 -> FileUploadParams = TFileUploadParams.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TAliceState(
                    AliceProState = AliceProState,
                    AliceModels = AliceModels,
                    FileUploadParams = FileUploadParams,
                    unknownFields = unknownFields
                )
            }

            // Each nested message is redacted by its own adapter, and unknown bytes are dropped
            // instead of copied.
            override fun redact(value: TAliceState): TAliceState = TAliceState(
                AliceProState = value.AliceProState?.let { TAliceProState.ADAPTER.redact(it) },
                AliceModels = value.AliceModels?.let { TAliceModelsState.ADAPTER.redact(it) },
                FileUploadParams = value.FileUploadParams?.let { TFileUploadParams.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
