package quark.core.proto.quark

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each field is nullable: null means the field was absent on the wire, which is different from an
 * explicit false or empty string. Tags the adapter does not know are kept in unknownFields, so
 * they survive a decode and re-encode.
 */
class `TAliceModelsState$TAliceModel$TAliceModelFeature`(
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
) : Message<`TAliceModelsState$TAliceModel$TAliceModelFeature`, Nothing>(ADAPTER, unknownFields) {
  /**
   * newBuilder always throws, so instances are made through the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is `TAliceModelsState$TAliceModel$TAliceModelFeature`) return false
    // unknownFields take part in equality, so two messages with equal known fields but different
    // unknown bytes are not equal.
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
   * The hash is cached in super.hashCode, and 0 marks "not yet computed". A message whose real
   * hash is 0 is simply recomputed on every call. Caching is sound only because every field is a
   * val.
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
    // Only the string goes through sanitize, so separators inside it cannot be confused with the
    // ", " and braces used below.
    if (SwitcherModelId != null) result += """SwitcherModelId=${sanitize(SwitcherModelId)}"""
    if (RichThinking != null) result += """RichThinking=$RichThinking"""
    return result.joinToString(prefix = "TAliceModelFeature{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<`TAliceModelsState$TAliceModel$TAliceModelFeature`> = object : ProtoAdapter<`TAliceModelsState$TAliceModel$TAliceModelFeature`>(
      FieldEncoding.LENGTH_DELIMITED, 
      `TAliceModelsState$TAliceModel$TAliceModelFeature`::class, 
      "type.googleapis.com/quark.core.proto.TAliceModelsState.TAliceModel.TAliceModelFeature", 
      Syntax.PROTO_3, 
      null, 
      "alice_pro_state.proto"
    ) {
      // This must count exactly the bytes that encode writes, so null fields add nothing. A set
      // boolean costs 2 bytes: one tag byte and one varint byte (even tag 10 fits one byte, since
      // 10<<3 = 80 < 128). SwitcherModelId "abc" costs 1 + 1 + 3 = 5 bytes.
      public override fun encodedSize(`value`: `TAliceModelsState$TAliceModel$TAliceModelFeature`): Int {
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

      // Fields are written in ascending tag order, with unknown fields appended last.
      public override fun encode(writer: ProtoWriter, `value`: `TAliceModelsState$TAliceModel$TAliceModelFeature`): Unit {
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

      // ReverseProtoWriter fills its buffer from the end, so the steps run backwards. Unknown
      // fields go first, then tags 10 down to 1, which gives the same byte layout as the forward
      // encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: `TAliceModelsState$TAliceModel$TAliceModelFeature`): Unit {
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

      public override fun decode(reader: ProtoReader): `TAliceModelsState$TAliceModel$TAliceModelFeature` {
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
          // nextTag returns -1 once the bytes opened by beginMessage are used up.
          if (tag == -1) break
          // If a tag repeats, the last value read wins. Unmatched tags are buffered by
          // readUnknownField rather than dropped.
          when (tag) {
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
        // The token ties this call to beginMessage above. It must run after the loop so that all
        // buffered unknown fields are collected.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return `TAliceModelsState$TAliceModel$TAliceModelFeature`(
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

      // No known field is cleared. Only unknownFields is emptied, because its contents cannot be
      // inspected field by field.
      public override fun redact(`value`: `TAliceModelsState$TAliceModel$TAliceModelFeature`): `TAliceModelsState$TAliceModel$TAliceModelFeature` = `TAliceModelsState$TAliceModel$TAliceModelFeature`(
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

    /**
     * A fixed value keeps Java serialization from deriving an ID from the class shape.
     */
    private const val serialVersionUID: Long = 0L
  }
}
