/*
 * Models whether a connection is up and which local port it uses, as an immutable proto3 message
 * serialized by Wire. All wire work sits in the companion ADAPTER, which Message receives, and the
 * decoder builds instances through the constructor. Copying, equality, hashing and text output all
 * cover the two fields plus unknownFields, the raw bytes of unrecognized tags kept for
 * re-encoding.
 */
package ru.yandex.alice.protos.data.connection.quark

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
import okio.ByteString

/**
 * LocalPort is nullable so an absent port can be told apart from port 0, while IsConnected follows
 * the proto3 rule that false is not written.
 */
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

  public fun copy(
    IsConnected: Boolean = this.IsConnected,
    LocalPort: Int? = this.LocalPort,
    unknownFields: ByteString = this.unknownFields,
  ): TConnectionStatus = TConnectionStatus(IsConnected, LocalPort, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TConnectionStatus) return false
    // Unrecognized bytes take part in equality, so messages decoded from different inputs can
    // differ even with the same flag and port.
    if (unknownFields != other.unknownFields) return false
    if (IsConnected != other.IsConnected) return false
    if (LocalPort != other.LocalPort) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // The hash is computed once and stored in the hashCode field from Message. Since 0 marks an
    // empty cache, a result of 0 is worked out again each time.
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
    // IsConnected is always printed, LocalPort only when it is set.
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
        if (value.IsConnected != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.IsConnected)
        // Adds 0 when LocalPort is null. A port of 443 costs one key byte plus a two-byte varint,
        // 3 bytes.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.LocalPort)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: TConnectionStatus) {
        if (value.IsConnected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IsConnected)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.LocalPort)
        // In the forward writer the unknown bytes go last, after the known fields.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: TConnectionStatus) {
        // Written in reverse because this writer prepends, which gives the same byte order as the
        // forward encode above.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.LocalPort)
        if (value.IsConnected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IsConnected)
      }

      public override fun decode(reader: ProtoReader): TConnectionStatus {
        var IsConnected: Boolean = false
        var LocalPort: Int? = null
        // Missing tags leave the defaults false and null, and other tags are copied into
        // unknownFields. A repeated tag keeps its last value.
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

      // Redaction keeps IsConnected and LocalPort and drops only the unrecognized bytes.
      public override fun redact(value: TConnectionStatus): TConnectionStatus =
          value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
