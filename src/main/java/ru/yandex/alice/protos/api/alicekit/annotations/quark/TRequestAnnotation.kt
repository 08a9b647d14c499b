/*
 * Defines two protobuf messages and their Wire adapters. TRequestAnnotation carries an optional
 * TBaseAnnotation under tag 1 and an optional nested TAnnotationsList under tag 2, and
 * TAnnotationsList wraps a repeated list of TBaseAnnotation. Each adapter hands message-typed
 * fields to the adapter of that field's type, so sizing, encoding, decoding and redaction recurse
 * down to TBaseAnnotation and its cards. Absent sub-messages are null and are skipped on the wire.
 * Tags the decoder does not recognize are gathered into unknownFields and written back after the
 * known fields. Instances are immutable, and changed values come from copy, since newBuilder
 * always throws.
 */
package ru.yandex.alice.protos.api.alicekit.annotations.quark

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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class TRequestAnnotation(
  @Deprecated(
    message = "This field is deprecated",
    level = DeprecationLevel.WARNING
  )
  @field:WireField(
    tag = 1,
    adapter = "ru.yandex.alice.protos.api.alicekit.annotations.quark.TBaseAnnotation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "base",
    schemaIndex = 0,
  )
  public val Base: TBaseAnnotation? = null,
  @field:WireField(
    tag = 2,
    adapter = "ru.yandex.alice.protos.api.alicekit.annotations.quark.TRequestAnnotation${'$'}TAnnotationsList#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "annotations_list",
    schemaIndex = 1,
  )
  public val AnnotationsList: TAnnotationsList? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TRequestAnnotation, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    Base: TBaseAnnotation? = this.Base,
    AnnotationsList: TAnnotationsList? = this.AnnotationsList,
    unknownFields: ByteString = this.unknownFields,
  ): TRequestAnnotation = TRequestAnnotation(Base, AnnotationsList, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TRequestAnnotation) return false
    if (unknownFields != other.unknownFields) return false
    // Nullable sub-messages are compared with their own equals, so a field matches only when both
    // sides are null or both are structurally equal.
    if (Base != other.Base) return false
    if (AnnotationsList != other.AnnotationsList) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Calling hashCode on a null Base is allowed in Kotlin and gives 0, so an absent field adds
      // nothing beyond the multiplication by 37.
      result = result * 37 + Base.hashCode()
      result = result * 37 + AnnotationsList.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out entirely, so a message with neither field set prints
    // TRequestAnnotation{}.
    if (Base != null) result += """Base=$Base"""
    if (AnnotationsList != null) result += """AnnotationsList=$AnnotationsList"""
    return result.joinToString(prefix = "TRequestAnnotation{", separator = ", ", postfix = "}")
  }

  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_PROTOBUF)
  public class TAnnotationsList(
    Annotations: List<TBaseAnnotation> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TAnnotationsList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.api.alicekit.annotations.quark.TBaseAnnotation#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "annotations",
      schemaIndex = 0,
    )
    /**
     * Stored as an immutable copy of the constructor argument, so later changes to the caller's
     * list do not show through this message.
     */
    public val Annotations: List<TBaseAnnotation> = immutableCopyOf("Annotations", Annotations)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Builds a new instance through the constructor, so the given list is copied into an immutable
     * list again.
     */
    public fun copy(Annotations: List<TBaseAnnotation> = this.Annotations, unknownFields: ByteString =
        this.unknownFields): TAnnotationsList = TAnnotationsList(Annotations, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TAnnotationsList) return false
      // Unknown bytes count toward equality here too, in addition to the element-by-element list
      // comparison.
      if (unknownFields != other.unknownFields) return false
      if (Annotations != other.Annotations) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Annotations.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // An empty list prints as TAnnotationsList{} with no field entry.
      if (Annotations.isNotEmpty()) result += """Annotations=$Annotations"""
      return result.joinToString(prefix = "TAnnotationsList{", separator = ", ", postfix = "}")
    }

    public companion object {
      private const val serialVersionUID: Long = 0L

      @JvmField
      public val ADAPTER: ProtoAdapter<TAnnotationsList> = object : ProtoAdapter<TAnnotationsList>(
        FieldEncoding.LENGTH_DELIMITED,
        TAnnotationsList::class,
        "type.googleapis.com/NAlice.NAliceApi.TRequestAnnotation.TAnnotationsList",
        Syntax.PROTO_3,
        null,
        "alice/protos/api/alicekit/annotations/annotations.proto"
      ) {
        override fun encodedSize(`value`: TAnnotationsList): Int {
          var size = value.unknownFields.size
          // The repeated adapter sums the tagged size of every element, each one a tag plus a
          // length prefix plus the nested TBaseAnnotation body; an empty list contributes 0.
          size += TBaseAnnotation.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Annotations)
          return size
        }

        override fun encode(writer: ReverseProtoWriter, `value`: TAnnotationsList) {
          // The reverse writer needs unknown fields first and the annotations last, so that the
          // finished bytes match the forward overload: annotations, then unknown fields.
          writer.writeBytes(value.unknownFields)
          TBaseAnnotation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Annotations)
        }

        override fun encode(writer: ProtoWriter, `value`: TAnnotationsList) {
          TBaseAnnotation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Annotations)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): TAnnotationsList {
          var annotations = mutableListOf<TBaseAnnotation>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each tag 1 occurrence is decoded as one complete TBaseAnnotation and appended, so
              // element order and duplicates are kept.
              1 -> annotations.add(TBaseAnnotation.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return TAnnotationsList(
            Annotations = annotations,
            unknownFields = unknownFields
          )
        }

        // Redaction recurses into every annotation, which in turn redacts its cards, and drops
        // this level's unknown bytes.
        override fun redact(`value`: TAnnotationsList): TAnnotationsList =
            value.copy(Annotations = value.Annotations.redactElements(TBaseAnnotation.ADAPTER),
            unknownFields = ByteString.EMPTY)
      }
    }
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<TRequestAnnotation> = object : ProtoAdapter<TRequestAnnotation>(
      FieldEncoding.LENGTH_DELIMITED,
      TRequestAnnotation::class,
      "type.googleapis.com/NAlice.NAliceApi.TRequestAnnotation",
      Syntax.PROTO_3,
      null,
      "alice/protos/api/alicekit/annotations/annotations.proto"
    ) {
      override fun encodedSize(`value`: TRequestAnnotation): Int {
        var size = value.unknownFields.size
        // Only non-null fields are counted, matching the null checks in both encode overloads;
        // otherwise the length prefix an enclosing message writes would be wrong.
        if (value.Base != null) size += TBaseAnnotation.ADAPTER.encodedSizeWithTag(1, value.Base)
        if (value.AnnotationsList != null) size += TAnnotationsList.ADAPTER.encodedSizeWithTag(2,
            value.AnnotationsList)
        return size
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TRequestAnnotation) {
        // Reverse order: unknown fields, then tag 2, then tag 1, so that the finished bytes read
        // tag 1, tag 2, unknown fields, the same as the forward overload.
        writer.writeBytes(value.unknownFields)
        if (value.AnnotationsList != null) TAnnotationsList.ADAPTER.encodeWithTag(writer, 2,
            value.AnnotationsList)
        if (value.Base != null) TBaseAnnotation.ADAPTER.encodeWithTag(writer, 1, value.Base)
      }

      override fun encode(writer: ProtoWriter, `value`: TRequestAnnotation) {
        if (value.Base != null) TBaseAnnotation.ADAPTER.encodeWithTag(writer, 1, value.Base)
        if (value.AnnotationsList != null) TAnnotationsList.ADAPTER.encodeWithTag(writer, 2,
            value.AnnotationsList)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TRequestAnnotation {
        var base: TBaseAnnotation? = null
        var annotationsList: TAnnotationsList? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the later occurrence replaces the earlier one
            // instead of being merged with it.
            1 -> base = TBaseAnnotation.ADAPTER.decode(reader)
            // A repeated tag 2 is handled the same way: the last decoded list wins, and its
            // elements are not added to the earlier ones.
            2 -> annotationsList = TAnnotationsList.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TRequestAnnotation(
          Base = base,
          AnnotationsList = annotationsList,
          unknownFields = unknownFields
        )
      }

      // Each present sub-message is redacted through its own adapter, null fields stay null, and
      // unknownFields is cleared.
      override fun redact(`value`: TRequestAnnotation): TRequestAnnotation = value.copy(
        Base = value.Base?.let(TBaseAnnotation.ADAPTER::redact),
        AnnotationsList = value.AnnotationsList?.let(TAnnotationsList.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
