/*
 * Defines two immutable proto2 message types, TBassOptions and TPermission, nested inside classes
 * that hold no state and serve only as namespaces. Each message keeps its known fields as nullable
 * properties plus the raw bytes of any unrecognised fields in unknownFields. Values flow from a
 * Builder into the constructor through build(), and back out through newBuilder() and copy(). Each
 * companion ADAPTER is the one codec for its type: encodedSize, both encode overloads and decode
 * share the same tag numbers, and CREATOR uses that adapter for Parcelable support. TPermission
 * adds one invariant, enforced in its init block: at most one of Granted and Status may be set.
 */
package ru.yandex.alice.megamind.protos.speechkit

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
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnclosingType
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The private constructor means nothing can instantiate this class, so it only groups the nested
 * message types under one name.
 */
@WireEnclosingType
class TSpeechKitRequestProto private constructor() {

    /**
     * Like its outer class, it has no fields and cannot be constructed. It only adds a level of
     * nesting to the type names.
     */
    @WireEnclosingType
    class TRequest private constructor() {

        @WireEnclosingType
        class TAdditionalOptions private constructor() {

            /**
             * Immutable message with fourteen optional fields, tagged 1 through 14 in declaration
             * order. Each scalar is nullable, and null means the field is absent from the encoded
             * bytes. Cookies is the only repeated field and defaults to an empty list. Bytes for
             * tags this class does not know are kept in unknownFields, so they survive a decode
             * followed by an encode.
             */
            @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
            class TBassOptions(
                userAgent: String? = null,
                filtrationLevel: Int? = null,
                clientIp: String? = null,
                cookies: List<String> = emptyList(),
                screenScaleFactor: Double? = null,
                megamindCgi: String? = null,
                processId: String? = null,
                videoGalleryLimit: Int? = null,
                regionId: Int? = null,
                sessionIdCookie: String? = null,
                origin: String? = null,
                searchRegion: String? = null,
                scraperOverYtId: String? = null,
                downloaderSessionId: String? = null,
                unknownFields: ByteString = ByteString.EMPTY
            ) : AndroidMessage<TBassOptions, TBassOptions.Builder>(ADAPTER, unknownFields) {
                /**
                 * The tag, adapter and jsonName in this annotation must match what ADAPTER writes
                 * and reads for the field. Changing the tag here without changing encode and
                 * decode would make reflection-based tools disagree with the hand-written codec.
                 */
                @JvmField
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    jsonName = "user_agent",
                    schemaIndex = 0,
                    tag = 1
                )
                val UserAgent: String? = userAgent

                /**
                 * The wire type is UINT32 but the property is a Kotlin Int, so unsigned values
                 * above Int.MAX_VALUE read back as negative numbers. For example, the unsigned
                 * value 4294967295 arrives here as -1.
                 */
                @JvmField
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
                    jsonName = "filtration_level",
                    schemaIndex = 1,
                    tag = 2
                )
                val FiltrationLevel: Int? = filtrationLevel

                @JvmField
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    jsonName = "client_ip",
                    schemaIndex = 2,
                    tag = 3
                )
                val ClientIP: String? = clientIp

