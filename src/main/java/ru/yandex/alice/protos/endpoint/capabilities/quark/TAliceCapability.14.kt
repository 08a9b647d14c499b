package ru.yandex.alice.protos.endpoint.capabilities.quark

import NYT.quark.DefaultFieldFlagsOption
import NYT.quark.EWrapperFieldFlag
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import ru.yandex.alice.protos.api.alicekit.directives.quark.TDirective
import ru.yandex.alice.protos.endpoint.quark.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.quark.DirectiveTypeOption
import ru.yandex.alice.protos.endpoint.quark.TCapability
import ru.yandex.alice.protos.extensions.quark.SpeechKitNameOption

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@CapabilityTypeOption(
    value = TCapability.ECapabilityType.AliceCapabilityType,
)
public class TAliceCapability(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  @DirectiveTypeOption(
      value = TCapability.EDirectiveType.UpdateTtsPlaceholderDirectiveType,
  )
  @SpeechKitNameOption("update_tts_placeholder")
  public class TUpdateTtsPlaceholderDirective(
    @field:WireField(
        tag = 1000,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "name",
        schemaIndex = 0,
    )
    public val Name: String = "",
    taggedDirectives: List<TaggedDirective> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TUpdateTtsPlaceholderDirective, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability${'$'}TUpdateTtsPlaceholderDirective${'$'}TaggedDirective#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "tagged_directives",
        schemaIndex = 1,
    )
    public val TaggedDirectives: List<TaggedDirective> =
        immutableCopyOf("TaggedDirectives", taggedDirectives)

    /**
     * Builders are unavailable here and this always throws, so changes go through copy() instead.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      Name: String = this.Name,
      TaggedDirectives: List<TaggedDirective> = this.TaggedDirectives,
      unknownFields: ByteString = this.unknownFields
    ): TUpdateTtsPlaceholderDirective =
        TUpdateTtsPlaceholderDirective(Name, TaggedDirectives, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TUpdateTtsPlaceholderDirective) return false
      // Unknown fields take part in equality, so two messages with the same known fields but
      // different unknown bytes are not equal.
      if (unknownFields != other.unknownFields) return false
      if (Name != other.Name) return false
      if (TaggedDirectives != other.TaggedDirectives) return false
      return true
    }

    /**
     * The hash is cached in the inherited field, where 0 means not yet computed. A message whose
     * real hash is 0 simply recomputes it on every call, with the same result.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Name.hashCode()
        result = result * 37 + TaggedDirectives.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Name is always printed, even when empty, after passing through sanitize. The list is
      // printed only when it is non-empty.
      result += """Name=${sanitize(Name)}"""
      if (TaggedDirectives.isNotEmpty()) result += """TaggedDirectives=$TaggedDirectives"""
      return result.joinToString(prefix = "TUpdateTtsPlaceholderDirective{", separator = ", ", postfix = "}")
    }

    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    public class TaggedDirective(
      @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "tag",
          schemaIndex = 0,
      )
      public val Tag: String = "",
      @field:WireField(
          tag = 2,
          adapter = "ru.yandex.alice.protos.api.alicekit.directives.quark.TDirective#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "directive",
          schemaIndex = 1,
      )
      public val Directive: TDirective? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TaggedDirective, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public fun copy(
        Tag: String = this.Tag,
        Directive: TDirective? = this.Directive,
        unknownFields: ByteString = this.unknownFields
      ): TaggedDirective = TaggedDirective(Tag, Directive, unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TaggedDirective) return false
        if (unknownFields != other.unknownFields) return false
        if (Tag != other.Tag) return false
        if (Directive != other.Directive) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + Tag.hashCode()
          // A null Directive contributes 0 to the hash.
          result = result * 37 + (Directive?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """Tag=${sanitize(Tag)}"""
        // A null Directive is left out of the text rather than printed as null.
        if (Directive != null) result += """Directive=$Directive"""
        return result.joinToString(prefix = "TaggedDirective{", separator = ", ", postfix = "}")
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TaggedDirective> = object : ProtoAdapter<TaggedDirective>(
          FieldEncoding.LENGTH_DELIMITED, 
          TaggedDirective::class, 
          "type.googleapis.com/NAlice.TAliceCapability.TUpdateTtsPlaceholderDirective.TaggedDirective", 
          PROTO_3, 
          null, 
          "alice/protos/endpoint/capabilities/alice/capability.proto"
        ) {
          override fun encodedSize(value: TaggedDirective): Int {
            var size = value.unknownFields.size
            // Tag is omitted when it is "", and decoding an absent tag yields "", so the empty
            // string round-trips.
            if (value.Tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Tag)
            if (value.Directive != null) size += TDirective.ADAPTER.encodedSizeWithTag(2, value.Directive)
            return size
          }

          override fun encode(writer: ProtoWriter, value: TaggedDirective) {
            if (value.Tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Tag)
            if (value.Directive != null) TDirective.ADAPTER.encodeWithTag(writer, 2, value.Directive)
            writer.writeBytes(value.unknownFields)
          }

          // The fields are written in the opposite order to the forward encode, unknown fields
          // first, so that the final bytes match it.
          override fun encode(writer: ReverseProtoWriter, value: TaggedDirective) {
            writer.writeBytes(value.unknownFields)
            if (value.Directive != null) TDirective.ADAPTER.encodeWithTag(writer, 2, value.Directive)
            if (value.Tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Tag)
          }

          override fun decode(reader: ProtoReader): TaggedDirective {
            var Tag: String = ""
            var Directive: TDirective? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> Tag = ProtoAdapter.STRING.decode(reader)
                // A later tag-2 record replaces the Directive read earlier rather than being
                // merged into it.
                2 -> Directive = TDirective.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return TaggedDirective(
              Tag = Tag,
              Directive = Directive,
              unknownFields = unknownFields
            )
          }

          // Tag is kept as is, while a present Directive is redacted through its own adapter and
          // unknown fields are dropped.
          override fun redact(value: TaggedDirective): TaggedDirective = value.copy(
            Directive = value.Directive?.let(TDirective.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TUpdateTtsPlaceholderDirective> = object :
          ProtoAdapter<TUpdateTtsPlaceholderDirective>(
        FieldEncoding.LENGTH_DELIMITED, 
        TUpdateTtsPlaceholderDirective::class, 
        "type.googleapis.com/NAlice.TAliceCapability.TUpdateTtsPlaceholderDirective", 
        PROTO_3, 
        null, 
        "alice/protos/endpoint/capabilities/alice/capability.proto"
      ) {
        override fun encodedSize(value: TUpdateTtsPlaceholderDirective): Int {
          var size = value.unknownFields.size
          // Name uses tag 1000, whose key (1000 << 3 | 2 = 8002) takes two varint bytes. A Name of
          // "abc" therefore costs 2 + 1 + 3 = 6 bytes. An empty Name is skipped, so on decode it
          // cannot be told apart from an absent one.
          if (value.Name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1000, value.Name)
          // Each element is written as its own tag-1 record, and an empty list adds nothing to the
          // size.
          size += TaggedDirective.ADAPTER.asRepeated().encodedSizeWithTag(1,
              value.TaggedDirectives)
          return size
        }

        override fun encode(writer: ProtoWriter, value: TUpdateTtsPlaceholderDirective) {
          if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.Name)
          TaggedDirective.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.TaggedDirectives)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer emits fields back to front, so unknown fields go first here and land
        // last in the output. Directives and then Name follow, giving the same bytes as the
        // forward encode. Reordering these calls would change the wire layout.
        override fun encode(writer: ReverseProtoWriter, value: TUpdateTtsPlaceholderDirective) {
          writer.writeBytes(value.unknownFields)
          TaggedDirective.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.TaggedDirectives)
          if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.Name)
        }

        override fun decode(reader: ProtoReader): TUpdateTtsPlaceholderDirective {
          var Name: String = ""
          val TaggedDirectives = mutableListOf<TaggedDirective>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If tag 1000 appears more than once, the last value read is kept.
              1000 -> Name = ProtoAdapter.STRING.decode(reader)
              // Every tag-1 record appends one element, so the list keeps wire order and
              // duplicates.
              1 -> TaggedDirectives.add(TaggedDirective.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return TUpdateTtsPlaceholderDirective(
            Name = Name,
            taggedDirectives = TaggedDirectives,
            unknownFields = unknownFields
          )
        }

        // Name is kept, each tagged directive is redacted element by element, and unknown fields
        // are cleared.
        override fun redact(value: TUpdateTtsPlaceholderDirective): TUpdateTtsPlaceholderDirective =
            value.copy(
          TaggedDirectives = value.TaggedDirectives.redactElements(TaggedDirective.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TAliceCapability> = object : ProtoAdapter<TAliceCapability>(
      FieldEncoding.LENGTH_DELIMITED, 
      TAliceCapability::class, 
      "type.googleapis.com/NAlice.TAliceCapability", 
      PROTO_3, 
      null, 
      "alice/protos/endpoint/capabilities/alice/capability.proto"
    ) {
      // This message declares no fields, so its size is exactly the unknown-field bytes it
      // carries.
      override fun encodedSize(value: TAliceCapability): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: TAliceCapability) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TAliceCapability) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TAliceCapability {
        // Every tag read is kept as an unknown field, so decoding and then encoding preserves the
        // input bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TAliceCapability(
          unknownFields = unknownFields
        )
      }

      // With no known fields, redaction leaves an empty message.
      override fun redact(value: TAliceCapability): TAliceCapability = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
