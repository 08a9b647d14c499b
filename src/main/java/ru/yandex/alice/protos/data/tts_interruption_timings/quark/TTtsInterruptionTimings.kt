/*
 * Holds a list of per-word timings plus one trigger time in milliseconds as immutable protobuf
 * messages, and converts them to and from the proto3 wire format. Each message class has a
 * companion ADAPTER, and the outer adapter hands each repeated element to the nested TTiming
 * adapter, so size computation, encoding and decoding follow the same tag order. Fields equal to
 * their proto3 defaults (empty string, zero) are left out of the output. Tags the decoder does not
 * recognise are kept in unknownFields and written back, so a round trip preserves them, and
 * equality and hash codes include those bytes.
 */
package ru.yandex.alice.protos.data.tts_interruption_timings.quark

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

/**
 * TriggerMs is a uint64 on the wire but is held in a signed Long, so the Kotlin value and the
 * encoded value share the same 64 bits rather than the same numeric range.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
public class TTtsInterruptionTimings(
  Timings: List<TTiming> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "trigger_ms",
    schemaIndex = 1,
  )
  public val TriggerMs: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TTtsInterruptionTimings, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ru.yandex.alice.protos.data.tts_interruption_timings.quark.TTtsInterruptionTimings${'$'}TTiming#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "timings",
    schemaIndex = 0,
  )
  /**
   * Timings is declared in the body rather than in the constructor so that the argument passes
   * through immutableCopyOf before it is stored; the first argument names the field.
   */
  public val Timings: List<TTiming> = immutableCopyOf("Timings", Timings)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and is hidden from Kotlin callers; changed instances are built with copy
   * instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps this instance's value, including the preserved unknown-field
   * bytes.
   */
  public fun copy(
    Timings: List<TTiming> = this.Timings,
    TriggerMs: Long = this.TriggerMs,
    unknownFields: ByteString = this.unknownFields,
  ): TTtsInterruptionTimings = TTtsInterruptionTimings(Timings, TriggerMs, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TTtsInterruptionTimings) return false
    // Because unknownFields is part of equality, two messages with the same known fields but
    // different preserved unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (Timings != other.Timings) return false
    if (TriggerMs != other.TriggerMs) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field inherited from Message, where 0 means not yet computed; a message
    // whose real hash is 0 is recomputed on each call with the same result, and caching holds
    // because every field is a val.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields are mixed in order with multiplier 37: with an unknownFields hash of 0, a Timings
      // hash of 2 and TriggerMs 5, the result is (0*37+2)*37+5 = 79.
      result = result * 37 + Timings.hashCode()
      result = result * 37 + TriggerMs.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty Timings is left out of the text, while TriggerMs is printed even when it is 0.
    if (Timings.isNotEmpty()) result += """Timings=$Timings"""
    result += """TriggerMs=$TriggerMs"""
    return result.joinToString(prefix = "TTtsInterruptionTimings{", separator = ", ", postfix = "}")
  }

  /**
   * One word with its start and finish offsets in milliseconds; all three fields omit identity
   * values, so an empty Word or zero times are not encoded.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  public class TTiming(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "word",
      schemaIndex = 0,
    )
    public val Word: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "start_ms",
      schemaIndex = 1,
    )
    public val StartMs: Long = 0L,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "finish_ms",
      schemaIndex = 2,
    )
    public val FinishMs: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TTiming, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      Word: String = this.Word,
      StartMs: Long = this.StartMs,
      FinishMs: Long = this.FinishMs,
      unknownFields: ByteString = this.unknownFields,
    ): TTiming = TTiming(Word, StartMs, FinishMs, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TTiming) return false
      if (unknownFields != other.unknownFields) return false
      if (Word != other.Word) return false
      if (StartMs != other.StartMs) return false
      if (FinishMs != other.FinishMs) return false
      return true
    }

    override fun hashCode(): Int {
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

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """Word=$Word"""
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
        // Adds the tag-and-value size of each non-default field to the raw unknown bytes, and it
        // must match what encode writes, which is why the same default checks appear there. For
        // example, Word "hi" costs 1 tag byte, 1 length byte and 2 content bytes, 4 in total, and
        // StartMs 300 costs 1 tag byte plus a 2-byte varint.
        override fun encodedSize(`value`: TTiming): Int {
          var result = value.unknownFields.size
          if (value.Word != "") result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Word)
          if (value.StartMs != 0L) result += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.StartMs)
          if (value.FinishMs != 0L) result += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.FinishMs)
          return result
        }

        // The forward writer emits fields in ascending tag order and appends the unknown bytes
        // last.
        override fun encode(writer: ProtoWriter, `value`: TTiming): Unit {
          if (value.Word != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Word)
          if (value.StartMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.StartMs)
          if (value.FinishMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.FinishMs)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so steps run in the opposite order to
        // produce the same bytes as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: TTiming): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.FinishMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.FinishMs)
          if (value.StartMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.StartMs)
          if (value.Word != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Word)
        }

        // Fields missing from the input keep their defaults, and when a tag repeats, the last
        // value wins; forEachTag collects unrecognised tags and returns them as unknownFields.
        override fun decode(reader: ProtoReader): TTiming {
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

        // Only the unknown bytes are dropped, because no TTiming field is marked as redacted, so
        // Word and both times survive.
        override fun redact(`value`: TTiming): TTiming = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TTtsInterruptionTimings> = object : ProtoAdapter<TTtsInterruptionTimings>(
      FieldEncoding.LENGTH_DELIMITED,
      TTtsInterruptionTimings::class,
      "type.googleapis.com/NAlice.TTtsInterruptionTimings",
      Syntax.PROTO_3,
      null,
      "alice/protos/data/tts_interruption_timings/tts_interruption_timings.proto"
    ) {
      override fun encodedSize(`value`: TTtsInterruptionTimings): Int {
        var result = value.unknownFields.size
        // The repeated adapter counts a tag and a length prefix for every element, and an empty
        // list adds 0, so no default check is needed here.
        result += TTiming.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Timings)
        if (value.TriggerMs != 0L) result += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.TriggerMs)
        return result
      }

      override fun encode(writer: ProtoWriter, `value`: TTtsInterruptionTimings): Unit {
        TTiming.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Timings)
        if (value.TriggerMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.TriggerMs)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TTtsInterruptionTimings): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.TriggerMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.TriggerMs)
        // Timings is written last in reverse order so that it comes first in the final bytes,
        // matching the forward encode.
        TTiming.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Timings)
      }

      override fun decode(reader: ProtoReader): TTtsInterruptionTimings {
        val Timings: MutableList<TTiming> = mutableListOf()
        var TriggerMs: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record decodes one TTiming and appends it, so element order follows the
            // input; the constructor then passes the mutable list through immutableCopyOf.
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

      // Unlike TTiming's redact, this one also runs every list element through TTiming.ADAPTER, so
      // the elements' unknown bytes are cleared as well.
      override fun redact(`value`: TTtsInterruptionTimings): TTtsInterruptionTimings = value.copy(
        Timings = value.Timings.redactElements(TTiming.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
