/*
 * Models a proto3 reminders state as two immutable Wire messages, with Android Parcelable support.
 * The outer message holds an ordered list of items plus a sync state, and each item is a nested
 * message made of five strings and an optional extensions message. Each message's static ADAPTER
 * converts bytes to objects and back. Builders, `copy` and `redact` each yield a new instance
 * through the constructor. Unknown tags read on decode are kept in `unknownFields`, and they are
 * written back out on encode, so bytes from other schema versions survive a round trip.
 */
package ru.yandex.alice.protos.data.scenario.reminders

import android.os.Parcelable.Creator
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import NYT.DefaultFieldFlagsOption
import NYT.EWrapperFieldFlag

/**
 * SyncState set to Undefined is treated as absent: it is never written, and decoding falls back to
 * it, so leaving it out round-trips.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TDeviceRemindersState(
  List: List<TItem> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "ru.yandex.alice.protos.data.scenario.reminders.ERemindersSyncState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    jsonName = "sync_state"
  )
  val SyncState: ERemindersSyncState = ERemindersSyncState.Undefined,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TDeviceRemindersState, TDeviceRemindersState.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ru.yandex.alice.protos.data.scenario.reminders.TDeviceRemindersState${'$'}TItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
    jsonName = "list"
  )
  /**
   * `immutableCopyOf` from Wire wraps the constructor argument, so the message holds its own
   * read-only list and later edits to the caller's list do not reach it. The name "List" only
   * labels the error raised for null elements.
   */
  val List: List<TItem> = immutableCopyOf("List", List)

  /**
   * The list is handed over as is, which is fine because it is read-only; `build()` on the result
   * wraps it again through the constructor.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.List = List
    builder.SyncState = SyncState
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TDeviceRemindersState) return false
    // `unknownFields` are compared too, so two messages with equal known fields but different
    // leftover bytes count as unequal.
    if (unknownFields != other.unknownFields) return false
    if (List != other.List) return false
    if (SyncState != other.SyncState) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited `hashCode` field, and 0 means "not yet computed".
    // Expanded, the hash is u*1369 + l*37 + s, with Int overflow wrapping.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + List.hashCode()
      result = result * 37 + SyncState.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out of the text, but SyncState is always printed.
    if (List.isNotEmpty()) result += """List=$List"""
    result += """SyncState=$SyncState"""
    return result.joinToString(prefix = "TDeviceRemindersState{", separator = ", ", postfix = "}")
  }

  /**
   * This goes through the constructor, so the new List is wrapped by `immutableCopyOf` again.
   */
  public fun copy(
    List: List<TItem> = this.List,
    SyncState: ERemindersSyncState = this.SyncState,
    unknownFields: ByteString = this.unknownFields,
  ): TDeviceRemindersState = TDeviceRemindersState(List, SyncState, unknownFields)

  public class Builder : Message.Builder<TDeviceRemindersState, Builder>() {
    @JvmField
    public var List: List<TItem> = emptyList()

    @JvmField
    public var SyncState: ERemindersSyncState = ERemindersSyncState.Undefined

    // Only this setter checks for null elements; assigning the field directly skips the check
    // until `build()` runs `immutableCopyOf`.
    public fun List(List: List<TItem>): Builder {
      checkElementsNotNull(List)
      this.List = List
      return this
    }

    public fun SyncState(SyncState: ERemindersSyncState): Builder {
      this.SyncState = SyncState
      return this
    }

    // `buildUnknownFields` returns whatever bytes were added through `addUnknownFields`, such as
    // those copied in by `newBuilder`.
    public override fun build(): TDeviceRemindersState = TDeviceRemindersState(List, SyncState,
        buildUnknownFields())
  }

  /**
   * All five strings default to "" and none is parsed here. Extensions is null when absent. Tag 6
   * has no field, so a tag 6 on the wire lands in `unknownFields`.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  public class TItem(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      jsonName = "id"
    )
    val Id: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
      jsonName = "text"
    )
    val Text: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
      jsonName = "epoch"
    )
    val Epoch: String = "",
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
      jsonName = "timezone"
    )
    val TimeZone: String = "",
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
      jsonName = "origin"
    )
    val Origin: String = "",
    @field:WireField(
      tag = 7,
      adapter = "ru.yandex.alice.protos.data.scenario.reminders.TReminderExtensions#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
      jsonName = "opaque"
    )
    val Extensions: TReminderExtensions? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<TItem, TItem.Builder>(ADAPTER, unknownFields) {

    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.Id = Id
      builder.Text = Text
      builder.Epoch = Epoch
      builder.TimeZone = TimeZone
      builder.Origin = Origin
      builder.Extensions = Extensions
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TItem) return false
      // Both the unknown bytes and the nullable Extensions take part, and `!=` on Kotlin types
      // handles null safely.
      if (unknownFields != other.unknownFields) return false
      if (Id != other.Id) return false
      if (Text != other.Text) return false
      if (Epoch != other.Epoch) return false
      if (TimeZone != other.TimeZone) return false
      if (Origin != other.Origin) return false
      if (Extensions != other.Extensions) return false
      return true
    }

    public override fun hashCode(): Int {
      // The hash uses the same lazy cache as the outer message, and a null Extensions adds 0.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Id.hashCode()
        result = result * 37 + Text.hashCode()
        result = result * 37 + Epoch.hashCode()
        result = result * 37 + TimeZone.hashCode()
        result = result * 37 + Origin.hashCode()
        result = result * 37 + (Extensions?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """Id=$Id"""
      result += """Text=$Text"""
      result += """Epoch=$Epoch"""
      result += """TimeZone=$TimeZone"""
      result += """Origin=$Origin"""
      // Empty strings are still printed, as in `Id=`, but a null Extensions is left out.
      if (Extensions != null) result += """Extensions=$Extensions"""
      return result.joinToString(prefix = "TItem{", separator = ", ", postfix = "}")
    }

    public fun copy(
      Id: String = this.Id,
      Text: String = this.Text,
      Epoch: String = this.Epoch,
      TimeZone: String = this.TimeZone,
      Origin: String = this.Origin,
      Extensions: TReminderExtensions? = this.Extensions,
      unknownFields: ByteString = this.unknownFields,
    ): TItem = TItem(Id, Text, Epoch, TimeZone, Origin, Extensions, unknownFields)

    // The setters do no validation, and the `@JvmField` fields let Java callers assign values
    // directly.
    public class Builder : Message.Builder<TItem, Builder>() {
      @field:JvmField
      public var Id: String = ""

      @field:JvmField
      public var Text: String = ""

      @field:JvmField
      public var Epoch: String = ""

      @field:JvmField
      public var TimeZone: String = ""

      @field:JvmField
      public var Origin: String = ""

      @field:JvmField
      public var Extensions: TReminderExtensions? = null

      public fun Id(Id: String): Builder {
        this.Id = Id
        return this
      }

      public fun Text(Text: String): Builder {
        this.Text = Text
        return this
      }

      public fun Epoch(Epoch: String): Builder {
        this.Epoch = Epoch
        return this
      }

      public fun TimeZone(TimeZone: String): Builder {
        this.TimeZone = TimeZone
        return this
      }

      public fun Origin(Origin: String): Builder {
        this.Origin = Origin
        return this
      }

      public fun Extensions(Extensions: TReminderExtensions?): Builder {
        this.Extensions = Extensions
        return this
      }

      public override fun build(): TItem = TItem(Id, Text, Epoch, TimeZone, Origin, Extensions,
          buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TItem> = object : ProtoAdapter<TItem>(
        FieldEncoding.LENGTH_DELIMITED, 
        TItem::class, 
        "type.googleapis.com/NAlice.NData.NReminders.TDeviceRemindersState.TItem", 
        PROTO_3, 
        null, 
        "alice/protos/data/scenario/reminders/device_state.proto"
      ) {
        // `ReverseProtoWriter` prepends, so fields are written from last to first with the unknown
        // bytes first. The finished bytes then match the forward `encode` below: tags 1..5, then
        // 7, then unknown bytes.
        public override fun encode(writer: ReverseProtoWriter, `value`: TItem) {
          writer.writeBytes(value.unknownFields)
          if (value.Extensions != null) TReminderExtensions.ADAPTER.encodeWithTag(writer, 7,
              value.Extensions)
          // An empty string is skipped, and since `decode` starts every string at "", leaving it
          // out gives the same value back.
          if (value.Origin != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Origin)
          if (value.TimeZone != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.TimeZone)
          if (value.Epoch != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Epoch)
          if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Text)
          if (value.Id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Id)
        }

        public override fun decode(reader: ProtoReader): TItem {
          var Id: String = ""
          var Text: String = ""
          var Epoch: String = ""
          var TimeZone: String = ""
          var Origin: String = ""
          var Extensions: TReminderExtensions? = null
          // `forEachTag` reads until the message ends and returns the bytes saved by
          // `readUnknownField`. A tag that appears twice keeps its last value, and for Extensions
          // the later message replaces the earlier one instead of merging with it.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> Id = ProtoAdapter.STRING.decode(reader)
              2 -> Text = ProtoAdapter.STRING.decode(reader)
              3 -> Epoch = ProtoAdapter.STRING.decode(reader)
              4 -> TimeZone = ProtoAdapter.STRING.decode(reader)
              5 -> Origin = ProtoAdapter.STRING.decode(reader)
              7 -> Extensions = TReminderExtensions.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TItem(
            Id = Id,
            Text = Text,
            Epoch = Epoch,
            TimeZone = TimeZone,
            Origin = Origin,
            Extensions = Extensions,
            unknownFields = unknownFields
          )
        }

        public override fun encode(writer: ProtoWriter, `value`: TItem) {
          if (value.Id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Id)
          if (value.Text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Text)
          if (value.Epoch != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Epoch)
          if (value.TimeZone != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.TimeZone)
          if (value.Origin != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Origin)
          if (value.Extensions != null) TReminderExtensions.ADAPTER.encodeWithTag(writer, 7,
              value.Extensions)
          writer.writeBytes(value.unknownFields)
        }

        // The conditions here must match `encode` exactly, or the length prefixes written by
        // enclosing messages would be wrong. For example, Id "ab" costs 4 bytes: key (1<<3)|2 = 10
        // takes one byte, the length 2 takes one, and the content takes two.
        public override fun encodedSize(`value`: TItem): Int {
          var size = value.unknownFields.size
          if (value.Id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Id)
          if (value.Text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Text)
          if (value.Epoch != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.Epoch)
          if (value.TimeZone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
              value.TimeZone)
          if (value.Origin != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.Origin)
          if (value.Extensions != null) size += TReminderExtensions.ADAPTER.encodedSizeWithTag(7,
              value.Extensions)
          return size
        }

        // The strings are kept as they are, a present Extensions is redacted by its own adapter,
        // and unknown bytes are dropped.
        public override fun redact(`value`: TItem): TItem = value.copy(
          Extensions = value.Extensions?.let(TReminderExtensions.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * The Parcelable creator is built from ADAPTER, so parceling goes through the same binary
       * encoding.
       */
      @JvmField
      public val CREATOR: Creator<TItem> = AndroidMessage.newCreator(ADAPTER)

      /**
       * Runs `body` on a new Builder and builds the result, for example `TItem.build { Id = "x"
       * }`.
       */
      public fun build(body: Builder.() -> Unit): TItem {
        val builder = Builder()
        builder.body()
        return builder.build()
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TDeviceRemindersState> = object : ProtoAdapter<TDeviceRemindersState>(
      FieldEncoding.LENGTH_DELIMITED, 
      TDeviceRemindersState::class, 
      "type.googleapis.com/NAlice.NData.NReminders.TDeviceRemindersState", 
      PROTO_3, 
      null, 
      "alice/protos/data/scenario/reminders/device_state.proto"
    ) {
      // As in TItem, the writing is done in reverse, SyncState before List, so the output reads
      // List, SyncState, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: TDeviceRemindersState) {
        writer.writeBytes(value.unknownFields)
        if (value.SyncState != ERemindersSyncState.Undefined)
            ERemindersSyncState.ADAPTER.encodeWithTag(writer, 3, value.SyncState)
        // `asRepeated` writes one tag 1 entry for each item, in list order, and writes nothing for
        // an empty list.
        TItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.List)
      }

      public override fun decode(reader: ProtoReader): TDeviceRemindersState {
        val List = mutableListOf<TItem>()
        var SyncState: ERemindersSyncState = ERemindersSyncState.Undefined
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 appends one decoded item, so the wire order becomes the
            // list order.
            1 -> List.add(TItem.ADAPTER.decode(reader))
            // A number that ERemindersSyncState does not define is saved as a varint under tag 3
            // in `unknownFields`, so re-encoding keeps it, while SyncState keeps its earlier value
            // (Undefined if none).
            3 -> try {
              SyncState = ERemindersSyncState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list goes in here and is wrapped read-only by the constructor.
        return TDeviceRemindersState(
          List = List,
          SyncState = SyncState,
          unknownFields = unknownFields
        )
      }

      public override fun encode(writer: ProtoWriter, `value`: TDeviceRemindersState) {
        // The forward writer's order is List, then SyncState, then unknown bytes.
        TItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.List)
        if (value.SyncState != ERemindersSyncState.Undefined)
            ERemindersSyncState.ADAPTER.encodeWithTag(writer, 3, value.SyncState)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encodedSize(`value`: TDeviceRemindersState): Int {
        // The list's size counts every tagged item, and the SyncState term must use the same
        // Undefined check as both `encode` methods.
        var size = value.unknownFields.size
        size += TItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.List)
        if (value.SyncState != ERemindersSyncState.Undefined) size +=
            ERemindersSyncState.ADAPTER.encodedSizeWithTag(3, value.SyncState)
        return size
      }

      // Each item is redacted with `TItem.ADAPTER`, SyncState is kept, and top-level unknown bytes
      // are dropped.
      public override fun redact(`value`: TDeviceRemindersState): TDeviceRemindersState =
          value.copy(
        List = value.List.redactElements(TItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Creator<TDeviceRemindersState> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Same builder shortcut as TItem's: configure a fresh Builder in `body`, then build it.
     */
    public fun build(body: Builder.() -> Unit): TDeviceRemindersState {
      val builder = Builder()
      builder.body()
      return builder.build()
    }

    private const val serialVersionUID: Long = 0L
  }
}
