/*
 * An immutable proto3 message holding an optional single annotation under tag 1 and an optional
 * nested list of annotations under tag 2. Builders gather field values and build() freezes them
 * into a message. The companion ADAPTER objects size, encode, decode and redact the bytes, and
 * CREATOR reuses ADAPTER to move messages through Android parcels. Tags the decoder does not
 * recognise are kept as raw unknownFields bytes and written back after the known fields, so a
 * decode-then-encode round trip keeps them.
 */
package ru.yandex.alice.protos.api.alicekit.annotations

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
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * Both fields are nullable with null defaults, so a message built with no arguments has neither
 * field and encodes to zero bytes.
 */
public class TRequestAnnotation(
    Base: TBaseAnnotation? = null,
    AnnotationsList: TAnnotationsList? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TRequestAnnotation, TRequestAnnotation.Builder>(ADAPTER, unknownFields) {
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_PROTOBUF)
  public class TAnnotationsList(
    Annotations: List<TBaseAnnotation> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<TAnnotationsList, TAnnotationsList.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.api.alicekit.annotations.TBaseAnnotation#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "annotations",
      schemaIndex = 0
    )
    /**
     * immutableCopyOf stores an unmodifiable copy, so later changes to the caller's list do not
     * show through this message.
     */
    @field:JvmField
    public val Annotations: List<TBaseAnnotation> = immutableCopyOf("Annotations", Annotations)

    /**
     * The builder gets the same list reference; the builder setter replaces the whole list and
     * never mutates it, so this message stays unchanged.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.Annotations = Annotations
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TAnnotationsList) return false
      if (unknownFields != other.unknownFields) return false
      if (Annotations != other.Annotations) return false
      return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; for
     * example an unknownFields hash of 2 and a list hash of 5 give 2*37+5 = 79. A true hash of 0
     * is recomputed on every call.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Annotations.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // An empty list is left out, so an empty message prints as TAnnotationsList{}.
      if (Annotations.isNotEmpty()) result += """Annotations=$Annotations"""
      return result.joinToString(prefix = "TAnnotationsList{", separator = ", ", postfix = "}")
    }

    public fun copy(annotations: List<TBaseAnnotation> = this.Annotations, unknownFields: ByteString
        = this.unknownFields): TAnnotationsList = TAnnotationsList(annotations, unknownFields)

    public class Builder : Message.Builder<TAnnotationsList, Builder>() {
      @JvmField
      public var Annotations: List<TBaseAnnotation> = emptyList()

      public fun Annotations(annotations: List<TBaseAnnotation>): Builder {
        // Null elements are rejected here. Assigning the @JvmField property directly skips this
        // check, but build() still passes the list through immutableCopyOf.
        checkElementsNotNull(annotations)
        this.Annotations = annotations
        return this
      }

      public override fun build(): TAnnotationsList = TAnnotationsList(Annotations, buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TAnnotationsList> = object : ProtoAdapter<TAnnotationsList>(
        FieldEncoding.LENGTH_DELIMITED,
        TAnnotationsList::class,
        "type.googleapis.com/NAlice.NAliceApi.TRequestAnnotation.TAnnotationsList",
        PROTO_3,
        null,
        "alice/protos/api/alicekit/annotations/annotations.proto"
      ) {
        public override fun encodedSize(`value`: TAnnotationsList): Int {
          var size = value.unknownFields.size
          // asRepeated sizes each element as its own tag-1 length-delimited entry, and an empty
          // list adds nothing.
          size += TBaseAnnotation.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Annotations)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: TAnnotationsList) {
          TBaseAnnotation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Annotations)
          // Unknown fields go last, after every known entry.
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse order:
        // unknown fields are written first so that they land last in the bytes.
        public override fun encode(writer: ReverseProtoWriter, `value`: TAnnotationsList) {
          writer.writeBytes(value.unknownFields)
          TBaseAnnotation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Annotations)
        }

        public override fun decode(reader: ProtoReader): TAnnotationsList {
          val Annotations = mutableListOf<TBaseAnnotation>()
          // Each tag-1 occurrence appends in wire order. Any other tag is captured as an unknown
          // field and returned by forEachTag.
          val unknownFields = reader.forEachTag { tag ->when (tag) {
            1 -> Annotations.add(TBaseAnnotation.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          } }
          return TAnnotationsList(
            Annotations = Annotations,
            unknownFields = unknownFields
          )
        }

        // Each element is redacted through TBaseAnnotation.ADAPTER, and the unknown bytes are
        // dropped.
        public override fun redact(`value`: TAnnotationsList): TAnnotationsList =
            value.copy(
          annotations = value.Annotations.redactElements(TBaseAnnotation.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      public val CREATOR: Parcelable.Creator<TAnnotationsList> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L

      /**
       * Runs body against a fresh Builder and builds, for example TAnnotationsList.build {
       * Annotations = listOf(a) }.
       */
      public fun build(body: Builder.() -> Unit): TAnnotationsList = Builder().apply(body).build()
    }
  }

  /**
   * Mutable counterpart of TRequestAnnotation; unknown fields added through newBuilder are carried
   * into build().
   */
  public class Builder : Message.Builder<TRequestAnnotation, Builder>() {
    @JvmField
    public var Base: TBaseAnnotation? = null

    @JvmField
    public var AnnotationsList: TAnnotationsList? = null

    /**
     * Chainable setter for the deprecated tag-1 field; the annotation flags any Kotlin call to it.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin")
    public fun Base(Base: TBaseAnnotation?): Builder {
      this.Base = Base
      return this
    }

    public fun AnnotationsList(AnnotationsList: TAnnotationsList?): Builder {
      this.AnnotationsList = AnnotationsList
      return this
    }

    public override fun build(): TRequestAnnotation = TRequestAnnotation(
      Base = Base,
      AnnotationsList = AnnotationsList,
      unknownFields = buildUnknownFields()
    )
  }

  @Deprecated(message = "Base is deprecated")
  @field:WireField(
    tag = 1,
    adapter = "ru.yandex.alice.protos.api.alicekit.annotations.TBaseAnnotation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "base",
    schemaIndex = 0
  )
  @field:JvmField
  public val Base: TBaseAnnotation? = Base

  /**
   * Tag 2 holds the whole nested list as one length-delimited message.
   */
  @field:WireField(
    tag = 2,
    adapter = "ru.yandex.alice.protos.api.alicekit.annotations.TRequestAnnotation${'$'}TAnnotationsList#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "annotations_list",
    schemaIndex = 1
  )
  @field:JvmField
  public val AnnotationsList: TAnnotationsList? = AnnotationsList

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.Base = Base
    builder.AnnotationsList = AnnotationsList
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two messages are equal only when the unknown bytes and both fields match, so two decodes that
   * differ only in unknown tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TRequestAnnotation) return false
    if (unknownFields != other.unknownFields) return false
    if (Base != other.Base) return false
    if (AnnotationsList != other.AnnotationsList) return false
    return true
  }

  /**
   * A null field adds 0 before the multiply by 37, and the result is cached the same way as in
   * TAnnotationsList.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (Base?.hashCode() ?: 0)
      result = result * 37 + (AnnotationsList?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (Base != null) result += """Base=$Base"""
    if (AnnotationsList != null) result += """AnnotationsList=$AnnotationsList"""
    return result.joinToString(prefix = "TRequestAnnotation{", separator = ", ", postfix = "}")
  }

  public fun copy(
    Base: TBaseAnnotation? = this.Base,
    AnnotationsList: TAnnotationsList? = this.AnnotationsList,
    unknownFields: ByteString = this.unknownFields
  ): TRequestAnnotation = TRequestAnnotation(Base, AnnotationsList, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TRequestAnnotation> =
        object : ProtoAdapter<TRequestAnnotation>(
      FieldEncoding.LENGTH_DELIMITED,
      TRequestAnnotation::class,
      "type.googleapis.com/NAlice.NAliceApi.TRequestAnnotation",
      PROTO_3,
      null,
      "alice/protos/api/alicekit/annotations/annotations.proto"
    ) {
      public override fun encodedSize(`value`: TRequestAnnotation): Int {
        var size = value.unknownFields.size
        // For a null field, encodedSizeWithTag returns 0, which matches encode writing nothing for
        // that field.
        size += TBaseAnnotation.ADAPTER.encodedSizeWithTag(1, value.Base)
        size += TAnnotationsList.ADAPTER.encodedSizeWithTag(2, value.AnnotationsList)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TRequestAnnotation) {
        // Written in tag order 1, 2, then the unknown bytes; the reverse writer below must produce
        // the same sequence.
        TBaseAnnotation.ADAPTER.encodeWithTag(writer, 1, value.Base)
        TAnnotationsList.ADAPTER.encodeWithTag(writer, 2, value.AnnotationsList)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: TRequestAnnotation) {
        writer.writeBytes(value.unknownFields)
        // Tag 2 is written before tag 1 because the writer works backwards, which gives the final
        // order 1, 2, unknown.
        TAnnotationsList.ADAPTER.encodeWithTag(writer, 2, value.AnnotationsList)
        TBaseAnnotation.ADAPTER.encodeWithTag(writer, 1, value.Base)
      }

      public override fun decode(reader: ProtoReader): TRequestAnnotation {
        var Base: TBaseAnnotation? = null
        var AnnotationsList: TAnnotationsList? = null
        // Each field starts as null, and a later occurrence of the same tag replaces an earlier
        // one instead of merging with it.
        val unknownFields = reader.forEachTag { tag ->when (tag) {
          1 -> Base = TBaseAnnotation.ADAPTER.decode(reader)
          2 -> AnnotationsList = TAnnotationsList.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        } }
        return TRequestAnnotation(
          Base = Base,
          AnnotationsList = AnnotationsList,
          unknownFields = unknownFields
        )
      }

      // Each present field is redacted through its own adapter, nulls stay null, and unknown bytes
      // are cleared.
      public override fun redact(`value`: TRequestAnnotation): TRequestAnnotation
          = value.copy(
        Base = value.Base?.let(TBaseAnnotation.ADAPTER::redact),
        AnnotationsList = value.AnnotationsList?.let(TAnnotationsList.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<TRequestAnnotation> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L

    // Builds in one expression, for example TRequestAnnotation.build { AnnotationsList = list },
    // which leaves Base null.
    public fun build(body: Builder.() -> Unit): TRequestAnnotation = Builder().apply(body).build()
  }
}
