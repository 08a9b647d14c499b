/*
 * Defines a two-level protobuf message: an outer message with an optional request payload and
 * optional client options, and a nested options message that holds one boolean flag. Each class is
 * immutable and keeps the raw bytes of any fields it did not recognize. Equality, hashing and the
 * string form are built from those values. All wire work goes through the ProtoAdapter in each
 * companion object: encodedSize sizes a value, encode writes it forward or backward, decode
 * rebuilds it tag by tag, and redact copies it without the unknown bytes.
 */
package com.yandex.quark.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

/**
 * Both fields are nullable, and null means the field is absent on the wire, so the adapter does
 * not write it.
 */
class TVoiceInput(
  @JvmField
  val RequestPayload: TAliceRequestProto?,
  @JvmField
  val ClientOptions: TVoiceInput.TClientOptions?,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TVoiceInput, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so instances come only from the constructor or from ADAPTER.decode.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TVoiceInput) return false
    // Preserved unknown bytes count toward equality, so two messages with identical known fields
    // but different unknown bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (RequestPayload != other.RequestPayload) return false
    if (ClientOptions != other.ClientOptions) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, where 0 means "not computed yet". If the hash of
    // unknown bytes is h and both fields are null, the result is h*37*37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (RequestPayload?.hashCode() ?: 0)
      result = result * 37 + (ClientOptions?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with both fields null prints as TVoiceInput{}.
    if (RequestPayload != null) result += """RequestPayload=$RequestPayload"""
    if (ClientOptions != null) result += """ClientOptions=$ClientOptions"""
    return result.joinToString(prefix = "TVoiceInput{", separator = ", ", postfix = "}")
  }

  class TClientOptions(
    @JvmField
    val DisableJingle: Boolean,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<TClientOptions, Nothing>(ADAPTER, unknownFields) {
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
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + DisableJingle.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The flag is always printed, even when it is false.
      result += """DisableJingle=$DisableJingle"""
      return result.joinToString(prefix = "TClientOptions{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TClientOptions> = object : ProtoAdapter<TClientOptions>(
        FieldEncoding.LENGTH_DELIMITED, 
        TClientOptions::class, 
        "type.googleapis.com/quark.core.proto.TVoiceInput.TClientOptions", 
        PROTO_3, 
        null, 
        "alice_request.proto"
      ) {
        override fun encodedSize(value: TClientOptions): Int {
          // Under proto3 rules the default false is not written. A false flag with no unknown
          // bytes therefore encodes to zero bytes, while true adds one tag byte and one value
          // byte, for 2 in total.
          var size = value.unknownFields.size
          if (value.DisableJingle != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
              value.DisableJingle)
          return size
        }

        override fun encode(writer: ProtoWriter, value: TClientOptions) {
          if (value.DisableJingle != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
              value.DisableJingle)
          // Unknown bytes are written after the known field, so a decode followed by an encode
          // keeps them.
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: TClientOptions) {
          // ReverseProtoWriter builds output from the end, so writing the unknown bytes first
          // places them last, matching the forward encoder.
          writer.writeBytes(value.unknownFields)
          if (value.DisableJingle != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
              value.DisableJingle)
        }

        override fun decode(reader: ProtoReader): TClientOptions {
          // This starts at false, so input without tag 1 decodes to the default.
          var DisableJingle: Boolean = false
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If tag 1 occurs more than once, each assignment overwrites the last and the final
              // value wins.
              1 -> DisableJingle = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TClientOptions(
            DisableJingle = DisableJingle,
            unknownFields = unknownFields
          )
        }

        // The redacted copy keeps the flag and drops only the unknown bytes.
        override fun redact(value: TClientOptions): TClientOptions = TClientOptions(
          DisableJingle = value.DisableJingle,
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
      "type.googleapis.com/quark.core.proto.TVoiceInput", 
      PROTO_3, 
      null, 
      "alice_request.proto"
    ) {
      override fun encodedSize(value: TVoiceInput): Int {
        var size = value.unknownFields.size
        // Both fields are length-delimited, so each size includes the tag, the length prefix and
        // the body of the field. Tag 1 is the payload and tag 2 is the options.
        if (value.RequestPayload != null) size +=
            TAliceRequestProto.ADAPTER.encodedSizeWithTag(1, value.RequestPayload)
        if (value.ClientOptions != null) size +=
            TVoiceInput.TClientOptions.ADAPTER.encodedSizeWithTag(2, value.ClientOptions)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TVoiceInput) {
        if (value.RequestPayload != null) TAliceRequestProto.ADAPTER.encodeWithTag(writer, 1,
            value.RequestPayload)
        if (value.ClientOptions != null) TVoiceInput.TClientOptions.ADAPTER.encodeWithTag(writer, 2,
            value.ClientOptions)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TVoiceInput) {
        writer.writeBytes(value.unknownFields)
        // Fields are written in descending tag order, so the finished output reads tag 1, then tag
        // 2, then the unknown bytes.
        if (value.ClientOptions != null) TVoiceInput.TClientOptions.ADAPTER.encodeWithTag(writer, 2,
            value.ClientOptions)
        if (value.RequestPayload != null) TAliceRequestProto.ADAPTER.encodeWithTag(writer, 1,
            value.RequestPayload)
      }

      override fun decode(reader: ProtoReader): TVoiceInput {
        var RequestPayload: TAliceRequestProto? = null
        var ClientOptions: TVoiceInput.TClientOptions? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> RequestPayload = TAliceRequestProto.ADAPTER.decode(reader)
            // A repeated tag 2 replaces the earlier decoded options with the later ones.
            2 -> ClientOptions = TVoiceInput.TClientOptions.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TVoiceInput(
          RequestPayload = RequestPayload,
          ClientOptions = ClientOptions,
          unknownFields = unknownFields
        )
      }

      // Redaction is passed to each child's adapter, null children stay null, and the outer
      // unknown bytes are discarded.
      override fun redact(value: TVoiceInput): TVoiceInput = TVoiceInput(
        RequestPayload = value.RequestPayload?.let(TAliceRequestProto.ADAPTER::redact),
        ClientOptions = value.ClientOptions?.let(TVoiceInput.TClientOptions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
