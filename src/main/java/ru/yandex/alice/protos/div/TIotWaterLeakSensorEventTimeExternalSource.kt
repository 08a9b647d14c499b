/*
 * Holds a single text field, EndpointId, as an immutable proto3 message with the same layout and
 * behaviour as TIotWaterLeakSensorEventExternalSource, but with its own type name in ADAPTER.
 * Encoding and decoding go through the companion ADAPTER, which leaves out an empty EndpointId and
 * carries unrecognised tags along in unknownFields. A mutable Builder, reached through newBuilder
 * or the build helper, is the way to make changed copies, and CREATOR parcels instances through
 * the same adapter.
 */
package ru.yandex.alice.protos.div

import NYT.DefaultFieldFlagsOption
import NYT.EWrapperFieldFlag

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import com.squareup.wire.internal.sanitize
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TIotWaterLeakSensorEventTimeExternalSource(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "endpoint_id",
    schemaIndex = 0,
  )
  public val EndpointId: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TIotWaterLeakSensorEventTimeExternalSource,
    TIotWaterLeakSensorEventTimeExternalSource.Builder>(ADAPTER, unknownFields) {
  /**
   * The returned builder starts from this message's values, including its unknown fields, which
   * buildUnknownFields later hands back to the new message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.EndpointId = EndpointId
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Makes a new instance rather than changing this one; passing only EndpointId keeps the current
   * unknownFields.
   */
  public fun copy(EndpointId: String = this.EndpointId, unknownFields: ByteString =
      this.unknownFields): TIotWaterLeakSensorEventTimeExternalSource = TIotWaterLeakSensorEventTimeExternalSource(EndpointId,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TIotWaterLeakSensorEventTimeExternalSource) return false
    // Messages that differ only in preserved unknown tags compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (EndpointId != other.EndpointId) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is computed once and stored in super.hashCode; 0 is the not-yet-computed marker, so
    // a true hash of 0 is never cached.
    if (result == 0) {
      result = unknownFields.hashCode()
      // For EndpointId "" the result is unknownFields.hashCode() * 37 + 0, since an empty string's
      // hash is 0.
      result = result * 37 + EndpointId.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """EndpointId=${sanitize(EndpointId)}"""
    return result.joinToString(prefix = "TIotWaterLeakSensorEventTimeExternalSource{", separator = ", ",
        postfix = "}")
  }

  public class Builder : Message.Builder<TIotWaterLeakSensorEventTimeExternalSource, Builder>() {
    @JvmField
    public var EndpointId: String = ""

    public fun EndpointId(EndpointId: String): Builder {
      this.EndpointId = EndpointId
      return this
    }

    public override fun build(): TIotWaterLeakSensorEventTimeExternalSource =
        TIotWaterLeakSensorEventTimeExternalSource(EndpointId, buildUnknownFields())
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<TIotWaterLeakSensorEventTimeExternalSource> = object :
        ProtoAdapter<TIotWaterLeakSensorEventTimeExternalSource>(FieldEncoding.LENGTH_DELIMITED,
        TIotWaterLeakSensorEventTimeExternalSource::class,
        "type.googleapis.com/NAlice.TIotWaterLeakSensorEventTimeExternalSource", Syntax.PROTO_3, null,
        "alice/protos/div/div_external_variable_sources.proto") {
      public override fun encodedSize(value: TIotWaterLeakSensorEventTimeExternalSource): Int {
        var size = value.unknownFields.size
        // An empty EndpointId is treated as the proto3 default and costs nothing; a non-empty one
        // adds its tag, length prefix and UTF-8 bytes.
        if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.EndpointId)
        return size
      }

      public override
          // Steps run in reverse of the forward encode because this writer prepends, so both
          // overloads emit field 1 before the unknown bytes.
          fun encode(writer: ReverseProtoWriter, value: TIotWaterLeakSensorEventTimeExternalSource) {
        writer.writeBytes(value.unknownFields)
        if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
      }

      public override fun encode(writer: ProtoWriter, value: TIotWaterLeakSensorEventTimeExternalSource) {
        if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
        writer.writeBytes(value.unknownFields)
      }

      public override
          fun decode(reader: ProtoReader): TIotWaterLeakSensorEventTimeExternalSource {
        var EndpointId: String = ""
        // Reading stops at the end of the message; tag 1 sets EndpointId, later copies replacing
        // earlier ones, and any other tag is kept as raw bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TIotWaterLeakSensorEventTimeExternalSource(EndpointId, unknownFields)
      }

      public override
          // Redaction clears only the unknown fields; EndpointId stays in the result.
          fun redact(value: TIotWaterLeakSensorEventTimeExternalSource): TIotWaterLeakSensorEventTimeExternalSource =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<TIotWaterLeakSensorEventTimeExternalSource> =
        AndroidMessage.newCreator(ADAPTER)

    /**
     * Lets callers set fields in a lambda, then builds at once with no unknown fields.
     */
    public fun build(body: Builder.() -> Unit): TIotWaterLeakSensorEventTimeExternalSource {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}
