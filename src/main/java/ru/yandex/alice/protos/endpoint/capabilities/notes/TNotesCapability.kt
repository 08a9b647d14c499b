/*
 * Models a capability message with three optional nested messages and three field-less nested
 * messages, each paired with a Wire ProtoAdapter that sizes, encodes, decodes and redacts it.
 * Decoding walks the tags of the input: tags 1, 2 and 3 go to the nested adapters, and everything
 * else is kept as raw unknown-field bytes that encoding later writes back. The three nested types
 * here declare no fields, so their adapters only carry unknown bytes. Equality, hashing and
 * toString look at the same fields the adapter reads, and redaction recurses into each present
 * field before dropping unknown bytes.
 */
package ru.yandex.alice.protos.endpoint.capabilities.notes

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

import okio.ByteString
import okio.ByteString.Companion.EMPTY

import ru.yandex.alice.protos.endpoint.notes.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.notes.DirectiveTypeOption
import ru.yandex.alice.protos.endpoint.notes.TCapability
import ru.yandex.alice.protos.extensions.notes.SpeechKitNameOption

/**
 * Each of the three fields below uses OMIT_IDENTITY, so a null value writes nothing and a missing
 * tag decodes to null; the adapter strings name the nested adapters by JVM class name, with $
 * separating nested classes.
 */
