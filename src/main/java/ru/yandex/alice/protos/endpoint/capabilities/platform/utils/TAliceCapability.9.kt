package ru.yandex.alice.protos.endpoint.capabilities.platform.utils

import NYT.platform.utils.DefaultFieldFlagsOption
import NYT.platform.utils.EWrapperFieldFlag
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString
import ru.yandex.alice.protos.endpoint.platform.utils.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.EventTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability
import ru.yandex.alice.protos.extensions.platform.utils.SpeechKitNameOption

@CapabilityTypeOption(
    type = TCapability.ECapabilityType.AliceCapabilityType
)
@DefaultFieldFlagsOption(
    option = EWrapperFieldFlag.Enum.SERIALIZATION_YT
)
/**
 * Declares no fields of its own, so every byte it holds sits in unknownFields. Equality, hashing,
 * size and encoding all depend on those bytes alone.
 */
public class TAliceCapability(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {
    @SpeechKitNameOption(
        name = "alice_request_error_event"
    )
    @EventTypeOption(
        type = TCapability.EEventType.AliceRequestErrorEventType
    )
    @DefaultFieldFlagsOption(
        option = EWrapperFieldFlag.Enum.SERIALIZATION_YT
    )
    /**
     * Carries no fields; an event instance holds only retained unknown bytes. Its nested error
     * types are separate messages and are never fields of it.
     */
    public class TRequestErrorEvent(
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TRequestErrorEvent, Nothing>(ADAPTER, unknownFields) {
        /**
         * Empty marker message. An instance differs from TServerError and the other error types
         * only by class, since equals also checks the exact type.
         */
        public class TNetworkError(
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TNetworkError, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Because of the type check, a TNetworkError never equals a TServerError, even when
             * both hold the same bytes.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TNetworkError) return false
                return unknownFields == other.unknownFields
            }

            override fun hashCode(): Int = unknownFields.hashCode()

            override fun toString(): String = "TNetworkError{}"

            public fun copy(unknownFields: ByteString = this.unknownFields): TNetworkError =
                TNetworkError(unknownFields)

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<TNetworkError> = object :
                        ProtoAdapter<TNetworkError>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TNetworkError::class, 
                    "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent.TNetworkError", 
                    PROTO_3, 
                    null, 
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    override fun encodedSize(value: TNetworkError): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TNetworkError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TNetworkError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): TNetworkError {
                        // Any field found on the wire is kept unread in unknownFields and written
                        // back unchanged by encode.
                        val unknownFields = reader.forEachTag(reader::readUnknownField)
                        return TNetworkError(
                            unknownFields = unknownFields
                        )
                    }

                    // Returns an instance with no bytes, equal to TNetworkError().
                    override fun redact(value: TNetworkError): TNetworkError = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Empty marker message. Its encoding and equality follow the same rules as TNetworkError.
         */
        public class TServerError(
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TServerError, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TServerError) return false
                return unknownFields == other.unknownFields
            }

            override fun hashCode(): Int = unknownFields.hashCode()

            override fun toString(): String = "TServerError{}"

            public fun copy(unknownFields: ByteString = this.unknownFields): TServerError =
                TServerError(unknownFields)

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<TServerError> = object :
                        ProtoAdapter<TServerError>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TServerError::class, 
                    "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent.TServerError", 
                    PROTO_3, 
                    null, 
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    override fun encodedSize(value: TServerError): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TServerError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TServerError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): TServerError {
                        val unknownFields = reader.forEachTag(reader::readUnknownField)
                        return TServerError(
                            unknownFields = unknownFields
                        )
                    }

                    override fun redact(value: TServerError): TServerError = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Empty marker message. Only its class tells it apart from the other error types.
         */
        public class TInterruptedError(
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TInterruptedError, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TInterruptedError) return false
                return unknownFields == other.unknownFields
            }

            override fun hashCode(): Int = unknownFields.hashCode()

            override fun toString(): String = "TInterruptedError{}"

            public fun copy(unknownFields: ByteString = this.unknownFields): TInterruptedError =
                TInterruptedError(unknownFields)

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<TInterruptedError> = object :
                        ProtoAdapter<TInterruptedError>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TInterruptedError::class, 
                    "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent.TInterruptedError", 
                    PROTO_3, 
                    null, 
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    override fun encodedSize(value: TInterruptedError): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TInterruptedError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TInterruptedError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): TInterruptedError {
                        val unknownFields = reader.forEachTag(reader::readUnknownField)
                        return TInterruptedError(
                            unknownFields = unknownFields
                        )
                    }

                    override fun redact(value: TInterruptedError): TInterruptedError = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Empty marker message. Only its class tells it apart from the other error types.
         */
        public class TSpottingRejectedError(
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TSpottingRejectedError, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TSpottingRejectedError) return false
                return unknownFields == other.unknownFields
            }

            override fun hashCode(): Int = unknownFields.hashCode()

            override fun toString(): String = "TSpottingRejectedError{}"

            public fun copy(unknownFields: ByteString = this.unknownFields): TSpottingRejectedError
                    = TSpottingRejectedError(unknownFields)

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<TSpottingRejectedError> = object :
                        ProtoAdapter<TSpottingRejectedError>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TSpottingRejectedError::class, 
                    "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent.TSpottingRejectedError", 
                    PROTO_3, 
                    null, 
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    override fun encodedSize(value: TSpottingRejectedError): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TSpottingRejectedError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TSpottingRejectedError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): TSpottingRejectedError {
                        val unknownFields = reader.forEachTag(reader::readUnknownField)
                        return TSpottingRejectedError(
                            unknownFields = unknownFields
                        )
                    }

                    override fun redact(value: TSpottingRejectedError): TSpottingRejectedError =
                        value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Empty marker message. Only its class tells it apart from the other error types.
         */
        public class TNoSpeechDetectedError(
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TNoSpeechDetectedError, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TNoSpeechDetectedError) return false
                return unknownFields == other.unknownFields
            }

            override fun hashCode(): Int = unknownFields.hashCode()

            override fun toString(): String = "TNoSpeechDetectedError{}"

            public fun copy(unknownFields: ByteString = this.unknownFields): TNoSpeechDetectedError
                    = TNoSpeechDetectedError(unknownFields)

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<TNoSpeechDetectedError> = object :
                        ProtoAdapter<TNoSpeechDetectedError>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TNoSpeechDetectedError::class, 
                    "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent.TNoSpeechDetectedError", 
                    PROTO_3, 
                    null, 
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    override fun encodedSize(value: TNoSpeechDetectedError): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TNoSpeechDetectedError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TNoSpeechDetectedError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): TNoSpeechDetectedError {
                        val unknownFields = reader.forEachTag(reader::readUnknownField)
                        return TNoSpeechDetectedError(
                            unknownFields = unknownFields
                        )
                    }

                    override fun redact(value: TNoSpeechDetectedError): TNoSpeechDetectedError =
                        value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Always throws; construct events directly or with copy.
         */
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares only retained bytes after the type check. Two events decoded from different
         * payloads are unequal even though both print as TRequestErrorEvent{}.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TRequestErrorEvent) return false
            return unknownFields == other.unknownFields
        }

        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String = "TRequestErrorEvent{}"

        public fun copy(unknownFields: ByteString = this.unknownFields): TRequestErrorEvent =
            TRequestErrorEvent(unknownFields)

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<TRequestErrorEvent> = object :
                    ProtoAdapter<TRequestErrorEvent>(
                FieldEncoding.LENGTH_DELIMITED, 
                TRequestErrorEvent::class, 
                "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent", 
                PROTO_3, 
                null, 
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // Same rule as the outer message: the size is just the retained bytes, so 0 when
                // nothing was decoded.
                override fun encodedSize(value: TRequestErrorEvent): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TRequestErrorEvent) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: TRequestErrorEvent) {
                    writer.writeBytes(value.unknownFields)
                }

                // Unknown tags are kept rather than skipped, so relaying an event keeps fields
                // this schema doesn't declare.
                override fun decode(reader: ProtoReader): TRequestErrorEvent {
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return TRequestErrorEvent(
                        unknownFields = unknownFields
                    )
                }

                // Always returns an empty event, because only unknown bytes exist to remove.
                override fun redact(value: TRequestErrorEvent): TRequestErrorEvent = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Always throws AssertionError. Build instances with the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Checks identity first, then the exact type. Two instances are equal only when their unknown
     * bytes match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TAliceCapability) return false
        return unknownFields == other.unknownFields
    }

    /**
     * Derived from the same bytes equals compares, so equal instances always hash alike.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Omits unknownFields, so unequal instances can print the same text. Don't use this string to
     * compare values.
     */
    override fun toString(): String = "TAliceCapability{}"

    /**
     * The default keeps the current bytes, so copy() yields an equal but separate instance.
     */
    public fun copy(unknownFields: ByteString = this.unknownFields): TAliceCapability =
        TAliceCapability(unknownFields)

    public companion object {
        // JvmField exposes ADAPTER to Java as a static field. The constructor passes this same
        // adapter to Message, which uses it for encoding.
        @JvmField
        public val ADAPTER: ProtoAdapter<TAliceCapability> = object :
                ProtoAdapter<TAliceCapability>(
            FieldEncoding.LENGTH_DELIMITED, 
            TAliceCapability::class, 
            "type.googleapis.com/NAlice.TAliceCapability", 
            PROTO_3, 
            null, 
            "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
            // Size is the unknown bytes alone, with no tag or length prefix. For example, 5
            // retained bytes give 5, and an empty instance gives 0, so it encodes to nothing.
            override fun encodedSize(value: TAliceCapability): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: TAliceCapability) {
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer back to front. With a single write the bytes
            // match the forward encode below, and both paths must keep producing identical output.
            override fun encode(writer: ReverseProtoWriter, value: TAliceCapability) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag is read as an unknown field and kept in order, so fields written by a
            // newer schema survive a decode and encode round trip byte for byte. Empty input
            // yields ByteString.EMPTY.
            override fun decode(reader: ProtoReader): TAliceCapability {
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return TAliceCapability(
                    unknownFields = unknownFields
                )
            }

            // Drops every retained byte, so a redacted value always equals TAliceCapability(). No
            // declared field is left to keep.
            override fun redact(value: TAliceCapability): TAliceCapability = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Java serialization checks this value. Changing it makes instances serialized under the
        // old value fail to deserialize.
        private const val serialVersionUID: Long = 0L
    }
}
