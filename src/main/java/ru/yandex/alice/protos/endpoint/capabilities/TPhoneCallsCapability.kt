/*
 * Defines the messages and enums of a phone-calls capability as immutable Wire proto3 classes that
 * can also travel as Android Parcelables. TState is the root: it holds calls (TCall) and accounts
 * (TAccount). A call carries a TMediaState and a TCallParams, and an account carries a
 * TSupportedProtocol; the enums at the bottom supply the numeric values. Changes go through
 * newBuilder or copy. Each companion ADAPTER sizes, encodes, decodes and redacts its message by
 * calling its children's adapters. Fields equal to their proto3 default are not written, and
 * unrecognized tags and enum numbers are kept in unknownFields, so they survive a decode-encode
 * round trip.
 */
package ru.yandex.alice.protos.endpoint.capabilities

import NYT.DefaultFieldFlagsOption
import NYT.EWrapperFieldFlag
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnclosingType
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import ru.yandex.alice.protos.data.telecom.EProvider
import ru.yandex.alice.protos.data.telecom.TCallInfo
import ru.yandex.alice.protos.data.telecom.TProviderContactInfo

/**
 * Serves only as the enclosing scope for the nested messages and enums. The private constructor
 * and empty body mean no instance of it is ever created, and no fields of its own are encoded.
 */
