/*
 * Holds a connection status, made of a connected flag and an optional local port, as an immutable
 * proto3 message, and converts it to and from the protobuf wire format. The companion ADAPTER does
 * all sizing, encoding and decoding, and the class passes it to Message. The copy, equals,
 * hashCode and toString methods all work on the same values, including unknownFields. That field
 * carries the bytes of tags the decoder did not recognize, so they survive a decode followed by a
 * re-encode.
 */
package ru.yandex.alice.protos.data.connection.platform.utils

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
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TConnectionStatus(
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    tag = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "is_connected",
    schemaIndex = 0,
  )
  public val IsConnected: Boolean = false,
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    tag = 2,
    jsonName = "local_port",
    schemaIndex = 1,
  )
  public val LocalPort: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TConnectionStatus, Nothing>(ADAPTER, unknownFields) {
  // Builders are not generated for this message.
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new instance with some values changed; redact below uses it to clear only
   * unknownFields.
   */
  public fun copy(
    IsConnected: Boolean = this.IsConnected,
    LocalPort: Int? = this.LocalPort,
    unknownFields: ByteString = this.unknownFields,
  ): TConnectionStatus = TConnectionStatus(IsConnected, LocalPort, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TConnectionStatus) return false
    // Two statuses with equal flag and port still differ if they carried different unrecognized
    // bytes.
    if (unknownFields != other.unknownFields) return false
    if (IsConnected != other.IsConnected) return false
    if (LocalPort != other.LocalPort) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that truly comes out as 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + IsConnected.hashCode()
      result = result * 37 + (LocalPort?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """IsConnected=$IsConnected"""
    // A null port is left out of the text, so a default instance prints as
    // TConnectionStatus{IsConnected=false}.
    if (LocalPort != null) result += """LocalPort=$LocalPort"""
    return result.joinToString(prefix = "TConnectionStatus{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<TConnectionStatus> = object :
        ProtoAdapter<TConnectionStatus>(
      FieldEncoding.LENGTH_DELIMITED, 
      TConnectionStatus::class, 
      "type.googleapis.com/NAlice.TConnectionStatus", 
      Syntax.PROTO_3, 
      null, 
      "alice/protos/data/connection/connection.proto"
    ) {
      public override fun encodedSize(value: TConnectionStatus): Int {
        var size = value.unknownFields.size
        // False is the proto3 default and is not written. For IsConnected=true and LocalPort=8080,
        // the size is 2 bytes for tag 1 plus 3 for tag 2 (one key byte and a two-byte varint for
        // 8080), 5 bytes in all.
        if (value.IsConnected != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.IsConnected)
        // A null port adds nothing, while any set port, even 0, is counted and sent.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.LocalPort)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: TConnectionStatus) {
        if (value.IsConnected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IsConnected)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.LocalPort)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: TConnectionStatus) {
        // This writer builds its output from the end, so fields go in backwards. The result is tag
        // 1, then tag 2, then the unknown bytes, the same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.LocalPort)
        if (value.IsConnected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IsConnected)
      }

      public override fun decode(reader: ProtoReader): TConnectionStatus {
        var IsConnected: Boolean = false
        var LocalPort: Int? = null
        // Fields start at their defaults, and forEachTag collects the bytes of unrecognized tags
        // into unknownFields. If a tag appears twice, the later value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> IsConnected = ProtoAdapter.BOOL.decode(reader)
            2 -> LocalPort = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TConnectionStatus(
          IsConnected = IsConnected,
          LocalPort = LocalPort,
          unknownFields = unknownFields
        )
      }

      public override fun redact(value: TConnectionStatus): TConnectionStatus =
          value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
