/*
 * Models a protobuf contact record, read and written with the Wire library: a Name plus a choice
 * among three provider ids, each a small nested message of strings. Each of the four types pairs
 * an immutable message, a mutable Builder that feeds build(), and a companion ADAPTER that sizes,
 * encodes, decodes and redacts it. The outer ADAPTER hands the id fields to the nested adapters.
 * The one-of rule lives in the outer constructor, so copy, Builder.build and decode all pass
 * through that check; empty strings and null ids are left out of the bytes, and unrecognised tags
 * are kept as unknownFields and written back out.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Contact id from a provider: telephone, messenger or ATS.
 * At most one of them can be set.
 */
@DefaultFieldFlagsOption(
  value = EWrapperFieldFlag.Enum.SERIALIZATION_YT, 
)
class TProviderContact(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, jsonName = "name")
  @JvmField
  val Name: String = "",
  @field:JvmField
  @field:WireField(tag = 2, adapter = "ru.yandex.alice.protos.data.telecom.TProviderContact${'$'}TTelephoneId#ADAPTER", schemaIndex = 1, oneofName = "ProviderId", jsonName = "telephone_id")
  val TelephoneId: TTelephoneId? = null,
  @field:JvmField
  @field:WireField(tag = 3, adapter = "ru.yandex.alice.protos.data.telecom.TProviderContact${'$'}TMessengerId#ADAPTER", schemaIndex = 2, oneofName = "ProviderId", jsonName = "messenger_id")
  val MessengerId: TMessengerId? = null,
  @field:JvmField
  @field:WireField(tag = 4, adapter = "ru.yandex.alice.protos.data.telecom.TProviderContact${'$'}TAtsId#ADAPTER", schemaIndex = 3, oneofName = "ProviderId", jsonName = "ats_id")
  val AtsId: TAtsId? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TProviderContact, TProviderContact.Builder>(ADAPTER, unknownFields) {
  /**
   * Enforces the ProviderId one-of: the constructor throws IllegalArgumentException when two or
   * more ids are non-null. Because copy, Builder.build and the adapter's decode all call this
   * constructor, copy(telephoneId = t) on a contact that already holds a MessengerId throws.
   * Decoding bytes that carry both tag 2 and tag 3 throws as well.
   */
  init {
    require(countNonNull(TelephoneId, MessengerId, AtsId) <= 1) {
      "At most one of TelephoneId, MessengerId, AtsId may be non-null"
    }
  }

  /**
   * Builds a new instance through the constructor, so each argument left out keeps this instance's
   * value and the one-of check runs again on the result.
   */
  fun copy(
    name: String = this.Name,
    telephoneId: TTelephoneId? = this.TelephoneId,
    messengerId: TMessengerId? = this.MessengerId,
    atsId: TAtsId? = this.AtsId,
    unknownFields: ByteString = this.unknownFields
  ): TProviderContact = TProviderContact(name, telephoneId, messengerId, atsId, unknownFields)

  /**
   * Value equality over every field, starting with the retained unknownFields bytes. Two contacts
   * with the same Name and id but different unrecognised tags are therefore not equal; nested ids
   * compare through their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TProviderContact) return false
    if (unknownFields != other.unknownFields) return false
    if (Name != other.Name) return false
    if (TelephoneId != other.TelephoneId) return false
    if (MessengerId != other.MessengerId) return false
    if (AtsId != other.AtsId) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, where 0 means not yet computed; a result that
   * happens to be 0 is simply recomputed on each call. The fold is ((((u*37+n)*37+t)*37+m)*37+a),
   * with u the unknownFields hash, n the Name hash, and 0 for each absent id.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + Name.hashCode()
      result = result * 37 + (TelephoneId?.hashCode() ?: 0)
      result = result * 37 + (MessengerId?.hashCode() ?: 0)
      result = result * 37 + (AtsId?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Copies fields straight into the Builder's public properties rather than through its setter
   * methods, so the setters' clearing of the other ids does not run. The instance already
   * satisfies the one-of rule, so at most one id is carried over.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.Name = Name
    builder.TelephoneId = TelephoneId
    builder.MessengerId = MessengerId
    builder.AtsId = AtsId
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Name is always listed, even when empty, while ids appear only when set, giving output such as
   * TProviderContact{Name=x, AtsId=TAtsId{...}}. Strings pass through sanitize before they are
   * embedded.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """Name=${sanitize(Name)}"""
    if (TelephoneId != null) result += """TelephoneId=$TelephoneId"""
    if (MessengerId != null) result += """MessengerId=$MessengerId"""
    if (AtsId != null) result += """AtsId=$AtsId"""
    return result.joinToString(prefix = "TProviderContact{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable accumulator for a TProviderContact; nothing is checked until build(), which hands
   * every field to the constructor.
   */
  class Builder : Message.Builder<TProviderContact, Builder>() {
    @JvmField
    var Name: String = ""

    /**
     * Assigning these id properties directly bypasses the setter methods below. Setting two of
     * them leaves both set, and build() then fails the constructor's one-of check.
     */
    @JvmField
    var TelephoneId: TTelephoneId? = null

    @JvmField
    var MessengerId: TMessengerId? = null

    @JvmField
    var AtsId: TAtsId? = null

    /**
     * Name is independent of the one-of, so it can be set before or after any id setter.
     */
    fun Name(Name: String): Builder {
      this.Name = Name
      return this
    }

    /**
     * Each id setter stores its value and nulls the other two, so the last id chosen wins; passing
     * null here leaves no id set at all.
     */
    fun TelephoneId(TelephoneId: TTelephoneId?): Builder {
      this.TelephoneId = TelephoneId
      this.MessengerId = null
      this.AtsId = null
      return this
    }

    fun MessengerId(MessengerId: TMessengerId?): Builder {
      this.MessengerId = MessengerId
      this.TelephoneId = null
      this.AtsId = null
      return this
    }

    fun AtsId(AtsId: TAtsId?): Builder {
      this.AtsId = AtsId
      this.TelephoneId = null
      this.MessengerId = null
      return this
    }

    /**
     * Adds the unknown fields gathered by addUnknownFields, such as those copied in by newBuilder,
     * and passes everything through the checking constructor.
     */
    override fun build(): TProviderContact = TProviderContact(
      Name = Name,
      TelephoneId = TelephoneId,
      MessengerId = MessengerId,
      AtsId = AtsId,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Fixed serialization version for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Wire adapter for the outer message; it writes Name as a proto3 string and delegates tags 2
     * to 4 to the nested adapters.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TProviderContact> = object : ProtoAdapter<TProviderContact>(
      FieldEncoding.LENGTH_DELIMITED, 
      TProviderContact::class, 
      "type.googleapis.com/NAlice.NTelecom.TProviderContact", 
      Syntax.PROTO_3, 
      null, 
      "alice/protos/data/telecom/providers.proto"
    ) {
      // Must agree with encode byte for byte. It starts from the retained unknown bytes and skips
      // an empty Name, since proto3 omits default values. It relies on the nested adapter
      // returning 0 for a null id, so at most one id contributes.
      override fun encodedSize(`value`: TProviderContact): Int {
        var size = value.unknownFields.size
        if (value.Name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Name)
        size += TTelephoneId.ADAPTER.encodedSizeWithTag(2, value.TelephoneId)
        size += TMessengerId.ADAPTER.encodedSizeWithTag(3, value.MessengerId)
        size += TAtsId.ADAPTER.encodedSizeWithTag(4, value.AtsId)
        return size
      }

      // Writes tags in ascending order and appends the unknown bytes last; null ids are skipped
      // inside encodeWithTag.
      override fun encode(writer: ProtoWriter, `value`: TProviderContact) {
        if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Name)
        TTelephoneId.ADAPTER.encodeWithTag(writer, 2, value.TelephoneId)
        TMessengerId.ADAPTER.encodeWithTag(writer, 3, value.MessengerId)
        TAtsId.ADAPTER.encodeWithTag(writer, 4, value.AtsId)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in the
      // reverse of the forward encode. Unknown bytes go in first, then tag 4 down to tag 1,
      // leaving the same final byte order.
      override fun encode(writer: ReverseProtoWriter, `value`: TProviderContact) {
        writer.writeBytes(value.unknownFields)
        TAtsId.ADAPTER.encodeWithTag(writer, 4, value.AtsId)
        TMessengerId.ADAPTER.encodeWithTag(writer, 3, value.MessengerId)
        TTelephoneId.ADAPTER.encodeWithTag(writer, 2, value.TelephoneId)
        if (value.Name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Name)
      }

      // Locals start at the proto3 defaults, so absent tags yield an empty Name and null ids. A
      // tag seen twice keeps its last value; unrecognised tags are read into the ByteString that
      // forEachTag returns.
      override fun decode(reader: ProtoReader): TProviderContact {
        var Name = ""
        var TelephoneId: TTelephoneId? = null
        var MessengerId: TMessengerId? = null
        var AtsId: TAtsId? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> Name = ProtoAdapter.STRING.decode(reader)
            2 -> TelephoneId = TTelephoneId.ADAPTER.decode(reader)
            3 -> MessengerId = TMessengerId.ADAPTER.decode(reader)
            4 -> AtsId = TAtsId.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Building through the constructor applies the one-of check to decoded data too.
        return TProviderContact(
          Name = Name,
          TelephoneId = TelephoneId,
          MessengerId = MessengerId,
          AtsId = AtsId,
          unknownFields = unknownFields
        )
      }

      // Keeps Name as it is, redacts whichever id is present through its own adapter, and drops
      // all unknown bytes.
      override fun redact(`value`: TProviderContact): TProviderContact = value.copy(
        telephoneId = value.TelephoneId?.let(TTelephoneId.ADAPTER::redact),
        messengerId = value.MessengerId?.let(TMessengerId.ADAPTER::redact),
        atsId = value.AtsId?.let(TAtsId.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets Android recreate instances from a Parcel; the message travels as bytes produced and
     * read by ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<TProviderContact> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Kotlin builder block: runs body against a fresh Builder and returns build()'s result. The
     * setters' clearing applies here as well, so build { TelephoneId(t); AtsId(a) } yields a
     * contact holding only the AtsId.
     */
    fun build(body: Builder.() -> Unit): TProviderContact {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }

  /**
   * Nested id holding a single phone string at tag 1; an empty Phone is the proto3 default and is
   * not written.
   */
  @DefaultFieldFlagsOption(
    value = EWrapperFieldFlag.Enum.SERIALIZATION_YT, 
  )
  class TTelephoneId(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, jsonName = "phone")
    @JvmField
    val Phone: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<TTelephoneId, TTelephoneId.Builder>(ADAPTER, unknownFields) {
    fun copy(phone: String = this.Phone, unknownFields: ByteString = this.unknownFields): TTelephoneId = TTelephoneId(phone, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TTelephoneId) return false
      if (unknownFields != other.unknownFields) return false
      if (Phone != other.Phone) return false
      return true
    }

    /**
     * Same lazy caching as the outer hashCode, with u*37 plus the Phone hash as the folded value.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Phone.hashCode()
        hashCode = result
      }
      return result
    }

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.Phone = Phone
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Phone is always printed after sanitize, even when empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """Phone=${sanitize(Phone)}"""
      return result.joinToString(prefix = "TTelephoneId{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<TTelephoneId, Builder>() {
      @JvmField
      var Phone: String = ""

      fun Phone(Phone: String): Builder {
        this.Phone = Phone
        return this
      }

      override fun build(): TTelephoneId = TTelephoneId(
        Phone = Phone,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      private const val serialVersionUID: Long = 0L

      @JvmField
      val ADAPTER: ProtoAdapter<TTelephoneId> = object : ProtoAdapter<TTelephoneId>(
        FieldEncoding.LENGTH_DELIMITED, 
        TTelephoneId::class, 
        "type.googleapis.com/NAlice.NTelecom.TProviderContact.TTelephoneId", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/data/telecom/providers.proto"
      ) {
        // Size is the unknown bytes plus, for a non-empty Phone, a key byte, a length varint and
        // the UTF-8 bytes. A 5-character ASCII phone gives 1 + 1 + 5 = 7.
        override fun encodedSize(`value`: TTelephoneId): Int {
          var size = value.unknownFields.size
          if (value.Phone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Phone)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: TTelephoneId) {
          if (value.Phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Phone)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes are written first so that, in the backwards-filled buffer, they end up
        // after Phone.
        override fun encode(writer: ReverseProtoWriter, `value`: TTelephoneId) {
          writer.writeBytes(value.unknownFields)
          if (value.Phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Phone)
        }

        // A missing tag 1 leaves Phone empty; any other tag is kept as an unknown field.
        override fun decode(reader: ProtoReader): TTelephoneId {
          var Phone = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> Phone = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TTelephoneId(
            Phone = Phone,
            unknownFields = unknownFields
          )
        }

        // Keeps Phone unchanged; only the unknown bytes are removed.
        override fun redact(`value`: TTelephoneId): TTelephoneId = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcelable entry point backed by ADAPTER, like the outer CREATOR.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<TTelephoneId> = AndroidMessage.newCreator(ADAPTER)

      fun build(body: Builder.() -> Unit): TTelephoneId {
        val builder = Builder()
        builder.body()
        return builder.build()
      }
    }
  }

  /**
   * Nested id with two independent strings, DeviceId at tag 1 and Guid at tag 2. Either, both or
   * neither may be empty, and each empty one is omitted from the encoding.
   */
  @DefaultFieldFlagsOption(
    value = EWrapperFieldFlag.Enum.SERIALIZATION_YT, 
  )
  class TMessengerId(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, jsonName = "device_id")
    @JvmField
    val DeviceId: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, jsonName = "guid")
    @JvmField
    val Guid: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<TMessengerId, TMessengerId.Builder>(ADAPTER, unknownFields) {
    fun copy(
      deviceId: String = this.DeviceId,
      guid: String = this.Guid,
      unknownFields: ByteString = this.unknownFields
    ): TMessengerId = TMessengerId(deviceId, guid, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TMessengerId) return false
      if (unknownFields != other.unknownFields) return false
      if (DeviceId != other.DeviceId) return false
      if (Guid != other.Guid) return false
      return true
    }

    /**
     * Lazily cached hash folding unknownFields, DeviceId and Guid with multiplier 37, in that
     * order; 0 in the cache means compute.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + DeviceId.hashCode()
        result = result * 37 + Guid.hashCode()
        hashCode = result
      }
      return result
    }

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.DeviceId = DeviceId
      builder.Guid = Guid
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Both fields are always printed after sanitize, even when empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """DeviceId=${sanitize(DeviceId)}"""
      result += """Guid=${sanitize(Guid)}"""
      return result.joinToString(prefix = "TMessengerId{", separator = ", ", postfix = "}")
    }

    /**
     * Setters here only assign; unlike the outer Builder there is no one-of to keep.
     */
    class Builder : Message.Builder<TMessengerId, Builder>() {
      @JvmField
      var DeviceId: String = ""

      @JvmField
      var Guid: String = ""

      fun DeviceId(DeviceId: String): Builder {
        this.DeviceId = DeviceId
        return this
      }

      fun Guid(Guid: String): Builder {
        this.Guid = Guid
        return this
      }

      override fun build(): TMessengerId = TMessengerId(
        DeviceId = DeviceId,
        Guid = Guid,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      private const val serialVersionUID: Long = 0L

      @JvmField
      val ADAPTER: ProtoAdapter<TMessengerId> = object : ProtoAdapter<TMessengerId>(
        FieldEncoding.LENGTH_DELIMITED, 
        TMessengerId::class, 
        "type.googleapis.com/NAlice.NTelecom.TProviderContact.TMessengerId", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/data/telecom/providers.proto"
      ) {
        // A DeviceId of 10 ASCII characters with an empty Guid gives 1 key byte + 1 length byte +
        // 10 = 12, plus any unknown bytes.
        override fun encodedSize(`value`: TMessengerId): Int {
          var size = value.unknownFields.size
          if (value.DeviceId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.DeviceId)
          if (value.Guid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Guid)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: TMessengerId) {
          if (value.DeviceId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.DeviceId)
          if (value.Guid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Guid)
          writer.writeBytes(value.unknownFields)
        }

        // Guid goes in before DeviceId so that the backwards-filled buffer ends with tag 1 ahead
        // of tag 2, as in the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: TMessengerId) {
          writer.writeBytes(value.unknownFields)
          if (value.Guid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Guid)
          if (value.DeviceId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.DeviceId)
        }

        // Each tag overwrites its local, so a repeated tag keeps the last string read.
        override fun decode(reader: ProtoReader): TMessengerId {
          var DeviceId = ""
          var Guid = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> DeviceId = ProtoAdapter.STRING.decode(reader)
              2 -> Guid = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TMessengerId(
            DeviceId = DeviceId,
            Guid = Guid,
            unknownFields = unknownFields
          )
        }

        // Both strings pass through redaction unchanged; only the unknown bytes are cleared.
        override fun redact(`value`: TMessengerId): TMessengerId = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<TMessengerId> = AndroidMessage.newCreator(ADAPTER)

      /**
       * Builder-block factory, as on the outer type.
       */
      fun build(body: Builder.() -> Unit): TMessengerId {
        val builder = Builder()
        builder.body()
        return builder.build()
      }
    }
  }

  /**
   * Nested id of three independent strings: Login at tag 1, CallId at tag 2 and Domain at tag 3.
   * Empty ones are left out of the bytes.
   */
  @DefaultFieldFlagsOption(
    value = EWrapperFieldFlag.Enum.SERIALIZATION_YT, 
  )
  class TAtsId(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, jsonName = "login")
    @JvmField
    val Login: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, jsonName = "call_id")
    @JvmField
    val CallId: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, jsonName = "domain")
    @JvmField
    val Domain: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<TAtsId, TAtsId.Builder>(ADAPTER, unknownFields) {
    fun copy(
      login: String = this.Login,
      callId: String = this.CallId,
      domain: String = this.Domain,
      unknownFields: ByteString = this.unknownFields
    ): TAtsId = TAtsId(login, callId, domain, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TAtsId) return false
      if (unknownFields != other.unknownFields) return false
      if (Login != other.Login) return false
      if (CallId != other.CallId) return false
      if (Domain != other.Domain) return false
      return true
    }

    /**
     * Folds unknownFields, Login, CallId and Domain with multiplier 37; 0 in the cached field
     * means compute.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Login.hashCode()
        result = result * 37 + CallId.hashCode()
        result = result * 37 + Domain.hashCode()
        hashCode = result
      }
      return result
    }

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.Login = Login
      builder.CallId = CallId
      builder.Domain = Domain
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """Login=${sanitize(Login)}"""
      result += """CallId=${sanitize(CallId)}"""
      result += """Domain=${sanitize(Domain)}"""
      return result.joinToString(prefix = "TAtsId{", separator = ", ", postfix = "}")
    }

    /**
     * Plain setters; build() copies the three strings and the collected unknown bytes into a new
     * TAtsId.
     */
    class Builder : Message.Builder<TAtsId, Builder>() {
      @JvmField
      var Login: String = ""

      @JvmField
      var CallId: String = ""

      @JvmField
      var Domain: String = ""

      fun Login(Login: String): Builder {
        this.Login = Login
        return this
      }

      fun CallId(CallId: String): Builder {
        this.CallId = CallId
        return this
      }

      fun Domain(Domain: String): Builder {
        this.Domain = Domain
        return this
      }

      override fun build(): TAtsId = TAtsId(
        Login = Login,
        CallId = CallId,
        Domain = Domain,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      private const val serialVersionUID: Long = 0L

      @JvmField
      val ADAPTER: ProtoAdapter<TAtsId> = object : ProtoAdapter<TAtsId>(
        FieldEncoding.LENGTH_DELIMITED, 
        TAtsId::class, 
        "type.googleapis.com/NAlice.NTelecom.TProviderContact.TAtsId", 
        Syntax.PROTO_3, 
        null, 
        "alice/protos/data/telecom/providers.proto"
      ) {
        // Adds, for each non-empty string, its key byte, length varint and bytes. A 3-character
        // Login and a 2-character CallId with an empty Domain give (1+1+3) + (1+1+2) = 9.
        override fun encodedSize(`value`: TAtsId): Int {
          var size = value.unknownFields.size
          if (value.Login != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Login)
          if (value.CallId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.CallId)
          if (value.Domain != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.Domain)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: TAtsId) {
          if (value.Login != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Login)
          if (value.CallId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.CallId)
          if (value.Domain != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Domain)
          writer.writeBytes(value.unknownFields)
        }

        // Writes Domain, then CallId, then Login, so the finished bytes read tags 1, 2, 3 followed
        // by the unknown bytes.
        override fun encode(writer: ReverseProtoWriter, `value`: TAtsId) {
          writer.writeBytes(value.unknownFields)
          if (value.Domain != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Domain)
          if (value.CallId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.CallId)
          if (value.Login != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Login)
        }

        // Absent tags leave their string empty, so the result cannot be told apart from one whose
        // strings were empty when encoded.
        override fun decode(reader: ProtoReader): TAtsId {
          var Login = ""
          var CallId = ""
          var Domain = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> Login = ProtoAdapter.STRING.decode(reader)
              2 -> CallId = ProtoAdapter.STRING.decode(reader)
              3 -> Domain = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TAtsId(
            Login = Login,
            CallId = CallId,
            Domain = Domain,
            unknownFields = unknownFields
          )
        }

        // Login, CallId and Domain pass through unchanged; only the unknown bytes are dropped.
        override fun redact(`value`: TAtsId): TAtsId = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<TAtsId> = AndroidMessage.newCreator(ADAPTER)

      /**
       * Same builder-block factory as on the other types.
       */
      fun build(body: Builder.() -> Unit): TAtsId {
        val builder = Builder()
        builder.body()
        return builder.build()
      }
    }
  }
}
