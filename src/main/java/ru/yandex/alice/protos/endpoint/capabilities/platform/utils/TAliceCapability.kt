/*
 * Defines immutable protocol-buffer message classes, built on the Wire runtime, for a capability
 * record made of meta, parameters and state, together with the nested state, error-event and
 * directive messages that travel with it. Each class keeps its fields as read-only properties plus
 * the raw bytes of unrecognised tags, and pairs them with a companion ADAPTER that computes
 * encoded size, writes fields forward or in reverse, decodes from a ProtoReader and redacts.
 * Encoding depends on encodedSize and both encode paths applying the same skip rules, because the
 * byte length computed first must match the bytes written. Nested messages delegate to each
 * other's ADAPTER, so decoding a TAliceCapability walks down through TState into TSpeechState,
 * TAliceState and their children. Changed values are made with copy(), because every builder
 * method throws.
 */
package ru.yandex.alice.protos.endpoint.capabilities.platform.utils

import NYT.platform.utils.DefaultFieldFlagsOption
import NYT.platform.utils.EWrapperFieldFlag
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import okio.ByteString
import ru.yandex.alice.protos.data.dialog_state.platform.utils.TDialogState
import ru.yandex.alice.protos.endpoint.platform.utils.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability
import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import ru.yandex.alice.protos.api.alice_mode_info.platform.utils.TAlice2ModeInfo
import ru.yandex.alice.protos.api.alice_mode_info.platform.utils.TAlice2TrialState
import ru.yandex.alice.protos.api.alicekit.annotations.platform.utils.TRequestAnnotation
import ru.yandex.alice.protos.api.alicekit.cards.platform.utils.TCard
import ru.yandex.alice.protos.api.alicekit.suggests.platform.utils.TSuggest
import com.squareup.wire.Syntax.PROTO_3
import ru.yandex.alice.protos.endpoint.platform.utils.DirectiveTypeOption
import ru.yandex.alice.protos.extensions.platform.utils.SpeechKitNameOption
import ru.yandex.alice.protos.endpoint.platform.utils.EventTypeOption
import okio.ByteString.Companion.EMPTY
import ru.yandex.alice.protos.api.alicekit.client.alice_request.platform.utils.TTextInput
import ru.yandex.alice.protos.api.alicekit.client.alice_request.platform.utils.TVoiceInput
import com.squareup.wire.EnumAdapter
import com.squareup.wire.WireEnum
import ru.yandex.alice.protos.data.connection.platform.utils.TConnectionStatus
import ru.yandex.alice.protos.data.tts_interruption_timings.platform.utils.TTtsInterruptionTimings
import ru.yandex.alice.protos.api.alicekit.directives.platform.utils.TDirective

/**
 * Root message: three optional sub-messages, Meta on tag 1, Parameters on tag 2 and State on tag
 * 3, plus the bytes of any tags the decoder did not recognise. Every property is a val, so an
 * instance never changes after construction and a changed value comes from copy(). A default
 * instance encodes to nothing but its unknownFields, because the adapter skips each absent field.
 */
