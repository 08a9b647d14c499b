/*
 * Defines a protobuf state message that holds three repeated lists, with nested model, category,
 * trial-request and feature messages, each paired with a Wire ProtoAdapter in its companion.
 * Decoding runs from the outer adapter downward: each tag 1 element goes to the model adapter,
 * which hands tags 11, 12 and 13 to the adapters of the nested messages. Encoding walks the same
 * tree in one of two ways. The forward writer takes fields in a fixed order and appends the
 * unknown bytes last, and the reverse writer takes the exact opposite order, so both produce the
 * same bytes. Each message carries unknownFields, which its equals and hashCode include and the
 * redact methods shown clear. Builders always throw, so values come only from constructors or
 * decode.
 */
package quark.core.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Holds three repeated message lists and converts them to and from protobuf bytes through the Wire
 * adapter in the companion. The constructor copies each list into an immutable one, and equals,
 * hashCode and toString read those lists together with unknownFields. The adapter's encodedSize
 * and both encode overloads must cover the same tags (1, 2, 3). Decode collects each tag into its
 * own list before calling the constructor.
 */
class TAliceModelsState(
  Models: List<TAliceModel>,
  AliceModelCategories: List<TAliceModelCategory>,
  AliceTrialRequestsGroups: List<TAliceTrialRequestsGroup>,
  unknownFields: ByteString
) : Message<TAliceModelsState, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each list is copied under its field name, so later changes to the list passed in do not reach
   * this message.
   */
  val Models: List<TAliceModel> = immutableCopyOf("Models", Models)

  /**
   * Decode fills this list in the order tag 2 elements arrive on the wire, and the copy keeps that
   * order.
   */
  val AliceModelCategories: List<TAliceModelCategory> =
      immutableCopyOf("AliceModelCategories", AliceModelCategories)

  /**
   * This list sits in third position in equals, hashCode, toString and both encoders, matching its
   * tag 3.
   */
  val AliceTrialRequestsGroups: List<TAliceTrialRequestsGroup> =
      immutableCopyOf("AliceTrialRequestsGroups", AliceTrialRequestsGroups)

  /**
   * Always throws. A changed copy has to come from the constructor, and this constructor has no
   * default values, so all three lists and unknownFields must be passed each time.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Unknown fields count too, so two messages with equal lists but different unrecognised bytes
   * are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TAliceModelsState) return false
    // List equality goes element by element and in order, so the same models in a different order
    // make two states unequal. ByteString compares by content, not by identity.
    return unknownFields == other.unknownFields
        && Models == other.Models
        && AliceModelCategories == other.AliceModelCategories
        && AliceTrialRequestsGroups == other.AliceTrialRequestsGroups
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really comes out 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the total so far by 37 before adding the next part, so moving the
      // same values between fields changes the hash. Int overflow simply wraps around.
      result = result * 37 + Models.hashCode()
      result = result * 37 + AliceModelCategories.hashCode()
      result = result * 37 + AliceTrialRequestsGroups.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Empty lists are left out, so a message with all three empty prints as TAliceModelsState{}.
    // Unknown fields are never printed.
    val result = mutableListOf<String>()
    if (Models.isNotEmpty()) result += """Models=$Models"""
    if (AliceModelCategories.isNotEmpty()) result += """AliceModelCategories=$AliceModelCategories"""
    if (AliceTrialRequestsGroups.isNotEmpty()) result +=
        """AliceTrialRequestsGroups=$AliceTrialRequestsGroups"""
    return result.joinToString(prefix = "TAliceModelsState{", separator = ", ", postfix = "}")
  }

  /**
   * Every field defaults to null, and null means absent: the adapter below writes nothing for it,
   * and decode leaves it null when its tag never appears. A value equal to a proto3 default, such
   * as false, an empty string or 0, is still non-null. It is written out and survives a round trip
   * as distinct from null.
   */
  class TAliceModel(

    val Name: String? = null,

    val Description: String? = null,

    val Provider: String? = null,

    val Model: String? = null,

    val Id: String? = null,

    val External: Boolean? = null,

    val CategoryId: String? = null,

    val WillBeSoon: Boolean? = null,

    val ModeInfo: TAlice2ModeInfo? = null,

    val MaxInputLength: Long? = null,

    val MinNecessaryTimeout: Long? = null,

    val TrialRequests: TTrialRequests? = null,

    val Features: TAliceModelFeature? = null,

    unknownFields: ByteString = ByteString.EMPTY

  ) : Message<TAliceModelsState.TAliceModel, Nothing>(
    ADAPTER, unknownFields
  )
  {

    /**
     * Always throws, so a modified model is made by calling the constructor with the fields to
     * keep; omitted arguments fall back to null.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      // Nullable fields compare with ==, so null equals only null. Nested messages compare through
      // their own equals, which also includes their unknown bytes.
      return other is TAliceModel &&
            unknownFields == other.unknownFields &&
            Name == other.Name &&
            Description == other.Description &&
            Provider == other.Provider &&
            Model == other.Model &&
            Id == other.Id &&
            External == other.External &&
            CategoryId == other.CategoryId &&
            WillBeSoon == other.WillBeSoon &&
            ModeInfo == other.ModeInfo &&
            MaxInputLength == other.MaxInputLength &&
            MinNecessaryTimeout == other.MinNecessaryTimeout &&
            TrialRequests == other.TrialRequests &&
            Features == other.Features
    }

    /**
     * The cache lives in the Message base and 0 means not yet computed. Any?.hashCode() yields 0
     * for a null field, but the running total is still multiplied by 37 at that step, so the
     * position of each field still counts.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Name.hashCode()
        result = result * 37 + Description.hashCode()
        result = result * 37 + Provider.hashCode()
        result = result * 37 + Model.hashCode()
        result = result * 37 + Id.hashCode()
        result = result * 37 + External.hashCode()
        result = result * 37 + CategoryId.hashCode()
        result = result * 37 + WillBeSoon.hashCode()
        result = result * 37 + ModeInfo.hashCode()
        result = result * 37 + MaxInputLength.hashCode()
        result = result * 37 + MinNecessaryTimeout.hashCode()
        result = result * 37 + TrialRequests.hashCode()
        result = result * 37 + Features.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Null fields are skipped. Strings pass through sanitize, while Booleans, Longs and nested
     * messages print as their own toString gives them, so a model with only External = true prints
     * TAliceModel{External=true}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (Name != null) result += """Name=${sanitize(Name)}"""
      if (Description != null) result += """Description=${sanitize(Description)}"""
      if (Provider != null) result += """Provider=${sanitize(Provider)}"""
      if (Model != null) result += """Model=${sanitize(Model)}"""
      if (Id != null) result += """Id=${sanitize(Id)}"""
      if (External != null) result += """External=$External"""
      if (CategoryId != null) result += """CategoryId=${sanitize(CategoryId)}"""
      if (WillBeSoon != null) result += """WillBeSoon=$WillBeSoon"""
      if (ModeInfo != null) result += """ModeInfo=$ModeInfo"""
      if (MaxInputLength != null) result += """MaxInputLength=$MaxInputLength"""
      if (MinNecessaryTimeout != null) result += """MinNecessaryTimeout=$MinNecessaryTimeout"""
      if (TrialRequests != null) result += """TrialRequests=$TrialRequests"""
      if (Features != null) result += """Features=$Features"""
      return result.joinToString(prefix = "TAliceModel{", separator = ", ", postfix = "}")
    }

    /**
     * Holds four nested values of which at most one may be set. The check in init runs on every
     * construction, whatever the caller, so no instance with two members set can exist.
     */
    class TTrialRequests(

      val UseAlicePro: TUseAlicePro? = null,

      val TrialRequest: TTrialRequest? = null,

      val Unlimited: TUnlimited? = null,

      val TrialGroup: TTrialGroup? = null,

      unknownFields: ByteString = ByteString.EMPTY

    ) : Message<TAliceModelsState.TAliceModel.TTrialRequests, Nothing>(
      ADAPTER, unknownFields
    )
    {
      /**
       * All four null gives a count of 0 and is allowed. Setting both UseAlicePro and Unlimited
       * gives a count of 2, and require throws IllegalArgumentException with the message below.
       */
      init {
        // The four fields form a oneof: at most one may be set.
        require(countNonNull(UseAlicePro, TrialRequest, Unlimited, TrialGroup) <= 1) {
          "At most one of UseAlicePro, TrialRequest, Unlimited, TrialGroup may be non-null"
        }
      }

      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Under the single-member rule, two equal instances have the same member set, or none at
        // all, plus equal unknown bytes.
        return other is TTrialRequests &&
              unknownFields == other.unknownFields &&
              UseAlicePro == other.UseAlicePro &&
              TrialRequest == other.TrialRequest &&
              Unlimited == other.Unlimited &&
              TrialGroup == other.TrialGroup
      }

      /**
       * Uses the same caching scheme as the outer hashCode: the value is stored in the base class
       * field, and 0 stands for not computed.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + UseAlicePro.hashCode()
          result = result * 37 + TrialRequest.hashCode()
          result = result * 37 + Unlimited.hashCode()
          result = result * 37 + TrialGroup.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * Because of the init check, at most one entry is printed, so the output is either
       * TTrialRequests{} or a single name=value pair inside the braces.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (UseAlicePro != null) result += """UseAlicePro=$UseAlicePro"""
        if (TrialRequest != null) result += """TrialRequest=$TrialRequest"""
        if (Unlimited != null) result += """Unlimited=$Unlimited"""
        if (TrialGroup != null) result += """TrialGroup=$TrialGroup"""
        return result.joinToString(prefix = "TTrialRequests{", separator = ", ", postfix = "}")
      }

      /**
       * ADAPTER is handed to the Message constructor above, and the model adapter calls it for tag
       * 12 when sizing, encoding, decoding and redacting.
       */
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TAliceModelsState.TAliceModel.TTrialRequests> = TTrialRequestsAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            TAliceModelsState.TAliceModel.TTrialRequests::class,
            "type.googleapis.com/quark.core.proto.TAliceModelsState.TAliceModel.TTrialRequests",
            Syntax.PROTO_3,
            null,
            "alice_pro_state.proto"
        )

        /**
         * Kept at 0 for the Java serialization that Wire's Message base class supports.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    class TAliceModelFeature(
      @JvmField
      val ImageFileUpload: Boolean?,
      @JvmField
      val VideoFileUpload: Boolean?,
      @JvmField
      val TextFileUpload: Boolean?,
      @JvmField
      val DrawPictureScenario: Boolean?,
      @JvmField
      val ThinkScenario: Boolean?,
      @JvmField
      val AliceInput: Boolean?,
      @JvmField
      val AliceOnboarding: Boolean?,
      @JvmField
      val BasicOnboarding: Boolean?,
      @JvmField
      val SwitcherModelId: String?,
      @JvmField
      val RichThinking: Boolean?,
      unknownFields: ByteString,
    ) : Message<TAliceModelFeature, Nothing>(ADAPTER, unknownFields) {
      /**
       * Always throws, like the other messages here; new values come only from the constructor,
       * decode or redact.
       */
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TAliceModelFeature) return false
        // Compares all ten nullable fields with ==, after the unknown bytes, so a flag set to
        // false is not equal to the same flag left null.
        return unknownFields == other.unknownFields
            && ImageFileUpload == other.ImageFileUpload
            && VideoFileUpload == other.VideoFileUpload
            && TextFileUpload == other.TextFileUpload
            && DrawPictureScenario == other.DrawPictureScenario
            && ThinkScenario == other.ThinkScenario
            && AliceInput == other.AliceInput
            && AliceOnboarding == other.AliceOnboarding
            && BasicOnboarding == other.BasicOnboarding
            && SwitcherModelId == other.SwitcherModelId
            && RichThinking == other.RichThinking
      }

      /**
       * The hash folds ten fields in tag order after the unknown bytes, multiplying by 37 at each
       * step. A null flag contributes 0 but still shifts the total.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + ImageFileUpload.hashCode()
          result = result * 37 + VideoFileUpload.hashCode()
          result = result * 37 + TextFileUpload.hashCode()
          result = result * 37 + DrawPictureScenario.hashCode()
          result = result * 37 + ThinkScenario.hashCode()
          result = result * 37 + AliceInput.hashCode()
          result = result * 37 + AliceOnboarding.hashCode()
          result = result * 37 + BasicOnboarding.hashCode()
          result = result * 37 + SwitcherModelId.hashCode()
          result = result * 37 + RichThinking.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * SwitcherModelId is the only string field and the only one passed through sanitize; the
       * Boolean flags print as true or false.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (ImageFileUpload != null) result += """ImageFileUpload=$ImageFileUpload"""
        if (VideoFileUpload != null) result += """VideoFileUpload=$VideoFileUpload"""
        if (TextFileUpload != null) result += """TextFileUpload=$TextFileUpload"""
        if (DrawPictureScenario != null) result += """DrawPictureScenario=$DrawPictureScenario"""
        if (ThinkScenario != null) result += """ThinkScenario=$ThinkScenario"""
        if (AliceInput != null) result += """AliceInput=$AliceInput"""
        if (AliceOnboarding != null) result += """AliceOnboarding=$AliceOnboarding"""
        if (BasicOnboarding != null) result += """BasicOnboarding=$BasicOnboarding"""
        if (SwitcherModelId != null) result += """SwitcherModelId=${sanitize(SwitcherModelId)}"""
        if (RichThinking != null) result += """RichThinking=$RichThinking"""
        return result.joinToString(prefix = "TAliceModelFeature{", separator = ", ", postfix = "}")
      }

      public companion object {
        /**
         * The arguments declare length-delimited encoding for nested use, the type URL that names
         * this message, proto3 syntax, no identity value and the source proto file.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<TAliceModelFeature> = object : ProtoAdapter<TAliceModelFeature>(
          FieldEncoding.LENGTH_DELIMITED, 
          TAliceModelFeature::class, 
          "type.googleapis.com/quark.core.proto.TAliceModelsState.TAliceModel.TAliceModelFeature", 
          Syntax.PROTO_3, 
          null, 
          "alice_pro_state.proto"
        ) {
          // Each non-null field adds its key plus its value. A Boolean at tags 1 to 10 costs 2
          // bytes, one key byte and one varint byte, so a feature with only ImageFileUpload =
          // false and no unknown bytes sizes to 2. SwitcherModelId = "abc" adds 1 key byte, 1
          // length byte and 3 data bytes, which makes 5.
          public override fun encodedSize(`value`: TAliceModelFeature): Int {
            var size = value.unknownFields.size
            if (value.ImageFileUpload != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.ImageFileUpload)
            if (value.VideoFileUpload != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.VideoFileUpload)
            if (value.TextFileUpload != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.TextFileUpload)
            if (value.DrawPictureScenario != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.DrawPictureScenario)
            if (value.ThinkScenario != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.ThinkScenario)
            if (value.AliceInput != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.AliceInput)
            if (value.AliceOnboarding != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.AliceOnboarding)
            if (value.BasicOnboarding != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.BasicOnboarding)
            if (value.SwitcherModelId != null) size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.SwitcherModelId)
            if (value.RichThinking != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.RichThinking)
            return size
          }

          // Writes fields in ascending tag order and appends the unknown bytes last. The explicit
          // null checks skip absent fields, so a false flag is still written.
          public override fun encode(writer: ProtoWriter, `value`: TAliceModelFeature): Unit {
            if (value.ImageFileUpload != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.ImageFileUpload)
            if (value.VideoFileUpload != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.VideoFileUpload)
            if (value.TextFileUpload != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.TextFileUpload)
            if (value.DrawPictureScenario != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.DrawPictureScenario)
            if (value.ThinkScenario != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.ThinkScenario)
            if (value.AliceInput != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.AliceInput)
            if (value.AliceOnboarding != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.AliceOnboarding)
            if (value.BasicOnboarding != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.BasicOnboarding)
            if (value.SwitcherModelId != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.SwitcherModelId)
            if (value.RichThinking != null) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.RichThinking)
            writer.writeBytes(value.unknownFields)
          }

          // Mirrors the forward encode step by step in the opposite order, starting with the
          // unknown bytes and ending with tag 1, so the finished buffer reads the same as the
          // forward output.
          public override fun encode(writer: ReverseProtoWriter, `value`: TAliceModelFeature): Unit {
            writer.writeBytes(value.unknownFields)
            if (value.RichThinking != null) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.RichThinking)
            if (value.SwitcherModelId != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.SwitcherModelId)
            if (value.BasicOnboarding != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.BasicOnboarding)
            if (value.AliceOnboarding != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.AliceOnboarding)
            if (value.AliceInput != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.AliceInput)
            if (value.ThinkScenario != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.ThinkScenario)
            if (value.DrawPictureScenario != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.DrawPictureScenario)
            if (value.TextFileUpload != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.TextFileUpload)
            if (value.VideoFileUpload != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.VideoFileUpload)
            if (value.ImageFileUpload != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.ImageFileUpload)
          }

          // Does by hand what forEachTag does in the other adapters. beginMessage returns a token,
          // nextTag reports -1 at the end of this message, and the token then recovers the unknown
          // bytes.
          public override fun decode(reader: ProtoReader): TAliceModelFeature {
            var ImageFileUpload: Boolean? = null
            var VideoFileUpload: Boolean? = null
            var TextFileUpload: Boolean? = null
            var DrawPictureScenario: Boolean? = null
            var ThinkScenario: Boolean? = null
            var AliceInput: Boolean? = null
            var AliceOnboarding: Boolean? = null
            var BasicOnboarding: Boolean? = null
            var SwitcherModelId: String? = null
            var RichThinking: Boolean? = null
            val token = reader.beginMessage()
            while (true) {
              val tag = reader.nextTag()
              // -1 marks the end of this message's own bytes. The reader then returns to any
              // enclosing message, so this is not the end of the whole input.
              if (tag == -1) break
              when (tag) {
                // If the same tag appears more than once, each later value overwrites the earlier
                // one, so the last occurrence wins.
                1 -> ImageFileUpload = ProtoAdapter.BOOL.decode(reader)
                2 -> VideoFileUpload = ProtoAdapter.BOOL.decode(reader)
                3 -> TextFileUpload = ProtoAdapter.BOOL.decode(reader)
                4 -> DrawPictureScenario = ProtoAdapter.BOOL.decode(reader)
                5 -> ThinkScenario = ProtoAdapter.BOOL.decode(reader)
                6 -> AliceInput = ProtoAdapter.BOOL.decode(reader)
                7 -> AliceOnboarding = ProtoAdapter.BOOL.decode(reader)
                8 -> BasicOnboarding = ProtoAdapter.BOOL.decode(reader)
                9 -> SwitcherModelId = ProtoAdapter.STRING.decode(reader)
                10 -> RichThinking = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Must run after the loop with the token from beginMessage. It returns the bytes of
            // every tag that fell through to readUnknownField, or an empty ByteString if there
            // were none.
            val unknownFields = reader.endMessageAndGetUnknownFields(token)
            return TAliceModelFeature(
              ImageFileUpload = ImageFileUpload,
              VideoFileUpload = VideoFileUpload,
              TextFileUpload = TextFileUpload,
              DrawPictureScenario = DrawPictureScenario,
              ThinkScenario = ThinkScenario,
              AliceInput = AliceInput,
              AliceOnboarding = AliceOnboarding,
              BasicOnboarding = BasicOnboarding,
              SwitcherModelId = SwitcherModelId,
              RichThinking = RichThinking,
              unknownFields = unknownFields
            )
          }

          // Copies every field unchanged and only clears the unknown bytes, so redacting a feature
          // that had no unknown bytes gives a message equal to the input.
          public override fun redact(`value`: TAliceModelFeature): TAliceModelFeature = TAliceModelFeature(
            ImageFileUpload = value.ImageFileUpload,
            VideoFileUpload = value.VideoFileUpload,
            TextFileUpload = value.TextFileUpload,
            DrawPictureScenario = value.DrawPictureScenario,
            ThinkScenario = value.ThinkScenario,
            AliceInput = value.AliceInput,
            AliceOnboarding = value.AliceOnboarding,
            BasicOnboarding = value.BasicOnboarding,
            SwitcherModelId = value.SwitcherModelId,
            RichThinking = value.RichThinking,
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TAliceModelsState.TAliceModel> = object : ProtoAdapter<TAliceModelsState.TAliceModel>(
          FieldEncoding.LENGTH_DELIMITED, 
          TAliceModelsState.TAliceModel::class, 
          "type.googleapis.com/quark.core.proto.TAliceModelsState.TAliceModel", 
          Syntax.PROTO_3, 
          null, 
          "alice_pro_state.proto"
      ) {
        // Calls the size helpers without null checks, because Wire's encodedSizeWithTag returns 0
        // for a null value. For example, Name = "ab" and MaxInputLength = 1000 with nothing else
        // gives (1 key + 1 length + 2) + (1 key + 2 varint bytes) = 7.
        override fun encodedSize(value: TAliceModelsState.TAliceModel): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Description)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.Provider)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.Model)
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.Id)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.External)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.CategoryId)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.WillBeSoon)
          // Each nested message adds one key byte, a varint length prefix and that message's own
          // encodedSize. The key for tag 13 still fits in one byte.
          size += TAlice2ModeInfo.ADAPTER.encodedSizeWithTag(11, value.ModeInfo)
          size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.MaxInputLength)
          size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.MinNecessaryTimeout)
          size += TAliceModelsState.TAliceModel.TTrialRequests.ADAPTER.encodedSizeWithTag(12,
              value.TrialRequests)
          size += TAliceModelFeature.ADAPTER.encodedSizeWithTag(13, value.Features)
          return size
        }

        // Fields go out in this fixed sequence, 1, 2, 3, 4, 7, 8, 5, 6, 11, 9, 10, 12, 13, rather
        // than by tag number. A null value writes nothing, and the unknown bytes follow at the
        // end.
        override fun encode(writer: ProtoWriter, value: TAliceModelsState.TAliceModel) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Name)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Description)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Provider)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Model)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.Id)
          ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.External)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.CategoryId)
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.WillBeSoon)
          TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 11, value.ModeInfo)
          ProtoAdapter.INT64.encodeWithTag(writer, 9, value.MaxInputLength)
          ProtoAdapter.INT64.encodeWithTag(writer, 10, value.MinNecessaryTimeout)
          TAliceModelsState.TAliceModel.TTrialRequests.ADAPTER.encodeWithTag(writer, 12, value.TrialRequests)
          TAliceModelFeature.ADAPTER.encodeWithTag(writer, 13, value.Features)
          writer.writeBytes(value.unknownFields)
        }

        // Lists exactly the reverse of the forward sequence, so both writers produce identical
        // bytes. A new field must be placed at mirrored positions in both methods and also added
        // to encodedSize.
        override fun encode(writer: ReverseProtoWriter, value: TAliceModelsState.TAliceModel) {
          writer.writeBytes(value.unknownFields)
          TAliceModelFeature.ADAPTER.encodeWithTag(writer, 13, value.Features)
          TAliceModelsState.TAliceModel.TTrialRequests.ADAPTER.encodeWithTag(writer, 12,
              value.TrialRequests)
          ProtoAdapter.INT64.encodeWithTag(writer, 10, value.MinNecessaryTimeout)
          ProtoAdapter.INT64.encodeWithTag(writer, 9, value.MaxInputLength)
          TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 11, value.ModeInfo)
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.WillBeSoon)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.CategoryId)
          ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.External)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.Id)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Model)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Provider)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Description)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Name)
        }

        // Matching on the tag in the when makes decoding independent of the order in which fields
        // arrive. A tag seen twice keeps its last value, including the nested message tags, which
        // are replaced rather than merged.
        override fun decode(reader: ProtoReader): TAliceModelsState.TAliceModel {
          var Name: String? = null
          var Description: String? = null
          var Provider: String? = null
          var Model: String? = null
          var Id: String? = null
          var External: Boolean? = null
          var CategoryId: String? = null
          var WillBeSoon: Boolean? = null
          var ModeInfo: TAlice2ModeInfo? = null
          var MaxInputLength: Long? = null
          var MinNecessaryTimeout: Long? = null
          var TrialRequests: TAliceModelsState.TAliceModel.TTrialRequests? = null
          var Features: TAliceModelFeature? = null
          // forEachTag returns the collected unknown bytes once the model's bytes are used up, and
          // they go into the constructor together with the decoded fields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> Name = ProtoAdapter.STRING.decode(reader)
              2 -> Description = ProtoAdapter.STRING.decode(reader)
              3 -> Provider = ProtoAdapter.STRING.decode(reader)
              4 -> Model = ProtoAdapter.STRING.decode(reader)
              7 -> Id = ProtoAdapter.STRING.decode(reader)
              8 -> External = ProtoAdapter.BOOL.decode(reader)
              5 -> CategoryId = ProtoAdapter.STRING.decode(reader)
              6 -> WillBeSoon = ProtoAdapter.BOOL.decode(reader)
              11 -> ModeInfo = TAlice2ModeInfo.ADAPTER.decode(reader)
              9 -> MaxInputLength = ProtoAdapter.INT64.decode(reader)
              10 -> MinNecessaryTimeout = ProtoAdapter.INT64.decode(reader)
              12 -> TrialRequests = TAliceModelsState.TAliceModel.TTrialRequests.ADAPTER.decode(reader)
              // Each nested adapter reads only its own length-delimited bytes, so the loop
              // continues with the model's next tag afterwards.
              13 -> Features = TAliceModelFeature.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TAliceModelsState.TAliceModel(
            Name = Name,
            Description = Description,
            Provider = Provider,
            Model = Model,
            Id = Id,
            External = External,
            CategoryId = CategoryId,
            WillBeSoon = WillBeSoon,
            ModeInfo = ModeInfo,
            MaxInputLength = MaxInputLength,
            MinNecessaryTimeout = MinNecessaryTimeout,
            TrialRequests = TrialRequests,
            Features = Features,
            unknownFields = unknownFields
          )
        }

        // Scalars are copied as they are. Each non-null nested message goes through its own
        // adapter's redact via ?.let, nulls stay null, and the unknown bytes are cleared.
        override fun redact(value: TAliceModelsState.TAliceModel): TAliceModelsState.TAliceModel =
            TAliceModelsState.TAliceModel(
          Name = value.Name,
          Description = value.Description,
          Provider = value.Provider,
          Model = value.Model,
          Id = value.Id,
          External = value.External,
          CategoryId = value.CategoryId,
          WillBeSoon = value.WillBeSoon,
          ModeInfo = value.ModeInfo?.let(TAlice2ModeInfo.ADAPTER::redact),
          MaxInputLength = value.MaxInputLength,
          MinNecessaryTimeout = value.MinNecessaryTimeout,
          TrialRequests = value.TrialRequests?.let(TAliceModelsState.TAliceModel.TTrialRequests.ADAPTER::redact),
          Features = value.Features?.let(TAliceModelFeature.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A flat message of three optional strings at tags 1 to 3. It follows the same null-means-absent
   * rule as TAliceModel, and every constructor argument has a default.
   */
  class TAliceModelCategory(

    val Id: String? = null,

    val Name: String? = null,

    val Description: String? = null,

    unknownFields: ByteString = ByteString.EMPTY

  ) : Message<TAliceModelsState.TAliceModelCategory, Nothing>(
    ADAPTER, unknownFields
  )
  {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      // Two categories are equal only when all three strings and the unknown bytes match; null
      // matches only null.
      return other is TAliceModelCategory &&
            unknownFields == other.unknownFields &&
            Id == other.Id &&
            Name == other.Name &&
            Description == other.Description
    }

    /**
     * Folds the unknown bytes and then Id, Name and Description into the cached hash, with 37 as
     * the multiplier.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Id.hashCode()
        result = result * 37 + Name.hashCode()
        result = result * 37 + Description.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * All three values are strings and pass through sanitize; with every field null, this prints
     * TAliceModelCategory{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (Id != null) result += """Id=${sanitize(Id)}"""
      if (Name != null) result += """Name=${sanitize(Name)}"""
      if (Description != null) result += """Description=${sanitize(Description)}"""
      return result.joinToString(prefix = "TAliceModelCategory{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TAliceModelsState.TAliceModelCategory> = object : ProtoAdapter<TAliceModelsState.TAliceModelCategory>(
          FieldEncoding.LENGTH_DELIMITED, 
          TAliceModelsState.TAliceModelCategory::class, 
          "type.googleapis.com/quark.core.proto.TAliceModelsState.TAliceModelCategory", 
          Syntax.PROTO_3, 
          null, 
          "alice_pro_state.proto"
      ) {
        // As in the model adapter, null fields size to 0. Id = "x" alone gives 1 key + 1 length +
        // 1 data byte = 3.
        override fun encodedSize(value: TAliceModelsState.TAliceModelCategory): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.Description)
          return size
        }

        // Writes tags 1, 2 and 3 in ascending order and then the unknown bytes; null fields write
        // nothing.
        override fun encode(writer: ProtoWriter, value: TAliceModelsState.TAliceModelCategory) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Name)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Description)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse order of the forward encode, unknown bytes first, so the resulting bytes
        // match the forward writer.
        override fun encode(writer: ReverseProtoWriter, value: TAliceModelsState.TAliceModelCategory) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Description)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Name)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Id)
        }

        // Each string tag overwrites its variable, so a repeated tag keeps the last value; every
        // other tag is kept as unknown bytes.
        override fun decode(reader: ProtoReader): TAliceModelsState.TAliceModelCategory {
          var Id: String? = null
          var Name: String? = null
          var Description: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> Id = ProtoAdapter.STRING.decode(reader)
              2 -> Name = ProtoAdapter.STRING.decode(reader)
              3 -> Description = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TAliceModelsState.TAliceModelCategory(
            Id = Id,
            Name = Name,
            Description = Description,
            unknownFields = unknownFields
          )
        }

        // No field is removed. Redaction only clears the unknown bytes and copies the three
        // strings.
        override fun redact(value: TAliceModelsState.TAliceModelCategory): TAliceModelsState.TAliceModelCategory =
            TAliceModelsState.TAliceModelCategory(
          Id = value.Id,
          Name = value.Name,
          Description = value.Description,
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TAliceModelsState> = object : ProtoAdapter<TAliceModelsState>(
      FieldEncoding.LENGTH_DELIMITED, 
      TAliceModelsState::class, 
      "type.googleapis.com/quark.core.proto.TAliceModelsState", 
      Syntax.PROTO_3, 
      null, 
      "alice_pro_state.proto"
    ) {
      override fun encodedSize(value: TAliceModelsState): Int {
        // Starts from the raw unknown bytes and adds each list's size. Every element carries its
        // own tag and length prefix, and an empty list adds 0. This total must match what encode
        // writes.
        var size = value.unknownFields.size
        // asRepeated sizes each element as key + length prefix + body, so two models of 5 bytes
        // each at tag 1 add (1 + 1 + 5) * 2 = 14.
        size += TAliceModel.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Models)
        size += TAliceModelCategory.ADAPTER.asRepeated().encodedSizeWithTag(2,
            value.AliceModelCategories)
        size += TAliceTrialRequestsGroup.ADAPTER.asRepeated().encodedSizeWithTag(3,
            value.AliceTrialRequestsGroups)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TAliceModelsState) {
        // Fields go out in ascending tag order, and the unknown bytes kept from decoding are
        // appended last.
        TAliceModel.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Models)
        TAliceModelCategory.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.AliceModelCategories)
        TAliceTrialRequestsGroup.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.AliceTrialRequestsGroups)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer takes the fields from last to first.
      override fun encode(writer: ReverseProtoWriter, value: TAliceModelsState) {
        // Unknown bytes come first here so that, once the order is flipped, they land after field
        // 1, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        TAliceTrialRequestsGroup.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.AliceTrialRequestsGroups)
        TAliceModelCategory.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.AliceModelCategories)
        TAliceModel.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Models)
      }

      // Fresh mutable lists are filled here and then copied into immutable ones by the
      // constructor, so the returned message keeps none of these lists.
      override fun decode(reader: ProtoReader): TAliceModelsState {
        val Models = mutableListOf<TAliceModel>()
        val AliceModelCategories = mutableListOf<TAliceModelCategory>()
        val AliceTrialRequestsGroups = mutableListOf<TAliceTrialRequestsGroup>()
        // forEachTag reads until the message ends and returns the bytes of every tag passed to
        // readUnknownField. A repeated tag appends one element per occurrence, in wire order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> Models.add(TAliceModel.ADAPTER.decode(reader))
            2 -> AliceModelCategories.add(TAliceModelCategory.ADAPTER.decode(reader))
            3 -> AliceTrialRequestsGroups.add(TAliceTrialRequestsGroup.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TAliceModelsState(
          Models = Models,
          AliceModelCategories = AliceModelCategories,
          AliceTrialRequestsGroups = AliceTrialRequestsGroups,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted by its own adapter and the unknown bytes are dropped, so no
      // unrecognised data survives redaction.
      override fun redact(value: TAliceModelsState): TAliceModelsState = TAliceModelsState(
        Models = value.Models.redactElements(TAliceModel.ADAPTER),
        AliceModelCategories = value.AliceModelCategories.redactElements(TAliceModelCategory.ADAPTER),
        AliceTrialRequestsGroups =
            value.AliceTrialRequestsGroups.redactElements(TAliceTrialRequestsGroup.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
