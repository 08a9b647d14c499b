/*
 * Holds a device's experiment flags as a map from name to a small value message, and turns it to
 * and from protobuf bytes through the ADAPTER objects. Decoding walks every tag, gathering map
 * entries from tag 1 and keeping any other tag as raw unknown fields. Encoding writes the map
 * under tag 1 and then those raw bytes, so fields this class doesn't know survive a round trip.
 * Each TValue is sized, written and read by its own ADAPTER, which the map adapter calls for every
 * entry. Instances don't change after construction; copy builds a new one.
 */
package ru.yandex.alice.megamind.protos.common.experiments

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** Experiment flags of a device: each name maps to one value (a string, an integer, a number or a flag). */
class TExperimentsProto(
  storage: Map<String, TValue> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TExperimentsProto, Nothing>(ADAPTER, unknownFields) {
  /**
   * toMap makes a copy, so a map the caller keeps changing, such as the mutable one decode fills,
   * can't alter this message afterward.
   */
  @JvmField
  val storage: Map<String, TValue> = storage.toMap()

  /**
   * Hidden from Kotlin callers; a call from anywhere else ends in AssertionError, so changed
   * messages are made only through copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TExperimentsProto) return false
    return unknownFields == other.unknownFields && storage == other.storage
  }

  /**
   * Recomputed on every call from the same two parts equals compares, so equal messages give equal
   * hashes.
   */
  override fun hashCode(): Int = unknownFields.hashCode() * 37 + storage.hashCode()

  /**
   * Unknown fields are left out of the text: an empty map prints as TExperimentsProto{}, and one
   * flag as TExperimentsProto{storage={x=TValue{boolean=true}}}.
   */
  override fun toString(): String =
      if (storage.isEmpty()) "TExperimentsProto{}" else "TExperimentsProto{storage=$storage}"

  fun copy(storage: Map<String, TValue> = this.storage, unknownFields: ByteString = this.unknownFields):
      TExperimentsProto = TExperimentsProto(storage, unknownFields)

  companion object {
    // Built on first use and then shared by every size, encode and decode call; each map entry
    // travels as its own small message, with the name under tag 1 and the TValue under tag 2.
    private val storageAdapter: ProtoAdapter<Map<String, TValue>> by lazy {
      ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, TValue.ADAPTER)
    }

    @JvmField
    val ADAPTER: ProtoAdapter<TExperimentsProto> = object : ProtoAdapter<TExperimentsProto>(
      FieldEncoding.LENGTH_DELIMITED,
      TExperimentsProto::class,
      "type.googleapis.com/NAlice.TExperimentsProto",
      Syntax.PROTO_3,
      null,
      null
    ) {
      // Each entry is sized with its own tag and length: for {"a" to TValue(boolean = true)} the
      // value is 2 bytes, the entry 3 + 4 = 7, and with tag and length 9 bytes in all, plus any
      // unknown fields.
      override fun encodedSize(value: TExperimentsProto): Int =
          value.unknownFields.size + storageAdapter.encodedSizeWithTag(1, value.storage)

      override fun encode(writer: ProtoWriter, value: TExperimentsProto) {
        storageAdapter.encodeWithTag(writer, 1, value.storage)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TExperimentsProto) {
        // ReverseProtoWriter builds its output back to front, so writing unknown fields first puts
        // them after the map, the same byte order the forward encode gives.
        writer.writeBytes(value.unknownFields)
        storageAdapter.encodeWithTag(writer, 1, value.storage)
      }

      override fun decode(reader: ProtoReader): TExperimentsProto {
        val storage = mutableMapOf<String, TValue>()
        // forEachTag returns the bytes of every tag handed to readUnknownField; they become the
        // new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 decodes to a one-entry map, so putAll gathers them; a name
            // that comes twice keeps the later value, and input with no tag 1 gives an empty map.
            1 -> storage.putAll(storageAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TExperimentsProto(storage, unknownFields)
      }

      // Drops this message's unknown fields and runs each value through TValue's redact, which
      // keeps the value but drops its unknown fields.
      override fun redact(value: TExperimentsProto): TExperimentsProto =
          value.copy(storage = value.storage.mapValues { TValue.ADAPTER.redact(it.value) }, unknownFields = ByteString.EMPTY)
    }
  }

  /** One experiment's value; at most one of the four is set. */
  class TValue(
    @JvmField val string: String? = null,
    @JvmField val integer: Int? = null,
    @JvmField val number: Double? = null,
    @JvmField val boolean: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<TValue, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * All four fields and the unknown fields must match, so TValue(integer = 0) differs from
     * TValue() even though neither carries a string, number or flag.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TValue) return false
      return unknownFields == other.unknownFields && string == other.string &&
          integer == other.integer && number == other.number && boolean == other.boolean
    }

    override fun hashCode(): Int {
      var result = unknownFields.hashCode()
      result = result * 37 + (string?.hashCode() ?: 0)
      result = result * 37 + (integer?.hashCode() ?: 0)
      result = result * 37 + (number?.hashCode() ?: 0)
      result = result * 37 + (boolean?.hashCode() ?: 0)
      return result
    }

    /**
     * Lists only the fields that are set: TValue(integer = 3) prints TValue{integer=3}, and a
     * TValue with nothing set prints TValue{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (string != null) result += "string=$string"
      if (integer != null) result += "integer=$integer"
      if (number != null) result += "number=$number"
      if (boolean != null) result += "boolean=$boolean"
      return result.joinToString(prefix = "TValue{", separator = ", ", postfix = "}")
    }

    fun copy(
      string: String? = this.string,
      integer: Int? = this.integer,
      number: Double? = this.number,
      boolean: Boolean? = this.boolean,
      unknownFields: ByteString = this.unknownFields
    ): TValue = TValue(string, integer, number, boolean, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TValue> = object : ProtoAdapter<TValue>(
        FieldEncoding.LENGTH_DELIMITED,
        TValue::class,
        "type.googleapis.com/NAlice.TExperimentsProto.TValue",
        Syntax.PROTO_3,
        null,
        null
      ) {
        // A null field adds nothing, while a set one always counts, zero or false included:
        // TValue(boolean = false) takes 2 bytes, a key byte for tag 4 and one for the value, so
        // presence survives encoding.
        override fun encodedSize(value: TValue): Int = value.unknownFields.size +
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.string) +
            ProtoAdapter.INT32.encodedSizeWithTag(2, value.integer) +
            ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.number) +
            ProtoAdapter.BOOL.encodedSizeWithTag(4, value.boolean)

        override fun encode(writer: ProtoWriter, value: TValue) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.string)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.integer)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.number)
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.boolean)
          writer.writeBytes(value.unknownFields)
        }

        // Fields go in reverse tag order because this writer prepends; the bytes still come out as
        // tags 1 to 4 followed by unknown fields, as in the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: TValue) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.boolean)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.number)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.integer)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.string)
        }

        // A field missing from the input stays null; a tag that comes twice keeps the later value.
        override fun decode(reader: ProtoReader): TValue {
          var string: String? = null
          var integer: Int? = null
          var number: Double? = null
          var boolean: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> string = ProtoAdapter.STRING.decode(reader)
              2 -> integer = ProtoAdapter.INT32.decode(reader)
              3 -> number = ProtoAdapter.DOUBLE.decode(reader)
              4 -> boolean = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TValue(string, integer, number, boolean, unknownFields)
        }

        override fun redact(value: TValue): TValue = value.copy(unknownFields = ByteString.EMPTY)
      }
    }
  }
}
