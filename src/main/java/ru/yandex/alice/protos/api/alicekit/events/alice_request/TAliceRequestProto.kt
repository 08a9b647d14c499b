/*
 * Defines two immutable proto3 messages for the Wire library, nested in holder classes that only
 * serve as namespaces, each with a mutable Builder, a ProtoAdapter that sizes, encodes and decodes
 * the binary form, and a Parcelable CREATOR built on that adapter. Values enter through the
 * adapter's decode, the constructor, copy or the Builder, and leave through one of the two encode
 * paths. Tags the adapter does not recognise are kept as unknownFields and written back after the
 * known fields, so a decode then encode keeps them. TPermission allows at most one of its two
 * oneof fields, checked in its constructor and kept by its Builder setters. Both classes compute
 * hashCode lazily and cache it in the Message base class.
 */
package ru.yandex.alice.protos.api.alicekit.events.alice_request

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
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnclosingType
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * The private constructors here and on the two nested holders below mean none of them can be
 * instantiated; they only group the message types by their schema path.
 */
@WireEnclosingType
class TAliceRequestProto private constructor() {
    @WireEnclosingType
    class TRequest private constructor() {
        @WireEnclosingType
        class TAdditionalOptions private constructor() {
            /**
             * Six optional fields, where null means absent on the wire and Cookies is a repeated
             * field that defaults to an empty list; the tags are not contiguous (1, 2, 4, 5, 9,
             * 12), and schemaIndex follows declaration order rather than tag order.
             */
            @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
            class TBassOptions(
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    jsonName = "user_agent",
                    schemaIndex = 0,
                    tag = 1,
                )@JvmField
                val UserAgent: String? = null,
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
                    jsonName = "filtration_level",
                    schemaIndex = 1,
                    tag = 2,
                )@JvmField
                val FiltrationLevel: Int? = null,
                Cookies: List<String> = emptyList(),
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                    jsonName = "screen_scale_factor",
                    schemaIndex = 3,
                    tag = 5,
                )@JvmField
                val ScreenScaleFactor: Double? = null,
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#INT32",
                    jsonName = "region_id",
                    schemaIndex = 4,
                    tag = 9,
                )@JvmField
                val RegionId: Int? = null,
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    jsonName = "search_region",
                    schemaIndex = 5,
                    tag = 12,
                )@JvmField
                val SearchRegion: String? = null,
                unknownFields: ByteString = ByteString.EMPTY,
            ) : AndroidMessage<TBassOptions, TBassOptions.Builder>(ADAPTER, unknownFields) {
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    jsonName = "cookies",
                    label = WireField.Label.REPEATED,
                    schemaIndex = 2,
                    tag = 4,
                )@JvmField
                // Cookies comes in as a plain constructor parameter and is declared here in the
                // body so that the repeated-field annotation sits on the stored property; it is
                // passed through immutableCopyOf before being stored, and decode hands it a
                // MutableList.
                val Cookies: List<String> = immutableCopyOf("Cookies", Cookies)

                // Any argument left out keeps this instance's value, including unknownFields, and
                // the result is always a new instance built through the constructor.
                fun copy(
                    UserAgent: String? = this.UserAgent,
                    FiltrationLevel: Int? = this.FiltrationLevel,
                    Cookies: List<String> = this.Cookies,
                    ScreenScaleFactor: Double? = this.ScreenScaleFactor,
                    RegionId: Int? = this.RegionId,
                    SearchRegion: String? = this.SearchRegion,
                    unknownFields: ByteString = this.unknownFields,
                ): TBassOptions = TBassOptions(UserAgent, FiltrationLevel, Cookies, ScreenScaleFactor, RegionId,
                    SearchRegion, unknownFields)

                // unknownFields is compared first, so two messages with identical known fields but
                // different preserved unknown bytes are not equal.
                override fun equals(other: Any?): Boolean {
                    if (other === this) return true
                    if (other !is TBassOptions) return false
                    if (unknownFields != other.unknownFields) return false
                    if (UserAgent != other.UserAgent) return false
                    if (FiltrationLevel != other.FiltrationLevel) return false
                    if (Cookies != other.Cookies) return false
                    if (ScreenScaleFactor != other.ScreenScaleFactor) return false
                    if (RegionId != other.RegionId) return false
                    if (SearchRegion != other.SearchRegion) return false
                    return true
                }

                // The hash is cached in the base class field, where 0 means "not yet computed";
                // each step multiplies the running value by 37 and adds the next field's hash,
                // with null contributing 0 and Cookies contributing its list hash.
                override fun hashCode(): Int {
                    var result = super.hashCode
                    if (result == 0) {
                        result = unknownFields.hashCode()
                        result = result * 37 + (UserAgent?.hashCode() ?: 0)
                        result = result * 37 + (FiltrationLevel?.hashCode() ?: 0)
                        result = result * 37 + Cookies.hashCode()
                        result = result * 37 + (ScreenScaleFactor?.hashCode() ?: 0)
                        result = result * 37 + (RegionId?.hashCode() ?: 0)
                        result = result * 37 + (SearchRegion?.hashCode() ?: 0)
                        super.hashCode = result
                    }
                    return result
                }

                // The new Builder starts from this message's current values and unknown bytes, so
                // editing it and calling build gives a changed copy while this instance stays as
                // it is.
                override fun newBuilder(): Builder {
                    val builder = Builder()
                    builder.UserAgent = UserAgent
                    builder.FiltrationLevel = FiltrationLevel
                    builder.Cookies = Cookies
                    builder.ScreenScaleFactor = ScreenScaleFactor
                    builder.RegionId = RegionId
                    builder.SearchRegion = SearchRegion
                    builder.addUnknownFields(unknownFields)
                    return builder
                }

                // Null fields and an empty Cookies list are left out, so a message with only
                // RegionId set to 5 prints as TBassOptions{RegionId=5}, and one with nothing set
                // prints as TBassOptions{}.
                override fun toString(): String {
                    val result = mutableListOf<kotlin.String>()
                    if (UserAgent != null) result += """UserAgent=$UserAgent"""
                    if (FiltrationLevel != null) result += """FiltrationLevel=$FiltrationLevel"""
                    if (Cookies.isNotEmpty()) result += """Cookies=$Cookies"""
                    if (ScreenScaleFactor != null) result += """ScreenScaleFactor=$ScreenScaleFactor"""
                    if (RegionId != null) result += """RegionId=$RegionId"""
                    if (SearchRegion != null) result += """SearchRegion=$SearchRegion"""
                    return result.joinToString(prefix = "TBassOptions{", separator = ", ", postfix = "}")
                }

                // The fields are public through JvmField, so callers can assign them directly
                // instead of using the chaining setters below; direct assignment to Cookies skips
                // the element check in its setter.
                class Builder : Message.Builder<TBassOptions, Builder>() {
                    @JvmField
                    var UserAgent: String? = null

                    @JvmField
                    var FiltrationLevel: Int? = null

                    @JvmField
                    var Cookies: List<String> = emptyList()

                    @JvmField
                    var ScreenScaleFactor: Double? = null

                    @JvmField
                    var RegionId: Int? = null

                    @JvmField
                    var SearchRegion: String? = null

                    fun UserAgent(UserAgent: String?): Builder {
                        this.UserAgent = UserAgent
                        return this
                    }

                    fun FiltrationLevel(FiltrationLevel: Int?): Builder {
                        this.FiltrationLevel = FiltrationLevel
                        return this
                    }

                    /**
                     * checkElementsNotNull is called so that a list with null entries is rejected
                     * at this point rather than when it is later encoded.
                     */
                    fun Cookies(Cookies: List<String>): Builder {
                        checkElementsNotNull(Cookies)
                        this.Cookies = Cookies
                        return this
                    }

                    fun ScreenScaleFactor(ScreenScaleFactor: Double?): Builder {
                        this.ScreenScaleFactor = ScreenScaleFactor
                        return this
                    }

                    fun RegionId(RegionId: Int?): Builder {
                        this.RegionId = RegionId
                        return this
                    }

                    fun SearchRegion(SearchRegion: String?): Builder {
                        this.SearchRegion = SearchRegion
                        return this
                    }

                    /**
                     * buildUnknownFields collects whatever was added through addUnknownFields,
                     * which newBuilder uses to carry over the unknown bytes of the source message.
                     */
                    override fun build(): TBassOptions = TBassOptions(
                        UserAgent = UserAgent,
                        FiltrationLevel = FiltrationLevel,
                        Cookies = Cookies,
                        ScreenScaleFactor = ScreenScaleFactor,
                        RegionId = RegionId,
                        SearchRegion = SearchRegion,
                        unknownFields = buildUnknownFields()
                    )
                }

                companion object {
                    /**
                     * LENGTH_DELIMITED is the wire type of any embedded message; the type URL
                     * string and the schema file path are passed to the adapter unchanged, and
                     * PROTO_3 marks the syntax that governs how absent fields are treated.
                     */
                    @JvmField
                    val ADAPTER: ProtoAdapter<TBassOptions> = object : ProtoAdapter<TBassOptions>(
                      FieldEncoding.LENGTH_DELIMITED, 
                      TBassOptions::class, 
                      "type.googleapis.com/NAlice.TAliceRequestProto.TRequest.TAdditionalOptions.TBassOptions", 
                      PROTO_3, 
                      null, 
                      "alice/protos/api/alicekit/events/alice_request/alice_request.proto"
                    ) {
                        // The sum must match exactly the bytes encode writes, because callers use
                        // it to size buffers and length prefixes; encodedSizeWithTag gives 0 for a
                        // null value, so unset fields cost nothing, and the repeated adapter adds
                        // one tagged entry per cookie.
                        override fun encodedSize(`value`: TBassOptions): Int {
                            var size = value.unknownFields.size
                            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.UserAgent)
                            size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.FiltrationLevel)
                            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.Cookies)
                            size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.ScreenScaleFactor)
                            size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.RegionId)
                            size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.SearchRegion)
                            return size
                        }

                        // Known fields go out in ascending tag order, each skipped when null, and
                        // the preserved unknown bytes are appended last.
                        override fun encode(writer: ProtoWriter, `value`: TBassOptions) {
                            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.UserAgent)
                            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.FiltrationLevel)
                            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.Cookies)
                            ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.ScreenScaleFactor)
                            ProtoAdapter.INT32.encodeWithTag(writer, 9, value.RegionId)
                            ProtoAdapter.STRING.encodeWithTag(writer, 12, value.SearchRegion)
                            writer.writeBytes(value.unknownFields)
                        }

                        // ReverseProtoWriter fills its buffer from the end backwards, so every
                        // step of the forward encode is done here in exactly the opposite order,
                        // unknown bytes first, to produce the same byte layout.
                        override fun encode(writer: ReverseProtoWriter, `value`: TBassOptions) {
                            writer.writeBytes(value.unknownFields)
                            ProtoAdapter.STRING.encodeWithTag(writer, 12, value.SearchRegion)
                            ProtoAdapter.INT32.encodeWithTag(writer, 9, value.RegionId)
                            ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.ScreenScaleFactor)
                            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.Cookies)
                            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.FiltrationLevel)
                            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.UserAgent)
                        }

                        // forEachTag reads one field at a time until the message ends and returns
                        // the bytes of every field handed to readUnknownField; a scalar tag seen
                        // twice keeps the last value read, while each tag 4 entry appends one more
                        // cookie.
                        override fun decode(reader: ProtoReader): TBassOptions {
                            var UserAgent: String? = null
                            var FiltrationLevel: Int? = null
                            val Cookies = mutableListOf<String>()
                            var ScreenScaleFactor: Double? = null
                            var RegionId: Int? = null
                            var SearchRegion: String? = null
                            val unknownFields = reader.forEachTag { tag ->
                                when (tag) {
                                    1 -> UserAgent = ProtoAdapter.STRING.decode(reader)
                                    2 -> FiltrationLevel = ProtoAdapter.UINT32.decode(reader)
                                    4 -> Cookies.add(ProtoAdapter.STRING.decode(reader))
                                    5 -> ScreenScaleFactor = ProtoAdapter.DOUBLE.decode(reader)
                                    9 -> RegionId = ProtoAdapter.INT32.decode(reader)
                                    12 -> SearchRegion = ProtoAdapter.STRING.decode(reader)
                                    else -> reader.readUnknownField(tag)
                                }
                            }
                            return TBassOptions(
                                UserAgent = UserAgent,
                                FiltrationLevel = FiltrationLevel,
                                Cookies = Cookies,
                                ScreenScaleFactor = ScreenScaleFactor,
                                RegionId = RegionId,
                                SearchRegion = SearchRegion,
                                unknownFields = unknownFields
                            )
                        }

                        // No field here carries a redaction mark, so redacting keeps every known
                        // value and only discards the unknown bytes.
                        override fun redact(`value`: TBassOptions): TBassOptions = value.copy(
                            unknownFields = ByteString.EMPTY
                        )
                    }
  
                    private const val serialVersionUID: Long = 0L

                    /**
                     * Parcelling goes through the same ADAPTER, so a message passed between
                     * Android components is written and read with the same binary encoding.
                     */
                    @JvmField
                    val CREATOR: Parcelable.Creator<TBassOptions> = AndroidMessage.newCreator(ADAPTER)

                    /**
                     * Lets callers write TBassOptions.build { RegionId = 5 }, which runs the block
                     * on a fresh Builder and then calls build.
                     */
                    inline fun build(block: Builder.() -> Unit): TBassOptions = Builder().apply(block).build()
                }
            }

            /**
             * Name is tag 2 but declared first; Granted (tag 1) and Status (tag 3) belong to the
             * oneof PermissionStatus, so at most one of them may be set.
             */
            @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
            class TPermission(
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    jsonName = "name",
                    schemaIndex = 0,
                    tag = 2,
                )@JvmField
                val Name: String? = null,
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                    jsonName = "granted",
                    oneofName = "PermissionStatus",
                    schemaIndex = 1,
                    tag = 1,
                )@JvmField
                val Granted: Boolean? = null,
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                    jsonName = "status",
                    oneofName = "PermissionStatus",
                    schemaIndex = 2,
                    tag = 3,
                )@JvmField
                val Status: Boolean? = null,
                unknownFields: ByteString = ByteString.EMPTY,
            ) : AndroidMessage<TPermission, TPermission.Builder>(ADAPTER, unknownFields) {
                /**
                 * require throws IllegalArgumentException when both oneof fields are non-null; the
                 * primary constructor runs it, so copy, build and decode all pass through it, and
                 * decoding bytes that carry both tag 1 and tag 3 ends here.
                 */
                init {
                    require(countNonNull(Granted, Status) <= 1) {
                        "At most one of Granted, Status may be non-null"
                    }
                }

                /**
                 * Because copy goes through the constructor, copy(Granted = true) on an instance
                 * whose Status is set fails the oneof check; switching members needs the other one
                 * passed as null.
                 */
                fun copy(
                    Name: String? = this.Name,
                    Granted: Boolean? = this.Granted,
                    Status: Boolean? = this.Status,
                    unknownFields: ByteString = this.unknownFields,
                ): TPermission = TPermission(Name, Granted, Status, unknownFields)

                /**
                 * Both oneof members are compared separately, so Granted = false and Status =
                 * false are different messages even though both hold false.
                 */
                override fun equals(other: Any?): Boolean {
                    if (other === this) return true
                    if (other !is TPermission) return false
                    if (unknownFields != other.unknownFields) return false
                    if (Name != other.Name) return false
                    if (Granted != other.Granted) return false
                    if (Status != other.Status) return false
                    return true
                }

                /**
                 * Same lazy caching as TBassOptions, with 0 meaning not yet computed; Granted and
                 * Status each add their own hash, so which oneof member is set affects the result.
                 */
                override fun hashCode(): Int {
                    var result = super.hashCode
                    if (result == 0) {
                        result = unknownFields.hashCode()
                        result = result * 37 + (Name?.hashCode() ?: 0)
                        result = result * 37 + (Granted?.hashCode() ?: 0)
                        result = result * 37 + (Status?.hashCode() ?: 0)
                        super.hashCode = result
                    }
                    return result
                }

                override fun newBuilder(): Builder {
                    val builder = Builder()
                    builder.Name = Name
                    builder.Granted = Granted
                    builder.Status = Status
                    builder.addUnknownFields(unknownFields)
                    return builder
                }

                /**
                 * Only the oneof member that is set appears, so a granted permission named "x"
                 * prints as TPermission{Name=x, Granted=true}.
                 */
                override fun toString(): String {
                    val result = mutableListOf<kotlin.String>()
                    if (Name != null) result += """Name=$Name"""
                    if (Granted != null) result += """Granted=$Granted"""
                    if (Status != null) result += """Status=$Status"""
                    return result.joinToString(prefix = "TPermission{", separator = ", ", postfix = "}")
                }

                /**
                 * Granted and Status are public fields, so assigning both directly bypasses the
                 * clearing done by the setters below and makes build fail the constructor's oneof
                 * check.
                 */
                class Builder : Message.Builder<TPermission, Builder>() {
                    @JvmField
                    var Name: String? = null

                    @JvmField
                    var Granted: Boolean? = null

                    @JvmField
                    var Status: Boolean? = null

                    fun Name(Name: String?): Builder {
                        this.Name = Name
                        return this
                    }

                    /**
                     * Setting one oneof member clears the other, so a Builder changed only through
                     * these setters always passes the constructor check; calling Granted(true) and
                     * then Status(false) leaves only Status set.
                     */
                    fun Granted(Granted: Boolean?): Builder {
                        this.Granted = Granted
                        this.Status = null
                        return this
                    }

                    /**
                     * Passing null here clears both members, leaving the oneof unset.
                     */
                    fun Status(Status: Boolean?): Builder {
                        this.Status = Status
                        this.Granted = null
                        return this
                    }

                    override fun build(): TPermission = TPermission(
                        Name = Name,
                        Granted = Granted,
                        Status = Status,
                        unknownFields = buildUnknownFields()
                    )
                }

                companion object {
                    @JvmField
                    val ADAPTER: ProtoAdapter<TPermission> = object : ProtoAdapter<TPermission>(
                      FieldEncoding.LENGTH_DELIMITED, 
                      TPermission::class, 
                      "type.googleapis.com/NAlice.TAliceRequestProto.TRequest.TAdditionalOptions.TPermission", 
                      PROTO_3, 
                      null, 
                      "alice/protos/api/alicekit/events/alice_request/alice_request.proto"
                    ) {
                        // The sizes are added up in declaration order (tags 2, 1, 3), which is the
                        // order encode below writes them; the total does not depend on that order.
                        override fun encodedSize(`value`: TPermission): Int {
                            var size = value.unknownFields.size
                            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Name)
                            size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.Granted)
                            size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.Status)
                            return size
                        }

                        // Fields are written in declaration order rather than tag order, so Name's
                        // tag 2 comes before tag 1; readers accept fields in any order, but the
                        // byte layout follows this sequence.
                        override fun encode(writer: ProtoWriter, `value`: TPermission) {
                            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Name)
                            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.Granted)
                            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.Status)
                            writer.writeBytes(value.unknownFields)
                        }

                        // This writes tags 3, 1, 2 after the unknown bytes, the exact reverse of
                        // the forward encode, so both writers produce the same bytes.
                        override fun encode(writer: ReverseProtoWriter, `value`: TPermission) {
                            writer.writeBytes(value.unknownFields)
                            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.Status)
                            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.Granted)
                            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Name)
                        }

                        // If the input holds both tag 1 and tag 3, both values are collected here
                        // and passed to the constructor, whose oneof check then throws instead of
                        // returning a message.
                        override fun decode(reader: ProtoReader): TPermission {
                            var Name: String? = null
                            var Granted: Boolean? = null
                            var Status: Boolean? = null
                            val unknownFields = reader.forEachTag { tag ->
                                when (tag) {
                                    2 -> Name = ProtoAdapter.STRING.decode(reader)
                                    1 -> Granted = ProtoAdapter.BOOL.decode(reader)
                                    3 -> Status = ProtoAdapter.BOOL.decode(reader)
                                    else -> reader.readUnknownField(tag)
                                }
                            }
                            return TPermission(
                                Name = Name,
                                Granted = Granted,
                                Status = Status,
                                unknownFields = unknownFields
                            )
                        }

                        // As with TBassOptions, redaction keeps Name and the oneof value and drops
                        // only the unknown bytes; the constructor check still passes because the
                        // oneof fields are copied unchanged.
                        override fun redact(`value`: TPermission): TPermission = value.copy(
                            unknownFields = ByteString.EMPTY
                        )
                    }
  
                    private const val serialVersionUID: Long = 0L

                    @JvmField
                    val CREATOR: Parcelable.Creator<TPermission> = AndroidMessage.newCreator(ADAPTER)

                    /**
                     * Same builder shortcut as TBassOptions, for example TPermission.build {
                     * Name("x"); Granted(true) }, where calling the setters rather than assigning
                     * the fields keeps the oneof consistent.
                     */
                    inline fun build(block: Builder.() -> Unit): TPermission = Builder().apply(block).build()
                }
            }
        }
    }
}