@WireEnclosingType
class TPhoneCallsCapability private constructor() {
  /**
   * Describes one way of placing calls: a service provider, a signalling protocol, a telecom
   * provider, an on-demand connection flag and the media it can carry. TAccount.Protocol holds one
   * of these. All scalar fields use OMIT_IDENTITY, so on the wire an unset field and a field set
   * to its default look the same.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  class TSupportedProtocol(
    @field:WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.TPhoneCallsCapability${'$'}ETelephoneServiceProvider#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      jsonName = "provider"
    )
    @JvmField
    val Provider: ETelephoneServiceProvider = ETelephoneServiceProvider.UnknownTSP,
    @field:WireField(
      tag = 2,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.TPhoneCallsCapability${'$'}EProtocol#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
      jsonName = "protocol"
    )
    @JvmField
    val Protocol: EProtocol = EProtocol.UnknownProtocol,
    @field:WireField(
      tag = 3,
      adapter = "ru.yandex.alice.protos.data.telecom.EProvider#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
      jsonName = "telecom_provider"
    )
    @JvmField
    val TelecomProvider: EProvider = EProvider.UNKNOWN_PROVIDER,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
      jsonName = "require_connection"
    )
    @JvmField
    val OnDemandConnection: Boolean = false,
    supportedMedia: List<EMediaType> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<TSupportedProtocol, TSupportedProtocol.Builder>(ADAPTER, unknownFields) {
    // Marked REPEATED rather than packed, so each element is written as its own tag-5 record.
    // Elements are written even when they equal the zero constant Unknown, unlike the singular
    // fields.
    @field:WireField(
      tag = 5,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.TPhoneCallsCapability${'$'}EMediaType#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 4,
      jsonName = "supported_media"
    )
    // The constructor's supportedMedia list is passed through immutableCopyOf under the field's
    // name, and the public field holds what that call returns.
    @JvmField
    val SupportedMedia: List<EMediaType> = immutableCopyOf("SupportedMedia", supportedMedia)

    // Seeds a fresh Builder with every field and with the raw unknown bytes. Building it again
    // without changes yields a message equal to this one.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.Provider = Provider
      builder.Protocol = Protocol
      builder.TelecomProvider = TelecomProvider
      builder.OnDemandConnection = OnDemandConnection
      builder.SupportedMedia = SupportedMedia
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Like a data-class copy. Unless unknownFields is passed, the bytes kept from decoding carry
    // over, so a copy re-encodes any unrecognized data the original held.
    fun copy(
      Provider: ETelephoneServiceProvider = this.Provider,
      Protocol: EProtocol = this.Protocol,
      TelecomProvider: EProvider = this.TelecomProvider,
      OnDemandConnection: Boolean = this.OnDemandConnection,
      SupportedMedia: List<EMediaType> = this.SupportedMedia,
      unknownFields: ByteString = this.unknownFields
    ): TSupportedProtocol =
      TSupportedProtocol(
        Provider = Provider,
        Protocol = Protocol,
        TelecomProvider = TelecomProvider,
        OnDemandConnection = OnDemandConnection,
        supportedMedia = SupportedMedia,
        unknownFields = unknownFields
      )

    // Compares unknownFields first, so two messages with the same visible fields but different
    // unrecognized bytes are not equal. For example, one decoded with an unknown Provider number 7
    // is not equal to a freshly built default message.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TSupportedProtocol) return false
      if (unknownFields != other.unknownFields) return false
      if (Provider != other.Provider) return false
      if (Protocol != other.Protocol) return false
      if (TelecomProvider != other.TelecomProvider) return false
      if (OnDemandConnection != other.OnDemandConnection) return false
      if (SupportedMedia != other.SupportedMedia) return false
      return true
    }

    // Caches the hash in the base class's hashCode slot, where 0 means "not computed yet". A
    // message whose computed hash happens to be 0 is therefore rehashed on every call. The hash
    // folds each field in by multiplying the running value by 37 and adding the field's hash.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Provider.hashCode()
        result = result * 37 + Protocol.hashCode()
        result = result * 37 + TelecomProvider.hashCode()
        result = result * 37 + OnDemandConnection.hashCode()
        result = result * 37 + SupportedMedia.hashCode()
        super.hashCode = result
      }
      return result
    }

    // Always prints the four scalars, defaults included, but prints SupportedMedia only when the
    // list has elements. Unknown fields are never shown, for example
    // TSupportedProtocol{Provider=UnknownTSP, Protocol=UnknownProtocol,
    // TelecomProvider=UNKNOWN_PROVIDER, OnDemandConnection=false}.
    override fun toString(): String {
      val builder = ArrayList<String>()
      builder += "Provider=$Provider"
      builder += "Protocol=$Protocol"
      builder += "TelecomProvider=$TelecomProvider"
      builder += "OnDemandConnection=$OnDemandConnection"
      if (SupportedMedia.isNotEmpty()) {
        builder += "SupportedMedia=$SupportedMedia"
      }
      return builder.joinToString(", ", "TSupportedProtocol{", "}")
    }

    // Mutable counterpart used by newBuilder and the companion build block. Its fields start at
    // the same defaults the constructor uses, so build() on an untouched builder equals a message
    // made with no arguments.
    class Builder : Message.Builder<TSupportedProtocol, Builder>() {
      @JvmField
      var Provider: ETelephoneServiceProvider = ETelephoneServiceProvider.UnknownTSP

      @JvmField
      var Protocol: EProtocol = EProtocol.UnknownProtocol

      @JvmField
      var TelecomProvider: EProvider = EProvider.UNKNOWN_PROVIDER

      @JvmField
      var OnDemandConnection: Boolean = false

      @JvmField
      var SupportedMedia: List<EMediaType> = emptyList()

      fun Provider(Provider: ETelephoneServiceProvider): Builder = apply {
        this.Provider = Provider
      }

      fun Protocol(Protocol: EProtocol): Builder = apply {
        this.Protocol = Protocol
      }

      fun TelecomProvider(TelecomProvider: EProvider): Builder = apply {
        this.TelecomProvider = TelecomProvider
      }

      fun OnDemandConnection(OnDemandConnection: Boolean): Builder = apply {
        this.OnDemandConnection = OnDemandConnection
      }

      fun SupportedMedia(SupportedMedia: List<EMediaType>): Builder = apply {
        // Rejects a list with null elements at set time, which matters for Java callers who can
        // pass such lists. Assigning the public field directly skips this check.
        checkElementsNotNull(SupportedMedia)
        this.SupportedMedia = SupportedMedia
      }

      /**
       * Collects unknown bytes gathered through addUnknownFields into the new message, so data
       * copied over by newBuilder is kept.
       */
      override fun build(): TSupportedProtocol = TSupportedProtocol(
        Provider = Provider,
        Protocol = Protocol,
        TelecomProvider = TelecomProvider,
        OnDemandConnection = OnDemandConnection,
        supportedMedia = SupportedMedia,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Registers the message with Wire as length-delimited proto3, together with its type URL
       * (used when packing into google.protobuf.Any) and its .proto path. The adapter's
       * encodedSize and the two encode methods must stay in step: any field added to one needs the
       * same condition and tag in the others.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<TSupportedProtocol> = object : ProtoAdapter<TSupportedProtocol>(
        FieldEncoding.LENGTH_DELIMITED, 
        TSupportedProtocol::class,
        "type.googleapis.com/NAlice.TPhoneCallsCapability.TSupportedProtocol", 
        Syntax.PROTO_3, 
        null,
        "alice/protos/endpoint/capabilities/phone_calls/capability.proto"
      ) {
        // Must return exactly the byte count the encoders produce, since writers use it for length
        // prefixes of enclosing messages. Example: Provider with value 3 and Protocol with value 1
        // cost 2 bytes each (a one-byte key plus a one-byte varint), giving 4 plus the unknown
        // bytes.
        override fun encodedSize(value: TSupportedProtocol): Int {
          var size = value.unknownFields.size
          if (value.Provider != ETelephoneServiceProvider.UnknownTSP) size += ETelephoneServiceProvider.ADAPTER.encodedSizeWithTag(1, value.Provider)
          if (value.Protocol != EProtocol.UnknownProtocol) size += EProtocol.ADAPTER.encodedSizeWithTag(2, value.Protocol)
          if (value.TelecomProvider != EProvider.UNKNOWN_PROVIDER) size += EProvider.ADAPTER.encodedSizeWithTag(3, value.TelecomProvider)
          if (value.OnDemandConnection) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.OnDemandConnection)
          // The repeated adapter adds one key-and-value record per element and nothing for an
          // empty list. For [Audio, Video] that is 2 + 2 = 4 bytes.
          size += EMediaType.ADAPTER.asRepeated().encodedSizeWithTag(5, value.SupportedMedia)
          return size
        }

        // ReverseProtoWriter fills its buffer from the end, so fields are written in the reverse
        // of the forward encoder's order. The unknown bytes are written first so that they end up
        // last. The resulting bytes match the forward encoder's output.
        override fun encode(writer: ReverseProtoWriter, value: TSupportedProtocol) {
          writer.writeBytes(value.unknownFields)
          EMediaType.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.SupportedMedia)
          if (value.OnDemandConnection) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.OnDemandConnection)
          if (value.TelecomProvider != EProvider.UNKNOWN_PROVIDER) EProvider.ADAPTER.encodeWithTag(writer, 3, value.TelecomProvider)
          if (value.Protocol != EProtocol.UnknownProtocol) EProtocol.ADAPTER.encodeWithTag(writer, 2, value.Protocol)
          if (value.Provider != ETelephoneServiceProvider.UnknownTSP) ETelephoneServiceProvider.ADAPTER.encodeWithTag(writer, 1, value.Provider)
        }

        // Forward path: fields in tag order 1 to 5, each skipped when it holds its default, then
        // the preserved unknown bytes appended unchanged at the end.
        override fun encode(writer: ProtoWriter, value: TSupportedProtocol) {
          if (value.Provider != ETelephoneServiceProvider.UnknownTSP) ETelephoneServiceProvider.ADAPTER.encodeWithTag(writer, 1, value.Provider)
          if (value.Protocol != EProtocol.UnknownProtocol) EProtocol.ADAPTER.encodeWithTag(writer, 2, value.Protocol)
          if (value.TelecomProvider != EProvider.UNKNOWN_PROVIDER) EProvider.ADAPTER.encodeWithTag(writer, 3, value.TelecomProvider)
          if (value.OnDemandConnection) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.OnDemandConnection)
          EMediaType.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.SupportedMedia)
          writer.writeBytes(value.unknownFields)
        }

        // Starts from the same defaults as the constructor and overwrites a field for each tag
        // met. The fields may arrive in any order, and a tag seen twice keeps the later value.
        // Tags 1 to 5 are handled; any other tag is read through readUnknownField and kept.
        override fun decode(reader: ProtoReader): TSupportedProtocol {
          var Provider: ETelephoneServiceProvider = ETelephoneServiceProvider.UnknownTSP
          var Protocol: EProtocol = EProtocol.UnknownProtocol
          var TelecomProvider: EProvider = EProvider.UNKNOWN_PROVIDER
          var OnDemandConnection: Boolean = false
          val SupportedMedia: MutableList<EMediaType> = mutableListOf()
          // The token from beginMessage must be handed to endMessageAndGetUnknownFields, which
          // closes this nested message and returns the unknown bytes collected inside it.
          val token = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            // nextTag returns -1 once the message's bytes are used up, which ends the loop.
            if (tag == -1) break
            when (tag) {
              1 -> try {
                Provider = ETelephoneServiceProvider.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> try {
                Protocol = EProtocol.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              3 -> try {
                TelecomProvider = EProvider.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              4 -> OnDemandConnection = ProtoAdapter.BOOL.decode(reader)
              5 -> try {
                // Appends what it reads to the accumulating list instead of replacing it, so
                // separate tag-5 records add up. Example: records 1, 9, 2 give [Audio, Video],
                // with 9 kept as an unknown field. On re-encoding, the 9 is written after the
                // list.
                EMediaType.ADAPTER.tryDecode(reader, SupportedMedia)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          // The collected list is handed to the constructor, which passes it through
          // immutableCopyOf.
          val unknownFields = reader.endMessageAndGetUnknownFields(token)
          return TSupportedProtocol(
            Provider = Provider,
            Protocol = Protocol,
            TelecomProvider = TelecomProvider,
            OnDemandConnection = OnDemandConnection,
            supportedMedia = SupportedMedia,
            unknownFields = unknownFields
          )
        }

        // None of this message's fields are marked redacted, so redaction only drops the unknown
        // bytes. The enum and flag values stay as they are.
        override fun redact(value: TSupportedProtocol): TSupportedProtocol = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Android Parcelable creator that reads and writes instances through ADAPTER.
       */
      @JvmField
      val CREATOR = AndroidMessage.newCreator(ADAPTER)

      /**
       * Builder DSL: runs the block on a new Builder and then builds, e.g.
       * TSupportedProtocol.build { Protocol = EProtocol.Sip }.
       */
      inline fun build(block: Builder.() -> Unit): TSupportedProtocol = Builder().apply(block).build()

      /**
       * Fixed serialVersionUID used by Java serialization of the message.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * One account the device can call through. It holds a nested protocol description, a connection
   * state (the deprecated flag and the ConnectStatus enum are separate fields), a disconnect
   * reason, contact info and an id. Tags are not in schema order: ConnectStatus and
   * DisconnectReason use 6 and 7 yet sit before tags 4 and 5, and tag 1 is not declared, so a
   * tag-1 record lands in unknownFields.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  class TAccount(
    @field:WireField(
      tag = 2,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.TPhoneCallsCapability${'$'}TSupportedProtocol#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      jsonName = "protocol"
    )
    @JvmField
    val Protocol: TSupportedProtocol? = null,
    @Deprecated("")
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
      jsonName = "is_connected"
    )
    @JvmField
    val IsConnected: Boolean = false,
    @field:WireField(
      tag = 6,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.TPhoneCallsCapability${'$'}TAccount${'$'}EConnectStatus#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
      jsonName = "connect_status"
    )
    @JvmField
    val ConnectStatus: EConnectStatus = EConnectStatus.UnknownConnectStatus,
    @field:WireField(
      tag = 7,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.TPhoneCallsCapability${'$'}TAccount${'$'}EDisconnectReason#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
      jsonName = "disconnect_reason"
    )
    @JvmField
    val DisconnectReason: EDisconnectReason = EDisconnectReason.UnknownDisconnectReason,
    @field:WireField(
      tag = 4,
      adapter = "ru.yandex.alice.protos.data.telecom.TProviderContactInfo#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
      jsonName = "provider_contact_info"
    )
    @JvmField
    val ProviderContactInfo: TProviderContactInfo? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
      jsonName = "id"
    )
    @JvmField
    val Id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<TAccount, TAccount.Builder>(ADAPTER, unknownFields) {
    // Copies all six fields, including the deprecated IsConnected, so a message rebuilt from its
    // builder keeps the old flag too.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.Protocol = Protocol
      builder.IsConnected = IsConnected
      builder.ConnectStatus = ConnectStatus
      builder.DisconnectReason = DisconnectReason
      builder.ProviderContactInfo = ProviderContactInfo
      builder.Id = Id
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Nested messages are passed by reference into the new instance; since they are immutable,
    // sharing them is harmless.
    fun copy(
      Protocol: TSupportedProtocol? = this.Protocol,
      IsConnected: Boolean = this.IsConnected,
      ConnectStatus: EConnectStatus = this.ConnectStatus,
      DisconnectReason: EDisconnectReason = this.DisconnectReason,
      ProviderContactInfo: TProviderContactInfo? = this.ProviderContactInfo,
      Id: String = this.Id,
      unknownFields: ByteString = this.unknownFields
    ): TAccount =
      TAccount(
        Protocol = Protocol,
        IsConnected = IsConnected,
        ConnectStatus = ConnectStatus,
        DisconnectReason = DisconnectReason,
        ProviderContactInfo = ProviderContactInfo,
        Id = Id,
        unknownFields = unknownFields
      )

    // The nullable message fields compare with ==, so null equals only null, and two non-null
    // values use their own equals, which includes their unknown bytes.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TAccount) return false
      if (unknownFields != other.unknownFields) return false
      if (Protocol != other.Protocol) return false
      if (IsConnected != other.IsConnected) return false
      if (ConnectStatus != other.ConnectStatus) return false
      if (DisconnectReason != other.DisconnectReason) return false
      if (ProviderContactInfo != other.ProviderContactInfo) return false
      if (Id != other.Id) return false
      return true
    }

    // A null nested message contributes 0, the same as a nested message whose cached hash is 0, so
    // those two cases hash alike but still differ in equals.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (Protocol?.hashCode() ?: 0)
        result = result * 37 + IsConnected.hashCode()
        result = result * 37 + ConnectStatus.hashCode()
        result = result * 37 + DisconnectReason.hashCode()
        result = result * 37 + (ProviderContactInfo?.hashCode() ?: 0)
        result = result * 37 + Id.hashCode()
        super.hashCode = result
      }
      return result
    }

    // Nested messages are printed only when non-null. Id is always printed, even when empty.
    // IsConnected, ConnectStatus and DisconnectReason are printed even at their defaults.
    override fun toString(): String {
      val builder = ArrayList<String>()
      Protocol?.let { builder += "Protocol=$it" }
      builder += "IsConnected=$IsConnected"
      builder += "ConnectStatus=$ConnectStatus"
      builder += "DisconnectReason=$DisconnectReason"
      ProviderContactInfo?.let { builder += "ProviderContactInfo=$it" }
      builder += "Id=$Id"
      return builder.joinToString(", ", "TAccount{", "}")
    }

    // Connection state of an account, numbered 0 to 3. 0 is the proto3 default, so an account in
    // UnknownConnectStatus encodes no tag 6 at all.
    enum class EConnectStatus(
      override val value: Int
    ) : WireEnum {
      UnknownConnectStatus(0),

      Disconnected(1),

      Connecting(2),

      Connected(3);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EConnectStatus> = object : EnumAdapter<EConnectStatus>(
          EConnectStatus::class, 
          Syntax.PROTO_3, 
          UnknownConnectStatus
        ) {
          // Delegates to the companion lookup. A null result is what makes EnumAdapter.decode
          // throw EnumConstantNotFoundException, which the message decoders catch.
          override fun fromValue(value: Int): EConnectStatus? = EConnectStatus.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): EConnectStatus? = when (value) {
          0 -> UnknownConnectStatus
          1 -> Disconnected
          2 -> Connecting
          3 -> Connected
          else -> null
        }
      }
    }

    // Why an account was disconnected, numbered 0 to 3. The default UnknownDisconnectReason is
    // never written to tag 7.
    enum class EDisconnectReason(
      override val value: Int
    ) : WireEnum {
      UnknownDisconnectReason(0),

      BackendError(1),

      AccountExpired(2),

      ValidationFailed(3);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EDisconnectReason> = object : EnumAdapter<EDisconnectReason>(
          EDisconnectReason::class, 
          Syntax.PROTO_3, 
          UnknownDisconnectReason
        ) {
          // Same delegation as the other enums: an unmatched number yields null, and decode turns
          // that into EnumConstantNotFoundException.
          override fun fromValue(value: Int): EDisconnectReason? = EDisconnectReason.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): EDisconnectReason? = when (value) {
          0 -> UnknownDisconnectReason
          1 -> BackendError
          2 -> AccountExpired
          3 -> ValidationFailed
          else -> null
        }
      }
    }

    // Builder for TAccount. Its Protocol and ProviderContactInfo fields accept null, which leaves
    // tags 2 and 4 out of the encoding.
    class Builder : Message.Builder<TAccount, Builder>() {
      @JvmField
      var Protocol: TSupportedProtocol? = null

      @Deprecated("")
      @JvmField
      var IsConnected: Boolean = false

      @JvmField
      var ConnectStatus: EConnectStatus = EConnectStatus.UnknownConnectStatus

      @JvmField
      var DisconnectReason: EDisconnectReason = EDisconnectReason.UnknownDisconnectReason

      @JvmField
      var ProviderContactInfo: TProviderContactInfo? = null

      @JvmField
      var Id: String = ""

      fun Protocol(Protocol: TSupportedProtocol?): Builder = apply {
        this.Protocol = Protocol
      }

      /**
       * Still sets the field normally. The deprecation only marks it for callers, and encode and
       * decode keep handling tag 3.
       */
      @Deprecated("")
      fun IsConnected(IsConnected: Boolean): Builder = apply {
        this.IsConnected = IsConnected
      }

      fun ConnectStatus(ConnectStatus: EConnectStatus): Builder = apply {
        this.ConnectStatus = ConnectStatus
      }

      fun DisconnectReason(DisconnectReason: EDisconnectReason): Builder = apply {
        this.DisconnectReason = DisconnectReason
      }

      fun ProviderContactInfo(ProviderContactInfo: TProviderContactInfo?): Builder = apply {
        this.ProviderContactInfo = ProviderContactInfo
      }

      fun Id(Id: String): Builder = apply {
        this.Id = Id
      }

      override fun build(): TAccount = TAccount(
        Protocol = Protocol,
        IsConnected = IsConnected,
        ConnectStatus = ConnectStatus,
        DisconnectReason = DisconnectReason,
        ProviderContactInfo = ProviderContactInfo,
        Id = Id,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Adapter for TAccount. Nested-message fields are sized and written by calling
       * TSupportedProtocol.ADAPTER and TProviderContactInfo.ADAPTER, so a change in those messages
       * changes the length prefixes here.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<TAccount> = object : ProtoAdapter<TAccount>(
        FieldEncoding.LENGTH_DELIMITED, 
        TAccount::class,
        "type.googleapis.com/NAlice.TPhoneCallsCapability.TAccount", 
        Syntax.PROTO_3, 
        null,
        "alice/protos/endpoint/capabilities/phone_calls/capability.proto"
      ) {
        // Same conditions as the encoders: null messages, false, the zero enum constants and the
        // empty string add nothing. A non-null Protocol costs its key, its length varint and its
        // own encodedSize, even when all of its fields are defaults.
        override fun encodedSize(value: TAccount): Int {
          var size = value.unknownFields.size
          if (value.Protocol != null) size += TSupportedProtocol.ADAPTER.encodedSizeWithTag(2, value.Protocol)
          if (value.IsConnected) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.IsConnected)
          if (value.ConnectStatus != EConnectStatus.UnknownConnectStatus) size += EConnectStatus.ADAPTER.encodedSizeWithTag(6, value.ConnectStatus)
          if (value.DisconnectReason != EDisconnectReason.UnknownDisconnectReason) size += EDisconnectReason.ADAPTER.encodedSizeWithTag(7,
              value.DisconnectReason)
          if (value.ProviderContactInfo != null) size += TProviderContactInfo.ADAPTER.encodedSizeWithTag(4,
              value.ProviderContactInfo)
          if (value.Id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.Id)
          return size
        }

        // Writes tags 5, 4, 7, 6, 3, 2 after the unknown bytes, the exact reverse of the forward
        // encoder, so both paths yield identical bytes.
        override fun encode(writer: ReverseProtoWriter, value: TAccount) {
          writer.writeBytes(value.unknownFields)
          if (value.Id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Id)
          if (value.ProviderContactInfo != null) TProviderContactInfo.ADAPTER.encodeWithTag(writer, 4, value.ProviderContactInfo)
          if (value.DisconnectReason != EDisconnectReason.UnknownDisconnectReason) EDisconnectReason.ADAPTER.encodeWithTag(writer, 7, value.DisconnectReason)
          if (value.ConnectStatus != EConnectStatus.UnknownConnectStatus) EConnectStatus.ADAPTER.encodeWithTag(writer, 6, value.ConnectStatus)
          if (value.IsConnected) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.IsConnected)
          if (value.Protocol != null) TSupportedProtocol.ADAPTER.encodeWithTag(writer, 2, value.Protocol)
        }

        // Writes fields in declaration order, tags 2, 3, 6, 7, 4, 5, not in ascending tag order.
        // The decoder does not rely on order, so this is accepted when reading.
        override fun encode(writer: ProtoWriter, value: TAccount) {
          if (value.Protocol != null) TSupportedProtocol.ADAPTER.encodeWithTag(writer, 2, value.Protocol)
          if (value.IsConnected) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.IsConnected)
          if (value.ConnectStatus != EConnectStatus.UnknownConnectStatus) EConnectStatus.ADAPTER.encodeWithTag(writer, 6, value.ConnectStatus)
          if (value.DisconnectReason != EDisconnectReason.UnknownDisconnectReason) EDisconnectReason.ADAPTER.encodeWithTag(writer, 7, value.DisconnectReason)
          if (value.ProviderContactInfo != null) TProviderContactInfo.ADAPTER.encodeWithTag(writer, 4, value.ProviderContactInfo)
          if (value.Id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Id)
          writer.writeBytes(value.unknownFields)
        }

        // Decodes tags 2 to 7. A nested message tag replaces any earlier value rather than merging
        // into it, so with two tag-2 records only the second survives.
        override fun decode(reader: ProtoReader): TAccount {
          var Protocol: TSupportedProtocol? = null
          var IsConnected: Boolean = false
          var ConnectStatus: EConnectStatus = EConnectStatus.UnknownConnectStatus
          var DisconnectReason: EDisconnectReason = EDisconnectReason.UnknownDisconnectReason
          var ProviderContactInfo: TProviderContactInfo? = null
          var Id: String = ""
          val token = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              // The nested adapter is called on the same reader; it opens and closes its own
              // message scope, so its unknown fields stay inside the nested TSupportedProtocol.
              2 -> Protocol = TSupportedProtocol.ADAPTER.decode(reader)
              3 -> IsConnected = ProtoAdapter.BOOL.decode(reader)
              // An unmatched status number leaves ConnectStatus at UnknownConnectStatus and keeps
              // the raw value under tag 6 in unknownFields.
              6 -> try {
                ConnectStatus = EConnectStatus.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              7 -> try {
                DisconnectReason = EDisconnectReason.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              4 -> ProviderContactInfo = TProviderContactInfo.ADAPTER.decode(reader)
              5 -> Id = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          val unknownFields = reader.endMessageAndGetUnknownFields(token)
          return TAccount(
            Protocol = Protocol,
            IsConnected = IsConnected,
            ConnectStatus = ConnectStatus,
            DisconnectReason = DisconnectReason,
            ProviderContactInfo = ProviderContactInfo,
            Id = Id,
            unknownFields = unknownFields
          )
        }

        // Redacts downward: each non-null nested message is passed through its own adapter's
        // redact and the unknown bytes are cleared. Id and the enums are kept.
        override fun redact(value: TAccount): TAccount = value.copy(
          Protocol = value.Protocol?.let(TSupportedProtocol.ADAPTER::redact),
          ProviderContactInfo = value.ProviderContactInfo?.let(TProviderContactInfo.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR = AndroidMessage.newCreator(ADAPTER)

      inline fun build(block: Builder.() -> Unit): TAccount = Builder().apply(block).build()

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Parameters of a call, made of a single repeated list of media types under tag 1.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  class TCallParams(
    mediaTypes: List<EMediaType> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<TCallParams, TCallParams.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.TPhoneCallsCapability${'$'}EMediaType#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
      jsonName = "media_type"
    )
    /**
     * As with SupportedMedia, the public list is what immutableCopyOf returns for the constructor
     * argument.
     */
    @JvmField
    val MediaTypes: List<EMediaType> = immutableCopyOf("MediaTypes", mediaTypes)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.MediaTypes = MediaTypes
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Passing a new list goes through the constructor, so the same immutableCopyOf step applies to
     * it.
     */
    fun copy(MediaTypes: List<EMediaType> = this.MediaTypes, unknownFields: ByteString = this.unknownFields):
        TCallParams = TCallParams(
      mediaTypes = MediaTypes,
      unknownFields = unknownFields
    )

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TCallParams) return false
      if (unknownFields != other.unknownFields) return false
      if (MediaTypes != other.MediaTypes) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + MediaTypes.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * With an empty list and no unknown fields, the result is just TCallParams{}.
     */
    override fun toString(): String {
      val builder = ArrayList<String>()
      if (MediaTypes.isNotEmpty()) builder += "MediaTypes=$MediaTypes"
      return builder.joinToString(", ", "TCallParams{", "}")
    }

    class Builder : Message.Builder<TCallParams, Builder>() {
      @JvmField
      var MediaTypes: List<EMediaType> = emptyList()

      fun MediaTypes(MediaTypes: List<EMediaType>): Builder = apply {
        checkElementsNotNull(MediaTypes)
        this.MediaTypes = MediaTypes
      }

      override fun build(): TCallParams = TCallParams(
        mediaTypes = MediaTypes,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TCallParams> = object : ProtoAdapter<TCallParams>(
        FieldEncoding.LENGTH_DELIMITED, 
        TCallParams::class,
        "type.googleapis.com/NAlice.TPhoneCallsCapability.TCallParams", 
        Syntax.PROTO_3, 
        null,
        "alice/protos/endpoint/capabilities/phone_calls/capability.proto"
      ) {
        // One record per list element. For example, [Audio] costs 2 bytes: a one-byte key for tag
        // 1 and a one-byte varint.
        override fun encodedSize(value: TCallParams): Int {
          var size = value.unknownFields.size
          size += EMediaType.ADAPTER.asRepeated().encodedSizeWithTag(1, value.MediaTypes)
          return size
        }

        // Unknown bytes are written first and therefore land after the list in the output,
        // matching the forward encoder.
        override fun encode(writer: ReverseProtoWriter, value: TCallParams) {
          writer.writeBytes(value.unknownFields)
          EMediaType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.MediaTypes)
        }

        override fun encode(writer: ProtoWriter, value: TCallParams) {
          EMediaType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.MediaTypes)
          writer.writeBytes(value.unknownFields)
        }

        // Every tag-1 record appends to MediaTypes in arrival order. Any other tag is preserved as
        // unknown.
        override fun decode(reader: ProtoReader): TCallParams {
          val MediaTypes: MutableList<EMediaType> = mutableListOf()
          val token = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              // An unmatched media number is not added to the list; it is kept as a varint unknown
              // field under tag 1. This shifts its position relative to the known elements when
              // the message is re-encoded.
              1 -> try {
                EMediaType.ADAPTER.tryDecode(reader, MediaTypes)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          val unknownFields = reader.endMessageAndGetUnknownFields(token)
          return TCallParams(
            mediaTypes = MediaTypes,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are dropped; the media list itself is kept.
        override fun redact(value: TCallParams): TCallParams = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR = AndroidMessage.newCreator(ADAPTER)

      inline fun build(block: Builder.() -> Unit): TCallParams = Builder().apply(block).build()

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * One call: its id, the counterpart's contact info, a confirmation flag, the id of the account
   * used, call details, microphone state and call parameters. Tag 2 is not declared, so a tag-2
   * record is kept in unknownFields. TState uses the same class for the current, incoming and
   * outgoing call.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  class TCall(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      jsonName = "call_id"
    )
    @JvmField
    val Id: String = "",
    @field:WireField(
      tag = 3,
      adapter = "ru.yandex.alice.protos.data.telecom.TProviderContactInfo#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
      jsonName = "provider_contact_info"
    )
    @JvmField
    val ProviderContactInfo: TProviderContactInfo? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
      jsonName = "is_confirmed"
    )
    @JvmField
    val IsConfirmed: Boolean = false,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
      jsonName = "account_id"
    )
    @JvmField
    val AccountId: String = "",
    @field:WireField(
      tag = 6,
      adapter = "ru.yandex.alice.protos.data.telecom.TCallInfo#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
      jsonName = "call_info"
    )
    @JvmField
    val CallInfo: TCallInfo? = null,
    @field:WireField(
      tag = 7,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.TPhoneCallsCapability${'$'}TMediaState#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
      jsonName = "media_state"
    )
    @JvmField
    val MediaState: TMediaState? = null,
    @field:WireField(
      tag = 8,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.TPhoneCallsCapability${'$'}TCallParams#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
      jsonName = "call_params"
    )
    @JvmField
    val CallParams: TCallParams? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<TCall, TCall.Builder>(ADAPTER, unknownFields) {
    // Copies every field into a new builder, including nested messages by reference and the
    // unknown bytes.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.Id = Id
      builder.ProviderContactInfo = ProviderContactInfo
      builder.IsConfirmed = IsConfirmed
      builder.AccountId = AccountId
      builder.CallInfo = CallInfo
      builder.MediaState = MediaState
      builder.CallParams = CallParams
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Each parameter defaults to the current value, so copy(IsConfirmed = true) changes only that
    // field and keeps unknownFields.
    fun copy(
      Id: String = this.Id,
      ProviderContactInfo: TProviderContactInfo? = this.ProviderContactInfo,
      IsConfirmed: Boolean = this.IsConfirmed,
      AccountId: String = this.AccountId,
      CallInfo: TCallInfo? = this.CallInfo,
      MediaState: TMediaState? = this.MediaState,
      CallParams: TCallParams? = this.CallParams,
      unknownFields: ByteString = this.unknownFields
    ): TCall = TCall(
      Id = Id,
      ProviderContactInfo = ProviderContactInfo,
      IsConfirmed = IsConfirmed,
      AccountId = AccountId,
      CallInfo = CallInfo,
      MediaState = MediaState,
      CallParams = CallParams,
      unknownFields = unknownFields
    )

    // Field-by-field comparison after the unknown bytes. The four nested messages compare through
    // their own equals, which in turn includes their unknown bytes.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TCall) return false
      if (unknownFields != other.unknownFields) return false
      if (Id != other.Id) return false
      if (ProviderContactInfo != other.ProviderContactInfo) return false
      if (IsConfirmed != other.IsConfirmed) return false
      if (AccountId != other.AccountId) return false
      if (CallInfo != other.CallInfo) return false
      if (MediaState != other.MediaState) return false
      if (CallParams != other.CallParams) return false
      return true
    }

    // Cached like the other messages. Null nested messages contribute 0 to the 37-based fold.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + Id.hashCode()
        result = result * 37 + (ProviderContactInfo?.hashCode() ?: 0)
        result = result * 37 + IsConfirmed.hashCode()
        result = result * 37 + AccountId.hashCode()
        result = result * 37 + (CallInfo?.hashCode() ?: 0)
        result = result * 37 + (MediaState?.hashCode() ?: 0)
        result = result * 37 + (CallParams?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // Id, IsConfirmed and AccountId are always printed; the four nested messages appear only when
    // present.
    override fun toString(): String {
      val builder = ArrayList<String>()
      builder += "Id=$Id"
      ProviderContactInfo?.let { builder += "ProviderContactInfo=$it" }
      builder += "IsConfirmed=$IsConfirmed"
      builder += "AccountId=$AccountId"
      CallInfo?.let { builder += "CallInfo=$it" }
      MediaState?.let { builder += "MediaState=$it" }
      CallParams?.let { builder += "CallParams=$it" }
      return builder.joinToString(", ", "TCall{", "}")
    }

    // Builder for TCall. Every field defaults to empty, false or null, so an untouched builder
    // builds a call that encodes to zero bytes.
    class Builder : Message.Builder<TCall, Builder>() {
      @JvmField
      var Id: String = ""

      @JvmField
      var ProviderContactInfo: TProviderContactInfo? = null

      @JvmField
      var IsConfirmed: Boolean = false

      @JvmField
      var AccountId: String = ""

      @JvmField
      var CallInfo: TCallInfo? = null

      @JvmField
      var MediaState: TMediaState? = null

      @JvmField
      var CallParams: TCallParams? = null

      fun Id(Id: String): Builder = apply {
        this.Id = Id
      }

      fun ProviderContactInfo(ProviderContactInfo: TProviderContactInfo?): Builder = apply {
        this.ProviderContactInfo = ProviderContactInfo
      }

      fun IsConfirmed(IsConfirmed: Boolean): Builder = apply {
        this.IsConfirmed = IsConfirmed
      }

      fun AccountId(AccountId: String): Builder = apply {
        this.AccountId = AccountId
      }

      fun CallInfo(CallInfo: TCallInfo?): Builder = apply {
        this.CallInfo = CallInfo
      }

      fun MediaState(MediaState: TMediaState?): Builder = apply {
        this.MediaState = MediaState
      }

      fun CallParams(CallParams: TCallParams?): Builder = apply {
        this.CallParams = CallParams
      }

      /**
       * buildUnknownFields returns the bytes added through addUnknownFields, such as those copied
       * by newBuilder, so they reach the new call.
       */
      override fun build(): TCall = TCall(
        Id = Id,
        ProviderContactInfo = ProviderContactInfo,
        IsConfirmed = IsConfirmed,
        AccountId = AccountId,
        CallInfo = CallInfo,
        MediaState = MediaState,
        CallParams = CallParams,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Adapter for TCall. Sizing and encoding of the four nested messages go through their
       * adapters: TProviderContactInfo, TCallInfo, TMediaState and TCallParams.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<TCall> = object : ProtoAdapter<TCall>(
        FieldEncoding.LENGTH_DELIMITED, 
        TCall::class,
        "type.googleapis.com/NAlice.TPhoneCallsCapability.TCall", 
        Syntax.PROTO_3, 
        null,
        "alice/protos/endpoint/capabilities/phone_calls/capability.proto"
      ) {
        // Example: Id "ab" with everything else at default costs 1 byte of key, 1 byte of length
        // and 2 bytes of UTF-8, so 4 in total plus any unknown bytes.
        override fun encodedSize(value: TCall): Int {
          var size = value.unknownFields.size
          if (value.Id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Id)
          if (value.ProviderContactInfo != null) size += TProviderContactInfo.ADAPTER.encodedSizeWithTag(3,
              value.ProviderContactInfo)
          if (value.IsConfirmed) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.IsConfirmed)
          if (value.AccountId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.AccountId)
          if (value.CallInfo != null) size += TCallInfo.ADAPTER.encodedSizeWithTag(6, value.CallInfo)
          if (value.MediaState != null) size += TMediaState.ADAPTER.encodedSizeWithTag(7, value.MediaState)
          if (value.CallParams != null) size += TCallParams.ADAPTER.encodedSizeWithTag(8, value.CallParams)
          return size
        }

        // Reverse-order twin of the forward encoder: tags 8 down to 1, each under the same
        // condition, after the unknown bytes.
        override fun encode(writer: ReverseProtoWriter, value: TCall) {
          writer.writeBytes(value.unknownFields)
          if (value.CallParams != null) TCallParams.ADAPTER.encodeWithTag(writer, 8, value.CallParams)
          if (value.MediaState != null) TMediaState.ADAPTER.encodeWithTag(writer, 7, value.MediaState)
          if (value.CallInfo != null) TCallInfo.ADAPTER.encodeWithTag(writer, 6, value.CallInfo)
          if (value.AccountId != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.AccountId)
          if (value.IsConfirmed) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.IsConfirmed)
          if (value.ProviderContactInfo != null) TProviderContactInfo.ADAPTER.encodeWithTag(writer, 3, value.ProviderContactInfo)
          if (value.Id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Id)
        }

        // Writes tags 1, 3, 4, 5, 6, 7, 8 in ascending order, skipping defaults, then the unknown
        // bytes.
        override fun encode(writer: ProtoWriter, value: TCall) {
          if (value.Id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Id)
          if (value.ProviderContactInfo != null) TProviderContactInfo.ADAPTER.encodeWithTag(writer, 3, value.ProviderContactInfo)
          if (value.IsConfirmed) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.IsConfirmed)
          if (value.AccountId != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.AccountId)
          if (value.CallInfo != null) TCallInfo.ADAPTER.encodeWithTag(writer, 6, value.CallInfo)
          if (value.MediaState != null) TMediaState.ADAPTER.encodeWithTag(writer, 7, value.MediaState)
          if (value.CallParams != null) TCallParams.ADAPTER.encodeWithTag(writer, 8, value.CallParams)
          writer.writeBytes(value.unknownFields)
        }

        // Reads tags 1 and 3 to 8. Tag 2, like any other unmatched tag, goes to readUnknownField
        // and is carried in unknownFields.
        override fun decode(reader: ProtoReader): TCall {
          var Id: String = ""
          var ProviderContactInfo: TProviderContactInfo? = null
          var IsConfirmed: Boolean = false
          var AccountId: String = ""
          var CallInfo: TCallInfo? = null
          var MediaState: TMediaState? = null
          var CallParams: TCallParams? = null
          val token = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              1 -> Id = ProtoAdapter.STRING.decode(reader)
              3 -> ProviderContactInfo = TProviderContactInfo.ADAPTER.decode(reader)
              4 -> IsConfirmed = ProtoAdapter.BOOL.decode(reader)
              5 -> AccountId = ProtoAdapter.STRING.decode(reader)
              6 -> CallInfo = TCallInfo.ADAPTER.decode(reader)
              7 -> MediaState = TMediaState.ADAPTER.decode(reader)
              8 -> CallParams = TCallParams.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          val unknownFields = reader.endMessageAndGetUnknownFields(token)
          return TCall(
            Id = Id,
            ProviderContactInfo = ProviderContactInfo,
            IsConfirmed = IsConfirmed,
            AccountId = AccountId,
            CallInfo = CallInfo,
            MediaState = MediaState,
            CallParams = CallParams,
            unknownFields = unknownFields
          )
        }

        // Redacts each present nested message through its own adapter and clears this call's
        // unknown bytes. Id, IsConfirmed and AccountId stay unchanged.
        override fun redact(value: TCall): TCall = value.copy(
          ProviderContactInfo = value.ProviderContactInfo?.let(TProviderContactInfo.ADAPTER::redact),
          CallInfo = value.CallInfo?.let(TCallInfo.ADAPTER::redact),
          MediaState = value.MediaState?.let(TMediaState.ADAPTER::redact),
          CallParams = value.CallParams?.let(TCallParams.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR = AndroidMessage.newCreator(ADAPTER)

      inline fun build(block: Builder.() -> Unit): TCall = Builder().apply(block).build()

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Root state of the capability: a deprecated single account, a current, an incoming and an
   * outgoing call, and a repeated list of accounts. Nothing here links Account to Accounts: they
   * are separate tags (1 and 5) and each is encoded on its own.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  class TState(
    @Deprecated("")
    @field:WireField(
      tag = 1,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.TPhoneCallsCapability${'$'}TAccount#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      jsonName = "account"
    )
    @JvmField
    val Account: TAccount? = null,
    @field:WireField(
      tag = 2,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.TPhoneCallsCapability${'$'}TCall#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
      jsonName = "current_call"
    )
    @JvmField
    val CurrentCall: TCall? = null,
    @field:WireField(
      tag = 3,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.TPhoneCallsCapability${'$'}TCall#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
      jsonName = "incoming_call"
    )
    @JvmField
    val IncomingCall: TCall? = null,
    @field:WireField(
      tag = 4,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.TPhoneCallsCapability${'$'}TCall#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
      jsonName = "outgoing_call"
    )
    @JvmField
    val OutgoingCall: TCall? = null,
    accounts: List<TAccount> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<TState, TState.Builder>(ADAPTER, unknownFields) {
    /**
     * Repeated message field. Each account is a separate length-delimited tag-5 record, so the
     * list's order is kept on the wire.
     */
    @field:WireField(
      tag = 5,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.TPhoneCallsCapability${'$'}TAccount#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 4,
      jsonName = "accounts"
    )
    /**
     * The public list is what immutableCopyOf returns for the accounts argument.
     */
    @JvmField
    val Accounts: List<TAccount> = immutableCopyOf("Accounts", accounts)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.Account = Account
      builder.CurrentCall = CurrentCall
      builder.IncomingCall = IncomingCall
      builder.OutgoingCall = OutgoingCall
      builder.Accounts = Accounts
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * copy keeps the deprecated Account too unless it is overridden.
     */
    fun copy(
      Account: TAccount? = this.Account,
      CurrentCall: TCall? = this.CurrentCall,
      IncomingCall: TCall? = this.IncomingCall,
      OutgoingCall: TCall? = this.OutgoingCall,
      Accounts: List<TAccount> = this.Accounts,
      unknownFields: ByteString = this.unknownFields
    ): TState = TState(
      Account = Account,
      CurrentCall = CurrentCall,
      IncomingCall = IncomingCall,
      OutgoingCall = OutgoingCall,
      accounts = Accounts,
      unknownFields = unknownFields
    )

    /**
     * Accounts is compared as a list, so the same accounts in a different order make the states
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TState) return false
      if (unknownFields != other.unknownFields) return false
      if (Account != other.Account) return false
      if (CurrentCall != other.CurrentCall) return false
      if (IncomingCall != other.IncomingCall) return false
      if (OutgoingCall != other.OutgoingCall) return false
      if (Accounts != other.Accounts) return false
      return true
    }

    /**
     * The list's hashCode depends on element order and on each account's hash.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (Account?.hashCode() ?: 0)
        result = result * 37 + (CurrentCall?.hashCode() ?: 0)
        result = result * 37 + (IncomingCall?.hashCode() ?: 0)
        result = result * 37 + (OutgoingCall?.hashCode() ?: 0)
        result = result * 37 + Accounts.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Only non-null calls and a non-empty account list are printed, so a default state prints as
     * TState{}.
     */
    override fun toString(): String {
      val builder = ArrayList<String>()
      Account?.let { builder += "Account=$it" }
      CurrentCall?.let { builder += "CurrentCall=$it" }
      IncomingCall?.let { builder += "IncomingCall=$it" }
      OutgoingCall?.let { builder += "OutgoingCall=$it" }
      if (Accounts.isNotEmpty()) builder += "Accounts=$Accounts"
      return builder.joinToString(", ", "TState{", "}")
    }

    /**
     * Builder for TState. Account is deprecated, but it is still carried into build().
     */
    class Builder : Message.Builder<TState, Builder>() {
      @Deprecated("")
      @JvmField
      var Account: TAccount? = null

      @JvmField
      var CurrentCall: TCall? = null

      @JvmField
      var IncomingCall: TCall? = null

      @JvmField
      var OutgoingCall: TCall? = null

      @JvmField
      var Accounts: List<TAccount> = emptyList()

      @Deprecated("")
      fun Account(Account: TAccount?): Builder = apply {
        this.Account = Account
      }

      fun CurrentCall(CurrentCall: TCall?): Builder = apply {
        this.CurrentCall = CurrentCall
      }

      fun IncomingCall(IncomingCall: TCall?): Builder = apply {
        this.IncomingCall = IncomingCall
      }

      fun OutgoingCall(OutgoingCall: TCall?): Builder = apply {
        this.OutgoingCall = OutgoingCall
      }

      /**
       * Rejects null elements when set through this method. Assigning the Accounts field directly
       * bypasses the check, and the constructor's immutableCopyOf runs at build time.
       */
      fun Accounts(Accounts: List<TAccount>): Builder = apply {
        checkElementsNotNull(Accounts)
        this.Accounts = Accounts
      }

      /**
       * Like every builder here, build() does not validate cross-field combinations; any mix of
       * calls and accounts is accepted.
       */
      override fun build(): TState = TState(
        Account = Account,
        CurrentCall = CurrentCall,
        IncomingCall = IncomingCall,
        OutgoingCall = OutgoingCall,
        accounts = Accounts,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Adapter for TState. It delegates to TAccount.ADAPTER and TCall.ADAPTER, so every nested
       * size and encoding follows their rules.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<TState> = object : ProtoAdapter<TState>(
        FieldEncoding.LENGTH_DELIMITED, 
        TState::class,
        "type.googleapis.com/NAlice.TPhoneCallsCapability.TState", 
        Syntax.PROTO_3, 
        null,
        "alice/protos/endpoint/capabilities/phone_calls/capability.proto"
      ) {
        // For the repeated field, the size is the sum over accounts of key, length varint and each
        // account's encodedSize. An empty list adds 0.
        override fun encodedSize(value: TState): Int {
          var size = value.unknownFields.size
          if (value.Account != null) size += TAccount.ADAPTER.encodedSizeWithTag(1, value.Account)
          if (value.CurrentCall != null) size += TCall.ADAPTER.encodedSizeWithTag(2, value.CurrentCall)
          if (value.IncomingCall != null) size += TCall.ADAPTER.encodedSizeWithTag(3, value.IncomingCall)
          if (value.OutgoingCall != null) size += TCall.ADAPTER.encodedSizeWithTag(4, value.OutgoingCall)
          size += TAccount.ADAPTER.asRepeated().encodedSizeWithTag(5, value.Accounts)
          return size
        }

        // Reverse writer path: unknown bytes, then accounts, then tags 4 down to 1, so the final
        // byte order matches the forward encoder.
        override fun encode(writer: ReverseProtoWriter, value: TState) {
          writer.writeBytes(value.unknownFields)
          TAccount.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.Accounts)
          if (value.OutgoingCall != null) TCall.ADAPTER.encodeWithTag(writer, 4, value.OutgoingCall)
          if (value.IncomingCall != null) TCall.ADAPTER.encodeWithTag(writer, 3, value.IncomingCall)
          if (value.CurrentCall != null) TCall.ADAPTER.encodeWithTag(writer, 2, value.CurrentCall)
          if (value.Account != null) TAccount.ADAPTER.encodeWithTag(writer, 1, value.Account)
        }

        // Forward path: tags 1 to 4 when non-null, all tag-5 accounts in list order, then the
        // unknown bytes.
        override fun encode(writer: ProtoWriter, value: TState) {
          if (value.Account != null) TAccount.ADAPTER.encodeWithTag(writer, 1, value.Account)
          if (value.CurrentCall != null) TCall.ADAPTER.encodeWithTag(writer, 2, value.CurrentCall)
          if (value.IncomingCall != null) TCall.ADAPTER.encodeWithTag(writer, 3, value.IncomingCall)
          if (value.OutgoingCall != null) TCall.ADAPTER.encodeWithTag(writer, 4, value.OutgoingCall)
          TAccount.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.Accounts)
          writer.writeBytes(value.unknownFields)
        }

        // Singular call and account tags keep the last value seen. Tag 5 accumulates, so two tag-5
        // records give a two-element list in arrival order.
        override fun decode(reader: ProtoReader): TState {
          var Account: TAccount? = null
          var CurrentCall: TCall? = null
          var IncomingCall: TCall? = null
          var OutgoingCall: TCall? = null
          val Accounts: MutableList<TAccount> = mutableListOf()
          val token = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              1 -> Account = TAccount.ADAPTER.decode(reader)
              2 -> CurrentCall = TCall.ADAPTER.decode(reader)
              3 -> IncomingCall = TCall.ADAPTER.decode(reader)
              4 -> OutgoingCall = TCall.ADAPTER.decode(reader)
              // Each tag-5 record is one complete TAccount, decoded in its own nested scope before
              // being appended.
              5 -> Accounts.add(TAccount.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          val unknownFields = reader.endMessageAndGetUnknownFields(token)
          return TState(
            Account = Account,
            CurrentCall = CurrentCall,
            IncomingCall = IncomingCall,
            OutgoingCall = OutgoingCall,
            accounts = Accounts,
            unknownFields = unknownFields
          )
        }

        // Redacts recursively, including every element of Accounts via redactElements, and clears
        // the state's own unknown bytes.
        override fun redact(value: TState): TState = value.copy(
          Account = value.Account?.let(TAccount.ADAPTER::redact),
          CurrentCall = value.CurrentCall?.let(TCall.ADAPTER::redact),
          IncomingCall = value.IncomingCall?.let(TCall.ADAPTER::redact),
          OutgoingCall = value.OutgoingCall?.let(TCall.ADAPTER::redact),
          Accounts = value.Accounts.redactElements(TAccount.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR = AndroidMessage.newCreator(ADAPTER)

      inline fun build(block: Builder.() -> Unit): TState = Builder().apply(block).build()

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Microphone state of a call: whether it is muted and what caused the mute. Both fields default
   * to false and UnknownMuteSource, so an unmuted state with an unknown source encodes as zero
   * bytes.
   */
  @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
  class TMediaState(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      jsonName = "is_mic_muted"
    )
    @JvmField
    val IsMicMuted: Boolean = false,
    @field:WireField(
      tag = 2,
      adapter = "ru.yandex.alice.protos.endpoint.capabilities.TPhoneCallsCapability${'$'}TMediaState${'$'}EMuteSource#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
      jsonName = "mute_source"
    )
    @JvmField
    val MuteSource: EMuteSource = EMuteSource.UnknownMuteSource,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<TMediaState, TMediaState.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.IsMicMuted = IsMicMuted
      builder.MuteSource = MuteSource
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Keeps unknownFields unless told otherwise, like every copy in this file.
     */
    fun copy(
      IsMicMuted: Boolean = this.IsMicMuted,
      MuteSource: EMuteSource = this.MuteSource,
      unknownFields: ByteString = this.unknownFields
    ): TMediaState = TMediaState(
      IsMicMuted = IsMicMuted,
      MuteSource = MuteSource,
      unknownFields = unknownFields
    )

    /**
     * Compares unknown bytes, then both fields. IsMicMuted = false with MuteSource = HardwareMute
     * is a distinct, valid state; no rule ties the two together.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TMediaState) return false
      if (unknownFields != other.unknownFields) return false
      if (IsMicMuted != other.IsMicMuted) return false
      if (MuteSource != other.MuteSource) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + IsMicMuted.hashCode()
        result = result * 37 + MuteSource.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Both fields are always printed, since neither is nullable or a list.
     */
    override fun toString(): String {
      val builder = ArrayList<String>()
      builder += "IsMicMuted=$IsMicMuted"
      builder += "MuteSource=$MuteSource"
      return builder.joinToString(", ", "TMediaState{", "}")
    }

    /**
     * What triggered a mute, numbered 0 to 2; 0 is the default and is not written.
     */
    enum class EMuteSource(
      override val value: Int
    ) : WireEnum {
      UnknownMuteSource(0),

      HardwareMute(1),

      SoftwareMute(2);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EMuteSource> = object : EnumAdapter<EMuteSource>(
          EMuteSource::class, 
          Syntax.PROTO_3, 
          UnknownMuteSource
        ) {
          // Returning null for unmatched numbers lets the adapter raise
          // EnumConstantNotFoundException, which the decode below catches.
          override fun fromValue(value: Int): EMuteSource? = EMuteSource.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): EMuteSource? = when (value) {
          0 -> UnknownMuteSource
          1 -> HardwareMute
          2 -> SoftwareMute
          else -> null
        }
      }
    }

    /**
     * Builder for TMediaState with the same defaults as the constructor.
     */
    class Builder : Message.Builder<TMediaState, Builder>() {
      @JvmField
      var IsMicMuted: Boolean = false

      @JvmField
      var MuteSource: EMuteSource = EMuteSource.UnknownMuteSource

      fun IsMicMuted(IsMicMuted: Boolean): Builder = apply {
        this.IsMicMuted = IsMicMuted
      }

      fun MuteSource(MuteSource: EMuteSource): Builder = apply {
        this.MuteSource = MuteSource
      }

      override fun build(): TMediaState = TMediaState(
        IsMicMuted = IsMicMuted,
        MuteSource = MuteSource,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Adapter for TMediaState, used directly by TCall.ADAPTER for tag 7.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<TMediaState> = object : ProtoAdapter<TMediaState>(
        FieldEncoding.LENGTH_DELIMITED, 
        TMediaState::class,
        "type.googleapis.com/NAlice.TPhoneCallsCapability.TMediaState", 
        Syntax.PROTO_3, 
        null,
        "alice/protos/endpoint/capabilities/phone_calls/capability.proto"
      ) {
        // Example: IsMicMuted = true and MuteSource = SoftwareMute cost 2 bytes each (key plus a
        // one-byte varint), 4 bytes in total, while the all-default state costs 0.
        override fun encodedSize(value: TMediaState): Int {
          var size = value.unknownFields.size
          if (value.IsMicMuted) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.IsMicMuted)
          if (value.MuteSource != EMuteSource.UnknownMuteSource) size += EMuteSource.ADAPTER.encodedSizeWithTag(2,
              value.MuteSource)
          return size
        }

        // Writes tag 2 and then tag 1 after the unknown bytes. Because the reverse writer
        // prepends, the output reads tag 1, tag 2, unknown, the same as the forward path.
        override fun encode(writer: ReverseProtoWriter, value: TMediaState) {
          writer.writeBytes(value.unknownFields)
          if (value.MuteSource != EMuteSource.UnknownMuteSource) EMuteSource.ADAPTER.encodeWithTag(writer, 2, value.MuteSource)
          if (value.IsMicMuted) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IsMicMuted)
        }

        override fun encode(writer: ProtoWriter, value: TMediaState) {
          if (value.IsMicMuted) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IsMicMuted)
          if (value.MuteSource != EMuteSource.UnknownMuteSource) EMuteSource.ADAPTER.encodeWithTag(writer, 2, value.MuteSource)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): TMediaState {
          var IsMicMuted: Boolean = false
          var MuteSource: EMuteSource = EMuteSource.UnknownMuteSource
          val token = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              1 -> IsMicMuted = ProtoAdapter.BOOL.decode(reader)
              // A mute source number such as 5 leaves MuteSource at UnknownMuteSource and keeps 5
              // as an unknown varint under tag 2, which the encoders write back verbatim.
              2 -> try {
                MuteSource = EMuteSource.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          val unknownFields = reader.endMessageAndGetUnknownFields(token)
          return TMediaState(
            IsMicMuted = IsMicMuted,
            MuteSource = MuteSource,
            unknownFields = unknownFields
          )
        }

        // With no nested messages, redaction only clears the unknown bytes.
        override fun redact(value: TMediaState): TMediaState = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR = AndroidMessage.newCreator(ADAPTER)

      inline fun build(block: Builder.() -> Unit): TMediaState = Builder().apply(block).build()

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Service provider constants for TSupportedProtocol.Provider, numbered 0 to 3. UnknownTSP is the
   * proto3 default and is never written.
   */
  enum class ETelephoneServiceProvider(
    override val value: Int
  ) : WireEnum {
    UnknownTSP(0),

    Megafon(1),

    Ats(2),

    Mts(3);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ETelephoneServiceProvider> = object : EnumAdapter<ETelephoneServiceProvider>(
        ETelephoneServiceProvider::class, 
        Syntax.PROTO_3, 
        UnknownTSP
      ) {
        // Same delegation pattern as the other enums: null for unmatched numbers, which decode
        // turns into an exception.
        override fun fromValue(value: Int): ETelephoneServiceProvider? = ETelephoneServiceProvider.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): ETelephoneServiceProvider? = when (value) {
        0 -> UnknownTSP
        1 -> Megafon
        2 -> Ats
        3 -> Mts
        else -> null
      }
    }
  }

  /**
   * Signalling protocol for TSupportedProtocol.Protocol, numbered 0 to 2. UnknownProtocol is the
   * default that the encoders skip.
   */
  enum class EProtocol(
    override val value: Int
  ) : WireEnum {
    UnknownProtocol(0),

    Sip(1),

    Webrtc(2);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<EProtocol> = object : EnumAdapter<EProtocol>(
        EProtocol::class, 
        Syntax.PROTO_3, 
        UnknownProtocol
      ) {
        override fun fromValue(value: Int): EProtocol? = EProtocol.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): EProtocol? = when (value) {
        0 -> UnknownProtocol
        1 -> Sip
        2 -> Webrtc
        else -> null
      }
    }
  }

  /**
   * Media kinds used in both SupportedMedia and TCallParams.MediaTypes. Because both are repeated
   * lists, the zero constant Unknown is still written when it appears as an element.
   */
  enum class EMediaType(
    override val value: Int
  ) : WireEnum {
    Unknown(0),

    Audio(1),

    Video(2);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<EMediaType> = object : EnumAdapter<EMediaType>(
        EMediaType::class, 
        Syntax.PROTO_3, 
        Unknown
      ) {
        // Delegates to fromValue, so the repeated decoders' tryDecode sees the exception for
        // unmatched numbers and stores them as unknown fields.
        override fun fromValue(value: Int): EMediaType? = EMediaType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): EMediaType? = when (value) {
        0 -> Unknown
        1 -> Audio
        2 -> Video
        else -> null
      }
    }
  }
}
