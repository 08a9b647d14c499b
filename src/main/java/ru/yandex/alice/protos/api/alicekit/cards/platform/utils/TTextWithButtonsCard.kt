/*
 * Defines an immutable proto3 message for a text card with a list of buttons. Each button holds
 * strings, a list of directives and an optional theme, and a theme holds an image URL and a
 * placement enum. Each message class has a companion ADAPTER that computes the encoded size,
 * encodes with forward and reverse writers, decodes and redacts. The card adapter hands each
 * button to TButton.ADAPTER, which hands directives to TDirective.ADAPTER and the theme to
 * TTheme.ADAPTER. Fields equal to their proto3 default are left off the wire, and bytes for
 * unrecognised tags are kept in unknownFields so they survive a decode and re-encode.
 */
package ru.yandex.alice.protos.api.alicekit.cards.platform.utils

import NYT.platform.utils.DefaultFieldFlagsOption
import NYT.platform.utils.EWrapperFieldFlag

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

import ru.yandex.alice.protos.api.alicekit.directives.platform.utils.TDirective

/**
 * Top-level card: Text is tag 1 and is omitted from the wire when empty. buttons is repeated tag
 * 2, and an empty list writes nothing.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TTextWithButtonsCard(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "text"
  )
  public val Text: String = "",
  buttons: List<TButton> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TTextWithButtonsCard, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "ru.yandex.alice.protos.api.alicekit.cards.platform.utils.TTextWithButtonsCard${'$'}TButton#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.REPEATED
  )
  /**
   * The incoming list goes through immutableCopyOf, so the property does not expose a list that
   * can be changed through this message; the name string labels the field in that helper's errors.
   */
  public val buttons: List<TButton> = immutableCopyOf("buttons", buttons)

  /**
   * Always throws. Use copy to derive changed instances.
   */
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument defaults to the current value, so copy(Text = "x") keeps buttons and
   * unknownFields as they are.
   */
  public fun copy(
    Text: String = this.Text,
    buttons: List<TButton> = this.buttons,
    unknownFields: ByteString = this.unknownFields,
  ): TTextWithButtonsCard = TTextWithButtonsCard(Text, buttons, unknownFields)

  /**
   * Equality is field by field and includes unknownFields.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TTextWithButtonsCard) return false
    // Two cards with the same Text and buttons still differ if one was decoded with extra unknown
    // tags.
    if (unknownFields != other.unknownFields) return false
    if (Text != other.Text) return false
    if (buttons != other.buttons) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed; a hash
   * that really works out to 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Fields are folded in with multiplier 37 in a fixed order; for example, a result of 5 and a
      // Text hash of 2 gives 5 * 37 + 2 = 187 before buttons is added.
      result = unknownFields.hashCode()
      result = result * 37 + Text.hashCode()
      result = result * 37 + buttons.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Text is always printed, even when empty, while buttons appears only when the list is
   * non-empty.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """Text=${sanitize(Text)}"""
    if (buttons.isNotEmpty()) result += """buttons=$buttons"""
    return result.joinToString(prefix = "TTextWithButtonsCard{", separator = ", ", postfix = "}")
  }

  /**
   * Button: Type (1), Title (2), Text (4) and Theme (5) are single fields, and Directives (3) is
   * repeated. Theme is nullable, so "no theme" and "theme with all defaults" are different values.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  public class TButton(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "type"
    )
    public val Type: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "title"
    )
    public val Title: String = "",
    Directives: List<TDirective> = emptyList(),
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 3,
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "text"
    )
    public val Text: String = "",
    @field:WireField(
      tag = 5,
      adapter =
          "ru.yandex.alice.protos.api.alicekit.cards.platform.utils.TTextWithButtonsCard${'$'}TButton${'$'}TTheme#ADAPTER",
      schemaIndex = 4,
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "theme"
    )
    public val Theme: TTheme? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TButton, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 3,
      adapter = "ru.yandex.alice.protos.api.alicekit.directives.platform.utils.TDirective#ADAPTER",
      schemaIndex = 2,
      label = WireField.Label.REPEATED,
      jsonName = "directives"
    )
    /**
     * Wrapped the same way as the card's buttons; decode passes its freshly filled mutable list
     * through here.
     */
    public val Directives: List<TDirective> = immutableCopyOf("Directives", Directives)

    /**
     * Always throws; copy is the only way to derive a changed button.
     */
    @Deprecated(message = "Builders are not available for this message")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Passing Theme = null explicitly removes the theme, and leaving it out keeps the current one.
     */
    public fun copy(
      Type: String = this.Type,
      Title: String = this.Title,
      Directives: List<TDirective> = this.Directives,
      Text: String = this.Text,
      Theme: TTheme? = this.Theme,
      unknownFields: ByteString = this.unknownFields,
    ): TButton = TButton(Type, Title, Directives, Text, Theme, unknownFields)

    /**
     * unknownFields is compared first, then each declared field in tag order.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TButton) return false
      if (unknownFields != other.unknownFields) return false
      if (Type != other.Type) return false
      if (Title != other.Title) return false
      if (Directives != other.Directives) return false
      if (Text != other.Text) return false
      if (Theme != other.Theme) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Type.hashCode()
        result = result * 37 + Title.hashCode()
        result = result * 37 + Directives.hashCode()
        result = result * 37 + Text.hashCode()
        // A null Theme contributes 0, so the chain still runs through all five fields.
        result = result * 37 + (Theme?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * The three strings are always printed, while Directives and Theme are listed only when
     * non-empty or non-null.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """Type=${sanitize(Type)}"""
      result += """Title=${sanitize(Title)}"""
      if (Directives.isNotEmpty()) result += """Directives=$Directives"""
      result += """Text=${sanitize(Text)}"""
      if (Theme != null) result += """Theme=$Theme"""
      return result.joinToString(prefix = "TButton{", separator = ", ", postfix = "}")
    }

    /**
     * Theme: ImageUrl is tag 1 and Placement is tag 2; each is omitted when equal to "" or
     * UnknownPlacement.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    public class TTheme(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "image_url"
      )
      public val ImageUrl: String = "",
      @field:WireField(
        tag = 2,
        adapter =
            "ru.yandex.alice.protos.api.alicekit.cards.platform.utils.TTextWithButtonsCard${'$'}TButton${'$'}TTheme${'$'}EPlacement#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "placement"
      )
      public val Placement: EPlacement = EPlacement.UnknownPlacement,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TTheme, Nothing>(ADAPTER, unknownFields) {
      /**
       * Always throws; use copy.
       */
      @Deprecated(message = "Builders are not available for this message")
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Both fields and unknownFields default to the current values.
       */
      public fun copy(
        ImageUrl: String = this.ImageUrl,
        Placement: EPlacement = this.Placement,
        unknownFields: ByteString = this.unknownFields,
      ): TTheme = TTheme(ImageUrl, Placement, unknownFields)

      /**
       * A theme that kept an unrecognised placement number in unknownFields is not equal to a
       * plain TTheme(), even though both report UnknownPlacement.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TTheme) return false
        if (unknownFields != other.unknownFields) return false
        if (ImageUrl != other.ImageUrl) return false
        if (Placement != other.Placement) return false
        return true
      }

      /**
       * Cached lazily through the inherited hashCode field, the same as the outer messages.
       */
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + ImageUrl.hashCode()
          result = result * 37 + Placement.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Both fields are always printed; Placement prints by its enum name.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """ImageUrl=${sanitize(ImageUrl)}"""
        result += """Placement=$Placement"""
        return result.joinToString(prefix = "TTheme{", separator = ", ", postfix = "}")
      }

      /**
       * Wire numbers are 0 for UnknownPlacement and 1 for NewLine; 0 is the proto3 default and is
       * never written.
       */
      public enum class EPlacement(
        public
        override val value: Int,
      ) : WireEnum {
        UnknownPlacement(0),
        NewLine(1),
        ;

        public companion object {
          /**
           * The enum adapter uses UnknownPlacement as the identity value and asks fromValue to map
           * numbers. A null from fromValue makes decoding throw EnumConstantNotFoundException,
           * which TTheme.decode catches.
           */
          @JvmField
          public val ADAPTER: ProtoAdapter<EPlacement> = object : EnumAdapter<EPlacement>(
              EPlacement::class,
              Syntax.PROTO_3,
              UnknownPlacement
          ) {
            public override fun fromValue(`value`: Int): EPlacement? = EPlacement.fromValue(value)
          }

          @JvmStatic
          public fun fromValue(`value`: Int): EPlacement? = when (value) {
            0 -> UnknownPlacement
            1 -> NewLine
            else -> null
          }
        }
      }

      public companion object {
        /**
         * Adapter for TTheme; size, both encoders and decode must apply the same omission rules so
         * encodedSize matches the bytes written.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<TTheme> = object : ProtoAdapter<TTheme>(
          FieldEncoding.LENGTH_DELIMITED, 
          TTheme::class, 
          "type.googleapis.com/NAlice.NAliceApi.TTextWithButtonsCard.TButton.TTheme", 
          Syntax.PROTO_3, 
          null, 
          "alice/protos/api/alicekit/cards/card.proto"
        ) {
          public override fun encodedSize(`value`: TTheme): Int {
            // The size starts from the raw unknown bytes, which encode appends after the known
            // fields.
            var size = value.unknownFields.size
            if (value.ImageUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                value.ImageUrl)
            if (value.Placement != EPlacement.UnknownPlacement) size +=
                EPlacement.ADAPTER.encodedSizeWithTag(2, value.Placement)
            return size
          }

          // Forward order: tag 1, then tag 2, then the unknown bytes.
          public override fun encode(writer: ProtoWriter, `value`: TTheme) {
            if (value.ImageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ImageUrl)
            if (value.Placement != EPlacement.UnknownPlacement) EPlacement.ADAPTER.encodeWithTag(writer, 2, value.Placement)
            writer.writeBytes(value.unknownFields)
          }

          // The reverse writer fills its buffer from the end, so writing unknownFields first and
          // tags in descending order yields the same byte layout as the forward encoder.
          public override fun encode(writer: ReverseProtoWriter, `value`: TTheme) {
            writer.writeBytes(value.unknownFields)
            if (value.Placement != EPlacement.UnknownPlacement) EPlacement.ADAPTER.encodeWithTag(writer,
                2, value.Placement)
            if (value.ImageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ImageUrl)
          }

          // Missing tags keep their defaults. If a tag repeats, the later value replaces the
          // earlier one.
          public override fun decode(reader: ProtoReader): TTheme {
            var imageUrl: String = ""
            var placement: EPlacement = EPlacement.UnknownPlacement
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> imageUrl = ProtoAdapter.STRING.decode(reader)
                // Example: placement number 7 has no constant, so the enum adapter throws. The
                // number is then stored as an unknown varint under tag 2 and Placement stays
                // UnknownPlacement. Re-encoding writes those bytes back, so the 7 is not lost.
                2 -> try {
                  placement = EPlacement.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            return TTheme(
              ImageUrl = imageUrl,
              Placement = placement,
              unknownFields = unknownFields
            )
          }

          // No field is marked for redaction, so only unknownFields is cleared and ImageUrl and
          // Placement are kept.
          public override fun redact(`value`: TTheme): TTheme = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Fixed serialization version for the Serializable Message base.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      /**
       * Adapter for TButton. Directive elements go through TDirective.ADAPTER and the theme
       * through TTheme.ADAPTER.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<TButton> = object : ProtoAdapter<TButton>(
        FieldEncoding.LENGTH_DELIMITED, 
        TButton::class, 
        "type.googleapis.com/NAlice.NAliceApi.TTextWithButtonsCard.TButton", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/api/alicekit/cards/card.proto"
      ) {
        public override fun encodedSize(`value`: TButton): Int {
          var size = value.unknownFields.size
          if (value.Type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Type)
          if (value.Title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Title)
          // The repeated adapter adds one tagged entry per directive and adds 0 for an empty list.
          size += TDirective.ADAPTER.asRepeated().encodedSizeWithTag(3, value.Directives)
          if (value.Text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.Text)
          // A non-null theme is counted even when all its fields are defaults; it then encodes as
          // tag 5 with zero length.
          if (value.Theme != null) size += TTheme.ADAPTER.encodedSizeWithTag(5, value.Theme)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: TButton) {
          if (value.Type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Type)
          if (value.Title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Title)
          TDirective.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Directives)
          if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Text)
          if (value.Theme != null) TTheme.ADAPTER.encodeWithTag(writer, 5, value.Theme)
          writer.writeBytes(value.unknownFields)
        }

        // Fields are written in descending tag order after the unknown bytes, mirroring the
        // forward encoder for the reverse writer.
        public override fun encode(writer: ReverseProtoWriter, `value`: TButton) {
          writer.writeBytes(value.unknownFields)
          if (value.Theme != null) TTheme.ADAPTER.encodeWithTag(writer, 5, value.Theme)
          if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Text)
          TDirective.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Directives)
          if (value.Title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Title)
          if (value.Type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Type)
        }

        // Directive entries accumulate in arrival order. For scalar tags and tag 5, the last
        // occurrence wins, and an earlier theme is replaced rather than merged.
        public override fun decode(reader: ProtoReader): TButton {
          var type: String = ""
          var title: String = ""
          val directives = mutableListOf<TDirective>()
          var text: String = ""
          var theme: TTheme? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> type = ProtoAdapter.STRING.decode(reader)
              2 -> title = ProtoAdapter.STRING.decode(reader)
              3 -> directives.add(TDirective.ADAPTER.decode(reader))
              4 -> text = ProtoAdapter.STRING.decode(reader)
              // A zero-length tag 5 decodes to a default TTheme, not null, so an empty theme keeps
              // its distinction from no theme.
              5 -> theme = TTheme.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TButton(
            Type = type,
            Title = title,
            Directives = directives,
            Text = text,
            Theme = theme,
            unknownFields = unknownFields
          )
        }

        // Nested messages are redacted recursively: each directive through its adapter, and the
        // theme only when present. The strings are kept.
        public override fun redact(`value`: TButton): TButton = value.copy(
          Directives = value.Directives.redactElements(TDirective.ADAPTER),
          Theme = value.Theme?.let(TTheme.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serialization version for the Serializable Message base.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Adapter for the card itself; each button is encoded and decoded through TButton.ADAPTER.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TTextWithButtonsCard> = object : ProtoAdapter<TTextWithButtonsCard>(
      FieldEncoding.LENGTH_DELIMITED, 
      TTextWithButtonsCard::class, 
      "type.googleapis.com/NAlice.NAliceApi.TTextWithButtonsCard", 
      Syntax.PROTO_3, 
      null, 
      "alice/protos/api/alicekit/cards/card.proto"
    ) {
      public override fun encodedSize(`value`: TTextWithButtonsCard): Int {
        var size = value.unknownFields.size
        if (value.Text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Text)
        // Each button adds its tag-2 length prefix plus TButton.ADAPTER.encodedSize, so a change
        // in the button rules changes this total too.
        size += TButton.ADAPTER.asRepeated().encodedSizeWithTag(2, value.buttons)
        return size
      }

      // Forward order: Text, then every button in list order, then the unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: TTextWithButtonsCard) {
        if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
        TButton.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.buttons)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of the forward encoder for the reverse writer: unknown bytes first, then buttons,
      // then Text.
      public override fun encode(writer: ReverseProtoWriter, `value`: TTextWithButtonsCard) {
        writer.writeBytes(value.unknownFields)
        TButton.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.buttons)
        if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
      }

      // Buttons are appended in the order their tag-2 entries appear. A repeated tag 1 keeps the
      // last text. Unlisted tags are copied into unknownFields by readUnknownField.
      public override fun decode(reader: ProtoReader): TTextWithButtonsCard {
        var text: String = ""
        val buttons = mutableListOf<TButton>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = ProtoAdapter.STRING.decode(reader)
            2 -> buttons.add(TButton.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TTextWithButtonsCard(
          Text = text,
          buttons = buttons,
          unknownFields = unknownFields
        )
      }

      // Text is not marked for redaction and is kept; each button is redacted and the card's own
      // unknownFields are dropped.
      public override fun redact(`value`: TTextWithButtonsCard): TTextWithButtonsCard = value.copy(
        buttons = value.buttons.redactElements(TButton.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the Serializable Message base.
     */
    private const val serialVersionUID: Long = 0L
  }
}
