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
	 * This always throws. Build instances with the constructor or copy instead.
	 */
	@Deprecated(message = "Builders are not available in Kotlin")
	public override fun newBuilder(): Nothing = throw
				AssertionError("Builders are deprecated and only available in a javaInterop build; " +
				"see https://square.github.io/wire/wire_compiler/#kotlin")

	public override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is TAliceCapability) return false
		// Unknown fields count toward equality, so two messages that differ only in fields this
		// schema does not know are not equal.
		if (unknownFields != other.unknownFields) return false
		if (Meta != other.Meta) return false
		if (Parameters != other.Parameters) return false
		if (State != other.State) return false
		return true
	}

	public override fun hashCode(): Int {
		// Cached in Message.hashCode; 0 means not computed yet
		var result = super.hashCode
		// A hash that really computes to 0 is never cached and is recomputed on each call. The
		// value is still correct.
		if (result == 0) {
			result = unknownFields.hashCode()
			// Each step is result * 37 + field hash, and a null field adds 0. Example: field
			// hashes 1, 2 and 3 over an unknownFields hash of 0 give ((0*37+1)*37+2)*37+3 = 1446.
			result = result * 37 + (Meta?.hashCode() ?: 0)
			result = result * 37 + (Parameters?.hashCode() ?: 0)
			result = result * 37 + (State?.hashCode() ?: 0)
			super.hashCode = result
		}
		return result
	}

	public override fun toString(): String {
		val result = mutableListOf<String>()
		// Null fields and unknown fields are left out of the text.
		if (Meta != null) result += "Meta=$Meta"
		if (Parameters != null) result += "Parameters=$Parameters"
		if (State != null) result += "State=$State"
		return result.joinToString(prefix = "TAliceCapability{", separator = ", ", postfix = "}")
	}

	/**
	 * By default the copy keeps the unknown fields of this message.
	 */
	public fun copy(
		Meta: TCapability.TMeta? = this.Meta,
		Parameters: TParameters? = this.Parameters,
		State: TState? = this.State,
		unknownFields: ByteString = this.unknownFields,
	): TAliceCapability = TAliceCapability(Meta, Parameters, State, unknownFields)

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
			public override fun encodedSize(`value`: TAliceCapability): Int {
				var size = value.unknownFields.size
				// Fields with the OMIT_IDENTITY label are left out when null, so an absent field
				// costs no bytes.
				if (value.Meta != null) size += TCapability.TMeta.ADAPTER.encodedSizeWithTag(1, value.Meta)
				if (value.Parameters != null) size += TParameters.ADAPTER.encodedSizeWithTag(2, value.Parameters)
				if (value.State != null) size += TState.ADAPTER.encodedSizeWithTag(3, value.State)
				return size
			}

			public override fun encode(writer: ProtoWriter, `value`: TAliceCapability) {
				if (value.Meta != null) TCapability.TMeta.ADAPTER.encodeWithTag(writer, 1, value.Meta)
				if (value.Parameters != null) TParameters.ADAPTER.encodeWithTag(writer, 2, value.Parameters)
				if (value.State != null) TState.ADAPTER.encodeWithTag(writer, 3, value.State)
				writer.writeBytes(value.unknownFields)
			}

			// This writer emits bytes back to front, so unknown fields go first and tag 1 goes
			// last. The result has the same layout as the forward encode: 1, 2, 3, then unknown
			// fields.
			public override fun encode(writer: ReverseProtoWriter, `value`: TAliceCapability) {
				writer.writeBytes(value.unknownFields)
				if (value.State != null) TState.ADAPTER.encodeWithTag(writer, 3, value.State)
				if (value.Parameters != null) TParameters.ADAPTER.encodeWithTag(writer, 2, value.Parameters)
				if (value.Meta != null) TCapability.TMeta.ADAPTER.encodeWithTag(writer, 1, value.Meta)
			}

			public override fun decode(reader: ProtoReader): TAliceCapability {
				var Meta: TCapability.TMeta? = null
				var Parameters: TParameters? = null
				var State: TState? = null
				// If a tag repeats, the later value replaces the earlier one. Tags other than 1 to
				// 3 are kept in unknownFields, so they survive a decode and re-encode.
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

			// Redaction drops all unknown fields and redacts each set child through its own
			// adapter. Null children stay null.
			public override fun redact(`value`: TAliceCapability): TAliceCapability = value.copy(
				Meta = value.Meta?.let(TCapability.TMeta.ADAPTER::redact),
				Parameters = value.Parameters?.let(TParameters.ADAPTER::redact),
				State = value.State?.let(TState.ADAPTER::redact),
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}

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

		// Tags 1 to 4 form the "State" oneof, so at most one of them may be set. Decoding input
		// that carries more than one of those tags sets each variable independently, and this
		// check then throws IllegalArgumentException.
		init {
			require(countNonNull(Listening, Thinking, Speaking, Idle) <= 1) {
				"At most one of Listening, Thinking, Speaking, Idle may be non-null"
			}
		}

	public override fun newBuilder(): Nothing = throw
				AssertionError("Builders are deprecated and only available in a javaInterop build; " +
				"see https://square.github.io/wire/wire_compiler/#kotlin")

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

		// The oneof rule from init applies here too: setting a second member of the oneof makes
		// construction throw.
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
				// The oneof fields have no null check because Wire's encodedSizeWithTag counts a
				// null value as 0 bytes. Only the set member adds to the size.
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

				// Tags 5 and 6 are written before the oneof tags 1 to 4. The reverse encode
				// depends on this order, so change both together.
				public override fun encode(writer: ProtoWriter, `value`: TAliceState) {
					if (value.ActiveRequest != null) TActiveRequest.ADAPTER.encodeWithTag(writer, 5, value.ActiveRequest)
					if (value.ActiveDialog != null) TDialogState.ADAPTER.encodeWithTag(writer, 6, value.ActiveDialog)
					// As with encodedSize, encodeWithTag writes nothing for a null value, so only
					// the set oneof member reaches the output.
					TListening.ADAPTER.encodeWithTag(writer, 1, value.Listening)
					TThinking.ADAPTER.encodeWithTag(writer, 2, value.Thinking)
					TSpeaking.ADAPTER.encodeWithTag(writer, 3, value.Speaking)
					TIdle.ADAPTER.encodeWithTag(writer, 4, value.Idle)
					writer.writeBytes(value.unknownFields)
				}

				// This writer emits bytes back to front, so the calls run in reverse. The output
				// order is then 5, 6, 1, 2, 3, 4 and then unknown fields, which matches the
				// forward encode byte for byte.
				public override fun encode(writer: ReverseProtoWriter, `value`: TAliceState) {
					writer.writeBytes(value.unknownFields)
					TIdle.ADAPTER.encodeWithTag(writer, 4, value.Idle)
					TSpeaking.ADAPTER.encodeWithTag(writer, 3, value.Speaking)
					TThinking.ADAPTER.encodeWithTag(writer, 2, value.Thinking)
					TListening.ADAPTER.encodeWithTag(writer, 1, value.Listening)
					if (value.ActiveDialog != null) TDialogState.ADAPTER.encodeWithTag(writer, 6, value.ActiveDialog)
					if (value.ActiveRequest != null) TActiveRequest.ADAPTER.encodeWithTag(writer, 5, value.ActiveRequest)
				}

				public override fun decode(reader: ProtoReader): TAliceState {
					var Listening: TListening? = null
					var Thinking: TThinking? = null
					var Speaking: TSpeaking? = null
					var Idle: TIdle? = null
					var ActiveRequest: TActiveRequest? = null
					var ActiveDialog: TDialogState? = null
					// If a tag repeats, the later value replaces the earlier one rather than being
					// merged into it.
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

				// Redaction drops all unknown fields and redacts each set child. At most one oneof
				// member is non-null, so the copy still passes the init check.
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
