/*
 * Holds a proto3 message with an intent string, a repeated list of nested objects and a product
 * scenario name, plus a nested object message with an id and an optional reactions payload.
 * Instances are built through the constructor, copy, or a mutable Builder; each companion ADAPTER
 * does all binary sizing, encoding, decoding and redaction, and CREATOR parcels instances through
 * that same adapter. Decoding gathers known tags into locals and keeps unrecognised tags as raw
 * bytes in unknownFields, which encoding writes back so they survive a round trip. Empty strings,
 * empty lists and null payloads are left out of the encoded bytes.
 */
package ru.yandex.alice.protos.api.alicekit.analytics.scenario_analytics_info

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
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Intent and ProductScenarioName default to "" and, being OMIT_IDENTITY, are not written when
 * empty; unknownFields keeps bytes of tags this class does not recognise.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TScenarioAnalyticsInfo(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "intent",
    schemaIndex = 0,
  )
  public val Intent: String = "",
  Objects: List<TObject> = emptyList(),
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "product_scenario_name",
    schemaIndex = 2,
  )
  public val ProductScenarioName: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TScenarioAnalyticsInfo,
    TScenarioAnalyticsInfo.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 5,
    adapter = "ru.yandex.alice.protos.api.alicekit.analytics.scenario_analytics_info.TScenarioAnalyticsInfo${'$'}TObject#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "objects",
    schemaIndex = 1,
  )
  /**
   * The constructor argument is copied by immutableCopyOf, so changing the caller's list
   * afterwards does not change this message.
   */
  public val Objects: List<TObject> = immutableCopyOf("Objects", Objects)

  /**
   * Goes through the constructor, so a passed Objects list is copied again rather than shared.
   */
  public fun copy(
    Intent: String = this.Intent,
    Objects: List<TObject> = this.Objects,
    ProductScenarioName: String = this.ProductScenarioName,
    unknownFields: ByteString = this.unknownFields,
  ): TScenarioAnalyticsInfo = TScenarioAnalyticsInfo(Intent, Objects, ProductScenarioName,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TScenarioAnalyticsInfo) return false
    // Unknown bytes take part in equality: two messages with identical known fields but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (Intent != other.Intent) return false
    if (Objects != other.Objects) return false
    if (ProductScenarioName != other.ProductScenarioName) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed, so a hash that really
    // comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in as result * 37 + fieldHash; with unknown hash 1 and Intent hash 2,
      // result becomes 39 before Objects is added.
      result = result * 37 + Intent.hashCode()
      result = result * 37 + Objects.hashCode()
      result = result * 37 + ProductScenarioName.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.Intent = Intent
    builder.Objects = Objects
    builder.ProductScenarioName = ProductScenarioName
    // Unknown bytes are carried into the builder so that build() puts them back in the new
    // message.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """Intent=${sanitize(Intent)}"""
    // An empty Objects list is left out of the text, while both strings are always printed, even
    // when empty; strings pass through sanitize first.
    if (Objects.isNotEmpty()) result += """Objects=$Objects"""
    result += """ProductScenarioName=${sanitize(ProductScenarioName)}"""
    return result.joinToString(prefix = "TScenarioAnalyticsInfo{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<TScenarioAnalyticsInfo, Builder>() {
    @JvmField
    public var Intent: String = ""

    /**
     * Being a public JvmField, this can be assigned directly from Java, skipping the null-element
     * check that Objects() performs.
     */
    @JvmField
    public var Objects: List<TObject> = emptyList()

    @JvmField
    public var ProductScenarioName: String = ""

    public fun Intent(Intent: String): Builder {
      this.Intent = Intent
      return this
    }

    public fun Objects(Objects: List<TObject>): Builder {
      // Rejects a list that holds a null element before storing it.
      checkElementsNotNull(Objects)
      this.Objects = Objects
      return this
    }

    public fun ProductScenarioName(ProductScenarioName: String): Builder {
      this.ProductScenarioName = ProductScenarioName
      return this
    }

    override fun build(): TScenarioAnalyticsInfo {
      // buildUnknownFields returns the bytes collected through addUnknownFields, such as those
      // copied in by newBuilder.
      return TScenarioAnalyticsInfo(
        Intent = Intent,
        Objects = Objects,
        ProductScenarioName = ProductScenarioName,
        unknownFields = buildUnknownFields()
      )
    }
  }

  /**
   * Id is omitted from the encoding when empty; IotReactions is tag 32 in the Payload oneof and is
   * null when not set.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  public class TObject(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "id",
      schemaIndex = 0,
    )
    public val Id: String = "",
    @field:WireField(
      tag = 32,
      adapter = "ru.yandex.alice.protos.api.alicekit.analytics.scenario_analytics_info.TReactions#ADAPTER",
      oneofName = "Payload",
      jsonName = "iot_reactions",
      schemaIndex = 1,
    )
    public val IotReactions: TReactions? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<TObject, TObject.Builder>(ADAPTER, unknownFields) {
    public fun copy(
      Id: String = this.Id,
      IotReactions: TReactions? = this.IotReactions,
      unknownFields: ByteString = this.unknownFields,
    ): TObject = TObject(Id, IotReactions, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TObject) return false
      if (unknownFields != other.unknownFields) return false
      if (Id != other.Id) return false
      if (IotReactions != other.IotReactions) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Id.hashCode()
        // A null IotReactions contributes 0 here, through Kotlin's nullable hashCode.
        result = result * 37 + IotReactions.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.Id = Id
      builder.IotReactions = IotReactions
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """Id=${sanitize(Id)}"""
      // A null payload is left out of the text; Id is always printed.
      if (IotReactions != null) result += """IotReactions=$IotReactions"""
      return result.joinToString(prefix = "TObject{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<TObject, Builder>() {
      @JvmField
      public var Id: String = ""

      @JvmField
      public var IotReactions: TReactions? = null

      public fun Id(Id: String): Builder {
        this.Id = Id
        return this
      }

      public fun IotReactions(IotReactions: TReactions?): Builder {
        this.IotReactions = IotReactions
        return this
      }

      override fun build(): TObject {
        return TObject(
          Id = Id,
          IotReactions = IotReactions,
          unknownFields = buildUnknownFields()
        )
      }
    }

    public companion object {
      /**
       * Tag 1 is Id and tag 32 is IotReactions; every other tag is kept as unknown bytes.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<TObject> = object : ProtoAdapter<TObject>(
        FieldEncoding.LENGTH_DELIMITED, 
        TObject::class, 
        "type.googleapis.com/NAlice.NAliceApi.TScenarioAnalyticsInfo.TObject", 
        PROTO_3, 
        null, 
        "alice/protos/api/alicekit/analytics/scenario_analytics_info/scenario_analytics_info.proto"
      ) {
        override fun encodedSize(value: TObject): Int {
          var size = value.unknownFields.size
          // A null IotReactions adds 0 here, because Wire's encodedSizeWithTag returns 0 for a
          // null value.
          if (value.Id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Id)
          size += TReactions.ADAPTER.encodedSizeWithTag(32, value.IotReactions)
          return size
        }

        override fun encode(writer: ProtoWriter, value: TObject) {
          if (value.Id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Id)
          TReactions.ADAPTER.encodeWithTag(writer, 32, value.IotReactions)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: TObject) {
          // The reverse writer fills its buffer from the end, so fields go in opposite order
          // (unknown bytes, 32, then 1) and the resulting bytes match the forward encode.
          writer.writeBytes(value.unknownFields)
          TReactions.ADAPTER.encodeWithTag(writer, 32, value.IotReactions)
          if (value.Id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Id)
        }

        override fun decode(reader: ProtoReader): TObject {
          var Id: String = ""
          var IotReactions: TReactions? = null
          // When a tag appears more than once, the later value replaces the earlier one, because
          // each match simply reassigns the local.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> Id = ProtoAdapter.STRING.decode(reader)
              32 -> IotReactions = TReactions.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TObject(
            Id = Id,
            IotReactions = IotReactions,
            unknownFields = unknownFields
          )
        }

        // Id is kept as is; only the nested payload is redacted through its own adapter, and
        // unknown bytes are dropped.
        override fun redact(value: TObject): TObject = value.copy(
          IotReactions = value.IotReactions?.let(TReactions.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      public val CREATOR: Parcelable.Creator<TObject> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L

      @JvmSynthetic
      public inline fun build(crossinline body: Builder.() -> Unit): TObject =
          Builder().apply(body).build()
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TScenarioAnalyticsInfo> = object :
        ProtoAdapter<TScenarioAnalyticsInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      TScenarioAnalyticsInfo::class, 
      "type.googleapis.com/NAlice.NAliceApi.TScenarioAnalyticsInfo", 
      PROTO_3, 
      null, 
      "alice/protos/api/alicekit/analytics/scenario_analytics_info/scenario_analytics_info.proto"
    ) {
      // For example, Intent "ab" adds 4 bytes: one key byte for tag 2, one length byte and two
      // content bytes.
      override fun encodedSize(value: TScenarioAnalyticsInfo): Int {
        var size = value.unknownFields.size
        if (value.Intent != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Intent)
        // asRepeated counts every element with its own tag-5 key and length; an empty list adds
        // nothing.
        size += TObject.ADAPTER.asRepeated().encodedSizeWithTag(5, value.Objects)
        if (value.ProductScenarioName != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(9, value.ProductScenarioName)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TScenarioAnalyticsInfo) {
        if (value.Intent != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Intent)
        // Known fields go out in tag order 2, 5, 9, and the unknown bytes are appended last.
        TObject.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.Objects)
        if (value.ProductScenarioName != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.ProductScenarioName)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TScenarioAnalyticsInfo) {
        // Written back to front, so this mirrors the forward encode and yields the same bytes.
        writer.writeBytes(value.unknownFields)
        if (value.ProductScenarioName != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.ProductScenarioName)
        TObject.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.Objects)
        if (value.Intent != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Intent)
      }

      override fun decode(reader: ProtoReader): TScenarioAnalyticsInfo {
        var Intent: String = ""
        // Objects grows with each tag-5 record in arrival order, while a repeated tag 2 or tag 9
        // keeps only the last value read.
        val Objects = mutableListOf<TObject>()
        var ProductScenarioName: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> Intent = ProtoAdapter.STRING.decode(reader)
            5 -> Objects.add(TObject.ADAPTER.decode(reader))
            9 -> ProductScenarioName = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TScenarioAnalyticsInfo(
          Intent = Intent,
          Objects = Objects,
          ProductScenarioName = ProductScenarioName,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: TScenarioAnalyticsInfo): TScenarioAnalyticsInfo = value.copy(
        Objects = value.Objects.redactElements(TObject.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<TScenarioAnalyticsInfo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L

    @JvmSynthetic
    public inline fun build(crossinline body: Builder.() -> Unit):
        TScenarioAnalyticsInfo = Builder().apply(body).build()
  }
}