                /**
                 * As a repeated proto2 string field, each element is written as its own tag-4
                 * record rather than packed into one record.
                 */
                @JvmField
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    jsonName = "cookies",
                    label = WireField.Label.REPEATED,
                    schemaIndex = 3,
                    tag = 4
                )
                /**
                 * The type is a non-null List, so an absent field shows up as an empty list, never
                 * as null. toString and the encoders both rely on that.
                 */
                val Cookies: List<String> = immutableCopyOf("Cookies", cookies)

                /**
                 * DOUBLE is a fixed-width wire type: a non-null value always costs a one-byte key
                 * plus 8 bytes, whatever its magnitude.
                 */
                @JvmField
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                    jsonName = "screen_scale_factor",
                    schemaIndex = 4,
                    tag = 5
                )
                val ScreenScaleFactor: Double? = screenScaleFactor

                /**
                 * The JSON key is megamind_cgi_string, not a name derived from the property.
                 * Renaming the property therefore leaves the JSON key unchanged, and the JSON key
                 * must be changed here, not in the property name.
                 */
                @JvmField
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    jsonName = "megamind_cgi_string",
                    schemaIndex = 5,
                    tag = 6
                )
                val MegamindCgi: String? = megamindCgi

                @JvmField
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    jsonName = "process_id",
                    schemaIndex = 6,
                    tag = 7
                )
                val ProcessId: String? = processId

                /**
                 * INT32 negative values are sign-extended to 64 bits in the varint encoding, so a
                 * value such as -1 costs 10 bytes after the key. Small non-negative values cost a
                 * single byte.
                 */
                @JvmField
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#INT32",
                    jsonName = "video_gallery_limit",
                    schemaIndex = 7,
                    tag = 8
                )
                val VideoGalleryLimit: Int? = videoGalleryLimit

                @JvmField
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#INT32",
                    jsonName = "region_id",
                    schemaIndex = 8,
                    tag = 9
                )
                val RegionId: Int? = regionId

                @JvmField
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    jsonName = "session_id_cookie",
                    schemaIndex = 9,
                    tag = 10
                )
                val SessionIdCookie: String? = sessionIdCookie

                @JvmField
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    jsonName = "origin",
                    schemaIndex = 10,
                    tag = 11
                )
                val Origin: String? = origin

                @JvmField
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    jsonName = "search_region",
                    schemaIndex = 11,
                    tag = 12
                )
                val SearchRegion: String? = searchRegion

                @JvmField
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    jsonName = "scraper_over_yt_id",
                    schemaIndex = 12,
                    tag = 13
                )
                val ScraperOverYtId: String? = scraperOverYtId

                @JvmField
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    jsonName = "downloader_session_id",
                    schemaIndex = 13,
                    tag = 14
                )
                val DownloaderSessionId: String? = downloaderSessionId
                /**
                 * Loads every known field and the unknown bytes into a fresh Builder, so calling
                 * build() on the result without changes gives a message equal to this one. The
                 * builder's Cookies refers to the same List that this message holds.
                 */
                public override fun newBuilder(): Builder {
                    val builder = Builder()
                    builder.UserAgent = UserAgent
                    builder.FiltrationLevel = FiltrationLevel
                    builder.ClientIP = ClientIP
                    builder.Cookies = Cookies
                    builder.ScreenScaleFactor = ScreenScaleFactor
                    builder.MegamindCgi = MegamindCgi
                    builder.ProcessId = ProcessId
                    builder.VideoGalleryLimit = VideoGalleryLimit
                    builder.RegionId = RegionId
                    builder.SessionIdCookie = SessionIdCookie
                    builder.Origin = Origin
                    builder.SearchRegion = SearchRegion
                    builder.ScraperOverYtId = ScraperOverYtId
                    builder.DownloaderSessionId = DownloaderSessionId
                    builder.addUnknownFields(unknownFields)
                    return builder
                }

                /**
                 * unknownFields is compared first, so two messages with identical known fields but
                 * different preserved unknown bytes are not equal. The remaining properties are
                 * compared with ==, which treats two nulls as equal.
                 */
                public override fun equals(other: Any?): Boolean {
                    if (other === this) return true
                    if (other !is TBassOptions) return false
                    return unknownFields == other.unknownFields && UserAgent == other.UserAgent && FiltrationLevel == other.FiltrationLevel && ClientIP == other.ClientIP && Cookies == other.Cookies && ScreenScaleFactor == other.ScreenScaleFactor && MegamindCgi == other.MegamindCgi && ProcessId == other.ProcessId && VideoGalleryLimit == other.VideoGalleryLimit && RegionId == other.RegionId && SessionIdCookie == other.SessionIdCookie && Origin == other.Origin && SearchRegion == other.SearchRegion && ScraperOverYtId == other.ScraperOverYtId && DownloaderSessionId == other.DownloaderSessionId
                }

                /**
                 * The hash folds the unknown bytes and then each field in declaration order,
                 * multiplying by 37 at each step and using 0 for a null. With u for the
                 * unknown-fields hash and a, b for the first two field hashes, the fold starts as
                 * (u*37 + a)*37 + b. The result is cached in the base class's hashCode field.
                 */
                public override fun hashCode(): Int {
                    var result = super.hashCode
                    // Zero serves as the "not yet computed" mark. A message whose hash actually
                    // works out to 0 is therefore recomputed on every call; the result is the
                    // same, just not cached.
                    if (result == 0) {
                        result = unknownFields.hashCode()
                        result = result * 37 + (UserAgent?.hashCode() ?: 0)
                        result = result * 37 + (FiltrationLevel?.hashCode() ?: 0)
                        result = result * 37 + (ClientIP?.hashCode() ?: 0)
                        result = result * 37 + Cookies.hashCode()
                        result = result * 37 + (ScreenScaleFactor?.hashCode() ?: 0)
                        result = result * 37 + (MegamindCgi?.hashCode() ?: 0)
                        result = result * 37 + (ProcessId?.hashCode() ?: 0)
                        result = result * 37 + (VideoGalleryLimit?.hashCode() ?: 0)
                        result = result * 37 + (RegionId?.hashCode() ?: 0)
                        result = result * 37 + (SessionIdCookie?.hashCode() ?: 0)
                        result = result * 37 + (Origin?.hashCode() ?: 0)
                        result = result * 37 + (SearchRegion?.hashCode() ?: 0)
                        result = result * 37 + (ScraperOverYtId?.hashCode() ?: 0)
                        result = result * 37 + (DownloaderSessionId?.hashCode() ?: 0)
                        super.hashCode = result
                    }
                    return result
                }

                /**
                 * Only present values appear: null scalars and an empty Cookies list are skipped,
                 * and string values go through sanitize before being printed. A message with only
                 * RegionId = 5 prints as TBassOptions{RegionId=5}, and one with nothing set prints
                 * as TBassOptions{}.
                 */
                public override fun toString(): String {
                    val result = mutableListOf<Any>()
                    if (UserAgent != null) result += "UserAgent=${sanitize(UserAgent)}"
                    if (FiltrationLevel != null) result += "FiltrationLevel=$FiltrationLevel"
                    if (ClientIP != null) result += "ClientIP=${sanitize(ClientIP)}"
                    if (Cookies.isNotEmpty()) result += "Cookies=${sanitize(Cookies)}"
                    if (ScreenScaleFactor != null) result += "ScreenScaleFactor=$ScreenScaleFactor"
                    if (MegamindCgi != null) result += "MegamindCgi=${sanitize(MegamindCgi)}"
                    if (ProcessId != null) result += "ProcessId=${sanitize(ProcessId)}"
                    if (VideoGalleryLimit != null) result += "VideoGalleryLimit=$VideoGalleryLimit"
                    if (RegionId != null) result += "RegionId=$RegionId"
                    if (SessionIdCookie != null) result += "SessionIdCookie=${sanitize(SessionIdCookie)}"
                    if (Origin != null) result += "Origin=${sanitize(Origin)}"
                    if (SearchRegion != null) result += "SearchRegion=${sanitize(SearchRegion)}"
                    if (ScraperOverYtId != null) result += "ScraperOverYtId=${sanitize(ScraperOverYtId)}"
                    if (DownloaderSessionId != null) result += "DownloaderSessionId=${sanitize(DownloaderSessionId)}"
                    return result.joinToString(prefix = "TBassOptions{", separator = ", ", postfix = "}")
                }

                /**
                 * Every parameter defaults to the current value, so copy(regionId = 7) changes
                 * only RegionId and keeps the unknown bytes. Passing unknownFields =
                 * ByteString.EMPTY is how redact drops them.
                 */
                public fun copy(
                    userAgent: String? = UserAgent,
                    filtrationLevel: Int? = FiltrationLevel,
                    clientIp: String? = ClientIP,
                    cookies: List<String> = Cookies,
                    screenScaleFactor: Double? = ScreenScaleFactor,
                    megamindCgi: String? = MegamindCgi,
                    processId: String? = ProcessId,
                    videoGalleryLimit: Int? = VideoGalleryLimit,
                    regionId: Int? = RegionId,
                    sessionIdCookie: String? = SessionIdCookie,
                    origin: String? = Origin,
                    searchRegion: String? = SearchRegion,
                    scraperOverYtId: String? = ScraperOverYtId,
                    downloaderSessionId: String? = DownloaderSessionId,
                    unknownFields: ByteString = this.unknownFields
                ): TBassOptions = TBassOptions(
                    userAgent = userAgent,
                    filtrationLevel = filtrationLevel,
                    clientIp = clientIp,
                    cookies = cookies,
                    screenScaleFactor = screenScaleFactor,
                    megamindCgi = megamindCgi,
                    processId = processId,
                    videoGalleryLimit = videoGalleryLimit,
                    regionId = regionId,
                    sessionIdCookie = sessionIdCookie,
                    origin = origin,
                    searchRegion = searchRegion,
                    scraperOverYtId = scraperOverYtId,
                    downloaderSessionId = downloaderSessionId,
                    unknownFields = unknownFields
                )

                /**
                 * Mutable staging area for a TBassOptions. Its fields are public, so callers can
                 * assign them directly or through the chaining setters, and nothing is validated
                 * until build() runs the message constructor.
                 */
                class Builder : Message.Builder<TBassOptions, Builder>() {
                    @JvmField
                    public var UserAgent: String? = null

                    @JvmField
                    public var FiltrationLevel: Int? = null

                    @JvmField
                    public var ClientIP: String? = null

                    // Starts as an empty list rather than null, which matches the message's
                    // non-null Cookies property.
                    @JvmField
                    public var Cookies: List<String> = emptyList()

                    @JvmField
                    public var ScreenScaleFactor: Double? = null

                    @JvmField
                    public var MegamindCgi: String? = null

                    @JvmField
                    public var ProcessId: String? = null

                    @JvmField
                    public var VideoGalleryLimit: Int? = null

                    @JvmField
                    public var RegionId: Int? = null

                    @JvmField
                    public var SessionIdCookie: String? = null

                    @JvmField
                    public var Origin: String? = null

                    @JvmField
                    public var SearchRegion: String? = null

                    @JvmField
                    public var ScraperOverYtId: String? = null

                    @JvmField
                    public var DownloaderSessionId: String? = null
                    public fun UserAgent(UserAgent: String?): Builder {
                        this.UserAgent = UserAgent
                        return this
                    }

                    public fun FiltrationLevel(FiltrationLevel: Int?): Builder {
                        this.FiltrationLevel = FiltrationLevel
                        return this
                    }

                    public fun ClientIP(ClientIP: String?): Builder {
                        this.ClientIP = ClientIP
                        return this
                    }

                    // checkElementsNotNull runs only in this setter. Code that assigns the public
                    // Cookies field directly skips that check and goes straight to build().
                    public fun Cookies(Cookies: List<String>): Builder {
                        checkElementsNotNull(Cookies)
                        this.Cookies = Cookies
                        return this
                    }

                    public fun ScreenScaleFactor(ScreenScaleFactor: Double?): Builder {
                        this.ScreenScaleFactor = ScreenScaleFactor
                        return this
                    }

                    public fun MegamindCgi(MegamindCgi: String?): Builder {
                        this.MegamindCgi = MegamindCgi
                        return this
                    }

                    public fun ProcessId(ProcessId: String?): Builder {
                        this.ProcessId = ProcessId
                        return this
                    }

                    public fun VideoGalleryLimit(VideoGalleryLimit: Int?): Builder {
                        this.VideoGalleryLimit = VideoGalleryLimit
                        return this
                    }

                    public fun RegionId(RegionId: Int?): Builder {
                        this.RegionId = RegionId
                        return this
                    }

                    public fun SessionIdCookie(SessionIdCookie: String?): Builder {
                        this.SessionIdCookie = SessionIdCookie
                        return this
                    }

                    public fun Origin(Origin: String?): Builder {
                        this.Origin = Origin
                        return this
                    }

                    public fun SearchRegion(SearchRegion: String?): Builder {
                        this.SearchRegion = SearchRegion
                        return this
                    }

                    public fun ScraperOverYtId(ScraperOverYtId: String?): Builder {
                        this.ScraperOverYtId = ScraperOverYtId
                        return this
                    }

                    public fun DownloaderSessionId(DownloaderSessionId: String?): Builder {
                        this.DownloaderSessionId = DownloaderSessionId
                        return this
                    }

                    // Passes every staged field to the constructor and converts the unknown bytes
                    // collected by addUnknownFields into a ByteString. Calling build() twice gives
                    // two equal but separate messages.
                    public override fun build(): TBassOptions = TBassOptions(
                        userAgent = UserAgent,
                        filtrationLevel = FiltrationLevel,
                        clientIp = ClientIP,
                        cookies = Cookies,
                        screenScaleFactor = ScreenScaleFactor,
                        megamindCgi = MegamindCgi,
                        processId = ProcessId,
                        videoGalleryLimit = VideoGalleryLimit,
                        regionId = RegionId,
                        sessionIdCookie = SessionIdCookie,
                        origin = Origin,
                        searchRegion = SearchRegion,
                        scraperOverYtId = ScraperOverYtId,
                        downloaderSessionId = DownloaderSessionId,
                        unknownFields = buildUnknownFields()
                    )
                }

                /**
                 * Holds the per-type singletons: the codec, the Parcelable creator and the builder
                 * DSL entry point.
                 */
                public companion object {
                    /**
                     * LENGTH_DELIMITED is how this message is framed when nested in another
                     * message. The type URL string and the .proto path identify the schema for
                     * tools that look them up, and PROTO_2 gives the field-presence rules: any
                     * non-null value is written, even 0 or an empty string.
                     */
                    @JvmField
                    public val ADAPTER: ProtoAdapter<TBassOptions> = object :
                            ProtoAdapter<TBassOptions>(FieldEncoding.LENGTH_DELIMITED, TBassOptions::class,
                                "type.googleapis.com/NAlice.TSpeechKitRequestProto.TRequest.TAdditionalOptions.TBassOptions",
                                PROTO_2, null, "alice/megamind/protos/speechkit/request.proto") {
                            // The size is the sum of each field's key plus payload, with null
                            // fields adding nothing, and it must equal what encode writes. For
                            // example, UserAgent "abc" costs 1 key byte + 1 length byte + 3 bytes
                            // = 5. FiltrationLevel 0 still costs 2 bytes, because proto2 writes
                            // non-null defaults.
                            public override fun encodedSize(`value`: TBassOptions): Int {
                                // Starting from the preserved unknown bytes keeps the total in
                                // step with encode, which appends those bytes verbatim.
                                var size = value.unknownFields.size
                                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.UserAgent)
                                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.FiltrationLevel)
                                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.ClientIP)
                                // For a repeated field, each element is counted as its own key,
                                // length and payload. For example, Cookies ["a", "bc"] gives
                                // (1+1+1) + (1+1+2) = 7 bytes, and an empty list gives 0.
                                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.Cookies)
                                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.ScreenScaleFactor)
                                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.MegamindCgi)
                                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.ProcessId)
                                size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.VideoGalleryLimit)
                                size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.RegionId)
                                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.SessionIdCookie)
                                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.Origin)
                                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.SearchRegion)
                                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.ScraperOverYtId)
                                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.DownloaderSessionId)
                                return size
                            }

                            // Writes fields in tag order 1 to 14 and skips null values and an
                            // empty Cookies list. Unknown bytes go last, so they follow all known
                            // fields in the output.
                            public override fun encode(writer: ProtoWriter, `value`: TBassOptions): Unit {
                                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.UserAgent)
                                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.FiltrationLevel)
                                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ClientIP)
                                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.Cookies)
                                ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.ScreenScaleFactor)
                                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.MegamindCgi)
                                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ProcessId)
                                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.VideoGalleryLimit)
                                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.RegionId)
                                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.SessionIdCookie)
                                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.Origin)
                                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.SearchRegion)
                                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.ScraperOverYtId)
                                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.DownloaderSessionId)
                                // Unknown fields are written exactly as they were read, without
                                // re-checking their tags.
                                writer.writeBytes(value.unknownFields)
                            }

                            // ReverseProtoWriter builds its buffer back to front, so the calls run
                            // in the mirror order of the forward encode. Unknown bytes come first
                            // here and tag 1 comes last, which produces the same final byte layout
                            // as the forward overload.
                            public override fun encode(writer: ReverseProtoWriter, `value`: TBassOptions): Unit {
                                writer.writeBytes(value.unknownFields)
                                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.DownloaderSessionId)
                                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.ScraperOverYtId)
                                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.SearchRegion)
                                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.Origin)
                                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.SessionIdCookie)
                                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.RegionId)
                                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.VideoGalleryLimit)
                                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ProcessId)
                                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.MegamindCgi)
                                ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.ScreenScaleFactor)
                                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.Cookies)
                                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ClientIP)
                                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.FiltrationLevel)
                                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.UserAgent)
                            }

                            // Starts every field as absent and fills each one only when its tag is
                            // seen. A message with no bytes therefore decodes to all nulls and an
                            // empty Cookies list.
                            public override fun decode(reader: ProtoReader): TBassOptions {
                                var UserAgent: String? = null
                                var FiltrationLevel: Int? = null
                                var ClientIP: String? = null
                                // A mutable list collects repeated entries in the order they
                                // arrive; the constructor then takes it as the Cookies value.
                                val Cookies = mutableListOf<String>()
                                var ScreenScaleFactor: Double? = null
                                var MegamindCgi: String? = null
                                var ProcessId: String? = null
                                var VideoGalleryLimit: Int? = null
                                var RegionId: Int? = null
                                var SessionIdCookie: String? = null
                                var Origin: String? = null
                                var SearchRegion: String? = null
                                var ScraperOverYtId: String? = null
                                var DownloaderSessionId: String? = null
                                // forEachTag reads until the end of this message and returns the
                                // bytes that readUnknownField saved. Those bytes become the new
                                // message's unknownFields.
                                val unknownFields = reader.forEachTag { tag ->
                                    when (tag) {
                                        // If a scalar tag appears more than once, each assignment
                                        // overwrites the last. For example, two tag-1 records "x"
                                        // then "y" leave UserAgent as "y".
                                        1 -> UserAgent = ProtoAdapter.STRING.decode(reader)
                                        2 -> FiltrationLevel = ProtoAdapter.UINT32.decode(reader)
                                        3 -> ClientIP = ProtoAdapter.STRING.decode(reader)
                                        // Repeated entries accumulate instead of overwriting, so
                                        // three tag-4 records yield a three-element list.
                                        4 -> Cookies.add(ProtoAdapter.STRING.decode(reader))
                                        5 -> ScreenScaleFactor = ProtoAdapter.DOUBLE.decode(reader)
                                        6 -> MegamindCgi = ProtoAdapter.STRING.decode(reader)
                                        7 -> ProcessId = ProtoAdapter.STRING.decode(reader)
                                        8 -> VideoGalleryLimit = ProtoAdapter.INT32.decode(reader)
                                        9 -> RegionId = ProtoAdapter.INT32.decode(reader)
                                        10 -> SessionIdCookie = ProtoAdapter.STRING.decode(reader)
                                        11 -> Origin = ProtoAdapter.STRING.decode(reader)
                                        12 -> SearchRegion = ProtoAdapter.STRING.decode(reader)
                                        13 -> ScraperOverYtId = ProtoAdapter.STRING.decode(reader)
                                        14 -> DownloaderSessionId = ProtoAdapter.STRING.decode(reader)
                                        else -> reader.readUnknownField(tag)
                                    }
                                }
                                // Decoded values go through the normal constructor, so the same
                                // property setup applies as when building by hand.
                                return TBassOptions(
                                    userAgent = UserAgent,
                                    filtrationLevel = FiltrationLevel,
                                    clientIp = ClientIP,
                                    cookies = Cookies,
                                    screenScaleFactor = ScreenScaleFactor,
                                    megamindCgi = MegamindCgi,
                                    processId = ProcessId,
                                    videoGalleryLimit = VideoGalleryLimit,
                                    regionId = RegionId,
                                    sessionIdCookie = SessionIdCookie,
                                    origin = Origin,
                                    searchRegion = SearchRegion,
                                    scraperOverYtId = ScraperOverYtId,
                                    downloaderSessionId = DownloaderSessionId,
                                    unknownFields = unknownFields
                                )
                            }

                            // The only change is clearing the unknown bytes; every known field,
                            // including the cookie and session strings, is kept unchanged.
                            public override fun redact(`value`: TBassOptions): TBassOptions = value.copy(
                                unknownFields = ByteString.EMPTY
                            )
                        }

                    /**
                     * Lets instances travel through an Android Parcel, using ADAPTER's encoding to
                     * write and read them.
                     */
                    @JvmField
                    public val CREATOR: Parcelable.Creator<TBassOptions> = AndroidMessage.newCreator(ADAPTER)

                    private const val serialVersionUID: Long = 0L

                    /**
                     * Creates a Builder, runs the block against it as the receiver, and builds, so
                     * build { RegionId = 5 } gives a message with only RegionId set.
                     */
                    public inline fun build(block: Builder.() -> Unit): TBassOptions = Builder().apply(block).build()
                }
            }

            /**
             * Message with a Name plus two booleans, Granted and Status, that form the
             * PermissionStatus oneof. Tags are assigned Granted 1, Name 2, Status 3, which is not
             * declaration order, so the tag numbers, not field positions, decide what is read and
             * written.
             */
            @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
            class TPermission(
                name: String? = null,
                granted: Boolean? = null,
                status: Boolean? = null,
                unknownFields: ByteString = ByteString.EMPTY
            ) : AndroidMessage<TPermission, TPermission.Builder>(ADAPTER, unknownFields) {
                /**
                 * schemaIndex 0 but tag 2: schemaIndex follows declaration order, while the wire
                 * uses the tag.
                 */
                @JvmField
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    jsonName = "name",
                    schemaIndex = 0,
                    tag = 2
                )
                val Name: String? = name

                /**
                 * Belongs to the PermissionStatus oneof with Status, so at most one of the two is
                 * non-null in any built instance.
                 */
                @JvmField
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                    jsonName = "granted",
                    oneofName = "PermissionStatus",
                    schemaIndex = 1,
                    tag = 1
                )
                val Granted: Boolean? = granted

                @JvmField
                @field:WireField(
                    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                    jsonName = "status",
                    oneofName = "PermissionStatus",
                    schemaIndex = 2,
                    tag = 3
                )
                val Status: Boolean? = status

                /**
                 * Runs on every construction path (the public constructor, copy, Builder.build and
                 * ADAPTER.decode), so no path can produce a message with both oneof members set.
                 */
                init {
                    // countNonNull counts how many arguments are non-null. Granted=true with
                    // Status=null gives 1 and passes, both null gives 0 and passes, and both set
                    // gives 2, which throws IllegalArgumentException with the message below.
                    require(countNonNull(granted, status) <= 1) {
                        "At most one of Granted, Status may be non-null"
                    }
                }

                /**
                 * Assigns the builder's fields directly instead of calling the oneof setters. That
                 * is fine here because this message already holds at most one of Granted and
                 * Status.
                 */
                public override fun newBuilder(): Builder {
                    val builder = Builder()
                    builder.Name = Name
                    builder.Granted = Granted
                    builder.Status = Status
                    builder.addUnknownFields(unknownFields)
                    return builder
                }

                /**
                 * Equality requires matching unknown bytes as well as the same Name and oneof
                 * values. For example, Granted=false differs from Status=false.
                 */
                public override fun equals(other: Any?): Boolean {
                    if (other === this) return true
                    if (other !is TPermission) return false
                    return unknownFields == other.unknownFields && Name == other.Name && Granted == other.Granted && Status == other.Status
                }

                /**
                 * Same cached fold as TBassOptions. With u, n, g, s for the unknown-bytes, Name,
                 * Granted and Status hashes, the result is ((u*37 + n)*37 + g)*37 + s, with 0 for
                 * each null.
                 */
                public override fun hashCode(): Int {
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

                /**
                 * Omits null fields. A message with Name set and Granted=true prints the sanitized
                 * Name, then Granted=true; Status does not appear.
                 */
                public override fun toString(): String {
                    val result = mutableListOf<Any>()
                    if (Name != null) result += "Name=${sanitize(Name)}"
                    if (Granted != null) result += "Granted=$Granted"
                    if (Status != null) result += "Status=$Status"
                    return result.joinToString(prefix = "TPermission{", separator = ", ", postfix = "}")
                }

                /**
                 * Defaults carry over the current oneof value. So copy(granted = true) on a
                 * message whose Status is set gives two non-null members and the init check
                 * throws. To switch members, pass the current one as null.
                 */
                public fun copy(
                    name: String? = Name,
                    granted: Boolean? = Granted,
                    status: Boolean? = Status,
                    unknownFields: ByteString = this.unknownFields
                ): TPermission = TPermission(
                    name = name,
                    granted = granted,
                    status = status,
                    unknownFields = unknownFields
                )

                /**
                 * Staging object for TPermission. Its oneof setters keep Granted and Status
                 * exclusive, but the fields are public, so direct assignment can still set both.
                 */
                class Builder : Message.Builder<TPermission, Builder>() {
                    @JvmField
                    public var Name: String? = null

                    @JvmField
                    public var Granted: Boolean? = null

                    @JvmField
                    public var Status: Boolean? = null
                    public fun Name(Name: String?): Builder {
                        this.Name = Name
                        return this
                    }

                    // Granted and Status share the PermissionStatus oneof, so setting one clears the other.
                    public fun Granted(Granted: Boolean?): Builder {
                        this.Granted = Granted
                        this.Status = null
                        return this
                    }

                    // Assigning Status and Granted directly as fields skips this clearing. If both
                    // end up non-null, build() fails in the message's init check. Passing null
                    // here clears both members.
                    public fun Status(Status: Boolean?): Builder {
                        this.Status = Status
                        this.Granted = null
                        return this
                    }

                    // Construction goes through the init check, so an invalid oneof state in the
                    // builder surfaces here as an exception, not earlier.
                    public override fun build(): TPermission = TPermission(
                        name = Name,
                        granted = Granted,
                        status = Status,
                        unknownFields = buildUnknownFields()
                    )
                }

                public companion object {
                    @JvmField
                    public val ADAPTER: ProtoAdapter<TPermission> = object :
                            ProtoAdapter<TPermission>(FieldEncoding.LENGTH_DELIMITED, TPermission::class,
                                "type.googleapis.com/NAlice.TSpeechKitRequestProto.TRequest.TAdditionalOptions.TPermission",
                                PROTO_2, null, "alice/megamind/protos/speechkit/request.proto") {
                            // Null fields add nothing to the size. For example, Name "ab" (1 key +
                            // 1 length + 2 bytes = 4) plus Granted true (1 key + 1 byte = 2) gives
                            // 6, before the unknown bytes are added.
                            public override fun encodedSize(`value`: TPermission): Int {
                                var size = value.unknownFields.size
                                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Name)
                                size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.Granted)
                                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.Status)
                                return size
                            }

                            // Writes Name (tag 2) before Granted (tag 1), so the output is in
                            // declaration order, not tag order. Protobuf readers, including decode
                            // below, accept fields in any order.
                            public override fun encode(writer: ProtoWriter, `value`: TPermission): Unit {
                                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Name)
                                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.Granted)
                                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.Status)
                                writer.writeBytes(value.unknownFields)
                            }

                            // Mirror of the forward encode: reversed calls on a back-to-front
                            // buffer give the same layout of tags 2, 1, 3 followed by the unknown
                            // bytes.
                            public override fun encode(writer: ReverseProtoWriter, `value`: TPermission): Unit {
                                writer.writeBytes(value.unknownFields)
                                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.Status)
                                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.Granted)
                                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Name)
                            }

                            // Fields may arrive in any order, and a repeated scalar tag keeps the
                            // last value read. Input that carries both tag 1 and tag 3 reaches the
                            // constructor with both oneof members non-null, and the init check
                            // then throws.
                            public override fun decode(reader: ProtoReader): TPermission {
                                var Name: String? = null
                                var Granted: Boolean? = null
                                var Status: Boolean? = null
                                val unknownFields = reader.forEachTag { tag ->
                                    when (tag) {
                                        1 -> Granted = ProtoAdapter.BOOL.decode(reader)
                                        2 -> Name = ProtoAdapter.STRING.decode(reader)
                                        3 -> Status = ProtoAdapter.BOOL.decode(reader)
                                        else -> reader.readUnknownField(tag)
                                    }
                                }
                                return TPermission(
                                    name = Name,
                                    granted = Granted,
                                    status = Status,
                                    unknownFields = unknownFields
                                )
                            }

                            // Drops only the preserved unknown bytes; Name and the permission
                            // state stay as they were.
                            public override fun redact(`value`: TPermission): TPermission =
                                    value.copy(unknownFields = ByteString.EMPTY)
                        }

                    /**
                     * Parcelable creator for TPermission, backed by the same ADAPTER encoding.
                     */
                    @JvmField
                    public val CREATOR: Parcelable.Creator<TPermission> = AndroidMessage.newCreator(ADAPTER)

                    private const val serialVersionUID: Long = 0L

                    /**
                     * Builder DSL entry point. For example, build { Name("x"); Granted(true) }
                     * yields a message with Name "x" and Granted true.
                     */
                    public inline fun build(block: Builder.() -> Unit): TPermission = Builder().apply(block).build()
                }
            }
        }
    }
}
