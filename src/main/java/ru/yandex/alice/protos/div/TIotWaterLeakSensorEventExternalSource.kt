/*
 * Wraps one text field, EndpointId, as an immutable proto3 message that Wire can encode and decode
 * and Android can pass through a Parcel. The companion ADAPTER does all byte work: encodedSize and
 * both encode overloads skip EndpointId when it is empty, and decode rebuilds an instance while
 * keeping unrecognised tags as unknownFields. Builder and newBuilder give a mutable copy that
 * build turns back into a message, and CREATOR reuses ADAPTER so parcelling matches the wire form.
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
public class TIotWaterLeakSensorEventExternalSource(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "endpoint_id",
    schemaIndex = 0,
  )
  public val EndpointId: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TIotWaterLeakSensorEventExternalSource,
    TIotWaterLeakSensorEventExternalSource.Builder>(ADAPTER, unknownFields) {
  /**
   * Both the field and unknownFields are copied, so calling build() on an untouched builder yields
   * a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.EndpointId = EndpointId
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(EndpointId: String = this.EndpointId, unknownFields: ByteString = this.unknownFields):
      TIotWaterLeakSensorEventExternalSource = TIotWaterLeakSensorEventExternalSource(EndpointId, unknownFields)

  /**
   * Equality also compares unknownFields, so two messages with the same EndpointId but different
   * preserved unknown tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TIotWaterLeakSensorEventExternalSource) return false
    if (unknownFields != other.unknownFields) return false
    if (EndpointId != other.EndpointId) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed; a message whose hash
    // works out to exactly 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + EndpointId.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """EndpointId=${sanitize(EndpointId)}"""
    return result.joinToString(prefix = "TIotWaterLeakSensorEventExternalSource{", separator = ", ",
        postfix = "}")
  }

  public class Builder : Message.Builder<TIotWaterLeakSensorEventExternalSource, Builder>() {
    @JvmField
    public var EndpointId: String = ""

    public fun EndpointId(EndpointId: String): Builder {
      this.EndpointId = EndpointId
      return this
    }

    public override fun build(): TIotWaterLeakSensorEventExternalSource =
        TIotWaterLeakSensorEventExternalSource(EndpointId, buildUnknownFields())
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<TIotWaterLeakSensorEventExternalSource> = object :
        ProtoAdapter<TIotWaterLeakSensorEventExternalSource>(FieldEncoding.LENGTH_DELIMITED,
        TIotWaterLeakSensorEventExternalSource::class,
        "type.googleapis.com/NAlice.TIotWaterLeakSensorEventExternalSource", Syntax.PROTO_3, null,
        "alice/protos/div/div_external_variable_sources.proto") {
      public override fun encodedSize(value: TIotWaterLeakSensorEventExternalSource): Int {
        var size = value.unknownFields.size
        // Under OMIT_IDENTITY an empty EndpointId adds no bytes, so a default instance with no
        // unknown fields has size 0.
        if (value.EndpointId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.EndpointId)
        return size
      }

      // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first puts them
      // after field 1 in the output, the same order the forward encode below gives.
      public override fun encode(writer: ReverseProtoWriter, value: TIotWaterLeakSensorEventExternalSource) {
        writer.writeBytes(value.unknownFields)
        if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
      }

      public override fun encode(writer: ProtoWriter, value: TIotWaterLeakSensorEventExternalSource) {
        if (value.EndpointId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.EndpointId)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TIotWaterLeakSensorEventExternalSource {
        var EndpointId: String = ""
        // Each tag not handled here goes into unknownFields; if tag 1 repeats, the last value wins
        // because each one overwrites EndpointId.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> EndpointId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TIotWaterLeakSensorEventExternalSource(EndpointId, unknownFields)
      }

      public override
          // Only unknownFields are dropped; EndpointId is kept as is.
          fun redact(value: TIotWaterLeakSensorEventExternalSource): TIotWaterLeakSensorEventExternalSource =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<TIotWaterLeakSensorEventExternalSource> =
        AndroidMessage.newCreator(ADAPTER)

    /**
     * Runs body on a fresh Builder, e.g. build { EndpointId = "x" } gives a message with
     * EndpointId "x" and no unknown fields.
     */
    public fun build(body: Builder.() -> Unit): TIotWaterLeakSensorEventExternalSource {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}
