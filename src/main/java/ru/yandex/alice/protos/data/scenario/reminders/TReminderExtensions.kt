/*
 * Defines an immutable protobuf message with four fields: a signed 64-bit seconds delta and three
 * optional nested messages. It comes with a mutable Builder and a Wire ProtoAdapter that sizes,
 * encodes, decodes and redacts it. Decoding reads tags into locals and then constructs one
 * instance. Encoding writes the same fields back with their tag numbers, and bytes from
 * unrecognised tags are carried in unknownFields so they survive a round trip. Android parcelling
 * goes through the same adapter, and hashCode is computed lazily and cached in the base class.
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
import okio.ByteString

/**
 * Each field defaults to its proto3 identity value, 0 for the delta and null for nested messages.
 * OMIT_IDENTITY means that value is not written on the wire.
 */
class TReminderExtensions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "client_time_delta_seconds",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val ClientTimeDeltaSeconds: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "ru.yandex.alice.protos.data.scenario.reminders.TOriginInfo#ADAPTER",
    jsonName = "origin_info",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val OriginInfo: TOriginInfo? = null,
  @field:WireField(
    tag = 3,
    adapter = "ru.yandex.alice.protos.data.scenario.reminders.TPlaySettings#ADAPTER",
    jsonName = "play_settings",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  val PlaySettings: TPlaySettings? = null,
  @field:WireField(
    tag = 4,
    adapter = "ru.yandex.alice.protos.data.scenario.reminders.TProperties#ADAPTER",
    jsonName = "properties",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  val Properties: TProperties? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TReminderExtensions, TReminderExtensions.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every known field plus the unknown bytes, so calling build() on the result gives a
   * message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.ClientTimeDeltaSeconds = ClientTimeDeltaSeconds
    builder.OriginInfo = OriginInfo
    builder.PlaySettings = PlaySettings
    builder.Properties = Properties
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The unknown bytes are compared as well. Two messages with identical known fields but different
   * unrecognised tags are therefore not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TReminderExtensions) return false
    return unknownFields == other.unknownFields
        && ClientTimeDeltaSeconds == other.ClientTimeDeltaSeconds
        && OriginInfo == other.OriginInfo
        && PlaySettings == other.PlaySettings
        && Properties == other.Properties
  }

  /**
   * A cached value of 0 means not yet computed. If the combined hash happens to be 0, it is
   * recomputed on every call. Null nested fields hash to 0 through Kotlin's nullable hashCode.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ClientTimeDeltaSeconds.hashCode()
      result = result * 37 + OriginInfo.hashCode()
      result = result * 37 + PlaySettings.hashCode()
      result = result * 37 + Properties.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The delta is always printed, even when it is 0, while null nested messages are left out. For
   * example, an empty message prints as TReminderExtensions{ClientTimeDeltaSeconds=0}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """ClientTimeDeltaSeconds=$ClientTimeDeltaSeconds"""
    if (OriginInfo != null) result += """OriginInfo=$OriginInfo"""
    if (PlaySettings != null) result += """PlaySettings=$PlaySettings"""
    if (Properties != null) result += """Properties=$Properties"""
    return result.joinToString(prefix = "TReminderExtensions{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument not given keeps this instance's value, including the unknown bytes.
   */
  public fun copy(
    ClientTimeDeltaSeconds: Long = this.ClientTimeDeltaSeconds,
    OriginInfo: TOriginInfo? = this.OriginInfo,
    PlaySettings: TPlaySettings? = this.PlaySettings,
    Properties: TProperties? = this.Properties,
    unknownFields: ByteString = this.unknownFields,
  ): TReminderExtensions = TReminderExtensions(ClientTimeDeltaSeconds, OriginInfo, PlaySettings, Properties,
      unknownFields)

  /**
   * A mutable counterpart to the message. Its setters return the same builder so calls can be
   * chained before build().
   */
  public class Builder : Message.Builder<TReminderExtensions, Builder>() {
    @JvmField
    public var ClientTimeDeltaSeconds: Long = 0L

    @JvmField
    public var OriginInfo: TOriginInfo? = null

    @JvmField
    public var PlaySettings: TPlaySettings? = null

    @JvmField
    public var Properties: TProperties? = null

    public fun ClientTimeDeltaSeconds(ClientTimeDeltaSeconds: Long): Builder {
      this.ClientTimeDeltaSeconds = ClientTimeDeltaSeconds
      return this
    }

    public fun OriginInfo(OriginInfo: TOriginInfo?): Builder {
      this.OriginInfo = OriginInfo
      return this
    }

    public fun PlaySettings(PlaySettings: TPlaySettings?): Builder {
      this.PlaySettings = PlaySettings
      return this
    }

    public fun Properties(Properties: TProperties?): Builder {
      this.Properties = Properties
      return this
    }

    // Attaches whatever unknown bytes were added through addUnknownFields, such as those copied in
    // newBuilder.
    public override fun build(): TReminderExtensions = TReminderExtensions(
      ClientTimeDeltaSeconds = ClientTimeDeltaSeconds,
      OriginInfo = OriginInfo,
      PlaySettings = PlaySettings,
      Properties = Properties,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The adapter is registered as length-delimited, proto3, under the type URL and schema path
     * given here. The same instance backs the constructor's base class, CREATOR and the nested
     * encodings of this type.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TReminderExtensions> = object : ProtoAdapter<TReminderExtensions>(
      FieldEncoding.LENGTH_DELIMITED, 
      TReminderExtensions::class, 
      "type.googleapis.com/NAlice.NData.NReminders.TReminderExtensions", 
      Syntax.PROTO_3, 
      null, 
      "alice/protos/data/scenario/reminders/extensions.proto"
    ) {
      // This must count exactly what encode writes, so the delta is skipped under the same
      // non-zero test. For a delta of 5 with no other fields, the size is one tag byte plus one
      // varint byte, which is 2.
      public override fun encodedSize(value: TReminderExtensions): Int {
        var size = value.unknownFields.size
        if (value.ClientTimeDeltaSeconds != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.ClientTimeDeltaSeconds)
        size += TOriginInfo.ADAPTER.encodedSizeWithTag(2, value.OriginInfo)
        size += TPlaySettings.ADAPTER.encodedSizeWithTag(3, value.PlaySettings)
        size += TProperties.ADAPTER.encodedSizeWithTag(4, value.Properties)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: TReminderExtensions) {
        if (value.ClientTimeDeltaSeconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.ClientTimeDeltaSeconds)
        TOriginInfo.ADAPTER.encodeWithTag(writer, 2, value.OriginInfo)
        TPlaySettings.ADAPTER.encodeWithTag(writer, 3, value.PlaySettings)
        TProperties.ADAPTER.encodeWithTag(writer, 4, value.Properties)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so fields are written in
      // reverse order. Unknown bytes go first and tag 1 goes last, giving the same byte layout as
      // the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: TReminderExtensions) {
        writer.writeBytes(value.unknownFields)
        TProperties.ADAPTER.encodeWithTag(writer, 4, value.Properties)
        TPlaySettings.ADAPTER.encodeWithTag(writer, 3, value.PlaySettings)
        TOriginInfo.ADAPTER.encodeWithTag(writer, 2, value.OriginInfo)
        if (value.ClientTimeDeltaSeconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.ClientTimeDeltaSeconds)
      }

      // Locals start at identity values, so absent tags leave the defaults. A tag that appears
      // more than once is simply reassigned, so the last occurrence replaces earlier ones,
      // including whole nested messages.
      public override fun decode(reader: ProtoReader): TReminderExtensions {
        var ClientTimeDeltaSeconds: Long = 0L
        var OriginInfo: TOriginInfo? = null
        var PlaySettings: TPlaySettings? = null
        var Properties: TProperties? = null
        // forEachTag returns the bytes collected by readUnknownField for every tag other than 1 to
        // 4.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ClientTimeDeltaSeconds = ProtoAdapter.INT64.decode(reader)
            2 -> OriginInfo = TOriginInfo.ADAPTER.decode(reader)
            3 -> PlaySettings = TPlaySettings.ADAPTER.decode(reader)
            4 -> Properties = TProperties.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TReminderExtensions(
          ClientTimeDeltaSeconds = ClientTimeDeltaSeconds,
          OriginInfo = OriginInfo,
          PlaySettings = PlaySettings,
          Properties = Properties,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters, and unknown bytes are dropped.
      // The delta is kept unchanged.
      public override fun redact(value: TReminderExtensions): TReminderExtensions = value.copy(
        OriginInfo = value.OriginInfo?.let(TOriginInfo.ADAPTER::redact),
        PlaySettings = value.PlaySettings?.let(TPlaySettings.ADAPTER::redact),
        Properties = value.Properties?.let(TProperties.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels are written and read as this message's protobuf encoding via ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<TReminderExtensions> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L

    /**
     * Builder-style construction: for example, build { ClientTimeDeltaSeconds = 60 } yields a
     * message with only the delta set.
     */
    public fun build(body: Builder.() -> Unit): TReminderExtensions {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}
