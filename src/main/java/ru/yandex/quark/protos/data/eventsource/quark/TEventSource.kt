/*
 * Defines a proto3 message holding an event kind, its source and its type, plus three optional
 * strings, along with the adapter that converts it to and from the protobuf wire format. Each
 * nested enum maps wire integers to constants through fromValue, and its EnumAdapter relies on
 * that mapping when decoding. The companion ADAPTER handles sizing, both encode paths, decoding
 * and redaction. Enum fields left at their zero constant are skipped on write and restored as
 * defaults on read. Bytes under unrecognised tags are kept in unknownFields, so decoding and then
 * re-encoding preserves them.
 */
package ru.yandex.quark.protos.data.eventsource.quark

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

/**
 * Immutable value. Enum fields default to their zero constant rather than null, while the strings
 * default to null, which means absent. unknownFields holds raw bytes from unrecognised fields and
 * takes part in equality, hashing and encoding.
 */
class TEventSource(
    val Event: EEvent = TEventSource.EEvent.UnknownEvent,
    val Source: ESource = TEventSource.ESource.UnknownSource,
    val Type: EType = TEventSource.EType.UnknownType,
    val Id: String? = null,
    val EndpointId: String? = null,
    val SourceName: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TEventSource, Nothing>(ADAPTER, unknownFields) {
  /**
   * Every call throws AssertionError, so new or changed instances must be built through the
   * constructor with named arguments.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TEventSource) return false
    // unknownFields is compared too, so two messages with the same known fields but different
    // preserved extra bytes are not equal.
    return unknownFields == other.unknownFields
        && Event == other.Event
        && Source == other.Source
        && Type == other.Type
        && Id == other.Id
        && EndpointId == other.EndpointId
        && SourceName == other.SourceName
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with zero meaning not yet computed. If the computed hash
    // itself is 0, it is recomputed on every call but stays correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field, so field order
      // matters; null strings contribute 0.
      result = result * 37 + Event.hashCode()
      result = result * 37 + Source.hashCode()
      result = result * 37 + Type.hashCode()
      result = result * 37 + (Id?.hashCode() ?: 0)
      result = result * 37 + (EndpointId?.hashCode() ?: 0)
      result = result * 37 + (SourceName?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The three enum fields are always listed, even at their defaults, while each string appears
    // only when non-null and is passed through sanitize.
    result += """Event=$Event"""
    result += """Source=$Source"""
    result += """Type=$Type"""
    if (Id != null) result += """Id=${sanitize(Id)}"""
    if (EndpointId != null) result += """EndpointId=${sanitize(EndpointId)}"""
    if (SourceName != null) result += """SourceName=${sanitize(SourceName)}"""
    // A message with only Id set prints the three enum defaults followed by the Id entry,
    // comma-separated inside TEventSource{...}.
    return result.joinToString(prefix = "TEventSource{", separator = ", ", postfix = "}")
  }

  /**
   * The Int value of each constant is the number written on the wire; the enum spans 0 to 22.
   */
  enum class EEvent(
    override val `value`: Int
  ) : WireEnum {
    /**
     * UnknownEvent (0) is the default; the encoders skip it, so it never appears explicitly in
     * output.
     */
    UnknownEvent(0),
    Spotter(1),
    Directive(2),
    AutoDirective(3),
    AutoListen(4),
    Click(5),
    DoubleClick(6),
    Remote(7),
    Keyboard(8),
    Camera(9),
    Gesture(10),
    External(11),
    Push(12),
    Scheduler(13),
    Application(14),
    ZoomIn(15),
    ZoomOut(16),
    ScrollVertical(17),
    ScrollHorizontal(18),
    HandleDivAction(19),
    Bluetooth(20),
    RcuHold(21),
    RcuClick(22);

    companion object {
      @JvmField
      val ADAPTER: EnumAdapter<EEvent> = object : EnumAdapter<EEvent>(
        EEvent::class,
        Syntax.PROTO_3,
        UnknownEvent
      ) {
        // Decoding delegates to fromValue. A null result makes decode throw
        // EnumConstantNotFoundException, which TEventSource's decode catches.
        override fun fromValue(`value`: Int): EEvent? = EEvent.fromValue(value)
      }

      /**
       * Any number outside 0–22, for example 23 or -1, yields null. This table must gain an entry
       * whenever a constant is added.
       */
      @JvmStatic
      fun fromValue(`value`: Int): EEvent? = when (value) {
        0 -> UnknownEvent
        1 -> Spotter
        2 -> Directive
        3 -> AutoDirective
        4 -> AutoListen
        5 -> Click
        6 -> DoubleClick
        7 -> Remote
        8 -> Keyboard
        9 -> Camera
        10 -> Gesture
        11 -> External
        12 -> Push
        13 -> Scheduler
        14 -> Application
        15 -> ZoomIn
        16 -> ZoomOut
        17 -> ScrollVertical
        18 -> ScrollHorizontal
        19 -> HandleDivAction
        20 -> Bluetooth
        21 -> RcuHold
        22 -> RcuClick
        else -> null
      }
    }
  }

  /**
   * Wire numbers 0–5. UnknownType (0) is the default and is omitted on encode, the same way
   * UnknownEvent is.
   */
  enum class EType(
    override val `value`: Int
  ) : WireEnum {
    UnknownType(0),
    Text(1),
    Voice(2),
    Music(3),
    VoiceprintMatch(4),
    Recognize(5);

    companion object {
      @JvmField
      val ADAPTER: EnumAdapter<EType> = object : EnumAdapter<EType>(
        EType::class,
        Syntax.PROTO_3,
        UnknownType
      ) {
        override fun fromValue(`value`: Int): EType? = EType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): EType? = when (value) {
        0 -> UnknownType
        1 -> Text
        2 -> Voice
        3 -> Music
        4 -> VoiceprintMatch
        5 -> Recognize
        else -> null
      }
    }
  }

  /**
   * Wire numbers 0–5. UnknownSource (0) is the default and is omitted on encode.
   */
  enum class ESource(
    override val `value`: Int
  ) : WireEnum {
    UnknownSource(0),
    UserInterface(1),
    Hardware(2),
    Software(3),
    TWS(4),
    OverlayedUI(5);

    companion object {
      @JvmField
      val ADAPTER: EnumAdapter<ESource> = object : EnumAdapter<ESource>(
        ESource::class,
        Syntax.PROTO_3,
        UnknownSource
      ) {
        override fun fromValue(`value`: Int): ESource? = ESource.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): ESource? = when (value) {
        0 -> UnknownSource
        1 -> UserInterface
        2 -> Hardware
        3 -> Software
        4 -> TWS
        5 -> OverlayedUI
        else -> null
      }
    }
  }

  companion object {
    /**
     * LENGTH_DELIMITED encoding lets this message be embedded as a field of another message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TEventSource> = object : ProtoAdapter<TEventSource>(
      FieldEncoding.LENGTH_DELIMITED, 
      TEventSource::class, 
      "type.googleapis.com/MileDor.TEventSource", 
      Syntax.PROTO_3, 
      null, 
      "event_source.proto"
    ) {
      override fun encodedSize(`value`: TEventSource): Int {
        // Starts from the unknown-bytes length, since both encode paths write those bytes
        // verbatim.
        var size = value.unknownFields.size
        // These default checks must match the ones in encode; otherwise the computed size would
        // disagree with the bytes actually written.
        if (value.Event != TEventSource.EEvent.UnknownEvent) size += TEventSource.EEvent.ADAPTER.encodedSizeWithTag(1, value.Event)
        if (value.Source != TEventSource.ESource.UnknownSource) size += TEventSource.ESource.ADAPTER.encodedSizeWithTag(2, value.Source)
        if (value.Type != TEventSource.EType.UnknownType) size += TEventSource.EType.ADAPTER.encodedSizeWithTag(3, value.Type)
        // A null string adds nothing, but an empty non-null string is still counted and written.
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.Id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.EndpointId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.SourceName)
        return size
      }

      // The forward writer emits tags in ascending order 1 to 6 and appends the preserved unknown
      // bytes last.
      override fun encode(writer: ProtoWriter, `value`: TEventSource) {
        if (value.Event != TEventSource.EEvent.UnknownEvent) TEventSource.EEvent.ADAPTER.encodeWithTag(writer, 1, value.Event)
        if (value.Source != TEventSource.ESource.UnknownSource) TEventSource.ESource.ADAPTER.encodeWithTag(writer, 2, value.Source)
        if (value.Type != TEventSource.EType.UnknownType) TEventSource.EType.ADAPTER.encodeWithTag(writer, 3, value.Type)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.EndpointId)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.SourceName)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer needs the fields in descending tag order.
      override fun encode(writer: ReverseProtoWriter, `value`: TEventSource) {
        // Unknown bytes come first here because the reverse writer prepends, so they still end up
        // last, giving the same layout as the forward path.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.SourceName)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.EndpointId)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Id)
        if (value.Type != TEventSource.EType.UnknownType) TEventSource.EType.ADAPTER.encodeWithTag(writer, 3, value.Type)
        if (value.Source != TEventSource.ESource.UnknownSource) TEventSource.ESource.ADAPTER.encodeWithTag(writer, 2, value.Source)
        if (value.Event != TEventSource.EEvent.UnknownEvent) TEventSource.EEvent.ADAPTER.encodeWithTag(writer, 1, value.Event)
      }

      // Locals start at the defaults, so any tag missing from the input leaves its field at
      // UnknownEvent, UnknownSource, UnknownType or null.
      override fun decode(reader: ProtoReader): TEventSource {
        var Event: TEventSource.EEvent = TEventSource.EEvent.UnknownEvent
        var Source: TEventSource.ESource = TEventSource.ESource.UnknownSource
        var Type: TEventSource.EType = TEventSource.EType.UnknownType
        var Id: String? = null
        var EndpointId: String? = null
        var SourceName: String? = null
        // forEachTag reads until the end of this message and returns the bytes gathered by
        // addUnknownField and readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              Event = TEventSource.EEvent.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised number, for example Event = 30, is kept as a VARINT unknown field
              // under tag 1 while Event stays UnknownEvent. Re-encoding writes 30 back from
              // unknownFields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              Source = TEventSource.ESource.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              Type = TEventSource.EType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a tag repeats in the input, the last occurrence wins, because each assignment
            // overwrites the earlier one.
            4 -> Id = ProtoAdapter.STRING.decode(reader)
            5 -> EndpointId = ProtoAdapter.STRING.decode(reader)
            6 -> SourceName = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TEventSource(
          Event = Event,
          Source = Source,
          Type = Type,
          Id = Id,
          EndpointId = EndpointId,
          SourceName = SourceName,
          unknownFields = unknownFields
        )
      }

      // Copies every known field unchanged and drops only the unknown bytes.
      override fun redact(`value`: TEventSource): TEventSource = TEventSource(
        Event = value.Event,
        Source = value.Source,
        Type = value.Type,
        Id = value.Id,
        EndpointId = value.EndpointId,
        SourceName = value.SourceName,
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed value for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
