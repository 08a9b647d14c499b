/*
 * Defines a protobuf message that pairs an optional object identifier with at most one of six
 * dialog actions, and can travel as bytes or as an Android parcel. Each message type has immutable
 * fields, a Builder for step-by-step assembly, and a companion ADAPTER that sizes, encodes,
 * decodes and redacts it. The outer adapter hands each present field to the nested type's own
 * adapter. Decode collects values and unknown fields and passes them to the constructor; encode
 * writes each present field with its tag, then the retained unknown bytes. The one-action rule
 * lives in the constructor, so every path that makes an instance (decode, copy, Builder.build,
 * redact) passes through that check.
 */
package ru.yandex.alice.protos.api.alicekit.events.dialog_control

import NYT.DefaultFieldFlagsOption
import NYT.EWrapperFieldFlag

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.immutableCopyOf

import okio.ByteString

import ru.yandex.alice.protos.api.dialog_history.common.TObject
import ru.yandex.alice.protos.api.dialog_history.common.TObjectId

/**
 * Message with an optional ObjectId and an Action oneof. Tags do not follow parameter order
 * (ObjectId is 5, Create is 2), so wire tags, not positions, decide the encoding. Every parameter
 * defaults to null or EMPTY, so TDialogControl() is an empty message whose encoded size is 0.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TDialogControl(
  @field:WireField(
    tag = 5,
    adapter = "ru.yandex.alice.protos.api.dialog_history.common.TObjectId#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "object_id",
    schemaIndex = 0
  )
  public val ObjectId: TObjectId? = null,
  @field:WireField(
    tag = 6,
    adapter = "ru.yandex.alice.protos.api.alicekit.events.dialog_control.TDialogControl${'$'}TCreateWithFullInfo#ADAPTER",
    oneofName = "Action",
    jsonName = "create_with_full_info",
    schemaIndex = 1
  )
  public val CreateWithFullInfo: TDialogControl.TCreateWithFullInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "ru.yandex.alice.protos.api.alicekit.events.dialog_control.TDialogControl${'$'}TCreate#ADAPTER",
    oneofName = "Action",
    jsonName = "create",
    schemaIndex = 2
  )
  public val Create: TDialogControl.TCreate? = null,
  @field:WireField(
    tag = 7,
    adapter = "ru.yandex.alice.protos.api.alicekit.events.dialog_control.TDialogControl${'$'}TEnrichWithFullInfo#ADAPTER",
    oneofName = "Action",
    jsonName = "enrich_with_full_info",
    schemaIndex = 3
  )
  public val EnrichWithFullInfo: TDialogControl.TEnrichWithFullInfo? = null,
  @field:WireField(
    tag = 3,
    adapter = "ru.yandex.alice.protos.api.alicekit.events.dialog_control.TDialogControl${'$'}TRemove#ADAPTER",
    oneofName = "Action",
    jsonName = "remove",
    schemaIndex = 4
  )
  public val Remove: TDialogControl.TRemove? = null,
  @field:WireField(
    tag = 4,
    adapter = "ru.yandex.alice.protos.api.alicekit.events.dialog_control.TDialogControl${'$'}TUpdateTimeLastRead#ADAPTER",
    oneofName = "Action",
    jsonName = "update_time_last_read",
    schemaIndex = 5
  )
  public val UpdateTimeLastRead: TDialogControl.TUpdateTimeLastRead? = null,
  @field:WireField(
    tag = 8,
    adapter = "ru.yandex.alice.protos.api.alicekit.events.dialog_control.TDialogControl${'$'}TRemoveMessages#ADAPTER",
    oneofName = "Action",
    jsonName = "remove_messages",
    schemaIndex = 6
  )
  public val RemoveMessages: TDialogControl.TRemoveMessages? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TDialogControl, TDialogControl.Builder>(ADAPTER, unknownFields) {
  // Runs on every construction, so decode, copy and Builder.build all throw
  // IllegalArgumentException when two Action members are non-null. ObjectId is outside the check
  // and may go with any action or none.
  init {
    require(countNonNull(
        CreateWithFullInfo,
        Create,
        EnrichWithFullInfo,
        Remove,
        UpdateTimeLastRead,
        RemoveMessages
    ) <= 1) { "At most one of CreateWithFullInfo, Create, EnrichWithFullInfo, Remove, UpdateTimeLastRead, RemoveMessages may be non-null" }
  }

  // Defaults reuse this instance's values, so copy(Remove = TRemove()) on an instance that already
  // holds Create fails the init check. Pass null for the old member in the same call to switch
  // actions.
  public fun copy(
    ObjectId: TObjectId? = this.ObjectId,
    CreateWithFullInfo: TDialogControl.TCreateWithFullInfo? = this.CreateWithFullInfo,
    Create: TDialogControl.TCreate? = this.Create,
    EnrichWithFullInfo: TDialogControl.TEnrichWithFullInfo? = this.EnrichWithFullInfo,
    Remove: TDialogControl.TRemove? = this.Remove,
    UpdateTimeLastRead: TDialogControl.TUpdateTimeLastRead? = this.UpdateTimeLastRead,
    RemoveMessages: TDialogControl.TRemoveMessages? = this.RemoveMessages,
    unknownFields: ByteString = this.unknownFields,
  ): TDialogControl = TDialogControl(ObjectId, CreateWithFullInfo, Create, EnrichWithFullInfo,
      Remove, UpdateTimeLastRead, RemoveMessages, unknownFields)

  // Returns true at once for the same reference. Otherwise it compares unknownFields first, then
  // each field by value through the nested types' equals. Two instances decoded from the same
  // bytes are equal, but differing retained unknown bytes make them unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TDialogControl) return false
    if (unknownFields != other.unknownFields) return false
    if (ObjectId != other.ObjectId) return false
    if (CreateWithFullInfo != other.CreateWithFullInfo) return false
    if (Create != other.Create) return false
    if (EnrichWithFullInfo != other.EnrichWithFullInfo) return false
    if (Remove != other.Remove) return false
    if (UpdateTimeLastRead != other.UpdateTimeLastRead) return false
    if (RemoveMessages != other.RemoveMessages) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode here is the cached field inherited from the Message base, and 0 means not yet
    // computed. A hash that happens to come out as 0 is recomputed on each call, but the result is
    // still the same.
    var result = hashCode
    if (result == 0) {
      // Each step multiplies the running value by 37 before adding the next field, so the slot a
      // value sits in matters and a null field adds 0.
      result = unknownFields.hashCode()
      result = result * 37 + (ObjectId?.hashCode() ?: 0)
      result = result * 37 + (CreateWithFullInfo?.hashCode() ?: 0)
      result = result * 37 + (Create?.hashCode() ?: 0)
      result = result * 37 + (EnrichWithFullInfo?.hashCode() ?: 0)
      result = result * 37 + (Remove?.hashCode() ?: 0)
      result = result * 37 + (UpdateTimeLastRead?.hashCode() ?: 0)
      result = result * 37 + (RemoveMessages?.hashCode() ?: 0)
      // The value is cached only after all seven fields are mixed in; this is safe because every
      // field is a val.
      hashCode = result
    }
    return result
  }

  // Copies every field and the unknown bytes into a fresh Builder. The Action fields are assigned
  // directly rather than through the clearing setters, which is enough because this instance
  // already holds at most one.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.ObjectId = ObjectId
    builder.CreateWithFullInfo = CreateWithFullInfo
    builder.Create = Create
    builder.EnrichWithFullInfo = EnrichWithFullInfo
    builder.Remove = Remove
    builder.UpdateTimeLastRead = UpdateTimeLastRead
    builder.RemoveMessages = RemoveMessages
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Lists only non-null fields, in declaration order, and never prints unknown fields. For
  // example, an instance with only Remove set prints TDialogControl{Remove=TRemove{}}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (ObjectId != null) result += """ObjectId=$ObjectId"""
    if (CreateWithFullInfo != null) result += """CreateWithFullInfo=$CreateWithFullInfo"""
    if (Create != null) result += """Create=$Create"""
    if (EnrichWithFullInfo != null) result += """EnrichWithFullInfo=$EnrichWithFullInfo"""
    if (Remove != null) result += """Remove=$Remove"""
    if (UpdateTimeLastRead != null) result += """UpdateTimeLastRead=$UpdateTimeLastRead"""
    if (RemoveMessages != null) result += """RemoveMessages=$RemoveMessages"""
    return result.joinToString(prefix = "TDialogControl{", separator = ", ", postfix = "}")
  }

  // Mutable assembler whose public vars can be assigned independently. Setting two Action members
  // by direct assignment, rather than through the setter functions, leaves both set, and build()
  // then throws from the init check.
  public class Builder : Message.Builder<TDialogControl, Builder>() {
    public var ObjectId: TObjectId? = null

    public var CreateWithFullInfo: TDialogControl.TCreateWithFullInfo? = null

    public var Create: TDialogControl.TCreate? = null

    public var EnrichWithFullInfo: TDialogControl.TEnrichWithFullInfo? = null

    public var Remove: TDialogControl.TRemove? = null

    public var UpdateTimeLastRead: TDialogControl.TUpdateTimeLastRead? = null

    public var RemoveMessages: TDialogControl.TRemoveMessages? = null

    /**
     * ObjectId is outside the oneof, so this setter clears nothing else.
     */
    public fun ObjectId(ObjectId: TObjectId?): Builder {
      this.ObjectId = ObjectId
      return this
    }

    // Setting one member of the "Action" oneof clears the others.
    public fun CreateWithFullInfo(CreateWithFullInfo: TDialogControl.TCreateWithFullInfo?): Builder {
      // Passing null here still nulls every other Action member, so the call leaves no action
      // selected at all.
      this.CreateWithFullInfo = CreateWithFullInfo
      this.Create = null
      this.EnrichWithFullInfo = null
      this.Remove = null
      this.UpdateTimeLastRead = null
      this.RemoveMessages = null
      return this
    }

    public fun Create(Create: TDialogControl.TCreate?): Builder {
      this.Create = Create
      this.CreateWithFullInfo = null
      this.EnrichWithFullInfo = null
      this.Remove = null
      this.UpdateTimeLastRead = null
      this.RemoveMessages = null
      return this
    }

    public fun EnrichWithFullInfo(EnrichWithFullInfo: TDialogControl.TEnrichWithFullInfo?): Builder {
      this.EnrichWithFullInfo = EnrichWithFullInfo
      this.CreateWithFullInfo = null
      this.Create = null
      this.Remove = null
      this.UpdateTimeLastRead = null
      this.RemoveMessages = null
      return this
    }

    public fun Remove(Remove: TDialogControl.TRemove?): Builder {
      this.Remove = Remove
      this.CreateWithFullInfo = null
      this.Create = null
      this.EnrichWithFullInfo = null
      this.UpdateTimeLastRead = null
      this.RemoveMessages = null
      return this
    }

    public fun UpdateTimeLastRead(UpdateTimeLastRead: TDialogControl.TUpdateTimeLastRead?): Builder {
      this.UpdateTimeLastRead = UpdateTimeLastRead
      this.CreateWithFullInfo = null
      this.Create = null
      this.EnrichWithFullInfo = null
      this.Remove = null
      this.RemoveMessages = null
      return this
    }

    /**
     * Same clearing pattern as the other Action setters. A new Action member must be added to the
     * null list in all of them, or a stale value survives and trips the constructor's check at
     * build time.
     */
    public fun RemoveMessages(RemoveMessages: TDialogControl.TRemoveMessages?): Builder {
      this.RemoveMessages = RemoveMessages
      this.CreateWithFullInfo = null
      this.Create = null
      this.EnrichWithFullInfo = null
      this.Remove = null
      this.UpdateTimeLastRead = null
      return this
    }

    /**
     * buildUnknownFields returns the bytes added through addUnknownFields, such as those carried
     * over by newBuilder. A message rebuilt from a decoded one therefore keeps fields this schema
     * does not know.
     */
    public override fun build(): TDialogControl = TDialogControl(
        ObjectId,
        CreateWithFullInfo,
        Create,
        EnrichWithFullInfo,
        Remove,
        UpdateTimeLastRead,
        RemoveMessages,
        buildUnknownFields())
  }

  // Marker message with no fields of its own. Its presence in the Action slot is the whole signal,
  // and its only state is unknown bytes kept for re-encoding.
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  public class TCreate(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<TCreate, TCreate.Builder>(ADAPTER, unknownFields) {
    public fun copy(unknownFields: ByteString = this.unknownFields): TCreate =
        TCreate(unknownFields)

    /**
     * Equality rests solely on unknownFields, so any two TCreate instances with no retained bytes
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TCreate) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun newBuilder(): Builder {
      val builder = Builder()
      // Carries over only the unknown bytes, since that is all the instance holds; build() then
      // gives back an equal instance.
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * This constant text ignores unknownFields, so two unequal instances can print the same.
     */
    override fun toString(): String = "TCreate{}"

    public class Builder : Message.Builder<TCreate, Builder>() {
      public override fun build(): TCreate = TCreate(
          buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TCreate> = object : ProtoAdapter<TCreate>(
        FieldEncoding.LENGTH_DELIMITED, 
        TCreate::class, 
        "type.googleapis.com/NAlice.NAliceApi.TDialogControl.TCreate", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/api/alicekit/events/dialog_control/dialog_control.proto"
      ) {
        // With no known fields, the size is just the retained unknown bytes. Inside TDialogControl
        // an empty TCreate still costs two bytes: one key byte for tag 2 and a zero length.
        public override fun encodedSize(value: TCreate): Int {
          var size = value.unknownFields.size
          return size
        }

        public override fun encode(writer: ProtoWriter, value: TCreate) {
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, value: TCreate) {
          writer.writeBytes(value.unknownFields)
        }

        // Every tag read goes to readUnknownField, so any field present in the input is kept as
        // unknown bytes and becomes the instance's unknownFields.
        public override fun decode(reader: ProtoReader): TCreate {
          var unknownFields = reader.forEachTag(reader::readUnknownField)
          return TCreate(
            unknownFields = unknownFields
          )
        }

        // Dropping the unknown bytes leaves an instance equal to TCreate().
        override fun redact(value: TCreate): TCreate = value.copy(
        unknownFields = ByteString.EMPTY
      )
      }

      /**
       * Parcelable creator built from ADAPTER, so a parcelled instance is rebuilt by decoding its
       * protobuf bytes.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<TCreate> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L

      /**
       * Kotlin-only builder DSL, hidden from Java by JvmSynthetic. The block sets up a new
       * Builder, and build() goes through the constructor as any other path does.
       */
      @JvmSynthetic
      public inline fun build(block: Builder.() -> Unit): TCreate = Builder().apply(block).build()
    }
  }

  // Carries an optional full TObject for the create-with-info action. Under OMIT_IDENTITY a null
  // Object writes nothing.
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  public class TCreateWithFullInfo(
    @field:WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.api.dialog_history.common.TObject#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "object",
      schemaIndex = 0
    )
    public val Object: TObject? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<TCreateWithFullInfo, TCreateWithFullInfo.Builder>(ADAPTER, unknownFields) {
    public fun copy(Object: TObject? = this.Object, unknownFields: ByteString = this.unknownFields):
        TCreateWithFullInfo = TCreateWithFullInfo(Object, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TCreateWithFullInfo) return false
      if (unknownFields != other.unknownFields) return false
      // Object is compared with TObject's equals, after the unknown bytes.
      if (Object != other.Object) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (Object?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.Object = Object
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Prints TCreateWithFullInfo{} when Object is null; otherwise the text comes from TObject's
     * toString.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (Object != null) result += """Object=$Object"""
      return result.joinToString(prefix = "TCreateWithFullInfo{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<TCreateWithFullInfo, Builder>() {
      public var Object: TObject? = null

      public fun Object(Object: TObject?): Builder {
        this.Object = Object
        return this
      }

      public override fun build(): TCreateWithFullInfo = TCreateWithFullInfo(
          Object,
          buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TCreateWithFullInfo> = object : ProtoAdapter<TCreateWithFullInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        TCreateWithFullInfo::class, 
        "type.googleapis.com/NAlice.NAliceApi.TDialogControl.TCreateWithFullInfo", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/api/alicekit/events/dialog_control/dialog_control.proto"
      ) {
        // Size is the unknown bytes plus, when Object is present, the key for tag 1, a length
        // prefix and TObject's own encoded size. Nothing is added for null.
        public override fun encodedSize(value: TCreateWithFullInfo): Int {
          var size = value.unknownFields.size
          if (value.Object != null) size += TObject.ADAPTER.encodedSizeWithTag(1, value.Object)
          return size
        }

        // Known fields go first, then the unknown bytes, so a decode-and-encode round trip puts
        // retained bytes after the fields this type understands.
        public override fun encode(writer: ProtoWriter, value: TCreateWithFullInfo) {
          if (value.Object != null) TObject.ADAPTER.encodeWithTag(writer, 1, value.Object)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so its steps run in the opposite order
        // of the forward encoder (unknown bytes first, fields last) to produce the same byte
        // sequence.
        public override fun encode(writer: ReverseProtoWriter, value: TCreateWithFullInfo) {
          writer.writeBytes(value.unknownFields)
          if (value.Object != null) TObject.ADAPTER.encodeWithTag(writer, 1, value.Object)
        }

        // If tag 1 appears more than once, each occurrence is decoded in full, and the last one
        // replaces the earlier value instead of merging with it.
        public override fun decode(reader: ProtoReader): TCreateWithFullInfo {
          var Object: TObject? = null
          var unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> Object = TObject.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TCreateWithFullInfo(
            Object = Object,
            unknownFields = unknownFields
          )
        }

        // Redacts the nested TObject through its own adapter and drops unknown bytes; a null
        // Object stays null.
        override fun redact(value: TCreateWithFullInfo): TCreateWithFullInfo = value.copy(
        Object = value.Object?.let(TObject.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
      }

      /**
       * Parcel round trips go through ADAPTER, so they follow the same encode and decode rules as
       * byte streams.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<TCreateWithFullInfo> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L

      /**
       * DSL shortcut; the block runs on a fresh Builder before build().
       */
      @JvmSynthetic
      public inline fun build(block: Builder.() -> Unit): TCreateWithFullInfo =
          Builder().apply(block).build()
    }
  }

  // Same shape and wire layout as TCreateWithFullInfo, an optional TObject at tag 1, but a
  // separate type. The two never compare equal even with the same Object, and this one sits at tag
  // 7 rather than 6 in the parent.
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  public class TEnrichWithFullInfo(
    @field:WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.api.dialog_history.common.TObject#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "object",
      schemaIndex = 0
    )
    public val Object: TObject? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<TEnrichWithFullInfo, TEnrichWithFullInfo.Builder>(ADAPTER, unknownFields) {
    public fun copy(Object: TObject? = this.Object, unknownFields: ByteString = this.unknownFields):
        TEnrichWithFullInfo = TEnrichWithFullInfo(Object, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TEnrichWithFullInfo) return false
      if (unknownFields != other.unknownFields) return false
      if (Object != other.Object) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (Object?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.Object = Object
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Empty braces mean Object is null; unknown bytes are not shown.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (Object != null) result += """Object=$Object"""
      return result.joinToString(prefix = "TEnrichWithFullInfo{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<TEnrichWithFullInfo, Builder>() {
      public var Object: TObject? = null

      public fun Object(Object: TObject?): Builder {
        this.Object = Object
        return this
      }

      public override fun build(): TEnrichWithFullInfo = TEnrichWithFullInfo(
          Object,
          buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TEnrichWithFullInfo> = object : ProtoAdapter<TEnrichWithFullInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        TEnrichWithFullInfo::class, 
        "type.googleapis.com/NAlice.NAliceApi.TDialogControl.TEnrichWithFullInfo", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/api/alicekit/events/dialog_control/dialog_control.proto"
      ) {
        // Identical sizing to TCreateWithFullInfo. It must agree with both encoders, because the
        // parent writes this value as the length prefix.
        public override fun encodedSize(value: TEnrichWithFullInfo): Int {
          var size = value.unknownFields.size
          if (value.Object != null) size += TObject.ADAPTER.encodedSizeWithTag(1, value.Object)
          return size
        }

        public override fun encode(writer: ProtoWriter, value: TEnrichWithFullInfo) {
          if (value.Object != null) TObject.ADAPTER.encodeWithTag(writer, 1, value.Object)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, value: TEnrichWithFullInfo) {
          writer.writeBytes(value.unknownFields)
          if (value.Object != null) TObject.ADAPTER.encodeWithTag(writer, 1, value.Object)
        }

        // A later tag 1 overwrites an earlier one, and other tags are kept as unknown bytes in
        // arrival order.
        public override fun decode(reader: ProtoReader): TEnrichWithFullInfo {
          var Object: TObject? = null
          var unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> Object = TObject.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TEnrichWithFullInfo(
            Object = Object,
            unknownFields = unknownFields
          )
        }

        // Only the nested object is redacted, through TObject's adapter; the unknown bytes at this
        // level are cleared.
        override fun redact(value: TEnrichWithFullInfo): TEnrichWithFullInfo = value.copy(
        Object = value.Object?.let(TObject.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
      }

      @JvmField
      public val CREATOR: Parcelable.Creator<TEnrichWithFullInfo> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L

      @JvmSynthetic
      public inline fun build(block: Builder.() -> Unit): TEnrichWithFullInfo =
          Builder().apply(block).build()
    }
  }

  // Marker message with no fields, like TCreate. At tag 3 in the parent, an empty instance encodes
  // as two bytes: the key and a zero length.
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  public class TRemove(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<TRemove, TRemove.Builder>(ADAPTER, unknownFields) {
    public fun copy(unknownFields: ByteString = this.unknownFields): TRemove = TRemove(unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TRemove) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Prints the same text whatever unknown bytes the instance holds.
     */
    override fun toString(): String = "TRemove{}"

    public class Builder : Message.Builder<TRemove, Builder>() {
      public override fun build(): TRemove = TRemove(
          buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TRemove> = object : ProtoAdapter<TRemove>(
        FieldEncoding.LENGTH_DELIMITED, 
        TRemove::class, 
        "type.googleapis.com/NAlice.NAliceApi.TDialogControl.TRemove", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/api/alicekit/events/dialog_control/dialog_control.proto"
      ) {
        // No known fields, so the size is the unknown bytes alone and an empty TRemove has size 0.
        public override fun encodedSize(value: TRemove): Int {
          var size = value.unknownFields.size
          return size
        }

        public override fun encode(writer: ProtoWriter, value: TRemove) {
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, value: TRemove) {
          writer.writeBytes(value.unknownFields)
        }

        // Every field in the input is kept as unknown bytes.
        public override fun decode(reader: ProtoReader): TRemove {
          var unknownFields = reader.forEachTag(reader::readUnknownField)
          return TRemove(
            unknownFields = unknownFields
          )
        }

        // The result is equal to TRemove().
        override fun redact(value: TRemove): TRemove = value.copy(
        unknownFields = ByteString.EMPTY
      )
      }

      @JvmField
      public val CREATOR: Parcelable.Creator<TRemove> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L

      @JvmSynthetic
      public inline fun build(block: Builder.() -> Unit): TRemove = Builder().apply(block).build()
    }
  }

  // Holds one uint64 value in a Kotlin Long at tag 1. Values above Long.MAX_VALUE appear as
  // negative Longs, because UINT64 maps the full unsigned range onto the same 64 bits.
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  public class TUpdateTimeLastRead(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "time_last_read",
      schemaIndex = 0
    )
    public val TimeLastRead: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<TUpdateTimeLastRead, TUpdateTimeLastRead.Builder>(ADAPTER, unknownFields) {
    public fun copy(TimeLastRead: Long = this.TimeLastRead, unknownFields: ByteString =
        this.unknownFields): TUpdateTimeLastRead = TUpdateTimeLastRead(TimeLastRead, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TUpdateTimeLastRead) return false
      if (unknownFields != other.unknownFields) return false
      // Compared as a signed Long, which is the same as bitwise equality of the uint64 value.
      if (TimeLastRead != other.TimeLastRead) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + TimeLastRead.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.TimeLastRead = TimeLastRead
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Always prints TimeLastRead, even when it is 0, unlike the nullable message fields elsewhere,
     * which are left out when null.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """TimeLastRead=$TimeLastRead"""
      return result.joinToString(prefix = "TUpdateTimeLastRead{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<TUpdateTimeLastRead, Builder>() {
      /**
       * Starts at 0, the proto3 default, which the adapter leaves off the wire.
       */
      public var TimeLastRead: Long = 0L

      public fun TimeLastRead(TimeLastRead: Long): Builder {
        this.TimeLastRead = TimeLastRead
        return this
      }

      public override fun build(): TUpdateTimeLastRead = TUpdateTimeLastRead(
          TimeLastRead,
          buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TUpdateTimeLastRead> = object : ProtoAdapter<TUpdateTimeLastRead>(
        FieldEncoding.LENGTH_DELIMITED, 
        TUpdateTimeLastRead::class, 
        "type.googleapis.com/NAlice.NAliceApi.TDialogControl.TUpdateTimeLastRead", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/api/alicekit/events/dialog_control/dialog_control.proto"
      ) {
        // Zero is omitted under OMIT_IDENTITY, so TimeLastRead 0 with no unknown bytes gives size
        // 0. For 300 the size is 3: one key byte for tag 1 plus two varint bytes, since 300 needs
        // 9 bits and each varint byte holds 7.
        public override fun encodedSize(value: TUpdateTimeLastRead): Int {
          var size = value.unknownFields.size
          if (value.TimeLastRead != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1,
              value.TimeLastRead)
          return size
        }

        // Uses the same zero test as encodedSize. The two must stay in step, or the length prefix
        // the parent writes would not match the bytes produced.
        public override fun encode(writer: ProtoWriter, value: TUpdateTimeLastRead) {
          if (value.TimeLastRead != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1,
              value.TimeLastRead)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, value: TUpdateTimeLastRead) {
          writer.writeBytes(value.unknownFields)
          if (value.TimeLastRead != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1,
              value.TimeLastRead)
        }

        // An absent field and an explicit 0 both decode to 0, so they cannot be told apart. A
        // repeated tag 1 keeps the last value.
        public override fun decode(reader: ProtoReader): TUpdateTimeLastRead {
          var TimeLastRead: Long = 0L
          var unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> TimeLastRead = ProtoAdapter.UINT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TUpdateTimeLastRead(
            TimeLastRead = TimeLastRead,
            unknownFields = unknownFields
          )
        }

        // Only unknown bytes are removed; TimeLastRead passes through unchanged.
        override fun redact(value: TUpdateTimeLastRead): TUpdateTimeLastRead = value.copy(
        unknownFields = ByteString.EMPTY
      )
      }

      @JvmField
      public val CREATOR: Parcelable.Creator<TUpdateTimeLastRead> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L

      @JvmSynthetic
      public inline fun build(block: Builder.() -> Unit): TUpdateTimeLastRead =
          Builder().apply(block).build()
    }
  }

  // Carries the RequestIds strings as a repeated field at tag 2. The order they arrive in is the
  // order kept.
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  public class TRemoveMessages(
    RequestIds: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<TRemoveMessages, TRemoveMessages.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      jsonName = "request_ids",
      schemaIndex = 0
    )
    /**
     * Declared in the class body so the constructor argument can be run through immutableCopyOf
     * before it is stored. For that reason the WireField annotation sits here instead of on the
     * parameter.
     */
    public val RequestIds: List<String> = immutableCopyOf("RequestIds", RequestIds)

    public fun copy(RequestIds: List<String> = this.RequestIds, unknownFields: ByteString =
        this.unknownFields): TRemoveMessages = TRemoveMessages(RequestIds, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TRemoveMessages) return false
      if (unknownFields != other.unknownFields) return false
      // List equality is order-sensitive, so ["a", "b"] and ["b", "a"] make unequal messages.
      if (RequestIds != other.RequestIds) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // The list's own hash depends on element order, matching equals.
        result = result * 37 + RequestIds.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.RequestIds = RequestIds
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Leaves RequestIds out when it is empty, so TRemoveMessages() prints TRemoveMessages{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (RequestIds.isNotEmpty()) result += """RequestIds=$RequestIds"""
      return result.joinToString(prefix = "TRemoveMessages{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<TRemoveMessages, Builder>() {
      public var RequestIds: List<String> = emptyList()

      public fun RequestIds(RequestIds: List<String>): Builder {
        // Rejects lists that hold null elements, which can only come from Java or platform types.
        // Assigning the RequestIds property directly skips this check.
        checkElementsNotNull(RequestIds)
        this.RequestIds = RequestIds
        return this
      }

      public override fun build(): TRemoveMessages = TRemoveMessages(
          RequestIds,
          buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TRemoveMessages> = object : ProtoAdapter<TRemoveMessages>(
        FieldEncoding.LENGTH_DELIMITED, 
        TRemoveMessages::class, 
        "type.googleapis.com/NAlice.NAliceApi.TDialogControl.TRemoveMessages", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/api/alicekit/events/dialog_control/dialog_control.proto"
      ) {
        public override fun encodedSize(value: TRemoveMessages): Int {
          var size = value.unknownFields.size
          // Repeated strings are never packed, so each element costs its own key, length and UTF-8
          // bytes. For ["ab", ""] that is 1+1+2 plus 1+1+0, so 6 bytes; an empty list adds
          // nothing.
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.RequestIds)
          return size
        }

        public override fun encode(writer: ProtoWriter, value: TRemoveMessages) {
          // Writes each element, in list order, as a separate tag-2 record.
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.RequestIds)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, value: TRemoveMessages) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.RequestIds)
        }

        // Each tag-2 record appends one element, so unknown tags mixed in between do not change
        // element order. The mutable list then goes to the constructor's immutableCopyOf.
        public override fun decode(reader: ProtoReader): TRemoveMessages {
          val RequestIds = mutableListOf<String>()
          var unknownFields = reader.forEachTag { tag ->
            when (tag) {
              2 -> RequestIds.add(ProtoAdapter.STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return TRemoveMessages(
            RequestIds = RequestIds,
            unknownFields = unknownFields
          )
        }

        // Keeps RequestIds as they are; only unknown bytes are cleared.
        override fun redact(value: TRemoveMessages): TRemoveMessages = value.copy(
        unknownFields = ByteString.EMPTY
      )
      }

      @JvmField
      public val CREATOR: Parcelable.Creator<TRemoveMessages> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L

      @JvmSynthetic
      public inline fun build(block: Builder.() -> Unit): TRemoveMessages =
          Builder().apply(block).build()
    }
  }

  // Adapter for the outer message, with the type URL and .proto path given to its base class.
  // CREATOR and every nested field's encoding go through it.
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TDialogControl> = object : ProtoAdapter<TDialogControl>(
      FieldEncoding.LENGTH_DELIMITED, 
      TDialogControl::class, 
      "type.googleapis.com/NAlice.NAliceApi.TDialogControl", 
      Syntax.PROTO_3, 
      null, 
      "alice/protos/api/alicekit/events/dialog_control/dialog_control.proto"
    ) {
      // Adds each present field's tagged size. Since at most one Action member is set, at most two
      // fields add to the unknown bytes. For example, ObjectId absent and Remove = TRemove() gives
      // 2: one key byte for tag 3 and a zero length.
      public override fun encodedSize(value: TDialogControl): Int {
        var size = value.unknownFields.size
        if (value.ObjectId != null) size += TObjectId.ADAPTER.encodedSizeWithTag(5,
            value.ObjectId)
        if (value.CreateWithFullInfo != null) size +=
            TDialogControl.TCreateWithFullInfo.ADAPTER.encodedSizeWithTag(6,
            value.CreateWithFullInfo)
        if (value.Create != null) size += TDialogControl.TCreate.ADAPTER.encodedSizeWithTag(2,
            value.Create)
        if (value.EnrichWithFullInfo != null) size +=
            TDialogControl.TEnrichWithFullInfo.ADAPTER.encodedSizeWithTag(7,
            value.EnrichWithFullInfo)
        if (value.Remove != null) size += TDialogControl.TRemove.ADAPTER.encodedSizeWithTag(3,
            value.Remove)
        if (value.UpdateTimeLastRead != null) size +=
            TDialogControl.TUpdateTimeLastRead.ADAPTER.encodedSizeWithTag(4,
            value.UpdateTimeLastRead)
        if (value.RemoveMessages != null) size +=
            TDialogControl.TRemoveMessages.ADAPTER.encodedSizeWithTag(8, value.RemoveMessages)
        return size
      }

      // Fields go out in declaration order, not tag order (5, 6, 2, 7, 3, 4, 8), followed by
      // unknown bytes. Decoding accepts any order, so this only fixes the exact bytes produced.
      public override fun encode(writer: ProtoWriter, value: TDialogControl) {
        if (value.ObjectId != null) TObjectId.ADAPTER.encodeWithTag(writer, 5, value.ObjectId)
        if (value.CreateWithFullInfo != null)
            TDialogControl.TCreateWithFullInfo.ADAPTER.encodeWithTag(writer, 6,
            value.CreateWithFullInfo)
        if (value.Create != null) TDialogControl.TCreate.ADAPTER.encodeWithTag(writer, 2,
            value.Create)
        if (value.EnrichWithFullInfo != null)
            TDialogControl.TEnrichWithFullInfo.ADAPTER.encodeWithTag(writer, 7,
            value.EnrichWithFullInfo)
        if (value.Remove != null) TDialogControl.TRemove.ADAPTER.encodeWithTag(writer, 3,
            value.Remove)
        if (value.UpdateTimeLastRead != null)
            TDialogControl.TUpdateTimeLastRead.ADAPTER.encodeWithTag(writer, 4,
            value.UpdateTimeLastRead)
        if (value.RemoveMessages != null)
            TDialogControl.TRemoveMessages.ADAPTER.encodeWithTag(writer, 8, value.RemoveMessages)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror image of the forward encoder: unknown bytes first, then fields from RemoveMessages
      // back to ObjectId, so the back-to-front writer yields the forward byte order. A new field
      // belongs at the mirrored position here.
      public override fun encode(writer: ReverseProtoWriter, value: TDialogControl) {
        writer.writeBytes(value.unknownFields)
        if (value.RemoveMessages != null)
            TDialogControl.TRemoveMessages.ADAPTER.encodeWithTag(writer, 8, value.RemoveMessages)
        if (value.UpdateTimeLastRead != null)
            TDialogControl.TUpdateTimeLastRead.ADAPTER.encodeWithTag(writer, 4,
            value.UpdateTimeLastRead)
        if (value.Remove != null) TDialogControl.TRemove.ADAPTER.encodeWithTag(writer, 3,
            value.Remove)
        if (value.EnrichWithFullInfo != null)
            TDialogControl.TEnrichWithFullInfo.ADAPTER.encodeWithTag(writer, 7,
            value.EnrichWithFullInfo)
        if (value.Create != null) TDialogControl.TCreate.ADAPTER.encodeWithTag(writer, 2,
            value.Create)
        if (value.CreateWithFullInfo != null)
            TDialogControl.TCreateWithFullInfo.ADAPTER.encodeWithTag(writer, 6,
            value.CreateWithFullInfo)
        if (value.ObjectId != null) TObjectId.ADAPTER.encodeWithTag(writer, 5, value.ObjectId)
      }

      // Each local starts null and is set when its tag arrives. If the input carries two different
      // Action tags, both locals are set and the constructor's check throws
      // IllegalArgumentException, so such input fails to decode rather than picking one.
      public override fun decode(reader: ProtoReader): TDialogControl {
        var ObjectId: TObjectId? = null
        var CreateWithFullInfo: TDialogControl.TCreateWithFullInfo? = null
        var Create: TDialogControl.TCreate? = null
        var EnrichWithFullInfo: TDialogControl.TEnrichWithFullInfo? = null
        var Remove: TDialogControl.TRemove? = null
        var UpdateTimeLastRead: TDialogControl.TUpdateTimeLastRead? = null
        var RemoveMessages: TDialogControl.TRemoveMessages? = null
        // Tags outside the known set go to readUnknownField, and forEachTag returns their bytes. A
        // field this schema does not know therefore survives a decode and re-encode.
        var unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 5 replaces the earlier ObjectId instead of merging the two.
            5 -> ObjectId = TObjectId.ADAPTER.decode(reader)
            6 -> CreateWithFullInfo =
                TDialogControl.TCreateWithFullInfo.ADAPTER.decode(reader)
            2 -> Create = TDialogControl.TCreate.ADAPTER.decode(reader)
            7 -> EnrichWithFullInfo =
                TDialogControl.TEnrichWithFullInfo.ADAPTER.decode(reader)
            3 -> Remove = TDialogControl.TRemove.ADAPTER.decode(reader)
            4 -> UpdateTimeLastRead =
                TDialogControl.TUpdateTimeLastRead.ADAPTER.decode(reader)
            8 -> RemoveMessages =
                TDialogControl.TRemoveMessages.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TDialogControl(
          ObjectId = ObjectId,
          CreateWithFullInfo = CreateWithFullInfo,
          Create = Create,
          EnrichWithFullInfo = EnrichWithFullInfo,
          Remove = Remove,
          UpdateTimeLastRead = UpdateTimeLastRead,
          RemoveMessages = RemoveMessages,
          unknownFields = unknownFields
        )
      }

      // Redacts whichever nested messages are present and drops unknown bytes at this level. The
      // copy re-runs the init check, which passes because redaction never turns a null field
      // non-null.
      override fun redact(value: TDialogControl): TDialogControl =
          value.copy(
            ObjectId =
                value.ObjectId?.let(TObjectId.ADAPTER::redact),
              CreateWithFullInfo =
                value.CreateWithFullInfo?.let(TDialogControl.TCreateWithFullInfo.ADAPTER::redact),
              Create = value.Create?.let(TDialogControl.TCreate.ADAPTER::redact),
              EnrichWithFullInfo =
                value.EnrichWithFullInfo?.let(TDialogControl.TEnrichWithFullInfo.ADAPTER::redact),
              Remove = value.Remove?.let(TDialogControl.TRemove.ADAPTER::redact),
              UpdateTimeLastRead =
                value.UpdateTimeLastRead?.let(TDialogControl.TUpdateTimeLastRead.ADAPTER::redact),
              RemoveMessages =
                value.RemoveMessages?.let(TDialogControl.TRemoveMessages.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling encodes through ADAPTER, so an instance that reaches a parcel has already passed
     * the one-action rule, and reading it back runs the rule again.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<TDialogControl> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L

    /**
     * Kotlin-only DSL, hidden from Java by JvmSynthetic. Inside the block, prefer the Action
     * setter functions over direct property assignment, so that build() does not fail the oneof
     * check.
     */
    @JvmSynthetic
    public inline fun build(block: Builder.() -> Unit): TDialogControl = Builder().apply(block).build()
  }
}
