/*
 * Defines a protobuf message with two nested messages, THeader and TRequest, each paired with a
 * Wire ProtoAdapter in its companion that sizes, encodes, decodes and redacts it. Decoding walks
 * the wire tags, fills nullable locals and then builds an immutable instance. Any tag the adapter
 * does not know is kept as raw unknownFields bytes, so re-encoding writes those bytes back after
 * the known fields. The outer adapter hands fields 1 and 3 to the nested adapters and field 11 to
 * TEventSource.ADAPTER, so the adapters form a tree that mirrors the message.
 */
package com.yandex.quark.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.internal.sanitize
import okio.ByteString
import ru.yandex.quark.protos.data.eventsource.quark.TEventSource
import ru.yandex.quasar.protobuf.quark.DialogType

/**
 * Top-level message whose four fields are all nullable; a null field is absent and is neither
 * counted in the size nor written.
 */
public class TAliceRequestProto(
  public val Header: THeader? = null,
  public val Request: TRequest? = null,
  public val EventSource: TEventSource? = null,
  public val Topic: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TAliceRequestProto, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances come only from the constructor or from ADAPTER.decode; to change a
   * field, construct a new instance.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TAliceRequestProto) return false
    // The retained unknown bytes take part in equality, so two messages with equal known fields
    // but different unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (Header != other.Header) return false
    if (Request != other.Request) return false
    if (EventSource != other.EventSource) return false
    if (Topic != other.Topic) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed; a message
    // whose real hash is 0 is therefore recomputed on every call. Null fields contribute 0 through
    // Kotlin's nullable hashCode.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding, so the field order here changes the result and
      // must stay in step with equals.
      result = result * 37 + Header.hashCode()
      result = result * 37 + Request.hashCode()
      result = result * 37 + EventSource.hashCode()
      result = result * 37 + Topic.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out entirely, so a message with every field null prints as
    // TAliceRequestProto{}; nested messages print through their own toString.
    if (Header != null) result += """Header=$Header"""
    if (Request != null) result += """Request=$Request"""
    if (EventSource != null) result += """EventSource=$EventSource"""
    // Only the string field goes through sanitize; nested message values are inserted as they
    // print themselves.
    if (Topic != null) result += """Topic=${sanitize(Topic)}"""
    return result.joinToString(prefix = "TAliceRequestProto{", separator = ", ", postfix = "}")
  }

  /**
   * Header message with wire tags 1, 4, 8 and 10; the gaps are only tag numbers, and no positional
   * layout depends on them.
   */
  public class THeader(
    public val RequestId: String? = null,
    public val DialogId: String? = null,
    public val quark_core_proto_DialogType: DialogType? = null,
    public val FolderId: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<THeader, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is THeader) return false
      if (unknownFields != other.unknownFields) return false
      if (RequestId != other.RequestId) return false
      if (DialogId != other.DialogId) return false
      if (quark_core_proto_DialogType != other.quark_core_proto_DialogType) return false
      if (FolderId != other.FolderId) return false
      return true
    }

    public override fun hashCode(): Int {
      // Same lazy caching as the outer hashCode: the value is computed once and reused unless it
      // comes out as 0.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + RequestId.hashCode()
        result = result * 37 + DialogId.hashCode()
        result = result * 37 + quark_core_proto_DialogType.hashCode()
        result = result * 37 + FolderId.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (RequestId != null) result += """RequestId=${sanitize(RequestId)}"""
      if (DialogId != null) result += """DialogId=${sanitize(DialogId)}"""
      if (quark_core_proto_DialogType != null) result +=
          """quark_core_proto_DialogType=$quark_core_proto_DialogType"""
      if (FolderId != null) result += """FolderId=${sanitize(FolderId)}"""
      return result.joinToString(prefix = "THeader{", separator = ", ", postfix = "}")
    }

    public companion object {
      /**
       * JvmField exposes ADAPTER as a plain static field to Java callers instead of a getter on
       * the companion.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<THeader> = object : ProtoAdapter<THeader>(
        FieldEncoding.LENGTH_DELIMITED, 
        THeader::class, 
        "type.googleapis.com/quark.core.proto.TAliceRequestProto.THeader", 
        PROTO_3, 
        null, 
        "alice_request.proto"
      ) {
        // Worked size: with only RequestId = "abc" set, tag 1 costs one key byte ((1 shl 3) or 2 =
        // 10), one length byte and three data bytes, so the total is 5.
        public override fun encodedSize(value: THeader): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.RequestId)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.DialogId)
          size += DialogType.ADAPTER.encodedSizeWithTag(8, value.quark_core_proto_DialogType)
          size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.FolderId)
          return size
        }

        // Writes fields in ascending tag order, then the unknown bytes. The byte total must match
        // encodedSize, because an enclosing message writes its length prefix from that value.
        public override fun encode(writer: ProtoWriter, value: THeader): Unit {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.RequestId)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.DialogId)
          DialogType.ADAPTER.encodeWithTag(writer, 8, value.quark_core_proto_DialogType)
          ProtoAdapter.STRING.encodeWithTag(writer, 10, value.FolderId)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the back, so the steps run in the opposite
        // order to produce the same bytes as the forward encode.
        public override fun encode(writer: ReverseProtoWriter, value: THeader): Unit {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING.encodeWithTag(writer, 10, value.FolderId)
          DialogType.ADAPTER.encodeWithTag(writer, 8, value.quark_core_proto_DialogType)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.DialogId)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.RequestId)
        }

        public override fun decode(reader: ProtoReader): THeader {
          var RequestId: String? = null
          var DialogId: String? = null
          var quark_core_proto_DialogType: DialogType? = null
          var FolderId: String? = null
          // forEachTag returns the bytes gathered by readUnknownField and addUnknownField, which
          // become the new message's unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // When a tag appears more than once, each occurrence overwrites the local, so the
              // last value read wins.
              1 -> RequestId = ProtoAdapter.STRING.decode(reader)
              4 -> DialogId = ProtoAdapter.STRING.decode(reader)
              // An enum number that DialogType does not define leaves the field null but is stored
              // as an unknown VARINT field with the same tag and number, so it survives a decode
              // and re-encode.
              8 -> try {
                quark_core_proto_DialogType = DialogType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              10 -> FolderId = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return THeader(
            RequestId = RequestId,
            DialogId = DialogId,
            quark_core_proto_DialogType = quark_core_proto_DialogType,
            FolderId = FolderId,
            unknownFields = unknownFields
          )
        }

        // No field is marked for redaction, so every known field is copied and only the unknown
        // bytes are dropped.
        public override fun redact(value: THeader): THeader = THeader(
          RequestId = value.RequestId,
          DialogId = value.DialogId,
          quark_core_proto_DialogType = value.quark_core_proto_DialogType,
          FolderId = value.FolderId,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Request message with a single optional boolean on tag 6.
   */
  public class TRequest(
    public val VoiceSession: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<TRequest, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TRequest) return false
      if (unknownFields != other.unknownFields) return false
      if (VoiceSession != other.VoiceSession) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + VoiceSession.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (VoiceSession != null) result += """VoiceSession=$VoiceSession"""
      return result.joinToString(prefix = "TRequest{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TRequest> = object : ProtoAdapter<TRequest>(
        FieldEncoding.LENGTH_DELIMITED, 
        TRequest::class, 
        "type.googleapis.com/quark.core.proto.TAliceRequestProto.TRequest", 
        PROTO_3, 
        null, 
        "alice_request.proto"
      ) {
        public override fun encodedSize(value: TRequest): Int {
          var size = value.unknownFields.size
          // Worked size: a non-null VoiceSession costs one key byte ((6 shl 3) or 0 = 48) plus one
          // varint byte, 2 in total. This holds for false as well as true, so null and false stay
          // distinct on the wire.
          size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.VoiceSession)
          return size
        }

        public override fun encode(writer: ProtoWriter, value: TRequest): Unit {
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.VoiceSession)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, value: TRequest): Unit {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.VoiceSession)
        }

        public override fun decode(reader: ProtoReader): TRequest {
          var VoiceSession: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A repeated tag 6 overwrites the earlier value, and any other tag goes to the
              // unknown bytes.
              6 -> VoiceSession = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TRequest(
            VoiceSession = VoiceSession,
            unknownFields = unknownFields
          )
        }

        // Keeps VoiceSession and drops only the unknown bytes.
        public override fun redact(value: TRequest): TRequest = TRequest(
          VoiceSession = value.VoiceSession,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  public companion object {
    /**
     * Adapter for the outer message. The string arguments give its protobuf type URL and its
     * source file name, and PROTO_3 marks the syntax.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TAliceRequestProto> = object : ProtoAdapter<TAliceRequestProto>(
      FieldEncoding.LENGTH_DELIMITED, 
      TAliceRequestProto::class, 
      "type.googleapis.com/quark.core.proto.TAliceRequestProto", 
      PROTO_3, 
      null, 
      "alice_request.proto"
    ) {
      public override fun encodedSize(value: TAliceRequestProto): Int {
        var size = value.unknownFields.size
        // Nested message sizes from encodedSizeWithTag include their own tag and length prefix, so
        // the total is the full encoded length.
        size += THeader.ADAPTER.encodedSizeWithTag(1, value.Header)
        size += TRequest.ADAPTER.encodedSizeWithTag(3, value.Request)
        size += TEventSource.ADAPTER.encodedSizeWithTag(11, value.EventSource)
        // The key for tag 19 is (19 shl 3) or 2 = 154, which is above 127, so it takes two varint
        // bytes; tags 1, 3 and 11 fit their keys in one byte.
        size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.Topic)
        return size
      }

      // The order of fields and unknown bytes matches the nested adapters: known tags ascending,
      // then the retained unknown bytes.
      public override fun encode(writer: ProtoWriter, value: TAliceRequestProto): Unit {
        THeader.ADAPTER.encodeWithTag(writer, 1, value.Header)
        TRequest.ADAPTER.encodeWithTag(writer, 3, value.Request)
        TEventSource.ADAPTER.encodeWithTag(writer, 11, value.EventSource)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.Topic)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: TAliceRequestProto): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.Topic)
        TEventSource.ADAPTER.encodeWithTag(writer, 11, value.EventSource)
        TRequest.ADAPTER.encodeWithTag(writer, 3, value.Request)
        THeader.ADAPTER.encodeWithTag(writer, 1, value.Header)
      }

      // Each nested decode reads one length-delimited submessage. A repeated tag 1, 3 or 11
      // replaces the earlier submessage rather than merging with it.
      public override fun decode(reader: ProtoReader): TAliceRequestProto {
        var Header: THeader? = null
        var Request: TRequest? = null
        var EventSource: TEventSource? = null
        var Topic: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> Header = THeader.ADAPTER.decode(reader)
            3 -> Request = TRequest.ADAPTER.decode(reader)
            11 -> EventSource = TEventSource.ADAPTER.decode(reader)
            19 -> Topic = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TAliceRequestProto(
          Header = Header,
          Request = Request,
          EventSource = EventSource,
          Topic = Topic,
          unknownFields = unknownFields
        )
      }

      // Redacts nested messages through their own adapters, and the safe call skips absent ones.
      // Topic is copied as is, and the top-level unknown bytes are dropped.
      public override fun redact(value: TAliceRequestProto): TAliceRequestProto = TAliceRequestProto(
        Header = value.Header?.let(THeader.ADAPTER::redact),
        Request = value.Request?.let(TRequest.ADAPTER::redact),
        EventSource = value.EventSource?.let(TEventSource.ADAPTER::redact),
        Topic = value.Topic,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
