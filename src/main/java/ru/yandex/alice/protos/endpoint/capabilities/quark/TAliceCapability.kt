/*
 * Defines TAliceCapability, a proto3 message with optional Meta, Parameters and State parts,
 * together with the nested directive, event and state messages it uses, each built on Wire's
 * Message and ProtoAdapter. Every type is immutable: you create it through its constructor or
 * copy, and each companion ADAPTER turns it into bytes and back. encodedSize, encode and decode
 * are driven by field tags, and the forward ProtoWriter path and the ReverseProtoWriter path must
 * emit the same byte order. Decoding keeps unrecognised tags in unknownFields, which equals,
 * hashCode and re-encoding carry along and redact drops. Oneof groups are guarded by init checks
 * that allow at most one member to be set.
 */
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
import com.squareup.wire.internal.countNonNull
import okio.ByteString
import ru.yandex.alice.protos.data.dialog_state.quark.TDialogState
import ru.yandex.alice.protos.endpoint.quark.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.quark.TCapability
import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import ru.yandex.alice.protos.api.alice_mode_info.quark.TAlice2ModeInfo
import ru.yandex.alice.protos.api.alice_mode_info.quark.TAlice2TrialState
import ru.yandex.alice.protos.api.alicekit.annotations.quark.TRequestAnnotation
import ru.yandex.alice.protos.api.alicekit.cards.quark.TCard
import ru.yandex.alice.protos.api.alicekit.suggests.quark.TSuggest
import ru.yandex.alice.protos.endpoint.quark.DirectiveTypeOption
import ru.yandex.alice.protos.extensions.quark.SpeechKitNameOption
import ru.yandex.alice.protos.endpoint.quark.EventTypeOption
import java.io.IOException
import com.squareup.wire.Syntax.PROTO_3
import ru.yandex.alice.protos.api.alicekit.client.alice_request.quark.TTextInput
import ru.yandex.alice.protos.api.alicekit.client.alice_request.quark.TVoiceInput
import com.squareup.wire.EnumAdapter
import com.squareup.wire.WireEnum
import ru.yandex.alice.protos.data.connection.quark.TConnectionStatus
import ru.yandex.alice.protos.data.tts_interruption_timings.quark.TTtsInterruptionTimings
import ru.yandex.alice.protos.api.alicekit.directives.quark.TDirective

/**
 * Top-level capability message. All three fields are nullable and labelled OMIT_IDENTITY, so a
 * null field is left out of the encoding, and a default-constructed instance encodes to zero bytes
 * plus any unknownFields it carries. Meta's type comes from TCapability, while Parameters and
 * State are nested types declared below. The fields are vals, so a changed message is always a new
 * instance made through copy or the constructor.
 */
