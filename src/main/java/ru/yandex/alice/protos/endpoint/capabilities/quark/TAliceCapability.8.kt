package ru.yandex.alice.protos.endpoint.capabilities.quark

import NYT.quark.DefaultFieldFlagsOption
import NYT.quark.EWrapperFieldFlag
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import java.io.IOException
import okio.ByteString
import ru.yandex.alice.protos.endpoint.quark.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.quark.EventTypeOption
import ru.yandex.alice.protos.endpoint.quark.TCapability
import ru.yandex.alice.protos.extensions.quark.SpeechKitNameOption

/**
 * TAliceCapability declares no fields. Its annotations carry the proto options of the message, and
 * an instance carries through only whatever bytes it decoded.
 */
@CapabilityTypeOption(value = TCapability.ECapabilityType.AliceCapabilityType)
@DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TAliceCapability(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {

    /**
     * TRequestErrorEvent declares no fields either. Its error kinds are the nested types, and this
     * class holds none of them as fields, so an encoded event body holds only bytes it was decoded
     * with.
     */
    @EventTypeOption(value = TCapability.EEventType.AliceRequestErrorEventType)
    @SpeechKitNameOption("alice_request_error_event")
    @DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TRequestErrorEvent(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TRequestErrorEvent, Nothing>(ADAPTER, unknownFields) {
        /**
         * The nested error types carry no data of their own. Which kind of error occurred is told
         * only by which of these types is used.
         */
        class TInterruptedError(
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TInterruptedError, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Builders are unavailable without javaInterop",
                level = DeprecationLevel.HIDDEN
            )
            /**
             * Builders are hidden, and calling this always throws AssertionError. Build values
             * with the constructor or copy instead.
             */
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Equality rests on the raw unknown bytes alone. Two values carrying the same fields
             * in a different byte order compare unequal. hashCode below must stay in step with
             * this.
             */
            override fun equals(other: Any?): Boolean =
                other === this || other is TInterruptedError && unknownFields == other.unknownFields

            override fun hashCode(): Int = unknownFields.hashCode()

            /**
             * The text never shows the unknown bytes, so values that differ under equals can print
             * alike.
             */
            override fun toString(): String = "TInterruptedError{}"

            /**
             * Passing no argument yields an equal, separate instance. Passing ByteString.EMPTY
             * gives the same result as redact.
             */
            fun copy(unknownFields: ByteString = this.unknownFields): TInterruptedError = TInterruptedError(
                unknownFields
            )

            companion object {
                // JvmField exposes ADAPTER to Java callers as a plain static field, with no getter
                // or Companion access. The type URL given to the adapter must name the full proto
                // message, since it identifies the type when packed into Any.
                @JvmField
                val ADAPTER: ProtoAdapter<TInterruptedError> =
                    object : ProtoAdapter<TInterruptedError>(
                        FieldEncoding.LENGTH_DELIMITED,
                        TInterruptedError::class,
                        "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent.TInterruptedError",
                        Syntax.PROTO_3,
                        null,
                        "alice/protos/endpoint/capabilities/alice/capability.proto"
                    ) {
                        // The size is exactly the kept unknown bytes, since no fields are
                        // declared. It must match what encode writes, because the enclosing
                        // message writes this number as the length prefix before the body. A value
                        // decoded from 7 bytes of unknown tags reports 7. A default instance
                        // reports 0 and encodes to an empty body.
                        override fun encodedSize(value: TInterruptedError) = value.unknownFields.size

                        // ReverseProtoWriter fills its buffer back to front. With a single chunk
                        // to write, field order does not arise here. If fields are ever added,
                        // both encode overloads and encodedSize must change together or the prefix
                        // and body will disagree.
                        override fun encode(writer: ReverseProtoWriter, value: TInterruptedError) {
                            writer.writeBytes(value.unknownFields)
                        }

                        @Throws(IOException::class)
                        override fun encode(writer: ProtoWriter, value: TInterruptedError) {
                            writer.writeBytes(value.unknownFields)
                        }

                        // Every tag is unknown to this type, so readUnknownField buffers each one.
                        // When the length-delimited region ends, forEachTag returns the collected
                        // bytes. Fields added to the schema later survive a decode and re-encode
                        // unchanged and in their original order.
                        @Throws(IOException::class)
                        override fun decode(reader: ProtoReader): TInterruptedError = TInterruptedError(
                            reader.forEachTag { tag -> reader.readUnknownField(tag) }
                        )

                        // Redaction drops every kept byte. The result equals a default instance
                        // and encodes to zero bytes, so nothing of the input remains.
                        override fun redact(value: TInterruptedError) = value.copy(
                            unknownFields = ByteString.EMPTY
                        )
                    }

                // Message is Java-serializable. Changing this value makes instances serialized
                // earlier fail to deserialize.
                private const val serialVersionUID: Long = 0L
            }
        }

        class TNetworkError(
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TNetworkError, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Builders are unavailable without javaInterop",
                level = DeprecationLevel.HIDDEN
            )
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Equality rests only on the unknown bytes, the same as in the other error types.
             */
            override fun equals(other: Any?): Boolean =
                other === this || other is TNetworkError && unknownFields == other.unknownFields

            override fun hashCode(): Int = unknownFields.hashCode()

            override fun toString(): String = "TNetworkError{}"

            fun copy(unknownFields: ByteString = this.unknownFields): TNetworkError = TNetworkError(
                unknownFields
            )

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<TNetworkError> =
                    object : ProtoAdapter<TNetworkError>(
                        FieldEncoding.LENGTH_DELIMITED,
                        TNetworkError::class,
                        "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent.TNetworkError",
                        Syntax.PROTO_3,
                        null,
                        "alice/protos/endpoint/capabilities/alice/capability.proto"
                    ) {
                        override fun encodedSize(value: TNetworkError) = value.unknownFields.size

                        override fun encode(writer: ReverseProtoWriter, value: TNetworkError) {
                            writer.writeBytes(value.unknownFields)
                        }

                        @Throws(IOException::class)
                        override fun encode(writer: ProtoWriter, value: TNetworkError) {
                            writer.writeBytes(value.unknownFields)
                        }

                        @Throws(IOException::class)
                        override fun decode(reader: ProtoReader): TNetworkError = TNetworkError(
                            reader.forEachTag { tag -> reader.readUnknownField(tag) }
                        )

                        // The result equals TNetworkError() and encodes to zero bytes.
                        override fun redact(value: TNetworkError) = value.copy(unknownFields = ByteString.EMPTY)
                    }

                private const val serialVersionUID: Long = 0L
            }
        }

        class TServerError(
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TServerError, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Builders are unavailable without javaInterop",
                level = DeprecationLevel.HIDDEN
            )
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            override fun equals(other: Any?): Boolean =
                other === this || other is TServerError && unknownFields == other.unknownFields

            /**
             * This must stay in step with equals, which compares only the unknown bytes.
             */
            override fun hashCode(): Int = unknownFields.hashCode()

            override fun toString(): String = "TServerError{}"

            fun copy(unknownFields: ByteString = this.unknownFields): TServerError = TServerError(
                unknownFields
            )

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<TServerError> =
                    object : ProtoAdapter<TServerError>(
                        FieldEncoding.LENGTH_DELIMITED,
                        TServerError::class,
                        "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent.TServerError",
                        Syntax.PROTO_3,
                        null,
                        "alice/protos/endpoint/capabilities/alice/capability.proto"
                    ) {
                        override fun encodedSize(value: TServerError) = value.unknownFields.size

                        override fun encode(writer: ReverseProtoWriter, value: TServerError) {
                            writer.writeBytes(value.unknownFields)
                        }

                        @Throws(IOException::class)
                        override fun encode(writer: ProtoWriter, value: TServerError) {
                            writer.writeBytes(value.unknownFields)
                        }

                        @Throws(IOException::class)
                        override fun decode(reader: ProtoReader): TServerError = TServerError(
                            reader.forEachTag { tag -> reader.readUnknownField(tag) }
                        )

                        override fun redact(value: TServerError) = value.copy(
                            unknownFields = ByteString.EMPTY
                        )
                    }

                private const val serialVersionUID: Long = 0L
            }
        }

        class TSpottingRejectedError(
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TSpottingRejectedError, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Builders are unavailable without javaInterop",
                level = DeprecationLevel.HIDDEN
            )
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            override fun equals(other: Any?): Boolean =
                other === this || other is TSpottingRejectedError && unknownFields == other.unknownFields

            override fun hashCode(): Int = unknownFields.hashCode()

            override fun toString(): String = "TSpottingRejectedError{}"

            /**
             * Passing no argument yields an equal, separate instance.
             */
            fun copy(unknownFields: ByteString = this.unknownFields): TSpottingRejectedError = TSpottingRejectedError(
                unknownFields
            )

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<TSpottingRejectedError> =
                    object : ProtoAdapter<TSpottingRejectedError>(
                        FieldEncoding.LENGTH_DELIMITED,
                        TSpottingRejectedError::class,
                        "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent.TSpottingRejectedError",
                        Syntax.PROTO_3,
                        null,
                        "alice/protos/endpoint/capabilities/alice/capability.proto"
                    ) {
                        override fun encodedSize(value: TSpottingRejectedError) = value.unknownFields.size

                        override fun encode(writer: ReverseProtoWriter, value: TSpottingRejectedError) {
                            writer.writeBytes(value.unknownFields)
                        }

                        @Throws(IOException::class)
                        override fun encode(writer: ProtoWriter, value: TSpottingRejectedError) {
                            writer.writeBytes(value.unknownFields)
                        }

                        @Throws(IOException::class)
                        override fun decode(reader: ProtoReader): TSpottingRejectedError = TSpottingRejectedError(
                            reader.forEachTag { tag -> reader.readUnknownField(tag) }
                        )

                        override fun redact(value: TSpottingRejectedError) = value.copy(
                            unknownFields = ByteString.EMPTY
                        )
                    }

                private const val serialVersionUID: Long = 0L
            }
        }

        class TNoSpeechDetectedError(
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TNoSpeechDetectedError, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Builders are unavailable without javaInterop",
                level = DeprecationLevel.HIDDEN
            )
            /**
             * Calling this always throws AssertionError. Use the constructor or copy.
             */
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            override fun equals(other: Any?): Boolean =
                other === this || other is TNoSpeechDetectedError && unknownFields == other.unknownFields

            override fun hashCode(): Int = unknownFields.hashCode()

            override fun toString(): String = "TNoSpeechDetectedError{}"

            fun copy(unknownFields: ByteString = this.unknownFields): TNoSpeechDetectedError = TNoSpeechDetectedError(
                unknownFields
            )

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<TNoSpeechDetectedError> =
                    object : ProtoAdapter<TNoSpeechDetectedError>(
                        FieldEncoding.LENGTH_DELIMITED,
                        TNoSpeechDetectedError::class,
                        "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent.TNoSpeechDetectedError",
                        Syntax.PROTO_3,
                        null,
                        "alice/protos/endpoint/capabilities/alice/capability.proto"
                    ) {
                        // This is 0 for a default instance, so its encoded body is empty.
                        override fun encodedSize(value: TNoSpeechDetectedError) = value.unknownFields.size

                        override fun encode(writer: ReverseProtoWriter, value: TNoSpeechDetectedError) {
                            writer.writeBytes(value.unknownFields)
                        }

                        @Throws(IOException::class)
                        override fun encode(writer: ProtoWriter, value: TNoSpeechDetectedError) {
                            writer.writeBytes(value.unknownFields)
                        }

                        @Throws(IOException::class)
                        override fun decode(reader: ProtoReader): TNoSpeechDetectedError = TNoSpeechDetectedError(
                            reader.forEachTag { tag -> reader.readUnknownField(tag) }
                        )

                        override fun redact(value: TNoSpeechDetectedError) = value.copy(
                            unknownFields = ByteString.EMPTY
                        )
                    }

                private const val serialVersionUID: Long = 0L
            }
        }

        @Deprecated(
            message = "Builders are unavailable without javaInterop",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean =
            other === this || other is TRequestErrorEvent && unknownFields == other.unknownFields

        override fun hashCode(): Int = unknownFields.hashCode()

        /**
         * Nested error values are not shown, since this class holds none.
         */
        override fun toString(): String = "TRequestErrorEvent{}"

        fun copy(unknownFields: ByteString = this.unknownFields): TRequestErrorEvent = TRequestErrorEvent(
            unknownFields
        )

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TRequestErrorEvent> =
                object : ProtoAdapter<TRequestErrorEvent>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TRequestErrorEvent::class,
                    "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent",
                    Syntax.PROTO_3,
                    null,
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    // The size is only the kept unknown bytes, because the nested error types are
                    // not fields of this class.
                    override fun encodedSize(value: TRequestErrorEvent) = value.unknownFields.size

                    override fun encode(writer: ReverseProtoWriter, value: TRequestErrorEvent) {
                        writer.writeBytes(value.unknownFields)
                    }

                    @Throws(IOException::class)
                    override fun encode(writer: ProtoWriter, value: TRequestErrorEvent) {
                        writer.writeBytes(value.unknownFields)
                    }

                    @Throws(IOException::class)
                    override fun decode(reader: ProtoReader): TRequestErrorEvent = TRequestErrorEvent(
                        reader.forEachTag { tag -> reader.readUnknownField(tag) }
                    )

                    // The result equals TRequestErrorEvent() and encodes to zero bytes.
                    override fun redact(value: TRequestErrorEvent) = value.copy(unknownFields = ByteString.EMPTY)
                }

            private const val serialVersionUID: Long = 0L
        }
    }

    @Deprecated(
        message = "Builders are unavailable without javaInterop",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Calling this always throws AssertionError. Use the constructor or copy.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Instances with identical unknown bytes are equal regardless of how they were made.
     */
    override fun equals(other: Any?): Boolean =
        other === this || other is TAliceCapability && unknownFields == other.unknownFields

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "TAliceCapability{}"

    fun copy(unknownFields: ByteString = this.unknownFields): TAliceCapability = TAliceCapability(
        unknownFields
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TAliceCapability> =
            object : ProtoAdapter<TAliceCapability>(
                FieldEncoding.LENGTH_DELIMITED,
                TAliceCapability::class,
                "type.googleapis.com/NAlice.TAliceCapability",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // This must track the encode overloads below. A value with 0 unknown bytes writes
                // an empty body.
                override fun encodedSize(value: TAliceCapability) = value.unknownFields.size

                override fun encode(writer: ReverseProtoWriter, value: TAliceCapability) {
                    writer.writeBytes(value.unknownFields)
                }

                @Throws(IOException::class)
                override fun encode(writer: ProtoWriter, value: TAliceCapability) {
                    writer.writeBytes(value.unknownFields)
                }

                // As in the nested types, every tag read here is kept as an unknown field. The
                // nested event types are never decoded from inside this message.
                @Throws(IOException::class)
                override fun decode(reader: ProtoReader): TAliceCapability = TAliceCapability(
                    reader.forEachTag { tag -> reader.readUnknownField(tag) }
                )

                // The result equals TAliceCapability() and encodes to zero bytes.
                override fun redact(value: TAliceCapability) = value.copy(unknownFields = ByteString.EMPTY)
            }

        // Keep this fixed so instances serialized earlier still deserialize.
        private const val serialVersionUID: Long = 0L
    }
}
