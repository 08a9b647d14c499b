/*
 * Models a proto3 message that carries an optional request payload and optional client options,
 * the latter a nested message holding one boolean. Both classes are immutable and compare by
 * value, and each companion ProtoAdapter converts between the object and protobuf binary. The
 * outer adapter hands field 1 to the TClientAliceRequestProto adapter and field 2 to the nested
 * TClientOptions adapter. Unrecognised tags are kept as raw bytes and written back on encode.
 * Values are changed through copy, since builders throw.
 */
package ru.yandex.alice.protos.api.alicekit.client.alice_request.quark

import NYT.quark.DefaultFieldFlagsOption
import NYT.quark.EWrapperFieldFlag
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * OMIT_IDENTITY means a field holding its default (null for messages, false for the boolean) is
 * never written to the wire, so an empty instance encodes to just its unknown bytes.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TVoiceInput(
  @field:WireField(
    tag = 1,
    adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.quark.TClientAliceRequestProto#ADAPTER",
    jsonName = "request_payload",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  val RequestPayload: TClientAliceRequestProto? = null,
  @field:WireField(
    tag = 2,
    adapter = "ru.yandex.alice.protos.api.alicekit.client.alice_request.quark.TVoiceInput${'$'}TClientOptions#ADAPTER",
    jsonName = "client_options",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  val ClientOptions: TClientOptions? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TVoiceInput, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers; build a changed instance with
   * copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TVoiceInput) return false
    // Unknown bytes take part in equality, so two instances with identical known fields but
    // different retained unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (RequestPayload != other.RequestPayload) return false
    if (ClientOptions != other.ClientOptions) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a hash that
    // really works out to 0 is recomputed on every call. Each step multiplies by 37 and adds the
    // next field's hash, with 0 used for an absent field.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (RequestPayload?.hashCode() ?: 0)
      result = result * 37 + (ClientOptions?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Absent fields are left out, so an instance with neither field prints as TVoiceInput{}.
    if (RequestPayload != null) result += """RequestPayload=$RequestPayload"""
    if (ClientOptions != null) result += """ClientOptions=$ClientOptions"""
    return result.joinToString(prefix = "TVoiceInput{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep the current values, including the retained unknown bytes.
   */
  fun copy(
    requestPayload: TClientAliceRequestProto? = this.RequestPayload,
    clientOptions: TClientOptions? = this.ClientOptions,
    unknownFields: ByteString = this.unknownFields
  ): TVoiceInput = TVoiceInput(requestPayload, clientOptions, unknownFields)

  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  class TClientOptions(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "disable_jingle",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY
    )
    val DisableJingle: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<TClientOptions, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TClientOptions) return false
      if (unknownFields != other.unknownFields) return false
      if (DisableJingle != other.DisableJingle) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag always changes the
        // sum.
        result = result * 37 + DisableJingle.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Unlike the outer class, the flag is printed even when false, because it is never null.
      result += """DisableJingle=$DisableJingle"""
      return result.joinToString(prefix = "TClientOptions{", separator = ", ", postfix = "}")
    }

    fun copy(disableJingle: Boolean = this.DisableJingle, unknownFields: ByteString =
        this.unknownFields): TClientOptions = TClientOptions(disableJingle, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TClientOptions> = object : ProtoAdapter<TClientOptions>(
        FieldEncoding.LENGTH_DELIMITED,
        TClientOptions::class,
        "type.googleapis.com/NAlice.NAliceApi.TVoiceInput.TClientOptions",
        PROTO_3,
        null,
        "alice/protos/api/alicekit/client/alice_request/alice_request.proto"
      ) {
        // Must agree with both encode methods. With the flag true and no unknown bytes this gives
        // 2: one byte for tag 1 plus one byte for the value. With the flag false the field is
        // skipped, giving 0.
        override fun encodedSize(value: TClientOptions): Int {
          var size = value.unknownFields.size
          if (value.DisableJingle != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
              value.DisableJingle)
          return size
        }

        // The reverse writer fills from the end, so unknown fields go first.
        override fun encode(writer: ReverseProtoWriter, value: TClientOptions) {
          writer.writeBytes(value.unknownFields)
          if (value.DisableJingle != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
              value.DisableJingle)
        }

        // The forward writer emits known fields in tag order and then appends the unknown bytes
        // unchanged.
        override fun encode(writer: ProtoWriter, value: TClientOptions) {
          if (value.DisableJingle != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
              value.DisableJingle)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): TClientOptions {
          var disableJingle: Boolean = false
          // forEachTag returns the bytes of every tag routed to readUnknownField. If tag 1 appears
          // more than once, the last value read is the one kept.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> disableJingle = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TClientOptions(
            DisableJingle = disableJingle,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are dropped; DisableJingle is kept because it is not marked
        // redacted.
        override fun redact(value: TClientOptions): TClientOptions = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TVoiceInput> = object : ProtoAdapter<TVoiceInput>(
      FieldEncoding.LENGTH_DELIMITED,
      TVoiceInput::class,
      "type.googleapis.com/NAlice.NAliceApi.TVoiceInput",
      PROTO_3,
      null,
      "alice/protos/api/alicekit/client/alice_request/alice_request.proto"
    ) {
      // encodedSizeWithTag counts the tag and the length prefix as well as the nested message
      // body, so this total matches what encode writes.
      override fun encodedSize(value: TVoiceInput): Int {
        var size = value.unknownFields.size
        if (value.RequestPayload != null) size +=
            TClientAliceRequestProto.ADAPTER.encodedSizeWithTag(1, value.RequestPayload)
        if (value.ClientOptions != null) size +=
            TVoiceInput.TClientOptions.ADAPTER.encodedSizeWithTag(2, value.ClientOptions)
        return size
      }

      // The reverse writer fills from the end, so fields are written in reverse tag order.
      override fun encode(writer: ReverseProtoWriter, value: TVoiceInput) {
        writer.writeBytes(value.unknownFields)
        if (value.ClientOptions != null)
            TVoiceInput.TClientOptions.ADAPTER.encodeWithTag(writer, 2, value.ClientOptions)
        if (value.RequestPayload != null)
            TClientAliceRequestProto.ADAPTER.encodeWithTag(writer, 1, value.RequestPayload)
      }

      // Unlike the reverse overload, fields go out in ascending tag order and the unknown bytes
      // come last, so both overloads produce the same byte layout.
      override fun encode(writer: ProtoWriter, value: TVoiceInput) {
        if (value.RequestPayload != null)
            TClientAliceRequestProto.ADAPTER.encodeWithTag(writer, 1, value.RequestPayload)
        if (value.ClientOptions != null)
            TVoiceInput.TClientOptions.ADAPTER.encodeWithTag(writer, 2, value.ClientOptions)
        writer.writeBytes(value.unknownFields)
      }

      // Fields not found in the input stay null. A repeated tag 1 or 2 replaces the earlier
      // decoded value and does not merge with it.
      override fun decode(reader: ProtoReader): TVoiceInput {
        var requestPayload: TClientAliceRequestProto? = null
        var clientOptions: TVoiceInput.TClientOptions? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> requestPayload = TClientAliceRequestProto.ADAPTER.decode(reader)
            2 -> clientOptions = TVoiceInput.TClientOptions.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TVoiceInput(
          RequestPayload = requestPayload,
          ClientOptions = clientOptions,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into whichever nested messages are present, so their own unknown fields
      // are cleared too, and leaves absent ones null.
      override fun redact(value: TVoiceInput): TVoiceInput = value.copy(
        requestPayload = value.RequestPayload?.let(TClientAliceRequestProto.ADAPTER::redact),
        clientOptions = value.ClientOptions?.let(TVoiceInput.TClientOptions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
