package ru.yandex.alice.protos.api.alicekit.annotations.platform.utils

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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

// Generated code from Wire protocol buffer compiler. Do not edit.
class TRequestAnnotation(
  @Deprecated(message = "Base is deprecated")
  @field:WireField(
    tag = 1,
    adapter = "ru.yandex.alice.protos.api.alicekit.annotations.platform.utils.TBaseAnnotation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    jsonName = "base",
  )
  val Base: TBaseAnnotation? = null,
  @field:WireField(
    tag = 2,
    adapter = "ru.yandex.alice.protos.api.alicekit.annotations.platform.utils.TRequestAnnotation${'$'}TAnnotationsList#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    jsonName = "annotations_list",
  )
  val AnnotationsList: TAnnotationsList? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TRequestAnnotation, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    Base: TBaseAnnotation? = this.Base,
    AnnotationsList: TAnnotationsList? = this.AnnotationsList,
    unknownFields: ByteString = this.unknownFields,
  ): TRequestAnnotation = TRequestAnnotation(Base, AnnotationsList, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TRequestAnnotation) return false
    if (unknownFields != other.unknownFields) return false
    if (Base != other.Base) return false
    if (AnnotationsList != other.AnnotationsList) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (Base?.hashCode() ?: 0)
      result = result * 37 + (AnnotationsList?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    Base?.let { result += """Base=$it""" }
    AnnotationsList?.let { result += """AnnotationsList=$it""" }
    return result.joinToString(prefix = "TRequestAnnotation{", separator = ", ", postfix = "}")
  }

  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_PROTOBUF)
  public class TAnnotationsList(
    Annotations: List<TBaseAnnotation> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TAnnotationsList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.api.alicekit.annotations.platform.utils.TBaseAnnotation#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
      jsonName = "annotations",
    )
    val Annotations: List<TBaseAnnotation> = immutableCopyOf("Annotations", Annotations)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(Annotations: List<TBaseAnnotation> = this.Annotations,
        unknownFields: ByteString = this.unknownFields): TAnnotationsList =
        TAnnotationsList(Annotations, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TAnnotationsList) return false
      if (unknownFields != other.unknownFields) return false
      if (Annotations != other.Annotations) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Annotations.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (Annotations.isNotEmpty()) result += """Annotations=$Annotations"""
      return result.joinToString(prefix = "TAnnotationsList{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TAnnotationsList> = object :
          ProtoAdapter<TAnnotationsList>(
        FieldEncoding.LENGTH_DELIMITED, 
        TAnnotationsList::class, 
        "type.googleapis.com/NAlice.NAliceApi.TRequestAnnotation.TAnnotationsList",
        Syntax.PROTO_3, 
        null, 
        "alice/protos/api/alicekit/annotations/annotations.proto"
      ) {
        public override fun encodedSize(`value`: TAnnotationsList): Int {
          var size = value.unknownFields.size
          size += TBaseAnnotation.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Annotations)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: TAnnotationsList): Unit {
          TBaseAnnotation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Annotations)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: TAnnotationsList): Unit {
          writer.writeBytes(value.unknownFields)
          TBaseAnnotation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Annotations)
        }

        public override fun decode(reader: ProtoReader): TAnnotationsList {
          val Annotations = mutableListOf<TBaseAnnotation>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> Annotations.add(TBaseAnnotation.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return TAnnotationsList(
            Annotations = Annotations,
            unknownFields = unknownFields
          )
        }

        public override fun redact(`value`: TAnnotationsList): TAnnotationsList = value.copy(
          Annotations = value.Annotations.redactElements(TBaseAnnotation.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TRequestAnnotation> = object :
        ProtoAdapter<TRequestAnnotation>(
      FieldEncoding.LENGTH_DELIMITED, 
      TRequestAnnotation::class, 
      "type.googleapis.com/NAlice.NAliceApi.TRequestAnnotation",
      Syntax.PROTO_3, 
      null, 
      "alice/protos/api/alicekit/annotations/annotations.proto"
    ) {
      public override fun encodedSize(`value`: TRequestAnnotation): Int {
        var size = value.unknownFields.size
        if (value.Base != null) size += TBaseAnnotation.ADAPTER.encodedSizeWithTag(1, value.Base)
        if (value.AnnotationsList != null) size += TAnnotationsList.ADAPTER.encodedSizeWithTag(2,
            value.AnnotationsList)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TRequestAnnotation): Unit {
        if (value.Base != null) TBaseAnnotation.ADAPTER.encodeWithTag(writer, 1, value.Base)
        if (value.AnnotationsList != null) TAnnotationsList.ADAPTER.encodeWithTag(writer, 2,
            value.AnnotationsList)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: TRequestAnnotation): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.AnnotationsList != null) TAnnotationsList.ADAPTER.encodeWithTag(writer, 2,
            value.AnnotationsList)
        if (value.Base != null) TBaseAnnotation.ADAPTER.encodeWithTag(writer, 1, value.Base)
      }

      public override fun decode(reader: ProtoReader): TRequestAnnotation {
        var Base: TBaseAnnotation? = null
        var AnnotationsList: TAnnotationsList? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> Base = TBaseAnnotation.ADAPTER.decode(reader)
            2 -> AnnotationsList = TAnnotationsList.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TRequestAnnotation(
          Base = Base,
          AnnotationsList = AnnotationsList,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: TRequestAnnotation): TRequestAnnotation = value.copy(
        Base = value.Base?.let(TBaseAnnotation.ADAPTER::redact),
        AnnotationsList = value.AnnotationsList?.let(TAnnotationsList.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
