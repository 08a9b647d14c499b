/*
 * Models a text card with a list of buttons, where each button has a type, title, directives, text
 * and an optional theme, and converts these objects to and from the protobuf wire format using the
 * Wire runtime. Each class is an immutable message paired with a ProtoAdapter in its companion
 * object. The adapter's decode builds instances from a ProtoReader, its two encode methods write
 * them forward or in reverse, and encodedSize has to match what encode writes. Nesting runs from
 * the card to TButton to TTheme to EPlacement, and each outer adapter hands nested fields to the
 * inner ADAPTER. Fields equal to their proto3 default are not written, and unrecognised tags are
 * kept in unknownFields so they survive a decode-encode round trip.
 */
package ru.yandex.alice.protos.api.alicekit.cards.quark

import NYT.quark.DefaultFieldFlagsOption
import NYT.quark.EWrapperFieldFlag

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

import ru.yandex.alice.protos.api.alicekit.directives.quark.TDirective

/**
 * Top-level card message with Text at tag 1 and buttons at tag 2. The buttons constructor
 * parameter is not a property; the body builds the property from it through immutableCopyOf, which
 * also receives the field name.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TTextWithButtonsCard(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "text",
    schemaIndex = 0,
  )
  val Text: String = "",
  buttons: List<TButton> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TTextWithButtonsCard, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "ru.yandex.alice.protos.api.alicekit.cards.quark.TTextWithButtonsCard${'$'}TButton#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * An empty list means the field is absent on the wire, since a repeated field writes one entry
   * per element.
   */
  val buttons: List<TButton> = immutableCopyOf("buttons", buttons)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError, and the HIDDEN level stops Kotlin callers from reaching it, so
   * new values come only from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new card with the given fields replaced. unknownFields is carried over by default, so
   * editing Text with copy(Text = "hi") keeps the same buttons and any unrecognised bytes.
   */
  fun copy(
    Text: String = this.Text,
    buttons: List<TButton> = this.buttons,
    unknownFields: ByteString = this.unknownFields,
  ): TTextWithButtonsCard = TTextWithButtonsCard(Text, buttons, unknownFields)

  /**
   * unknownFields is part of equality, so two cards with the same Text and buttons but different
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TTextWithButtonsCard) return false
    if (unknownFields != other.unknownFields) return false
    if (Text != other.Text) return false
    if (buttons != other.buttons) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode slot, where 0 means not yet computed. A value
   * whose hash really is 0 is recomputed on each call and gets the same result.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + Text.hashCode()
      result = result * 37 + buttons.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Text is always printed through sanitize, and buttons only when non-empty, so a card with Text
   * "a" and no buttons prints TTextWithButtonsCard{Text=a}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """Text=${sanitize(Text)}"""
    if (buttons.isNotEmpty()) result += """buttons=$buttons"""
    return result.joinToString(prefix = "TTextWithButtonsCard{", separator = ", ", postfix = "}")
  }

  /**
   * Button message with Type, Title, Text and the nullable Theme in the constructor. Directives at
   * tag 3 is declared in the body, like the card's buttons.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  class TButton(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "type",
      schemaIndex = 0,
    )
    val Type: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "title",
      schemaIndex = 1,
    )
    val Title: String = "",
    Directives: List<TDirective> = emptyList(),
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "text",
      schemaIndex = 3,
    )
    val Text: String = "",
    @field:WireField(
      tag = 5,
      adapter = "ru.yandex.alice.protos.api.alicekit.cards.quark.TTextWithButtonsCard${'$'}TButton${'$'}TTheme#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "theme",
      schemaIndex = 4,
    )
    val Theme: TTheme? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TButton, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 3,
      adapter = "ru.yandex.alice.protos.api.alicekit.directives.quark.TDirective#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "directives",
      schemaIndex = 2,
    )
    /**
     * Same pattern as the card's buttons: the stored list comes from the constructor parameter
     * through immutableCopyOf.
     */
    val Directives: List<TDirective> = immutableCopyOf("Directives", Directives)

    @Deprecated(
      message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Replaces only the named fields. Passing Theme = null removes the theme, which then is not
     * written by the adapter.
     */
    fun copy(
      Type: String = this.Type,
      Title: String = this.Title,
      Directives: List<TDirective> = this.Directives,
      Text: String = this.Text,
      Theme: TTheme? = this.Theme,
      unknownFields: ByteString = this.unknownFields,
    ): TButton = TButton(Type, Title, Directives, Text, Theme, unknownFields)

    /**
     * Compares unknown bytes first, then every field in tag order. Theme is compared with != so
     * two null themes match.
     */
    override fun equals(other: Any?): Boolean {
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

    /**
     * Same caching scheme as the card. A null Theme adds 0, so hashes differ only through the
     * other fields in that case.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Type.hashCode()
        result = result * 37 + Title.hashCode()
        result = result * 37 + Directives.hashCode()
        result = result * 37 + Text.hashCode()
        result = result * 37 + (Theme?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * The three strings always appear even when empty, while Directives and Theme are left out
     * when empty or null.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """Type=${sanitize(Type)}"""
      result += """Title=${sanitize(Title)}"""
      if (Directives.isNotEmpty()) result += """Directives=$Directives"""
      result += """Text=${sanitize(Text)}"""
      if (Theme != null) result += """Theme=$Theme"""
      return result.joinToString(prefix = "TButton{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * LENGTH_DELIMITED because a button is embedded in the card as length-prefixed bytes. The
       * type URL and source path identify the message schema.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<TButton> = object : ProtoAdapter<TButton>(
        FieldEncoding.LENGTH_DELIMITED, 
        TButton::class, 
        "type.googleapis.com/NAlice.NAliceApi.TTextWithButtonsCard.TButton", 
        PROTO_3, 
        null, 
        "alice/protos/api/alicekit/cards/card.proto"
      ) {
        // Starts from the raw size of the unknown bytes and adds each field under exactly the
        // conditions encode uses. For example, Type "ok" alone gives 1 key byte, 1 length byte and
        // 2 content bytes, which is 4.
        override fun encodedSize(`value`: TButton): Int {
          var size = value.unknownFields.size
          if (value.Type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Type)
          if (value.Title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Title)
          // The repeated adapter sums one tagged entry per directive, so an empty list adds 0.
          size += TDirective.ADAPTER.asRepeated().encodedSizeWithTag(3, value.Directives)
          if (value.Text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.Text)
          if (value.Theme != null) size += TTheme.ADAPTER.encodedSizeWithTag(5, value.Theme)
          return size
        }

        // Writes known fields in ascending tag order, then appends the preserved unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: TButton) {
          if (value.Type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Type)
          if (value.Title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Title)
          TDirective.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Directives)
          if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Text)
          if (value.Theme != null) TTheme.ADAPTER.encodeWithTag(writer, 5, value.Theme)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills the buffer from the end backwards, so the steps run in the
        // opposite order to produce the same layout as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: TButton) {
          writer.writeBytes(value.unknownFields)
          if (value.Theme != null) TTheme.ADAPTER.encodeWithTag(writer, 5, value.Theme)
          if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Text)
          TDirective.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Directives)
          if (value.Title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Title)
          if (value.Type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Type)
        }

        // Starts every field at its proto3 default, so tags missing from the input keep those
        // values.
        override fun decode(reader: ProtoReader): TButton {
          var Type: String = ""
          var Title: String = ""
          val Directives = mutableListOf<TDirective>()
          var Text: String = ""
          var Theme: TTheme? = null
          // forEachTag returns the bytes gathered by readUnknownField. A repeated scalar or Theme
          // tag overwrites the earlier value, while each tag 3 appends one directive.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> Type = ProtoAdapter.STRING.decode(reader)
              2 -> Title = ProtoAdapter.STRING.decode(reader)
              3 -> Directives.add(TDirective.ADAPTER.decode(reader))
              4 -> Text = ProtoAdapter.STRING.decode(reader)
              5 -> Theme = TTheme.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TButton(
            Type = Type,
            Title = Title,
            Directives = Directives,
            Text = Text,
            Theme = Theme,
            unknownFields = unknownFields
          )
        }

        // Clears unknownFields and redacts each directive and the theme through their adapters. No
        // button field is marked for redaction here, so the strings stay as they are.
        override fun redact(`value`: TButton): TButton = value.copy(
          Directives = value.Directives.redactElements(TDirective.ADAPTER),
          Theme = value.Theme?.let(TTheme.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    /**
     * Theme message with ImageUrl at tag 1 and Placement at tag 2; Placement defaults to
     * UnknownPlacement.
     */
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TTheme(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "image_url",
        schemaIndex = 0,
      )
      val ImageUrl: String = "",
      @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.protos.api.alicekit.cards.quark.TTextWithButtonsCard${'$'}TButton${'$'}TTheme${'$'}EPlacement#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "placement",
        schemaIndex = 1,
      )
      val Placement: EPlacement = ru.yandex.alice.protos.api.alicekit.cards.quark.TTextWithButtonsCard.TButton.TTheme.EPlacement.UnknownPlacement,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TTheme, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Same copy contract as the other messages: unknownFields is kept unless replaced.
       */
      fun copy(
        ImageUrl: String = this.ImageUrl,
        Placement: EPlacement = this.Placement,
        unknownFields: ByteString = this.unknownFields,
      ): TTheme = TTheme(ImageUrl, Placement, unknownFields)

      /**
       * Placement is an enum, so != compares constants directly.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TTheme) return false
        if (unknownFields != other.unknownFields) return false
        if (ImageUrl != other.ImageUrl) return false
        if (Placement != other.Placement) return false
        return true
      }

      /**
       * Same cached hash scheme: 37 times the running value plus each field hash.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + ImageUrl.hashCode()
          result = result * 37 + Placement.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * Both fields are always printed. Only ImageUrl is sanitized, because Placement prints as
       * its enum constant name.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """ImageUrl=${sanitize(ImageUrl)}"""
        result += """Placement=$Placement"""
        return result.joinToString(prefix = "TTheme{", separator = ", ", postfix = "}")
      }

      /**
       * Each constant's value is its wire number. UnknownPlacement (0) is the proto3 default, so
       * the theme adapter never writes it.
       */
      enum class EPlacement(
        override val `value`: Int,
      ) : WireEnum {
        UnknownPlacement(0),
        NewLine(1),
        ;

        companion object {
          /**
           * Wire's EnumAdapter takes UnknownPlacement as the identity value. Numbers that
           * fromValue maps to null make decode throw EnumConstantNotFoundException.
           */
          @JvmField
          val ADAPTER: ProtoAdapter<EPlacement> = object : EnumAdapter<EPlacement>(EPlacement::class, PROTO_3,
              UnknownPlacement) {
            override fun fromValue(`value`: Int): EPlacement? = EPlacement.fromValue(value)
          }

          @JvmStatic
          fun fromValue(`value`: Int): EPlacement? = when (value) {
            0 -> UnknownPlacement
            1 -> NewLine
            else -> null
          }
        }
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TTheme> = object : ProtoAdapter<TTheme>(
          FieldEncoding.LENGTH_DELIMITED, 
          TTheme::class, 
          "type.googleapis.com/NAlice.NAliceApi.TTextWithButtonsCard.TButton.TTheme", 
          PROTO_3, 
          null, 
          "alice/protos/api/alicekit/cards/card.proto"
        ) {
          // Placement NewLine adds 2 bytes (one key byte for varint tag 2 and one value byte), and
          // UnknownPlacement adds nothing.
          override fun encodedSize(`value`: TTheme): Int {
            var size = value.unknownFields.size
            if (value.ImageUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ImageUrl)
            if (value.Placement != EPlacement.UnknownPlacement) size += EPlacement.ADAPTER.encodedSizeWithTag(2, value.Placement)
            return size
          }

          // ImageUrl, then Placement, then the unknown bytes, matching the order encodedSize
          // counts.
          override fun encode(writer: ProtoWriter, `value`: TTheme) {
            if (value.ImageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ImageUrl)
            if (value.Placement != EPlacement.UnknownPlacement) EPlacement.ADAPTER.encodeWithTag(writer, 2, value.Placement)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse order of the forward encode, for the same reason as in the button adapter.
          override fun encode(writer: ReverseProtoWriter, `value`: TTheme) {
            writer.writeBytes(value.unknownFields)
            if (value.Placement != EPlacement.UnknownPlacement) EPlacement.ADAPTER.encodeWithTag(writer, 2, value.Placement)
            if (value.ImageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ImageUrl)
          }

          // Starts from the defaults and fills in whichever tags appear in the input.
          override fun decode(reader: ProtoReader): TTheme {
            var ImageUrl: String = ""
            var Placement: EPlacement = EPlacement.UnknownPlacement
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> ImageUrl = ProtoAdapter.STRING.decode(reader)
                // An unrecognised number such as 7 leaves Placement at its previous value and is
                // stored under tag 2 in unknownFields. A later encode writes it back after the
                // known fields.
                2 -> try {
                  Placement = EPlacement.ADAPTER.decode(reader)
                } catch (e: EnumConstantNotFoundException) {
                  // An unrecognised enum number is preserved as an unknown varint field
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            return TTheme(
              ImageUrl = ImageUrl,
              Placement = Placement,
              unknownFields = unknownFields
            )
          }

          // Theme has no nested messages, so redaction only drops the unknown bytes.
          override fun redact(`value`: TTheme): TTheme = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }
  }

  companion object {
    /**
     * Entry point for encoding and decoding whole cards. It delegates each button to
     * TButton.ADAPTER.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TTextWithButtonsCard> = object : ProtoAdapter<TTextWithButtonsCard>(
      FieldEncoding.LENGTH_DELIMITED, 
      TTextWithButtonsCard::class, 
      "type.googleapis.com/NAlice.NAliceApi.TTextWithButtonsCard", 
      PROTO_3, 
      null, 
      "alice/protos/api/alicekit/cards/card.proto"
    ) {
      // For example, Text "hi" with one empty button is 4 bytes for the text plus 2 for the button
      // (one key byte and a zero length byte), giving 6.
      override fun encodedSize(`value`: TTextWithButtonsCard): Int {
        var size = value.unknownFields.size
        if (value.Text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Text)
        size += TButton.ADAPTER.asRepeated().encodedSizeWithTag(2, value.buttons)
        return size
      }

      // Buttons are written after Text, one tagged entry each, and the unknown bytes come last.
      override fun encode(writer: ProtoWriter, `value`: TTextWithButtonsCard) {
        if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
        TButton.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.buttons)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode in reverse so the output bytes are identical.
      override fun encode(writer: ReverseProtoWriter, `value`: TTextWithButtonsCard) {
        writer.writeBytes(value.unknownFields)
        TButton.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.buttons)
        if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
      }

      // Each tag 2 appends a decoded button, and a repeated tag 1 keeps the last text read.
      override fun decode(reader: ProtoReader): TTextWithButtonsCard {
        var Text: String = ""
        val buttons = mutableListOf<TButton>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> Text = ProtoAdapter.STRING.decode(reader)
            2 -> buttons.add(TButton.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TTextWithButtonsCard(
          Text = Text,
          buttons = buttons,
          unknownFields = unknownFields
        )
      }

      // Redacts each button through TButton.ADAPTER, which in turn redacts directives and themes,
      // and clears the card's own unknown bytes.
      override fun redact(`value`: TTextWithButtonsCard): TTextWithButtonsCard = value.copy(
        buttons = value.buttons.redactElements(TButton.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
