/*
 * Holds an immutable proto3 message with an optional provider contact and two flags: whether the
 * contact can be texted and whether it can be called. The Builder assembles it field by field, and
 * ADAPTER turns it into bytes and back. Fields at their defaults (null or false) are left out of
 * the size count and of both encode paths, so those three methods must test the same conditions.
 * Decoding gives absent tags their defaults and keeps unrecognized tags as unknownFields.
 * Parcelable support reuses the same adapter through CREATOR.
 */
package ru.yandex.alice.protos.data.telecom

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
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TProviderContactInfo(
  @field:WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.data.telecom.TProviderContact#ADAPTER",
      jsonName = "provider_contact",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
  )
  @kotlin.jvm.JvmField
  val ProviderContact: TProviderContact? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "can_be_texted",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
  )
  @kotlin.jvm.JvmField
  val CanBeTexted: Boolean = false,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "can_be_called",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
  )
  @kotlin.jvm.JvmField
  val CanBeCalled: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TProviderContactInfo, TProviderContactInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Each argument defaults to the current value, so the copy keeps unknownFields unless the caller
   * passes new ones. redact relies on this to replace only the contact and the unknown bytes.
   */
  fun copy(
    ProviderContact: TProviderContact? = this.ProviderContact,
    CanBeTexted: Boolean = this.CanBeTexted,
    CanBeCalled: Boolean = this.CanBeCalled,
    unknownFields: ByteString = this.unknownFields
  ): TProviderContactInfo = TProviderContactInfo(ProviderContact, CanBeTexted, CanBeCalled,
      unknownFields)

  override
  fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TProviderContactInfo) return false
    // Preserved unknown bytes count toward equality, so two messages with identical fields but
    // different unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (ProviderContact != other.ProviderContact) return false
    if (CanBeTexted != other.CanBeTexted) return false
    if (CanBeCalled != other.CanBeCalled) return false
    return true
  }

  override
  fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose hash really works out to 0 is recomputed on every call, which is harmless
    // because the fields never change.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and then adds the next field's hash, so reordering these lines
      // changes every hash value.
      result = result * 37 + (ProviderContact?.hashCode() ?: 0)
      result = result * 37 + CanBeTexted.hashCode()
      result = result * 37 + CanBeCalled.hashCode()
      hashCode = result
    }
    return result
  }

  override
  /**
   * The fields and unknown bytes are all copied over, so calling build() on an untouched builder
   * returns a message equal to this one.
   */
  fun newBuilder(): Builder {
    val builder = Builder()
    builder.ProviderContact = ProviderContact
    builder.CanBeTexted = CanBeTexted
    builder.CanBeCalled = CanBeCalled
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override
  fun toString(): String {
    val result = mutableListOf<String>()
    // A null contact is left out of the text, while both flags are always printed, even when
    // false.
    if (ProviderContact != null) result += """ProviderContact=$ProviderContact"""
    result += """CanBeTexted=$CanBeTexted"""
    result += """CanBeCalled=$CanBeCalled"""
    return result.joinToString(prefix = "TProviderContactInfo{", separator = ", ", postfix = "}")
  }

  /**
   * The builder's fields start at the same defaults as the constructor, so a bare
   * Builder().build() equals TProviderContactInfo().
   */
  class Builder : Message.Builder<TProviderContactInfo, Builder>() {
    @kotlin.jvm.JvmField
    var ProviderContact: TProviderContact? = null

    @kotlin.jvm.JvmField
    var CanBeTexted: Boolean = false

    @kotlin.jvm.JvmField
    var CanBeCalled: Boolean = false

    fun ProviderContact(ProviderContact: TProviderContact?): Builder {
      this.ProviderContact = ProviderContact
      return this
    }

    fun CanBeTexted(CanBeTexted: Boolean): Builder {
      this.CanBeTexted = CanBeTexted
      return this
    }

    fun CanBeCalled(CanBeCalled: Boolean): Builder {
      this.CanBeCalled = CanBeCalled
      return this
    }

    override
    /**
     * buildUnknownFields returns the bytes collected through addUnknownFields, which is how
     * newBuilder carries unknown tags over to the result.
     */
    fun build(): TProviderContactInfo = TProviderContactInfo(
      ProviderContact = ProviderContact,
      CanBeTexted = CanBeTexted,
      CanBeCalled = CanBeCalled,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @kotlin.jvm.JvmField
    val ADAPTER: ProtoAdapter<TProviderContactInfo> = object :
        ProtoAdapter<TProviderContactInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      TProviderContactInfo::class, 
      "type.googleapis.com/NAlice.NTelecom.TProviderContactInfo", 
      Syntax.PROTO_3, 
      null, 
      "alice/protos/data/telecom/providers.proto"
    ) {
      override
      // If only CanBeTexted is true and no unknown bytes exist, the size is 2: one key byte for
      // tag 2 as a varint, plus one byte for the bool.
      fun encodedSize(value: TProviderContactInfo): Int {
        var size = value.unknownFields.size
        if (value.ProviderContact != null) size += TProviderContact.ADAPTER.encodedSizeWithTag(1,
            value.ProviderContact)
        if (value.CanBeTexted != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.CanBeTexted)
        if (value.CanBeCalled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.CanBeCalled)
        return size
      }

      override
      fun encode(writer: ProtoWriter, value: TProviderContactInfo) {
        if (value.ProviderContact != null) TProviderContact.ADAPTER.encodeWithTag(writer, 1,
            value.ProviderContact)
        if (value.CanBeTexted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.CanBeTexted)
        if (value.CanBeCalled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.CanBeCalled)
        writer.writeBytes(value.unknownFields)
      }

      override
      // ReverseProtoWriter fills its buffer from the end, so fields are written in descending tag
      // order with the unknown bytes first. This produces the same layout as the forward encode.
      fun encode(writer: ReverseProtoWriter, value: TProviderContactInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.CanBeCalled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.CanBeCalled)
        if (value.CanBeTexted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.CanBeTexted)
        if (value.ProviderContact != null) TProviderContact.ADAPTER.encodeWithTag(writer, 1,
              value.ProviderContact)
      }

      override
      fun decode(reader: ProtoReader): TProviderContactInfo {
        // The locals start at the defaults, so any tag missing from the input decodes to null or
        // false.
        var ProviderContact: TProviderContact? = null
        var CanBeTexted: Boolean = false
        var CanBeCalled: Boolean = false
        // If a tag repeats, each occurrence overwrites the local, so the last value read wins.
        // Unrecognized tags are kept and returned here as the unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ProviderContact = TProviderContact.ADAPTER.decode(reader)
            2 -> CanBeTexted = ProtoAdapter.BOOL.decode(reader)
            3 -> CanBeCalled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TProviderContactInfo(
          ProviderContact = ProviderContact,
          CanBeTexted = CanBeTexted,
          CanBeCalled = CanBeCalled,
          unknownFields = unknownFields
        )
      }

      override
      // Only the nested contact is redacted, using its own adapter, and unknown bytes are dropped.
      // Both flags pass through unchanged.
      fun redact(value: TProviderContactInfo): TProviderContactInfo = value.copy(
        ProviderContact = value.ProviderContact?.let(TProviderContact.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * An alternative builder method for the Java programming language. Note that this method
     * expects a [kotlin.jvm.functions.Function1] as a parameter and is allocation free if the Kotlin
     * compiler can inline the function calling `build()` for you.
     */
    inline fun build(block: Builder.() -> Unit): TProviderContactInfo = Builder().apply(block).build()

    /**
     * CREATOR lets the platform rebuild messages from a Parcel, using ADAPTER to encode and
     * decode.
     */
    @kotlin.jvm.JvmField
    val CREATOR: Parcelable.Creator<TProviderContactInfo> = AndroidMessage.newCreator(ADAPTER)
  }
}
