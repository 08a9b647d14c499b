package ru.yandex.alice.protos.endpoint.capabilities.platform.utils

import NYT.platform.utils.DefaultFieldFlagsOption
import NYT.platform.utils.EWrapperFieldFlag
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

import ru.yandex.alice.protos.api.alicekit.directives.platform.utils.TDirective
import ru.yandex.alice.protos.endpoint.platform.utils.CapabilityTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.DirectiveTypeOption
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability
import ru.yandex.alice.protos.extensions.platform.utils.SpeechKitNameOption

@CapabilityTypeOption(TCapability.ECapabilityType.AliceCapabilityType)
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TAliceCapability(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TAliceCapability, Nothing>(ADAPTER, unknownFields) {
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
@DirectiveTypeOption(TCapability.EDirectiveType.UpdateTtsPlaceholderDirectiveType)
@SpeechKitNameOption("update_tts_placeholder")
public class TUpdateTtsPlaceholderDirective(
    @field:WireField(
      tag = 1000,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
      jsonName = "name",
      schemaIndex = 0,
    )
    public val Name: String = "",
    taggedDirectives: List<TaggedDirective> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<TUpdateTtsPlaceholderDirective, Nothing> (ADAPTER, unknownFields) {
    @WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.platform.utils.TAliceCapability\$TUpdateTtsPlaceholderDirective\$TaggedDirective#ADAPTER",
      jsonName = "tagged_directives",
      label = com.squareup.wire.WireField.Label.REPEATED,
      schemaIndex = 1,
    )
    /**
     * The list is copied into an immutable one, so later changes to the caller's list, such as
     * decode's mutable list, do not reach this message.
     */
    public val TaggedDirectives: List<TaggedDirective> = immutableCopyOf("TaggedDirectives", taggedDirectives)

    /**
     * This always throws. Use copy to derive a changed instance.
     */
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TUpdateTtsPlaceholderDirective) return false
      // Unknown fields take part in equality, so messages with the same Name and directives but
      // different unknown bytes are not equal.
      if (unknownFields != other.unknownFields) return false
      if (Name != other.Name) return false
      if (TaggedDirectives != other.TaggedDirectives) return false
      return true
    }

    override fun hashCode(): Int {
      // The hash is cached in super.hashCode, and 0 means "not yet computed". A message whose real
      // hash is 0 is recomputed on every call. The cache stays valid because every field is a val.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Name.hashCode()
        result = result * 37 + TaggedDirectives.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """Name=${sanitize(Name)}"""
      // Name is always printed, even when empty, while an empty directive list is left out.
      if (TaggedDirectives.isNotEmpty()) result += """TaggedDirectives=$TaggedDirectives"""
      return result.joinToString(prefix = "TUpdateTtsPlaceholderDirective{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value. The list passes through the constructor again
     * and is copied there.
     */
    public fun copy(
      name: String = Name,
      taggedDirectives: List<TaggedDirective> = TaggedDirectives,
      unknownFields: ByteString = this.unknownFields
    ): TUpdateTtsPlaceholderDirective = TUpdateTtsPlaceholderDirective(name, taggedDirectives,
        unknownFields)

    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    public class TaggedDirective(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
          jsonName = "tag",
          schemaIndex = 0,
        )
        public val Tag: String = "",
        @field:WireField(
          tag = 2,
          adapter = "ru.yandex.alice.protos.api.alicekit.directives.platform.utils.TDirective#ADAPTER",
          label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
          jsonName = "directive",
          schemaIndex = 1,
        )
        public val Directive: TDirective? = null,
        unknownFields: ByteString = ByteString.EMPTY
      ) : Message<TaggedDirective, Nothing> (ADAPTER, unknownFields) {
        @Deprecated(message = "Builders are not available in Kotlin")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is TaggedDirective) return false
          if (unknownFields != other.unknownFields) return false
          if (Tag != other.Tag) return false
          if (Directive != other.Directive) return false
          return true
        }

        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + Tag.hashCode()
            result = result * 37 + (Directive?.hashCode() ?: 0)
            super.hashCode = result
          }
          return result
        }

        override fun toString(): String {
          val result = mutableListOf<String>()
          result += """Tag=${sanitize(Tag)}"""
          if (Directive != null) result += """Directive=$Directive"""
          return result.joinToString(prefix = "TaggedDirective{", separator = ", ", postfix = "}")
        }

        public fun copy(
          tag: String = Tag,
          directive: TDirective? = Directive,
          unknownFields: ByteString = this.unknownFields
        ): TaggedDirective = TaggedDirective(tag, directive, unknownFields)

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
              // An empty Tag is not written, and decode restores it as "".
              if (value.Tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Tag)
              if (value.Directive != null) size += TDirective.ADAPTER.encodedSizeWithTag(2, value.Directive)
              return size
            }

            override fun encode(writer: ProtoWriter, value: TaggedDirective) {
              if (value.Tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Tag)
              if (value.Directive != null) TDirective.ADAPTER.encodeWithTag(writer, 2, value.Directive)
              writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer back to front, so this method writes the unknown
            // fields first and then the fields in descending tag order. The bytes come out the
            // same as the forward encode: tag 1, tag 2, then the unknown fields. Keep the two
            // encode methods mirrored.
            override fun encode(writer: ReverseProtoWriter, value: TaggedDirective) {
              writer.writeBytes(value.unknownFields)
              if (value.Directive != null) TDirective.ADAPTER.encodeWithTag(writer, 2, value.Directive)
              if (value.Tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Tag)
            }

            override fun decode(reader: ProtoReader): TaggedDirective {
              var tag: String = ""
              var directive: TDirective? = null
              // Tags this schema does not know are kept as raw bytes. Encode writes them back, so
              // fields added by a newer schema survive a decode and encode round trip.
              val unknownFields = reader.forEachTag { nextTag ->
                  when (nextTag) {
                    1 -> tag   = ProtoAdapter.STRING.decode(reader)
                    // A second occurrence of tag 2 replaces the earlier directive; the two are not
                    // merged.
                    2 -> directive   = TDirective.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(nextTag)
                  }
              }
              return TaggedDirective(
                Tag = tag,
                Directive = directive,
                unknownFields = unknownFields
              )
            }

            // Redaction drops the unknown fields and redacts the nested directive. Tag is kept as
            // it is.
            override fun redact(value: TaggedDirective): TaggedDirective = value.copy(
              directive = value.Directive?.let(TDirective.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
          }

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
          // These conditions must match the ones in encode, or the length prefix written for this
          // message will be wrong. An empty Name is omitted, and decode turns a missing field back
          // into "", so the round trip holds.
          if (value.Name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1000, value.Name)
          size += TaggedDirective.ADAPTER.asRepeated().encodedSizeWithTag(1, value.TaggedDirectives)
          return size
        }

        override fun encode(writer: ProtoWriter, value: TUpdateTtsPlaceholderDirective) {
          if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.Name)
          TaggedDirective.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.TaggedDirectives)
          writer.writeBytes(value.unknownFields)
        }

        // This mirrors the forward encode, so both writers emit field 1000 before the tagged
        // directives and end with the unknown fields.
        override fun encode(writer: ReverseProtoWriter, value: TUpdateTtsPlaceholderDirective) {
          writer.writeBytes(value.unknownFields)
          TaggedDirective.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.TaggedDirectives)
          if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.Name)
        }

        override fun decode(reader: ProtoReader): TUpdateTtsPlaceholderDirective {
          var name: String = ""
          val taggedDirectives = mutableListOf<TaggedDirective>()
          val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // Each occurrence of tag 1 is appended, so the wire order of tagged directives is
                // kept.
                1 -> taggedDirectives.add(TaggedDirective.ADAPTER.decode(reader))
                // If field 1000 appears more than once, the last value wins.
                1000 -> name   = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
          }
          return TUpdateTtsPlaceholderDirective(
            Name = name,
            taggedDirectives = taggedDirectives,
            unknownFields = unknownFields
          )
        }

        // Each tagged directive is redacted through its own adapter, and the unknown fields are
        // dropped. Name is kept.
        override fun redact(value: TUpdateTtsPlaceholderDirective): TUpdateTtsPlaceholderDirective =
            value.copy(
          taggedDirectives = value.TaggedDirectives.redactElements(TaggedDirective.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

    }
  }
}
