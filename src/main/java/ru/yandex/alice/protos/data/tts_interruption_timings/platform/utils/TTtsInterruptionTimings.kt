/*
 * Models a proto3 message that holds a list of per-word timing entries and a trigger time in
 * milliseconds, as immutable Kotlin classes on the Wire runtime. Each class pairs its fields with
 * a companion ADAPTER that sizes, encodes (with forward and reverse writers), decodes and redacts
 * instances, and the outer adapter hands each list element to the nested TTiming adapter. Fields
 * equal to their proto3 default (empty string or zero) are left off the wire and come back as
 * defaults on decode. Tags that are not recognised are kept in unknownFields and written back out,
 * so round trips preserve them, and instances are made only through constructors or copy because
 * builders throw.
 */
package ru.yandex.alice.protos.data.tts_interruption_timings.platform.utils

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Outer message: tag 1 is the repeated TTiming list and tag 2 is the unsigned 64-bit TriggerMs
 * held in a signed Long, so a wire value above Long.MAX_VALUE reads as negative in Kotlin but
 * encodes back to the same bits.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TTtsInterruptionTimings(
  Timings: List<TTiming> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "trigger_ms",
    schemaIndex = 1
  )
  public val TriggerMs: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TTtsInterruptionTimings, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ru.yandex.alice.protos.data.tts_interruption_timings.platform.utils.TTtsInterruptionTimings${'$'}TTiming#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "timings",
    schemaIndex = 0
  )
  /**
   * The constructor argument is wrapped by immutableCopyOf, so callers cannot mutate the message's
   * list through this property, which the cached hash relies on.
   */
  public val Timings: List<TTiming> = immutableCopyOf("Timings", Timings)

  @Deprecated(
  message = "Shouldn't be used in Kotlin",
  level = DeprecationLevel.HIDDEN)
  /**
   * Builders are not available here and calling this throws AssertionError; the hidden deprecation
   * keeps Kotlin code from calling it, and copy is the way to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    Timings: List<TTiming> = this.Timings,
    TriggerMs: Long = this.TriggerMs,
    unknownFields: ByteString = this.unknownFields,
  ): TTtsInterruptionTimings = TTtsInterruptionTimings(Timings, TriggerMs, unknownFields)

  /**
   * unknownFields take part in equality, so two messages with identical known fields but different
   * preserved unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TTtsInterruptionTimings) return false
    if (unknownFields != other.unknownFields) return false
    if (Timings != other.Timings) return false
    if (TriggerMs != other.TriggerMs) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
   * combined hash that happens to be 0 is simply recomputed on every call, which gives the same
   * answer because all fields are immutable.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + Timings.hashCode()
      result = result * 37 + TriggerMs.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Timings is printed only when non-empty while TriggerMs is always printed, so a default
   * instance renders as TTtsInterruptionTimings{TriggerMs=0}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (Timings.isNotEmpty()) result += """Timings=$Timings"""
    result += """TriggerMs=$TriggerMs"""
    return result.joinToString(prefix = "TTtsInterruptionTimings{", separator = ", ", postfix = "}")
  }

  /**
   * One word with its start and finish offsets in milliseconds, on tags 1 to 3, using the same
   * default-omission and unknown-field handling as the outer message.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  public class TTiming(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "word",
      schemaIndex = 0
    )
    public val Word: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "start_ms",
      schemaIndex = 1
    )
    public val StartMs: Long = 0L,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "finish_ms",
      schemaIndex = 2
    )
    public val FinishMs: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TTiming, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN)
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      Word: String = this.Word,
      StartMs: Long = this.StartMs,
      FinishMs: Long = this.FinishMs,
      unknownFields: ByteString = this.unknownFields,
    ): TTiming = TTiming(Word, StartMs, FinishMs, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TTiming) return false
      if (unknownFields != other.unknownFields) return false
      if (Word != other.Word) return false
      if (StartMs != other.StartMs) return false
      if (FinishMs != other.FinishMs) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Word.hashCode()
        result = result * 37 + StartMs.hashCode()
        result = result * 37 + FinishMs.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // sanitize escapes the free-text Word so that characters such as commas or braces inside it
      // are not mistaken for this string's separators.
      result += """Word=${sanitize(Word)}"""
      result += """StartMs=$StartMs"""
      result += """FinishMs=$FinishMs"""
      return result.joinToString(prefix = "TTiming{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TTiming> = object : ProtoAdapter<TTiming>(
        FieldEncoding.LENGTH_DELIMITED, 
        TTiming::class, 
        "type.googleapis.com/NAlice.TTtsInterruptionTimings.TTiming",
        Syntax.PROTO_3, 
        null, 
        "alice/protos/data/tts_interruption_timings/tts_interruption_timings.proto"
      ) {
        // The size must match exactly what encode writes: each field skipped at its default here
        // is skipped in both encode overloads too, and unknownFields bytes are counted as they
        // are.
        public override fun encodedSize(value: TTiming): Int {
          var size = value.unknownFields.size
          if (value.Word != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Word)
          if (value.StartMs != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.StartMs)
          if (value.FinishMs != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(3,
              value.FinishMs)
          return size
        }

        public override fun encode(writer: ProtoWriter, value: TTiming) {
          if (value.Word != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Word)
          if (value.StartMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.StartMs)
          if (value.FinishMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.FinishMs)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the back, so writing unknown bytes first and
        // the tags in descending order yields the same byte order as the forward encode: tags 1,
        // 2, 3 and then unknown bytes.
        public override fun encode(writer: ReverseProtoWriter, value: TTiming) {
          writer.writeBytes(value.unknownFields)
          if (value.FinishMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.FinishMs)
          if (value.StartMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.StartMs)
          if (value.Word != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Word)
        }

        // Locals start at proto3 defaults so that absent tags decode as an empty string or 0, and
        // a repeated scalar tag leaves its last value; forEachTag returns the bytes collected by
        // readUnknownField for unrecognised tags.
        public override fun decode(reader: ProtoReader): TTiming {
          var Word: String = ""
          var StartMs: Long = 0L
          var FinishMs: Long = 0L
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> Word = ProtoAdapter.STRING.decode(reader)
              2 -> StartMs = ProtoAdapter.UINT64.decode(reader)
              3 -> FinishMs = ProtoAdapter.UINT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TTiming(
            Word = Word,
            StartMs = StartMs,
            FinishMs = FinishMs,
            unknownFields = unknownFields
          )
        }

        // Redaction only drops unknownFields; no field is marked for redaction, so Word and both
        // times survive.
        public override fun redact(value: TTiming): TTiming = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TTtsInterruptionTimings> = object :
        ProtoAdapter<TTtsInterruptionTimings>(
      FieldEncoding.LENGTH_DELIMITED, 
      TTtsInterruptionTimings::class, 
      "type.googleapis.com/NAlice.TTtsInterruptionTimings",
      Syntax.PROTO_3, 
      null, 
      "alice/protos/data/tts_interruption_timings/tts_interruption_timings.proto"
    ) {
      // asRepeated adds a tag and length prefix per element and 0 bytes for an empty list, which
      // is why the list needs no emptiness check, unlike TriggerMs.
      public override fun encodedSize(value: TTtsInterruptionTimings): Int {
        var size = value.unknownFields.size
        size += TTiming.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Timings)
        if (value.TriggerMs != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.TriggerMs)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: TTtsInterruptionTimings) {
        TTiming.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Timings)
        if (value.TriggerMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.TriggerMs)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of the forward encode for the back-to-front writer: unknown bytes, then tag 2, then
      // the list, so the finished bytes read list, TriggerMs, unknown.
      public override fun encode(writer: ReverseProtoWriter, value: TTtsInterruptionTimings) {
        writer.writeBytes(value.unknownFields)
        if (value.TriggerMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.TriggerMs)
        TTiming.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Timings)
      }

      public override fun decode(reader: ProtoReader): TTtsInterruptionTimings {
        val Timings = mutableListOf<TTiming>()
        var TriggerMs: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence decodes one length-delimited TTiming and appends it, so
            // entries keep their wire order and an absent tag leaves an empty list.
            1 -> Timings.add(TTiming.ADAPTER.decode(reader))
            2 -> TriggerMs = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TTtsInterruptionTimings(
          Timings = Timings,
          TriggerMs = TriggerMs,
          unknownFields = unknownFields
        )
      }

      // redactElements runs TTiming's redact on every element, so nested unknown fields are
      // dropped as well, while TriggerMs and each Word and time stay unchanged.
      public override fun redact(value: TTtsInterruptionTimings): TTtsInterruptionTimings =
          value.copy(
        Timings = value.Timings.redactElements(TTiming.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
