/*
 * Defines a call-description message and its two nested message types, each with an immutable
 * value class, a mutable Builder and a ProtoAdapter that reads and writes the protobuf wire
 * format. Data reaches an instance either from a Builder or the constructor, where the init block
 * rejects more than one non-null member per oneof group, or from bytes through ADAPTER.decode,
 * which collects fields tag by tag and then calls that same constructor. Encoding goes the other
 * way: the outer adapter writes its own enum field and hands each nested TDevice or TUser to that
 * type's adapter. Every type keeps unrecognised fields in unknownFields so they survive a decode
 * and re-encode, and each exposes a Parcelable CREATOR built on its ADAPTER.
 */
package ru.yandex.alice.protos.data.telecom

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import ru.yandex.alice.protos.data.color.EColor

/**
 * Immutable call description: a call type plus three oneof groups (Call, Caller, Callee), each
 * holding at most one of a TDevice or a TUser. The Call group's members are deprecated, while
 * Caller and Callee use the same two shapes under tags 103 to 106. CallType is left out on the
 * wire when it equals CT_Default, and absent oneof members stay null.
 */
public class TCallInfo(
  @field:WireField(
    tag = 1,
    adapter = "ru.yandex.alice.protos.data.telecom.TCallInfo${'$'}ECallType#ADAPTER",
    jsonName = "call_type",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val CallType: ECallType = ECallType.CT_Default,
  @Deprecated(message = "Deprecated")
  @field:WireField(
    tag = 101,
    adapter = "ru.yandex.alice.protos.data.telecom.TCallInfo${'$'}TDevice#ADAPTER",
    jsonName = "device",
    oneofName = "Call",
    schemaIndex = 1,
  )
  @JvmField
  public val Device: TDevice? = null,
  @Deprecated(message = "Deprecated")
  @field:WireField(
    tag = 102,
    adapter = "ru.yandex.alice.protos.data.telecom.TCallInfo${'$'}TUser#ADAPTER",
    jsonName = "user",
    oneofName = "Call",
    schemaIndex = 2,
  )
  @JvmField
  public val User: TUser? = null,
  @field:WireField(
    tag = 103,
    adapter = "ru.yandex.alice.protos.data.telecom.TCallInfo${'$'}TDevice#ADAPTER",
    jsonName = "caller_device",
    oneofName = "Caller",
    schemaIndex = 3,
  )
  @JvmField
  public val CallerDevice: TDevice? = null,
  @field:WireField(
    tag = 104,
    adapter = "ru.yandex.alice.protos.data.telecom.TCallInfo${'$'}TUser#ADAPTER",
    jsonName = "caller_user",
    oneofName = "Caller",
    schemaIndex = 4,
  )
  @JvmField
  public val CallerUser: TUser? = null,
  @field:WireField(
    tag = 105,
    adapter = "ru.yandex.alice.protos.data.telecom.TCallInfo${'$'}TDevice#ADAPTER",
    jsonName = "callee_device",
    oneofName = "Callee",
    schemaIndex = 5,
  )
  @JvmField
  public val CalleeDevice: TDevice? = null,
  @field:WireField(
    tag = 106,
    adapter = "ru.yandex.alice.protos.data.telecom.TCallInfo${'$'}TUser#ADAPTER",
    jsonName = "callee_user",
    oneofName = "Callee",
    schemaIndex = 6,
  )
  @JvmField
  public val CalleeUser: TUser? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TCallInfo, TCallInfo.Builder>(ADAPTER, unknownFields) {
  // Enforces the oneof rule for each group: countNonNull returns how many of its arguments are
  // non-null, so passing both Device and User (count 2) fails with IllegalArgumentException. The
  // check runs on every construction path, including copy, Builder.build and ADAPTER.decode.
  init {
    require(countNonNull(Device, User) <= 1) {
      "At most one of Device, User may be non-null"
    }
    require(countNonNull(CallerDevice, CallerUser) <= 1) {
      "At most one of CallerDevice, CallerUser may be non-null"
    }
    require(countNonNull(CalleeDevice, CalleeUser) <= 1) {
      "At most one of CalleeDevice, CalleeUser may be non-null"
    }
  }

  // Copies every field into a fresh Builder by assigning its public fields directly rather than
  // calling the clearing setters; because this instance already passed init, at most one member
  // per group is set. The unknown bytes are carried over so build() reproduces an equal message.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.CallType = CallType
    builder.Device = Device
    builder.User = User
    builder.CallerDevice = CallerDevice
    builder.CallerUser = CallerUser
    builder.CalleeDevice = CalleeDevice
    builder.CalleeUser = CalleeUser
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Builds a new instance through the constructor, so the oneof checks rerun: calling
  // copy(CallerDevice = d) on a message whose CallerUser is set throws unless CallerUser = null is
  // passed in the same call.
  public fun copy(
    CallType: ECallType = this.CallType,
    Device: TDevice? = this.Device,
    User: TUser? = this.User,
    CallerDevice: TDevice? = this.CallerDevice,
    CallerUser: TUser? = this.CallerUser,
    CalleeDevice: TDevice? = this.CalleeDevice,
    CalleeUser: TUser? = this.CalleeUser,
    unknownFields: ByteString = this.unknownFields,
  ): TCallInfo = TCallInfo(CallType, Device, User, CallerDevice, CallerUser, CalleeDevice,
      CalleeUser, unknownFields)

  // Compares unknownFields first and then each declared field, so two messages that differ only in
  // unrecognised wire bytes are unequal. Nested TDevice and TUser values compare through their own
  // equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TCallInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (CallType != other.CallType) return false
    if (Device != other.Device) return false
    if (User != other.User) return false
    if (CallerDevice != other.CallerDevice) return false
    if (CallerUser != other.CallerUser) return false
    if (CalleeDevice != other.CalleeDevice) return false
    if (CalleeUser != other.CalleeUser) return false
    return true
  }

  // Caches the result in the inherited hashCode field, treating 0 as not yet computed, so a
  // combination that happens to equal 0 is recomputed on each call. Each step multiplies by 37 and
  // adds the next field's hash, with null counting as 0 and Int overflow wrapping; a running value
  // 5 followed by a field hash 2 gives 187. CallType adds an enum hash, which is identity-based
  // and can differ between processes.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + CallType.hashCode()
      result = result * 37 + (Device?.hashCode() ?: 0)
      result = result * 37 + (User?.hashCode() ?: 0)
      result = result * 37 + (CallerDevice?.hashCode() ?: 0)
      result = result * 37 + (CallerUser?.hashCode() ?: 0)
      result = result * 37 + (CalleeDevice?.hashCode() ?: 0)
      result = result * 37 + (CalleeUser?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists CallType always and each oneof member only when non-null, so a message with only a
  // caller user prints as TCallInfo{CallType=CT_Default, CallerUser=TUser{...}}; unknownFields are
  // never included.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """CallType=$CallType"""
    if (Device != null) result += """Device=$Device"""
    if (User != null) result += """User=$User"""
    if (CallerDevice != null) result += """CallerDevice=$CallerDevice"""
    if (CallerUser != null) result += """CallerUser=$CallerUser"""
    if (CalleeDevice != null) result += """CalleeDevice=$CalleeDevice"""
    if (CalleeUser != null) result += """CalleeUser=$CalleeUser"""
    return result.joinToString(prefix = "TCallInfo{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart whose public fields can be set directly or through the chained setters;
  // only the setters keep each oneof group exclusive, so assigning both fields of one group
  // directly makes build() throw.
  public class Builder : Message.Builder<TCallInfo, Builder>() {
    @JvmField
    public var CallType: ECallType = ECallType.CT_Default

    @JvmField
    public var Device: TDevice? = null

    @JvmField
    public var User: TUser? = null

    @JvmField
    public var CallerDevice: TDevice? = null

    @JvmField
    public var CallerUser: TUser? = null

    @JvmField
    public var CalleeDevice: TDevice? = null

    @JvmField
    public var CalleeUser: TUser? = null

    /**
     * Plain chained setter; CT_Default is accepted and simply leads to the field being left out
     * when encoded.
     */
    public fun CallType(CallType: ECallType): Builder {
      this.CallType = CallType
      return this
    }

    /**
     * Sets the deprecated Call-group device and nulls User, so the last setter called within a
     * group wins; passing null clears both members of the group.
     */
    @Deprecated(message = "Deprecated")
    public fun Device(Device: TDevice?): Builder {
      this.Device = Device
      this.User = null
      return this
    }

    @Deprecated(message = "Deprecated")
    public fun User(User: TUser?): Builder {
      this.User = User
      this.Device = null
      return this
    }

    /**
     * Same exclusivity for the Caller group: this clears CallerUser, and CallerUser(...) clears
     * CallerDevice in turn.
     */
    public fun CallerDevice(CallerDevice: TDevice?): Builder {
      this.CallerDevice = CallerDevice
      this.CallerUser = null
      return this
    }

    public fun CallerUser(CallerUser: TUser?): Builder {
      this.CallerUser = CallerUser
      this.CallerDevice = null
      return this
    }

    /**
     * The Callee group works the same way, each of its two setters nulling the other member.
     */
    public fun CalleeDevice(CalleeDevice: TDevice?): Builder {
      this.CalleeDevice = CalleeDevice
      this.CalleeUser = null
      return this
    }

    public fun CalleeUser(CalleeUser: TUser?): Builder {
      this.CalleeUser = CalleeUser
      this.CalleeDevice = null
      return this
    }

    /**
     * Passes the current fields to the constructor, whose init block re-validates the groups, and
     * attaches whatever unknown bytes were added through addUnknownFields.
     */
    override fun build(): TCallInfo = TCallInfo(
      CallType = CallType,
      Device = Device,
      User = User,
      CallerDevice = CallerDevice,
      CallerUser = CallerUser,
      CalleeDevice = CalleeDevice,
      CalleeUser = CalleeUser,
      unknownFields = buildUnknownFields()
    )
  }

  // Closed set of call kinds keyed by their wire integer; CT_Default is 0, the proto3 default that
  // TCallInfo's adapter leaves out when encoding.
  public enum class ECallType(
    override val `value`: Int,
  ) : WireEnum {
    CT_Default(0),
    CT_Dropin(1),
    CT_Radionanny(2),
    ;

    public companion object {
      /**
       * Reads and writes the enum as a varint, with CT_Default given as the identity value for
       * proto3 handling. When fromValue yields null for a number, decoding raises
       * EnumConstantNotFoundException, which the message adapters below catch.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ECallType> = object : EnumAdapter<ECallType>(
        ECallType::class,
        Syntax.PROTO_3,
        CT_Default
      ) {
        // Delegates to the companion fromValue so the adapter and Java callers share one mapping.
        override fun fromValue(`value`: Int): ECallType? = ECallType.fromValue(value)
      }

      /**
       * Maps 0, 1 and 2 to the three constants and any other number, such as 3 or a negative
       * value, to null instead of throwing.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): ECallType? = when (value) {
        0 -> CT_Default
        1 -> CT_Dropin
        2 -> CT_Radionanny
        else -> null
      }
    }
  }

  // Immutable description of one device. DeviceName, DevicePlatform, DeviceIconUrl and IotPlatform
  // default to "" and Color to UndefinedColor, and each is left out on the wire at that value;
  // DeviceColor, RoomName and HouseholdName are nullable, so an explicit empty string stays
  // distinct from absence.
  public class TDevice(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "device_name",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    @JvmField
    public val DeviceName: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "device_platform",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    @JvmField
    public val DevicePlatform: String = "",
    @Deprecated(message = "Deprecated")
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "device_color",
      schemaIndex = 2,
    )
    @JvmField
    public val DeviceColor: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "room_name",
      schemaIndex = 3,
    )
    @JvmField
    public val RoomName: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "household_name",
      schemaIndex = 4,
    )
    @JvmField
    public val HouseholdName: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "ru.yandex.alice.protos.data.color.EColor#ADAPTER",
      jsonName = "color",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    @JvmField
    public val Color: EColor = EColor.UndefinedColor,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "device_icon_url",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
    )
    @JvmField
    public val DeviceIconUrl: String = "",
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "iot_platform",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 7,
    )
    @JvmField
    public val IotPlatform: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<TDevice, TDevice.Builder>(ADAPTER, unknownFields) {
    // Copies all eight fields and the unknown bytes; TDevice has no oneof, so no field depends on
    // another.
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.DeviceName = DeviceName
      builder.DevicePlatform = DevicePlatform
      builder.DeviceColor = DeviceColor
      builder.RoomName = RoomName
      builder.HouseholdName = HouseholdName
      builder.Color = Color
      builder.DeviceIconUrl = DeviceIconUrl
      builder.IotPlatform = IotPlatform
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Returns a fresh instance with the given fields replaced; the constructor has no checks, so
    // any combination is accepted.
    public fun copy(
      DeviceName: String = this.DeviceName,
      DevicePlatform: String = this.DevicePlatform,
      DeviceColor: String? = this.DeviceColor,
      RoomName: String? = this.RoomName,
      HouseholdName: String? = this.HouseholdName,
      Color: EColor = this.Color,
      DeviceIconUrl: String = this.DeviceIconUrl,
      IotPlatform: String = this.IotPlatform,
      unknownFields: ByteString = this.unknownFields,
    ): TDevice = TDevice(DeviceName, DevicePlatform, DeviceColor, RoomName, HouseholdName, Color,
        DeviceIconUrl, IotPlatform, unknownFields)

    // Field-by-field comparison including unknownFields; a null RoomName and an empty RoomName are
    // unequal.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TDevice) return false
      if (unknownFields != other.unknownFields) return false
      if (DeviceName != other.DeviceName) return false
      if (DevicePlatform != other.DevicePlatform) return false
      if (DeviceColor != other.DeviceColor) return false
      if (RoomName != other.RoomName) return false
      if (HouseholdName != other.HouseholdName) return false
      if (Color != other.Color) return false
      if (DeviceIconUrl != other.DeviceIconUrl) return false
      if (IotPlatform != other.IotPlatform) return false
      return true
    }

    // Same cached multiply-by-37 scheme as TCallInfo; nullable strings add 0 when null, while
    // Color adds its enum hash.
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + DeviceName.hashCode()
        result = result * 37 + DevicePlatform.hashCode()
        result = result * 37 + (DeviceColor?.hashCode() ?: 0)
        result = result * 37 + (RoomName?.hashCode() ?: 0)
        result = result * 37 + (HouseholdName?.hashCode() ?: 0)
        result = result * 37 + Color.hashCode()
        result = result * 37 + DeviceIconUrl.hashCode()
        result = result * 37 + IotPlatform.hashCode()
        hashCode = result
      }
      return result
    }

    // The non-null strings always appear, escaped through sanitize; the three nullable ones are
    // skipped when null, and Color prints by constant name.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """DeviceName=${sanitize(DeviceName)}"""
      result += """DevicePlatform=${sanitize(DevicePlatform)}"""
      if (DeviceColor != null) result += """DeviceColor=${sanitize(DeviceColor)}"""
      if (RoomName != null) result += """RoomName=${sanitize(RoomName)}"""
      if (HouseholdName != null) result += """HouseholdName=${sanitize(HouseholdName)}"""
      result += """Color=$Color"""
      result += """DeviceIconUrl=${sanitize(DeviceIconUrl)}"""
      result += """IotPlatform=${sanitize(IotPlatform)}"""
      return result.joinToString(prefix = "TDevice{", separator = ", ", postfix = "}")
    }

    // Builder with independent fields: no setter touches another field, and every default matches
    // the constructor's.
    public class Builder : Message.Builder<TDevice, Builder>() {
      @JvmField
      public var DeviceName: String = ""

      @JvmField
      public var DevicePlatform: String = ""

      @JvmField
      public var DeviceColor: String? = null

      @JvmField
      public var RoomName: String? = null

      @JvmField
      public var HouseholdName: String? = null

      @JvmField
      public var Color: EColor = EColor.UndefinedColor

      @JvmField
      public var DeviceIconUrl: String = ""

      @JvmField
      public var IotPlatform: String = ""

      public fun DeviceName(DeviceName: String): Builder {
        this.DeviceName = DeviceName
        return this
      }

      public fun DevicePlatform(DevicePlatform: String): Builder {
        this.DevicePlatform = DevicePlatform
        return this
      }

      @Deprecated(message = "Deprecated")
      public fun DeviceColor(DeviceColor: String?): Builder {
        this.DeviceColor = DeviceColor
        return this
      }

      public fun RoomName(RoomName: String?): Builder {
        this.RoomName = RoomName
        return this
      }

      public fun HouseholdName(HouseholdName: String?): Builder {
        this.HouseholdName = HouseholdName
        return this
      }

      public fun Color(Color: EColor): Builder {
        this.Color = Color
        return this
      }

      public fun DeviceIconUrl(DeviceIconUrl: String): Builder {
        this.DeviceIconUrl = DeviceIconUrl
        return this
      }

      public fun IotPlatform(IotPlatform: String): Builder {
        this.IotPlatform = IotPlatform
        return this
      }

      /**
       * Passes the fields positionally in declaration order, so this argument list must follow the
       * constructor's order if a field is added.
       */
      public override fun build(): TDevice = TDevice(DeviceName, DevicePlatform, DeviceColor,
          RoomName, HouseholdName, Color, DeviceIconUrl, IotPlatform, buildUnknownFields())
    }

    public companion object {
      /**
       * Codec for TDevice as a length-delimited message under proto3 rules. encodedSize and both
       * encode overloads must apply the same omission tests, because the forward writer prefixes a
       * nested message with the length that encodedSize reports.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<TDevice> = object : ProtoAdapter<TDevice>(
        FieldEncoding.LENGTH_DELIMITED,
        TDevice::class,
        "type.googleapis.com/NAlice.NTelecom.TCallInfo.TDevice",
        Syntax.PROTO_3,
        null,
        "alice/protos/data/telecom/providers.proto"
      ) {
        // Starts from the raw unknownFields length and adds each present field's key, length
        // prefix and payload; DeviceName "tv" alone adds 1 key byte, 1 length byte and 2 content
        // bytes, giving 4.
        override fun encodedSize(`value`: TDevice): Int {
          var size = value.unknownFields.size
          if (value.DeviceName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.DeviceName)
          if (value.DevicePlatform != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.DevicePlatform)
          // The nullable strings are added without an emptiness test: a null value contributes 0,
          // but "" still costs 2 bytes (key plus a zero length).
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.DeviceColor)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.RoomName)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.HouseholdName)
          // Color is compared with UndefinedColor, its default, and skipped when equal.
          if (value.Color != EColor.UndefinedColor) size += EColor.ADAPTER.encodedSizeWithTag(6,
              value.Color)
          if (value.DeviceIconUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
              value.DeviceIconUrl)
          if (value.IotPlatform != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
              value.IotPlatform)
          return size
        }

        // Writes fields in ascending tag order with the same omission rules as encodedSize, then
        // appends the preserved unknown bytes last.
        override fun encode(writer: ProtoWriter, `value`: TDevice) {
          if (value.DeviceName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.DeviceName)
          if (value.DevicePlatform != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.DevicePlatform)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.DeviceColor)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.RoomName)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.HouseholdName)
          if (value.Color != EColor.UndefinedColor) EColor.ADAPTER.encodeWithTag(writer, 6,
              value.Color)
          if (value.DeviceIconUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
              value.DeviceIconUrl)
          if (value.IotPlatform != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
              value.IotPlatform)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so the steps run in opposite order,
        // unknown bytes first and then tags 8 down to 1, leaving the output in the same ascending
        // order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: TDevice) {
          writer.writeBytes(value.unknownFields)
          if (value.IotPlatform != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
              value.IotPlatform)
          if (value.DeviceIconUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
              value.DeviceIconUrl)
          if (value.Color != EColor.UndefinedColor) EColor.ADAPTER.encodeWithTag(writer, 6,
              value.Color)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.HouseholdName)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.RoomName)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.DeviceColor)
          if (value.DevicePlatform != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.DevicePlatform)
          if (value.DeviceName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.DeviceName)
        }

        // Starts every local at its default so missing tags give the same values as the
        // constructor's defaults; a tag seen twice keeps the last value read.
        override fun decode(reader: ProtoReader): TDevice {
          var DeviceName: String = ""
          var DevicePlatform: String = ""
          var DeviceColor: String? = null
          var RoomName: String? = null
          var HouseholdName: String? = null
          var Color: EColor = EColor.UndefinedColor
          var DeviceIconUrl: String = ""
          var IotPlatform: String = ""
          // forEachTag loops over the message's fields and returns the bytes gathered by
          // readUnknownField and addUnknownField, which become the new instance's unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> DeviceName = ProtoAdapter.STRING.decode(reader)
              2 -> DevicePlatform = ProtoAdapter.STRING.decode(reader)
              3 -> DeviceColor = ProtoAdapter.STRING.decode(reader)
              4 -> RoomName = ProtoAdapter.STRING.decode(reader)
              5 -> HouseholdName = ProtoAdapter.STRING.decode(reader)
              // An enum number with no EColor constant is stored back as an unknown varint field
              // under tag 6, so Color stays UndefinedColor while re-encoding still carries the
              // original number.
              6 -> try {
                Color = EColor.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              7 -> DeviceIconUrl = ProtoAdapter.STRING.decode(reader)
              8 -> IotPlatform = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TDevice(
            DeviceName = DeviceName,
            DevicePlatform = DevicePlatform,
            DeviceColor = DeviceColor,
            RoomName = RoomName,
            HouseholdName = HouseholdName,
            Color = Color,
            DeviceIconUrl = DeviceIconUrl,
            IotPlatform = IotPlatform,
            unknownFields = unknownFields
          )
        }

        // Redaction only drops the unknown bytes; every declared field is kept as it is.
        override fun redact(`value`: TDevice): TDevice = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L

      /**
       * Parcelable support: the creator rebuilds a TDevice from a Parcel by way of ADAPTER.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<TDevice> = AndroidMessage.newCreator(ADAPTER)

      /**
       * DSL helper that runs body on a new Builder and builds, e.g. TDevice.build {
       * DeviceName("x") }.
       */
      public inline fun build(crossinline body: Builder.() -> Unit): TDevice =
          Builder().apply(body).build()
    }
  }

  // Immutable holder of a single UserName string, left out on the wire when empty.
  public class TUser(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "user_name",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    @JvmField
    public val UserName: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<TUser, TUser.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.UserName = UserName
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(UserName: String = this.UserName, unknownFields: ByteString =
        this.unknownFields): TUser = TUser(UserName, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TUser) return false
      if (unknownFields != other.unknownFields) return false
      if (UserName != other.UserName) return false
      return true
    }

    /**
     * Cached hash of unknownFields combined with UserName; with no unknown bytes the result varies
     * only with the name.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + UserName.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """UserName=${sanitize(UserName)}"""
      return result.joinToString(prefix = "TUser{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<TUser, Builder>() {
      @JvmField
      public var UserName: String = ""

      public fun UserName(UserName: String): Builder {
        this.UserName = UserName
        return this
      }

      /**
       * No validation is needed, so build() just pairs the name with the collected unknown bytes.
       */
      public override fun build(): TUser = TUser(UserName, buildUnknownFields())
    }

    public companion object {
      /**
       * Codec for TUser under proto3 rules, written length-delimited when nested inside TCallInfo.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<TUser> = object : ProtoAdapter<TUser>(
        FieldEncoding.LENGTH_DELIMITED,
        TUser::class,
        "type.googleapis.com/NAlice.NTelecom.TCallInfo.TUser",
        Syntax.PROTO_3,
        null,
        "alice/protos/data/telecom/providers.proto"
      ) {
        // Size is the unknown bytes plus, for a non-empty name, key, length and UTF-8 content:
        // UserName "ab" gives 1 + 1 + 2 = 4 bytes, and "" gives 0.
        override fun encodedSize(`value`: TUser): Int {
          var size = value.unknownFields.size
          if (value.UserName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.UserName)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: TUser) {
          if (value.UserName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.UserName)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror of the forward encode: unknown bytes are written first because the reverse writer
        // prepends, so they end up after tag 1.
        override fun encode(writer: ReverseProtoWriter, `value`: TUser) {
          writer.writeBytes(value.unknownFields)
          if (value.UserName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.UserName)
        }

        // Any tag other than 1 is kept in unknownFields; a missing tag 1 leaves UserName as "".
        override fun decode(reader: ProtoReader): TUser {
          var UserName: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> UserName = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TUser(
            UserName = UserName,
            unknownFields = unknownFields
          )
        }

        // Keeps UserName and drops only the unknown bytes.
        override fun redact(`value`: TUser): TUser = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L

      @JvmField
      public val CREATOR: Parcelable.Creator<TUser> = AndroidMessage.newCreator(ADAPTER)

      public inline fun build(crossinline body: Builder.() -> Unit): TUser = Builder().apply(body)
          .build()
    }
  }

  public companion object {
    /**
     * Top-level codec for TCallInfo: it writes CallType as a varint and delegates each oneof
     * member to the nested type's ADAPTER, which writes that member as a length-delimited
     * submessage.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TCallInfo> = object : ProtoAdapter<TCallInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      TCallInfo::class,
      "type.googleapis.com/NAlice.NTelecom.TCallInfo",
      Syntax.PROTO_3,
      null,
      "alice/protos/data/telecom/providers.proto"
    ) {
      // The enum costs 2 bytes when set (1-byte key, 1-byte varint), e.g. for CT_Radionanny.
      // Nested tags exceed 15, so the key for 101 is 101 times 8 plus 2, which is 810 and takes 2
      // varint bytes, followed by the submessage length and body; a null member adds 0.
      override fun encodedSize(`value`: TCallInfo): Int {
        var size = value.unknownFields.size
        if (value.CallType != ECallType.CT_Default) size +=
            ECallType.ADAPTER.encodedSizeWithTag(1, value.CallType)
        size += TDevice.ADAPTER.encodedSizeWithTag(101, value.Device)
        size += TUser.ADAPTER.encodedSizeWithTag(102, value.User)
        size += TDevice.ADAPTER.encodedSizeWithTag(103, value.CallerDevice)
        size += TUser.ADAPTER.encodedSizeWithTag(104, value.CallerUser)
        size += TDevice.ADAPTER.encodedSizeWithTag(105, value.CalleeDevice)
        size += TUser.ADAPTER.encodedSizeWithTag(106, value.CalleeUser)
        return size
      }

      // Writes tag 1 only when it is not CT_Default, then tags 101 to 106 in order; encodeWithTag
      // skips nulls, so the init checks leave at most one member per group in the output.
      override fun encode(writer: ProtoWriter, `value`: TCallInfo) {
        if (value.CallType != ECallType.CT_Default) ECallType.ADAPTER.encodeWithTag(writer, 1,
            value.CallType)
        TDevice.ADAPTER.encodeWithTag(writer, 101, value.Device)
        TUser.ADAPTER.encodeWithTag(writer, 102, value.User)
        TDevice.ADAPTER.encodeWithTag(writer, 103, value.CallerDevice)
        TUser.ADAPTER.encodeWithTag(writer, 104, value.CallerUser)
        TDevice.ADAPTER.encodeWithTag(writer, 105, value.CalleeDevice)
        TUser.ADAPTER.encodeWithTag(writer, 106, value.CalleeUser)
        writer.writeBytes(value.unknownFields)
      }

      // Same fields as the forward encode but reversed, starting with the unknown bytes, because
      // the reverse writer prepends each write; the resulting bytes follow the forward order.
      override fun encode(writer: ReverseProtoWriter, `value`: TCallInfo) {
        writer.writeBytes(value.unknownFields)
        TUser.ADAPTER.encodeWithTag(writer, 106, value.CalleeUser)
        TDevice.ADAPTER.encodeWithTag(writer, 105, value.CalleeDevice)
        TUser.ADAPTER.encodeWithTag(writer, 104, value.CallerUser)
        TDevice.ADAPTER.encodeWithTag(writer, 103, value.CallerDevice)
        TUser.ADAPTER.encodeWithTag(writer, 102, value.User)
        TDevice.ADAPTER.encodeWithTag(writer, 101, value.Device)
        if (value.CallType != ECallType.CT_Default) ECallType.ADAPTER.encodeWithTag(writer, 1,
            value.CallType)
      }

      // Every member starts null and is filled as its tag appears, and any tag outside 1 and 101
      // to 106 goes to unknownFields.
      override fun decode(reader: ProtoReader): TCallInfo {
        var CallType: ECallType = ECallType.CT_Default
        var Device: TDevice? = null
        var User: TUser? = null
        var CallerDevice: TDevice? = null
        var CallerUser: TUser? = null
        var CalleeDevice: TDevice? = null
        var CalleeUser: TUser? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A CallType number with no constant, such as 7, is kept as an unknown varint under
            // tag 1 while CallType stays CT_Default, so re-encoding preserves it.
            1 -> try {
              CallType = ECallType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated nested tag keeps only the last submessage read.
            101 -> Device = TDevice.ADAPTER.decode(reader)
            102 -> User = TUser.ADAPTER.decode(reader)
            // Unlike the Builder setters, decode does not null the sibling: input carrying both
            // tag 103 and tag 104 sets both locals, and the constructor call below then throws
            // IllegalArgumentException.
            103 -> CallerDevice = TDevice.ADAPTER.decode(reader)
            104 -> CallerUser = TUser.ADAPTER.decode(reader)
            105 -> CalleeDevice = TDevice.ADAPTER.decode(reader)
            106 -> CalleeUser = TUser.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TCallInfo(
          CallType = CallType,
          Device = Device,
          User = User,
          CallerDevice = CallerDevice,
          CallerUser = CallerUser,
          CalleeDevice = CalleeDevice,
          CalleeUser = CalleeUser,
          unknownFields = unknownFields
        )
      }

      // Redacts each present nested member through its own adapter and empties this message's
      // unknown bytes; let runs only on non-null values, so absent members stay null.
      override fun redact(`value`: TCallInfo): TCallInfo = value.copy(
        Device = value.Device?.let(TDevice.ADAPTER::redact),
        User = value.User?.let(TUser.ADAPTER::redact),
        CallerDevice = value.CallerDevice?.let(TDevice.ADAPTER::redact),
        CallerUser = value.CallerUser?.let(TUser.ADAPTER::redact),
        CalleeDevice = value.CalleeDevice?.let(TDevice.ADAPTER::redact),
        CalleeUser = value.CalleeUser?.let(TUser.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Parcelable support: the creator rebuilds a TCallInfo from a Parcel by way of ADAPTER, so the
     * oneof checks also apply on unparcelling.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<TCallInfo> = AndroidMessage.newCreator(ADAPTER)

    /**
     * DSL helper that runs body on a new Builder and builds, e.g. TCallInfo.build {
     * CallType(ECallType.CT_Dropin) }; the exclusive setters apply inside body as usual.
     */
    public inline fun build(crossinline body: Builder.() -> Unit): TCallInfo = Builder().apply(body)
        .build()
  }
}
