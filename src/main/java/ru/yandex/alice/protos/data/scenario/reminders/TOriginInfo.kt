/*
 * Holds one origin record of two optional strings and a list of strings, and converts it to and
 * from protobuf proto3 bytes and Android parcels through the Wire library. Instances are
 * immutable. Changes go through newBuilder or copy, and both end in the constructor again. The
 * ADAPTER companion is the single codec: encodedSize, encode, decode and redact all read the same
 * three tags (1, 2, 3). The CREATOR companion reuses ADAPTER, so a parcel carries the same bytes
 * as a network message. Tags the adapter does not recognise are kept in unknownFields and are
 * written back unchanged.
 */
package ru.yandex.alice.protos.data.scenario.reminders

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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf

import okio.ByteString

class TOriginInfo(
   @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "device_id", schemaIndex = 0)
   val DeviceId: String? = null,
   @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "uuid", schemaIndex = 1)
   val UUID: String? = null,
   SupportedFeatures: List<String> = emptyList(),
   unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TOriginInfo, TOriginInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * The constructor parameter of the same name is copied into an immutable list here, so later
   * changes to the caller's list never reach this message; decode and copy pass through this step
   * too.
   */
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "supported_features", label = WireField.Label.REPEATED, schemaIndex = 2)
  val SupportedFeatures: List<String> = immutableCopyOf("SupportedFeatures", SupportedFeatures)

  /**
   * The builder gets the same immutable list. Assigning a new list on the builder replaces that
   * reference and leaves this message untouched. Unknown fields are carried over, so a rebuild
   * keeps bytes this class does not model.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.DeviceId = this.DeviceId
    builder.UUID = this.UUID
    builder.SupportedFeatures = this.SupportedFeatures
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TOriginInfo) return false
    // Retained unknown bytes take part in equality, so two messages with identical known fields
    // but different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    return DeviceId == other.DeviceId
        && UUID == other.UUID
        && SupportedFeatures == other.SupportedFeatures
  }

  override fun hashCode(): Int {
    // The inherited hashCode field works as a cache in which 0 means not computed yet. This is
    // valid because every field is immutable. A hash that really sums to 0 is recomputed on every
    // call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (DeviceId?.hashCode() ?: 0)
      result = result * 37 + (UUID?.hashCode() ?: 0)
      result = result * 37 + SupportedFeatures.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null strings and an empty list are left out. For example, DeviceId "d1", no UUID and features
   * ["a"] print as TOriginInfo{DeviceId=d1, SupportedFeatures=[a]}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    DeviceId?.let { result += """DeviceId=$it""" }
    UUID?.let { result += """UUID=$it""" }
    if (SupportedFeatures.isNotEmpty()) result += """SupportedFeatures=$SupportedFeatures"""
    return result.joinToString(prefix = "TOriginInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    DeviceId: String? = this.DeviceId,
    UUID: String? = this.UUID,
    SupportedFeatures: List<String> = this.SupportedFeatures,
    unknownFields: ByteString = this.unknownFields
  ): TOriginInfo = TOriginInfo(DeviceId, UUID, SupportedFeatures, unknownFields)

  class Builder : Message.Builder<TOriginInfo, Builder>() {
    @JvmField
    public var DeviceId: String? = null

    @JvmField
    public var UUID: String? = null

    @JvmField
    public var SupportedFeatures: List<String> = emptyList()

    public fun DeviceId(DeviceId: String?): Builder = apply {
      this.DeviceId = DeviceId
    }

    public fun UUID(UUID: String?): Builder = apply {
      this.UUID = UUID
    }

    public fun SupportedFeatures(SupportedFeatures: List<String>): Builder = apply {
      // Rejects a list that contains a null element, which matters for Java callers. Writing the
      // @JvmField property directly skips this check.
      checkElementsNotNull(SupportedFeatures)
      this.SupportedFeatures = SupportedFeatures
    }

    // Unknown fields gathered on the builder, for example through newBuilder, are attached to the
    // new message.
    public override fun build(): TOriginInfo = TOriginInfo(DeviceId, UUID, SupportedFeatures,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TOriginInfo> = object : ProtoAdapter<TOriginInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      TOriginInfo::class, 
      "type.googleapis.com/NAlice.NData.NReminders.TOriginInfo", 
      Syntax.PROTO_3, 
      null, 
      "alice/protos/data/scenario/reminders/extensions.proto"
    ) {
      // The result must match the byte count that encode produces, because it becomes the length
      // prefix when this message is nested. The unknown bytes are counted as they stand.
      public override fun encodedSize(`value`: TOriginInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.DeviceId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.UUID)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.SupportedFeatures)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TOriginInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.DeviceId)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.UUID)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.SupportedFeatures)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so calls run opposite to the forward
      // encode. The final bytes still read tags 1, 2, 3, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: TOriginInfo) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.SupportedFeatures)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.UUID)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.DeviceId)
      }

      public override fun decode(reader: ProtoReader): TOriginInfo {
        var DeviceId: String? = null
        var UUID: String? = null
        val SupportedFeatures = mutableListOf<String>()
        // Tag 3 appends on each occurrence, while tags 1 and 2 keep their last value. For example,
        // the sequence 3:"a", 1:"x", 3:"b", 1:"y" decodes to DeviceId "y" and SupportedFeatures
        // [a, b].
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> DeviceId = ProtoAdapter.STRING.decode(reader)
            2 -> UUID = ProtoAdapter.STRING.decode(reader)
            3 -> SupportedFeatures.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TOriginInfo(
          DeviceId = DeviceId,
          UUID = UUID,
          SupportedFeatures = SupportedFeatures,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. DeviceId, UUID and SupportedFeatures stay as they are.
      public override fun redact(`value`: TOriginInfo): TOriginInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<TOriginInfo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L

    /**
     * Builder-block shortcut, as in TOriginInfo.build { DeviceId = "d1" }, which runs the block on
     * a fresh Builder and then calls build.
     */
    public inline fun build(block: Builder.() -> Unit): TOriginInfo = Builder().apply(block).build()
  }
}
