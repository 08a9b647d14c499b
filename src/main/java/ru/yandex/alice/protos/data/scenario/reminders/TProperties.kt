/*
 * Models a properties message with one optional nested message, TArchivedProperty, which itself
 * holds one optional Instant. Both levels follow the same Wire pattern: an immutable instance, a
 * Builder reached through newBuilder, a copy function, and a companion ProtoAdapter for proto3
 * bytes plus a Parcelable CREATOR built on that adapter. The outer adapter never handles the time
 * itself. Sizing, encoding, decoding and redaction of tag 1 are delegated to
 * TArchivedProperty.ADAPTER, which in turn relies on Wire's INSTANT adapter. Unknown tags at each
 * level are kept in that level's unknownFields.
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

import java.time.Instant

import okio.ByteString

/**
 * A null ArchivedProperty means the nested message is absent. A non-null one with no time set is
 * still a distinct value, and it differs from null in equals, hashCode and toString.
 */
class TProperties(
   @field:WireField(tag = 1, adapter = "ru.yandex.alice.protos.data.scenario.reminders.TProperties${'$'}TArchivedProperty#ADAPTER", jsonName = "archived_property", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
   val ArchivedProperty: TProperties.TArchivedProperty? = null,
   unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TProperties, TProperties.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.ArchivedProperty = this.ArchivedProperty
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TProperties) return false
    // Unknown bytes are compared before the nested message, whose own equals also compares its
    // unknown bytes.
    if (unknownFields != other.unknownFields) return false
    return ArchivedProperty == other.ArchivedProperty
  }

  override fun hashCode(): Int {
    // Cached in the inherited hashCode field, where 0 means not computed yet. The nested message
    // contributes through its own cached hash, and null contributes 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (ArchivedProperty?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The nested value prints through its own toString. An archived property without a time gives
   * TProperties{ArchivedProperty=TArchivedProperty{}}, while a null one gives TProperties{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    ArchivedProperty?.let { result += """ArchivedProperty=$it""" }
    return result.joinToString(prefix = "TProperties{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a new instance, so any argument left out keeps this instance's value, including its
   * unknown bytes.
   */
  fun copy(ArchivedProperty: TArchivedProperty? = this.ArchivedProperty,
      unknownFields: ByteString = this.unknownFields): TProperties = TProperties(ArchivedProperty,
      unknownFields)

  class Builder : Message.Builder<TProperties, Builder>() {
    @JvmField
    public var ArchivedProperty: TArchivedProperty? = null

    public fun ArchivedProperty(ArchivedProperty: TArchivedProperty?): Builder = apply {
      this.ArchivedProperty = ArchivedProperty
    }

    public override fun build(): TProperties = TProperties(ArchivedProperty, buildUnknownFields())
  }

  /**
   * Holds a single optional Instant. Wire's INSTANT adapter encodes it as a protobuf Timestamp
   * message.
   */
  class TArchivedProperty(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INSTANT", jsonName = "manual_archived_time", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val ManualArchivedTime: Instant? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<TArchivedProperty, TArchivedProperty.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.ManualArchivedTime = this.ManualArchivedTime
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TArchivedProperty) return false
      if (unknownFields != other.unknownFields) return false
      return ManualArchivedTime == other.ManualArchivedTime
    }

    /**
     * Computed in the same way as the outer hash: unknown bytes first, then the time times 37,
     * with null counting as 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (ManualArchivedTime?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      ManualArchivedTime?.let { result += """ManualArchivedTime=$it""" }
      return result.joinToString(prefix = "TArchivedProperty{", separator = ", ", postfix =
          "}")
    }

    /**
     * Builds a new instance. An argument left out keeps this instance's value, and passing null
     * clears the time.
     */
    fun copy(ManualArchivedTime: Instant? = this.ManualArchivedTime, unknownFields: ByteString =
        this.unknownFields): TArchivedProperty = TArchivedProperty(ManualArchivedTime,
        unknownFields)

    class Builder : Message.Builder<TArchivedProperty, Builder>() {
      @JvmField
      public var ManualArchivedTime: Instant? = null

      public fun ManualArchivedTime(ManualArchivedTime: Instant?): Builder = apply {
        this.ManualArchivedTime = ManualArchivedTime
      }

      public override fun build(): TArchivedProperty =
          TArchivedProperty(ManualArchivedTime, buildUnknownFields())
    }

    companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TArchivedProperty> = object :
          ProtoAdapter<TArchivedProperty>(
        FieldEncoding.LENGTH_DELIMITED, 
        TArchivedProperty::class, 
        "type.googleapis.com/NAlice.NData.NReminders.TProperties.TArchivedProperty", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/data/scenario/reminders/extensions.proto"
      ) {
        // INSTANT's size covers the whole Timestamp sub-message with its tag and length prefix.
        // This sum must equal what encode writes.
        public override fun encodedSize(`value`: TArchivedProperty): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INSTANT.encodedSizeWithTag(1, value.ManualArchivedTime)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: TArchivedProperty) {
          ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.ManualArchivedTime)
          writer.writeBytes(value.unknownFields)
        }

        // There is only one field, so the unknown bytes are written first here and therefore end
        // up after tag 1 in the finished output, as in the forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: TArchivedProperty) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.ManualArchivedTime)
        }

        // A repeated tag 1 replaces the earlier time rather than merging. Other tags are collected
        // into unknownFields.
        public override fun decode(reader: ProtoReader): TArchivedProperty {
          var ManualArchivedTime: Instant? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> ManualArchivedTime = ProtoAdapter.INSTANT.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TArchivedProperty(
            ManualArchivedTime = ManualArchivedTime,
            unknownFields = unknownFields
          )
        }

        // The time, when present, goes through INSTANT's redact, and the unknown bytes are
        // dropped.
        public override fun redact(`value`: TArchivedProperty): TArchivedProperty =
            value.copy(ManualArchivedTime = value.ManualArchivedTime?.let(ProtoAdapter.INSTANT::redact),
            unknownFields = ByteString.EMPTY)
      }

      @JvmField
      public val CREATOR: Parcelable.Creator<TArchivedProperty> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L

      public inline fun build(block: Builder.() -> Unit): TArchivedProperty = Builder().apply(block).build()
    }
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TProperties> = object : ProtoAdapter<TProperties>(
      FieldEncoding.LENGTH_DELIMITED, 
      TProperties::class, 
      "type.googleapis.com/NAlice.NData.NReminders.TProperties", 
      Syntax.PROTO_3, 
      null, 
      "alice/protos/data/scenario/reminders/extensions.proto"
    ) {
      public override fun encodedSize(`value`: TProperties): Int {
        var size = value.unknownFields.size
        // The nested adapter's size includes the nested message's own unknown bytes and the length
        // prefix needed for tag 1.
        size += TProperties.TArchivedProperty.ADAPTER.encodedSizeWithTag(1, value.ArchivedProperty)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TProperties) {
        // The nested message is written as a length-delimited field 1 by its own adapter, before
        // this level's unknown bytes.
        TProperties.TArchivedProperty.ADAPTER.encodeWithTag(writer, 1, value.ArchivedProperty)
        writer.writeBytes(value.unknownFields)
      }

      // The order is reversed for the back-to-front writer, so the output still has tag 1 before
      // this level's unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: TProperties) {
        writer.writeBytes(value.unknownFields)
        TProperties.TArchivedProperty.ADAPTER.encodeWithTag(writer, 1, value.ArchivedProperty)
      }

      public override fun decode(reader: ProtoReader): TProperties {
        var ArchivedProperty: TProperties.TArchivedProperty? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The nested adapter reads the length-delimited payload. A second tag 1 replaces the
            // first value instead of combining with it.
            1 -> ArchivedProperty = TProperties.TArchivedProperty.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TProperties(
          ArchivedProperty = ArchivedProperty,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses, so the nested time goes through INSTANT's redact and unknown bytes are
      // dropped at both levels.
      public override fun redact(`value`: TProperties): TProperties = value.copy(
        ArchivedProperty = value.ArchivedProperty?.let(TProperties.TArchivedProperty.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parceling writes and reads the same proto bytes through ADAPTER, so a parcel holds exactly
     * what encode produces.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<TProperties> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L

    /**
     * Builder-block shortcut, as in TProperties.build { ArchivedProperty = p }, which runs the
     * block on a fresh Builder and returns the result of build.
     */
    public inline fun build(block: Builder.() -> Unit): TProperties = Builder().apply(block).build()
  }
}
