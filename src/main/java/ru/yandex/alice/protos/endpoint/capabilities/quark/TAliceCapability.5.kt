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
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import okio.ByteString

import ru.yandex.alice.protos.endpoint.quark.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.quark.DirectiveTypeOption
import ru.yandex.alice.protos.endpoint.quark.TCapability
import ru.yandex.alice.protos.extensions.quark.SpeechKitNameOption

/**
 * state is null when tag 1 is absent from the input.
 */
@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TAliceCapability(
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TAliceState#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "state",
    )
    val state: TAliceState? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {

    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TAliceState(
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TAliceState, Nothing>(ADAPTER, unknownFields) {

        /**
         * TSpeaking declares no fields, so its only state is the unknown bytes it was decoded
         * with; decoding an empty body gives a value equal to TSpeaking().
         */
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TSpeaking(
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TSpeaking, Nothing>(ADAPTER, unknownFields) {

            /**
             * With LENGTH_DELIMITED, a parent writes this message as its key, a length, then these
             * bytes.
             */
            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<TSpeaking> = object : ProtoAdapter<TSpeaking>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TSpeaking::class,
                    "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TSpeaking",
                    Syntax.PROTO_3,
                    null,
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    override fun encodedSize(value: TSpeaking): Int {
                        // Only unknown bytes are written, so an instance built with no arguments
                        // encodes to zero bytes.
                        return value.unknownFields.size
                    }

                    override fun encode(writer: ProtoWriter, value: TSpeaking) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TSpeaking) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): TSpeaking {
                        val token = reader.beginMessage()
                        while (true) {
                            val tag = reader.nextTag()
                            if (tag == -1) break

                            reader.readUnknownField(tag)
                        }
                        return TSpeaking(
                            unknownFields = reader.endMessageAndGetUnknownFields(token),
                        )
                    }

                    // Dropping the unknown bytes leaves a value equal to TSpeaking().
                    override fun redact(value: TSpeaking): TSpeaking {
                        return value.copy(
                            unknownFields = ByteString.EMPTY,
                        )
                    }
                }

                private const val serialVersionUID: Long = 0L
            }

            /**
             * This always throws; make changed instances with copy instead.
             */
            @Deprecated("Builders are unavailable for this message")
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            fun copy(
                unknownFields: ByteString = this.unknownFields,
            ) = TSpeaking(
                unknownFields = unknownFields,
            )

            /**
             * Equality rests on unknown bytes alone, so all empty instances are equal.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TSpeaking) return false
                return unknownFields == other.unknownFields
            }

            override fun hashCode(): Int {
                return unknownFields.hashCode()
            }

            /**
             * Unknown bytes are left out, so unequal instances can print the same text.
             */
            override fun toString(): String {
                return "TSpeaking{}"
            }
        }

        /**
         * TThinking follows the same rules as TSpeaking: no declared fields, and only unknown
         * bytes are kept, encoded, compared and dropped by redact.
         */
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TThinking(
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TThinking, Nothing>(ADAPTER, unknownFields) {

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<TThinking> = object : ProtoAdapter<TThinking>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TThinking::class,
                    "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TThinking",
                    Syntax.PROTO_3,
                    null,
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    override fun encodedSize(value: TThinking): Int {
                        return value.unknownFields.size
                    }

                    override fun encode(writer: ProtoWriter, value: TThinking) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TThinking) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): TThinking {
                        val token = reader.beginMessage()
                        while (true) {
                            val tag = reader.nextTag()
                            if (tag == -1) break

                            reader.readUnknownField(tag)
                        }
                        return TThinking(
                            unknownFields = reader.endMessageAndGetUnknownFields(token),
                        )
                    }

                    override fun redact(value: TThinking): TThinking {
                        return value.copy(
                            unknownFields = ByteString.EMPTY,
                        )
                    }
                }

                private const val serialVersionUID: Long = 0L
            }

            @Deprecated("Builders are unavailable for this message")
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            fun copy(
                unknownFields: ByteString = this.unknownFields,
            ) = TThinking(
                unknownFields = unknownFields,
            )

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TThinking) return false
                return unknownFields == other.unknownFields
            }

            override fun hashCode(): Int {
                return unknownFields.hashCode()
            }

            override fun toString(): String {
                return "TThinking{}"
            }
        }
    }

    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @DirectiveTypeOption(TCapability.EDirectiveType.AliceBlockDirectiveType)
    @SpeechKitNameOption("alice_block_directive")
    class TBlockDirective(
        name: String = "",
        blocker: TBlocker? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TBlockDirective, Nothing>(ADAPTER, unknownFields) {

        @field:WireField(
            tag = 1000,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "name",
            schemaIndex = 0,
        )
        /**
         * An empty string means unset: it is neither written nor counted in the size.
         */
        val name: String = name

        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TBlocker#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        /**
         * Null means unset. A present TBlocker is written even if its id is empty, so an empty
         * blocker (2 bytes: key and zero length) and no blocker differ on the wire.
         */
        val blocker: TBlocker? = blocker

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TBlockDirective> = object : ProtoAdapter<TBlockDirective>(
                FieldEncoding.LENGTH_DELIMITED,
                TBlockDirective::class,
                "type.googleapis.com/NAlice.TAliceCapability.TBlockDirective",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                override fun encodedSize(value: TBlockDirective): Int {
                    var size = 0
                    size += value.unknownFields.size
                    // Each condition here must match the one in both encode methods, or a parent's
                    // length prefix will not match the bytes written. Example: name "abc" costs 6
                    // bytes: a two-byte key for tag 1000 (1000 << 3 | 2 = 8002), one length byte
                    // and three data bytes.
                    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1000, value.name)
                    // A blocker with id "x" is 3 bytes (key, length, "x"), so it adds 5 here with
                    // its own key and length byte.
                    if (value.blocker != null) size += TBlocker.ADAPTER.encodedSizeWithTag(1, value.blocker)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TBlockDirective) {
                    // Name (tag 1000) is written before blocker (tag 1), following schemaIndex
                    // order rather than tag order; decode accepts the fields in any order.
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.name)
                    if (value.blocker != null) TBlocker.ADAPTER.encodeWithTag(writer, 1, value.blocker)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so fields go in reverse order
                // here: unknown bytes first, then blocker, then name. The output then matches the
                // forward writer: name, blocker, unknown bytes.
                override fun encode(writer: ReverseProtoWriter, value: TBlockDirective) {
                    writer.writeBytes(value.unknownFields)
                    if (value.blocker != null) TBlocker.ADAPTER.encodeWithTag(writer, 1, value.blocker)
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.name)
                }

                override fun decode(reader: ProtoReader): TBlockDirective {
                    var name = ""
                    var blocker: TBlocker? = null
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        // nextTag returns -1 at the end of this message; tags not matched below
                        // are kept as unknown bytes.
                        if (tag == -1) break
                        when (tag) {
                            // If a tag repeats, the later value replaces the earlier one.
                            1000 -> name = ProtoAdapter.STRING.decode(reader)
                            1 -> blocker = TBlocker.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The kept unknown bytes are written back unchanged after the known fields
                    // when this value is encoded again.
                    return TBlockDirective(
                        name = name,
                        blocker = blocker,
                        unknownFields = reader.endMessageAndGetUnknownFields(token),
                    )
                }

                // The name is kept; only the blocker is redacted and unknown fields are dropped.
                override fun redact(value: TBlockDirective): TBlockDirective {
                    return value.copy(
                        blocker = value.blocker?.let { TBlocker.ADAPTER.redact(it) },
                        unknownFields = ByteString.EMPTY,
                    )
                }
            }

            private const val serialVersionUID: Long = 0L
        }

        @Deprecated("Builders are unavailable for this message")
        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(
            name: String = this.name,
            blocker: TBlocker? = this.blocker,
            unknownFields: ByteString = this.unknownFields,
        ) = TBlockDirective(
            name = name,
            blocker = blocker,
            unknownFields = unknownFields
        )

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TBlockDirective) return false
            // Unknown bytes count toward equality, so two directives with the same name and
            // blocker but different unknown fields are not equal.
            return unknownFields == other.unknownFields &&
                    name == other.name &&
                    blocker == other.blocker
        }

        override fun hashCode(): Int {
            // The hash is cached in the inherited hashCode field, where 0 means not computed yet.
            // A result that really is 0 is recomputed on every call, which is slower but still
            // correct.
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + name.hashCode()
                // A null blocker adds 0, through Kotlin's hashCode on a nullable receiver.
                result = result * 37 + blocker.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // The name is always printed, even when empty; the blocker only when set.
            result += """Name=${sanitize(name)}"""
            blocker?.let { result += """Blocker=$it""" }
            return result.joinToString(prefix = "TBlockDirective{", separator = ", ", postfix = "}")
        }
    }

    class TBlocker(
        id: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TBlocker, Nothing>(ADAPTER, unknownFields) {

        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "id",
            schemaIndex = 0,
        )
        /**
         * An empty id is not written, so TBlocker() encodes to zero bytes and decodes back equal
         * to itself.
         */
        val id: String = id

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TBlocker> = object : ProtoAdapter<TBlocker>(
                FieldEncoding.LENGTH_DELIMITED,
                TBlocker::class,
                "type.googleapis.com/NAlice.TAliceCapability.TBlocker",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                override fun encodedSize(value: TBlocker): Int {
                    var size = 0
                    size += value.unknownFields.size
                    if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TBlocker) {
                    if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: TBlocker) {
                    writer.writeBytes(value.unknownFields)
                    if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                }

                override fun decode(reader: ProtoReader): TBlocker {
                    var id = ""
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            1 -> id = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TBlocker(
                        id = id,
                        unknownFields = reader.endMessageAndGetUnknownFields(token),
                    )
                }

                override fun redact(value: TBlocker): TBlocker {
                    // Only the unknown bytes are dropped; the id is kept as it is.
                    return value.copy(unknownFields = ByteString.EMPTY)
                }
            }

            private const val serialVersionUID: Long = 0L
        }

        @Deprecated("Builders are unavailable for this message")
        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(
            id: String = this.id,
            unknownFields: ByteString = this.unknownFields,
        ) = TBlocker(id = id, unknownFields = unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TBlocker) return false
            return unknownFields == other.unknownFields && id == other.id
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + id.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """Id=${sanitize(id)}"""
            return result.joinToString(prefix = "TBlocker{", separator = ", ", postfix = "}")
        }
    }
}