@NYT.notes.DefaultFieldFlagsOption(NYT.notes.EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@CapabilityTypeOption(TCapability.ECapabilityType.NotesCapabilityType)
class TNotesCapability(
    @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.endpoint.notes.TCapability${'$'}TMeta#ADAPTER",
            jsonName = "meta",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
    )
    val meta: TCapability.TMeta? = null,
    @field:WireField(
            tag = 2,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.notes.TNotesCapability${'$'}TParameters#ADAPTER",
            jsonName = "parameters",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
    )
    val parameters: TNotesCapability.TParameters? = null,
    @field:WireField(
            tag = 3,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.notes.TNotesCapability${'$'}TState#ADAPTER",
            jsonName = "state",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
    )
    val state: TNotesCapability.TState? = null,
    unknownFields: ByteString = EMPTY
) : Message<TNotesCapability, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; new values come from the constructor or copy.
     */
    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new instance with any given argument replaced; nested messages are passed by
     * reference, so they are shared with the original.
     */
    fun copy(
        meta: TCapability.TMeta? = this.meta,
        parameters: TNotesCapability.TParameters? = this.parameters,
        state: TNotesCapability.TState? = this.state,
        unknownFields: ByteString = this.unknownFields
    ): TNotesCapability = TNotesCapability(meta, parameters, state, unknownFields)

    /**
     * Compares unknown bytes first, then each field by its own equals; a null field matches only a
     * null field.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TNotesCapability) return false
        if (unknownFields != other.unknownFields) return false
        if (meta != other.meta) return false
        if (parameters != other.parameters) return false
        if (state != other.state) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is memoised in the hashCode field of the Message base class, where 0 means
        // not yet computed, so a value whose combined hash is 0 is recomputed on each call.
        // Multiplying by 37 before each field makes order matter: with an unknownFields hash of 1
        // and all fields null, the result is ((1*37+0)*37+0)*37+0 = 50653.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (meta?.hashCode() ?: 0)
            result = result * 37 + (parameters?.hashCode() ?: 0)
            result = result * 37 + (state?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields. A value with just an empty state prints as
     * TNotesCapability{State=TState{}}, an empty one prints as TNotesCapability{}, and unknown
     * bytes are never shown.
     */
    override fun toString(): String = buildList<String> {
        if (meta != null) add("Meta=$meta")
        if (parameters != null) add("Parameters=$parameters")
        if (state != null) add("State=$state")
    }.joinToString(", ", "TNotesCapability{", "}")

    /**
     * Declares no fields: the adapter below keeps every tag as unknown bytes, and equality and
     * hashing use only those bytes.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TParameters(
        unknownFields: ByteString = EMPTY
    ) : Message<TNotesCapability.TParameters, Nothing>(ADAPTER, unknownFields) {
        @Deprecated("Builders are deprecated and only available in a javaInterop build")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(
            unknownFields: ByteString = this.unknownFields
        ): TNotesCapability.TParameters = TNotesCapability.TParameters(unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TNotesCapability.TParameters) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String = buildList<String> {
        }.joinToString(", ", "TParameters{", "}")

        companion object {
            // LENGTH_DELIMITED marks the message as embedded as a length-prefixed byte run; null
            // is passed as the identity value.
            @JvmField
            val ADAPTER: ProtoAdapter<TNotesCapability.TParameters> = object : ProtoAdapter<TNotesCapability.TParameters>(
                FieldEncoding.LENGTH_DELIMITED, 
                TNotesCapability.TParameters::class, 
                "type.googleapis.com/NAlice.TNotesCapability.TParameters", 
                Syntax.PROTO_3, 
                null, 
                "alice/protos/endpoint/capabilities/notes/capability.proto"
            ) {
                // Equals the unknown-byte count; the tag and length prefix are added by
                // encodedSizeWithTag in the parent adapter.
                override fun encodedSize(value: TNotesCapability.TParameters): Int {
                    var size = value.unknownFields.size
                    return size
                }

                // Writes the retained bytes unchanged; no tag or length is written here, because
                // the parent's encodeWithTag supplies them.
                override fun encode(writer: ProtoWriter, value: TNotesCapability.TParameters) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: TNotesCapability.TParameters) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): TNotesCapability.TParameters {
                    // beginMessage returns a token that endMessageAndGetUnknownFields needs to
                    // close this nested message and return the bytes buffered by readUnknownField;
                    // nextTag returns -1 at the end of this message's bytes.
                    val endpoint: Long = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        reader.readUnknownField(tag)
                    }
                    return TNotesCapability.TParameters(unknownFields = reader.endMessageAndGetUnknownFields(endpoint))
                }

                // Drops all retained bytes, so the result equals TParameters().
                override fun redact(value: TNotesCapability.TParameters): TNotesCapability.TParameters = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Same shape as TParameters: no declared fields, only unknown bytes, and its adapter differs
     * only in class and type URL.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TState(
        unknownFields: ByteString = EMPTY
    ) : Message<TNotesCapability.TState, Nothing>(ADAPTER, unknownFields) {
        @Deprecated("Builders are deprecated and only available in a javaInterop build")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(
            unknownFields: ByteString = this.unknownFields
        ): TNotesCapability.TState = TNotesCapability.TState(unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TNotesCapability.TState) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String = buildList<String> {
        }.joinToString(", ", "TState{", "}")

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TNotesCapability.TState> = object : ProtoAdapter<TNotesCapability.TState>(
                FieldEncoding.LENGTH_DELIMITED, 
                TNotesCapability.TState::class, 
                "type.googleapis.com/NAlice.TNotesCapability.TState", 
                Syntax.PROTO_3, 
                null, 
                "alice/protos/endpoint/capabilities/notes/capability.proto"
            ) {
                override fun encodedSize(value: TNotesCapability.TState): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TNotesCapability.TState) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: TNotesCapability.TState) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): TNotesCapability.TState {
                    // Every tag is unknown here, so the loop only reads and buffers fields until
                    // nextTag returns -1.
                    val endpoint: Long = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        reader.readUnknownField(tag)
                    }
                    return TNotesCapability.TState(unknownFields = reader.endMessageAndGetUnknownFields(endpoint))
                }

                override fun redact(value: TNotesCapability.TState): TNotesCapability.TState = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Carries a directive type and a speech name string as annotations; like the other nested
     * types, it declares no fields and round-trips only unknown bytes.
     */
    @DirectiveTypeOption(TCapability.EDirectiveType.SyncNotesDirectiveType)
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @SpeechKitNameOption("sync_notes_directive")
    class TSyncNotesDirective(
        unknownFields: ByteString = EMPTY
    ) : Message<TNotesCapability.TSyncNotesDirective, Nothing>(ADAPTER, unknownFields) {
        @Deprecated("Builders are deprecated and only available in a javaInterop build")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(
            unknownFields: ByteString = this.unknownFields
        ): TNotesCapability.TSyncNotesDirective = TNotesCapability.TSyncNotesDirective(unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TNotesCapability.TSyncNotesDirective) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String = buildList<String> {
        }.joinToString(", ", "TSyncNotesDirective{", "}")

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TNotesCapability.TSyncNotesDirective> = object : ProtoAdapter<TNotesCapability.TSyncNotesDirective>(
                FieldEncoding.LENGTH_DELIMITED, 
                TNotesCapability.TSyncNotesDirective::class, 
                "type.googleapis.com/NAlice.TNotesCapability.TSyncNotesDirective", 
                Syntax.PROTO_3, 
                null, 
                "alice/protos/endpoint/capabilities/notes/capability.proto"
            ) {
                override fun encodedSize(value: TNotesCapability.TSyncNotesDirective): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TNotesCapability.TSyncNotesDirective) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: TNotesCapability.TSyncNotesDirective) {
                    writer.writeBytes(value.unknownFields)
                }

                // Uses the same loop as TState.decode; an empty body yields TSyncNotesDirective()
                // with empty unknown bytes.
                override fun decode(reader: ProtoReader): TNotesCapability.TSyncNotesDirective {
                    val endpoint: Long = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        reader.readUnknownField(tag)
                    }
                    return TNotesCapability.TSyncNotesDirective(unknownFields = reader.endMessageAndGetUnknownFields(endpoint))
                }

                override fun redact(value: TNotesCapability.TSyncNotesDirective): TNotesCapability.TSyncNotesDirective = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Adapter for the outer message, kept private and published through ADAPTER in the companion;
     * its type URL identifies the message when it is packed into a protobuf Any.
     */
    private object ProtoAdapterImpl : ProtoAdapter<TNotesCapability>(
        FieldEncoding.LENGTH_DELIMITED, 
        TNotesCapability::class, 
        "type.googleapis.com/NAlice.TNotesCapability", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/notes/capability.proto"
    ) {
        /**
         * Sums the unknown bytes and each present field with its tag and length prefix. For
         * example, a meta whose body is 5 bytes adds 1 key byte, 1 length byte and 5 body bytes, 7
         * in total, while null fields add nothing.
         */
        override fun encodedSize(value: TNotesCapability): Int {
            var size = value.unknownFields.size
            if (value.meta != null) size += TCapability.TMeta.ADAPTER.encodedSizeWithTag(1, value.meta)
            if (value.parameters != null) size += TNotesCapability.TParameters.ADAPTER.encodedSizeWithTag(2, value.parameters)
            if (value.state != null) size += TNotesCapability.TState.ADAPTER.encodedSizeWithTag(3, value.state)
            return size
        }

        /**
         * Writes fields in tag order 1, 2, 3 and appends unknown bytes last, so re-encoding a
         * decoded value places unknown fields after the known ones.
         */
        override fun encode(writer: ProtoWriter, value: TNotesCapability) {
            if (value.meta != null) TCapability.TMeta.ADAPTER.encodeWithTag(writer, 1, value.meta)
            if (value.parameters != null) TNotesCapability.TParameters.ADAPTER.encodeWithTag(writer, 2, value.parameters)
            if (value.state != null) TNotesCapability.TState.ADAPTER.encodeWithTag(writer, 3, value.state)
            writer.writeBytes(value.unknownFields)
        }

        // Fields are written in reverse tag order for the reverse writer
        override fun encode(writer: ReverseProtoWriter, value: TNotesCapability) {
            // The reverse writer prepends, so writing unknown bytes first and meta last yields the
            // same byte order as the forward encode.
            writer.writeBytes(value.unknownFields)
            if (value.state != null) TNotesCapability.TState.ADAPTER.encodeWithTag(writer, 3, value.state)
            if (value.parameters != null) TNotesCapability.TParameters.ADAPTER.encodeWithTag(writer, 2, value.parameters)
            if (value.meta != null) TCapability.TMeta.ADAPTER.encodeWithTag(writer, 1, value.meta)
        }

        override fun decode(reader: ProtoReader): TNotesCapability {
            // Locals start null, so a tag that never appears leaves its field unset.
            var meta: TCapability.TMeta? = null
            var parameters: TNotesCapability.TParameters? = null
            var state: TNotesCapability.TState? = null
            val endpoint: Long = reader.beginMessage()
            while (true) {
                val tag = reader.nextTag()
                if (tag == -1) break
                // A repeated tag replaces the earlier value rather than merging into it; any other
                // tag is buffered by readUnknownField and kept as unknown bytes.
                when (tag) {
                    1 -> meta = TCapability.TMeta.ADAPTER.decode(reader)
                    2 -> parameters = TNotesCapability.TParameters.ADAPTER.decode(reader)
                    3 -> state = TNotesCapability.TState.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return TNotesCapability(
                meta = meta,
                parameters = parameters,
                state = state,
                unknownFields = reader.endMessageAndGetUnknownFields(endpoint)
            )
        }

        /**
         * Redacts each present nested message through its own adapter and drops unknown bytes at
         * every level; null fields stay null.
         */
        override fun redact(value: TNotesCapability): TNotesCapability = value.copy(
            meta = value.meta?.let(TCapability.TMeta.ADAPTER::redact),
            parameters = value.parameters?.let(TNotesCapability.TParameters.ADAPTER::redact),
            state = value.state?.let(TNotesCapability.TState.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
        )
    }

    companion object {
        /**
         * Fixed version identifier for Java serialization of this class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * The base Message constructor receives this adapter, so encode calls on any instance
         * route through ProtoAdapterImpl.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TNotesCapability> = ProtoAdapterImpl
    }
}
