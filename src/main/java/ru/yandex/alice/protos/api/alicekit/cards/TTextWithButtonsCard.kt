/*
 * Defines immutable proto3 messages for a card made of a text and a list of buttons, where each
 * button carries a type, title, text, directives and an optional theme with an image URL and a
 * placement. Each message class pairs with a mutable Builder, a companion ADAPTER that sizes,
 * encodes, decodes and redacts it, and a Parcelable CREATOR built from that ADAPTER. Decoding the
 * card runs TButton.ADAPTER once per button, and that adapter runs TTheme.ADAPTER and
 * TDirective.ADAPTER for nested values. Fields holding their identity value (empty string,
 * UnknownPlacement, null theme, empty list) are left off the wire, and tags the adapters do not
 * know are kept as raw unknownFields bytes and written back out on encode.
 */
package ru.yandex.alice.protos.api.alicekit.cards

import NYT.DefaultFieldFlagsOption
import NYT.EWrapperFieldFlag

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

import ru.yandex.alice.protos.api.alicekit.directives.TDirective

/**
 * Top-level card message: a Text plus an ordered list of TButton, with unrecognized wire data kept
 * in unknownFields so a decode and re-encode round trip does not drop it.
 */
@DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TTextWithButtonsCard(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "text",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val Text: String = "",
  buttons: List<TButton> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TTextWithButtonsCard, TTextWithButtonsCard.Builder>(ADAPTER, unknownFields) {
  /**
   * Set from the constructor parameter of the same name through Wire's immutableCopyOf, so the
   * message holds an immutable list; "buttons" is the name that helper reports when it rejects the
   * list.
   */
  @field:WireField(
    tag = 2,
    adapter = "ru.yandex.alice.protos.api.alicekit.cards.TTextWithButtonsCard${'$'}TButton#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  @JvmField
  public val buttons: List<TButton> = immutableCopyOf("buttons", buttons)

  /**
   * Hands the current values and unknown bytes to a fresh Builder, so build() on an unchanged
   * builder yields a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.Text = Text
    builder.buttons = buttons
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields take part in equality, so two cards with the same Text and buttons but different
   * unrecognized bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TTextWithButtonsCard) return false
    if (unknownFields != other.unknownFields) return false
    if (Text != other.Text) return false
    if (buttons != other.buttons) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not yet computed. A hash that really is
   * 0 is recomputed on every call. Example: with unknown-field hash u, text hash t and list hash
   * b, the result is (u*37 + t)*37 + b, wrapping on Int overflow.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + Text.hashCode()
      result = result * 37 + buttons.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Text is always printed, buttons only when non-empty, and unknownFields never. Example: Text
   * "hi" with no buttons gives TTextWithButtonsCard{Text=hi}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """Text=${sanitize(Text)}"""
    if (buttons.isNotEmpty()) result += """buttons=$buttons"""
    return result.joinToString(prefix = "TTextWithButtonsCard{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the primary constructor, so a passed buttons list is run through immutableCopyOf
   * again.
   */
  public fun copy(
    Text: String = this.Text,
    buttons: List<TButton> = this.buttons,
    unknownFields: ByteString = this.unknownFields,
  ): TTextWithButtonsCard = TTextWithButtonsCard(Text, buttons, unknownFields)

  /**
   * Mutable counterpart of the card; its defaults equal the identity values the adapter skips, so
   * an untouched builder encodes to zero bytes.
   */
  public class Builder : Message.Builder<TTextWithButtonsCard, Builder>() {
    @JvmField
    public var Text: String = ""

    @JvmField
    public var buttons: List<TButton> = emptyList()

    public fun Text(Text: String): Builder = apply {
      this.Text = Text
    }

    // Null elements are rejected here, but the list is stored as given, so changes the caller
    // makes to it before build() are still picked up.
    public fun buttons(buttons: List<TButton>): Builder = apply {
      checkElementsNotNull(buttons)
      this.buttons = buttons
    }

    // buildUnknownFields() returns whatever unknown bytes were added, for example by newBuilder().
    public override fun build(): TTextWithButtonsCard = TTextWithButtonsCard(
      Text = Text,
      buttons = buttons,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * One button of the card. Directives is a repeated message field, and Theme is the only field
   * that can be null, which is how absence of a theme is represented.
   */
  @DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  public class TButton(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "type",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    @JvmField
    public val Type: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "title",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    @JvmField
    public val Title: String = "",
    Directives: List<TDirective> = emptyList(),
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "text",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    @JvmField
    public val Text: String = "",
    @field:WireField(
      tag = 5,
      adapter = "ru.yandex.alice.protos.api.alicekit.cards.TTextWithButtonsCard${'$'}TButton${'$'}TTheme#ADAPTER",
      jsonName = "theme",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    @JvmField
    public val Theme: TTheme? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<TButton, TButton.Builder>(ADAPTER, unknownFields) {
    /**
     * Repeated tag 3; made immutable in the same way as the card's buttons list.
     */
    @field:WireField(
      tag = 3,
      adapter = "ru.yandex.alice.protos.api.alicekit.directives.TDirective#ADAPTER",
      jsonName = "directives",
      label = WireField.Label.REPEATED,
      schemaIndex = 2,
    )
    @JvmField
    public val Directives: List<TDirective> = immutableCopyOf("Directives", Directives)

    /**
     * Copies every field plus unknown bytes, so newBuilder().build() reproduces an equal button.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.Type = Type
      builder.Title = Title
      builder.Directives = Directives
      builder.Text = Text
      builder.Theme = Theme
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Compares unknown bytes first, then each field in declaration order; Theme uses
     * TTheme.equals, so themes with equal contents count as equal.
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

    /**
     * Same lazy caching as the card; a null Theme contributes 0 to the hash, as does a theme whose
     * own hash is 0.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Type.hashCode()
        result = result * 37 + Title.hashCode()
        result = result * 37 + Directives.hashCode()
        result = result * 37 + Text.hashCode()
        result = result * 37 + (Theme?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * The three strings are always printed, even when empty, while Directives and Theme appear
     * only when non-empty or non-null.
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
     * Any argument left out keeps the current value; Directives passes through immutableCopyOf
     * again in the constructor.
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
     * Mutable counterpart of TButton; Theme starts as null, so build() without setting it omits
     * tag 5 on encode.
     */
    public class Builder : Message.Builder<TButton, Builder>() {
      @JvmField
      public var Type: String = ""

      @JvmField
      public var Title: String = ""

      @JvmField
      public var Directives: List<TDirective> = emptyList()

      @JvmField
      public var Text: String = ""

      @JvmField
      public var Theme: TTheme? = null

      public fun Type(Type: String): Builder = apply {
        this.Type = Type
      }

      public fun Title(Title: String): Builder = apply {
        this.Title = Title
      }

      // Rejects null elements up front, as the card's buttons setter does.
      public fun Directives(Directives: List<TDirective>): Builder = apply {
        checkElementsNotNull(Directives)
        this.Directives = Directives
      }

      public fun Text(Text: String): Builder = apply {
        this.Text = Text
      }

      public fun Theme(Theme: TTheme?): Builder = apply {
        this.Theme = Theme
      }

      // Builds the button, attaching any unknown bytes collected on this builder.
      public override fun build(): TButton = TButton(
        Type = Type,
        Title = Title,
        Directives = Directives,
        Text = Text,
        Theme = Theme,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Optional visual theme of a button: an image URL and where it is placed. Both fields default
     * to their identity values, so an empty theme encodes only its tag and zero length.
     */
    @DefaultFieldFlagsOption(value = EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    public class TTheme(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "image_url",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      @JvmField
      public val ImageUrl: String = "",
      @field:WireField(
        tag = 2,
        adapter = "ru.yandex.alice.protos.api.alicekit.cards.TTextWithButtonsCard${'$'}TButton${'$'}TTheme${'$'}EPlacement#ADAPTER",
        jsonName = "placement",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      @JvmField
      public val Placement: EPlacement = EPlacement.UnknownPlacement,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<TTheme, TTheme.Builder>(ADAPTER, unknownFields) {
      /**
       * Carries both fields and the unknown bytes over into a new Builder.
       */
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.ImageUrl = ImageUrl
        builder.Placement = Placement
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Equal only when unknown bytes, ImageUrl and Placement all match.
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
       * Lazily cached like the other messages; Placement contributes its enum hashCode.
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
       * Placement prints as its constant name, for example Placement=NewLine, and is always
       * included.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """ImageUrl=${sanitize(ImageUrl)}"""
        result += """Placement=$Placement"""
        return result.joinToString(prefix = "TTheme{", separator = ", ", postfix = "}")
      }

      public fun copy(
        ImageUrl: String = this.ImageUrl,
        Placement: EPlacement = this.Placement,
        unknownFields: ByteString = this.unknownFields,
      ): TTheme = TTheme(ImageUrl, Placement, unknownFields)

      /**
       * Mutable counterpart of TTheme with defaults of "" and UnknownPlacement.
       */
      public class Builder : Message.Builder<TTheme, Builder>() {
        @JvmField
        public var ImageUrl: String = ""

        @JvmField
        public var Placement: EPlacement = EPlacement.UnknownPlacement

        public fun ImageUrl(ImageUrl: String): Builder = apply {
          this.ImageUrl = ImageUrl
        }

        public fun Placement(Placement: EPlacement): Builder = apply {
          this.Placement = Placement
        }

        public override fun build(): TTheme = TTheme(
          ImageUrl = ImageUrl,
          Placement = Placement,
          unknownFields = buildUnknownFields()
        )
      }

      /**
       * Proto3 enum; value is the number written on the wire as a varint.
       */
      public enum class EPlacement(
        override val `value`: Int,
      ) : WireEnum {
        /**
         * Value 0 is the proto3 identity, so a theme holding it writes no tag 2 at all.
         */
        UnknownPlacement(0),
        NewLine(1),
        ;

        public companion object {
          /**
           * Identity constant is UnknownPlacement. Numbers that fromValue maps to null make
           * decoding throw EnumConstantNotFoundException, which TTheme's decode catches.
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
         * Adapter for TTheme; LENGTH_DELIMITED because a nested message is written as a
         * length-prefixed block under its parent's tag.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<TTheme> = object : ProtoAdapter<TTheme>(
          FieldEncoding.LENGTH_DELIMITED,
          TTheme::class,
          "type.googleapis.com/NAlice.NAliceApi.TTextWithButtonsCard.TButton.TTheme",
          PROTO_3,
          null,
          "alice/protos/api/alicekit/cards/card.proto"
        ) {
          // Must equal the byte count encode produces. Example: ImageUrl "ab" with default
          // placement and no unknown bytes takes 1 key byte + 1 length byte + 2 payload bytes = 4.
          public override fun encodedSize(`value`: TTheme): Int {
            var size = value.unknownFields.size
            if (value.ImageUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                value.ImageUrl)
            if (value.Placement != EPlacement.UnknownPlacement) size +=
                EPlacement.ADAPTER.encodedSizeWithTag(2, value.Placement)
            return size
          }

          // Writes tag 1, then tag 2, then the preserved unknown bytes, skipping any field at its
          // identity value.
          public override fun encode(writer: ProtoWriter, `value`: TTheme): Unit {
            if (value.ImageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ImageUrl)
            if (value.Placement != EPlacement.UnknownPlacement)
                EPlacement.ADAPTER.encodeWithTag(writer, 2, value.Placement)
            writer.writeBytes(value.unknownFields)
          }

          // Writes in the opposite order because a ReverseProtoWriter fills its buffer from the
          // end; the finished bytes read in the same order as the forward encode.
          public override fun encode(writer: ReverseProtoWriter, `value`: TTheme): Unit {
            writer.writeBytes(value.unknownFields)
            if (value.Placement != EPlacement.UnknownPlacement)
                EPlacement.ADAPTER.encodeWithTag(writer, 2, value.Placement)
            if (value.ImageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ImageUrl)
          }

          // Locals start at their identity values, so fields absent from the input keep defaults;
          // if a tag repeats, the last occurrence wins.
          public override fun decode(reader: ProtoReader): TTheme {
            var ImageUrl: String = ""
            var Placement: EPlacement = EPlacement.UnknownPlacement
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> ImageUrl = ProtoAdapter.STRING.decode(reader)
                // An enum number this code does not know, for example 5, leaves Placement at
                // UnknownPlacement and is stored as a varint unknown field, so re-encoding still
                // writes 5 under tag 2.
                2 -> try {
                  Placement = EPlacement.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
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

          // Only unknown bytes are removed; ImageUrl and Placement are kept unchanged.
          public override fun redact(`value`: TTheme): TTheme = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Parcels a theme by encoding it with ADAPTER and rebuilds it by decoding.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<TTheme> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L

        /**
         * Builder DSL: runs body on a fresh Builder and returns the built theme.
         */
        public inline fun build(crossinline body: Builder.() -> Unit): TTheme {
          return Builder().apply(body).build()
        }
      }
    }

    public companion object {
      /**
       * Adapter for TButton; encoding, sizing and decoding delegate nested values to
       * TDirective.ADAPTER and TTheme.ADAPTER.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<TButton> = object : ProtoAdapter<TButton>(
        FieldEncoding.LENGTH_DELIMITED,
        TButton::class,
        "type.googleapis.com/NAlice.NAliceApi.TTextWithButtonsCard.TButton",
        PROTO_3,
        null,
        "alice/protos/api/alicekit/cards/card.proto"
      ) {
        public override fun encodedSize(`value`: TButton): Int {
          var size = value.unknownFields.size
          if (value.Type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Type)
          if (value.Title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Title)
          // Each directive is sized as its own tag 3 entry; an empty list adds nothing.
          size += TDirective.ADAPTER.asRepeated().encodedSizeWithTag(3, value.Directives)
          if (value.Text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.Text)
          if (value.Theme != null) size += TTheme.ADAPTER.encodedSizeWithTag(5, value.Theme)
          return size
        }

        // Field order on the wire is 1, 2, 3, 4, 5, then unknown bytes; directives are written one
        // tagged entry per element.
        public override fun encode(writer: ProtoWriter, `value`: TButton): Unit {
          if (value.Type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Type)
          if (value.Title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Title)
          TDirective.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Directives)
          if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Text)
          if (value.Theme != null) TTheme.ADAPTER.encodeWithTag(writer, 5, value.Theme)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror of the forward encode: unknown bytes first, then fields from tag 5 down to tag 1.
        public override fun encode(writer: ReverseProtoWriter, `value`: TButton): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.Theme != null) TTheme.ADAPTER.encodeWithTag(writer, 5, value.Theme)
          if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Text)
          TDirective.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Directives)
          if (value.Title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Title)
          if (value.Type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Type)
        }

        // Directives accumulates one element per tag 3 occurrence in input order. A repeated tag 5
        // replaces the earlier Theme rather than merging into it.
        public override fun decode(reader: ProtoReader): TButton {
          var Type: String = ""
          var Title: String = ""
          val Directives = mutableListOf<TDirective>()
          var Text: String = ""
          var Theme: TTheme? = null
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

        // Redaction recurses into every directive and into the theme when present, and drops
        // unknown bytes at each level.
        public override fun redact(`value`: TButton): TButton = value.copy(
          Directives = value.Directives.redactElements(TDirective.ADAPTER),
          Theme = value.Theme?.let(TTheme.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      public val CREATOR: Parcelable.Creator<TButton> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L

      public inline fun build(crossinline body: Builder.() -> Unit): TButton {
        return Builder().apply(body).build()
      }
    }
  }

  public companion object {
    /**
     * Adapter for the whole card and entry point for decoding it; each tag 2 entry is handed to
     * TButton.ADAPTER.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TTextWithButtonsCard> = object : ProtoAdapter<TTextWithButtonsCard>(
      FieldEncoding.LENGTH_DELIMITED,
      TTextWithButtonsCard::class,
      "type.googleapis.com/NAlice.NAliceApi.TTextWithButtonsCard",
      PROTO_3,
      null,
      "alice/protos/api/alicekit/cards/card.proto"
    ) {
      // Example: Text "hi" and no buttons, with no unknown bytes, is 4 bytes, since the empty
      // button list adds 0.
      public override fun encodedSize(`value`: TTextWithButtonsCard): Int {
        var size = value.unknownFields.size
        if (value.Text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Text)
        size += TButton.ADAPTER.asRepeated().encodedSizeWithTag(2, value.buttons)
        return size
      }

      // Text first, then one tag 2 entry per button in list order, then unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: TTextWithButtonsCard): Unit {
        if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
        TButton.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.buttons)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse-order counterpart of the forward encode, producing the same final byte sequence.
      public override fun encode(writer: ReverseProtoWriter, `value`: TTextWithButtonsCard): Unit {
        writer.writeBytes(value.unknownFields)
        TButton.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.buttons)
        if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text)
      }

      // Missing Text stays ""; buttons collects each tag 2 entry in the order it appears, and
      // unknown tags are read into the returned bytes.
      public override fun decode(reader: ProtoReader): TTextWithButtonsCard {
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

      // Keeps Text, redacts each button through TButton.ADAPTER, and clears unknown bytes.
      public override fun redact(`value`: TTextWithButtonsCard): TTextWithButtonsCard = value.copy(
        buttons = value.buttons.redactElements(TButton.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelable creator backed by the binary encoding of ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<TTextWithButtonsCard> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L

    /**
     * Builder DSL for the card, for example build { Text = "hi" }.
     */
    public inline fun build(crossinline body: Builder.() -> Unit): TTextWithButtonsCard {
      return Builder().apply(body).build()
    }
  }
}