@Suppress("ktlint")
@DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
public class TAliceCapability(
  @field:WireField(
    tag = 1,
    adapter = "ru.yandex.alice.protos.endpoint.platform.utils.TCapability${'$'}TMeta#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "meta",
    schemaIndex = 0,
  )
  public val Meta: TCapability.TMeta? = null,
  @field:WireField(
    tag = 2,
    adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TParameters#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "parameters",
    schemaIndex = 1,
  )
  public val Parameters: TParameters? = null,
  @field:WireField(
    tag = 3,
    adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "state",
    schemaIndex = 2,
  )
  public val State: TState? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are not available in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError; the HIDDEN deprecation level keeps it out of Kotlin source
   * entirely, so a new value has to come from the constructor or from copy().
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields before the declared fields, so two messages with identical Meta,
   * Parameters and State but different leftover bytes from decoding are not equal; each field
   * comparison delegates to that sub-message's own equals.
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

  /**
   * Caches the hash in the inherited hashCode property, where 0 means not yet computed. Each step
   * multiplies by 37 and adds the next field's hash; with an unknownFields hash of 2 and all three
   * fields null the result is ((2*37+0)*37+0)*37+0 = 101306. Null fields add 0 through Kotlin's
   * Any?.hashCode extension. A total that happens to be 0 is never cached and is recomputed on
   * every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + Meta.hashCode()
      result = result * 37 + Parameters.hashCode()
      result = result * 37 + State.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, so an empty message prints TAliceCapability{}; unknownFields never
   * appear in the text.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (Meta != null) result += """Meta=$Meta"""
    if (Parameters != null) result += """Parameters=$Parameters"""
    if (State != null) result += """State=$State"""
    return result.joinToString(prefix = "TAliceCapability{", separator = ", ", postfix = "}")
  }

  /**
   * Parameters are lowercase while the properties are capitalised, so named arguments must be
   * meta, parameters and state. Each defaults to the current value; passing unknownFields =
   * ByteString.EMPTY drops the preserved unrecognised bytes.
   */
  public fun copy(
    meta: TCapability.TMeta? = this.Meta,
    parameters: TParameters? = this.Parameters,
    state: TState? = this.State,
    unknownFields: ByteString = this.unknownFields,
  ): TAliceCapability = TAliceCapability(meta, parameters, state, unknownFields)

  /**
   * State message whose Listening, Thinking, Speaking and Idle members share the State oneof on
   * tags 1 to 4, while ActiveRequest on tag 5 and ActiveDialog on tag 6 are ordinary optional
   * fields that may sit beside any member. The oneof members carry no OMIT_IDENTITY label: a set
   * member is written even when it is an empty message, so its presence alone is what the encoding
   * records.
   */
  @DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  public class TAliceState(
    @field:WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TAliceState${'$'}TListening#ADAPTER",
      oneofName = "State",
      jsonName = "listening",
      schemaIndex = 0,
    )
    public val Listening: TListening? = null,
    @field:WireField(
      tag = 2,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TAliceState${'$'}TThinking#ADAPTER",
      oneofName = "State",
      jsonName = "thinking",
      schemaIndex = 1,
    )
    public val Thinking: TThinking? = null,
    @field:WireField(
      tag = 3,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TAliceState${'$'}TSpeaking#ADAPTER",
      oneofName = "State",
      jsonName = "speaking",
      schemaIndex = 2,
    )
    public val Speaking: TSpeaking? = null,
    @field:WireField(
      tag = 4,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TAliceState${'$'}TIdle#ADAPTER",
      oneofName = "State",
      jsonName = "idle",
      schemaIndex = 3,
    )
    public val Idle: TIdle? = null,
    @field:WireField(
      tag = 5,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TAliceState${'$'}TActiveRequest#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "active_request",
      schemaIndex = 4,
    )
    public val ActiveRequest: TActiveRequest? = null,
    @field:WireField(
      tag = 6,
      adapter = "ru.yandex.alice.protos.data.dialog_state.platform.utils.TDialogState#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "active_dialog",
      schemaIndex = 5,
    )
    public val ActiveDialog: TDialogState? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TAliceState, Nothing>(ADAPTER, unknownFields) {
    // The check runs on every construction path, including copy() and the adapter's decode, so
    // bytes that carry two members, for example tag 1 and tag 4, make decode throw
    // IllegalArgumentException instead of returning a message.
    init {
      // Listening, Thinking, Speaking and Idle form the "State" oneof.
      require(countNonNull(Listening, Thinking, Speaking, Idle) <= 1) {
        "At most one of Listening, Thinking, Speaking, Idle may be non-null"
      }
    }

    // The HIDDEN level removes this override from Kotlin call sites, and it throws AssertionError
    // if it is reached some other way.
    @Deprecated(
      message = "Builders are not available in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields first, then each oneof member and the two plain fields in declaration
    // order; since at most one member is non-null, two states holding different members are never
    // equal.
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

    // Builds the new instance through the constructor, so the oneof check applies: on a value
    // whose Listening is set, copy(idle = TIdle()) throws, while copy(listening = null, idle =
    // TIdle()) switches the member. Parameter names are lowercase forms of the property names.
    public fun copy(
      listening: TListening? = this.Listening,
      thinking: TThinking? = this.Thinking,
      speaking: TSpeaking? = this.Speaking,
      idle: TIdle? = this.Idle,
      activeRequest: TActiveRequest? = this.ActiveRequest,
      activeDialog: TDialogState? = this.ActiveDialog,
      unknownFields: ByteString = this.unknownFields,
    ): TAliceState = TAliceState(listening, thinking, speaking, idle, activeRequest, activeDialog,
        unknownFields)

    // Describes a request in progress: a request id, an optional dialog id and optional request
    // and response state sub-messages. Unlike most classes here the constructor takes plain
    // parameters and the annotated properties are declared in the body, each assigned straight
    // from the parameter of the same name.
    class TActiveRequest(
      requestId: String = "",
      dialogId: String? = null,
      requestState: TRequestState? = null,
      responseState: TResponseState? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TActiveRequest, Nothing>(ADAPTER, unknownFields) {
      // Proto3 string with OMIT_IDENTITY: the empty string is the default and is never written, so
      // an empty id and an absent id decode to the same value.
      @field:WireField(jsonName = "request_id", adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
      val requestId: String = requestId

      // No OMIT_IDENTITY label plus a nullable type gives this field explicit presence: null is
      // skipped, but an empty string is still written, so decode can tell an empty id from an
      // absent one.
      @field:WireField(jsonName = "dialog_id", adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1, tag = 2)
      val dialogId: String? = dialogId

      // Optional sub-message; null means absent and is skipped when encoding.
      @field:WireField(jsonName = "request_state", adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TAliceState${'$'}TRequestState#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
      val requestState: TRequestState? = requestState

      // Optional sub-message with the response details; redact passes it through TResponseState's
      // own redact.
      @field:WireField(jsonName = "response_state", adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TAliceState${'$'}TResponseState#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 4)
      val responseState: TResponseState? = responseState

      // Throws AssertionError unconditionally; derive changed values with copy().
      @Deprecated("Builders are deprecated")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      // Stops at the first differing field, checking unknownFields before requestId, dialogId,
      // requestState and responseState.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TActiveRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (requestId != other.requestId) return false
        if (dialogId != other.dialogId) return false
        if (requestState != other.requestState) return false
        if (responseState != other.responseState) return false
        return true
      }

      // Same cached scheme as the other messages: start from the unknownFields hash and fold each
      // field in with result * 37 + hash. A null dialogId, requestState or responseState adds 0
      // through Kotlin's Any?.hashCode extension, and an empty requestId also adds 0 because the
      // empty string hashes to 0.
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + requestId.hashCode()
          result = result * 37 + dialogId.hashCode()
          result = result * 37 + requestState.hashCode()
          result = result * 37 + responseState.hashCode()
          super.hashCode = result
        }
        return result
      }

      // RequestId is always printed, even when empty, while the three nullable fields appear only
      // when set; the printed labels are capitalised, unlike the property names.
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """RequestId=$requestId"""
        if (dialogId != null) result += """DialogId=$dialogId"""
        if (requestState != null) result += """RequestState=$requestState"""
        if (responseState != null) result += """ResponseState=$responseState"""
        return result.joinToString(prefix = "TActiveRequest{", separator = ", ", postfix = "}")
      }

      // Returns a new instance with the given fields replaced; every argument defaults to this
      // instance's value.
      fun copy(
        requestId: String = this.requestId,
        dialogId: String? = this.dialogId,
        requestState: TRequestState? = this.requestState,
        responseState: TResponseState? = this.responseState,
        unknownFields: ByteString = this.unknownFields,
      ): TActiveRequest =
          TActiveRequest(requestId, dialogId, requestState, responseState, unknownFields)

      // Holds the serialization version and the adapter that the Message base class receives in
      // the constructor call above.
      companion object {
        // Fixes the Java serialization version at 0 so it does not depend on the class shape.
        private const val serialVersionUID: Long = 0L

        // Singleton adapter for this message; LENGTH_DELIMITED tells an enclosing adapter to write
        // it as a length-prefixed field, and PROTO_3 selects proto3 default handling.
        @JvmField
        val ADAPTER: ProtoAdapter<TActiveRequest> = object : ProtoAdapter<TActiveRequest>(
          FieldEncoding.LENGTH_DELIMITED,
          TActiveRequest::class,
          "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TActiveRequest",
          Syntax.PROTO_3,
          null,
          "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
          // Must count exactly the bytes that both encode methods write, since an enclosing
          // message uses it for the length prefix. With requestId "abc" and everything else absent
          // it returns 5: one key byte for tag 1, one length byte and three content bytes. Setting
          // dialogId to an empty string adds 2 more, a key and a zero length, because dialogId is
          // skipped only when null.
          override fun encodedSize(`value`: TActiveRequest): Int {
            var size = value.unknownFields.size
            if (value.requestId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.requestId)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.dialogId)
            if (value.requestState != null) size += TRequestState.ADAPTER.encodedSizeWithTag(3,
                value.requestState)
            if (value.responseState != null) size += TResponseState.ADAPTER.encodedSizeWithTag(4,
                value.responseState)
            return size
          }

          // Writes fields in ascending tag order and appends the unknown bytes last; each guard
          // mirrors the one in encodedSize.
          override fun encode(writer: ProtoWriter, `value`: TActiveRequest) {
            if (value.requestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestId)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.dialogId)
            if (value.requestState != null) TRequestState.ADAPTER.encodeWithTag(writer, 3,
                value.requestState)
            if (value.responseState != null) TResponseState.ADAPTER.encodeWithTag(writer, 4,
                value.responseState)
            writer.writeBytes(value.unknownFields)
          }

          // The reverse writer takes the fields in descending tag order.
          override fun encode(writer: ReverseProtoWriter, `value`: TActiveRequest) {
            // Unknown bytes go in first so that, once the reverse writer's output is read front to
            // back, they sit after the known fields, matching the forward writer's layout.
            writer.writeBytes(value.unknownFields)
            if (value.responseState != null) TResponseState.ADAPTER.encodeWithTag(writer, 4,
                value.responseState)
            if (value.requestState != null) TRequestState.ADAPTER.encodeWithTag(writer, 3,
                value.requestState)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.dialogId)
            if (value.requestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestId)
          }

          // Starts every field at its proto3 default and overwrites it for each matching tag, so
          // when a tag repeats the last occurrence wins. Tags other than 1 to 4 are kept by
          // readUnknownField, and forEachTag returns them as the unknownFields bytes.
          override fun decode(reader: ProtoReader): TActiveRequest {
            var requestId: String = ""
            var dialogId: String? = null
            var requestState: TRequestState? = null
            var responseState: TResponseState? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // Each branch reads that field's value from the reader before forEachTag fetches
                // the next tag.
                1 -> requestId = ProtoAdapter.STRING.decode(reader)
                2 -> dialogId = ProtoAdapter.STRING.decode(reader)
                3 -> requestState = TRequestState.ADAPTER.decode(reader)
                4 -> responseState = TResponseState.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Named arguments keep the mapping explicit; the unknown fields collected during the
            // loop are kept for re-encoding.
            return TActiveRequest(
              requestId = requestId,
              dialogId = dialogId,
              requestState = requestState,
              responseState = responseState,
              unknownFields = unknownFields
            )
          }

          // Keeps requestId and dialogId unchanged, replaces the nested states with their redacted
          // forms when present, and discards unknownFields.
          override fun redact(`value`: TActiveRequest): TActiveRequest = value.copy(
            requestState = value.requestState?.let(TRequestState.ADAPTER::redact),
            responseState = value.responseState?.let(TResponseState.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

    // Empty marker message for the idle oneof member; it declares no fields, so its only content
    // is whatever unrecognised bytes it was decoded with.
    @DefaultFieldFlagsOption(
      EWrapperFieldFlag.Enum.SERIALIZATION_YT
    )
    class TIdle(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TIdle, Nothing>(ADAPTER, unknownFields) {
      /**
       * Always throws AssertionError; the plain deprecation only warns callers.
       */
      @Deprecated("Builders are deprecated")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Two TIdle values are equal exactly when their unknown bytes match, so a fresh TIdle()
       * equals any other one built without bytes.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIdle) return false
        return unknownFields == other.unknownFields
      }

      /**
       * Not cached: hashing the unknown bytes is the whole computation, and it runs again on each
       * call.
       */
      override fun hashCode(): Int = unknownFields.hashCode()

      /**
       * Always prints TIdle{}, leaving out any unknown bytes.
       */
      override fun toString(): String = "TIdle{}"

      /**
       * The only changeable part is unknownFields; redact calls this with ByteString.EMPTY.
       */
      fun copy(unknownFields: ByteString = this.unknownFields): TIdle = TIdle(unknownFields)

      companion object {
        private const val serialVersionUID: Long = 0L

        // Adapter for the empty message; the type URL and proto path arguments are metadata, and
        // the encoding work concerns only the unknown bytes.
        @JvmField
        val ADAPTER: ProtoAdapter<TIdle> = object : ProtoAdapter<TIdle>(
          FieldEncoding.LENGTH_DELIMITED,
          TIdle::class,
          "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TIdle",
          Syntax.PROTO_3,
          null,
          "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
          // Returns only the unknown-byte count, so a default TIdle encodes to zero bytes; as the
          // Idle member of TAliceState it still costs 2 bytes, one key byte for tag 4 and a zero
          // length byte, which is how the member's presence survives a round trip.
          override fun encodedSize(`value`: TIdle): Int {
            var size = value.unknownFields.size
            return size
          }

          // Writes back the preserved unknown bytes unchanged; there are no known fields to write.
          override fun encode(writer: ProtoWriter, `value`: TIdle) {
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, `value`: TIdle) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): TIdle {
            // Every tag is unknown here, so the method reference stores each one and forEachTag
            // returns them all as bytes.
            val unknownFields = reader.forEachTag(reader::readUnknownField)
            return TIdle(
              unknownFields = unknownFields
            )
          }

          // Redaction leaves an empty TIdle, since its only content is unknown bytes.
          override fun redact(`value`: TIdle): TIdle = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

        // Listening member of TAliceState, carrying a single VoicePower float on tag 1. It is a
        // distinct type from TSpeechState.TListening even though the two share shape and adapter
        // logic, so one cannot be passed where the other is expected.
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        public class TListening(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
                jsonName = "voice_power",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
            )
            public val VoicePower: Float = 0.0f,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TListening, Nothing>(ADAPTER, unknownFields) {
            /**
             * Always throws; use copy() to get a changed value.
             */
            @Deprecated("Builders are deprecated and only available in a javaInterop build")
            public override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Unlike most copy methods here the parameter keeps the capitalised property name
             * VoicePower.
             */
            public fun copy(VoicePower: Float = this.VoicePower, unknownFields: ByteString = this.unknownFields): TListening = TListening(VoicePower, unknownFields)

            /**
             * Compares unknownFields, then VoicePower; there are no other fields.
             */
            public override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TListening) return false
                if (unknownFields != other.unknownFields) return false
                if (VoicePower != other.VoicePower) return false
                return true
            }

            /**
             * Reads and writes the inherited cached hashCode property directly, the same property
             * other classes reach as super.hashCode; 0 means not yet computed.
             */
            public override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + VoicePower.hashCode()
                    hashCode = result
                }
                return result
            }

            /**
             * VoicePower is always printed, including the default 0.0.
             */
            public override fun toString(): String {
                val result = mutableListOf<String>()
                result += """VoicePower=$VoicePower"""
                return result.joinToString(prefix = "TListening{", separator = ", ", postfix = "}")
            }

            /**
             * Companion holding the adapter for this listening variant.
             */
            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<TListening> = object : ProtoAdapter<TListening>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TListening::class,
                    "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TListening",
                    Syntax.PROTO_3,
                    null,
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    // A VoicePower of 0.0f is the default and costs nothing; any other value costs
                    // 5 bytes, one key byte for tag 1 and four bytes of fixed32. The test uses
                    // equals, which compares bit patterns, so -0.0f counts as different from 0.0f
                    // and is written.
                    public override fun encodedSize(value: TListening): Int {
                        var size = value.unknownFields.size
                        if (!value.VoicePower.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.VoicePower)
                        return size
                    }

                    // Same skip rule as encodedSize, so the byte count and the written bytes
                    // agree.
                    public override fun encode(writer: ProtoWriter, value: TListening): Unit {
                        if (!value.VoicePower.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.VoicePower)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Unknown bytes first, then the float, so the reverse writer's finished output
                    // puts them after it, as the forward writer does.
                    public override fun encode(writer: ReverseProtoWriter, value: TListening): Unit {
                        writer.writeBytes(value.unknownFields)
                        if (!value.VoicePower.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.VoicePower)
                    }

                    // A missing tag 1 leaves VoicePower at 0.0f, which is also what an explicit
                    // 0.0f decodes to, so the two cannot be told apart.
                    public override fun decode(reader: ProtoReader): TListening {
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

                    // Keeps VoicePower and drops only the unknown bytes.
                    public override fun redact(value: TListening): TListening = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        // Request-side progress: Text has explicit presence (nullable and no OMIT_IDENTITY), while
        // IsRecognitionStarted and IsFinal are proto3 booleans written only when true.
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        public class TRequestState(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                jsonName = "text",
                schemaIndex = 0,
            )
            public val Text: String? = null,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                jsonName = "is_recognition_started",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1,
            )
            public val IsRecognitionStarted: Boolean = false,
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                jsonName = "is_final",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 2,
            )
            public val IsFinal: Boolean = false,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TRequestState, Nothing>(ADAPTER, unknownFields) {
            /**
             * Always throws; the deprecation only warns callers.
             */
            @Deprecated("Builders are deprecated and only available in a javaInterop build")
            public override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Capitalised parameter names match the properties, so named calls read copy(IsFinal =
             * true).
             */
            public fun copy(
                Text: String? = this.Text,
                IsRecognitionStarted: Boolean = this.IsRecognitionStarted,
                IsFinal: Boolean = this.IsFinal,
                unknownFields: ByteString = this.unknownFields,
            ): TRequestState = TRequestState(Text, IsRecognitionStarted, IsFinal, unknownFields)

            /**
             * Checks unknownFields, then Text, then both flags, returning false at the first
             * difference.
             */
            public override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TRequestState) return false
                if (unknownFields != other.unknownFields) return false
                if (Text != other.Text) return false
                if (IsRecognitionStarted != other.IsRecognitionStarted) return false
                if (IsFinal != other.IsFinal) return false
                return true
            }

            /**
             * Folds in Text with an explicit null check and the booleans through Boolean.hashCode,
             * which is 1231 for true and 1237 for false; for example Text null, both flags false
             * and an unknownFields hash of 0 give ((0*37+0)*37+1237)*37+1237 = 47006.
             */
            public override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (Text?.hashCode() ?: 0)
                    result = result * 37 + IsRecognitionStarted.hashCode()
                    result = result * 37 + IsFinal.hashCode()
                    hashCode = result
                }
                return result
            }

            /**
             * Text goes through Wire's sanitize before printing and appears only when non-null;
             * both booleans are always shown.
             */
            public override fun toString(): String {
                val result = mutableListOf<String>()
                if (Text != null) result += """Text=${sanitize(Text)}"""
                result += """IsRecognitionStarted=$IsRecognitionStarted"""
                result += """IsFinal=$IsFinal"""
                return result.joinToString(prefix = "TRequestState{", separator = ", ", postfix = "}")
            }

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<TRequestState> = object : ProtoAdapter<TRequestState>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TRequestState::class,
                    "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TRequestState",
                    Syntax.PROTO_3,
                    null,
                    "alice/protos/endpoint/capabilities/alice/capability.proto"
                ) {
                    // Text is counted whenever it is non-null, even when empty, and each boolean
                    // only when true. For Text "hi" with IsFinal true the size is 6: four bytes
                    // for the string field and two for the boolean, one key byte and one varint
                    // byte.
                    public override fun encodedSize(value: TRequestState): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Text)
                        if (value.IsRecognitionStarted) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
                            value.IsRecognitionStarted)
                        if (value.IsFinal) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.IsFinal)
                        return size
                    }

                    // Writes Text, then the flags, then unknown bytes, under the same conditions
                    // as encodedSize.
                    public override fun encode(writer: ProtoWriter, value: TRequestState): Unit {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
                        if (value.IsRecognitionStarted) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.IsRecognitionStarted)
                        if (value.IsFinal) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.IsFinal)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Reverse writer: unknown bytes, then tags 3, 2 and 1, so the finished output
                    // reads in ascending tag order.
                    public override fun encode(writer: ReverseProtoWriter, value: TRequestState): Unit {
                        writer.writeBytes(value.unknownFields)
                        if (value.IsFinal) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.IsFinal)
                        if (value.IsRecognitionStarted) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.IsRecognitionStarted)
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
                    }

                    // Flags default to false and Text to null; a repeated tag overwrites the
                    // earlier value.
                    public override fun decode(reader: ProtoReader): TRequestState {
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

                    // Keeps Text and both flags; only unknown bytes are removed.
                    public override fun redact(value: TRequestState): TRequestState = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        // Response-side progress: two flags, an optional Text, repeated Cards and Suggests, and
        // three optional sub-messages. Cards and Suggests are plain constructor parameters stored
        // into annotated body properties, which lets the stored lists differ from the ones passed
        // in.
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        public class TResponseState(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                schemaIndex = 0,
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "is_final"
            )
            val IsFinal: Boolean = false,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                schemaIndex = 1,
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "is_canceled"
            )
            val IsCanceled: Boolean = false,
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 2,
                jsonName = "text"
            )
            val Text: String? = null,
            Cards: List<TCard> = emptyList(),
            Suggests: List<TSuggest> = emptyList(),
            @field:WireField(
                tag = 6,
                adapter = "ru.yandex.alice.protos.api.alicekit.annotations.platform.utils.TRequestAnnotation#ADAPTER",
                schemaIndex = 5,
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "request_annotation"
            )
            val RequestAnnotation: TRequestAnnotation? = null,
            @field:WireField(
                tag = 7,
                adapter = "ru.yandex.alice.protos.api.alice_mode_info.platform.utils.TAlice2ModeInfo#ADAPTER",
                schemaIndex = 6,
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "alice2_mode_info"
            )
            val Alice2ModeInfo: TAlice2ModeInfo? = null,
            @field:WireField(
                tag = 8,
                adapter = "ru.yandex.alice.protos.api.alice_mode_info.platform.utils.TAlice2TrialState#ADAPTER",
                schemaIndex = 7,
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "alice2_trial_state"
            )
            val Alice2TrialState: TAlice2TrialState? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TResponseState, Nothing>(ADAPTER, unknownFields) {

            // Repeated field on tag 4: each card is written as its own tag-4 entry, and an empty
            // list writes nothing.
            @field:WireField(
                tag = 4,
                adapter = "ru.yandex.alice.protos.api.alicekit.cards.platform.utils.TCard#ADAPTER",
                schemaIndex = 3,
                label = WireField.Label.REPEATED,
                jsonName = "cards"
            )
            // Stores the result of immutableCopyOf rather than the list passed in, so the
            // MutableList built by decode is not what the property exposes; the string names the
            // field for that helper.
            val Cards: List<TCard> = immutableCopyOf("Cards", Cards)

            // Repeated field on tag 5, handled the same way as Cards.
            @field:WireField(
                tag = 5,
                adapter = "ru.yandex.alice.protos.api.alicekit.suggests.platform.utils.TSuggest#ADAPTER",
                schemaIndex = 4,
                label = WireField.Label.REPEATED,
                jsonName = "suggests"
            )
            // Stored through immutableCopyOf, like Cards.
            val Suggests: List<TSuggest> = immutableCopyOf("Suggests", Suggests)

            // Always throws; use copy() instead.
            @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            // Checks unknownFields, then all eight fields joined by &&; the list fields compare
            // element by element through List equality.
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TResponseState) return false
                if (unknownFields != other.unknownFields) return false
                return IsFinal == other.IsFinal &&
                        IsCanceled == other.IsCanceled &&
                        Text == other.Text &&
                        Cards == other.Cards &&
                        Suggests == other.Suggests &&
                        RequestAnnotation == other.RequestAnnotation &&
                        Alice2ModeInfo == other.Alice2ModeInfo &&
                        Alice2TrialState == other.Alice2TrialState
            }

            // Cached hash over all fields; lists contribute their content hash, and a null Text or
            // sub-message adds 0 through Kotlin's Any?.hashCode extension.
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + IsFinal.hashCode()
                    result = result * 37 + IsCanceled.hashCode()
                    result = result * 37 + Text.hashCode()
                    result = result * 37 + Cards.hashCode()
                    result = result * 37 + Suggests.hashCode()
                    result = result * 37 + RequestAnnotation.hashCode()
                    result = result * 37 + Alice2ModeInfo.hashCode()
                    result = result * 37 + Alice2TrialState.hashCode()
                    super.hashCode = result
                }
                return result
            }

            // The flags always print; Text is sanitized and shown only when set, lists only when
            // non-empty, sub-messages only when non-null.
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

            // Positional call into the constructor; the argument order has to match the
            // constructor's parameter order, which is the field declaration order.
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
            ): TResponseState = TResponseState(IsFinal, IsCanceled, Text, Cards, Suggests, RequestAnnotation,
                    Alice2ModeInfo, Alice2TrialState, unknownFields)

            public companion object {
                private const val serialVersionUID: Long = 0L

                // Adapter for the response state; its methods start with decode, an ordering that
                // has no effect on behaviour.
                @JvmField
                val ADAPTER: ProtoAdapter<TResponseState> = object : ProtoAdapter<TResponseState>(
                        FieldEncoding.LENGTH_DELIMITED,
                        TResponseState::class,
                        "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TResponseState",
                        Syntax.PROTO_3,
                        null,
                        "alice/protos/endpoint/capabilities/alice/capability.proto") {

                    // Locals field0 to field7 hold the values for tags 1 to 8 in that order; lists
                    // start empty and single fields at their defaults.
                    override fun decode(reader: ProtoReader): TResponseState {
                        var field0: Boolean = false
                        var field1: Boolean = false
                        var field2: String? = null
                        val field3 = mutableListOf<TCard>()
                        val field4 = mutableListOf<TSuggest>()
                        var field5: TRequestAnnotation? = null
                        var field6: TAlice2ModeInfo? = null
                        var field7: TAlice2TrialState? = null
                        val unknownFields = reader.forEachTag {
                            when (it) {
                                1 -> field0 = ProtoAdapter.BOOL.decode(reader)
                                2 -> field1 = ProtoAdapter.BOOL.decode(reader)
                                3 -> field2 = ProtoAdapter.STRING.decode(reader)
                                // Every tag-4 entry appends, so cards keep the order in which they
                                // appear in the input; suggests on tag 5 behave the same.
                                4 -> field3.add(TCard.ADAPTER.decode(reader))
                                5 -> field4.add(TSuggest.ADAPTER.decode(reader))
                                6 -> field5 = TRequestAnnotation.ADAPTER.decode(reader)
                                7 -> field6 = TAlice2ModeInfo.ADAPTER.decode(reader)
                                8 -> field7 = TAlice2TrialState.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(it)
                            }
                        }
                        // Positional arguments: field0 lands in IsFinal, field1 in IsCanceled and
                        // so on through field7 in Alice2TrialState. Swapping two locals of the
                        // same type, such as the two booleans, would still compile and silently
                        // exchange the values.
                        return TResponseState(field0, field1, field2, field3, field4, field5, field6, field7, unknownFields)
                    }

                    // Boolean and sub-message fields are guarded exactly as in both encode
                    // methods; the repeated adapters add each element's size with its own tag and
                    // length, and 0 for an empty list.
                    override fun encodedSize(value: TResponseState): Int {
                        var size = value.unknownFields.size
                        if (value.IsFinal) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.IsFinal)
                        if (value.IsCanceled) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.IsCanceled)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.Text)
                        size += TCard.ADAPTER.asRepeated().encodedSizeWithTag(4, value.Cards)
                        size += TSuggest.ADAPTER.asRepeated().encodedSizeWithTag(5, value.Suggests)
                        if (value.RequestAnnotation != null) size += TRequestAnnotation.ADAPTER.encodedSizeWithTag(6, value.RequestAnnotation)
                        if (value.Alice2ModeInfo != null) size += TAlice2ModeInfo.ADAPTER.encodedSizeWithTag(7, value.Alice2ModeInfo)
                        if (value.Alice2TrialState != null) size += TAlice2TrialState.ADAPTER.encodedSizeWithTag(8, value.Alice2TrialState)
                        return size
                    }

                    // Forward order is ascending by tag, with unknown bytes last.
                    override fun encode(writer: ProtoWriter, value: TResponseState) {
                        if (value.IsFinal) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IsFinal)
                        if (value.IsCanceled) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.IsCanceled)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Text)
                        TCard.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.Cards)
                        TSuggest.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.Suggests)
                        if (value.RequestAnnotation != null) TRequestAnnotation.ADAPTER.encodeWithTag(writer, 6, value.RequestAnnotation)
                        if (value.Alice2ModeInfo != null) TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 7, value.Alice2ModeInfo)
                        if (value.Alice2TrialState != null) TAlice2TrialState.ADAPTER.encodeWithTag(writer, 8, value.Alice2TrialState)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Exact reverse of the forward sequence, so both writers emit the same bytes.
                    override fun encode(writer: ReverseProtoWriter, value: TResponseState) {
                        writer.writeBytes(value.unknownFields)
                        if (value.Alice2TrialState != null) TAlice2TrialState.ADAPTER.encodeWithTag(writer, 8, value.Alice2TrialState)
                        if (value.Alice2ModeInfo != null) TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 7, value.Alice2ModeInfo)
                        if (value.RequestAnnotation != null) TRequestAnnotation.ADAPTER.encodeWithTag(writer, 6, value.RequestAnnotation)
                        TSuggest.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.Suggests)
                        TCard.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.Cards)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Text)
                        if (value.IsCanceled) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.IsCanceled)
                        if (value.IsFinal) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IsFinal)
                    }

                    // Built with the constructor instead of copy: keeps the flags and Text,
                    // redacts every card and suggest through their adapters, redacts each present
                    // sub-message and drops unknownFields.
                    override fun redact(value: TResponseState): TResponseState = TResponseState(
                        IsFinal = value.IsFinal,
                        IsCanceled = value.IsCanceled,
                        Text = value.Text,
                        Cards = value.Cards.redactElements(TCard.ADAPTER),
                        Suggests = value.Suggests.redactElements(TSuggest.ADAPTER),
                        RequestAnnotation = value.RequestAnnotation?.let { TRequestAnnotation.ADAPTER.redact(it) },
                        Alice2ModeInfo = value.Alice2ModeInfo?.let { TAlice2ModeInfo.ADAPTER.redact(it) },
                        Alice2TrialState = value.Alice2TrialState?.let { TAlice2TrialState.ADAPTER.redact(it) },
                        unknownFields = ByteString.EMPTY
                    )
                }
            }
        }

    // Speaking member of TAliceState: an empty message whose presence in the oneof is its whole
    // meaning.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    public class TSpeaking(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TSpeaking, Nothing>(ADAPTER, unknownFields) {
      /**
       * Throws AssertionError whenever called; with no deprecation marker on this override it
       * stays visible to Kotlin callers.
       */
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public fun copy(unknownFields: ByteString = this.unknownFields): TSpeaking =
          TSpeaking(unknownFields)

      /**
       * Equal exactly when the unknown bytes match.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TSpeaking) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      /**
       * Caches the unknown-bytes hash in the inherited property, whereas TIdle recomputes it on
       * each call.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * Builds an empty list, so the output is always TSpeaking{}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "TSpeaking{", separator = ", ", postfix = "}")
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TSpeaking> = object : ProtoAdapter<TSpeaking>(
          FieldEncoding.LENGTH_DELIMITED, 
          TSpeaking::class, 
          "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TSpeaking", 
          PROTO_3, 
          null, 
          "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
          // Only the unknown bytes count; a set Speaking member still costs 2 bytes inside
          // TAliceState for its key and zero length.
          override fun encodedSize(value: TSpeaking): Int {
            var size = value.unknownFields.size
            return size
          }

          // Writes the preserved bytes back unchanged.
          override fun encode(writer: ProtoWriter, value: TSpeaking) {
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, value: TSpeaking) {
            writer.writeBytes(value.unknownFields)
          }

          // Every tag is kept as unknown.
          override fun decode(reader: ProtoReader): TSpeaking {
            val unknownFields = reader.forEachTag(reader::readUnknownField)
            return TSpeaking(
              unknownFields = unknownFields
            )
          }

          // Redaction yields an empty TSpeaking.
          override fun redact(value: TSpeaking): TSpeaking = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    // Thinking member of TAliceState, shaped and handled like TSpeaking.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    public class TThinking(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TThinking, Nothing>(ADAPTER, unknownFields) {
      /**
       * Throws AssertionError on every call, with no deprecation marker.
       */
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public fun copy(unknownFields: ByteString = this.unknownFields): TThinking =
          TThinking(unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TThinking) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      /**
       * Caches the unknown-bytes hash; 0 means not yet computed.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * Always prints TThinking{} because nothing is added to the list.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "TThinking{", separator = ", ", postfix = "}")
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TThinking> = object : ProtoAdapter<TThinking>(
          FieldEncoding.LENGTH_DELIMITED, 
          TThinking::class, 
          "type.googleapis.com/NAlice.TAliceCapability.TAliceState.TThinking", 
          PROTO_3, 
          null, 
          "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
          // Size is the unknown-byte count alone.
          override fun encodedSize(value: TThinking): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, value: TThinking) {
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, value: TThinking) {
            writer.writeBytes(value.unknownFields)
          }

          // All tags are stored as unknown fields.
          override fun decode(reader: ProtoReader): TThinking {
            val unknownFields = reader.forEachTag(reader::readUnknownField)
            return TThinking(
              unknownFields = unknownFields
            )
          }

          // Returns an empty TThinking.
          override fun redact(value: TThinking): TThinking = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    // Companion of TAliceState holding its adapter.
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
        // Has no null checks: Wire's encodedSizeWithTag returns 0 for a null value, so each absent
        // field contributes nothing. With only Idle set and no unknown bytes the result is 2.
        public override fun encodedSize(`value`: TAliceState): Int {
          var size = value.unknownFields.size
          size += TListening.ADAPTER.encodedSizeWithTag(1, value.Listening)
          size += TThinking.ADAPTER.encodedSizeWithTag(2, value.Thinking)
          size += TSpeaking.ADAPTER.encodedSizeWithTag(3, value.Speaking)
          size += TIdle.ADAPTER.encodedSizeWithTag(4, value.Idle)
          size += TActiveRequest.ADAPTER.encodedSizeWithTag(5, value.ActiveRequest)
          size += TDialogState.ADAPTER.encodedSizeWithTag(6, value.ActiveDialog)
          return size
        }

        // Writes ActiveRequest and ActiveDialog before the oneof members rather than in tag order;
        // decoders accept fields in any order, so this affects only the byte layout. encodeWithTag
        // skips null values.
        public override fun encode(writer: ProtoWriter, `value`: TAliceState) {
          TActiveRequest.ADAPTER.encodeWithTag(writer, 5, value.ActiveRequest)
          TDialogState.ADAPTER.encodeWithTag(writer, 6, value.ActiveDialog)
          TListening.ADAPTER.encodeWithTag(writer, 1, value.Listening)
          TThinking.ADAPTER.encodeWithTag(writer, 2, value.Thinking)
          TSpeaking.ADAPTER.encodeWithTag(writer, 3, value.Speaking)
          TIdle.ADAPTER.encodeWithTag(writer, 4, value.Idle)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer prepends, so this sequence yields the layout 5, 6, 1, 2, 3, 4
        // followed by unknown bytes, the same as the forward writer.
        public override fun encode(writer: ReverseProtoWriter, `value`: TAliceState) {
          writer.writeBytes(value.unknownFields)
          TIdle.ADAPTER.encodeWithTag(writer, 4, value.Idle)
          TSpeaking.ADAPTER.encodeWithTag(writer, 3, value.Speaking)
          TThinking.ADAPTER.encodeWithTag(writer, 2, value.Thinking)
          TListening.ADAPTER.encodeWithTag(writer, 1, value.Listening)
          TDialogState.ADAPTER.encodeWithTag(writer, 6, value.ActiveDialog)
          TActiveRequest.ADAPTER.encodeWithTag(writer, 5, value.ActiveRequest)
        }

        // Spells out the loop that forEachTag wraps elsewhere: begin the message, read tags until
        // -1, then collect the unknown bytes.
        public override fun decode(reader: ProtoReader): TAliceState {
          var listening: TListening? = null
          var thinking: TThinking? = null
          var speaking: TSpeaking? = null
          var idle: TIdle? = null
          var activeRequest: TActiveRequest? = null
          var activeDialog: TDialogState? = null
          // Declared without a value and assigned once after the loop, when the reader hands back
          // the unknown bytes.
          var unknownFields: ByteString 
          // The token marks where this message's fields start; it must be passed back to
          // endMessageAndGetUnknownFields.
          val token = reader.beginMessage()
          while (true) {
            // nextTag returns -1 once this message's bytes are used up, which ends the loop.
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> listening = TListening.ADAPTER.decode(reader)
              2 -> thinking = TThinking.ADAPTER.decode(reader)
              3 -> speaking = TSpeaking.ADAPTER.decode(reader)
              4 -> idle = TIdle.ADAPTER.decode(reader)
              5 -> activeRequest = TActiveRequest.ADAPTER.decode(reader)
              6 -> activeDialog = TDialogState.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Closes the message begun with the token and returns every field that readUnknownField
          // stored.
          unknownFields = reader.endMessageAndGetUnknownFields(token)
          // The constructor's oneof check runs here, so input that sets two members throws instead
          // of returning.
          return TAliceState(
            Listening = listening,
            Thinking = thinking,
            Speaking = speaking,
            Idle = idle,
            ActiveRequest = activeRequest,
            ActiveDialog = activeDialog,
            unknownFields = unknownFields
          )
        }

        // Redacts each present sub-message, including the oneof member, and drops unknownFields;
        // since at most one member is set, the result keeps that same member.
        public override fun redact(`value`: TAliceState): TAliceState = value.copy(
          listening = value.Listening?.let(TListening.ADAPTER::redact),
          thinking = value.Thinking?.let(TThinking.ADAPTER::redact),
          speaking = value.Speaking?.let(TSpeaking.ADAPTER::redact),
          idle = value.Idle?.let(TIdle.ADAPTER::redact),
          activeRequest = value.ActiveRequest?.let(TActiveRequest.ADAPTER::redact),
          activeDialog = value.ActiveDialog?.let(TDialogState.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Directive message holding a Name string on tag 1000 and an optional Blocker on tag 1. Both use
   * OMIT_IDENTITY, so an empty Name and a null Blocker are left out of the encoding.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  @DirectiveTypeOption(TCapability.EDirectiveType.AliceBlockDirectiveType)
  @SpeechKitNameOption("alice_block_directive")
  public class TBlockDirective(
    @field:WireField(
      tag = 1000,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
      jsonName = "name",
      label = WireField.Label.OMIT_IDENTITY
    )
    public val Name: String = "",
    @field:WireField(
      tag = 1,
      adapter =
          "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TBlocker#ADAPTER",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY
    )
    public val Blocker: TBlocker? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TBlockDirective, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws AssertionError on every call; create variants with copy().
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Capitalised parameters; each defaults to the current value.
     */
    public fun copy(
      Name: String = this.Name,
      Blocker: TBlocker? = this.Blocker,
      unknownFields: ByteString = this.unknownFields
    ): TBlockDirective = TBlockDirective(Name, Blocker, unknownFields)

    /**
     * Compares unknownFields, then Name, then Blocker.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TBlockDirective) return false
      if (unknownFields != other.unknownFields) return false
      if (Name != other.Name) return false
      if (Blocker != other.Blocker) return false
      return true
    }

    /**
     * Cached hash of unknownFields, then Name, then Blocker or 0 when null. An empty Name adds 0,
     * since the empty string hashes to 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Name.hashCode()
        result = result * 37 + (Blocker?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Name is always printed, without sanitize, and Blocker only when set.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """Name=$Name"""
      if (Blocker != null) result += """Blocker=$Blocker"""
      return result.joinToString(prefix = "TBlockDirective{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TBlockDirective> = object :
          ProtoAdapter<TBlockDirective>(
        FieldEncoding.LENGTH_DELIMITED, 
        TBlockDirective::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TBlockDirective", 
        PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        // Tag 1000 needs a two-byte key, because (1000 << 3) | 2 = 8002 is above 127 and below
        // 16384. So Name "ab" costs 5 bytes: two key bytes, one length byte and two content bytes.
        // A Blocker adds its own size plus a one-byte key and a length prefix.
        override fun encodedSize(value: TBlockDirective): Int {
          var size = value.unknownFields.size
          if (value.Name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1000, value.Name)
          if (value.Blocker != null) size += TBlocker.ADAPTER.encodedSizeWithTag(1,
              value.Blocker)
          return size
        }

        // Writes tag 1000 before tag 1; decoders accept fields in any order.
        override fun encode(writer: ProtoWriter, value: TBlockDirective) {
          if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.Name)
          if (value.Blocker != null) TBlocker.ADAPTER.encodeWithTag(writer, 1, value.Blocker)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse of the forward sequence, so both writers produce Name, then Blocker, then
        // unknown bytes.
        override fun encode(writer: ReverseProtoWriter, value: TBlockDirective) {
          writer.writeBytes(value.unknownFields)
          if (value.Blocker != null) TBlocker.ADAPTER.encodeWithTag(writer, 1, value.Blocker)
          if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.Name)
        }

        // Name is typed String? here but starts at "" and is only assigned from
        // ProtoAdapter.STRING.decode, whose return type is non-null, so the !! below always finds
        // a value.
        override fun decode(reader: ProtoReader): TBlockDirective {
          var Name: String? = ""
          var Blocker: TBlocker? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1000 -> Name = ProtoAdapter.STRING.decode(reader)
              1 -> Blocker = TBlocker.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TBlockDirective(
            Name = Name!!,
            Blocker = Blocker,
            unknownFields = unknownFields
          )
        }

        // Keeps Name, redacts Blocker when present and drops unknown bytes.
        override fun redact(value: TBlockDirective): TBlockDirective = value.copy(
          Blocker = value.Blocker?.let(TBlocker.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Identifies a blocker by a single Id string on tag 1; TBlockDirective, TUnblockDirective,
   * TState and TBlockError all reuse this type.
   */
  public class TBlocker(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
      jsonName = "id",
      label = WireField.Label.OMIT_IDENTITY
    )
    public val Id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TBlocker, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws AssertionError on every call.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Parameter names match the capitalised property Id.
     */
    public fun copy(Id: String = this.Id, unknownFields: ByteString = this.unknownFields):
        TBlocker = TBlocker(Id, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TBlocker) return false
      if (unknownFields != other.unknownFields) return false
      if (Id != other.Id) return false
      return true
    }

    /**
     * With an empty Id the hash is just the unknownFields hash times 37, because the empty string
     * hashes to 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Id.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Id is printed raw, even when empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """Id=$Id"""
      return result.joinToString(prefix = "TBlocker{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TBlocker> = object : ProtoAdapter<TBlocker>(
        FieldEncoding.LENGTH_DELIMITED, 
        TBlocker::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TBlocker", 
        PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        // Id "x7" costs 4 bytes: one key byte, one length byte and two content bytes; an empty Id
        // costs nothing.
        override fun encodedSize(value: TBlocker): Int {
          var size = value.unknownFields.size
          if (value.Id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Id)
          return size
        }

        // Same empty-string guard as encodedSize.
        override fun encode(writer: ProtoWriter, value: TBlocker) {
          if (value.Id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Id)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes first so the reverse output ends with them.
        override fun encode(writer: ReverseProtoWriter, value: TBlocker) {
          writer.writeBytes(value.unknownFields)
          if (value.Id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Id)
        }

        // Id is String? only inside decode; it starts at "" and takes values only from
        // STRING.decode, so the !! on return always finds a value.
        override fun decode(reader: ProtoReader): TBlocker {
          var Id: String? = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> Id = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TBlocker(
            Id = Id!!,
            unknownFields = unknownFields
          )
        }

        // Keeps Id; only unknown bytes are removed.
        override fun redact(value: TBlocker): TBlocker = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

    /**
     * Options selecting which endpoints the environment state includes
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TGetEnvironmentStateOptions(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "include_local_endpoints", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
        val IncludeLocalEndpoints: Boolean = false,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "include_embedded_endpoints", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
        val IncludeEmbeddedEndpoints: Boolean = false,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "include_remote_endpoints", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
        val IncludeRemoteEndpoints: Boolean = false,
        unknownFields: ByteString = ByteString.EMPTY
    ):
        Message<TGetEnvironmentStateOptions, Nothing>(ADAPTER, unknownFields) {

        /**
         * Companion for the endpoint options message, whose three booleans on tags 1 to 3 are
         * proto3 fields written only when true; the message is carried as
         * GetEnvironmentStateOptions inside TStartDataInputDirective.
         */
        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * Adapter written with fully qualified Wire names; it behaves the same as the imported
             * names used elsewhere.
             */
            @JvmField
            val ADAPTER: com.squareup.wire.ProtoAdapter<TGetEnvironmentStateOptions> = object : com.squareup.wire.ProtoAdapter<TGetEnvironmentStateOptions>(
                FieldEncoding.LENGTH_DELIMITED, 
                TGetEnvironmentStateOptions::class, 
                "type.googleapis.com/NAlice.TAliceCapability.TGetEnvironmentStateOptions", 
                Syntax.PROTO_3, 
                null, 
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // The != false tests mean the same as testing for true. With all three flags true
                // the result is 6 bytes, each flag costing one key byte and one varint byte.
                override fun encodedSize(value: TGetEnvironmentStateOptions): Int {
                    var size = value.unknownFields.size
                    if (value.IncludeLocalEndpoints != false) size += com.squareup.wire.ProtoAdapter.BOOL.encodedSizeWithTag(1, value.IncludeLocalEndpoints)
                    if (value.IncludeEmbeddedEndpoints != false) size += com.squareup.wire.ProtoAdapter.BOOL.encodedSizeWithTag(2, value.IncludeEmbeddedEndpoints)
                    if (value.IncludeRemoteEndpoints != false) size += com.squareup.wire.ProtoAdapter.BOOL.encodedSizeWithTag(3, value.IncludeRemoteEndpoints)
                    return size
                }

                // Same guards as encodedSize, so the counted size and the written bytes agree.
                override fun encode(writer: com.squareup.wire.ProtoWriter, value: TGetEnvironmentStateOptions) {
                    if (value.IncludeLocalEndpoints != false) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IncludeLocalEndpoints)
                    if (value.IncludeEmbeddedEndpoints != false) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.IncludeEmbeddedEndpoints)
                    if (value.IncludeRemoteEndpoints != false) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.IncludeRemoteEndpoints)
                    writer.writeBytes(value.unknownFields)
                }

                // Tags 3, 2 and 1 in reverse, giving ascending order in the finished output.
                override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: TGetEnvironmentStateOptions) {
                    writer.writeBytes(value.unknownFields)
                    if (value.IncludeRemoteEndpoints != false) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.IncludeRemoteEndpoints)
                    if (value.IncludeEmbeddedEndpoints != false) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.IncludeEmbeddedEndpoints)
                    if (value.IncludeLocalEndpoints != false) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IncludeLocalEndpoints)
                }

                // All flags default to false; an explicit false on the wire and a missing tag
                // decode the same.
                override fun decode(reader: com.squareup.wire.ProtoReader): TGetEnvironmentStateOptions {
                    var IncludeLocalEndpoints = false
                    var IncludeEmbeddedEndpoints = false
                    var IncludeRemoteEndpoints = false
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> IncludeLocalEndpoints = com.squareup.wire.ProtoAdapter.BOOL.decode(reader)
                            2 -> IncludeEmbeddedEndpoints = com.squareup.wire.ProtoAdapter.BOOL.decode(reader)
                            3 -> IncludeRemoteEndpoints = com.squareup.wire.ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TGetEnvironmentStateOptions(
                        IncludeLocalEndpoints = IncludeLocalEndpoints,
                        IncludeEmbeddedEndpoints = IncludeEmbeddedEndpoints,
                        IncludeRemoteEndpoints = IncludeRemoteEndpoints,
                        unknownFields = unknownFields
                    )
                }

                // Flags are kept; only unknown bytes are dropped.
                override fun redact(value: TGetEnvironmentStateOptions): TGetEnvironmentStateOptions = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        /**
         * Throws AssertionError; the deprecation warns Kotlin callers but does not hide the
         * method.
         */
        @Deprecated(message = "Shouldn't be used in Kotlin")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Passes every value by name to the constructor; the defaults are the current values.
         */
        fun copy(
            IncludeLocalEndpoints: Boolean = this.IncludeLocalEndpoints,
            IncludeEmbeddedEndpoints: Boolean = this.IncludeEmbeddedEndpoints,
            IncludeRemoteEndpoints: Boolean = this.IncludeRemoteEndpoints,
            unknownFields: ByteString = this.unknownFields
        ): TGetEnvironmentStateOptions = TGetEnvironmentStateOptions(
            IncludeLocalEndpoints = IncludeLocalEndpoints,
            IncludeEmbeddedEndpoints = IncludeEmbeddedEndpoints,
            IncludeRemoteEndpoints = IncludeRemoteEndpoints,
            unknownFields = unknownFields
        )

        /**
         * Compares unknownFields, then the three flags in tag order.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TGetEnvironmentStateOptions) return false
            if (unknownFields != other.unknownFields) return false
            if (IncludeLocalEndpoints != other.IncludeLocalEndpoints) return false
            if (IncludeEmbeddedEndpoints != other.IncludeEmbeddedEndpoints) return false
            if (IncludeRemoteEndpoints != other.IncludeRemoteEndpoints) return false
            return true
        }

        /**
         * Each flag adds Boolean.hashCode, 1231 for true or 1237 for false, after multiplying by
         * 37; a cached 0 means the value still has to be computed.
         */
        override fun hashCode(): Int {
            // Computed once and cached in Message.hashCode
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + IncludeLocalEndpoints.hashCode()
                result = result * 37 + IncludeEmbeddedEndpoints.hashCode()
                result = result * 37 + IncludeRemoteEndpoints.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * All three flags always print, with no sanitize step.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += "IncludeLocalEndpoints=$IncludeLocalEndpoints"
            result += "IncludeEmbeddedEndpoints=$IncludeEmbeddedEndpoints"
            result += "IncludeRemoteEndpoints=$IncludeRemoteEndpoints"
            return result.joinToString(prefix = "TGetEnvironmentStateOptions{", separator = ", ", postfix = "}")
        }
    }

    /**
     * Capability parameters; the message carries no fields
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TParameters(unknownFields: ByteString = ByteString.EMPTY):
        Message<TParameters, Nothing>(ADAPTER, unknownFields) {

        /**
         * Companion for TParameters, which declares no fields and carries only unknown bytes.
         */
        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * Adapter for the field-less parameters message.
             */
            @JvmField
            val ADAPTER: com.squareup.wire.ProtoAdapter<TParameters> = object : com.squareup.wire.ProtoAdapter<TParameters>(
                FieldEncoding.LENGTH_DELIMITED, 
                TParameters::class, 
                "type.googleapis.com/NAlice.TAliceCapability.TParameters", 
                Syntax.PROTO_3, 
                null, 
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // An empty TParameters encodes to zero bytes; as the Parameters field of
                // TAliceCapability it still costs 2 bytes for its key and zero length.
                override fun encodedSize(value: TParameters): Int {
                    var size = value.unknownFields.size
                    return size
                }

                // Writes back only the preserved bytes.
                override fun encode(writer: com.squareup.wire.ProtoWriter, value: TParameters) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: TParameters) {
                    writer.writeBytes(value.unknownFields)
                }

                // Every tag is unknown to this message and is kept.
                override fun decode(reader: com.squareup.wire.ProtoReader): TParameters {
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return TParameters(
                        unknownFields = unknownFields
                    )
                }

                // Passes ByteString.EMPTY positionally to copy, whose only parameter is
                // unknownFields.
                override fun redact(value: TParameters): TParameters = value.copy(ByteString.EMPTY)
            }
        }

        /**
         * Throws AssertionError; deprecated but still visible.
         */
        @Deprecated(message = "Shouldn't be used in Kotlin")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Only unknownFields can change.
         */
        fun copy(unknownFields: ByteString = this.unknownFields): TParameters = TParameters(
            unknownFields = unknownFields
        )

        /**
         * Equal exactly when the unknown bytes match.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TParameters) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        /**
         * Not cached; the unknown bytes' hash is returned directly on each call.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        /**
         * Always prints TParameters{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            return result.joinToString(prefix = "TParameters{", separator = ", ", postfix = "}")
        }
    }

    /**
     * Error event message: nine error kinds on tags 1 to 9 form the Error oneof, each an empty
     * marker except TBlockError, which lists blockers. RequestId on tag 10 is a proto3 string
     * omitted when empty, and Text on tag 11 has explicit presence. The error kinds are classes
     * nested inside this one.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @EventTypeOption(TCapability.EEventType.AliceRequestErrorEventType)
    @SpeechKitNameOption("alice_request_error_event")
    public class TRequestErrorEvent(
        @WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TBlockError#ADAPTER",
            jsonName = "block_error",
            oneofName = "Error",
            schemaIndex = 0
        )
        public val BlockError: TRequestErrorEvent.TBlockError? = null,
        @WireField(
            tag = 2,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TServerError#ADAPTER",
            jsonName = "server_error",
            oneofName = "Error",
            schemaIndex = 1
        )
        public val ServerError: TRequestErrorEvent.TServerError? = null,
        @WireField(
            tag = 3,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TNetworkError#ADAPTER",
            jsonName = "network_error",
            oneofName = "Error",
            schemaIndex = 2
        )
        public val NetworkError: TRequestErrorEvent.TNetworkError? = null,
        @WireField(
            tag = 4,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TDeviceNotReadyError#ADAPTER",
            jsonName = "device_not_ready_error",
            oneofName = "Error",
            schemaIndex = 3
        )
        public val DeviceNotReadyError: TRequestErrorEvent.TDeviceNotReadyError? = null,
        @WireField(
            tag = 5,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TTimeoutError#ADAPTER",
            jsonName = "timeout_error",
            oneofName = "Error",
            schemaIndex = 4
        )
        public val TimeoutError: TRequestErrorEvent.TTimeoutError? = null,
        @WireField(
            tag = 6,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TAudioError#ADAPTER",
            jsonName = "audio_error",
            oneofName = "Error",
            schemaIndex = 5
        )
        public val AudioError: TRequestErrorEvent.TAudioError? = null,
        @WireField(
            tag = 7,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TInterruptedError#ADAPTER",
            jsonName = "interrupted_error",
            oneofName = "Error",
            schemaIndex = 6
        )
        public val InterruptedError: TRequestErrorEvent.TInterruptedError? = null,
        @WireField(
            tag = 8,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TSpottingRejectedError#ADAPTER",
            jsonName = "spotting_rejected_error",
            oneofName = "Error",
            schemaIndex = 7
        )
        public val SpottingRejectedError: TRequestErrorEvent.TSpottingRejectedError? = null,
        @WireField(
            tag = 9,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TRequestErrorEvent${'$'}TNoSpeechDetectedError#ADAPTER",
            jsonName = "no_speech_detected_error",
            oneofName = "Error",
            schemaIndex = 8
        )
        public val NoSpeechDetectedError: TRequestErrorEvent.TNoSpeechDetectedError? = null,
        @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "request_id",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 9
        )
        public val RequestId: String = "",
        @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "text",
            schemaIndex = 10
        )
        public val Text: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TAliceCapability.TRequestErrorEvent, Nothing>(ADAPTER, unknownFields) {
        // The check also runs inside decode and copy, so input that carries, say, both tag 2 and
        // tag 5 fails with IllegalArgumentException.
        init {
            // The Error oneof allows at most one of its members to be set.
            require(countNonNull(BlockError, ServerError, NetworkError, DeviceNotReadyError, TimeoutError, AudioError,
                    InterruptedError, SpottingRejectedError, NoSpeechDetectedError) <= 1) {
                "At most one of BlockError, ServerError, NetworkError, DeviceNotReadyError, TimeoutError, AudioError, InterruptedError, SpottingRejectedError, NoSpeechDetectedError may be non-null"
            }
        }

        // Builders are not available in Kotlin. Use copy() to derive changed instances.
        public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Parameters keep the capitalised property names; calling copy(TimeoutError =
        // TTimeoutError()) on a value with ServerError set throws unless ServerError = null is
        // passed as well.
        public fun copy(
            BlockError: TRequestErrorEvent.TBlockError? = this.BlockError,
            ServerError: TRequestErrorEvent.TServerError? = this.ServerError,
            NetworkError: TRequestErrorEvent.TNetworkError? = this.NetworkError,
            DeviceNotReadyError: TRequestErrorEvent.TDeviceNotReadyError? = this.DeviceNotReadyError,
            TimeoutError: TRequestErrorEvent.TTimeoutError? = this.TimeoutError,
            AudioError: TRequestErrorEvent.TAudioError? = this.AudioError,
            InterruptedError: TRequestErrorEvent.TInterruptedError? = this.InterruptedError,
            SpottingRejectedError: TRequestErrorEvent.TSpottingRejectedError? = this.SpottingRejectedError,
            NoSpeechDetectedError: TRequestErrorEvent.TNoSpeechDetectedError? = this.NoSpeechDetectedError,
            RequestId: String = this.RequestId,
            Text: String? = this.Text,
            unknownFields: ByteString = this.unknownFields,
        ): TRequestErrorEvent = TRequestErrorEvent(BlockError, ServerError, NetworkError, DeviceNotReadyError,
                TimeoutError, AudioError, InterruptedError, SpottingRejectedError, NoSpeechDetectedError, RequestId,
                Text, unknownFields)

        // Compares unknownFields, then each oneof member, then RequestId and Text.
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

        // Cached hash over all eleven fields; null members add 0 through the Any?.hashCode
        // extension, and Text gets an explicit null check with the same outcome.
        public override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + BlockError.hashCode()
                result = result * 37 + ServerError.hashCode()
                result = result * 37 + NetworkError.hashCode()
                result = result * 37 + DeviceNotReadyError.hashCode()
                result = result * 37 + TimeoutError.hashCode()
                result = result * 37 + AudioError.hashCode()
                result = result * 37 + InterruptedError.hashCode()
                result = result * 37 + SpottingRejectedError.hashCode()
                result = result * 37 + NoSpeechDetectedError.hashCode()
                result = result * 37 + RequestId.hashCode()
                result = result * 37 + (Text?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        // Unlike the other classes here, the labels are the snake_case JSON names; RequestId is
        // always printed and sanitized, Text only when set.
        public override fun toString(): String {
            val result = mutableListOf<String>()
            if (BlockError != null) result += """block_error=$BlockError"""
            if (ServerError != null) result += """server_error=$ServerError"""
            if (NetworkError != null) result += """network_error=$NetworkError"""
            if (DeviceNotReadyError != null) result += """device_not_ready_error=$DeviceNotReadyError"""
            if (TimeoutError != null) result += """timeout_error=$TimeoutError"""
            if (AudioError != null) result += """audio_error=$AudioError"""
            if (InterruptedError != null) result += """interrupted_error=$InterruptedError"""
            if (SpottingRejectedError != null) result += """spotting_rejected_error=$SpottingRejectedError"""
            if (NoSpeechDetectedError != null) result += """no_speech_detected_error=$NoSpeechDetectedError"""
            result += """request_id=${sanitize(RequestId)}"""
            if (Text != null) result += """text=${sanitize(Text)}"""
            return result.joinToString(prefix = "TRequestErrorEvent{", separator = ", ", postfix = "}")
        }

    // Audio error marker for the Error oneof, with no fields and only unknown bytes. Its companion
    // comes before its members, which has no effect on behaviour.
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
          // Returns an empty TAudioError, dropping the unknown bytes.
          override fun redact(value: TAudioError): TAudioError {
            return value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

          // Only the preserved bytes are written; there are no known fields.
          override fun encode(writer: ReverseProtoWriter, value: TAudioError) {
            writer.writeBytes(value.unknownFields)
          }

          // The when has only an else branch, so every tag is stored as unknown.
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

          // Forward writer: same single write of the preserved bytes.
          override fun encode(writer: ProtoWriter, value: TAudioError) {
            writer.writeBytes(value.unknownFields)
          }

          // Size equals the preserved byte count; a set AudioError still costs 2 bytes in the
          // enclosing event.
          override fun encodedSize(value: TAudioError): Int {
            return value.unknownFields.size
          }
        }

        private const val serialVersionUID: Long = 0L
      }

      /**
       * Only unknownFields can be replaced.
       */
      fun copy(unknownFields: ByteString = this.unknownFields): TAudioError = TAudioError(unknownFields)

      /**
       * Equal exactly when the unknown bytes match.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TAudioError) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      /**
       * Recomputed on each call rather than cached.
       */
      override fun hashCode(): Int = unknownFields.hashCode()

      /**
       * Throws AssertionError; deprecated but visible.
       */
      @Deprecated(message = "Builders are not available")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Constant text; unknown bytes are not shown.
       */
      override fun toString(): String = "TAudioError{}"
    }

    // Block error carrying a repeated list of TBlocker on tag 1; it is the only member of the
    // Error oneof with a field of its own.
    class TBlockError(
      Blockers: List<TBlocker> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TBlockError, Nothing>(ADAPTER, unknownFields) {

      /**
       * Repeated message field; each blocker is written under its own tag-1 key.
       */
      @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability\$TBlocker#ADAPTER",
        jsonName = "blockers",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
      )
      /**
       * Stores the result of immutableCopyOf instead of the passed list, so the MutableList built
       * in decode is not exposed directly.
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
          // Unknown bytes first, then the repeated blockers, so the finished output holds the
          // blockers before the unknown bytes, as the forward writer does.
          override fun encode(writer: ReverseProtoWriter, value: TBlockError) {
            writer.writeBytes(value.unknownFields)
            TBlocker.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Blockers)
          }

          // Each tag-1 entry appends one decoded blocker, keeping input order; other tags are
          // stored as unknown.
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

          // Writes every blocker under tag 1, then the unknown bytes.
          override fun encode(writer: ProtoWriter, value: TBlockError) {
            TBlocker.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Blockers)
            writer.writeBytes(value.unknownFields)
          }

          // Two blockers each with Id "a" cost 10 bytes: each blocker body is 3 bytes (key,
          // length, one character) and gains a one-byte key and a one-byte length as an element, 5
          // each. An empty list adds 0.
          override fun encodedSize(value: TBlockError): Int {
            var size = value.unknownFields.size
            size += TBlocker.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Blockers)
            return size
          }

          // Redacts each blocker through TBlocker's adapter and drops unknown bytes.
          override fun redact(value: TBlockError): TBlockError {
            return value.copy(
              Blockers = value.Blockers.redactElements(TBlocker.ADAPTER),
              unknownFields = ByteString.EMPTY
            )
          }
        }

        private const val serialVersionUID: Long = 0L
      }

      /**
       * Both arguments default to the current values.
       */
      fun copy(
        Blockers: List<TBlocker> = this.Blockers,
        unknownFields: ByteString = this.unknownFields
      ): TBlockError = TBlockError(Blockers, unknownFields)

      /**
       * List equality compares blockers pairwise in order, so the same blockers in a different
       * order are not equal.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TBlockError) return false
        if (unknownFields != other.unknownFields) return false
        if (Blockers != other.Blockers) return false
        return true
      }

      /**
       * Cached through the inherited hashCode property; the list's hash depends on element order.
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

      /**
       * Throws AssertionError; deprecated but visible.
       */
      @Deprecated(message = "Builders are not available")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Blockers print only when the list is non-empty, so an empty error prints TBlockError{}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (Blockers.isNotEmpty()) result += "Blockers=$Blockers"
        return result.joinToString(prefix = "TBlockError{", separator = ", ", postfix = "}")
      }
    }

    // Device-not-ready marker for the Error oneof, with no fields of its own.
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
          // Returns an instance with no unknown bytes.
          override fun redact(value: TDeviceNotReadyError): TDeviceNotReadyError {
            return value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

          // Writes only the preserved bytes.
          override fun encode(writer: ReverseProtoWriter, value: TDeviceNotReadyError) {
            writer.writeBytes(value.unknownFields)
          }

          // Only an else branch, so all tags are kept as unknown.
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

          // Forward writer, same single write.
          override fun encode(writer: ProtoWriter, value: TDeviceNotReadyError) {
            writer.writeBytes(value.unknownFields)
          }

          // Zero for a default instance; the enclosing event still spends 2 bytes when this member
          // is set.
          override fun encodedSize(value: TDeviceNotReadyError): Int {
            return value.unknownFields.size
          }
        }

        private const val serialVersionUID: Long = 0L
      }

      /**
       * Only unknownFields can change.
       */
      fun copy(unknownFields: ByteString = this.unknownFields): TDeviceNotReadyError = TDeviceNotReadyError(unknownFields)

      /**
       * Equal exactly when the unknown bytes match.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TDeviceNotReadyError) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      /**
       * Recomputed on every call.
       */
      override fun hashCode(): Int = unknownFields.hashCode()

      /**
       * Throws AssertionError.
       */
      @Deprecated(message = "Builders are not available")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Constant text regardless of content.
       */
      override fun toString(): String = "TDeviceNotReadyError{}"
    }

        // Network error marker; same empty shape as the other marker classes in the Error oneof.
        public class TNetworkError(
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TNetworkError, Nothing>(ADAPTER, unknownFields) {
            /**
             * Throws AssertionError; the deprecation only warns.
             */
            @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Equal exactly when the unknown bytes match.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TNetworkError) return false
                return unknownFields == other.unknownFields
            }

            /**
             * Recomputed on each call, not cached.
             */
            override fun hashCode(): Int = unknownFields.hashCode()

            /**
             * Always prints TNetworkError{}.
             */
            override fun toString(): String = "TNetworkError{}"

            /**
             * Only unknownFields can change.
             */
            public fun copy(unknownFields: ByteString = this.unknownFields): TNetworkError =
                TNetworkError(unknownFields)

            /**
             * Companion holding the marker's adapter.
             */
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
                    // The preserved byte count alone; a default instance is zero bytes.
                    override fun encodedSize(value: TNetworkError): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    // Writes only the preserved bytes.
                    override fun encode(writer: ProtoWriter, value: TNetworkError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    // Same single write for the reverse writer.
                    override fun encode(writer: ReverseProtoWriter, value: TNetworkError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    // Every tag is stored as unknown.
                    override fun decode(reader: ProtoReader): TNetworkError {
                        val unknownFields = reader.forEachTag(reader::readUnknownField)
                        return TNetworkError(
                            unknownFields = unknownFields
                        )
                    }

                    // Returns an empty TNetworkError.
                    override fun redact(value: TNetworkError): TNetworkError = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        // Server error marker for the Error oneof, with no fields of its own.
        public class TServerError(
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TServerError, Nothing>(ADAPTER, unknownFields) {
            /**
             * Throws AssertionError; deprecated but visible.
             */
            @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Equal exactly when the unknown bytes match.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TServerError) return false
                return unknownFields == other.unknownFields
            }

            /**
             * Recomputed on each call.
             */
            override fun hashCode(): Int = unknownFields.hashCode()

            /**
             * Constant text.
             */
            override fun toString(): String = "TServerError{}"

            /**
             * Only unknownFields can change.
             */
            public fun copy(unknownFields: ByteString = this.unknownFields): TServerError =
                TServerError(unknownFields)

            /**
             * Companion holding the adapter.
             */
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
                    // Size is the preserved byte count.
                    override fun encodedSize(value: TServerError): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    // Writes the preserved bytes back.
                    override fun encode(writer: ProtoWriter, value: TServerError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    // Reverse writer does the same single write.
                    override fun encode(writer: ReverseProtoWriter, value: TServerError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    // All tags become unknown fields.
                    override fun decode(reader: ProtoReader): TServerError {
                        val unknownFields = reader.forEachTag(reader::readUnknownField)
                        return TServerError(
                            unknownFields = unknownFields
                        )
                    }

                    // Returns an empty TServerError.
                    override fun redact(value: TServerError): TServerError = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        // Interrupted error marker for the Error oneof, with no fields.
        public class TInterruptedError(
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TInterruptedError, Nothing>(ADAPTER, unknownFields) {
            /**
             * Throws AssertionError.
             */
            @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Equal exactly when the unknown bytes match.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TInterruptedError) return false
                return unknownFields == other.unknownFields
            }

            /**
             * Recomputed on each call.
             */
            override fun hashCode(): Int = unknownFields.hashCode()

            /**
             * Constant text.
             */
            override fun toString(): String = "TInterruptedError{}"

            /**
             * Only unknownFields can change.
             */
            public fun copy(unknownFields: ByteString = this.unknownFields): TInterruptedError =
                TInterruptedError(unknownFields)

            /**
             * Companion holding the adapter.
             */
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
                    // Preserved byte count only.
                    override fun encodedSize(value: TInterruptedError): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    // Writes the preserved bytes.
                    override fun encode(writer: ProtoWriter, value: TInterruptedError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    // Same write for the reverse writer.
                    override fun encode(writer: ReverseProtoWriter, value: TInterruptedError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    // All tags are kept as unknown.
                    override fun decode(reader: ProtoReader): TInterruptedError {
                        val unknownFields = reader.forEachTag(reader::readUnknownField)
                        return TInterruptedError(
                            unknownFields = unknownFields
                        )
                    }

                    // Returns an empty TInterruptedError.
                    override fun redact(value: TInterruptedError): TInterruptedError = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        // Spotting-rejected marker for the Error oneof, with no fields.
        public class TSpottingRejectedError(
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TSpottingRejectedError, Nothing>(ADAPTER, unknownFields) {
            /**
             * Throws AssertionError.
             */
            @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Equal exactly when the unknown bytes match.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TSpottingRejectedError) return false
                return unknownFields == other.unknownFields
            }

            /**
             * Recomputed on each call.
             */
            override fun hashCode(): Int = unknownFields.hashCode()

            /**
             * Constant text.
             */
            override fun toString(): String = "TSpottingRejectedError{}"

            /**
             * Only unknownFields can change.
             */
            public fun copy(unknownFields: ByteString = this.unknownFields): TSpottingRejectedError
                    = TSpottingRejectedError(unknownFields)

            /**
             * Companion holding the adapter.
             */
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
                    // Preserved byte count only.
                    override fun encodedSize(value: TSpottingRejectedError): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    // Writes the preserved bytes.
                    override fun encode(writer: ProtoWriter, value: TSpottingRejectedError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    // Same write for the reverse writer.
                    override fun encode(writer: ReverseProtoWriter, value: TSpottingRejectedError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    // All tags are kept as unknown.
                    override fun decode(reader: ProtoReader): TSpottingRejectedError {
                        val unknownFields = reader.forEachTag(reader::readUnknownField)
                        return TSpottingRejectedError(
                            unknownFields = unknownFields
                        )
                    }

                    // Returns an empty TSpottingRejectedError.
                    override fun redact(value: TSpottingRejectedError): TSpottingRejectedError =
                        value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        // No-speech-detected marker for the Error oneof, with no fields.
        public class TNoSpeechDetectedError(
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<TNoSpeechDetectedError, Nothing>(ADAPTER, unknownFields) {
            /**
             * Throws AssertionError.
             */
            @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Equal exactly when the unknown bytes match.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TNoSpeechDetectedError) return false
                return unknownFields == other.unknownFields
            }

            /**
             * Recomputed on each call.
             */
            override fun hashCode(): Int = unknownFields.hashCode()

            /**
             * Constant text.
             */
            override fun toString(): String = "TNoSpeechDetectedError{}"

            /**
             * Only unknownFields can change.
             */
            public fun copy(unknownFields: ByteString = this.unknownFields): TNoSpeechDetectedError
                    = TNoSpeechDetectedError(unknownFields)

            /**
             * Companion holding the adapter.
             */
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
                    // Preserved byte count only.
                    override fun encodedSize(value: TNoSpeechDetectedError): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    // Writes the preserved bytes.
                    override fun encode(writer: ProtoWriter, value: TNoSpeechDetectedError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    // Same write for the reverse writer.
                    override fun encode(writer: ReverseProtoWriter, value: TNoSpeechDetectedError) {
                        writer.writeBytes(value.unknownFields)
                    }

                    // All tags are kept as unknown.
                    override fun decode(reader: ProtoReader): TNoSpeechDetectedError {
                        val unknownFields = reader.forEachTag(reader::readUnknownField)
                        return TNoSpeechDetectedError(
                            unknownFields = unknownFields
                        )
                    }

                    // Returns an empty TNoSpeechDetectedError.
                    override fun redact(value: TNoSpeechDetectedError): TNoSpeechDetectedError =
                        value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

    // Timeout marker for the Error oneof; its default uses the imported EMPTY constant, the same
    // value as ByteString.EMPTY.
    public class TTimeoutError(
      unknownFields: ByteString = EMPTY,
    ) : Message<TTimeoutError, Nothing>(ADAPTER, unknownFields) {
      /**
       * Passes unknownFields by name to the constructor.
       */
      public fun copy(
        unknownFields: ByteString = this.unknownFields,
      ): TTimeoutError = TTimeoutError(
        unknownFields = unknownFields
      )

      /**
       * Equal exactly when the unknown bytes match.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TTimeoutError) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      /**
       * Recomputed on each call.
       */
      public override fun hashCode(): Int = unknownFields.hashCode()

      /**
       * Throws AssertionError and has no deprecation marker.
       */
      public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Constant text.
       */
      public override fun toString(): String = "TTimeoutError{}"

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TTimeoutError> = object : ProtoAdapter<TTimeoutError>(
          FieldEncoding.LENGTH_DELIMITED, 
          TTimeoutError::class, 
          "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent.TTimeoutError", 
          PROTO_3, 
          null, 
          "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
          // Writes only the preserved bytes.
          public override fun encode(writer: ProtoWriter, `value`: TTimeoutError): Unit {
            writer.writeBytes(value.unknownFields)
          }

          // Reverse writer does the same single write.
          public override fun encode(writer: ReverseProtoWriter, `value`: TTimeoutError):
              Unit {
            writer.writeBytes(value.unknownFields)
          }

          // All tags are kept as unknown.
          public override fun decode(reader: ProtoReader): TTimeoutError {
            val unknownFields = reader.forEachTag(reader::readUnknownField)
            return TTimeoutError(
              unknownFields = unknownFields
            )
          }

          // Expression body: the size is the preserved byte count.
          public override fun encodedSize(`value`: TTimeoutError): Int =
            value.unknownFields.size

          // Returns an empty TTimeoutError.
          public override fun redact(`value`: TTimeoutError): TTimeoutError = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

        // Companion of TRequestErrorEvent holding its adapter.
        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<TRequestErrorEvent> = object : ProtoAdapter<TRequestErrorEvent>(
                FieldEncoding.LENGTH_DELIMITED,
                TRequestErrorEvent::class,
                "type.googleapis.com/NAlice.TAliceCapability.TRequestErrorEvent",
                Syntax.PROTO_3,
                null,
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // Relies on encodedSizeWithTag returning 0 for null, so only the set member
                // counts. ServerError set with RequestId "r1" gives 6 bytes: 2 for the empty
                // member's key and zero length, and 4 for the request id. Text counts whenever it
                // is non-null.
                override fun encodedSize(value: TRequestErrorEvent): Int {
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
                    if (value.RequestId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.RequestId)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.Text)
                    return size
                }

                // Writes RequestId and Text before the oneof members; field order on the wire does
                // not matter to decoders.
                override fun encode(writer: ProtoWriter, value: TRequestErrorEvent) {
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

                // Mirror image of the forward sequence, so the finished bytes read RequestId,
                // Text, tags 1 to 9, then unknown bytes.
                override fun encode(writer: ReverseProtoWriter, value: TRequestErrorEvent) {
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
                    ProtoAdapter.STRING.encodeWithTag(writer, 11, value.Text)
                    if (value.RequestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.RequestId)
                }

                // Starts the members at null and the strings at their defaults, then reads tags
                // until the reader reports the end.
                override fun decode(reader: ProtoReader): TRequestErrorEvent {
                    var BlockError: TBlockError? = null
                    var ServerError: TServerError? = null
                    var NetworkError: TNetworkError? = null
                    var DeviceNotReadyError: TDeviceNotReadyError? = null
                    var TimeoutError: TTimeoutError? = null
                    var AudioError: TAudioError? = null
                    var InterruptedError: TInterruptedError? = null
                    var SpottingRejectedError: TSpottingRejectedError? = null
                    var NoSpeechDetectedError: TNoSpeechDetectedError? = null
                    var RequestId: String = ""
                    var Text: String? = null
                    // The token pairs with endMessageAndGetUnknownFields below.
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        // -1 means this message's bytes are exhausted.
                        if (tag == -1) break
                        when (tag) {
                            1 -> BlockError = TBlockError.ADAPTER.decode(reader)
                            2 -> ServerError = TServerError.ADAPTER.decode(reader)
                            3 -> NetworkError = TNetworkError.ADAPTER.decode(reader)
                            4 -> DeviceNotReadyError = TDeviceNotReadyError.ADAPTER.decode(reader)
                            5 -> TimeoutError = TTimeoutError.ADAPTER.decode(reader)
                            6 -> AudioError = TAudioError.ADAPTER.decode(reader)
                            7 -> InterruptedError = TInterruptedError.ADAPTER.decode(reader)
                            8 -> SpottingRejectedError = TSpottingRejectedError.ADAPTER.decode(reader)
                            9 -> NoSpeechDetectedError = TNoSpeechDetectedError.ADAPTER.decode(reader)
                            10 -> RequestId = ProtoAdapter.STRING.decode(reader)
                            11 -> Text = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Returns every tag stored by readUnknownField during the loop.
                    val unknownFields = reader.endMessageAndGetUnknownFields(token)
                    // Passing more than one decoded member trips the oneof check in init.
                    return TRequestErrorEvent(
                        BlockError = BlockError,
                        ServerError = ServerError,
                        NetworkError = NetworkError,
                        DeviceNotReadyError = DeviceNotReadyError,
                        TimeoutError = TimeoutError,
                        AudioError = AudioError,
                        InterruptedError = InterruptedError,
                        SpottingRejectedError = SpottingRejectedError,
                        NoSpeechDetectedError = NoSpeechDetectedError,
                        RequestId = RequestId,
                        Text = Text,
                        unknownFields = unknownFields
                    )
                }

                // Redacts whichever member is set, keeps RequestId and Text, and drops unknown
                // bytes.
                override fun redact(value: TRequestErrorEvent): TRequestErrorEvent = value.copy(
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
   * Directive carrying one optional TDialogState on tag 1, stored from a constructor parameter
   * into an annotated body property.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  @DirectiveTypeOption(value = TCapability.EDirectiveType.SetActiveDialogDirectiveType)
  @SpeechKitNameOption(value = "set_active_dialog_directive")
  public class TSetActiveDialogDirective(
    dialogState: TDialogState? = null,
    unknownFields: ByteString = EMPTY,
  ) : Message<TSetActiveDialogDirective, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 1 with OMIT_IDENTITY: a null dialogState is left out of the encoding.
     */
    @WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.data.dialog_state.platform.utils.TDialogState#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "dialog_state",
      schemaIndex = 0
    )
    /**
     * Assigned straight from the constructor parameter of the same lowercase name.
     */
    public val dialogState: TDialogState? = dialogState

    /**
     * Builds the new value by name; both arguments default to the current ones.
     */
    public fun copy(
      dialogState: TDialogState? = this.dialogState,
      unknownFields: ByteString = this.unknownFields,
    ): TSetActiveDialogDirective = TSetActiveDialogDirective(
      dialogState = dialogState,
      unknownFields = unknownFields
    )

    /**
     * Compares unknownFields, then dialogState.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TSetActiveDialogDirective) return false
      if (unknownFields != other.unknownFields) return false
      if (dialogState != other.dialogState) return false
      return true
    }

    /**
     * Cached hash; a null dialogState adds 0.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (dialogState?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Throws AssertionError; with no deprecation marker it stays visible to Kotlin callers.
     */
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Prints under the capitalised label DialogState, and only when set.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (dialogState != null) result += """DialogState=$dialogState"""
      return result.joinToString(prefix = "TSetActiveDialogDirective{", separator = ", ", postfix =
          "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TSetActiveDialogDirective> = object : ProtoAdapter<TSetActiveDialogDirective>(
        FieldEncoding.LENGTH_DELIMITED, 
        TSetActiveDialogDirective::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TSetActiveDialogDirective", 
        PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        // Writes the dialog state only when present, then unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: TSetActiveDialogDirective): Unit {
          if (value.dialogState != null) TDialogState.ADAPTER.encodeWithTag(writer, 1, value.dialogState)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes first so the finished reverse output ends with them.
        public override fun encode(writer: ReverseProtoWriter, `value`: TSetActiveDialogDirective):
            Unit {
          writer.writeBytes(value.unknownFields)
          if (value.dialogState != null) TDialogState.ADAPTER.encodeWithTag(writer, 1, value.dialogState)
        }

        // A repeated tag 1 replaces the earlier dialog state; other tags are stored as unknown.
        public override fun decode(reader: ProtoReader): TSetActiveDialogDirective {
          var dialogState: TDialogState? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> dialogState = TDialogState.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TSetActiveDialogDirective(
            dialogState = dialogState,
            unknownFields = unknownFields
          )
        }

        // Adds the dialog state's tagged size only when present.
        public override fun encodedSize(`value`: TSetActiveDialogDirective): Int {
          var size = value.unknownFields.size
          if (value.dialogState != null) size += TDialogState.ADAPTER.encodedSizeWithTag(1, value.dialogState)
          return size
        }

        // Redacts the dialog state when present and drops unknown bytes.
        public override fun redact(`value`: TSetActiveDialogDirective):
            TSetActiveDialogDirective = value.copy(
          dialogState = value.dialogState?.let(TDialogState.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * At most one of fields can be set.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  public class TSpeechState(
    listening: TListening? = null,
    thinking: TThinking? = null,
    speaking: TSpeaking? = null,
    unknownFields: ByteString = EMPTY,
  ) : Message<TSpeechState, Nothing>(ADAPTER, unknownFields) {
    /**
     * Oneof member on tag 1, annotated on a body property assigned from the listening parameter.
     */
    @WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TSpeechState${'$'}TListening#ADAPTER",
      jsonName = "listening",
      oneofName = "State",
      schemaIndex = 0
    )
    /**
     * The type is the nested TSpeechState.TListening, not the one inside TAliceState.
     */
    public val listening: TListening? = listening

    @WireField(
      tag = 2,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TSpeechState${'$'}TThinking#ADAPTER",
      jsonName = "thinking",
      oneofName = "State",
      schemaIndex = 1
    )
    /**
     * Oneof member on tag 2, from the thinking parameter.
     */
    public val thinking: TThinking? = thinking

    @WireField(
      tag = 3,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TSpeechState${'$'}TSpeaking#ADAPTER",
      jsonName = "speaking",
      oneofName = "State",
      schemaIndex = 2
    )
    /**
     * Oneof member on tag 3, from the speaking parameter.
     */
    public val speaking: TSpeaking? = speaking

    /**
     * Reads the constructor parameters, which hold the same values as the properties; two set
     * members, such as listening and speaking, make construction throw IllegalArgumentException,
     * including during decode and copy.
     */
    init {
      require(countNonNull(listening, thinking, speaking) <= 1) {
        "At most one of Listening, Thinking, Speaking may be non-null"
      }
    }

    /**
     * Lowercase parameter names match the properties here; the result passes through the oneof
     * check.
     */
    public fun copy(
      listening: TListening? = this.listening,
      thinking: TThinking? = this.thinking,
      speaking: TSpeaking? = this.speaking,
      unknownFields: ByteString = this.unknownFields,
    ): TSpeechState = TSpeechState(
      listening = listening,
      thinking = thinking,
      speaking = speaking,
      unknownFields = unknownFields
    )

    /**
     * Compares unknownFields, then each member in tag order.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TSpeechState) return false
      if (unknownFields != other.unknownFields) return false
      if (listening != other.listening) return false
      if (thinking != other.thinking) return false
      if (speaking != other.speaking) return false
      return true
    }

    /**
     * Cached hash with explicit null checks, so an unset member adds 0.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (listening?.hashCode() ?: 0)
        result = result * 37 + (thinking?.hashCode() ?: 0)
        result = result * 37 + (speaking?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Throws AssertionError, with no deprecation marker.
     */
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Labels are capitalised, and only the set member, if any, is printed.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (listening != null) result += """Listening=$listening"""
      if (thinking != null) result += """Thinking=$thinking"""
      if (speaking != null) result += """Speaking=$speaking"""
      return result.joinToString(prefix = "TSpeechState{", separator = ", ", postfix = "}")
    }

        /**
         * Listening member of TSpeechState, with the same VoicePower float and adapter logic as
         * TAliceState.TListening but its own type URL.
         */
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TListening(
                @field:WireField(
                        tag = 1,
                        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
                        label = WireField.Label.OMIT_IDENTITY,
                        jsonName = "voice_power",
                        schemaIndex = 0
                )
                val VoicePower: Float = 0f,
                unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TListening, Nothing>(ADAPTER, unknownFields) {
            /**
             * Throws AssertionError on every call.
             */
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Compares unknownFields, then VoicePower.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TListening) return false
                if (unknownFields != other.unknownFields) return false
                if (VoicePower != other.VoicePower) return false
                return true
            }

            /**
             * Cached hash of unknownFields and VoicePower; 0 means not yet computed.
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
             * Builds the single-entry list with apply, so VoicePower is always printed.
             */
            override fun toString(): String = mutableListOf<String>().apply {
                add("VoicePower=${VoicePower}")
            }.joinToString(prefix = "TListening{", separator = ", ", postfix = "}")

            /**
             * Capitalised VoicePower parameter, defaulting to the current value.
             */
            fun copy(VoicePower: Float = this.VoicePower, unknownFields: ByteString = this.unknownFields): TListening =
                    TListening(VoicePower, unknownFields)

            /**
             * Companion holding this variant's adapter.
             */
            companion object {
                private const val serialVersionUID = 0L

                // Adapter for the TSpeechState listening variant.
                @JvmField
                val ADAPTER: ProtoAdapter<TListening> =
                        object : ProtoAdapter<TListening>(FieldEncoding.LENGTH_DELIMITED,
                                TListening::class,
                                "type.googleapis.com/NAlice.TAliceCapability.TSpeechState.TListening",
                                Syntax.PROTO_3,
                                null, "alice/protos/endpoint/capabilities/alice/capability.proto") {
                            // Skips the default 0f; any other float, including -0f, costs 5 bytes,
                            // one key byte and four fixed32 bytes.
                            override fun encodedSize(value: TListening): Int {
                                var size = value.unknownFields.size
                                if (!value.VoicePower.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.VoicePower)
                                return size
                            }

                            // Same skip rule as encodedSize.
                            override fun encode(writer: ProtoWriter, value: TListening) {
                                if (!value.VoicePower.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.VoicePower)
                                writer.writeBytes(value.unknownFields)
                            }

                            // Unknown bytes first, then the float, so the finished output matches
                            // the forward writer.
                            override fun encode(writer: ReverseProtoWriter, value: TListening) {
                                writer.writeBytes(value.unknownFields)
                                if (!value.VoicePower.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.VoicePower)
                            }

                            // A missing tag 1 leaves VoicePower at 0f.
                            override fun decode(reader: ProtoReader): TListening {
                                var VoicePower = 0f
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

                            // Keeps VoicePower and drops only unknown bytes.
                            override fun redact(value: TListening): TListening = value.copy(
                                    unknownFields = ByteString.EMPTY
                            )
                        }
            }
        }

        /**
         * Speaking member of TSpeechState: no fields, only unknown bytes.
         */
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TSpeaking(
                unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TSpeaking, Nothing>(ADAPTER, unknownFields) {
            /**
             * Throws AssertionError on every call.
             */
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * && binds tighter than ||, so this reads other === this || (other is TSpeaking &&
             * unknownFields == other.unknownFields); the is check smart-casts other for the
             * comparison.
             */
            override fun equals(other: Any?): Boolean = other === this || other is TSpeaking
                    && unknownFields == other.unknownFields

            /**
             * Recomputed on each call.
             */
            override fun hashCode(): Int = unknownFields.hashCode()

            /**
             * Constant text.
             */
            override fun toString(): String = "TSpeaking{}"

            /**
             * Only unknownFields can change.
             */
            fun copy(unknownFields: ByteString = this.unknownFields): TSpeaking = TSpeaking(unknownFields)

            companion object {
                private const val serialVersionUID = 0L

                @JvmField
                val ADAPTER: ProtoAdapter<TSpeaking> =
                        object : ProtoAdapter<TSpeaking>(FieldEncoding.LENGTH_DELIMITED,
                                TSpeaking::class,
                                "type.googleapis.com/NAlice.TAliceCapability.TSpeechState.TSpeaking",
                                Syntax.PROTO_3,
                                null, "alice/protos/endpoint/capabilities/alice/capability.proto") {
                            // Preserved byte count only.
                            override fun encodedSize(value: TSpeaking): Int {
                                var size = value.unknownFields.size
                                return size
                            }

                            // Writes the preserved bytes.
                            override fun encode(writer: ProtoWriter, value: TSpeaking) {
                                writer.writeBytes(value.unknownFields)
                            }

                            // Same write for the reverse writer.
                            override fun encode(writer: ReverseProtoWriter, value: TSpeaking) {
                                writer.writeBytes(value.unknownFields)
                            }

                            // The when has only an else branch, so each tag is kept as unknown.
                            override fun decode(reader: ProtoReader): TSpeaking {
                                val unknownFields = reader.forEachTag { tag ->
                                    when (tag) {
                                        else -> reader.readUnknownField(tag)
                                    }
                                }
                                return TSpeaking(
                                        unknownFields = unknownFields
                                )
                            }

                            // Passes ByteString.EMPTY positionally to the single unknownFields
                            // parameter.
                            override fun redact(value: TSpeaking): TSpeaking = value.copy(
                                    ByteString.EMPTY
                            )
                        }
            }
        }

        /**
         * Thinking member of TSpeechState, shaped like its TSpeaking.
         */
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TThinking(
                unknownFields: ByteString = ByteString.EMPTY
        ) : Message<TThinking, Nothing>(ADAPTER, unknownFields) {
            /**
             * Throws AssertionError on every call.
             */
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Same precedence as TSpeaking.equals: identity, or the same type with equal unknown
             * bytes.
             */
            override fun equals(other: Any?): Boolean = other === this || other is TThinking
                    && unknownFields == other.unknownFields

            /**
             * Recomputed on each call.
             */
            override fun hashCode(): Int = unknownFields.hashCode()

            /**
             * Constant text.
             */
            override fun toString(): String = "TThinking{}"

            /**
             * Only unknownFields can change.
             */
            fun copy(unknownFields: ByteString = this.unknownFields): TThinking = TThinking(unknownFields)

            companion object {
                private const val serialVersionUID = 0L

                @JvmField
                val ADAPTER: ProtoAdapter<TThinking> =
                        object : ProtoAdapter<TThinking>(FieldEncoding.LENGTH_DELIMITED,
                                TThinking::class,
                                "type.googleapis.com/NAlice.TAliceCapability.TSpeechState.TThinking",
                                Syntax.PROTO_3,
                                null, "alice/protos/endpoint/capabilities/alice/capability.proto") {
                            // Preserved byte count only.
                            override fun encodedSize(value: TThinking): Int {
                                var size = value.unknownFields.size
                                return size
                            }

                            // Writes the preserved bytes.
                            override fun encode(writer: ProtoWriter, value: TThinking) {
                                writer.writeBytes(value.unknownFields)
                            }

                            // Same write for the reverse writer.
                            override fun encode(writer: ReverseProtoWriter, value: TThinking) {
                                writer.writeBytes(value.unknownFields)
                            }

                            // Every tag is stored as unknown.
                            override fun decode(reader: ProtoReader): TThinking {
                                val unknownFields = reader.forEachTag { tag ->
                                    when (tag) {
                                        else -> reader.readUnknownField(tag)
                                    }
                                }
                                return TThinking(
                                        unknownFields = unknownFields
                                )
                            }

                            // Passes ByteString.EMPTY positionally, yielding an empty TThinking.
                            override fun redact(value: TThinking): TThinking = value.copy(
                                    ByteString.EMPTY
                            )
                        }
            }
        }

    /**
     * Companion of TSpeechState holding its adapter.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TSpeechState> = object : ProtoAdapter<TSpeechState>(
        FieldEncoding.LENGTH_DELIMITED, 
        TSpeechState::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TSpeechState", 
        PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        // No null checks: encodeWithTag skips null members, so at most one of tags 1 to 3 is
        // written.
        public override fun encode(writer: ProtoWriter, `value`: TSpeechState): Unit {
          TListening.ADAPTER.encodeWithTag(writer, 1, value.listening)
          TThinking.ADAPTER.encodeWithTag(writer, 2, value.thinking)
          TSpeaking.ADAPTER.encodeWithTag(writer, 3, value.speaking)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse of the forward sequence, giving the same finished bytes.
        public override fun encode(writer: ReverseProtoWriter, `value`: TSpeechState): Unit {
          writer.writeBytes(value.unknownFields)
          TSpeaking.ADAPTER.encodeWithTag(writer, 3, value.speaking)
          TThinking.ADAPTER.encodeWithTag(writer, 2, value.thinking)
          TListening.ADAPTER.encodeWithTag(writer, 1, value.listening)
        }

        // A second member tag in the input fills a second local, and the constructor then rejects
        // the result.
        public override fun decode(reader: ProtoReader): TSpeechState {
          var listening: TListening? = null
          var thinking: TThinking? = null
          var speaking: TSpeaking? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> listening = TListening.ADAPTER.decode(reader)
              2 -> thinking = TThinking.ADAPTER.decode(reader)
              3 -> speaking = TSpeaking.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Construction runs the oneof check.
          return TSpeechState(
            listening = listening,
            thinking = thinking,
            speaking = speaking,
            unknownFields = unknownFields
          )
        }

        // Only the set member adds a tagged size; a set empty member still adds 2 bytes.
        public override fun encodedSize(`value`: TSpeechState): Int {
          var size = value.unknownFields.size
          size += TListening.ADAPTER.encodedSizeWithTag(1, value.listening)
          size += TThinking.ADAPTER.encodedSizeWithTag(2, value.thinking)
          size += TSpeaking.ADAPTER.encodedSizeWithTag(3, value.speaking)
          return size
        }

        // Redacts the set member and drops unknown bytes.
        public override fun redact(`value`: TSpeechState): TSpeechState = value.copy(
          listening = value.listening?.let(TListening.ADAPTER::redact),
          thinking = value.thinking?.let(TThinking.ADAPTER::redact),
          speaking = value.speaking?.let(TSpeaking.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

    /**
     * Directive with an optional InteractionId string on tag 1, which has explicit presence, and
     * optional GetEnvironmentStateOptions on tag 2.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @DirectiveTypeOption(TCapability.EDirectiveType.AliceStartDataInputDirective)
    @SpeechKitNameOption("alice_start_data_input_directive")
    class TStartDataInputDirective(
            @field:WireField(
                    tag = 1,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    jsonName = "interaction_id",
                    schemaIndex = 0
            )
            val InteractionId: String? = null,
            @field:WireField(
                    tag = 2,
                    adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability\$TGetEnvironmentStateOptions#ADAPTER",
                    label = WireField.Label.OMIT_IDENTITY,
                    jsonName = "get_environment_state_options",
                    schemaIndex = 1
            )
            val GetEnvironmentStateOptions: TGetEnvironmentStateOptions? = null,
            unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TStartDataInputDirective, Nothing>(ADAPTER, unknownFields) {
        /**
         * Throws AssertionError on every call.
         */
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares unknownFields, then InteractionId, then the options.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TStartDataInputDirective) return false
            if (unknownFields != other.unknownFields) return false
            if (InteractionId != other.InteractionId) return false
            if (GetEnvironmentStateOptions != other.GetEnvironmentStateOptions) return false
            return true
        }

        /**
         * Cached hash with explicit null checks on both fields.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (InteractionId?.hashCode() ?: 0)
                result = result * 37 + (GetEnvironmentStateOptions?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Builds the list with apply; InteractionId prints unsanitized and only when set.
         */
        override fun toString(): String = mutableListOf<String>().apply {
            if (InteractionId != null) add("InteractionId=${InteractionId}")
            if (GetEnvironmentStateOptions != null) add("GetEnvironmentStateOptions=${GetEnvironmentStateOptions}")
        }.joinToString(prefix = "TStartDataInputDirective{", separator = ", ", postfix = "}")

        /**
         * Capitalised parameters; positional call in constructor order.
         */
        fun copy(
                InteractionId: String? = this.InteractionId,
                GetEnvironmentStateOptions: TGetEnvironmentStateOptions? = this.GetEnvironmentStateOptions,
                unknownFields: ByteString = this.unknownFields
        ): TStartDataInputDirective = TStartDataInputDirective(InteractionId, GetEnvironmentStateOptions, unknownFields)

        companion object {
            private const val serialVersionUID = 0L

            // Adapter for the data-input directive.
            @JvmField
            val ADAPTER: ProtoAdapter<TStartDataInputDirective> =
                    object : ProtoAdapter<TStartDataInputDirective>(FieldEncoding.LENGTH_DELIMITED,
                            TStartDataInputDirective::class,
                            "type.googleapis.com/NAlice.TAliceCapability.TStartDataInputDirective",
                            Syntax.PROTO_3,
                            null, "alice/protos/endpoint/capabilities/alice/capability.proto") {
                        // InteractionId is counted when non-null, even if empty, and the options
                        // only when non-null; an empty InteractionId alone costs 2 bytes.
                        override fun encodedSize(value: TStartDataInputDirective): Int {
                            var size = value.unknownFields.size
                            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.InteractionId)
                            if (value.GetEnvironmentStateOptions != null) size += TGetEnvironmentStateOptions.ADAPTER.encodedSizeWithTag(2, value.GetEnvironmentStateOptions)
                            return size
                        }

                        // Writes tag 1, then tag 2, then unknown bytes.
                        override fun encode(writer: ProtoWriter, value: TStartDataInputDirective) {
                            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.InteractionId)
                            if (value.GetEnvironmentStateOptions != null) TGetEnvironmentStateOptions.ADAPTER.encodeWithTag(writer, 2, value.GetEnvironmentStateOptions)
                            writer.writeBytes(value.unknownFields)
                        }

                        // Reverse order of the forward writer, same finished bytes.
                        override fun encode(writer: ReverseProtoWriter, value: TStartDataInputDirective) {
                            writer.writeBytes(value.unknownFields)
                            if (value.GetEnvironmentStateOptions != null) TGetEnvironmentStateOptions.ADAPTER.encodeWithTag(writer, 2, value.GetEnvironmentStateOptions)
                            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.InteractionId)
                        }

                        // Later occurrences of a tag replace earlier ones; unmatched tags are
                        // stored as unknown.
                        override fun decode(reader: ProtoReader): TStartDataInputDirective {
                            var InteractionId: String? = null
                            var GetEnvironmentStateOptions: TGetEnvironmentStateOptions? = null
                            val unknownFields = reader.forEachTag { tag ->
                                when (tag) {
                                    1 -> InteractionId = ProtoAdapter.STRING.decode(reader)
                                    2 -> GetEnvironmentStateOptions = TGetEnvironmentStateOptions.ADAPTER.decode(reader)
                                    else -> reader.readUnknownField(tag)
                                }
                            }
                            return TStartDataInputDirective(
                                    InteractionId = InteractionId,
                                    GetEnvironmentStateOptions = GetEnvironmentStateOptions,
                                    unknownFields = unknownFields
                            )
                        }

                        // Keeps InteractionId, redacts the options when present and drops unknown
                        // bytes.
                        override fun redact(value: TStartDataInputDirective): TStartDataInputDirective = value.copy(
                                GetEnvironmentStateOptions = value.GetEnvironmentStateOptions?.let(TGetEnvironmentStateOptions.ADAPTER::redact),
                                unknownFields = ByteString.EMPTY
                        )
                    }
        }
    }

  /**
   * Directive with no fields; its type and annotations carry the meaning, plus any unknown bytes.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  @DirectiveTypeOption(TCapability.EDirectiveType.StartRecordInputDirectiveType)
  @SpeechKitNameOption("start_record_input_directive")
  class TStartRecordInputDirective(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TStartRecordInputDirective, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws AssertionError; deprecated but visible.
     */
    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal exactly when the unknown bytes match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TStartRecordInputDirective) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Recomputed on each call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Constant text.
     */
    override fun toString(): String = "TStartRecordInputDirective{}"

    /**
     * Only unknownFields can change.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): TStartRecordInputDirective =
        TStartRecordInputDirective(unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TStartRecordInputDirective> = object :
          ProtoAdapter<TStartRecordInputDirective>(
        FieldEncoding.LENGTH_DELIMITED, 
        TStartRecordInputDirective::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TStartRecordInputDirective", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        // A default instance encodes to zero bytes.
        override fun encodedSize(value: TStartRecordInputDirective): Int {
          var size = value.unknownFields.size
          return size
        }

        // Writes the preserved bytes.
        override fun encode(writer: ProtoWriter, value: TStartRecordInputDirective) {
          writer.writeBytes(value.unknownFields)
        }

        // Same write for the reverse writer.
        override fun encode(writer: ReverseProtoWriter, value: TStartRecordInputDirective) {
          writer.writeBytes(value.unknownFields)
        }

        // Every tag is kept as unknown.
        override fun decode(reader: ProtoReader): TStartRecordInputDirective {
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return TStartRecordInputDirective(
            unknownFields = unknownFields
          )
        }

        // Returns an instance with no unknown bytes.
        override fun redact(value: TStartRecordInputDirective): TStartRecordInputDirective = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Field-less directive, handled exactly like TStartRecordInputDirective.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  @DirectiveTypeOption(TCapability.EDirectiveType.StartSpeechInputDirectiveType)
  @SpeechKitNameOption("start_speech_input_directive")
  class TStartSpeechInputDirective(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TStartSpeechInputDirective, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws AssertionError; deprecated but visible.
     */
    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal exactly when the unknown bytes match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TStartSpeechInputDirective) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Recomputed on each call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Constant text.
     */
    override fun toString(): String = "TStartSpeechInputDirective{}"

    /**
     * Only unknownFields can change.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): TStartSpeechInputDirective =
        TStartSpeechInputDirective(unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TStartSpeechInputDirective> = object :
          ProtoAdapter<TStartSpeechInputDirective>(
        FieldEncoding.LENGTH_DELIMITED, 
        TStartSpeechInputDirective::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TStartSpeechInputDirective", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        // Zero bytes for a default instance.
        override fun encodedSize(value: TStartSpeechInputDirective): Int {
          var size = value.unknownFields.size
          return size
        }

        // Writes the preserved bytes.
        override fun encode(writer: ProtoWriter, value: TStartSpeechInputDirective) {
          writer.writeBytes(value.unknownFields)
        }

        // Same write for the reverse writer.
        override fun encode(writer: ReverseProtoWriter, value: TStartSpeechInputDirective) {
          writer.writeBytes(value.unknownFields)
        }

        // Every tag is kept as unknown.
        override fun decode(reader: ProtoReader): TStartSpeechInputDirective {
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return TStartSpeechInputDirective(
            unknownFields = unknownFields
          )
        }

        // Returns an instance with no unknown bytes.
        override fun redact(value: TStartSpeechInputDirective): TStartSpeechInputDirective = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Directive wrapping an optional TTextInput on tag 1.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  @DirectiveTypeOption(TCapability.EDirectiveType.StartTextInputDirectiveType)
  @SpeechKitNameOption("start_text_input_directive")
  class TStartTextInputDirective(
    @field:WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.platform.utils.TTextInput#ADAPTER",
      jsonName = "text_input",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val TextInput: TTextInput? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TStartTextInputDirective, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws AssertionError; deprecated but visible.
     */
    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields, then TextInput.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TStartTextInputDirective) return false
      if (unknownFields != other.unknownFields) return false
      if (TextInput != other.TextInput) return false
      return true
    }

    /**
     * TextInput.hashCode() on null yields 0 through the Any?.hashCode extension, so no explicit
     * check is needed.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + TextInput.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * TextInput prints only when set.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (TextInput != null) result += """TextInput=$TextInput"""
      return result.joinToString(prefix = "TStartTextInputDirective{", separator = ", ", postfix =
          "}")
    }

    /**
     * Capitalised TextInput parameter.
     */
    fun copy(TextInput: TTextInput? = this.TextInput, unknownFields: ByteString = this.unknownFields):
        TStartTextInputDirective = TStartTextInputDirective(TextInput, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TStartTextInputDirective> = object :
          ProtoAdapter<TStartTextInputDirective>(
        FieldEncoding.LENGTH_DELIMITED, 
        TStartTextInputDirective::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TStartTextInputDirective", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        // No explicit null check: encodedSizeWithTag returns 0 for null.
        override fun encodedSize(value: TStartTextInputDirective): Int {
          var size = value.unknownFields.size
          size += TTextInput.ADAPTER.encodedSizeWithTag(1, value.TextInput)
          return size
        }

        // encodeWithTag skips a null TextInput.
        override fun encode(writer: ProtoWriter, value: TStartTextInputDirective) {
          TTextInput.ADAPTER.encodeWithTag(writer, 1, value.TextInput)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes first, so they end up last.
        override fun encode(writer: ReverseProtoWriter, value: TStartTextInputDirective) {
          writer.writeBytes(value.unknownFields)
          TTextInput.ADAPTER.encodeWithTag(writer, 1, value.TextInput)
        }

        // A repeated tag 1 replaces the earlier input.
        override fun decode(reader: ProtoReader): TStartTextInputDirective {
          var TextInput: TTextInput? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> TextInput = TTextInput.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TStartTextInputDirective(
            TextInput = TextInput,
            unknownFields = unknownFields
          )
        }

        // Redacts the text input when present and drops unknown bytes.
        override fun redact(value: TStartTextInputDirective): TStartTextInputDirective = value.copy(
           
          TextInput = value.TextInput?.let(TTextInput.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )

      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Directive wrapping an optional TVoiceInput on tag 1, with the same handling as the text-input
   * directive.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  @DirectiveTypeOption(TCapability.EDirectiveType.StartVoiceInputDirectiveType)
  @SpeechKitNameOption("start_voice_input_directive")
  class TStartVoiceInputDirective(
    @field:WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.platform.utils.TVoiceInput#ADAPTER",
      jsonName = "voice_input",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val VoiceInput: TVoiceInput? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TStartVoiceInputDirective, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws AssertionError; deprecated but visible.
     */
    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields, then VoiceInput.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TStartVoiceInputDirective) return false
      if (unknownFields != other.unknownFields) return false
      if (VoiceInput != other.VoiceInput) return false
      return true
    }

    /**
     * A null VoiceInput adds 0 through the Any?.hashCode extension.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + VoiceInput.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * VoiceInput prints only when set.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (VoiceInput != null) result += """VoiceInput=$VoiceInput"""
      return result.joinToString(prefix = "TStartVoiceInputDirective{", separator = ", ", postfix =
          "}")
    }

    /**
     * Capitalised VoiceInput parameter.
     */
    fun copy(VoiceInput: TVoiceInput? = this.VoiceInput, unknownFields: ByteString = this.unknownFields):
        TStartVoiceInputDirective = TStartVoiceInputDirective(VoiceInput, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TStartVoiceInputDirective> = object :
          ProtoAdapter<TStartVoiceInputDirective>(
        FieldEncoding.LENGTH_DELIMITED, 
        TStartVoiceInputDirective::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TStartVoiceInputDirective", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        // Null contributes 0 through encodedSizeWithTag.
        override fun encodedSize(value: TStartVoiceInputDirective): Int {
          var size = value.unknownFields.size
          size += TVoiceInput.ADAPTER.encodedSizeWithTag(1, value.VoiceInput)
          return size
        }

        // A null VoiceInput is skipped.
        override fun encode(writer: ProtoWriter, value: TStartVoiceInputDirective) {
          TVoiceInput.ADAPTER.encodeWithTag(writer, 1, value.VoiceInput)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes first, so they end up last.
        override fun encode(writer: ReverseProtoWriter, value: TStartVoiceInputDirective) {
          writer.writeBytes(value.unknownFields)
          TVoiceInput.ADAPTER.encodeWithTag(writer, 1, value.VoiceInput)
        }

        // A repeated tag 1 replaces the earlier input.
        override fun decode(reader: ProtoReader): TStartVoiceInputDirective {
          var VoiceInput: TVoiceInput? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> VoiceInput = TVoiceInput.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TStartVoiceInputDirective(
            VoiceInput = VoiceInput,
            unknownFields = unknownFields
          )
        }

        // Redacts the voice input when present and drops unknown bytes.
        override fun redact(value: TStartVoiceInputDirective): TStartVoiceInputDirective = value.copy(
           
          VoiceInput = value.VoiceInput?.let(TVoiceInput.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )

      }

      private const val serialVersionUID: Long = 0L
    }
  }

    /**
     * Capability state: optional interruption timings, a nullable Uuid with explicit presence, a
     * repeated Blockers list, an optional ETtsState enum, a connection status, and the two nested
     * state messages TSpeechState and TAliceState on tags 6 and 7.
     */
    @DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TState(
        @field:WireField(
                jsonName = "tts_interruption_timings",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
                tag = 1,
                adapter = "ru.yandex.alice.protos.data.tts_interruption_timings.platform.utils.TTtsInterruptionTimings#ADAPTER")
        val TtsInterruptionTimings: TTtsInterruptionTimings? = null,
        @field:WireField(
                jsonName = "uuid",
                schemaIndex = 1,
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING")
        val Uuid: String? = null,
        Blockers: List<TBlocker> = emptyList(),
        @field:WireField(
                jsonName = "tts_state",
                schemaIndex = 3,
                tag = 4,
                adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TState${'$'}ETtsState#ADAPTER")
        val TtsState: ETtsState? = null,
        @field:WireField(
                jsonName = "connection_status",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 4,
                tag = 5,
                adapter = "ru.yandex.alice.protos.data.connection.platform.utils.TConnectionStatus#ADAPTER")
        val ConnectionStatus: TConnectionStatus? = null,
        @field:WireField(
                jsonName = "speech_state",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 5,
                tag = 6,
                adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TSpeechState#ADAPTER")
        val SpeechState: TSpeechState? = null,
        @field:WireField(
                jsonName = "alice_state",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 6,
                tag = 7,
                adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TAliceState#ADAPTER")
        val AliceState: TAliceState? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TState, Nothing>(ADAPTER, unknownFields) {
        // Repeated TBlocker on tag 3, declared in the body so it can hold the immutableCopyOf
        // result instead of the passed list.
        @field:WireField(
                jsonName = "blockers",
                label = WireField.Label.REPEATED,
                schemaIndex = 2,
                tag = 3,
                adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TBlocker#ADAPTER")
        // decode hands in its MutableList; the property holds the helper's result instead.
        val Blockers: List<TBlocker> = immutableCopyOf("Blockers", Blockers)

        // Throws AssertionError from a block body, like the expression-bodied overrides elsewhere.
        @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        // Joins every field comparison with &&, unknownFields first.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TState) return false
            return unknownFields == other.unknownFields &&
                    TtsInterruptionTimings == other.TtsInterruptionTimings &&
                    Uuid == other.Uuid &&
                    Blockers == other.Blockers &&
                    TtsState == other.TtsState &&
                    ConnectionStatus == other.ConnectionStatus &&
                    SpeechState == other.SpeechState &&
                    AliceState == other.AliceState
        }

        // Uses the cached hashCode property directly; nullable fields fold in 0 when null, and the
        // list folds in its order-dependent hash.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (TtsInterruptionTimings?.hashCode() ?: 0)
                result = result * 37 + (Uuid?.hashCode() ?: 0)
                result = result * 37 + Blockers.hashCode()
                result = result * 37 + (TtsState?.hashCode() ?: 0)
                result = result * 37 + (ConnectionStatus?.hashCode() ?: 0)
                result = result * 37 + (SpeechState?.hashCode() ?: 0)
                result = result * 37 + (AliceState?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // Uuid is sanitized; the list prints only when non-empty and other fields only when set.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (TtsInterruptionTimings != null) result += """TtsInterruptionTimings=$TtsInterruptionTimings"""
            if (Uuid != null) result += """Uuid=${sanitize(Uuid)}"""
            if (Blockers.isNotEmpty()) result += """Blockers=$Blockers"""
            if (TtsState != null) result += """TtsState=$TtsState"""
            if (ConnectionStatus != null) result += """ConnectionStatus=$ConnectionStatus"""
            if (SpeechState != null) result += """SpeechState=$SpeechState"""
            if (AliceState != null) result += """AliceState=$AliceState"""
            return result.joinToString(prefix = "TState{", separator = ", ", postfix = "}")
        }

        // Capitalised parameter names; the positional call follows constructor order, with
        // Blockers third.
        fun copy(
            TtsInterruptionTimings: TTtsInterruptionTimings? = this.TtsInterruptionTimings,
            Uuid: String? = this.Uuid,
            Blockers: List<TBlocker> = this.Blockers,
            TtsState: ETtsState? = this.TtsState,
            ConnectionStatus: TConnectionStatus? = this.ConnectionStatus,
            SpeechState: TSpeechState? = this.SpeechState,
            AliceState: TAliceState? = this.AliceState,
            unknownFields: ByteString = this.unknownFields
        ): TState = TState(TtsInterruptionTimings, Uuid, Blockers, TtsState, ConnectionStatus, SpeechState, AliceState, unknownFields)

        // Proto3 enum for the TTS state; value is the number written on the wire.
        enum class ETtsState(override val `value`: Int) : WireEnum {
            // 0 is the default constant and the one given to EnumAdapter as identity.
            UnknownTtsState(value = 0),
            NoActiveTts(value = 1),
            ActiveTts(value = 2);

            // Delegates to fromValue; when fromValue returns null for a number, EnumAdapter throws
            // EnumConstantNotFoundException, which decode below catches.
            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<ETtsState> = object : EnumAdapter<ETtsState>(ETtsState::class, Syntax.PROTO_3, UnknownTtsState) {
                    override fun fromValue(`value`: Int): ETtsState? = ETtsState.fromValue(value)
                }

                /**
                 * Maps 0, 1 and 2 to constants and any other number, such as 5, to null.
                 */
                @JvmStatic
                fun fromValue(`value`: Int): ETtsState? = when (value) {
                    0 -> UnknownTtsState
                    1 -> NoActiveTts
                    2 -> ActiveTts
                    else -> null
                }
            }
        }

        // Companion of TState holding its adapter.
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TState> = object : ProtoAdapter<TState>(
                FieldEncoding.LENGTH_DELIMITED, 
                TState::class, 
                "type.googleapis.com/NAlice.TAliceCapability.TState", 
                Syntax.PROTO_3, 
                null, 
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // Every field goes through encodedSizeWithTag, which returns 0 for null; an empty
                // Uuid still counts 2 bytes because only null is skipped.
                override fun encodedSize(value: TState): Int {
                    var size = value.unknownFields.size
                    size += TTtsInterruptionTimings.ADAPTER.encodedSizeWithTag(1, value.TtsInterruptionTimings)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Uuid)
                    size += TBlocker.ADAPTER.asRepeated().encodedSizeWithTag(3, value.Blockers)
                    size += ETtsState.ADAPTER.encodedSizeWithTag(4, value.TtsState)
                    size += TConnectionStatus.ADAPTER.encodedSizeWithTag(5, value.ConnectionStatus)
                    size += TSpeechState.ADAPTER.encodedSizeWithTag(6, value.SpeechState)
                    size += TAliceState.ADAPTER.encodedSizeWithTag(7, value.AliceState)
                    return size
                }

                // Ascending tag order, then unknown bytes; encodeWithTag skips nulls and the
                // repeated adapter writes nothing for an empty list.
                override fun encode(writer: ProtoWriter, value: TState) {
                    TTtsInterruptionTimings.ADAPTER.encodeWithTag(writer, 1, value.TtsInterruptionTimings)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Uuid)
                    TBlocker.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Blockers)
                    ETtsState.ADAPTER.encodeWithTag(writer, 4, value.TtsState)
                    TConnectionStatus.ADAPTER.encodeWithTag(writer, 5, value.ConnectionStatus)
                    TSpeechState.ADAPTER.encodeWithTag(writer, 6, value.SpeechState)
                    TAliceState.ADAPTER.encodeWithTag(writer, 7, value.AliceState)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse sequence that produces the same finished bytes as the forward writer.
                override fun encode(writer: ReverseProtoWriter, value: TState) {
                    writer.writeBytes(value.unknownFields)
                    TAliceState.ADAPTER.encodeWithTag(writer, 7, value.AliceState)
                    TSpeechState.ADAPTER.encodeWithTag(writer, 6, value.SpeechState)
                    TConnectionStatus.ADAPTER.encodeWithTag(writer, 5, value.ConnectionStatus)
                    ETtsState.ADAPTER.encodeWithTag(writer, 4, value.TtsState)
                    TBlocker.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Blockers)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Uuid)
                    TTtsInterruptionTimings.ADAPTER.encodeWithTag(writer, 1, value.TtsInterruptionTimings)
                }

                // Gathers blockers into a mutable list and keeps the last value seen for each
                // single field.
                override fun decode(reader: ProtoReader): TState {
                    var TtsInterruptionTimings: TTtsInterruptionTimings? = null
                    var Uuid: String? = null
                    val Blockers = mutableListOf<TBlocker>()
                    var TtsState: ETtsState? = null
                    var ConnectionStatus: TConnectionStatus? = null
                    var SpeechState: TSpeechState? = null
                    var AliceState: TAliceState? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> TtsInterruptionTimings = TTtsInterruptionTimings.ADAPTER.decode(reader)
                            2 -> Uuid = ProtoAdapter.STRING.decode(reader)
                            3 -> Blockers.add(TBlocker.ADAPTER.decode(reader))
                            // If the number on tag 4 has no constant, for example 7, fromValue
                            // returns null and the adapter throws; after the catch, TtsState keeps
                            // whatever it held before, null if nothing, and the stored 7 is
                            // written back when the message is re-encoded.
                            4 -> try {
                                TtsState = ETtsState.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // An unrecognised enum value is kept as an unknown field
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            5 -> ConnectionStatus = TConnectionStatus.ADAPTER.decode(reader)
                            6 -> SpeechState = TSpeechState.ADAPTER.decode(reader)
                            7 -> AliceState = TAliceState.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The list goes to the constructor, which stores it through immutableCopyOf.
                    return TState(
                        TtsInterruptionTimings = TtsInterruptionTimings,
                        Uuid = Uuid,
                        Blockers = Blockers,
                        TtsState = TtsState,
                        ConnectionStatus = ConnectionStatus,
                        SpeechState = SpeechState,
                        AliceState = AliceState,
                        unknownFields = unknownFields
                    )
                }

                // Redacts timings, every blocker, connection status and both nested states; Uuid
                // and TtsState are kept and unknown bytes are dropped.
                override fun redact(value: TState): TState = value.copy(
                    TtsInterruptionTimings = value.TtsInterruptionTimings?.let(TTtsInterruptionTimings.ADAPTER::redact),
                    Blockers = value.Blockers.redactElements(TBlocker.ADAPTER),
                    ConnectionStatus = value.ConnectionStatus?.let(TConnectionStatus.ADAPTER::redact),
                    SpeechState = value.SpeechState?.let(TSpeechState.ADAPTER::redact),
                    AliceState = value.AliceState?.let(TAliceState.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Directive with no fields; equality, hashing and encoding involve only unknown bytes.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @SpeechKitNameOption("stop_conversation_directive")
    @DirectiveTypeOption(TCapability.EDirectiveType.StopConversationDirectiveType)
    public class TStopConversationDirective(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TAliceCapability.TStopConversationDirective, Nothing>(ADAPTER, unknownFields) {
        /**
         * Throws AssertionError, with no deprecation marker.
         */
        public override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Equal exactly when the unknown bytes match.
         */
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TStopConversationDirective) return false
            return unknownFields == other.unknownFields
        }

        /**
         * Recomputed on each call.
         */
        public override fun hashCode(): Int = unknownFields.hashCode()

        /**
         * Constant text.
         */
        public override fun toString(): String = "TStopConversationDirective{}"

        /**
         * Passes unknownFields by name.
         */
        public fun copy(unknownFields: ByteString = this.unknownFields):
                TStopConversationDirective = TStopConversationDirective(unknownFields = unknownFields)

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<TStopConversationDirective> = object :
                    ProtoAdapter<TStopConversationDirective>(
                FieldEncoding.LENGTH_DELIMITED, 
                TStopConversationDirective::class, 
                "type.googleapis.com/NAlice.TAliceCapability.TStopConversationDirective", 
                Syntax.PROTO_3, 
                null, "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // Preserved byte count only.
                public override fun encodedSize(`value`: TStopConversationDirective): Int {
                    var size = value.unknownFields.size
                    return size
                }

                // Writes the preserved bytes.
                public override fun encode(writer: ProtoWriter, value: TStopConversationDirective):
                        Unit {
                    writer.writeBytes(value.unknownFields)
                }

                // Same write for the reverse writer.
                public override fun encode(writer: ReverseProtoWriter, `value`:
                        TStopConversationDirective): Unit {
                    writer.writeBytes(value.unknownFields)
                }

                // Every tag is kept as unknown.
                public override fun decode(reader: ProtoReader): TStopConversationDirective {
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return TStopConversationDirective(
                        unknownFields = unknownFields
                    )
                }

                // Returns an instance with no unknown bytes.
                public override fun redact(`value`: TStopConversationDirective):
                        TStopConversationDirective = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Counterpart of TBlockDirective with the same fields and tags, Name on 1000 and Blocker on 1,
     * but built from lowercase constructor parameters stored into annotated body properties.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    @SpeechKitNameOption("alice_unblock_directive")
    @DirectiveTypeOption(TCapability.EDirectiveType.AliceUnblockDirectiveType)
    public class TUnblockDirective(
        name: String = "",
        blocker: TAliceCapability.TBlocker? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TAliceCapability.TUnblockDirective, Nothing>(ADAPTER, unknownFields) {
        /**
         * OMIT_IDENTITY: an empty Name is not written.
         */
        @WireField(
            tag = 1000,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "name",
            schemaIndex = 0
        )
        /**
         * Assigned from the name parameter.
         */
        public val Name: String = name

        /**
         * Tag 1 with OMIT_IDENTITY; unlike Name it declares no jsonName.
         */
        @WireField(
            tag = 1,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TBlocker#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        /**
         * Assigned from the blocker parameter.
         */
        public val Blocker: TAliceCapability.TBlocker? = blocker

        /**
         * Throws AssertionError, with no deprecation marker.
         */
        public override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * One && chain: unknown bytes, then Name, then Blocker.
         */
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TUnblockDirective) return false
            return unknownFields == other.unknownFields && Name == other.Name && Blocker == other.Blocker
        }

        /**
         * An empty Name and a null Blocker each add 0, so a default instance's hash is the
         * unknownFields hash times 1369, that is times 37 twice.
         */
        public override fun hashCode(): Int {
            // Cached in Message.hashCode; 0 means not yet computed
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + Name.hashCode()
                result = result * 37 + (Blocker?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Name is sanitized and always printed, even when empty.
         */
        public override fun toString(): String {
            val result = mutableListOf<String>()
            result += """Name=${sanitize(Name)}"""
            if (Blocker != null) result += """Blocker=$Blocker"""
            return result.joinToString(prefix = "TUnblockDirective{", separator = ", ", postfix = "}")
        }

        /**
         * Lowercase parameter names name and blocker, while the properties stay capitalised.
         */
        public fun copy(
            name: String = this.Name,
            blocker: TAliceCapability.TBlocker? = this.Blocker,
            unknownFields: ByteString = this.unknownFields
        ): TUnblockDirective = TUnblockDirective(name, blocker, unknownFields)

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<TUnblockDirective> = object :
                    ProtoAdapter<TUnblockDirective>(
                FieldEncoding.LENGTH_DELIMITED, 
                TUnblockDirective::class, 
                "type.googleapis.com/NAlice.TAliceCapability.TUnblockDirective", 
                Syntax.PROTO_3, 
                null, "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // Name "ab" on tag 1000 costs 5 bytes because the key needs two bytes.
                public override fun encodedSize(`value`: TUnblockDirective): Int {
                    var size = value.unknownFields.size
                    if (value.Name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1000,
                            value.Name)
                    if (value.Blocker != null) size += TBlocker.ADAPTER.encodedSizeWithTag(1,
                            value.Blocker)
                    return size
                }

                // Writes tag 1000 before tag 1, then unknown bytes.
                public override fun encode(writer: ProtoWriter, value: TUnblockDirective): Unit {
                    if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.Name)
                    if (value.Blocker != null) TBlocker.ADAPTER.encodeWithTag(writer, 1,
                            value.Blocker)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse of the forward sequence, same finished bytes.
                public override fun encode(writer: ReverseProtoWriter, `value`:
                        TUnblockDirective): Unit {
                    writer.writeBytes(value.unknownFields)
                    if (value.Blocker != null) TBlocker.ADAPTER.encodeWithTag(writer, 1,
                            value.Blocker)
                    if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.Name)
                }

                // Uses the implicit it for the tag; Name is a non-null String here, so no !! is
                // needed on return.
                public override fun decode(reader: ProtoReader): TUnblockDirective {
                    var Name: String = ""
                    var Blocker: TAliceCapability.TBlocker? = null
                    val unknownFields = reader.forEachTag { when (it) {
                        1000 -> Name = ProtoAdapter.STRING.decode(reader)
                        1 -> Blocker = TBlocker.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(it)
                    } }
                    return TUnblockDirective(
                        name = Name,
                        blocker = Blocker,
                        unknownFields = unknownFields
                    )
                }

                // Keeps Name, redacts Blocker when present and drops unknown bytes.
                public override fun redact(`value`: TUnblockDirective): TUnblockDirective =
                        value.copy(
                    blocker = value.Blocker?.let(TBlocker.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

/**
 * Directive pairing a Name on tag 1000 with a repeated list of TaggedDirective entries on tag 1,
 * each linking a tag string to a TDirective.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@DirectiveTypeOption(TCapability.EDirectiveType.UpdateTtsPlaceholderDirectiveType)
@SpeechKitNameOption("update_tts_placeholder")
public class TUpdateTtsPlaceholderDirective(
    @field:WireField(
      tag = 1000,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
      jsonName = "name",
      schemaIndex = 0,
    )
    public val Name: String = "",
    taggedDirectives: List<TaggedDirective> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<TUpdateTtsPlaceholderDirective, Nothing> (ADAPTER, unknownFields) {
    /**
     * Repeated field annotated in the body so it can hold the immutableCopyOf result.
     */
    @WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability\$TUpdateTtsPlaceholderDirective\$TaggedDirective#ADAPTER",
      jsonName = "tagged_directives",
      label = com.squareup.wire.WireField.Label.REPEATED,
      schemaIndex = 1,
    )
    /**
     * Built from the lowercase taggedDirectives parameter.
     */
    public val TaggedDirectives: List<TaggedDirective> = immutableCopyOf("TaggedDirectives", taggedDirectives)

    /**
     * Throws AssertionError; the deprecation only warns.
     */
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields, then Name, then the entry list in order.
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
     * The list hash depends on order, so reordering entries changes both the hash and equality.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Name.hashCode()
        result = result * 37 + TaggedDirectives.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Name is sanitized and always printed; entries print only when present.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """Name=${sanitize(Name)}"""
      if (TaggedDirectives.isNotEmpty()) result += """TaggedDirectives=$TaggedDirectives"""
      return result.joinToString(prefix = "TUpdateTtsPlaceholderDirective{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults read the properties without this., which works because the parameters have
     * different, lowercase names.
     */
    public fun copy(
      name: String = Name,
      taggedDirectives: List<TaggedDirective> = TaggedDirectives,
      unknownFields: ByteString = this.unknownFields
    ): TUpdateTtsPlaceholderDirective = TUpdateTtsPlaceholderDirective(name, taggedDirectives,
        unknownFields)

    /**
     * One entry: a Tag string on tag 1 and an optional TDirective on tag 2, each left out when at
     * its default.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    public class TaggedDirective(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
          jsonName = "tag",
          schemaIndex = 0,
        )
        public val Tag: String = "",
        @field:WireField(
          tag = 2,
          adapter = "ru.yandex.alice.protos.api.alicekit.directives.platform.utils.TDirective#ADAPTER",
          label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
          jsonName = "directive",
          schemaIndex = 1,
        )
        public val Directive: TDirective? = null,
        unknownFields: ByteString = ByteString.EMPTY
      ) : Message<TaggedDirective, Nothing> (ADAPTER, unknownFields) {
        // Throws AssertionError; the deprecation only warns.
        @Deprecated(message = "Builders are not available in Kotlin")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Compares unknownFields, then Tag, then Directive.
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is TaggedDirective) return false
          if (unknownFields != other.unknownFields) return false
          if (Tag != other.Tag) return false
          if (Directive != other.Directive) return false
          return true
        }

        // Cached hash; an empty Tag and a null Directive each add 0.
        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + Tag.hashCode()
            result = result * 37 + (Directive?.hashCode() ?: 0)
            super.hashCode = result
          }
          return result
        }

        // Tag is sanitized and always printed; Directive only when set.
        override fun toString(): String {
          val result = mutableListOf<String>()
          result += """Tag=${sanitize(Tag)}"""
          if (Directive != null) result += """Directive=$Directive"""
          return result.joinToString(prefix = "TaggedDirective{", separator = ", ", postfix = "}")
        }

        // Lowercase parameters tag and directive, defaulting to the current values.
        public fun copy(
          tag: String = Tag,
          directive: TDirective? = Directive,
          unknownFields: ByteString = this.unknownFields
        ): TaggedDirective = TaggedDirective(tag, directive, unknownFields)

        // Companion holding the entry's adapter.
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
            // Tag "t" with no directive costs 3 bytes: key, length and one character.
            override fun encodedSize(value: TaggedDirective): Int {
              var size = value.unknownFields.size
              if (value.Tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Tag)
              if (value.Directive != null) size += TDirective.ADAPTER.encodedSizeWithTag(2, value.Directive)
              return size
            }

            // Same guards as encodedSize, then unknown bytes.
            override fun encode(writer: ProtoWriter, value: TaggedDirective) {
              if (value.Tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Tag)
              if (value.Directive != null) TDirective.ADAPTER.encodeWithTag(writer, 2, value.Directive)
              writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes first, then tags 2 and 1, so the finished output reads in ascending
            // order.
            override fun encode(writer: ReverseProtoWriter, value: TaggedDirective) {
              writer.writeBytes(value.unknownFields)
              if (value.Directive != null) TDirective.ADAPTER.encodeWithTag(writer, 2, value.Directive)
              if (value.Tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Tag)
            }

            // A local named tag holds the field value, so the forEachTag lambda names its
            // parameter nextTag to keep the two apart.
            override fun decode(reader: ProtoReader): TaggedDirective {
              var tag: String = ""
              var directive: TDirective? = null
              val unknownFields = reader.forEachTag { nextTag ->
                  when (nextTag) {
                    // A repeated tag 1 replaces the earlier string.
                    1 -> tag   = ProtoAdapter.STRING.decode(reader)
                    // A repeated tag 2 replaces the earlier directive.
                    2 -> directive   = TDirective.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(nextTag)
                  }
              }
              // Named arguments map the lowercase locals to the capitalised parameters.
              return TaggedDirective(
                Tag = tag,
                Directive = directive,
                unknownFields = unknownFields
              )
            }

            // Keeps the Tag string, redacts the directive when present and drops unknown bytes.
            override fun redact(value: TaggedDirective): TaggedDirective = value.copy(
              directive = value.Directive?.let(TDirective.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
          }

        }
      }

    /**
     * Companion holding the directive's adapter.
     */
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
        // Name on tag 1000 costs a two-byte key; each entry adds its own size plus a one-byte key
        // and a length.
        override fun encodedSize(value: TUpdateTtsPlaceholderDirective): Int {
          var size = value.unknownFields.size
          if (value.Name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1000, value.Name)
          size += TaggedDirective.ADAPTER.asRepeated().encodedSizeWithTag(1, value.TaggedDirectives)
          return size
        }

        // Writes tag 1000 before the entries, then unknown bytes.
        override fun encode(writer: ProtoWriter, value: TUpdateTtsPlaceholderDirective) {
          if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.Name)
          TaggedDirective.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.TaggedDirectives)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse sequence yielding Name, entries, unknown bytes in the finished output.
        override fun encode(writer: ReverseProtoWriter, value: TUpdateTtsPlaceholderDirective) {
          writer.writeBytes(value.unknownFields)
          TaggedDirective.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.TaggedDirectives)
          if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.Name)
        }

        // Every tag-1 entry appends in input order, while name keeps the last tag-1000 value.
        override fun decode(reader: ProtoReader): TUpdateTtsPlaceholderDirective {
          var name: String = ""
          val taggedDirectives = mutableListOf<TaggedDirective>()
          val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // Each occurrence adds one decoded entry.
                1 -> taggedDirectives.add(TaggedDirective.ADAPTER.decode(reader))
                1000 -> name   = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
          }
          return TUpdateTtsPlaceholderDirective(
            Name = name,
            taggedDirectives = taggedDirectives,
            unknownFields = unknownFields
          )
        }

        // Redacts each entry and drops unknown bytes; Name is kept.
        override fun redact(value: TUpdateTtsPlaceholderDirective): TUpdateTtsPlaceholderDirective =
            value.copy(
          taggedDirectives = value.TaggedDirectives.redactElements(TaggedDirective.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

    }
  }

    /**
     * Directive with an optional Text and an optional ESynthesisMode, both nullable and without
     * OMIT_IDENTITY, so each is written whenever it is set.
     */
    @SpeechKitNameOption(
        value = "vocalize_directive"
    )
    @DirectiveTypeOption(
        value = TCapability.EDirectiveType.VocalizeDirectiveType
    )
    @DefaultFieldFlagsOption(
        value = EWrapperFieldFlag.Enum.SERIALIZATION_YT
    )
    public class TVocalizeDirective(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0,
            jsonName = "text"
        )
        public val Text: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability${'$'}TVocalizeDirective${'$'}ESynthesisMode#ADAPTER",
            schemaIndex = 1,
            jsonName = "synthesis_mode"
        )
        public val SynthesisMode: ESynthesisMode? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TVocalizeDirective, Nothing>(ADAPTER, unknownFields) {
        /**
         * Deprecated with an empty message; the override throws regardless.
         */
        @Deprecated(
            message = ""
        )
        /**
         * Throws AssertionError on every call.
         */
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Uses as? casts: when other is not a TVocalizeDirective the cast yields null, and
         * unknownFields, which is never null, cannot equal it, so the result is false.
         */
        public override fun equals(other: Any?): Boolean = other === this || (unknownFields == (other as? TVocalizeDirective)?.unknownFields &&
                Text == (other as? TVocalizeDirective)?.Text &&
                SynthesisMode == (other as? TVocalizeDirective)?.SynthesisMode)

        /**
         * Text and SynthesisMode go through the Any?.hashCode extension, adding 0 when null.
         */
        public override fun hashCode(): Int {
            // 0 means the hash has not been computed and cached yet
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + Text.hashCode()
                result = result * 37 + SynthesisMode.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Adds each field only when non-null via let; Text is printed without sanitize.
         */
        public override fun toString(): String {
            val result = mutableListOf<String>()
            Text?.let {
                result += """Text=$it"""
            }
            SynthesisMode?.let {
                result += """SynthesisMode=$it"""
            }
            return result.joinToString(prefix = "TVocalizeDirective{", separator = ", ", postfix = "}")
        }

        /**
         * Capitalised parameters; positional call in constructor order.
         */
        public fun copy(
            Text: String? = this.Text,
            SynthesisMode: ESynthesisMode? = this.SynthesisMode,
            unknownFields: ByteString = this.unknownFields
        ): TVocalizeDirective = TVocalizeDirective(Text, SynthesisMode, unknownFields)

        /**
         * Companion holding the directive's adapter.
         */
        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<TVocalizeDirective> = object : ProtoAdapter<TVocalizeDirective>(
                FieldEncoding.LENGTH_DELIMITED, 
                TVocalizeDirective::class, 
                "type.googleapis.com/NAlice.TAliceCapability.TVocalizeDirective", 
                Syntax.PROTO_3, 
                null, 
                "alice/protos/endpoint/capabilities/alice/capability.proto"
            ) {
                // An empty Text still costs 2 bytes, since only null is skipped.
                public override fun encodedSize(value: TVocalizeDirective): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Text)
                    size += ESynthesisMode.ADAPTER.encodedSizeWithTag(2, value.SynthesisMode)
                    return size
                }

                // Writes Text, then the mode, then unknown bytes; null values are skipped.
                public override fun encode(writer: ProtoWriter, value: TVocalizeDirective): Unit {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
                    ESynthesisMode.ADAPTER.encodeWithTag(writer, 2, value.SynthesisMode)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse sequence giving the same finished bytes.
                public override fun encode(writer: ReverseProtoWriter, value: TVocalizeDirective): Unit {
                    writer.writeBytes(value.unknownFields)
                    ESynthesisMode.ADAPTER.encodeWithTag(writer, 2, value.SynthesisMode)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
                }

                // Both values start at null, so an absent tag stays null rather than a default.
                public override fun decode(reader: ProtoReader): TVocalizeDirective {
                    var text: String? = null
                    var synthesisMode: ESynthesisMode? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> text = ProtoAdapter.STRING.decode(reader)
                            // An unmapped number, say 9, makes the adapter throw; the catch keeps
                            // 9 as a varint unknown field and synthesisMode keeps its earlier
                            // value.
                            2 -> try {
                                synthesisMode = ESynthesisMode.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Named arguments map the lowercase locals to the fields.
                    return TVocalizeDirective(
                        Text = text,
                        SynthesisMode = synthesisMode,
                        unknownFields = unknownFields
                    )
                }

                // Text and SynthesisMode are kept; only unknown bytes go.
                public override fun redact(value: TVocalizeDirective): TVocalizeDirective = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }

        /**
         * Proto3 enum; each constant's value is its wire number.
         */
        public enum class ESynthesisMode(
            public override val `value`: Int
        ) : WireEnum {
            /**
             * 0 is the default and the identity given to EnumAdapter.
             */
            Unknown(0),
            Append(1),
            Interrupt(2),
            ;

            /**
             * Companion with the enum's adapter and lookup.
             */
            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<ESynthesisMode> = object : EnumAdapter<ESynthesisMode>(
                    ESynthesisMode::class, 
                    Syntax.PROTO_3, 
                    Unknown
                ) {
                    // Delegates to fromValue; a null there makes EnumAdapter throw
                    // EnumConstantNotFoundException.
                    public override fun fromValue(`value`: Int): ESynthesisMode? = ESynthesisMode.fromValue(value)
                }

                /**
                 * Numbers outside 0 to 2 map to null.
                 */
                @JvmStatic
                public fun fromValue(`value`: Int): ESynthesisMode? = when (value) {
                    0 -> Unknown
                    1 -> Append
                    2 -> Interrupt
                    else -> null
                }
            }
        }
    }

  /**
   * Companion of TAliceCapability holding the top-level adapter.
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
      // Sums each sub-message's tagged size, with null contributing 0; only State set, as an empty
      // TState, gives 2 bytes.
      public override fun encodedSize(`value`: TAliceCapability): Int {
        var size = value.unknownFields.size
        size += TCapability.TMeta.ADAPTER.encodedSizeWithTag(1, value.Meta)
        size += TParameters.ADAPTER.encodedSizeWithTag(2, value.Parameters)
        size += TState.ADAPTER.encodedSizeWithTag(3, value.State)
        return size
      }

      // Ascending tags, then unknown bytes; null fields are skipped by encodeWithTag.
      public override fun encode(writer: ProtoWriter, `value`: TAliceCapability) {
        TCapability.TMeta.ADAPTER.encodeWithTag(writer, 1, value.Meta)
        TParameters.ADAPTER.encodeWithTag(writer, 2, value.Parameters)
        TState.ADAPTER.encodeWithTag(writer, 3, value.State)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse sequence that produces the same finished bytes as the forward writer.
      public override fun encode(writer: ReverseProtoWriter, `value`: TAliceCapability) {
        writer.writeBytes(value.unknownFields)
        TState.ADAPTER.encodeWithTag(writer, 3, value.State)
        TParameters.ADAPTER.encodeWithTag(writer, 2, value.Parameters)
        TCapability.TMeta.ADAPTER.encodeWithTag(writer, 1, value.Meta)
      }

      // Same explicit begin, loop and end pattern as TAliceState's decode; a repeated tag replaces
      // the earlier sub-message.
      public override fun decode(reader: ProtoReader): TAliceCapability {
        var meta: TCapability.TMeta? = null
        var parameters: TParameters? = null
        var state: TState? = null
        var unknownFields: ByteString 
        // The token must be handed back to endMessageAndGetUnknownFields once the loop ends.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> meta = TCapability.TMeta.ADAPTER.decode(reader)
            2 -> parameters = TParameters.ADAPTER.decode(reader)
            3 -> state = TState.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Collects every tag that readUnknownField stored during the loop.
        unknownFields = reader.endMessageAndGetUnknownFields(token)
        return TAliceCapability(
          Meta = meta,
          Parameters = parameters,
          State = state,
          unknownFields = unknownFields
        )
      }

      // Redacts each present sub-message and drops unknown bytes.
      public override fun redact(`value`: TAliceCapability): TAliceCapability = value.copy(
        meta = value.Meta?.let(TCapability.TMeta.ADAPTER::redact),
        parameters = value.Parameters?.let(TParameters.ADAPTER::redact),
        state = value.State?.let(TState.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of the root message at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