@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TAliceCapability(
	@field:WireField(
		tag = 1,
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "meta",
		adapter = "ru.yandex.alice.protos.endpoint.quark.TCapability${'$'}TMeta#ADAPTER",
		schemaIndex = 0,
	)
	public val Meta: TCapability.TMeta? = null,
	@field:WireField(
		tag = 2,
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "parameters",
		adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TParameters#ADAPTER",
		schemaIndex = 1,
	)
	public val Parameters: TParameters? = null,
	@field:WireField(
		tag = 3,
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "state",
		adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TState#ADAPTER",
		schemaIndex = 2,
	)
	public val State: TState? = null,
	unknownFields: ByteString = ByteString.EMPTY,
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {

	/**
	 * Wire's Message requires newBuilder, but this type declares its builder type as Nothing, so
	 * the call can only throw AssertionError. Derive changed messages with copy and named
	 * arguments instead, for example capability.copy(State = newState).
	 */
	@Deprecated(message = "Builders are not available in Kotlin")
	public override fun newBuilder(): Nothing = throw
				AssertionError("Builders are deprecated and only available in a javaInterop build; " +
				"see https://square.github.io/wire/wire_compiler/#kotlin")

	/**
	 * Checks identity, then type, then unknownFields, then each field through its own equals. Two
	 * messages decoded from bytes that differ only in an unrecognised field are therefore not
	 * equal, even though every declared field matches.
	 */
	public override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is TAliceCapability) return false
		if (unknownFields != other.unknownFields) return false
		if (Meta != other.Meta) return false
		if (Parameters != other.Parameters) return false
		if (State != other.State) return false
		return true
	}

	public override fun hashCode(): Int {
		// Cached in Message.hashCode; 0 means not computed yet
		var result = super.hashCode
		// Fields are folded in declaration order with multiplier 37, and a null field adds 0. If
		// the folded value happens to be exactly 0 it is recomputed on every call, because 0 is
		// also the not-yet-computed marker. Caching is correct only because every field is an
		// immutable val.
		if (result == 0) {
			result = unknownFields.hashCode()
			// Worked example: with unknownFields hashing to u and only Meta set with hash m, the
			// result is (u*37 + m)*37*37. Each of the two null fields multiplies by 37 and adds 0.
			result = result * 37 + (Meta?.hashCode() ?: 0)
			result = result * 37 + (Parameters?.hashCode() ?: 0)
			result = result * 37 + (State?.hashCode() ?: 0)
			super.hashCode = result
		}
		return result
	}

	/**
	 * Lists only the non-null fields. An empty message prints as TAliceCapability{}, and one with
	 * just State set prints as TAliceCapability{State=...}, where the nested part comes from
	 * TState.toString.
	 */
	public override fun toString(): String {
		val result = mutableListOf<String>()
		if (Meta != null) result += "Meta=$Meta"
		if (Parameters != null) result += "Parameters=$Parameters"
		if (State != null) result += "State=$State"
		return result.joinToString(prefix = "TAliceCapability{", separator = ", ", postfix = "}")
	}

	/**
	 * Returns a new instance and never modifies this one. Every argument defaults to the current
	 * value, so copy(State = null) clears one field and keeps the others, including unknownFields.
	 * redact in the companion relies on this to replace only the nested parts and the unknown
	 * bytes.
	 */
	public fun copy(
		Meta: TCapability.TMeta? = this.Meta,
		Parameters: TParameters? = this.Parameters,
		State: TState? = this.State,
		unknownFields: ByteString = this.unknownFields,
	): TAliceCapability = TAliceCapability(Meta, Parameters, State, unknownFields)

    /**
     * Directive carrying a name and one optional TBlocker. name uses tag 1000 and blocker uses tag
     * 1, so the tags, not the declaration order, decide where each value sits on the wire. Both
     * are OMIT_IDENTITY: an empty name and a null blocker are not written, and TBlockDirective()
     * encodes to zero bytes.
     */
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
        // The constructor parameter is stored as a property so the WireField annotation can sit on
        // its backing field. The empty string is the proto3 default, and decode returns it when
        // tag 1000 never appears in the input.
        val name: String = name

        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TBlocker#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        // Null means no blocker was present. decode leaves it null when tag 1 never appears, and
        // encode skips it in that case.
        val blocker: TBlocker? = blocker

        companion object {
            /**
             * The single codec for TBlockDirective. The constructor hands it to Message, and the
             * WireField adapter strings elsewhere name it by class and field. LENGTH_DELIMITED
             * means a parent writes this message as key, byte length, then body.
             */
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
                    // Tag 1000 needs a two-byte key, because 1000 shifted left by three plus wire
                    // type 2 is 8002, above the one-byte varint limit of 127. A name of "abc"
                    // therefore costs 2 + 1 + 3 = 6 bytes, and an empty name costs nothing.
                    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1000, value.name)
                    // encodedSizeWithTag for a message counts the key, the length prefix and the
                    // body. A TBlocker with id "x" has a 3-byte body, so this adds 1 + 1 + 3 = 5
                    // bytes.
                    if (value.blocker != null) size += TBlocker.ADAPTER.encodedSizeWithTag(1, value.blocker)
                    return size
                }

                // Writes the fields in the same order encodedSize counts them: name first even
                // though its tag is larger, then blocker, then the unknown fields last. A parent
                // uses encodedSize as this message's length prefix, so the two methods must always
                // agree on what gets written.
                override fun encode(writer: ProtoWriter, value: TBlockDirective) {
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.name)
                    if (value.blocker != null) TBlocker.ADAPTER.encodeWithTag(writer, 1, value.blocker)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end toward the start, so the calls
                // run opposite to the forward encode: unknownFields, then blocker, then name. Read
                // front to back, the resulting bytes are name, blocker, unknown fields, the same
                // as the forward path.
                override fun encode(writer: ReverseProtoWriter, value: TBlockDirective) {
                    writer.writeBytes(value.unknownFields)
                    if (value.blocker != null) TBlocker.ADAPTER.encodeWithTag(writer, 1, value.blocker)
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.name)
                }

                // Starts from proto3 defaults and overwrites them as tags arrive. A field absent
                // from the input keeps its default, and a field that appears twice keeps its last
                // value. beginMessage returns a token that must be handed back to
                // endMessageAndGetUnknownFields, which also returns every field passed to
                // readUnknownField.
                override fun decode(reader: ProtoReader): TBlockDirective {
                    var name = ""
                    var blocker: TBlocker? = null
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        // nextTag returns -1 once this message's bytes are used up, which ends the
                        // loop.
                        if (tag == -1) break
                        when (tag) {
                            1000 -> name = ProtoAdapter.STRING.decode(reader)
                            // A second tag-1 entry replaces the earlier blocker as a whole; it is
                            // not merged with it.
                            1 -> blocker = TBlocker.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The unknown fields are fetched only after the loop, because
                    // endMessageAndGetUnknownFields also closes the message scope that
                    // beginMessage opened.
                    return TBlockDirective(
                        name = name,
                        blocker = blocker,
                        unknownFields = reader.endMessageAndGetUnknownFields(token),
                    )
                }

                // The name is kept; only the blocker is redacted and unknown fields are dropped.
                override fun redact(value: TBlockDirective): TBlockDirective {
                    // Blocker redaction goes through TBlocker.ADAPTER.redact, which here only
                    // clears that blocker's own unknownFields and keeps its id. A null blocker
                    // stays null because of the safe call.
                    return value.copy(
                        blocker = value.blocker?.let { TBlocker.ADAPTER.redact(it) },
                        unknownFields = ByteString.EMPTY,
                    )
                }
            }

            /**
             * Pins the Java serialization version for this class, since Wire messages are
             * Serializable.
             */
            private const val serialVersionUID: Long = 0L
        }

        // Always throws. Use copy to derive a changed directive.
        @Deprecated("Builders are unavailable for this message")
        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Builds a new directive from the given values. Omitted arguments keep this message's
        // values, unknown fields included, which lets redact change only the blocker and the
        // unknown bytes.
        fun copy(
            name: String = this.name,
            blocker: TBlocker? = this.blocker,
            unknownFields: ByteString = this.unknownFields,
        ) = TBlockDirective(
            name = name,
            blocker = blocker,
            unknownFields = unknownFields
        )

        // Short-circuits on the first differing part. unknownFields are compared byte by byte, so
        // a decoded directive that carried an extra unrecognised field differs from one built in
        // code with the same name and blocker.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TBlockDirective) return false
            return unknownFields == other.unknownFields &&
                    name == other.name &&
                    blocker == other.blocker
        }

        // Reads the cache kept in Message. blocker.hashCode() resolves to Kotlin's nullable
        // extension, which yields 0 for null, so a directive without a blocker still hashes. With
        // unknownFields hashing to u and name "", the value is u*37*37 plus the blocker's hash.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + name.hashCode()
                result = result * 37 + blocker.hashCode()
                hashCode = result
            }
            return result
        }

        // Always prints Name, even when it is empty, so a default instance prints
        // TBlockDirective{Name=}. Blocker appears only when non-null. Wire's sanitize escapes
        // commas, braces and brackets in the name so they cannot be confused with the output's own
        // separators.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """Name=${sanitize(name)}"""
            blocker?.let { result += """Blocker=$it""" }
            return result.joinToString(prefix = "TBlockDirective{", separator = ", ", postfix = "}")
        }
    }

    /**
     * A single string id. It is shared: TBlockDirective, TUnblockDirective, TBlockError and TState
     * all encode through TBlocker.ADAPTER. An empty id is the default and is never written, so
     * TBlocker() encodes to zero bytes.
     */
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
                    // An id of n ASCII characters costs one key byte, a varint length and n bytes.
                    // For "lock1" that is 1 + 1 + 5 = 7 bytes.
                    if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                    return size
                }

                // The forward order is id, then unknown fields. Keep it in step with encodedSize
                // above, which a parent uses as the length prefix.
                override fun encode(writer: ProtoWriter, value: TBlocker) {
                    if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                    writer.writeBytes(value.unknownFields)
                }

                // Unknown fields go first here so that, once the buffer is read front to back, the
                // id comes before them, matching the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: TBlocker) {
                    writer.writeBytes(value.unknownFields)
                    if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                }

                // Tags other than 1 are buffered by readUnknownField and end up in unknownFields.
                // Data from a newer schema therefore survives a decode followed by a re-encode.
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

                // TBlocker has no nested messages, so redaction keeps id and only drops
                // unknownFields.
                override fun redact(value: TBlocker): TBlocker {
                    return value.copy(unknownFields = ByteString.EMPTY)
                }
            }

            private const val serialVersionUID: Long = 0L
        }

        @Deprecated("Builders are unavailable for this message")
        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Omitted arguments keep the current values. copy(unknownFields = ByteString.EMPTY) is
         * exactly what redact uses.
         */
        fun copy(
            id: String = this.id,
            unknownFields: ByteString = this.unknownFields,
        ) = TBlocker(id = id, unknownFields = unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TBlocker) return false
            return unknownFields == other.unknownFields && id == other.id
        }

        /**
         * Computed once and stored in Message's hashCode field, unless the result is 0, in which
         * case it is recomputed each time. For a given u from unknownFields, the value is u*37
         * plus the id's String hash.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + id.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * The id is always shown, so a default TBlocker prints as TBlocker{Id=}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """Id=${sanitize(id)}"""
            return result.joinToString(prefix = "TBlocker{", separator = ", ", postfix = "}")
        }
    }

    // TAliceCapability.TGetEnvironmentStateOptions
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TGetEnvironmentStateOptions(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "include_local_endpoints",
            schemaIndex = 0,
        )
        val IncludeLocalEndpoints: Boolean = false,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "include_embedded_endpoints",
            schemaIndex = 1,
        )
        val IncludeEmbeddedEndpoints: Boolean = false,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "include_remote_endpoints",
            schemaIndex = 2,
        )
        val IncludeRemoteEndpoints: Boolean = false,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TGetEnvironmentStateOptions, Nothing>(ADAPTER, unknownFields) {
        /**
         * Three independent booleans, each labelled OMIT_IDENTITY. false is the proto3 default and
         * is never written, so only true flags reach the wire. TStartDataInputDirective nests this
         * message under its tag 2.
         */
        companion object {
            private const val serialVersionUID: Long = 0

            @JvmField
            val ADAPTER: ProtoAdapter<TGetEnvironmentStateOptions> = object : ProtoAdapter<TGetEnvironmentStateOptions>(
                FieldEncoding.LENGTH_DELIMITED,
                TGetEnvironmentStateOptions::class,
                "type.googleapis.com/NAlice.TAliceCapability.TGetEnvironmentStateOptions", Syntax.PROTO_3, null, "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                override fun encodedSize(value: TGetEnvironmentStateOptions): Int {
                    var size = 0
                    size += value.unknownFields.size
                    // A true BOOL at a tag below 16 costs 2 bytes: one key byte and one value
                    // byte. All three flags set give 6 bytes, and the default instance gives 0.
                    if (value.IncludeLocalEndpoints != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.IncludeLocalEndpoints)
                    if (value.IncludeEmbeddedEndpoints != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.IncludeEmbeddedEndpoints)
                    if (value.IncludeRemoteEndpoints != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.IncludeRemoteEndpoints)
                    return size
                }

                // Writes the flags in tag order 1, 2, 3, skipping any that are false, then appends
                // the unknown fields.
                override fun encode(writer: ProtoWriter, value: TGetEnvironmentStateOptions) {
                    if (value.IncludeLocalEndpoints != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IncludeLocalEndpoints)
                    if (value.IncludeEmbeddedEndpoints != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.IncludeEmbeddedEndpoints)
                    if (value.IncludeRemoteEndpoints != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.IncludeRemoteEndpoints)
                    writer.writeBytes(value.unknownFields)
                }


                // The reverse writer takes the fields from last to first.
                override fun encode(writer: ReverseProtoWriter, value: TGetEnvironmentStateOptions) {
                    writer.writeBytes(value.unknownFields)
                    if (value.IncludeRemoteEndpoints != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.IncludeRemoteEndpoints)
                    if (value.IncludeEmbeddedEndpoints != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.IncludeEmbeddedEndpoints)
                    if (value.IncludeLocalEndpoints != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IncludeLocalEndpoints)
                }


                // Returns from inside the loop when nextTag reports -1, building the message from
                // the flags seen so far. A flag absent from the input stays false, so a message
                // that explicitly carried false decodes the same as one that omitted the flag.
                override fun decode(reader: ProtoReader): TGetEnvironmentStateOptions {
                    var IncludeLocalEndpoints = false
                    var IncludeEmbeddedEndpoints = false
                    var IncludeRemoteEndpoints = false
                    // The token from beginMessage is kept until the -1 branch, which passes it to
                    // endMessageAndGetUnknownFields.
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        when (tag) {
                            -1 -> {
                                return TGetEnvironmentStateOptions(
                                    IncludeLocalEndpoints = IncludeLocalEndpoints,
                                    IncludeEmbeddedEndpoints = IncludeEmbeddedEndpoints,
                                    IncludeRemoteEndpoints = IncludeRemoteEndpoints,
                                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                                )
                            }
                            // A repeated tag 1 overwrites the earlier value, so the last
                            // occurrence wins.
                            1 -> IncludeLocalEndpoints = ProtoAdapter.BOOL.decode(reader)
                            2 -> IncludeEmbeddedEndpoints = ProtoAdapter.BOOL.decode(reader)
                            3 -> IncludeRemoteEndpoints = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                }


                // No nested messages, so redaction only clears unknownFields and keeps the three
                // flags.
                override fun redact(value: TGetEnvironmentStateOptions): TGetEnvironmentStateOptions = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        /**
         * Calls the constructor positionally, so the argument order here must stay in step with
         * the constructor's parameter order: local, embedded, remote, unknown fields.
         */
        fun copy(
            IncludeLocalEndpoints: Boolean = this.IncludeLocalEndpoints,
            IncludeEmbeddedEndpoints: Boolean = this.IncludeEmbeddedEndpoints,
            IncludeRemoteEndpoints: Boolean = this.IncludeRemoteEndpoints,
            unknownFields: ByteString = this.unknownFields
        ) = TGetEnvironmentStateOptions(IncludeLocalEndpoints, IncludeEmbeddedEndpoints, IncludeRemoteEndpoints, unknownFields)

        /**
         * Compares unknownFields before the flags. Two option sets with the same flags but
         * different unrecognised extras are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TGetEnvironmentStateOptions) return false
            return unknownFields == other.unknownFields &&
                    IncludeLocalEndpoints == other.IncludeLocalEndpoints &&
                    IncludeEmbeddedEndpoints == other.IncludeEmbeddedEndpoints &&
                    IncludeRemoteEndpoints == other.IncludeRemoteEndpoints
        }

        /**
         * Returns early on a cached nonzero value instead of using the if-block form of the other
         * messages; the effect is the same. Boolean.hashCode is 1231 for true and 1237 for false,
         * so with unknownFields hash u and all flags false the value is ((u*37 + 1237)*37 +
         * 1237)*37 + 1237.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result != 0) return result

            result = unknownFields.hashCode()
            result = result * 37 + IncludeLocalEndpoints.hashCode()
            result = result * 37 + IncludeEmbeddedEndpoints.hashCode()
            result = result * 37 + IncludeRemoteEndpoints.hashCode()
            super.hashCode = result

            return result
        }

        /**
         * Prints all three flags every time, whether true or false, for example
         * TGetEnvironmentStateOptions{IncludeLocalEndpoints=false, IncludeEmbeddedEndpoints=true,
         * IncludeRemoteEndpoints=false}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += "IncludeLocalEndpoints=$IncludeLocalEndpoints"
            result += "IncludeEmbeddedEndpoints=$IncludeEmbeddedEndpoints"
            result += "IncludeRemoteEndpoints=$IncludeRemoteEndpoints"
            return result.joinToString(prefix = "TGetEnvironmentStateOptions{", separator = ", ", postfix = "}")
        }


        @Deprecated("Builders are not available for this message")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    // TAliceCapability.TParameters
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TParameters(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TParameters, Nothing>(ADAPTER, unknownFields) {
        /**
         * Message with no declared fields. Everything it holds lives in unknownFields, so encoding
         * writes exactly those bytes and a default instance encodes to nothing. TAliceCapability
         * refers to it under tag 2.
         */
        companion object {
            private const val serialVersionUID: Long = 0

            @JvmField
            val ADAPTER: ProtoAdapter<TParameters> = object : ProtoAdapter<TParameters>(
                FieldEncoding.LENGTH_DELIMITED,
                TParameters::class,
                "type.googleapis.com/NAlice.TAliceCapability.TParameters", Syntax.PROTO_3, null, "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // The size is just the unknown bytes. As a present field in TAliceCapability, an
                // empty TParameters still adds 2 bytes there: one key byte and a zero length.
                override fun encodedSize(value: TParameters): Int {
                    var size = 0
                    size += value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TParameters) {
                    writer.writeBytes(value.unknownFields)
                }


                override fun encode(writer: ReverseProtoWriter, value: TParameters) {
                    writer.writeBytes(value.unknownFields)
                }


                // Every tag is unknown here, so readUnknownField buffers each one, and the -1
                // branch returns them all as unknownFields.
                override fun decode(reader: ProtoReader): TParameters {
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        when (tag) {
                            -1 -> {
                                return TParameters(
                                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                                )
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                }


                // Redaction empties the only content this type has, leaving a TParameters equal to
                // TParameters().
                override fun redact(value: TParameters): TParameters = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        /**
         * The only thing to vary is the unknown bytes.
         */
        fun copy(unknownFields: ByteString = this.unknownFields) = TParameters(unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TParameters) return false
            return unknownFields == other.unknownFields
        }

        /**
         * Not cached, unlike the larger messages. It delegates straight to the unknownFields hash,
         * which matches equals comparing only unknownFields.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        /**
         * The list is always empty, so this returns TParameters{} whatever unknown fields the
         * message holds.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            return result.joinToString(prefix = "TParameters{", separator = ", ", postfix = "}")
        }


        @Deprecated("Builders are not available for this message")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

  /**
   * Error event whose Error oneof names the kind of failure through one of nine nested marker
   * messages, alongside a RequestId and an optional Text. The oneof members are plain nullable
   * fields, and the init block rejects more than one being non-null. RequestId is OMIT_IDENTITY,
   * so an empty id is not written, while Text has presence: null is omitted but an empty string is
   * written.
   */
  @EventTypeOption(
      value = TCapability.EEventType.AliceRequestErrorEventType
  )
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  @SpeechKitNameOption(
      value = "alice_request_error_event"
  )
  public class TRequestErrorEvent(
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TRequestErrorEvent${'$'}TBlockError#ADAPTER",
        jsonName = "block_error",
        oneofName = "Error",
        schemaIndex = 0
    )
    val BlockError: TBlockError? = null,
    @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TRequestErrorEvent${'$'}TServerError#ADAPTER",
        jsonName = "server_error",
        oneofName = "Error",
        schemaIndex = 1
    )
    val ServerError: TServerError? = null,
    @field:WireField(
        tag = 3,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TRequestErrorEvent${'$'}TNetworkError#ADAPTER",
        jsonName = "network_error",
        oneofName = "Error",
        schemaIndex = 2
    )
    val NetworkError: TNetworkError? = null,
    @field:WireField(
        tag = 4,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TRequestErrorEvent${'$'}TDeviceNotReadyError#ADAPTER",
        jsonName = "device_not_ready_error",
        oneofName = "Error",
        schemaIndex = 3
    )
    val DeviceNotReadyError: TDeviceNotReadyError? = null,
    @field:WireField(
        tag = 5,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TRequestErrorEvent${'$'}TTimeoutError#ADAPTER",
        jsonName = "timeout_error",
        oneofName = "Error",
        schemaIndex = 4
    )
    val TimeoutError: TTimeoutError? = null,
    @field:WireField(
        tag = 6,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TRequestErrorEvent${'$'}TAudioError#ADAPTER",
        jsonName = "audio_error",
        oneofName = "Error",
        schemaIndex = 5
    )
    val AudioError: TAudioError? = null,
    @field:WireField(
        tag = 7,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TRequestErrorEvent${'$'}TInterruptedError#ADAPTER",
        jsonName = "interrupted_error",
        oneofName = "Error",
        schemaIndex = 6
    )
    val InterruptedError: TInterruptedError? = null,
    @field:WireField(
        tag = 8,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TRequestErrorEvent${'$'}TSpottingRejectedError#ADAPTER",
        jsonName = "spotting_rejected_error",
        oneofName = "Error",
        schemaIndex = 7
    )
    val SpottingRejectedError: TSpottingRejectedError? = null,
    @field:WireField(
        tag = 9,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TRequestErrorEvent${'$'}TNoSpeechDetectedError#ADAPTER",
        jsonName = "no_speech_detected_error",
        oneofName = "Error",
        schemaIndex = 8
    )
    val NoSpeechDetectedError: TNoSpeechDetectedError? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "request_id",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9
    )
    val RequestId: String = "",
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "text",
        schemaIndex = 10
    )
    val Text: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TRequestErrorEvent, Nothing>(ADAPTER, unknownFields) {
    // Enforces the oneof rule on every construction path, including decode and copy. For example,
    // TRequestErrorEvent(BlockError = TBlockError(), ServerError = TServerError()) throws
    // IllegalArgumentException. So does decoding bytes that contain both tag 1 and tag 2, because
    // decode passes every member it saw to this constructor.
    init {
      require(countNonNull(BlockError, ServerError, NetworkError, DeviceNotReadyError, TimeoutError,
          AudioError, InterruptedError, SpottingRejectedError, NoSpeechDetectedError) <= 1) {
        "At most one of BlockError, ServerError, NetworkError, DeviceNotReadyError, TimeoutError, AudioError, InterruptedError, SpottingRejectedError, NoSpeechDetectedError may be non-null"
      }
    }

    // Throws AssertionError with no message. copy is the way to derive a changed event.
    public override fun newBuilder(): Nothing = throw AssertionError()

    // To switch the error kind, clear the old member in the same call, for example
    // copy(ServerError = TServerError(), BlockError = null). Passing only the new member keeps the
    // old one, and the init check then throws.
    public fun copy(
      BlockError: TBlockError? = this.BlockError,
      ServerError: TServerError? = this.ServerError,
      NetworkError: TNetworkError? = this.NetworkError,
      DeviceNotReadyError: TDeviceNotReadyError? = this.DeviceNotReadyError,
      TimeoutError: TTimeoutError? = this.TimeoutError,
      AudioError: TAudioError? = this.AudioError,
      InterruptedError: TInterruptedError? = this.InterruptedError,
      SpottingRejectedError: TSpottingRejectedError? = this.SpottingRejectedError,
      NoSpeechDetectedError: TNoSpeechDetectedError? = this.NoSpeechDetectedError,
      RequestId: String = this.RequestId,
      Text: String? = this.Text,
      unknownFields: ByteString = this.unknownFields,
    ): TRequestErrorEvent = TRequestErrorEvent(BlockError, ServerError, NetworkError,
        DeviceNotReadyError, TimeoutError, AudioError, InterruptedError,
        SpottingRejectedError, NoSpeechDetectedError, RequestId, Text, unknownFields)

    // All eleven fields and unknownFields are compared. At most one of the nine oneof members can
    // be non-null on either side, so most of those checks compare null with null.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TRequestErrorEvent) return false
      if (unknownFields != other.unknownFields) return false
      if (BlockError != other.BlockError) return false
      if (ServerError != other.ServerError) return false
      if (NetworkError != other.NetworkError) return false
      if (DeviceNotReadyError != other.DeviceNotReadyError) return false
      if (TimeoutError != other.TimeoutError) return false
      if (AudioError != other.AudioError) return false
      if (InterruptedError != other.InterruptedError) return false
      if (SpottingRejectedError != other.SpottingRejectedError) return false
      if (NoSpeechDetectedError != other.NoSpeechDetectedError) return false
      if (RequestId != other.RequestId) return false
      if (Text != other.Text) return false
      return true
    }

        // Empty marker message for oneof member 7. Its whole content is unknownFields, so
        // TInterruptedError() encodes to zero bytes. As a member it adds a 2-byte entry to the
        // parent: one key byte and a zero length.
        class TInterruptedError(
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TInterruptedError, Nothing>(ADAPTER, unknownFields) {
            /**
             * HIDDEN removes this override from Kotlin source resolution. A call that still
             * arrives, for instance from Java, throws AssertionError.
             */
            @Deprecated(
                message = "Builders are unavailable without javaInterop",
                level = DeprecationLevel.HIDDEN
            )
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * One-expression form of the usual check. Because && binds tighter than ||, the result
             * is true when the objects are identical, or when the other is a TInterruptedError
             * with byte-identical unknownFields.
             */
            override fun equals(other: Any?): Boolean =
                other === this || other is TInterruptedError && unknownFields == other.unknownFields

            override fun hashCode(): Int = unknownFields.hashCode()

            /**
             * Constant string; unknown fields are never shown.
             */
            override fun toString(): String = "TInterruptedError{}"

            fun copy(unknownFields: ByteString = this.unknownFields): TInterruptedError = TInterruptedError(
                unknownFields
            )

            companion object {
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
                        // The body is just the unknown bytes. Kotlin infers the Int return type
                        // from ByteString.size.
                        override fun encodedSize(value: TInterruptedError) = value.unknownFields.size

                        override fun encode(writer: ReverseProtoWriter, value: TInterruptedError) {
                            writer.writeBytes(value.unknownFields)
                        }

                        @Throws(IOException::class)
                        override fun encode(writer: ProtoWriter, value: TInterruptedError) {
                            writer.writeBytes(value.unknownFields)
                        }

                        // forEachTag runs the begin, nextTag and end loop and returns the
                        // collected unknown fields, which become the constructor's only argument.
                        // Each tag's value must be consumed before the next nextTag call, and
                        // readUnknownField both consumes and records it.
                        @Throws(IOException::class)
                        override fun decode(reader: ProtoReader): TInterruptedError = TInterruptedError(
                            reader.forEachTag { tag -> reader.readUnknownField(tag) }
                        )

                        // Redaction drops the only content, so the result equals
                        // TInterruptedError().
                        override fun redact(value: TInterruptedError) = value.copy(
                            unknownFields = ByteString.EMPTY
                        )
                    }

                private const val serialVersionUID: Long = 0L
            }
        }

        // Marker for oneof member 3, built the same way as TInterruptedError. It has no declared
        // fields, and equality and hashing go through unknownFields alone.
        class TNetworkError(
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TNetworkError, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Builders are unavailable without javaInterop",
                level = DeprecationLevel.HIDDEN
            )
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            override fun equals(other: Any?): Boolean =
                other === this || other is TNetworkError && unknownFields == other.unknownFields

            override fun hashCode(): Int = unknownFields.hashCode()

            /**
             * Constant output regardless of any unknown bytes.
             */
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

                        // A network error that arrives with fields from a newer schema decodes
                        // them into unknownFields. Either encode path then writes them back
                        // unchanged.
                        @Throws(IOException::class)
                        override fun decode(reader: ProtoReader): TNetworkError = TNetworkError(
                            reader.forEachTag { tag -> reader.readUnknownField(tag) }
                        )

                        // The result of redaction always equals TNetworkError().
                        override fun redact(value: TNetworkError) = value.copy(unknownFields = ByteString.EMPTY)
                    }

                private const val serialVersionUID: Long = 0L
            }
        }

        // Marker for oneof member 2, with no declared fields. When it is set, the parent event's
        // encoding contains a one-byte key for tag 2 and a zero length.
        class TServerError(
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TServerError, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Builders are unavailable without javaInterop",
                level = DeprecationLevel.HIDDEN
            )
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * The same &&-over-|| precedence as the other markers: the type check and the byte
             * comparison must both pass, unless the two references are the same object.
             */
            override fun equals(other: Any?): Boolean =
                other === this || other is TServerError && unknownFields == other.unknownFields

            override fun hashCode(): Int = unknownFields.hashCode()

            /**
             * Prints TServerError{} whatever unknown fields the message holds.
             */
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

                        // Unrecognised content is kept and re-emitted by both encode overloads,
                        // which each just write value.unknownFields.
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

        // Marker for oneof member 8, with no declared fields. Its key for tag 8 is still a single
        // byte, so when set it costs the parent 2 bytes.
        class TSpottingRejectedError(
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TSpottingRejectedError, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Builders are unavailable without javaInterop",
                level = DeprecationLevel.HIDDEN
            )
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Equal exactly when the unknown bytes match, or when both references are the same
             * object.
             */
            override fun equals(other: Any?): Boolean =
                other === this || other is TSpottingRejectedError && unknownFields == other.unknownFields

            override fun hashCode(): Int = unknownFields.hashCode()

            override fun toString(): String = "TSpottingRejectedError{}"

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

                        // Every tag is routed to readUnknownField, so nothing in the input is
                        // dropped during decoding.
                        @Throws(IOException::class)
                        override fun decode(reader: ProtoReader): TSpottingRejectedError = TSpottingRejectedError(
                            reader.forEachTag { tag -> reader.readUnknownField(tag) }
                        )

                        // Drops the unknown bytes; the marker itself stays, so the parent's oneof
                        // still records this kind of error after redaction.
                        override fun redact(value: TSpottingRejectedError) = value.copy(
                            unknownFields = ByteString.EMPTY
                        )
                    }

                private const val serialVersionUID: Long = 0L
            }
        }

        // Marker for oneof member 9, the highest member tag. It is empty, so its presence in the
        // parent is all that it carries.
        class TNoSpeechDetectedError(
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TNoSpeechDetectedError, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Builders are unavailable without javaInterop",
                level = DeprecationLevel.HIDDEN
            )
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Identity or matching unknown bytes make two instances equal.
             */
            override fun equals(other: Any?): Boolean =
                other === this || other is TNoSpeechDetectedError && unknownFields == other.unknownFields

            override fun hashCode(): Int = unknownFields.hashCode()

            /**
             * Constant string; a marker has nothing else to show.
             */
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
                        override fun encodedSize(value: TNoSpeechDetectedError) = value.unknownFields.size

                        override fun encode(writer: ReverseProtoWriter, value: TNoSpeechDetectedError) {
                            writer.writeBytes(value.unknownFields)
                        }

                        @Throws(IOException::class)
                        override fun encode(writer: ProtoWriter, value: TNoSpeechDetectedError) {
                            writer.writeBytes(value.unknownFields)
                        }

                        // Same all-unknown decode loop as the other markers. The returned
                        // ByteString is the complete content of the message.
                        @Throws(IOException::class)
                        override fun decode(reader: ProtoReader): TNoSpeechDetectedError = TNoSpeechDetectedError(
                            reader.forEachTag { tag -> reader.readUnknownField(tag) }
                        )

                        // The redacted copy keeps the marker's presence and loses only the unknown
                        // bytes.
                        override fun redact(value: TNoSpeechDetectedError) = value.copy(
                            unknownFields = ByteString.EMPTY
                        )
                    }

                private const val serialVersionUID: Long = 0L
            }
        }

    // Marker for oneof member 6. Its members are written in a different order from the other
    // markers, but it behaves the same way: all of its content is unknownFields.
    class TAudioError(
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TAudioError, Nothing>(ADAPTER, unknownFields) {

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TAudioError> = object : ProtoAdapter<TAudioError>(
          FieldEncoding.LENGTH_DELIMITED,
          TAudioError::class,
          "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent.TAudioError",
          Syntax.PROTO_3,
          null,
          "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
          // Returns a copy with empty unknownFields. TRequestErrorEvent's redact calls this when
          // AudioError is the member that is set.
          override fun redact(value: TAudioError): TAudioError {
            return value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

          override fun encode(writer: ReverseProtoWriter, value: TAudioError) {
            writer.writeBytes(value.unknownFields)
          }

          // The when has only an else branch, so every tag is treated as unknown. The result is
          // the same as the forEachTag(reader::readUnknownField) form used by other markers.
          override fun decode(reader: ProtoReader): TAudioError {
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return TAudioError(
              unknownFields = unknownFields
            )
          }

          // The forward encode writes the same bytes as the reverse one above, since there is only
          // one part to write.
          override fun encode(writer: ProtoWriter, value: TAudioError) {
            writer.writeBytes(value.unknownFields)
          }

          override fun encodedSize(value: TAudioError): Int {
            return value.unknownFields.size
          }
        }

        private const val serialVersionUID: Long = 0L
      }

      fun copy(unknownFields: ByteString = this.unknownFields): TAudioError = TAudioError(unknownFields)

      /**
       * Compares only unknownFields after the identity and type checks.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TAudioError) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int = unknownFields.hashCode()

      /**
       * Deprecated at the default WARNING level, unlike the HIDDEN markers above, so Kotlin
       * callers can still see it but get a warning. Calling it still throws.
       */
      @Deprecated(message = "Builders are not available")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun toString(): String = "TAudioError{}"
    }

    // The one oneof member with content: a repeated list of TBlocker at tag 1. An empty list
    // writes nothing, and each element is written as its own tag-1 entry.
    class TBlockError(
      Blockers: List<TBlocker> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TBlockError, Nothing>(ADAPTER, unknownFields) {

      @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TBlocker#ADAPTER",
        jsonName = "blockers",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
      )
      /**
       * The constructor parameter goes through Wire's immutableCopyOf, so the field holds a list
       * that cannot be changed through it. The first argument only names the field in error
       * messages.
       */
      val Blockers: List<TBlocker> = immutableCopyOf("Blockers", Blockers)

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TBlockError> = object : ProtoAdapter<TBlockError>(
          FieldEncoding.LENGTH_DELIMITED,
          TBlockError::class,
          "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent.TBlockError",
          Syntax.PROTO_3,
          null,
          "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
          // With one field, the reverse path writes unknownFields and then the list. Read front to
          // back, that gives list then unknown bytes, matching the forward encode.
          override fun encode(writer: ReverseProtoWriter, value: TBlockError) {
            writer.writeBytes(value.unknownFields)
            TBlocker.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Blockers)
          }

          // Each tag-1 entry adds one TBlocker in arrival order, so a message carrying blockers
          // "a" then "b" decodes to the two-element list [a, b]. The mutable list is handed to the
          // constructor, which stores it through immutableCopyOf.
          override fun decode(reader: ProtoReader): TBlockError {
            val Blockers = mutableListOf<TBlocker>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> Blockers.add(TBlocker.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return TBlockError(
              Blockers = Blockers,
              unknownFields = unknownFields
            )
          }

          override fun encode(writer: ProtoWriter, value: TBlockError) {
            TBlocker.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Blockers)
            writer.writeBytes(value.unknownFields)
          }

          // Sums a key byte, a length varint and the body for every element. Two blockers with ids
          // "a" and "b" have 3-byte bodies each, giving 2 * (1 + 1 + 3) = 10 bytes.
          override fun encodedSize(value: TBlockError): Int {
            var size = value.unknownFields.size
            size += TBlocker.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Blockers)
            return size
          }

          // redactElements applies TBlocker.ADAPTER.redact to each element. Every blocker loses
          // its own unknown fields, its id stays, and the list keeps its order and length.
          override fun redact(value: TBlockError): TBlockError {
            return value.copy(
              Blockers = value.Blockers.redactElements(TBlocker.ADAPTER),
              unknownFields = ByteString.EMPTY
            )
          }
        }

        private const val serialVersionUID: Long = 0L
      }

      fun copy(
        Blockers: List<TBlocker> = this.Blockers,
        unknownFields: ByteString = this.unknownFields
      ): TBlockError = TBlockError(Blockers, unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TBlockError) return false
        if (unknownFields != other.unknownFields) return false
        if (Blockers != other.Blockers) return false
        return true
      }

      /**
       * List.hashCode combines element hashes in order, so the same blockers in a different order
       * hash differently. This matches equals, which also compares lists by order.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + Blockers.hashCode()
          hashCode = result
        }
        return result
      }

      @Deprecated(message = "Builders are not available")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * The list is shown only when non-empty, so TBlockError() prints as TBlockError{}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (Blockers.isNotEmpty()) result += "Blockers=$Blockers"
        return result.joinToString(prefix = "TBlockError{", separator = ", ", postfix = "}")
      }
    }

    // Marker for oneof member 4, with no declared fields. When it is set, the parent spends a key
    // for tag 4 and a zero length on it.
    class TDeviceNotReadyError(
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TDeviceNotReadyError, Nothing>(ADAPTER, unknownFields) {

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TDeviceNotReadyError> = object : ProtoAdapter<TDeviceNotReadyError>(
          FieldEncoding.LENGTH_DELIMITED,
          TDeviceNotReadyError::class,
          "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent.TDeviceNotReadyError",
          Syntax.PROTO_3,
          null,
          "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
          override fun redact(value: TDeviceNotReadyError): TDeviceNotReadyError {
            return value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

          override fun encode(writer: ReverseProtoWriter, value: TDeviceNotReadyError) {
            writer.writeBytes(value.unknownFields)
          }

          // All tags go to readUnknownField through the else-only when, and the collected bytes
          // become the message's content.
          override fun decode(reader: ProtoReader): TDeviceNotReadyError {
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return TDeviceNotReadyError(
              unknownFields = unknownFields
            )
          }

          override fun encode(writer: ProtoWriter, value: TDeviceNotReadyError) {
            writer.writeBytes(value.unknownFields)
          }

          override fun encodedSize(value: TDeviceNotReadyError): Int {
            return value.unknownFields.size
          }
        }

        private const val serialVersionUID: Long = 0L
      }

      fun copy(unknownFields: ByteString = this.unknownFields): TDeviceNotReadyError = TDeviceNotReadyError(unknownFields)

      /**
       * Equal when the unknown bytes match or the two references are the same object.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TDeviceNotReadyError) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int = unknownFields.hashCode()

      @Deprecated(message = "Builders are not available")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Constant string; unknown fields are never shown.
       */
      override fun toString(): String = "TDeviceNotReadyError{}"
    }

        // Marker for oneof member 5, with no declared fields. It is public like the enclosing
        // event and follows the same all-unknownFields pattern.
        public class TTimeoutError(
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TTimeoutError, Nothing>(ADAPTER, unknownFields) {
            @Deprecated("Builders are deprecated")
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            public fun copy(unknownFields: ByteString = this.unknownFields): TTimeoutError =
                    TTimeoutError(unknownFields)

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TTimeoutError) return false
                if (unknownFields != other.unknownFields) return false
                return true
            }

            override fun hashCode(): Int = unknownFields.hashCode()

            /**
             * Joins an always-empty list, which produces TTimeoutError{}.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                return result.joinToString(prefix = "TTimeoutError{", separator = ", ", postfix = "}")
            }

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<TTimeoutError> = object : ProtoAdapter<TTimeoutError>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TTimeoutError::class,
                    "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent.TTimeoutError",
                    Syntax.PROTO_3,
                    null,
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    // The size is the unknown bytes alone, because there are no declared fields to
                    // add.
                    override fun encodedSize(value: TTimeoutError): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TTimeoutError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TTimeoutError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    // The lambda passes each tag to readUnknownField, and forEachTag returns
                    // everything collected.
                    override fun decode(reader: ProtoReader): TTimeoutError {
                        val unknownFields = reader.forEachTag { tag ->
                            reader.readUnknownField(tag)
                        }

                        return TTimeoutError(
                            unknownFields = unknownFields
                        )
                    }

                    // The redacted copy equals TTimeoutError().
                    override fun redact(`value`: TTimeoutError): TTimeoutError = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TRequestErrorEvent> = object :
          ProtoAdapter<TRequestErrorEvent>(
        FieldEncoding.LENGTH_DELIMITED, 
        TRequestErrorEvent::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        // Mirrors the forward encode below in reverse: unknownFields, members 9 down to 1, Text,
        // then RequestId. The final bytes therefore read RequestId, Text, members 1 to 9, unknown
        // fields. The member calls need no null check, because encodeWithTag writes nothing for a
        // null value, and at most one member is non-null.
        public override fun encode(writer: ReverseProtoWriter, value: TRequestErrorEvent) {
          writer.writeBytes(value.unknownFields)
          TNoSpeechDetectedError.ADAPTER.encodeWithTag(writer, 9, value.NoSpeechDetectedError)
          TSpottingRejectedError.ADAPTER.encodeWithTag(writer, 8, value.SpottingRejectedError)
          TInterruptedError.ADAPTER.encodeWithTag(writer, 7, value.InterruptedError)
          TAudioError.ADAPTER.encodeWithTag(writer, 6, value.AudioError)
          TTimeoutError.ADAPTER.encodeWithTag(writer, 5, value.TimeoutError)
          TDeviceNotReadyError.ADAPTER.encodeWithTag(writer, 4, value.DeviceNotReadyError)
          TNetworkError.ADAPTER.encodeWithTag(writer, 3, value.NetworkError)
          TServerError.ADAPTER.encodeWithTag(writer, 2, value.ServerError)
          TBlockError.ADAPTER.encodeWithTag(writer, 1, value.BlockError)
          // Text has presence. A null Text is skipped by encodeWithTag, but Text = "" is still
          // written as a one-byte key and a zero length.
          ProtoAdapter.STRING.encodeWithTag(writer, 11, value.Text)
          // RequestId is checked against "" by hand because, as an OMIT_IDENTITY field, its empty
          // default must not be written.
          if (value.RequestId != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.RequestId)
          }
        }

        // Reads into lowerCamel locals so the constructor call at the end can name each field. A
        // member tag that appears twice keeps its last occurrence.
        public override
            fun decode(reader: ProtoReader): TRequestErrorEvent {
          var blockError: TBlockError? = null
          var serverError: TServerError? = null
          var networkError: TNetworkError? = null
          var deviceNotReadyError: TDeviceNotReadyError? = null
          var timeoutError: TTimeoutError? = null
          var audioError: TAudioError? = null
          var interruptedError: TInterruptedError? = null
          var spottingRejectedError: TSpottingRejectedError? = null
          var noSpeechDetectedError: TNoSpeechDetectedError? = null
          var requestId: String = ""
          var text: String? = null
          val token = reader.beginMessage()
          while(true) {
            // The when subject binds tag, so the else branch can pass it to readUnknownField.
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> blockError = TBlockError.ADAPTER.decode(reader)
              2 -> serverError = TServerError.ADAPTER.decode(reader)
              3 -> networkError = TNetworkError.ADAPTER.decode(reader)
              4 -> deviceNotReadyError = TDeviceNotReadyError.ADAPTER.decode(reader)
              5 -> timeoutError = TTimeoutError.ADAPTER.decode(reader)
              6 -> audioError = TAudioError.ADAPTER.decode(reader)
              7 -> interruptedError = TInterruptedError.ADAPTER.decode(reader)
              8 -> spottingRejectedError = TSpottingRejectedError.ADAPTER.decode(reader)
              9 -> noSpeechDetectedError = TNoSpeechDetectedError.ADAPTER.decode(reader)
              10 -> requestId = ProtoAdapter.STRING.decode(reader)
              11 -> text = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // If the input held two different members, for example tags 3 and 5, this call throws
          // through the init check instead of keeping one of them.
          return TRequestErrorEvent(
            BlockError = blockError,
            ServerError = serverError,
            NetworkError = networkError,
            DeviceNotReadyError = deviceNotReadyError,
            TimeoutError = timeoutError,
            AudioError = audioError,
            InterruptedError = interruptedError,
            SpottingRejectedError = spottingRejectedError,
            NoSpeechDetectedError = noSpeechDetectedError,
            RequestId = requestId,
            Text = text,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // Writes RequestId (tag 10) and Text (tag 11) before members 1 to 9. Protobuf readers
        // accept fields in any order, and decode above matches on tag values, not positions.
        public override fun encode(writer: ProtoWriter, `value`: TRequestErrorEvent) {
          if (value.RequestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.RequestId)
          ProtoAdapter.STRING.encodeWithTag(writer, 11, value.Text)
          TBlockError.ADAPTER.encodeWithTag(writer, 1, value.BlockError)
          TServerError.ADAPTER.encodeWithTag(writer, 2, value.ServerError)
          TNetworkError.ADAPTER.encodeWithTag(writer, 3, value.NetworkError)
          TDeviceNotReadyError.ADAPTER.encodeWithTag(writer, 4, value.DeviceNotReadyError)
          TTimeoutError.ADAPTER.encodeWithTag(writer, 5, value.TimeoutError)
          TAudioError.ADAPTER.encodeWithTag(writer, 6, value.AudioError)
          TInterruptedError.ADAPTER.encodeWithTag(writer, 7, value.InterruptedError)
          TSpottingRejectedError.ADAPTER.encodeWithTag(writer, 8, value.SpottingRejectedError)
          TNoSpeechDetectedError.ADAPTER.encodeWithTag(writer, 9, value.NoSpeechDetectedError)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors encode exactly, and null members add 0 through encodedSizeWithTag. An event with
        // RequestId "r1", no Text and NetworkError set totals (1 + 1 + 2) + (1 + 1 + 0) = 6 bytes.
        public override fun encodedSize(`value`: TRequestErrorEvent): Int {
          var size = value.unknownFields.size
          size += TBlockError.ADAPTER.encodedSizeWithTag(1, value.BlockError)
          size += TServerError.ADAPTER.encodedSizeWithTag(2, value.ServerError)
          size += TNetworkError.ADAPTER.encodedSizeWithTag(3, value.NetworkError)
          size += TDeviceNotReadyError.ADAPTER.encodedSizeWithTag(4, value.DeviceNotReadyError)
          size += TTimeoutError.ADAPTER.encodedSizeWithTag(5, value.TimeoutError)
          size += TAudioError.ADAPTER.encodedSizeWithTag(6, value.AudioError)
          size += TInterruptedError.ADAPTER.encodedSizeWithTag(7, value.InterruptedError)
          size += TSpottingRejectedError.ADAPTER.encodedSizeWithTag(8, value.SpottingRejectedError)
          size += TNoSpeechDetectedError.ADAPTER.encodedSizeWithTag(9, value.NoSpeechDetectedError)
          if (value.RequestId != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(10, value.RequestId)
          size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.Text)
          return size
        }

        // Redacts whichever member is set and clears unknownFields, while RequestId and Text are
        // kept. copy re-runs the oneof check, which passes because redaction never adds a member.
        public override fun redact(`value`: TRequestErrorEvent): TRequestErrorEvent = value.copy(
          BlockError = value.BlockError?.let(TBlockError.ADAPTER::redact),
          ServerError = value.ServerError?.let(TServerError.ADAPTER::redact),
          NetworkError = value.NetworkError?.let(TNetworkError.ADAPTER::redact),
          DeviceNotReadyError = value.DeviceNotReadyError?.let(TDeviceNotReadyError.ADAPTER::redact),
          TimeoutError = value.TimeoutError?.let(TTimeoutError.ADAPTER::redact),
          AudioError = value.AudioError?.let(TAudioError.ADAPTER::redact),
          InterruptedError = value.InterruptedError?.let(TInterruptedError.ADAPTER::redact),
          SpottingRejectedError = value.SpottingRejectedError?.let(TSpottingRejectedError.ADAPTER::redact),
          NoSpeechDetectedError = value.NoSpeechDetectedError?.let(TNoSpeechDetectedError.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

    /**
     * Directive carrying one optional TDialogState at tag 1. A null DialogState is left out, so
     * the default instance encodes to zero bytes.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @SpeechKitNameOption("set_active_dialog_directive")
    @DirectiveTypeOption(
        TCapability.EDirectiveType.SetActiveDialogDirectiveType
    )
    public class TSetActiveDialogDirective(
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.data.dialog_state.quark.TDialogState#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "dialog_state",
            schemaIndex = 0
        )
        public val DialogState: TDialogState? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TSetActiveDialogDirective, Nothing>(ADAPTER, unknownFields) {
        @Deprecated("Builders are deprecated")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Omitted arguments keep the current values; copy(DialogState = null) yields a directive
         * that encodes to only its unknown bytes.
         */
        public fun copy(DialogState: TDialogState? = this.DialogState, unknownFields: ByteString =
                this.unknownFields): TSetActiveDialogDirective = TSetActiveDialogDirective(DialogState, unknownFields)

        /**
         * The dialog state is compared with TDialogState's own equals after the unknown bytes.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TSetActiveDialogDirective) return false
            if (unknownFields != other.unknownFields) return false
            if (DialogState != other.DialogState) return false
            return true
        }

        /**
         * DialogState.hashCode() resolves to Kotlin's nullable extension, which gives 0 when the
         * state is absent. The cached value then is u*37, where u is the unknownFields hash.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + DialogState.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * DialogState appears only when set, so the default instance prints
         * TSetActiveDialogDirective{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (DialogState != null) result += """DialogState=$DialogState"""
            return result.joinToString(prefix = "TSetActiveDialogDirective{", separator = ", ", postfix = "}")
        }

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<TSetActiveDialogDirective> =
                    object : ProtoAdapter<TSetActiveDialogDirective>(
                FieldEncoding.LENGTH_DELIMITED,
                TSetActiveDialogDirective::class,
                "type.googleapis.com/NAlice.TAliceCapability.TSetActiveDialogDirective",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // No explicit null check: encodedSizeWithTag returns 0 for a null DialogState.
                // That keeps this method in step with encode, where encodeWithTag skips null.
                override fun encodedSize(`value`: TSetActiveDialogDirective): Int {
                    var size = value.unknownFields.size
                    size += TDialogState.ADAPTER.encodedSizeWithTag(1, value.DialogState)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: TSetActiveDialogDirective) {
                    TDialogState.ADAPTER.encodeWithTag(writer, 1, value.DialogState)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: TSetActiveDialogDirective) {
                    // Unknown bytes first, then the dialog state, so the forward reading order is
                    // dialog state, then unknown bytes.
                    writer.writeBytes(value.unknownFields)
                    TDialogState.ADAPTER.encodeWithTag(writer, 1, value.DialogState)
                }

                // forEachTag wraps the beginMessage, nextTag and endMessage steps used in other
                // decoders, and returns the unknown fields directly.
                override fun decode(reader: ProtoReader): TSetActiveDialogDirective {
                    var DialogState: TDialogState? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> DialogState = TDialogState.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TSetActiveDialogDirective(
                        DialogState = DialogState,
                        unknownFields = unknownFields
                    )
                }

                override
                        // Delegates to TDialogState's own redaction and clears this message's
                        // unknown bytes.
                        fun redact(`value`: TSetActiveDialogDirective): TSetActiveDialogDirective = value.copy(
                    DialogState = value.DialogState?.let(TDialogState.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * A oneof named State with three members: Listening carries a voice power, while Thinking and
     * Speaking are empty markers. The init check forbids more than one member, and all three null
     * is allowed and encodes to nothing.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    public class TSpeechState(
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TSpeechState${'$'}TListening#ADAPTER",
            oneofName = "State",
            jsonName = "listening",
            schemaIndex = 0
        )
        public val Listening: TListening? = null,
        @field:WireField(
            tag = 2,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TSpeechState${'$'}TThinking#ADAPTER",
            oneofName = "State",
            jsonName = "thinking",
            schemaIndex = 1
        )
        public val Thinking: TThinking? = null,
        @field:WireField(
            tag = 3,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TSpeechState${'$'}TSpeaking#ADAPTER",
            oneofName = "State",
            jsonName = "speaking",
            schemaIndex = 2
        )
        public val Speaking: TSpeaking? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TSpeechState, Nothing>(ADAPTER, unknownFields) {
        /**
         * TSpeechState(Listening = TListening(0.5f)) is accepted, but adding Speaking =
         * TSpeaking() makes the constructor throw IllegalArgumentException with the message below.
         */
        init {
            require(countNonNull(Listening, Thinking, Speaking) <= 1) {
                "At most one of Listening, Thinking, Speaking may be non-null"
            }
        }

        @Deprecated("Builders are deprecated")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Switching state, for example from Listening to Thinking, requires copy(Listening = null,
         * Thinking = TThinking()). Setting only Thinking keeps Listening, and the init check
         * fails.
         */
        public fun copy(
            Listening: TListening? = this.Listening,
            Thinking: TThinking? = this.Thinking,
            Speaking: TSpeaking? = this.Speaking,
            unknownFields: ByteString = this.unknownFields,
        ): TSpeechState =
                TSpeechState(Listening, Thinking, Speaking, unknownFields)

        /**
         * Compares each member; at most one is non-null on each side.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TSpeechState) return false
            if (unknownFields != other.unknownFields) return false
            if (Listening != other.Listening) return false
            if (Thinking != other.Thinking) return false
            if (Speaking != other.Speaking) return false
            return true
        }

        /**
         * The .hashCode() calls on the nullable members resolve to Kotlin's extension, which gives
         * 0 for null. With only Thinking set, the value is ((u*37)*37 + t)*37, where t is
         * TThinking's hash.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + Listening.hashCode()
                result = result * 37 + Thinking.hashCode()
                result = result * 37 + Speaking.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Shows only the member that is set, for example TSpeechState{Thinking=TThinking{}}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (Listening != null) result += """Listening=$Listening"""
            if (Thinking != null) result += """Thinking=$Thinking"""
            if (Speaking != null) result += """Speaking=$Speaking"""
            return result.joinToString(prefix = "TSpeechState{", separator = ", ", postfix = "}")
        }

        /**
         * VoicePower is a proto3 float labelled OMIT_IDENTITY, with 0.0f as its default. When
         * written it takes a one-byte key and four fixed bytes, so a nonzero VoicePower costs 5
         * bytes.
         */
        @DefaultFieldFlagsOption(
            EWrapperFieldFlag.Enum.SERIALIZATION_YT
        )
        public class TListening(
            @field:WireField(
                tag = 1, 
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT", 
                jsonName = "voice_power", 
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0
            )
            public val VoicePower: Float = 0.0f,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TListening, Nothing>(ADAPTER, unknownFields) {
            public companion object {
                private const val serialVersionUID: Long = 0L

                @JvmField
                public val ADAPTER: ProtoAdapter<TListening> = object : ProtoAdapter<TListening>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TListening::class, 
                    "type.googleapis.com/NAlice.TAliceCapability.TSpeechState.TListening", 
                    PROTO_3, 
                    null, 
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    override fun encodedSize(`value`: TListening): Int {
                        var size = value.unknownFields.size
                        // Float.equals compares boxed values, so -0.0f counts as nonzero here and
                        // is written, while +0.0f is skipped. NaN is written too, because it never
                        // equals 0.0f.
                        if (!value.VoicePower.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1,
                                value.VoicePower)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, `value`: TListening) {
                        if (!value.VoicePower.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1,
                                value.VoicePower)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Reverse order: unknown bytes, then the float, so the forward reading order
                    // is the float first.
                    override fun encode(writer: ReverseProtoWriter, `value`: TListening) {
                        writer.writeBytes(value.unknownFields)
                        if (!value.VoicePower.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1,
                                value.VoicePower)
                    }

                    // A missing tag 1 leaves voicePower at 0.0f, so an absent field and an
                    // explicit +0.0f decode to the same value.
                    override fun decode(reader: ProtoReader): TListening {
                        var voicePower: Float = 0.0f
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> voicePower = ProtoAdapter.FLOAT.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TListening(
                            VoicePower = voicePower,
                            unknownFields = unknownFields
                        )
                    }

                    // VoicePower is kept; only the unknown bytes are dropped.
                    override fun redact(`value`: TListening): TListening = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }

            @Deprecated(message = "Builders are not supported")
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * The parameter is named voicePower in lower case while the property is VoicePower, so
             * a named call must be written copy(voicePower = 0.3f).
             */
            public fun copy(
                voicePower: Float = this.VoicePower,
                unknownFields: ByteString = this.unknownFields
            ): TListening = TListening(voicePower, unknownFields)

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TListening) return false
                if (unknownFields != other.unknownFields) return false
                if (VoicePower != other.VoicePower) return false
                return true
            }

            /**
             * Cached in Message's hashCode field. The float's hash is added after unknownFields as
             * u*37 + h.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + VoicePower.hashCode()
                    super.hashCode = result
                }
                return result
            }

            /**
             * Always prints the voice power, even at its 0.0 default.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """VoicePower=$VoicePower"""
                return result.joinToString(prefix = "TListening{", separator = ", ", postfix = "}")
            }
        }

        /**
         * Empty marker, member 3 of the State oneof. When set it adds 2 bytes to the parent: one
         * key byte for tag 3 and a zero length.
         */
        @DefaultFieldFlagsOption(
            EWrapperFieldFlag.Enum.SERIALIZATION_YT
        )
        public class TSpeaking(
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TSpeaking, Nothing>(ADAPTER, unknownFields) {
            public companion object {
                private const val serialVersionUID: Long = 0L

                @JvmField
                public val ADAPTER: ProtoAdapter<TSpeaking> = object : ProtoAdapter<TSpeaking>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TSpeaking::class, 
                    "type.googleapis.com/NAlice.TAliceCapability.TSpeechState.TSpeaking", 
                    PROTO_3, 
                    null, 
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    override fun encodedSize(`value`: TSpeaking): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    override fun encode(writer: ProtoWriter, `value`: TSpeaking) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, `value`: TSpeaking) {
                        writer.writeBytes(value.unknownFields)
                    }

                    // reader::readUnknownField is passed as the per-tag handler, the shortest form
                    // of the all-unknown loop.
                    override fun decode(reader: ProtoReader): TSpeaking {
                        val unknownFields = reader.forEachTag(reader::readUnknownField)
                        return TSpeaking(
                            unknownFields = unknownFields
                        )
                    }

                    // The redacted copy equals TSpeaking().
                    override fun redact(`value`: TSpeaking): TSpeaking = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }

            @Deprecated(message = "Builders are not supported")
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            public fun copy(unknownFields: ByteString = this.unknownFields): TSpeaking =
                    TSpeaking(unknownFields)

            /**
             * Equality depends only on the unknown bytes.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TSpeaking) return false
                if (unknownFields != other.unknownFields) return false
                return true
            }

            override fun hashCode(): Int = unknownFields.hashCode()

            override fun toString(): String = "TSpeaking{}"
        }

        /**
         * Empty marker, member 2 of the State oneof. It carries no data, and its presence alone
         * tells the parent which state applies.
         */
        @DefaultFieldFlagsOption(
            EWrapperFieldFlag.Enum.SERIALIZATION_YT
        )
        public class TThinking(
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TThinking, Nothing>(ADAPTER, unknownFields) {
            public companion object {
                private const val serialVersionUID: Long = 0L

                @JvmField
                public val ADAPTER: ProtoAdapter<TThinking> = object : ProtoAdapter<TThinking>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TThinking::class, 
                    "type.googleapis.com/NAlice.TAliceCapability.TSpeechState.TThinking", 
                    PROTO_3, 
                    null, 
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    override fun encodedSize(`value`: TThinking): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    override fun encode(writer: ProtoWriter, `value`: TThinking) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, `value`: TThinking) {
                        writer.writeBytes(value.unknownFields)
                    }

                    // Collects every tag as unknown and returns a TThinking holding those bytes.
                    override fun decode(reader: ProtoReader): TThinking {
                        val unknownFields = reader.forEachTag(reader::readUnknownField)
                        return TThinking(
                            unknownFields = unknownFields
                        )
                    }

                    override fun redact(`value`: TThinking): TThinking = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }

            @Deprecated(message = "Builders are not supported")
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            public fun copy(unknownFields: ByteString = this.unknownFields): TThinking =
                    TThinking(unknownFields)

            /**
             * Equality depends only on the unknown bytes.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TThinking) return false
                if (unknownFields != other.unknownFields) return false
                return true
            }

            override fun hashCode(): Int = unknownFields.hashCode()

            override fun toString(): String = "TThinking{}"
        }

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<TSpeechState> = object : ProtoAdapter<TSpeechState>(
                FieldEncoding.LENGTH_DELIMITED,
                TSpeechState::class,
                "type.googleapis.com/NAlice.TAliceCapability.TSpeechState",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // The member calls rely on encodedSizeWithTag returning 0 for null. With only
                // Thinking set the total is 2 bytes, and with Listening(0.5f) it is 1 + 1 + 5 = 7
                // bytes.
                override fun encodedSize(`value`: TSpeechState): Int {
                    var size = value.unknownFields.size
                    size += TListening.ADAPTER.encodedSizeWithTag(1, value.Listening)
                    size += TThinking.ADAPTER.encodedSizeWithTag(2, value.Thinking)
                    size += TSpeaking.ADAPTER.encodedSizeWithTag(3, value.Speaking)
                    return size
                }

                // At most one of the three member calls writes anything; the others receive null
                // and are skipped.
                override fun encode(writer: ProtoWriter, `value`: TSpeechState) {
                    TListening.ADAPTER.encodeWithTag(writer, 1, value.Listening)
                    TThinking.ADAPTER.encodeWithTag(writer, 2, value.Thinking)
                    TSpeaking.ADAPTER.encodeWithTag(writer, 3, value.Speaking)
                    writer.writeBytes(value.unknownFields)
                }

                // Members go in from tag 3 down to tag 1 after the unknown bytes, which reverses
                // the forward order.
                override fun encode(writer: ReverseProtoWriter, `value`: TSpeechState) {
                    writer.writeBytes(value.unknownFields)
                    TSpeaking.ADAPTER.encodeWithTag(writer, 3, value.Speaking)
                    TThinking.ADAPTER.encodeWithTag(writer, 2, value.Thinking)
                    TListening.ADAPTER.encodeWithTag(writer, 1, value.Listening)
                }

                // Members are decoded independently. If the input contains more than one member
                // tag, the constructor at the end throws instead of keeping the last one.
                override fun decode(reader: ProtoReader): TSpeechState {
                    var Listening: TListening? = null
                    var Thinking: TThinking? = null
                    var Speaking: TSpeaking? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> Listening = TListening.ADAPTER.decode(reader)
                            2 -> Thinking = TThinking.ADAPTER.decode(reader)
                            3 -> Speaking = TSpeaking.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TSpeechState(
                        Listening = Listening,
                        Thinking = Thinking,
                        Speaking = Speaking,
                        unknownFields = unknownFields
                    )
                }

                // Redacts the member that is set through its own adapter and clears the unknown
                // bytes.
                override fun redact(`value`: TSpeechState): TSpeechState = value.copy(
                    Listening = value.Listening?.let(TListening.ADAPTER::redact),
                    Thinking = value.Thinking?.let(TThinking.ADAPTER::redact),
                    Speaking = value.Speaking?.let(TSpeaking.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Directive that starts data input, optionally with environment state options
     */
    @DefaultFieldFlagsOption(
        EWrapperFieldFlag.Enum.SERIALIZATION_YT
    )
    @DirectiveTypeOption(
        TCapability.EDirectiveType.AliceStartDataInputDirective
    )
    @SpeechKitNameOption(
        "alice_start_data_input_directive"
    )
    /**
     * InteractionId has presence (no OMIT_IDENTITY), so null is omitted but an empty string is
     * sent. GetEnvironmentStateOptions is skipped only when null; a present options message with
     * every flag false is still written as a 2-byte empty entry.
     */
    public class TStartDataInputDirective(
        @field:WireField(
            tag = 1, 
            adapter = "com.squareup.wire.ProtoAdapter#STRING", 
            jsonName = "interaction_id",
            schemaIndex = 0
        )
        public val InteractionId: String? = null,
        @field:WireField(
            tag = 2, 
            adapter = 
                "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TGetEnvironmentStateOptions#ADAPTER", 
            jsonName = "get_environment_state_options", 
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        public val GetEnvironmentStateOptions: TGetEnvironmentStateOptions? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TStartDataInputDirective, Nothing>(ADAPTER, unknownFields) {
        public companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            public val ADAPTER: ProtoAdapter<TStartDataInputDirective> = object : ProtoAdapter<TStartDataInputDirective>(
                FieldEncoding.LENGTH_DELIMITED, 
                TStartDataInputDirective::class, 
                "type.googleapis.com/NAlice.TAliceCapability.TStartDataInputDirective", 
                PROTO_3, 
                null, 
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // With InteractionId "id" and a default options message, the total is (1 + 1 + 2)
                // + 2 = 6 bytes.
                override fun encodedSize(`value`: TStartDataInputDirective): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.InteractionId)
                    if (value.GetEnvironmentStateOptions != null) size +=
                            TGetEnvironmentStateOptions.ADAPTER.encodedSizeWithTag(2,
                            value.GetEnvironmentStateOptions)
                    return size
                }

                // Interaction id first, then options, then unknown bytes, which is the same order
                // encodedSize counts them.
                override fun encode(writer: ProtoWriter, `value`: TStartDataInputDirective) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.InteractionId)
                    if (value.GetEnvironmentStateOptions != null)
                            TGetEnvironmentStateOptions.ADAPTER.encodeWithTag(writer, 2,
                            value.GetEnvironmentStateOptions)
                    writer.writeBytes(value.unknownFields)
                }

                // Unknown bytes, options, then interaction id, giving the same forward byte order
                // as the method above.
                override fun encode(writer: ReverseProtoWriter, `value`: TStartDataInputDirective) {
                    writer.writeBytes(value.unknownFields)
                    if (value.GetEnvironmentStateOptions != null)
                            TGetEnvironmentStateOptions.ADAPTER.encodeWithTag(writer, 2,
                            value.GetEnvironmentStateOptions)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.InteractionId)
                }

                // Tag 1 sets the interaction id and tag 2 the options; later occurrences of either
                // replace earlier ones.
                override fun decode(reader: ProtoReader): TStartDataInputDirective {
                    var interactionId: String? = null
                    var getEnvironmentStateOptions: TGetEnvironmentStateOptions? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> interactionId = ProtoAdapter.STRING.decode(reader)
                            2 -> getEnvironmentStateOptions =
                                    TGetEnvironmentStateOptions.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TStartDataInputDirective(
                        InteractionId = interactionId,
                        GetEnvironmentStateOptions = getEnvironmentStateOptions,
                        unknownFields = unknownFields
                    )
                }

                // Uses copy's lower-case parameter name getEnvironmentStateOptions rather than the
                // property name. The options are redacted through their adapter, which drops their
                // unknown bytes, and InteractionId is kept.
                override fun redact(`value`: TStartDataInputDirective): TStartDataInputDirective =
                        value.copy(
                    getEnvironmentStateOptions =
                            value.GetEnvironmentStateOptions?.let(TGetEnvironmentStateOptions.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        @Deprecated(message = "Builders are not supported")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * The parameter names are lower camel case, unlike the properties, so callers write
         * copy(interactionId = null).
         */
        public fun copy(
            interactionId: String? = this.InteractionId,
            getEnvironmentStateOptions: TGetEnvironmentStateOptions? =
                    this.GetEnvironmentStateOptions,
            unknownFields: ByteString = this.unknownFields
        ): TStartDataInputDirective = TStartDataInputDirective(interactionId, getEnvironmentStateOptions,
                unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TStartDataInputDirective) return false
            if (unknownFields != other.unknownFields) return false
            if (InteractionId != other.InteractionId) return false
            if (GetEnvironmentStateOptions != other.GetEnvironmentStateOptions) return false
            return true
        }

        /**
         * InteractionId.hashCode() and GetEnvironmentStateOptions.hashCode() resolve to Kotlin's
         * nullable extension, which gives 0 for null.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + InteractionId.hashCode()
                result = result * 37 + GetEnvironmentStateOptions.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Each field is printed only when non-null, so the default instance prints
         * TStartDataInputDirective{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (InteractionId != null) result += """InteractionId=$InteractionId"""
            if (GetEnvironmentStateOptions != null) result +=
                    """GetEnvironmentStateOptions=$GetEnvironmentStateOptions"""
            return result.joinToString(prefix = "TStartDataInputDirective{", separator = ", ", postfix = "}")
        }
    }

    /**
     * Directive with no declared fields. It holds only unknownFields, and a default instance
     * encodes to zero bytes.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @DirectiveTypeOption(TCapability.EDirectiveType.StartRecordInputDirectiveType)
    @SpeechKitNameOption("start_record_input_directive")
    class TStartRecordInputDirective(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TStartRecordInputDirective, Nothing>(ADAPTER, unknownFields) {

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TStartRecordInputDirective) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        override fun hashCode(): Int = unknownFields.hashCode()

        /**
         * HIDDEN keeps this override out of Kotlin source; any call that still reaches it throws.
         */
        @Deprecated("Builders are not available for this message", level = DeprecationLevel.HIDDEN)
        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Constant output; the unknown bytes are not shown.
         */
        override fun toString(): String {
            return "TStartRecordInputDirective{}"
        }

        /**
         * The only thing to vary is the unknown bytes.
         */
        fun copy(unknownFields: ByteString = this.unknownFields): TStartRecordInputDirective =
            TStartRecordInputDirective(unknownFields)

        companion object {
            private const val serialVersionUID = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<TStartRecordInputDirective> = object : ProtoAdapter<TStartRecordInputDirective>(
                FieldEncoding.LENGTH_DELIMITED,
                TStartRecordInputDirective::class,
                "type.googleapis.com/NAlice.TAliceCapability.TStartRecordInputDirective",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                override fun encodedSize(`value`: TStartRecordInputDirective): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: TStartRecordInputDirective) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: TStartRecordInputDirective) {
                    writer.writeBytes(value.unknownFields)
                }

                // The when has only an else branch, so every tag read between beginMessage and -1
                // is buffered as unknown.
                override fun decode(reader: ProtoReader): TStartRecordInputDirective {
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TStartRecordInputDirective(
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // The redacted copy equals TStartRecordInputDirective().
                override fun redact(`value`: TStartRecordInputDirective): TStartRecordInputDirective =
                    value.copy(
                        unknownFields = ByteString.EMPTY
                    )
            }
        }
    }

    /**
     * Another directive without declared fields. Its content, if any, is carried in unknownFields
     * and re-emitted unchanged by both encode paths.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @DirectiveTypeOption(TCapability.EDirectiveType.StartSpeechInputDirectiveType)
    @SpeechKitNameOption("start_speech_input_directive")
    class TStartSpeechInputDirective(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TStartSpeechInputDirective, Nothing>(ADAPTER, unknownFields) {

        /**
         * Equal on identity or on matching unknown bytes.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TStartSpeechInputDirective) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        override fun hashCode(): Int = unknownFields.hashCode()

        @Deprecated("Builders are not available for this message", level = DeprecationLevel.HIDDEN)
        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun toString(): String {
            return "TStartSpeechInputDirective{}"
        }

        /**
         * Produces a new instance; copy() with no arguments yields an equal but distinct object.
         */
        fun copy(unknownFields: ByteString = this.unknownFields): TStartSpeechInputDirective =
            TStartSpeechInputDirective(unknownFields)

        companion object {
            private const val serialVersionUID = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<TStartSpeechInputDirective> = object : ProtoAdapter<TStartSpeechInputDirective>(
                FieldEncoding.LENGTH_DELIMITED,
                TStartSpeechInputDirective::class,
                "type.googleapis.com/NAlice.TAliceCapability.TStartSpeechInputDirective",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                override fun encodedSize(`value`: TStartSpeechInputDirective): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: TStartSpeechInputDirective) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: TStartSpeechInputDirective) {
                    writer.writeBytes(value.unknownFields)
                }

                // Reads until nextTag reports -1, buffering each field as unknown, then closes the
                // scope with the token from beginMessage.
                override fun decode(reader: ProtoReader): TStartSpeechInputDirective {
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TStartSpeechInputDirective(
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Only the unknown bytes exist to drop, so the result equals
                // TStartSpeechInputDirective().
                override fun redact(`value`: TStartSpeechInputDirective): TStartSpeechInputDirective =
                    value.copy(
                        unknownFields = ByteString.EMPTY
                    )
            }
        }
    }

    /**
     * Carries one optional TTextInput under tag 1, written only when non-null. Without it, the
     * directive encodes to its unknown bytes alone.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @DirectiveTypeOption(TCapability.EDirectiveType.StartTextInputDirectiveType)
    @SpeechKitNameOption("start_text_input_directive")
    class TStartTextInputDirective(
        @WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.quark.TTextInput#ADAPTER",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "text_input"
        )
        val TextInput: TTextInput? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TStartTextInputDirective, Nothing>(ADAPTER, unknownFields) {

        /**
         * The text input is compared with TTextInput's own equals after the unknown bytes.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TStartTextInputDirective) return false
            if (unknownFields != other.unknownFields) return false
            if (TextInput != other.TextInput) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                // shl 0 shifts by zero bits, leaving the hash unchanged. The value continues as
                // u*37 plus the text input's hash, or 0 when it is null.
                result = unknownFields.hashCode() shl 0
                result = result * 37 + (TextInput?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        @Deprecated("Builders are not available for this message", level = DeprecationLevel.HIDDEN)
        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * TextInput appears only when set, so the default instance prints
         * TStartTextInputDirective{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (TextInput != null) result += """TextInput=$TextInput"""
            return result.joinToString(prefix = "TStartTextInputDirective{", separator = ", ", postfix = "}")
        }

        fun copy(
            TextInput: TTextInput? = this.TextInput,
            unknownFields: ByteString = this.unknownFields
        ): TStartTextInputDirective = TStartTextInputDirective(TextInput, unknownFields)

        companion object {
            private const val serialVersionUID = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<TStartTextInputDirective> = object : ProtoAdapter<TStartTextInputDirective>(
                FieldEncoding.LENGTH_DELIMITED,
                TStartTextInputDirective::class,
                "type.googleapis.com/NAlice.TAliceCapability.TStartTextInputDirective",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // The explicit null check and encodedSizeWithTag's own null handling agree: an
                // absent text input adds 0.
                override fun encodedSize(`value`: TStartTextInputDirective): Int {
                    var size = value.unknownFields.size
                    if (value.TextInput != null) size += TTextInput.ADAPTER.encodedSizeWithTag(1, value.TextInput)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: TStartTextInputDirective) {
                    if (value.TextInput != null) TTextInput.ADAPTER.encodeWithTag(writer, 1, value.TextInput)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: TStartTextInputDirective) {
                    writer.writeBytes(value.unknownFields)
                    if (value.TextInput != null) TTextInput.ADAPTER.encodeWithTag(writer, 1, value.TextInput)
                }

                // The last tag-1 entry wins. Other tags go to unknownFields through
                // readUnknownField.
                override fun decode(reader: ProtoReader): TStartTextInputDirective {
                    var TextInput: TTextInput? = null
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            1 -> TextInput = TTextInput.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TStartTextInputDirective(
                        TextInput = TextInput,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // The text input is passed through TTextInput's redaction, and this message's
                // unknown bytes are dropped.
                override fun redact(`value`: TStartTextInputDirective): TStartTextInputDirective = value.copy(
                    TextInput = value.TextInput?.let { TTextInput.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Carries one optional TVoiceInput under tag 1, in the same shape as TStartTextInputDirective.
     * An absent voice input means only unknown bytes are encoded.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @DirectiveTypeOption(TCapability.EDirectiveType.StartVoiceInputDirectiveType)
    @SpeechKitNameOption("start_voice_input_directive")
    class TStartVoiceInputDirective(
        @WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.quark.TVoiceInput#ADAPTER",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "voice_input"
        )
        val VoiceInput: TVoiceInput? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TStartVoiceInputDirective, Nothing>(ADAPTER, unknownFields) {

        /**
         * The voice input is compared with TVoiceInput's own equals after the unknown bytes.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TStartVoiceInputDirective) return false
            if (unknownFields != other.unknownFields) return false
            if (VoiceInput != other.VoiceInput) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                // Shifting by zero leaves the unknownFields hash unchanged, and the voice input
                // then adds its hash, or 0 when it is null.
                result = unknownFields.hashCode() shl 0
                result = result * 37 + (VoiceInput?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        @Deprecated("Builders are not available for this message", level = DeprecationLevel.HIDDEN)
        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (VoiceInput != null) result += """VoiceInput=$VoiceInput"""
            return result.joinToString(prefix = "TStartVoiceInputDirective{", separator = ", ", postfix = "}")
        }

        fun copy(
            VoiceInput: TVoiceInput? = this.VoiceInput,
            unknownFields: ByteString = this.unknownFields
        ): TStartVoiceInputDirective = TStartVoiceInputDirective(VoiceInput, unknownFields)

        companion object {
            private const val serialVersionUID = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<TStartVoiceInputDirective> = object : ProtoAdapter<TStartVoiceInputDirective>(
                FieldEncoding.LENGTH_DELIMITED,
                TStartVoiceInputDirective::class,
                "type.googleapis.com/NAlice.TAliceCapability.TStartVoiceInputDirective",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // A present voice input adds one key byte, a length varint and its own encoded
                // size.
                override fun encodedSize(`value`: TStartVoiceInputDirective): Int {
                    var size = value.unknownFields.size
                    if (value.VoiceInput != null) size += TVoiceInput.ADAPTER.encodedSizeWithTag(1, value.VoiceInput)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: TStartVoiceInputDirective) {
                    if (value.VoiceInput != null) TVoiceInput.ADAPTER.encodeWithTag(writer, 1, value.VoiceInput)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: TStartVoiceInputDirective) {
                    writer.writeBytes(value.unknownFields)
                    if (value.VoiceInput != null) TVoiceInput.ADAPTER.encodeWithTag(writer, 1, value.VoiceInput)
                }

                // A repeated tag 1 replaces the earlier voice input. Other tags are kept as
                // unknown.
                override fun decode(reader: ProtoReader): TStartVoiceInputDirective {
                    var VoiceInput: TVoiceInput? = null
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            1 -> VoiceInput = TVoiceInput.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TStartVoiceInputDirective(
                        VoiceInput = VoiceInput,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // The voice input is redacted by its own adapter, and the unknown bytes are
                // cleared.
                override fun redact(`value`: TStartVoiceInputDirective): TStartVoiceInputDirective = value.copy(
                    VoiceInput = value.VoiceInput?.let { TVoiceInput.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Capability state: interruption timings, a uuid, a list of blockers, a TTS state enum, a
     * connection status, a speech state and a TAliceState. The OMIT_IDENTITY message fields (tags
     * 1, 5, 6, 7) are skipped when null. uuid and ttsState have presence and are skipped only when
     * null, so an empty uuid string is still written.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TState(
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.data.tts_interruption_timings.quark.TTtsInterruptionTimings#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
            jsonName = "tts_interruption_timings",
        )
        val ttsInterruptionTimings: TTtsInterruptionTimings? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1,
            jsonName = "uuid",
        )
        val uuid: String? = null,
        blockers: List<TBlocker> = emptyList(),
        @field:WireField(
            tag = 4,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TState${'$'}ETtsState#ADAPTER",
            schemaIndex = 3,
            jsonName = "tts_state",
        )
        val ttsState: ETtsState? = null,
        @field:WireField(
            tag = 5,
            adapter = "ru.yandex.alice.protos.data.connection.quark.TConnectionStatus#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4,
            jsonName = "connection_status",
        )
        val connectionStatus: TConnectionStatus? = null,
        @field:WireField(
            tag = 6,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TSpeechState#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 5,
            jsonName = "speech_state",
        )
        val speechState: TSpeechState? = null,
        @field:WireField(
            tag = 7,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TAliceState#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 6,
            jsonName = "alice_state",
        )
        val aliceState: TAliceState? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TState, Nothing>(ADAPTER, unknownFields) {

        @field:WireField(
            tag = 3,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TBlocker#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 2,
            jsonName = "blockers",
        )
        // Stored through immutableCopyOf, where "Blockers" names the field in its error messages.
        // The WireField annotation sits on this body property because the stored value is derived
        // from, not identical to, the constructor argument.
        val blockers: List<TBlocker> = immutableCopyOf("Blockers", blockers)

        // Enum with wire values 0, 1 and 2. UnknownTtsState, value 0, is the one passed to
        // EnumAdapter as the proto3 default.
        enum class ETtsState(
            override val value: Int,
        ) : WireEnum {
            UnknownTtsState(0),
            NoActiveTts(1),
            ActiveTts(2),
            ;

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<ETtsState> = object : EnumAdapter<ETtsState>(
                    ETtsState::class,
                    Syntax.PROTO_3,
                    UnknownTtsState,
                ) {
                    // Delegates to the companion fromValue. A null result makes the enum adapter
                    // raise EnumConstantNotFoundException, which decode below catches.
                    override fun fromValue(value: Int): ETtsState? = ETtsState.fromValue(value)
                }

                @JvmStatic
                fun fromValue(value: Int): ETtsState? = when (value) {
                    0 -> UnknownTtsState
                    1 -> NoActiveTts
                    2 -> ActiveTts
                    else -> null
                }
            }
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<TState> = object : ProtoAdapter<TState>(
                FieldEncoding.LENGTH_DELIMITED,
                TState::class,
                "type.googleapis.com/NAlice.TAliceCapability.TState",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto",
            ) {
                // STRING, ETtsState and the repeated blockers need no null check here, because
                // encodedSizeWithTag adds 0 for null and asRepeated adds 0 for an empty list. uuid
                // "u" and one blocker with id "b" give (1 + 1 + 1) + (1 + 1 + 3) = 8 bytes.
                override fun encodedSize(value: TState): Int {
                    var size = value.unknownFields.size
                    if (value.ttsInterruptionTimings != null) size += TTtsInterruptionTimings.ADAPTER.encodedSizeWithTag(1, value.ttsInterruptionTimings)
                    size += STRING.encodedSizeWithTag(2, value.uuid)
                    size += TBlocker.ADAPTER.asRepeated().encodedSizeWithTag(3, value.blockers)
                    size += ETtsState.ADAPTER.encodedSizeWithTag(4, value.ttsState)
                    if (value.connectionStatus != null) size += TConnectionStatus.ADAPTER.encodedSizeWithTag(5, value.connectionStatus)
                    if (value.speechState != null) size += TSpeechState.ADAPTER.encodedSizeWithTag(6, value.speechState)
                    if (value.aliceState != null) size += TAliceState.ADAPTER.encodedSizeWithTag(7, value.aliceState)
                    return size
                }

                // Writes tags 1 to 7 in order, one entry per blocker at tag 3, then the unknown
                // bytes.
                override fun encode(writer: ProtoWriter, value: TState) {
                    if (value.ttsInterruptionTimings != null) TTtsInterruptionTimings.ADAPTER.encodeWithTag(writer, 1, value.ttsInterruptionTimings)
                    STRING.encodeWithTag(writer, 2, value.uuid)
                    TBlocker.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.blockers)
                    ETtsState.ADAPTER.encodeWithTag(writer, 4, value.ttsState)
                    if (value.connectionStatus != null) TConnectionStatus.ADAPTER.encodeWithTag(writer, 5, value.connectionStatus)
                    if (value.speechState != null) TSpeechState.ADAPTER.encodeWithTag(writer, 6, value.speechState)
                    if (value.aliceState != null) TAliceState.ADAPTER.encodeWithTag(writer, 7, value.aliceState)
                    writer.writeBytes(value.unknownFields)
                }

                // Exactly the reverse of the forward call order, from tag 7 down to tag 1 after
                // the unknown bytes.
                override fun encode(writer: ReverseProtoWriter, value: TState) {
                    writer.writeBytes(value.unknownFields)
                    if (value.aliceState != null) TAliceState.ADAPTER.encodeWithTag(writer, 7, value.aliceState)
                    if (value.speechState != null) TSpeechState.ADAPTER.encodeWithTag(writer, 6, value.speechState)
                    if (value.connectionStatus != null) TConnectionStatus.ADAPTER.encodeWithTag(writer, 5, value.connectionStatus)
                    ETtsState.ADAPTER.encodeWithTag(writer, 4, value.ttsState)
                    TBlocker.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.blockers)
                    STRING.encodeWithTag(writer, 2, value.uuid)
                    if (value.ttsInterruptionTimings != null) TTtsInterruptionTimings.ADAPTER.encodeWithTag(writer, 1, value.ttsInterruptionTimings)
                }

                // Blockers accumulate, one per tag-3 entry, in arrival order. Every other field
                // keeps its last occurrence.
                override fun decode(reader: ProtoReader): TState {
                    var ttsInterruptionTimings: TTtsInterruptionTimings? = null
                    var uuid: String? = null
                    val blockers = mutableListOf<TBlocker>()
                    var ttsState: ETtsState? = null
                    var connectionStatus: TConnectionStatus? = null
                    var speechState: TSpeechState? = null
                    var aliceState: TAliceState? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> ttsInterruptionTimings = TTtsInterruptionTimings.ADAPTER.decode(reader)
                            2 -> uuid = STRING.decode(reader)
                            3 -> blockers.add(TBlocker.ADAPTER.decode(reader))
                            // When the value is not recognised, ttsState keeps its previous value:
                            // null, unless an earlier tag 4 was known. The raw number then lives
                            // only in unknownFields and is re-emitted from there on encode.
                            4 -> try {
                                ttsState = ETtsState.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // An unrecognised enum value is kept as an unknown varint field.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            5 -> connectionStatus = TConnectionStatus.ADAPTER.decode(reader)
                            6 -> speechState = TSpeechState.ADAPTER.decode(reader)
                            7 -> aliceState = TAliceState.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TState(
                        ttsInterruptionTimings = ttsInterruptionTimings,
                        uuid = uuid,
                        blockers = blockers,
                        ttsState = ttsState,
                        connectionStatus = connectionStatus,
                        speechState = speechState,
                        aliceState = aliceState,
                        unknownFields = unknownFields,
                    )
                }

                // uuid and ttsState are kept. The nested messages and each blocker go through
                // their own adapters' redact, and this message's unknown bytes are dropped.
                override fun redact(value: TState): TState = value.copy(
                    ttsInterruptionTimings = value.ttsInterruptionTimings?.let { TTtsInterruptionTimings.ADAPTER.redact(it) },
                    blockers = value.blockers.redactElements(TBlocker.ADAPTER),
                    connectionStatus = value.connectionStatus?.let { TConnectionStatus.ADAPTER.redact(it) },
                    speechState = value.speechState?.let { TSpeechState.ADAPTER.redact(it) },
                    aliceState = value.aliceState?.let { TAliceState.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY,
                )
            }
        }

        // Positional call into the constructor, in the order timings, uuid, blockers, ttsState,
        // connectionStatus, speechState, aliceState, unknown fields.
        fun copy(
            ttsInterruptionTimings: TTtsInterruptionTimings? = this.ttsInterruptionTimings,
            uuid: String? = this.uuid,
            blockers: List<TBlocker> = this.blockers,
            ttsState: ETtsState? = this.ttsState,
            connectionStatus: TConnectionStatus? = this.connectionStatus,
            speechState: TSpeechState? = this.speechState,
            aliceState: TAliceState? = this.aliceState,
            unknownFields: ByteString = this.unknownFields,
        ): TState = TState(ttsInterruptionTimings, uuid, blockers, ttsState, connectionStatus, speechState, aliceState, unknownFields)

        // Compares all seven fields; the blockers lists are compared element by element in order.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TState) return false
            if (unknownFields != other.unknownFields) return false
            if (ttsInterruptionTimings != other.ttsInterruptionTimings) return false
            if (uuid != other.uuid) return false
            if (blockers != other.blockers) return false
            if (ttsState != other.ttsState) return false
            if (connectionStatus != other.connectionStatus) return false
            if (speechState != other.speechState) return false
            if (aliceState != other.aliceState) return false
            return true
        }

        // Each nullable field adds 0 when absent. The blockers list always contributes its List
        // hash, which for an empty list is 1.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (ttsInterruptionTimings?.hashCode() ?: 0)
                result = result * 37 + (uuid?.hashCode() ?: 0)
                result = result * 37 + blockers.hashCode()
                result = result * 37 + (ttsState?.hashCode() ?: 0)
                result = result * 37 + (connectionStatus?.hashCode() ?: 0)
                result = result * 37 + (speechState?.hashCode() ?: 0)
                result = result * 37 + (aliceState?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        // uuid is sanitized before printing. Each field appears only when set, and blockers only
        // when the list is non-empty.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (ttsInterruptionTimings != null) result += """TtsInterruptionTimings=$ttsInterruptionTimings"""
            if (uuid != null) result += """Uuid=${sanitize(uuid)}"""
            if (blockers.isNotEmpty()) result += """Blockers=$blockers"""
            if (ttsState != null) result += """TtsState=$ttsState"""
            if (connectionStatus != null) result += """ConnectionStatus=$connectionStatus"""
            if (speechState != null) result += """SpeechState=$speechState"""
            if (aliceState != null) result += """AliceState=$aliceState"""
            return result.joinToString(prefix = "TState{", separator = ", ", postfix = "}")
        }

        @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Directive with no declared fields; its default instance encodes to zero bytes.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @DirectiveTypeOption(TCapability.EDirectiveType.StopConversationDirectiveType)
    @SpeechKitNameOption("stop_conversation_directive")
    class TStopConversationDirective(
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TStopConversationDirective, Nothing>(ADAPTER, unknownFields) {

        @Deprecated("Builders are only available in a javaInterop build")
        override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
        )

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TStopConversationDirective) return false
            return unknownFields == other.unknownFields
        }

        /**
         * Not cached; the unknownFields hash is the whole hash.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String = "TStopConversationDirective{}"

        fun copy(unknownFields: ByteString = this.unknownFields): TStopConversationDirective =
            TStopConversationDirective(unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TStopConversationDirective> = object : ProtoAdapter<TStopConversationDirective>(
                FieldEncoding.LENGTH_DELIMITED,
                TStopConversationDirective::class,
                "type.googleapis.com/NAlice.TAliceCapability.TStopConversationDirective",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // The size is the unknown bytes alone.
                override fun encodedSize(value: TStopConversationDirective): Int = value.unknownFields.size

                override fun encode(writer: ProtoWriter, value: TStopConversationDirective) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: TStopConversationDirective) {
                    writer.writeBytes(value.unknownFields)
                }

                // Every tag is collected as unknown and becomes the directive's only content.
                override fun decode(reader: ProtoReader): TStopConversationDirective {
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return TStopConversationDirective(unknownFields)
                }

                // Passes ByteString.EMPTY positionally, because copy's only parameter is
                // unknownFields.
                override fun redact(value: TStopConversationDirective): TStopConversationDirective {
                    return value.copy(ByteString.EMPTY)
                }
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Counterpart of TBlockDirective with the same layout: name at tag 1000 and one optional
     * TBlocker at tag 1, both OMIT_IDENTITY.
     */
    @DirectiveTypeOption(TCapability.EDirectiveType.AliceUnblockDirectiveType)
    @SpeechKitNameOption("alice_unblock_directive")
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TUnblockDirective(
        @field:WireField(
            tag = 1000,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "name",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val name: String = "",
        @field:WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TBlocker#ADAPTER",
            schemaIndex = 1,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val blocker: TBlocker? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TUnblockDirective, Nothing>(ADAPTER, unknownFields) {

        @Deprecated("Builders are only available in a javaInterop build")
        override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
        )

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TUnblockDirective) return false
            return unknownFields == other.unknownFields &&
                    name == other.name &&
                    blocker == other.blocker
        }

        override fun hashCode(): Int {
            // Cached in Message.hashCode; 0 means not computed yet.
            var result = super.hashCode
            // With unknownFields hash u, name "" and no blocker, the value is u*37*37, since both
            // the empty name and the null blocker add 0.
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + name.hashCode()
                result = result * 37 + blocker.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Prints Name even when it is empty, and Blocker only when present, for example
         * TUnblockDirective{Name=, Blocker=TBlocker{Id=b}}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += "Name=$name"
            blocker?.let { result += "Blocker=$it" }
            return result.joinToString(
                prefix = "TUnblockDirective{",
                separator = ", ",
                postfix = "}"
            )
        }

        /**
         * Positional call in the order name, blocker, unknown bytes.
         */
        fun copy(
            name: String = this.name,
            blocker: TBlocker? = this.blocker,
            unknownFields: ByteString = this.unknownFields,
        ): TUnblockDirective = TUnblockDirective(name, blocker, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TUnblockDirective> = object : ProtoAdapter<TUnblockDirective>(
                FieldEncoding.LENGTH_DELIMITED,
                TUnblockDirective::class,
                "type.googleapis.com/NAlice.TAliceCapability.TUnblockDirective",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // name at tag 1000 needs a two-byte key, so name "n" costs 2 + 1 + 1 = 4 bytes. A
                // blocker adds its key, length and body.
                override fun encodedSize(value: TUnblockDirective): Int {
                    var size = value.unknownFields.size
                    if (value.name != "") size += STRING.encodedSizeWithTag(1000, value.name)
                    if (value.blocker != null) size += TBlocker.ADAPTER.encodedSizeWithTag(1, value.blocker)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TUnblockDirective) {
                    if (value.name != "") STRING.encodeWithTag(writer, 1000, value.name)
                    if (value.blocker != null) TBlocker.ADAPTER.encodeWithTag(writer, 1, value.blocker)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse order: unknown bytes, blocker, name, which reads forward as name,
                // blocker, unknown bytes.
                override fun encode(writer: ReverseProtoWriter, value: TUnblockDirective) {
                    writer.writeBytes(value.unknownFields)
                    if (value.blocker != null) TBlocker.ADAPTER.encodeWithTag(writer, 1, value.blocker)
                    if (value.name != "") STRING.encodeWithTag(writer, 1000, value.name)
                }

                // Tag 1000 fills name, tag 1 fills blocker, and later occurrences replace earlier
                // ones.
                override fun decode(reader: ProtoReader): TUnblockDirective {
                    var name: String = ""
                    var blocker: TBlocker? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1000 -> name = STRING.decode(reader)
                            1 -> blocker = TBlocker.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TUnblockDirective(
                        name = name,
                        blocker = blocker,
                        unknownFields = unknownFields
                    )
                }

                // Keeps name, redacts the blocker through TBlocker's adapter, and drops unknown
                // bytes.
                override fun redact(value: TUnblockDirective): TUnblockDirective {
                    return value.copy(
                        blocker = value.blocker?.let { TBlocker.ADAPTER.redact(it) },
                        unknownFields = ByteString.EMPTY,
                    )
                }
            }

            private const val serialVersionUID: Long = 0L
        }
    }

  /**
   * Directive with a Name at tag 1000 and a repeated list of TaggedDirective at tag 1, each
   * pairing a string Tag with an optional TDirective. An empty Name and an empty list both write
   * nothing.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  @DirectiveTypeOption(
      value = TCapability.EDirectiveType.UpdateTtsPlaceholderDirectiveType,
  )
  @SpeechKitNameOption("update_tts_placeholder")
  public class TUpdateTtsPlaceholderDirective(
    @field:WireField(
        tag = 1000,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "name",
        schemaIndex = 0,
    )
    public val Name: String = "",
    taggedDirectives: List<TaggedDirective> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TUpdateTtsPlaceholderDirective, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TUpdateTtsPlaceholderDirective${'$'}TaggedDirective#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "tagged_directives",
        schemaIndex = 1,
    )
    /**
     * The constructor's lower-case taggedDirectives argument goes through immutableCopyOf into
     * this upper-case property.
     */
    public val TaggedDirectives: List<TaggedDirective> =
        immutableCopyOf("TaggedDirectives", taggedDirectives)

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The list parameter here is named TaggedDirectives, matching the property, while the
     * constructor parameter is taggedDirectives; the call passes it positionally.
     */
    public fun copy(
      Name: String = this.Name,
      TaggedDirectives: List<TaggedDirective> = this.TaggedDirectives,
      unknownFields: ByteString = this.unknownFields
    ): TUpdateTtsPlaceholderDirective =
        TUpdateTtsPlaceholderDirective(Name, TaggedDirectives, unknownFields)

    /**
     * Compares Name, then the list element by element in order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TUpdateTtsPlaceholderDirective) return false
      if (unknownFields != other.unknownFields) return false
      if (Name != other.Name) return false
      if (TaggedDirectives != other.TaggedDirectives) return false
      return true
    }

    /**
     * A reordered list gives a different hash, matching equals, which also compares in order.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Name.hashCode()
        result = result * 37 + TaggedDirectives.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Name is always shown after sanitize; the list is shown only when non-empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """Name=${sanitize(Name)}"""
      if (TaggedDirectives.isNotEmpty()) result += """TaggedDirectives=$TaggedDirectives"""
      return result.joinToString(prefix = "TUpdateTtsPlaceholderDirective{", separator = ", ", postfix = "}")
    }

    /**
     * One list element: a string Tag (OMIT_IDENTITY, empty not written) and an optional
     * TDirective, skipped when null. TaggedDirective() encodes to zero bytes.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    public class TaggedDirective(
      @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "tag",
          schemaIndex = 0,
      )
      public val Tag: String = "",
      @field:WireField(
          tag = 2,
          adapter = "ru.yandex.alice.protos.api.alicekit.directives.quark.TDirective#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "directive",
          schemaIndex = 1,
      )
      public val Directive: TDirective? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TaggedDirective, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public fun copy(
        Tag: String = this.Tag,
        Directive: TDirective? = this.Directive,
        unknownFields: ByteString = this.unknownFields
      ): TaggedDirective = TaggedDirective(Tag, Directive, unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TaggedDirective) return false
        if (unknownFields != other.unknownFields) return false
        if (Tag != other.Tag) return false
        if (Directive != other.Directive) return false
        return true
      }

      /**
       * The value is (u*37 + tag hash)*37 plus the directive's hash, or 0 when the directive is
       * null.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + Tag.hashCode()
          result = result * 37 + (Directive?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Tag is always printed, sanitized; Directive appears only when set.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """Tag=${sanitize(Tag)}"""
        if (Directive != null) result += """Directive=$Directive"""
        return result.joinToString(prefix = "TaggedDirective{", separator = ", ", postfix = "}")
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TaggedDirective> = object : ProtoAdapter<TaggedDirective>(
          FieldEncoding.LENGTH_DELIMITED, 
          TaggedDirective::class, 
          "type.googleapis.com/NAlice.TAliceCapability.TUpdateTtsPlaceholderDirective.TaggedDirective", 
          PROTO_3, 
          null, 
          "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
          // Tag "t" with no directive costs 1 + 1 + 1 = 3 bytes.
          override fun encodedSize(value: TaggedDirective): Int {
            var size = value.unknownFields.size
            if (value.Tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Tag)
            if (value.Directive != null) size += TDirective.ADAPTER.encodedSizeWithTag(2, value.Directive)
            return size
          }

          override fun encode(writer: ProtoWriter, value: TaggedDirective) {
            if (value.Tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Tag)
            if (value.Directive != null) TDirective.ADAPTER.encodeWithTag(writer, 2, value.Directive)
            writer.writeBytes(value.unknownFields)
          }

          // Unknown bytes, directive, tag: the reverse of the forward order.
          override fun encode(writer: ReverseProtoWriter, value: TaggedDirective) {
            writer.writeBytes(value.unknownFields)
            if (value.Directive != null) TDirective.ADAPTER.encodeWithTag(writer, 2, value.Directive)
            if (value.Tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Tag)
          }

          // Tag 1 sets Tag and tag 2 sets Directive; anything else is kept as unknown.
          override fun decode(reader: ProtoReader): TaggedDirective {
            var Tag: String = ""
            var Directive: TDirective? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> Tag = ProtoAdapter.STRING.decode(reader)
                2 -> Directive = TDirective.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return TaggedDirective(
              Tag = Tag,
              Directive = Directive,
              unknownFields = unknownFields
            )
          }

          // Tag is kept, the directive is redacted by TDirective's adapter, and unknown bytes are
          // dropped.
          override fun redact(value: TaggedDirective): TaggedDirective = value.copy(
            Directive = value.Directive?.let(TDirective.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TUpdateTtsPlaceholderDirective> = object :
          ProtoAdapter<TUpdateTtsPlaceholderDirective>(
        FieldEncoding.LENGTH_DELIMITED, 
        TUpdateTtsPlaceholderDirective::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TUpdateTtsPlaceholderDirective", 
        PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        // Name "" with two elements whose Tag is "t" gives 2 * (1 + 1 + 3) = 10 bytes, since each
        // 3-byte element is framed by a key and a length.
        override fun encodedSize(value: TUpdateTtsPlaceholderDirective): Int {
          var size = value.unknownFields.size
          if (value.Name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1000, value.Name)
          size += TaggedDirective.ADAPTER.asRepeated().encodedSizeWithTag(1,
              value.TaggedDirectives)
          return size
        }

        // Name, then one tag-1 entry per element in list order, then unknown bytes.
        override fun encode(writer: ProtoWriter, value: TUpdateTtsPlaceholderDirective) {
          if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.Name)
          TaggedDirective.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.TaggedDirectives)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order, so the forward bytes still read Name, elements, unknown bytes.
        override fun encode(writer: ReverseProtoWriter, value: TUpdateTtsPlaceholderDirective) {
          writer.writeBytes(value.unknownFields)
          TaggedDirective.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.TaggedDirectives)
          if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.Name)
        }

        // Tag-1 entries are appended in order, and a later tag 1000 overwrites Name.
        override fun decode(reader: ProtoReader): TUpdateTtsPlaceholderDirective {
          var Name: String = ""
          val TaggedDirectives = mutableListOf<TaggedDirective>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1000 -> Name = ProtoAdapter.STRING.decode(reader)
              1 -> TaggedDirectives.add(TaggedDirective.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // The constructor's list parameter is lower-case taggedDirectives, while the property
          // and the copy parameter are TaggedDirectives.
          return TUpdateTtsPlaceholderDirective(
            Name = Name,
            taggedDirectives = TaggedDirectives,
            unknownFields = unknownFields
          )
        }

        // Name is kept; each TaggedDirective is redacted in turn, and the outer unknown bytes are
        // dropped.
        override fun redact(value: TUpdateTtsPlaceholderDirective): TUpdateTtsPlaceholderDirective =
            value.copy(
          TaggedDirectives = value.TaggedDirectives.redactElements(TaggedDirective.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

    /**
     * Text and SynthesisMode both have presence: each is skipped only when null, so Text = "" is
     * still written.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @DirectiveTypeOption(TCapability.EDirectiveType.VocalizeDirectiveType)
    @SpeechKitNameOption("vocalize_directive")
    class TVocalizeDirective(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "text",
            schemaIndex = 0,
        )
        val Text: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TVocalizeDirective${'$'}ESynthesisMode#ADAPTER",
            jsonName = "synthesis_mode",
            schemaIndex = 1,
        )
        val SynthesisMode: ESynthesisMode? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TVocalizeDirective, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Text and SynthesisMode are compared after the unknown bytes.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TVocalizeDirective) return false
            if (unknownFields != other.unknownFields) return false
            if (Text != other.Text) return false
            if (SynthesisMode != other.SynthesisMode) return false
            return true
        }

        /**
         * Both nullable fields add 0 when absent, so a default instance hashes to u*37*37.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (Text?.hashCode() ?: 0)
                result = result * 37 + (SynthesisMode?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * joinToString's first positional argument is the separator. Fields are shown only when
         * non-null.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (Text != null) result += """Text=$Text"""
            if (SynthesisMode != null) result += """SynthesisMode=$SynthesisMode"""
            return result.joinToString(", ", prefix = "TVocalizeDirective{", postfix = "}")
        }

        /**
         * Positional call in the order Text, SynthesisMode, unknown bytes.
         */
        fun copy(
            Text: String? = this.Text,
            SynthesisMode: ESynthesisMode? = this.SynthesisMode,
            unknownFields: ByteString = this.unknownFields,
        ): TVocalizeDirective = TVocalizeDirective(Text, SynthesisMode, unknownFields)

        /**
         * Wire values: Unknown is 0, Append is 1 and Interrupt is 2. Unknown is the proto3 default
         * passed to EnumAdapter.
         */
        enum class ESynthesisMode(
            override val value: Int,
        ) : WireEnum {
            Unknown(0),
            Append(1),
            Interrupt(2),
            ;

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<ESynthesisMode> = object : EnumAdapter<ESynthesisMode>(
                    ESynthesisMode::class,
                    Syntax.PROTO_3,
                    ESynthesisMode.Unknown
                ) {
                    // A null from fromValue makes EnumAdapter raise EnumConstantNotFoundException,
                    // which decode catches.
                    override fun fromValue(`value`: Int): ESynthesisMode? = ESynthesisMode.fromValue(value)
                }

                @JvmStatic
                fun fromValue(`value`: Int): ESynthesisMode? = when (value) {
                    0 -> ESynthesisMode.Unknown
                    1 -> ESynthesisMode.Append
                    2 -> ESynthesisMode.Interrupt
                    else -> null
                }
            }
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TVocalizeDirective> = object : ProtoAdapter<TVocalizeDirective>(
                FieldEncoding.LENGTH_DELIMITED, 
                TVocalizeDirective::class, 
                "type.googleapis.com/NAlice.TAliceCapability.TVocalizeDirective", 
                Syntax.PROTO_3, 
                null, 
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // Text "hi" with no mode costs 1 + 1 + 2 = 4 bytes; a null mode adds 0.
                override fun encodedSize(`value`: TVocalizeDirective): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Text)
                    size += ESynthesisMode.ADAPTER.encodedSizeWithTag(2, value.SynthesisMode)
                    return size
                }

                // Text, mode, then unknown bytes, each skipped by encodeWithTag when null.
                override fun encode(writer: ProtoWriter, `value`: TVocalizeDirective) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
                    ESynthesisMode.ADAPTER.encodeWithTag(writer, 2, value.SynthesisMode)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: TVocalizeDirective) {
                    writer.writeBytes(value.unknownFields)
                    ESynthesisMode.ADAPTER.encodeWithTag(writer, 2, value.SynthesisMode)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
                }

                override fun decode(reader: ProtoReader): TVocalizeDirective {
                    var text: String? = null
                    var synthesisMode: ESynthesisMode? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> text = ProtoAdapter.STRING.decode(reader)
                            // An unrecognised value leaves SynthesisMode null, the same as an
                            // absent mode; the number survives only in unknownFields.
                            2 -> try {
                                synthesisMode = ESynthesisMode.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // Unrecognised enum values are kept as unknown varint fields.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TVocalizeDirective(
                        Text = text,
                        SynthesisMode = synthesisMode,
                        unknownFields = unknownFields
                    )
                }

                // There are no nested messages; Text and SynthesisMode are kept and only the
                // unknown bytes are dropped.
                override fun redact(`value`: TVocalizeDirective): TVocalizeDirective = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

	/**
	 * Codec for the top-level message. Fields 1 to 3 are each skipped when null, so
	 * TAliceCapability() encodes to zero bytes.
	 */
	public companion object {
		@JvmField
		public val ADAPTER: ProtoAdapter<TAliceCapability> = object : ProtoAdapter<TAliceCapability>(
			FieldEncoding.LENGTH_DELIMITED,
			TAliceCapability::class,
			"type.googleapis.com/NAlice.TAliceCapability",
			Syntax.PROTO_3,
			null,
			"alice/protos/endpoint/capabilities/alice/capability.proto"
		) {
			// With only Parameters = TParameters() set, the total is 2 bytes: one key byte and a
			// zero length.
			public override fun encodedSize(`value`: TAliceCapability): Int {
				var size = value.unknownFields.size
				if (value.Meta != null) size += TCapability.TMeta.ADAPTER.encodedSizeWithTag(1, value.Meta)
				if (value.Parameters != null) size += TParameters.ADAPTER.encodedSizeWithTag(2, value.Parameters)
				if (value.State != null) size += TState.ADAPTER.encodedSizeWithTag(3, value.State)
				return size
			}

			// Meta, Parameters and State in tag order, then the unknown bytes.
			public override fun encode(writer: ProtoWriter, `value`: TAliceCapability) {
				if (value.Meta != null) TCapability.TMeta.ADAPTER.encodeWithTag(writer, 1, value.Meta)
				if (value.Parameters != null) TParameters.ADAPTER.encodeWithTag(writer, 2, value.Parameters)
				if (value.State != null) TState.ADAPTER.encodeWithTag(writer, 3, value.State)
				writer.writeBytes(value.unknownFields)
			}

			// Tag 3 down to tag 1 after the unknown bytes, which mirrors the forward order.
			public override fun encode(writer: ReverseProtoWriter, `value`: TAliceCapability) {
				writer.writeBytes(value.unknownFields)
				if (value.State != null) TState.ADAPTER.encodeWithTag(writer, 3, value.State)
				if (value.Parameters != null) TParameters.ADAPTER.encodeWithTag(writer, 2, value.Parameters)
				if (value.Meta != null) TCapability.TMeta.ADAPTER.encodeWithTag(writer, 1, value.Meta)
			}

			// Tags 1 to 3 fill the three parts; a repeated tag replaces the earlier part instead
			// of merging with it.
			public override fun decode(reader: ProtoReader): TAliceCapability {
				var Meta: TCapability.TMeta? = null
				var Parameters: TParameters? = null
				var State: TState? = null
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> Meta = TCapability.TMeta.ADAPTER.decode(reader)
						2 -> Parameters = TParameters.ADAPTER.decode(reader)
						3 -> State = TState.ADAPTER.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return TAliceCapability(
					Meta = Meta,
					Parameters = Parameters,
					State = State,
					unknownFields = unknownFields,
				)
			}

			// Redacts all three parts through their own adapters; Meta's rules come from
			// TCapability.TMeta's adapter.
			public override fun redact(`value`: TAliceCapability): TAliceCapability = value.copy(
				Meta = value.Meta?.let(TCapability.TMeta.ADAPTER::redact),
				Parameters = value.Parameters?.let(TParameters.ADAPTER::redact),
				State = value.State?.let(TState.ADAPTER::redact),
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}

    /**
     * State oneof of four members (Listening, Thinking, Speaking, Idle) plus two independent
     * parts, ActiveRequest and ActiveDialog. Those two sit outside the oneof and may be set
     * together with any member.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
	public class TAliceState(
		@field:WireField(
			tag = 1,
			jsonName = "listening",
			oneofName = "State",
			adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TAliceState${'$'}TListening#ADAPTER",
			schemaIndex = 0,
		)
		public val Listening: TListening? = null,
		@field:WireField(
			tag = 2,
			jsonName = "thinking",
			oneofName = "State",
			adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TAliceState${'$'}TThinking#ADAPTER",
			schemaIndex = 1,
		)
		public val Thinking: TThinking? = null,
		@field:WireField(
			tag = 3,
			jsonName = "speaking",
			oneofName = "State",
			adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TAliceState${'$'}TSpeaking#ADAPTER",
			schemaIndex = 2,
		)
		public val Speaking: TSpeaking? = null,
		@field:WireField(
			tag = 4,
			jsonName = "idle",
			oneofName = "State",
			adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TAliceState${'$'}TIdle#ADAPTER",
			schemaIndex = 3,
		)
		public val Idle: TIdle? = null,
		@field:WireField(
			tag = 5,
			label = WireField.Label.OMIT_IDENTITY,
			jsonName = "active_request",
			adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TAliceState${'$'}TActiveRequest#ADAPTER",
			schemaIndex = 4,
		)
		public val ActiveRequest: TActiveRequest? = null,
		@field:WireField(
			tag = 6,
			label = WireField.Label.OMIT_IDENTITY,
			jsonName = "active_dialog",
			adapter = "ru.yandex.alice.protos.data.dialog_state.quark.TDialogState#ADAPTER",
			schemaIndex = 5,
		)
		public val ActiveDialog: TDialogState? = null,
		unknownFields: ByteString = ByteString.EMPTY,
	) : Message<TAliceState, Nothing>(ADAPTER, unknownFields) {

		init {
			// TAliceState(Idle = TIdle(), ActiveRequest = r) is accepted, but adding Listening
			// alongside Idle throws IllegalArgumentException.
			require(countNonNull(Listening, Thinking, Speaking, Idle) <= 1) {
				"At most one of Listening, Thinking, Speaking, Idle may be non-null"
			}
		}

	// Always throws AssertionError; use copy instead.
	public override fun newBuilder(): Nothing = throw
				AssertionError("Builders are deprecated and only available in a javaInterop build; " +
				"see https://square.github.io/wire/wire_compiler/#kotlin")

		// Compares the four oneof members and both independent parts after the unknown bytes.
		public override fun equals(other: Any?): Boolean {
			if (other === this) return true
			if (other !is TAliceState) return false
			if (unknownFields != other.unknownFields) return false
			if (Listening != other.Listening) return false
			if (Thinking != other.Thinking) return false
			if (Speaking != other.Speaking) return false
			if (Idle != other.Idle) return false
			if (ActiveRequest != other.ActiveRequest) return false
			if (ActiveDialog != other.ActiveDialog) return false
			return true
		}

		// Moving from Listening to Idle requires copy(Listening = null, Idle = TIdle());
		// ActiveRequest and ActiveDialog carry over unchanged.
		public fun copy(
			Listening: TListening? = this.Listening,
			Thinking: TThinking? = this.Thinking,
			Speaking: TSpeaking? = this.Speaking,
			Idle: TIdle? = this.Idle,
			ActiveRequest: TActiveRequest? = this.ActiveRequest,
			ActiveDialog: TDialogState? = this.ActiveDialog,
			unknownFields: ByteString = this.unknownFields,
		): TAliceState = TAliceState(Listening, Thinking, Speaking, Idle, ActiveRequest, ActiveDialog,
				unknownFields)

        // RequestId is OMIT_IDENTITY, DialogId has presence, and RequestState and ResponseState
        // are nested messages that are skipped when null.
        class TActiveRequest(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                jsonName = "request_id",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
            )
            val RequestId: String = "",
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                jsonName = "dialog_id",
                schemaIndex = 1,
            )
            val DialogId: String? = null,
            @field:WireField(
                tag = 3,
                adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TAliceState\$TRequestState#ADAPTER",
                jsonName = "request_state",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 2,
            )
            val RequestState: TRequestState? = null,
            @field:WireField(
                tag = 4,
                adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability\$TAliceState\$TResponseState#ADAPTER",
                jsonName = "response_state",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 3,
            )
            val ResponseState: TResponseState? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TActiveRequest, Nothing>(ADAPTER, unknownFields) {
            /**
             * Builders are deprecated and only available in a javaInterop build.
             */
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN,
            )
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            // Both ids and both nested states are compared after the unknown bytes.
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TActiveRequest) return false
                if (unknownFields != other.unknownFields) return false
                if (RequestId != other.RequestId) return false
                if (DialogId != other.DialogId) return false
                if (RequestState != other.RequestState) return false
                if (ResponseState != other.ResponseState) return false
                return true
            }

            // DialogId and the two states add 0 when null; RequestId always adds its String hash.
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + RequestId.hashCode()
                    result = result * 37 + (DialogId?.hashCode() ?: 0)
                    result = result * 37 + (RequestState?.hashCode() ?: 0)
                    result = result * 37 + (ResponseState?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            // Both ids pass through sanitize, and RequestId always appears, even when empty.
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """RequestId=${sanitize(RequestId)}"""
                if (DialogId != null) result += """DialogId=${sanitize(DialogId)}"""
                if (RequestState != null) result += """RequestState=$RequestState"""
                if (ResponseState != null) result += """ResponseState=$ResponseState"""
                return result.joinToString(prefix = "TActiveRequest{", separator = ", ", postfix = "}")
            }

            // Positional call in the order RequestId, DialogId, RequestState, ResponseState,
            // unknown bytes.
            fun copy(
                RequestId: String = this.RequestId,
                DialogId: String? = this.DialogId,
                RequestState: TRequestState? = this.RequestState,
                ResponseState: TResponseState? = this.ResponseState,
                unknownFields: ByteString = this.unknownFields,
            ): TActiveRequest = TActiveRequest(RequestId, DialogId, RequestState, ResponseState, unknownFields)

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<TActiveRequest> = object : ProtoAdapter<TActiveRequest>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TActiveRequest::class, 
                    "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TActiveRequest", 
                    Syntax.PROTO_3, 
                    null, 
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    // RequestId "r" and DialogId "" give (1 + 1 + 1) + (1 + 1 + 0) = 5 bytes,
                    // because the empty DialogId is still written.
                    override fun encodedSize(value: TActiveRequest): Int {
                        var size = value.unknownFields.size
                        if (value.RequestId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.RequestId)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.DialogId)
                        size += TRequestState.ADAPTER.encodedSizeWithTag(3, value.RequestState)
                        size += TResponseState.ADAPTER.encodedSizeWithTag(4, value.ResponseState)
                        return size
                    }

                    // Only RequestId is checked against its default; the other three rely on
                    // encodeWithTag skipping null.
                    override fun encode(writer: ProtoWriter, value: TActiveRequest) {
                        if (value.RequestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.RequestId)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.DialogId)
                        TRequestState.ADAPTER.encodeWithTag(writer, 3, value.RequestState)
                        TResponseState.ADAPTER.encodeWithTag(writer, 4, value.ResponseState)
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TActiveRequest) {
                        writer.writeBytes(value.unknownFields)
                        TResponseState.ADAPTER.encodeWithTag(writer, 4, value.ResponseState)
                        TRequestState.ADAPTER.encodeWithTag(writer, 3, value.RequestState)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.DialogId)
                        if (value.RequestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.RequestId)
                    }

                    // Tags 1 to 4 fill the fields, and later occurrences replace earlier ones.
                    override fun decode(reader: ProtoReader): TActiveRequest {
                        var RequestId: String = ""
                        var DialogId: String? = null
                        var RequestState: TRequestState? = null
                        var ResponseState: TResponseState? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> RequestId = ProtoAdapter.STRING.decode(reader)
                                2 -> DialogId = ProtoAdapter.STRING.decode(reader)
                                3 -> RequestState = TRequestState.ADAPTER.decode(reader)
                                4 -> ResponseState = TResponseState.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TActiveRequest(
                            RequestId = RequestId,
                            DialogId = DialogId,
                            RequestState = RequestState,
                            ResponseState = ResponseState,
                            unknownFields = unknownFields
                        )
                    }

                    // RequestId and DialogId are kept, both states are redacted by their adapters,
                    // and unknown bytes are dropped.
                    override fun redact(value: TActiveRequest): TActiveRequest = value.copy(
                        RequestState = value.RequestState?.let(TRequestState.ADAPTER::redact),
                        ResponseState = value.ResponseState?.let(TResponseState.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        // Empty marker, member 4 of the State oneof. When set it adds 2 bytes to the parent.
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TIdle(
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TIdle, Nothing>(ADAPTER, unknownFields) {
            /**
             * Builders are deprecated and only available in a javaInterop build.
             */
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN,
            )
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Equal on identity or on matching unknown bytes.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TIdle) return false
                if (unknownFields != other.unknownFields) return false
                return true
            }

            override fun hashCode(): Int = unknownFields.hashCode()

            /**
             * Joins an always-empty list, which produces TIdle{}.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                return result.joinToString(prefix = "TIdle{", separator = ", ", postfix = "}")
            }

            fun copy(unknownFields: ByteString = this.unknownFields): TIdle = TIdle(unknownFields)

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<TIdle> = object : ProtoAdapter<TIdle>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TIdle::class, 
                    "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TIdle", 
                    Syntax.PROTO_3, 
                    null, 
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    override fun encodedSize(value: TIdle): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TIdle) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TIdle) {
                        writer.writeBytes(value.unknownFields)
                    }

                    // reader::readUnknownField handles every tag, and the result is the marker's
                    // whole content.
                    override fun decode(reader: ProtoReader): TIdle {
                        val unknownFields = reader.forEachTag(reader::readUnknownField)
                        return TIdle(
                            unknownFields = unknownFields
                        )
                    }

                    override fun redact(value: TIdle): TIdle = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        // Text has presence, while the two booleans are OMIT_IDENTITY and written only when true.
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TRequestState(
            @field:WireField(
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                jsonName = "text",
                schemaIndex = 0,
                tag = 1
            )
            val Text: String? = null,
            @field:WireField(
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                jsonName = "is_recognition_started",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1,
                tag = 2
            )
            val IsRecognitionStarted: Boolean = false,
            @field:WireField(
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                jsonName = "is_final",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 2,
                tag = 3
            )
            val IsFinal: Boolean = false,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TRequestState, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN
            )
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * kotlin.String and kotlin.Boolean are written fully qualified but are the same types
             * as the unqualified ones.
             */
            fun copy(
                Text: kotlin.String? = this.Text,
                IsRecognitionStarted: kotlin.Boolean = this.IsRecognitionStarted,
                IsFinal: kotlin.Boolean = this.IsFinal,
                unknownFields: ByteString = this.unknownFields
            ): TRequestState = TRequestState(Text, IsRecognitionStarted, IsFinal, unknownFields)

            /**
             * All three fields and the unknown bytes must match.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TRequestState) return false
                return unknownFields == other.unknownFields &&
                        Text == other.Text && IsRecognitionStarted == other.IsRecognitionStarted &&
                        IsFinal == other.IsFinal
            }

            /**
             * Text.hashCode() is the nullable extension, which gives 0 for null; each boolean adds
             * 1231 or 1237.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + Text.hashCode()
                    result = result * 37 + IsRecognitionStarted.hashCode()
                    result = result * 37 + IsFinal.hashCode()
                    super.hashCode = result
                }
                return result
            }

            /**
             * Text is shown only when non-null; both flags always appear.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (Text != null) result += """Text=${sanitize(Text)}"""
                result += """IsRecognitionStarted=$IsRecognitionStarted"""
                result += """IsFinal=$IsFinal"""
                return result.joinToString(prefix = "TRequestState{", separator = ", ", postfix = "}")
            }

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<TRequestState> = object : ProtoAdapter<TRequestState>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TRequestState::class,
                    "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TRequestState",
                    Syntax.PROTO_3,
                    null,
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    // Text "ok" with IsFinal true gives (1 + 1 + 2) + 2 = 6 bytes.
                    override fun encodedSize(value: TRequestState): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Text)
                        if (value.IsRecognitionStarted != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
                                value.IsRecognitionStarted)
                        if (value.IsFinal != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.IsFinal)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TRequestState) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
                        if (value.IsRecognitionStarted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
                                value.IsRecognitionStarted)
                        if (value.IsFinal != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.IsFinal)
                        writer.writeBytes(value.unknownFields)
                    }

                    // IsFinal, IsRecognitionStarted, Text: the reverse of the forward order.
                    override fun encode(writer: ReverseProtoWriter, value: TRequestState) {
                        writer.writeBytes(value.unknownFields)
                        if (value.IsFinal != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.IsFinal)
                        if (value.IsRecognitionStarted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
                                value.IsRecognitionStarted)
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
                    }

                    // Flags default to false and Text to null until their tags arrive.
                    override fun decode(reader: ProtoReader): TRequestState {
                        var Text: String? = null
                        var IsRecognitionStarted: Boolean = false
                        var IsFinal: Boolean = false
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> Text = ProtoAdapter.STRING.decode(reader)
                                2 -> IsRecognitionStarted = ProtoAdapter.BOOL.decode(reader)
                                3 -> IsFinal = ProtoAdapter.BOOL.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TRequestState(
                            Text = Text,
                            IsRecognitionStarted = IsRecognitionStarted,
                            IsFinal = IsFinal,
                            unknownFields = unknownFields
                        )
                    }

                    // All three fields are kept; only the unknown bytes are dropped.
                    override fun redact(value: TRequestState): TRequestState = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        // Same shape as TSpeechState.TListening but a separate type with its own type URL, so the
        // two are not interchangeable in Kotlin.
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TListening(
            @field:WireField(
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
                jsonName = "voice_power",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
                tag = 1
            )
            val VoicePower: Float = 0.0f,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TListening, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN
            )
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Here the parameter is VoicePower, matching the property, unlike the copy in
             * TSpeechState.TListening.
             */
            fun copy(VoicePower: kotlin.Float = this.VoicePower, unknownFields: ByteString = this.unknownFields):
                    TListening = TListening(VoicePower, unknownFields)

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TListening) return false
                return unknownFields == other.unknownFields &&
                        VoicePower == other.VoicePower
            }

            /**
             * Cached in Message's hashCode field as u*37 plus the float's hash.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + VoicePower.hashCode()
                    super.hashCode = result
                }
                return result
            }

            /**
             * Always prints the voice power, even at 0.0.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """VoicePower=$VoicePower"""
                return result.joinToString(prefix = "TListening{", separator = ", ", postfix = "}")
            }

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<TListening> = object : ProtoAdapter<TListening>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TListening::class,
                    "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TListening",
                    Syntax.PROTO_3,
                    null,
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    // Boxed equals: -0.0f counts as set, only +0.0f is omitted.
                    override fun encodedSize(value: TListening): Int {
                        var size = value.unknownFields.size
                        if (!value.VoicePower.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.VoicePower)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: TListening) {
                        if (!value.VoicePower.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.VoicePower)
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TListening) {
                        writer.writeBytes(value.unknownFields)
                        if (!value.VoicePower.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.VoicePower)
                    }

                    // An absent tag 1 leaves VoicePower at 0.0f.
                    override fun decode(reader: ProtoReader): TListening {
                        var VoicePower: Float = 0.0f
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> VoicePower = ProtoAdapter.FLOAT.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TListening(
                            VoicePower = VoicePower,
                            unknownFields = unknownFields
                        )
                    }

                    // VoicePower is kept; only the unknown bytes are dropped.
                    override fun redact(value: TListening): TListening = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        // Response progress: two flags, a Text with presence, repeated cards and suggests, and
        // three optional nested parts. A default instance encodes to zero bytes.
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TResponseState(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "is_final",
                schemaIndex = 0
            )
            val IsFinal: Boolean = false,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "is_canceled",
                schemaIndex = 1
            )
            val IsCanceled: Boolean = false,
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                jsonName = "text",
                schemaIndex = 2
            )
            val Text: String? = null,
            Cards: List<TCard> = emptyList(),
            Suggests: List<TSuggest> = emptyList(),
            @field:WireField(
                tag = 6,
                adapter = "ru.yandex.alice.protos.api.alicekit.annotations.quark.TRequestAnnotation#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "request_annotation",
                schemaIndex = 5
            )
            val RequestAnnotation: TRequestAnnotation? = null,
            @field:WireField(
                tag = 7,
                adapter = "ru.yandex.alice.protos.api.alice_mode_info.quark.TAlice2ModeInfo#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "alice2_mode_info",
                schemaIndex = 6
            )
            val Alice2ModeInfo: TAlice2ModeInfo? = null,
            @field:WireField(
                tag = 8,
                adapter = "ru.yandex.alice.protos.api.alice_mode_info.quark.TAlice2TrialState#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "alice2_trial_state",
                schemaIndex = 7
            )
            val Alice2TrialState: TAlice2TrialState? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TResponseState, Nothing>(ADAPTER, unknownFields) {

            @field:WireField(
                tag = 4,
                adapter = "ru.yandex.alice.protos.api.alicekit.cards.quark.TCard#ADAPTER",
                label = WireField.Label.REPEATED,
                jsonName = "cards",
                schemaIndex = 3
            )
            // The Cards argument is stored through immutableCopyOf, under the name "Cards" for its
            // messages.
            val Cards: List<TCard> = immutableCopyOf("Cards", Cards)

            @field:WireField(
                tag = 5,
                adapter = "ru.yandex.alice.protos.api.alicekit.suggests.quark.TSuggest#ADAPTER",
                label = WireField.Label.REPEATED,
                jsonName = "suggests",
                schemaIndex = 4
            )
            // Suggests are stored the same way as Cards.
            val Suggests: List<TSuggest> = immutableCopyOf("Suggests", Suggests)

            // ERROR level: a Kotlin call to newBuilder fails to compile, unlike the HIDDEN and
            // WARNING levels used on sibling types.
            @Deprecated(
                level = DeprecationLevel.ERROR,
                message = "Shouldn't be used in Kotlin",
            )
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            // Forwards every argument by name to the constructor, so the order here does not
            // matter.
            fun copy(
                IsFinal: Boolean = this.IsFinal,
                IsCanceled: Boolean = this.IsCanceled,
                Text: String? = this.Text,
                Cards: List<TCard> = this.Cards,
                Suggests: List<TSuggest> = this.Suggests,
                RequestAnnotation: TRequestAnnotation? = this.RequestAnnotation,
                Alice2ModeInfo: TAlice2ModeInfo? = this.Alice2ModeInfo,
                Alice2TrialState: TAlice2TrialState? = this.Alice2TrialState,
                unknownFields: ByteString = this.unknownFields
            ): TResponseState = TResponseState(
                IsFinal = IsFinal,
                IsCanceled = IsCanceled,
                Text = Text,
                Cards = Cards,
                Suggests = Suggests,
                RequestAnnotation = RequestAnnotation,
                Alice2ModeInfo = Alice2ModeInfo,
                Alice2TrialState = Alice2TrialState,
                unknownFields = unknownFields
            )

            // Cards and Suggests are compared element by element in order.
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TResponseState) return false
                if (unknownFields != other.unknownFields) return false
                if (IsFinal != other.IsFinal) return false
                if (IsCanceled != other.IsCanceled) return false
                if (Text != other.Text) return false
                if (Cards != other.Cards) return false
                if (Suggests != other.Suggests) return false
                if (RequestAnnotation != other.RequestAnnotation) return false
                if (Alice2ModeInfo != other.Alice2ModeInfo) return false
                if (Alice2TrialState != other.Alice2TrialState) return false
                return true
            }

            // The result is cached in the inherited hashCode field.
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + IsFinal.hashCode()
                    result = result * 37 + IsCanceled.hashCode()
                    result = result * 37 + (Text?.hashCode() ?: 0)
                    result = result * 37 + Cards.hashCode()
                    result = result * 37 + Suggests.hashCode()
                    result = result * 37 + (RequestAnnotation?.hashCode() ?: 0)
                    result = result * 37 + (Alice2ModeInfo?.hashCode() ?: 0)
                    result = result * 37 + (Alice2TrialState?.hashCode() ?: 0)
                    hashCode = result
                }
                return result
            }

            // Both flags always appear. Text is sanitized, and the lists appear only when
            // non-empty.
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """IsFinal=$IsFinal"""
                result += """IsCanceled=$IsCanceled"""
                if (Text != null) result += """Text=${sanitize(Text)}"""
                if (Cards.isNotEmpty()) result += """Cards=$Cards"""
                if (Suggests.isNotEmpty()) result += """Suggests=$Suggests"""
                if (RequestAnnotation != null) result += """RequestAnnotation=$RequestAnnotation"""
                if (Alice2ModeInfo != null) result += """Alice2ModeInfo=$Alice2ModeInfo"""
                if (Alice2TrialState != null) result += """Alice2TrialState=$Alice2TrialState"""
                return result.joinToString(prefix = "TResponseState{", separator = ", ", postfix = "}")
            }

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<TResponseState> = object : ProtoAdapter<TResponseState>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TResponseState::class,
                    "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TResponseState",
                    Syntax.PROTO_3,
                    null,
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    // if (value.IsFinal) is the same test as != false elsewhere. IsFinal true with
                    // Text "a" gives 2 + (1 + 1 + 1) = 5 bytes.
                    override fun encodedSize(value: TResponseState): Int {
                        var size = value.unknownFields.size
                        if (value.IsFinal) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.IsFinal)
                        if (value.IsCanceled) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.IsCanceled)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.Text)
                        size += TCard.ADAPTER.asRepeated().encodedSizeWithTag(4, value.Cards)
                        size += TSuggest.ADAPTER.asRepeated().encodedSizeWithTag(5, value.Suggests)
                        if (value.RequestAnnotation != null) {
                            size += TRequestAnnotation.ADAPTER.encodedSizeWithTag(6, value.RequestAnnotation)
                        }
                        if (value.Alice2ModeInfo != null) {
                            size += TAlice2ModeInfo.ADAPTER.encodedSizeWithTag(7, value.Alice2ModeInfo)
                        }
                        if (value.Alice2TrialState != null) {
                            size += TAlice2TrialState.ADAPTER.encodedSizeWithTag(8, value.Alice2TrialState)
                        }
                        return size
                    }

                    // Tags 1 to 8 in order, one entry per card and per suggest, then the unknown
                    // bytes.
                    override fun encode(writer: ProtoWriter, value: TResponseState) {
                        if (value.IsFinal) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IsFinal)
                        if (value.IsCanceled) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.IsCanceled)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Text)
                        TCard.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.Cards)
                        TSuggest.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.Suggests)
                        if (value.RequestAnnotation != null) {
                            TRequestAnnotation.ADAPTER.encodeWithTag(writer, 6, value.RequestAnnotation)
                        }
                        if (value.Alice2ModeInfo != null) {
                            TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 7, value.Alice2ModeInfo)
                        }
                        if (value.Alice2TrialState != null) {
                            TAlice2TrialState.ADAPTER.encodeWithTag(writer, 8, value.Alice2TrialState)
                        }
                        writer.writeBytes(value.unknownFields)
                    }

                    // The reverse writer takes the fields last to first.
                    override fun encode(writer: ReverseProtoWriter, value: TResponseState) {
                        writer.writeBytes(value.unknownFields)
                        if (value.Alice2TrialState != null) {
                            TAlice2TrialState.ADAPTER.encodeWithTag(writer, 8, value.Alice2TrialState)
                        }
                        if (value.Alice2ModeInfo != null) {
                            TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 7, value.Alice2ModeInfo)
                        }
                        if (value.RequestAnnotation != null) {
                            TRequestAnnotation.ADAPTER.encodeWithTag(writer, 6, value.RequestAnnotation)
                        }
                        TSuggest.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.Suggests)
                        TCard.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.Cards)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Text)
                        if (value.IsCanceled) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.IsCanceled)
                        if (value.IsFinal) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IsFinal)
                    }

                    // Cards and Suggests append per entry; all other fields keep their last
                    // occurrence.
                    override fun decode(reader: ProtoReader): TResponseState {
                        var IsFinal = false
                        var IsCanceled = false
                        var Text: String? = null
                        val Cards = mutableListOf<TCard>()
                        val Suggests = mutableListOf<TSuggest>()
                        var RequestAnnotation: TRequestAnnotation? = null
                        var Alice2ModeInfo: TAlice2ModeInfo? = null
                        var Alice2TrialState: TAlice2TrialState? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> IsFinal = ProtoAdapter.BOOL.decode(reader)
                                2 -> IsCanceled = ProtoAdapter.BOOL.decode(reader)
                                3 -> Text = ProtoAdapter.STRING.decode(reader)
                                4 -> Cards.add(TCard.ADAPTER.decode(reader))
                                5 -> Suggests.add(TSuggest.ADAPTER.decode(reader))
                                6 -> RequestAnnotation = TRequestAnnotation.ADAPTER.decode(reader)
                                7 -> Alice2ModeInfo = TAlice2ModeInfo.ADAPTER.decode(reader)
                                8 -> Alice2TrialState = TAlice2TrialState.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TResponseState(
                            IsFinal = IsFinal,
                            IsCanceled = IsCanceled,
                            Text = Text,
                            Cards = Cards,
                            Suggests = Suggests,
                            RequestAnnotation = RequestAnnotation,
                            Alice2ModeInfo = Alice2ModeInfo,
                            Alice2TrialState = Alice2TrialState,
                            unknownFields = unknownFields
                        )
                    }

                    // Flags and Text are kept, lists are redacted element by element, nested parts
                    // are redacted by their adapters, and unknown bytes are dropped.
                    override fun redact(value: TResponseState): TResponseState = value.copy(
                        Cards = value.Cards.redactElements(TCard.ADAPTER),
                        Suggests = value.Suggests.redactElements(TSuggest.ADAPTER),
                        RequestAnnotation = value.RequestAnnotation?.let(TRequestAnnotation.ADAPTER::redact),
                        Alice2ModeInfo = value.Alice2ModeInfo?.let(TAlice2ModeInfo.ADAPTER::redact),
                        Alice2TrialState = value.Alice2TrialState?.let(TAlice2TrialState.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        // Empty marker, member 3 of TAliceState's oneof, distinct from TSpeechState.TSpeaking.
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TSpeaking(
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TSpeaking, Nothing>(ADAPTER, unknownFields) {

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
                        return value.unknownFields.size
                    }

                    override fun encode(writer: ProtoWriter, value: TSpeaking) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: TSpeaking) {
                        writer.writeBytes(value.unknownFields)
                    }

                    // Explicit loop form of the all-unknown decode; the token ties beginMessage to
                    // endMessageAndGetUnknownFields.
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

                    override fun redact(value: TSpeaking): TSpeaking {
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
            ) = TSpeaking(
                unknownFields = unknownFields,
            )

            /**
             * Equal on identity or on matching unknown bytes.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TSpeaking) return false
                return unknownFields == other.unknownFields
            }

            override fun hashCode(): Int {
                return unknownFields.hashCode()
            }

            override fun toString(): String {
                return "TSpeaking{}"
            }
        }

        // Empty marker, member 2 of TAliceState's oneof, distinct from TSpeechState.TThinking.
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

                    // Every tag until -1 is buffered as unknown and returned as the marker's
                    // content.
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

            /**
             * Equal on identity or on matching unknown bytes.
             */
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

		public companion object {
			@JvmField
			public val ADAPTER: ProtoAdapter<TAliceState> = object : ProtoAdapter<TAliceState>(
				FieldEncoding.LENGTH_DELIMITED,
				TAliceState::class,
				"type.googleapis.com/NAlice.TAliceCapability.TAliceState",
				Syntax.PROTO_3,
				null,
				"alice/protos/endpoint/capabilities/alice/capability.proto"
			) {
				// With Idle set and ActiveRequest empty but present, the total is 2 + 2 = 4 bytes.
				public override fun encodedSize(`value`: TAliceState): Int {
					var size = value.unknownFields.size
					size += TListening.ADAPTER.encodedSizeWithTag(1, value.Listening)
					size += TThinking.ADAPTER.encodedSizeWithTag(2, value.Thinking)
					size += TSpeaking.ADAPTER.encodedSizeWithTag(3, value.Speaking)
					size += TIdle.ADAPTER.encodedSizeWithTag(4, value.Idle)
					if (value.ActiveRequest != null) size += TActiveRequest.ADAPTER.encodedSizeWithTag(5, value.ActiveRequest)
					if (value.ActiveDialog != null) size += TDialogState.ADAPTER.encodedSizeWithTag(6, value.ActiveDialog)
					return size
				}

				// Writes ActiveRequest and ActiveDialog (tags 5 and 6) before oneof members 1 to
				// 4. The reverse path lists them in the opposite order, so both paths produce 5,
				// 6, 1, 2, 3, 4.
				public override fun encode(writer: ProtoWriter, `value`: TAliceState) {
					if (value.ActiveRequest != null) TActiveRequest.ADAPTER.encodeWithTag(writer, 5, value.ActiveRequest)
					if (value.ActiveDialog != null) TDialogState.ADAPTER.encodeWithTag(writer, 6, value.ActiveDialog)
					TListening.ADAPTER.encodeWithTag(writer, 1, value.Listening)
					TThinking.ADAPTER.encodeWithTag(writer, 2, value.Thinking)
					TSpeaking.ADAPTER.encodeWithTag(writer, 3, value.Speaking)
					TIdle.ADAPTER.encodeWithTag(writer, 4, value.Idle)
					writer.writeBytes(value.unknownFields)
				}

				// Unknown bytes, members 4 down to 1, then 6 and 5, which reads forward as 5, 6, 1
				// to 4.
				public override fun encode(writer: ReverseProtoWriter, `value`: TAliceState) {
					writer.writeBytes(value.unknownFields)
					TIdle.ADAPTER.encodeWithTag(writer, 4, value.Idle)
					TSpeaking.ADAPTER.encodeWithTag(writer, 3, value.Speaking)
					TThinking.ADAPTER.encodeWithTag(writer, 2, value.Thinking)
					TListening.ADAPTER.encodeWithTag(writer, 1, value.Listening)
					if (value.ActiveDialog != null) TDialogState.ADAPTER.encodeWithTag(writer, 6, value.ActiveDialog)
					if (value.ActiveRequest != null) TActiveRequest.ADAPTER.encodeWithTag(writer, 5, value.ActiveRequest)
				}

				// Decodes each part independently. More than one member tag in the input makes the
				// constructor throw.
				public override fun decode(reader: ProtoReader): TAliceState {
					var Listening: TListening? = null
					var Thinking: TThinking? = null
					var Speaking: TSpeaking? = null
					var Idle: TIdle? = null
					var ActiveRequest: TActiveRequest? = null
					var ActiveDialog: TDialogState? = null
					val unknownFields = reader.forEachTag { tag ->
						when (tag) {
							1 -> Listening = TListening.ADAPTER.decode(reader)
							2 -> Thinking = TThinking.ADAPTER.decode(reader)
							3 -> Speaking = TSpeaking.ADAPTER.decode(reader)
							4 -> Idle = TIdle.ADAPTER.decode(reader)
							5 -> ActiveRequest = TActiveRequest.ADAPTER.decode(reader)
							6 -> ActiveDialog = TDialogState.ADAPTER.decode(reader)
							else -> reader.readUnknownField(tag)
						}
					}
					return TAliceState(
						Listening = Listening,
						Thinking = Thinking,
						Speaking = Speaking,
						Idle = Idle,
						ActiveRequest = ActiveRequest,
						ActiveDialog = ActiveDialog,
						unknownFields = unknownFields,
					)
				}

				// Redacts whichever member is set and both independent parts through their
				// adapters, and clears the unknown bytes.
				public override fun redact(`value`: TAliceState): TAliceState = value.copy(
					Listening = value.Listening?.let(TListening.ADAPTER::redact),
					Thinking = value.Thinking?.let(TThinking.ADAPTER::redact),
					Speaking = value.Speaking?.let(TSpeaking.ADAPTER::redact),
					Idle = value.Idle?.let(TIdle.ADAPTER::redact),
					ActiveRequest = value.ActiveRequest?.let(TActiveRequest.ADAPTER::redact),
					ActiveDialog = value.ActiveDialog?.let(TDialogState.ADAPTER::redact),
					unknownFields = ByteString.EMPTY
				)
			}

			private const val serialVersionUID: Long = 0L
		}
	}
}
