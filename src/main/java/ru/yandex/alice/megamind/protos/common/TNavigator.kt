/*
 * Defines an immutable protobuf message, TNavigator, and the nested message types it is built
 * from, for use with the Wire library on Android. TNavigator holds a list of TFavorite entries and
 * two optional TLocation values. It also holds a TMapView of corner coordinates, two repeated
 * string lists, a Boolean flag, an optional TRoute and an optional TSearchOptions that wraps a
 * TSpan. TPoint is the shared coordinate type inside routes, favorites, locations and spans. Every
 * type pairs its immutable class with a mutable Builder and a companion ADAPTER: decode turns
 * proto2 bytes into constructor arguments, encode writes them back, and redact strips unknown
 * bytes recursively. CREATOR lets each message travel through an Android Parcel using that same
 * binary form.
 */
package ru.yandex.alice.megamind.protos.common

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
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import okio.ByteString

/**
 * Top-level message. The singular fields are constructor vals carrying their wire tag, adapter and
 * JSON name. The three repeated fields (tags 1, 5 and 8) are plain constructor parameters whose
 * stored properties are declared in the class body. Every argument has a default of null or an
 * empty list, so TNavigator() is a valid empty message. unknownFields keeps the bytes of any tag
 * this schema does not list, and they are written back out on encode. The wire form depends only
 * on the tag numbers, so renaming a property changes neither the binary nor the JSON form.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TNavigator(
    UserFavorites: List<TFavorite> = emptyList(),
    @WireField(
        tag = 2,
        adapter = "ru.yandex.alice.megamind.protos.common.TNavigator\$TLocation#ADAPTER",
        jsonName = "home",
        schemaIndex = 1
    ) @JvmField
    val HomeLocation: TLocation? = null,
    @WireField(
        tag = 3,
        adapter = "ru.yandex.alice.megamind.protos.common.TNavigator\$TLocation#ADAPTER",
        jsonName = "work",
        schemaIndex = 2
    ) @JvmField
    val WorkLocation: TLocation? = null,
    @WireField(
        tag = 4,
        adapter = "ru.yandex.alice.megamind.protos.common.TNavigator\$TMapView#ADAPTER",
        jsonName = "map_view",
        schemaIndex = 3
    ) @JvmField
    val MapView: TMapView? = null,
    AvailableVoiceIds: List<String> = emptyList(),
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "projected_mode",
        schemaIndex = 5
    ) @JvmField
    val ProjectedMode: Boolean? = null,
    @WireField(
        tag = 7,
        adapter = "ru.yandex.alice.megamind.protos.common.TNavigator\$TRoute#ADAPTER",
        jsonName = "current_route",
        schemaIndex = 6
    ) @JvmField
    val CurrentRoute: TRoute? = null,
    States: List<String> = emptyList(),
    @WireField(
        tag = 9,
        adapter = "ru.yandex.alice.megamind.protos.common.TNavigator\$TSearchOptions#ADAPTER",
        jsonName = "search_options",
        schemaIndex = 8
    ) @JvmField
    val SearchOptions: TSearchOptions? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TNavigator, TNavigator.Builder>(ADAPTER, unknownFields) {
    // Tag 1, repeated TFavorite. The annotation sits on the body property rather than on the
    // constructor parameter because the parameter is passed through immutableCopyOf before it is
    // stored. schemaIndex 0 marks it as the first field in schema order, even though it is
    // declared after the constructor vals.
    @WireField(
        tag = 1,
        adapter = "ru.yandex.alice.megamind.protos.common.TNavigator\$TFavorite#ADAPTER",
        jsonName = "user_favorites",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    // The stored list is whatever immutableCopyOf returns for the constructor argument. The field
    // name string is passed so the helper can name the field in any error it raises.
    @JvmField
    val UserFavorites: List<TFavorite> = immutableCopyOf("UserFavorites", UserFavorites)

    // Tag 5, repeated string. Each element goes on the wire as its own tagged, length-delimited
    // record, so three ids produce three tag-5 entries. decode appends them in the order they are
    // read, so their order survives a round trip.
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "available_voice_ids",
        label = WireField.Label.REPEATED,
        schemaIndex = 4
    )
    @JvmField
    val AvailableVoiceIds: List<String> = immutableCopyOf("AvailableVoiceIds", AvailableVoiceIds)

    // Tag 8, repeated string, handled the same way as AvailableVoiceIds. Its JSON name is states,
    // and strings are never packed, so each element carries its own key byte.
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "states",
        label = WireField.Label.REPEATED,
        schemaIndex = 7
    )
    @JvmField
    val States: List<String> = immutableCopyOf("States", States)

    // Builds a new message in which each named argument replaces the field and every other field
    // is taken from this instance, unknownFields included. redact relies on this by naming only
    // the fields it changes. The list arguments pass through the constructor again, so the copy
    // stores its own immutableCopyOf result.
    fun copy(
        UserFavorites: List<TFavorite> = this.UserFavorites,
        HomeLocation: TLocation? = this.HomeLocation,
        WorkLocation: TLocation? = this.WorkLocation,
        MapView: TMapView? = this.MapView,
        AvailableVoiceIds: List<String> = this.AvailableVoiceIds,
        ProjectedMode: Boolean? = this.ProjectedMode,
        CurrentRoute: TRoute? = this.CurrentRoute,
        States: List<String> = this.States,
        SearchOptions: TSearchOptions? = this.SearchOptions,
        unknownFields: ByteString = this.unknownFields
    ): TNavigator = TNavigator(
        UserFavorites,
        HomeLocation,
        WorkLocation,
        MapView,
        AvailableVoiceIds,
        ProjectedMode,
        CurrentRoute,
        States,
        SearchOptions,
        unknownFields
    )

    // Two navigators are equal only when their unknownFields match byte for byte and every known
    // field matches. Two messages that differ only in tags this schema does not know therefore
    // compare unequal. Nested messages and lists compare through their own equals, which makes the
    // check deep.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Any object that is not a TNavigator is unequal, and null is included in that.
        if (other !is TNavigator) return false
        return unknownFields == other.unknownFields
            && UserFavorites == other.UserFavorites
            && HomeLocation == other.HomeLocation
            && WorkLocation == other.WorkLocation
            && MapView == other.MapView
            && AvailableVoiceIds == other.AvailableVoiceIds
            && ProjectedMode == other.ProjectedMode
            && CurrentRoute == other.CurrentRoute
            && States == other.States
            && SearchOptions == other.SearchOptions
    }

    // Caches the combined hash in the inherited hashCode field, where 0 means not yet computed.
    // Each step multiplies the running value by 37 and adds the next field's hash, with null
    // counting as 0, in the same field order that equals uses. A message whose hash really comes
    // out as 0 cannot be told apart from an uncomputed one, so it is recomputed on every call.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + UserFavorites.hashCode()
            result = result * 37 + (HomeLocation?.hashCode() ?: 0)
            result = result * 37 + (WorkLocation?.hashCode() ?: 0)
            result = result * 37 + (MapView?.hashCode() ?: 0)
            result = result * 37 + AvailableVoiceIds.hashCode()
            result = result * 37 + (ProjectedMode?.hashCode() ?: 0)
            result = result * 37 + (CurrentRoute?.hashCode() ?: 0)
            result = result * 37 + States.hashCode()
            result = result * 37 + (SearchOptions?.hashCode() ?: 0)
            // The value is stored only after every field has been folded in. The instance is
            // immutable, so the cached value stays valid for its whole life.
            hashCode = result
        }
        return result
    }

    // Seeds a fresh Builder with this message's values, so newBuilder().build() gives an equal
    // message. The lists are assigned straight to the Builder's fields, which skips the element
    // check that the Builder's list setters perform.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.UserFavorites = UserFavorites
        builder.HomeLocation = HomeLocation
        builder.WorkLocation = WorkLocation
        builder.MapView = MapView
        builder.AvailableVoiceIds = AvailableVoiceIds
        builder.ProjectedMode = ProjectedMode
        builder.CurrentRoute = CurrentRoute
        builder.States = States
        builder.SearchOptions = SearchOptions
        // Carries the unknown bytes forward so that build() can attach them again through
        // buildUnknownFields(). Without this line, a round trip through the Builder would silently
        // drop any tag this schema does not know.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Lists only the fields that are set, meaning non-null singular fields and non-empty lists, in
    // declaration order and separated by a comma and a space. A default message prints as
    // TNavigator{}, and one with only ProjectedMode = true prints as
    // TNavigator{ProjectedMode=true}. unknownFields never appear in the output.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (UserFavorites.isNotEmpty()) result += """UserFavorites=$UserFavorites"""
        if (HomeLocation != null) result += """HomeLocation=$HomeLocation"""
        if (WorkLocation != null) result += """WorkLocation=$WorkLocation"""
        if (MapView != null) result += """MapView=$MapView"""
        if (AvailableVoiceIds.isNotEmpty()) result += """AvailableVoiceIds=$AvailableVoiceIds"""
        if (ProjectedMode != null) result += """ProjectedMode=$ProjectedMode"""
        if (CurrentRoute != null) result += """CurrentRoute=$CurrentRoute"""
        if (States.isNotEmpty()) result += """States=$States"""
        if (SearchOptions != null) result += """SearchOptions=$SearchOptions"""
        return result.joinToString(prefix = "TNavigator{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart of TNavigator, used by newBuilder and by the companion build DSL. Its
    // fields start at the same defaults as the constructor, so an untouched Builder builds an
    // empty message. Every setter returns this Builder so that calls can be chained.
    class Builder : Message.Builder<TNavigator, Builder>() {
        /**
         * A public field. Assigning it directly bypasses the checkElementsNotNull call made by the
         * UserFavorites() setter below.
         */
        @JvmField
        var UserFavorites: List<TFavorite> = emptyList()

        @JvmField
        var HomeLocation: TLocation? = null

        @JvmField
        var WorkLocation: TLocation? = null

        @JvmField
        var MapView: TMapView? = null

        @JvmField
        var AvailableVoiceIds: List<String> = emptyList()

        @JvmField
        var ProjectedMode: Boolean? = null

        @JvmField
        var CurrentRoute: TRoute? = null

        @JvmField
        var States: List<String> = emptyList()

        @JvmField
        var SearchOptions: TSearchOptions? = null

        /**
         * Checks the list's elements before storing it, which matters for Java callers whose lists
         * can contain nulls. The list is stored as given and is only passed through
         * immutableCopyOf later, when build() calls the constructor.
         */
        fun UserFavorites(UserFavorites: List<TFavorite>): Builder {
            checkElementsNotNull(UserFavorites)
            this.UserFavorites = UserFavorites
            return this
        }

        fun HomeLocation(HomeLocation: TLocation?): Builder {
            this.HomeLocation = HomeLocation
            return this
        }

        fun WorkLocation(WorkLocation: TLocation?): Builder {
            this.WorkLocation = WorkLocation
            return this
        }

        fun MapView(MapView: TMapView?): Builder {
            this.MapView = MapView
            return this
        }

        fun AvailableVoiceIds(AvailableVoiceIds: List<String>): Builder {
            checkElementsNotNull(AvailableVoiceIds)
            this.AvailableVoiceIds = AvailableVoiceIds
            return this
        }

        fun ProjectedMode(ProjectedMode: Boolean?): Builder {
            this.ProjectedMode = ProjectedMode
            return this
        }

        fun CurrentRoute(CurrentRoute: TRoute?): Builder {
            this.CurrentRoute = CurrentRoute
            return this
        }

        fun States(States: List<String>): Builder {
            checkElementsNotNull(States)
            this.States = States
            return this
        }

        fun SearchOptions(SearchOptions: TSearchOptions?): Builder {
            this.SearchOptions = SearchOptions
            return this
        }

        /**
         * Creates the immutable message from the current field values plus the unknown bytes
         * gathered through addUnknownFields. The Builder's own fields are not reset here.
         */
        override fun build(): TNavigator = TNavigator(
            UserFavorites,
            HomeLocation,
            WorkLocation,
            MapView,
            AvailableVoiceIds,
            ProjectedMode,
            CurrentRoute,
            States,
            SearchOptions,
            buildUnknownFields()
        )
    }

    // A point made of two optional 32-bit floats, Lat under tag 1 and Lon under tag 2. TRoute,
    // TFavorite and TLocation hold lists of TPoint, and TSpan holds two single ones. A change to
    // this type's tags therefore alters the bytes of every one of those messages.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TPoint(
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            jsonName = "lat",
            schemaIndex = 0
        ) @JvmField
        val Lat: Float? = null,
        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            jsonName = "lon",
            schemaIndex = 1
        ) @JvmField
        val Lon: Float? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<TPoint, TPoint.Builder>(ADAPTER, unknownFields) {
        /**
         * For example, TPoint(Lat = 1f, Lon = 2f).copy(Lon = null) keeps Lat at 1.0 and keeps the
         * original unknownFields while clearing Lon. encode then writes only tag 1.
         */
        fun copy(
            Lat: Float? = this.Lat,
            Lon: Float? = this.Lon,
            unknownFields: ByteString = this.unknownFields
        ): TPoint = TPoint(Lat, Lon, unknownFields)

        /**
         * Compares unknownFields first and then Lat and Lon. Two points with the same coordinates
         * but different retained unknown bytes are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TPoint) return false
            return unknownFields == other.unknownFields
                && Lat == other.Lat
                && Lon == other.Lon
        }

        /**
         * Let u be the hash of unknownFields and a and b the hashes of Lat and Lon. The result is
         * (u*37 + a)*37 + b, which is 1369u + 37a + b in wrapping Int arithmetic, and an absent
         * coordinate contributes 0.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (Lat?.hashCode() ?: 0)
                result = result * 37 + (Lon?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Copies both coordinates and the unknown bytes into a new Builder, so an edit followed by
         * build() keeps any tags this schema does not list.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.Lat = Lat
            builder.Lon = Lon
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * For example, Lat 1.5 with no Lon prints as TPoint{Lat=1.5}, and a point with neither
         * value prints as TPoint{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (Lat != null) result += """Lat=$Lat"""
            if (Lon != null) result += """Lon=$Lon"""
            return result.joinToString(prefix = "TPoint{", separator = ", ", postfix = "}")
        }

        /**
         * Holds Lat and Lon as nullable fields that both start as null. The setters store any
         * float as given and perform no range check.
         */
        class Builder : Message.Builder<TPoint, Builder>() {
            @JvmField
            var Lat: Float? = null

            @JvmField
            var Lon: Float? = null

            fun Lat(Lat: Float?): Builder {
                this.Lat = Lat
                return this
            }

            fun Lon(Lon: Float?): Builder {
                this.Lon = Lon
                return this
            }

            override fun build(): TPoint = TPoint(
                Lat,
                Lon,
                buildUnknownFields()
            )
        }

        /**
         * Holds the single adapter shared by every TPoint, together with the Parcelable creator
         * and a builder DSL. The object is opted into experimental standard-library API.
         */
        @OptIn(ExperimentalStdlibApi::class)
        companion object {
            /**
             * The Java serialization version id, kept constant at 0.
             */
            private const val serialVersionUID: Long = 0L

            /**
             * Reads and writes TPoint in proto2 binary form as a length-delimited value. The
             * constructor arguments also record the Kotlin class, the type URL that names the
             * message, and the schema file it comes from. The other adapters in this file call
             * this one for every nested point.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TPoint> = object : ProtoAdapter<TPoint>(
                FieldEncoding.LENGTH_DELIMITED,
                TPoint::class,
                "type.googleapis.com/NAlice.TNavigator.TPoint",
                PROTO_2,
                null,
                "alice/megamind/protos/common/device_state.proto"
            ) {
                // Sums the retained unknown bytes and the size of each present float. A float
                // field costs one key byte plus four fixed data bytes, and an absent one costs 0.
                // A point with both values and no unknown bytes is therefore 10 bytes, and nested
                // inside another message it adds a key byte and a length byte, for 12 in all.
                override fun encodedSize(value: TPoint): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.Lat)
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.Lon)
                    return size
                }

                // Writes tag 1 and then tag 2, skipping whichever is null. It then appends
                // unknownFields unchanged, so tags this schema does not know survive a decode and
                // encode round trip.
                override fun encode(writer: ProtoWriter, value: TPoint) {
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.Lat)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.Lon)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds its output from the end toward the front, so the steps
                // run in the opposite order: unknown bytes first, then tag 2, then tag 1. The
                // finished bytes follow the same layout as the forward overload. Both overloads
                // must be updated together when a field is added.
                override fun encode(writer: ReverseProtoWriter, value: TPoint) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.Lon)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.Lat)
                }

                // Starts both coordinates as null and lets forEachTag walk every tag up to the end
                // of the message. If a tag appears twice, the later value replaces the earlier
                // one.
                override fun decode(reader: ProtoReader): TPoint {
                    var Lat: Float? = null
                    var Lon: Float? = null
                    // Any tag other than 1 or 2 goes to readUnknownField. forEachTag returns the
                    // bytes gathered that way, and they become the new point's unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> Lat = ProtoAdapter.FLOAT.decode(reader)
                            2 -> Lon = ProtoAdapter.FLOAT.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TPoint(
                        Lat = Lat,
                        Lon = Lon,
                        unknownFields = unknownFields
                    )
                }

                // Drops only unknownFields. Lat and Lon carry no redaction marking, so a redacted
                // point still holds its coordinates.
                override fun redact(value: TPoint): TPoint = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * A Parcelable creator built from ADAPTER, so putting a TPoint in a Parcel and reading
             * it back uses the same bytes as encode and decode.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TPoint> = newCreator(ADAPTER)

            /**
             * For example, TPoint.build { Lat = 1f; Lon = 2f } sets the Builder's fields inside
             * the lambda and returns the built point. Because the function is inline, the block is
             * not allocated as a separate object.
             */
            inline fun build(block: Builder.() -> Unit): TPoint = Builder().apply(block).build()
        }
    }

    // Eight optional float corner values. Tags 1–4 hold the longitudes in the order BottomRight,
    // TopRight, TopLeft, BottomLeft, and tags 5–8 hold the latitudes in the order TopLeft,
    // BottomLeft, BottomRight, TopRight. The constructor takes them in tag order, so a positional
    // call must follow this uneven corner order, and named arguments avoid mixing them up. The
    // JSON names use short forms such as br_lon for BottomRightLon.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TMapView(
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            jsonName = "br_lon",
            schemaIndex = 0
        ) @JvmField
        val BottomRightLon: Float? = null,
        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            jsonName = "tr_lon",
            schemaIndex = 1
        ) @JvmField
        val TopRightLon: Float? = null,
        @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            jsonName = "tl_lon",
            schemaIndex = 2
        ) @JvmField
        val TopLeftLon: Float? = null,
        @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            jsonName = "bl_lon",
            schemaIndex = 3
        ) @JvmField
        val BottomLeftLon: Float? = null,
        @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            jsonName = "tl_lat",
            schemaIndex = 4
        ) @JvmField
        val TopLeftLat: Float? = null,
        @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            jsonName = "bl_lat",
            schemaIndex = 5
        ) @JvmField
        val BottomLeftLat: Float? = null,
        @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            jsonName = "br_lat",
            schemaIndex = 6
        ) @JvmField
        val BottomRightLat: Float? = null,
        @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            jsonName = "tr_lat",
            schemaIndex = 7
        ) @JvmField
        val TopRightLat: Float? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<TMapView, TMapView.Builder>(ADAPTER, unknownFields) {
        // Every corner defaults to its current value, so copy(TopLeftLat = 2f) changes that one
        // value and keeps the other seven along with the unknown bytes.
        fun copy(
            BottomRightLon: Float? = this.BottomRightLon,
            TopRightLon: Float? = this.TopRightLon,
            TopLeftLon: Float? = this.TopLeftLon,
            BottomLeftLon: Float? = this.BottomLeftLon,
            TopLeftLat: Float? = this.TopLeftLat,
            BottomLeftLat: Float? = this.BottomLeftLat,
            BottomRightLat: Float? = this.BottomRightLat,
            TopRightLat: Float? = this.TopRightLat,
            unknownFields: ByteString = this.unknownFields
        ): TMapView = TMapView(
            BottomRightLon,
            TopRightLon,
            TopLeftLon,
            BottomLeftLon,
            TopLeftLat,
            BottomLeftLat,
            BottomRightLat,
            TopRightLat,
            unknownFields
        )

        // Checks unknownFields and all eight corner values. Any single differing corner makes the
        // two views unequal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TMapView) return false
            return unknownFields == other.unknownFields
                && BottomRightLon == other.BottomRightLon
                && TopRightLon == other.TopRightLon
                && TopLeftLon == other.TopLeftLon
                && BottomLeftLon == other.BottomLeftLon
                && TopLeftLat == other.TopLeftLat
                && BottomLeftLat == other.BottomLeftLat
                && BottomRightLat == other.BottomRightLat
                && TopRightLat == other.TopRightLat
        }

        // Folds the eight values in tag order. BottomRightLon therefore ends up multiplied by 37^7
        // and TopRightLat by 1, all in wrapping Int arithmetic. Reordering these lines would
        // change the hash values but not the equals result.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (BottomRightLon?.hashCode() ?: 0)
                result = result * 37 + (TopRightLon?.hashCode() ?: 0)
                result = result * 37 + (TopLeftLon?.hashCode() ?: 0)
                result = result * 37 + (BottomLeftLon?.hashCode() ?: 0)
                result = result * 37 + (TopLeftLat?.hashCode() ?: 0)
                result = result * 37 + (BottomLeftLat?.hashCode() ?: 0)
                result = result * 37 + (BottomRightLat?.hashCode() ?: 0)
                result = result * 37 + (TopRightLat?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // Hands every corner and the retained unknown bytes to a new Builder, so
        // newBuilder().build() equals this view.
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.BottomRightLon = BottomRightLon
            builder.TopRightLon = TopRightLon
            builder.TopLeftLon = TopLeftLon
            builder.BottomLeftLon = BottomLeftLon
            builder.TopLeftLat = TopLeftLat
            builder.BottomLeftLat = BottomLeftLat
            builder.BottomRightLat = BottomRightLat
            builder.TopRightLat = TopRightLat
            builder.addUnknownFields(unknownFields)
            return builder
        }

        // Prints only the set corners, in tag order. For example, only TopLeftLat = 2.5 gives
        // TMapView{TopLeftLat=2.5}.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (BottomRightLon != null) result += """BottomRightLon=$BottomRightLon"""
            if (TopRightLon != null) result += """TopRightLon=$TopRightLon"""
            if (TopLeftLon != null) result += """TopLeftLon=$TopLeftLon"""
            if (BottomLeftLon != null) result += """BottomLeftLon=$BottomLeftLon"""
            if (TopLeftLat != null) result += """TopLeftLat=$TopLeftLat"""
            if (BottomLeftLat != null) result += """BottomLeftLat=$BottomLeftLat"""
            if (BottomRightLat != null) result += """BottomRightLat=$BottomRightLat"""
            if (TopRightLat != null) result += """TopRightLat=$TopRightLat"""
            return result.joinToString(prefix = "TMapView{", separator = ", ", postfix = "}")
        }

        // Eight nullable fields that all default to null. The setters store whatever float they
        // are given, NaN included, without any check.
        class Builder : Message.Builder<TMapView, Builder>() {
            @JvmField
            var BottomRightLon: Float? = null

            @JvmField
            var TopRightLon: Float? = null

            @JvmField
            var TopLeftLon: Float? = null

            @JvmField
            var BottomLeftLon: Float? = null

            @JvmField
            var TopLeftLat: Float? = null

            @JvmField
            var BottomLeftLat: Float? = null

            @JvmField
            var BottomRightLat: Float? = null

            @JvmField
            var TopRightLat: Float? = null

            fun BottomRightLon(BottomRightLon: Float?): Builder {
                this.BottomRightLon = BottomRightLon
                return this
            }

            fun TopRightLon(TopRightLon: Float?): Builder {
                this.TopRightLon = TopRightLon
                return this
            }

            fun TopLeftLon(TopLeftLon: Float?): Builder {
                this.TopLeftLon = TopLeftLon
                return this
            }

            fun BottomLeftLon(BottomLeftLon: Float?): Builder {
                this.BottomLeftLon = BottomLeftLon
                return this
            }

            fun TopLeftLat(TopLeftLat: Float?): Builder {
                this.TopLeftLat = TopLeftLat
                return this
            }

            fun BottomLeftLat(BottomLeftLat: Float?): Builder {
                this.BottomLeftLat = BottomLeftLat
                return this
            }

            fun BottomRightLat(BottomRightLat: Float?): Builder {
                this.BottomRightLat = BottomRightLat
                return this
            }

            fun TopRightLat(TopRightLat: Float?): Builder {
                this.TopRightLat = TopRightLat
                return this
            }

            override fun build(): TMapView = TMapView(
                BottomRightLon,
                TopRightLon,
                TopLeftLon,
                BottomLeftLon,
                TopLeftLat,
                BottomLeftLat,
                BottomRightLat,
                TopRightLat,
                buildUnknownFields()
            )
        }

        @OptIn(ExperimentalStdlibApi::class)
        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * The adapter TNavigator uses for its tag-4 field. It handles only flat float fields,
             * so it calls no other message adapter.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TMapView> = object : ProtoAdapter<TMapView>(
                FieldEncoding.LENGTH_DELIMITED,
                TMapView::class,
                "type.googleapis.com/NAlice.TNavigator.TMapView",
                PROTO_2,
                null,
                "alice/megamind/protos/common/device_state.proto"
            ) {
                // Each present corner adds 5 bytes, one key byte and four data bytes, because
                // field numbers below 16 fit in a single key byte. A fully set view with no
                // unknown bytes is 40 bytes, and an empty one is 0.
                override fun encodedSize(value: TMapView): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.BottomRightLon)
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.TopRightLon)
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.TopLeftLon)
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.BottomLeftLon)
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.TopLeftLat)
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.BottomLeftLat)
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.BottomRightLat)
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.TopRightLat)
                    return size
                }

                // Writes tags 1 through 8 in ascending order, each skipped when null, and then the
                // unknown bytes.
                override fun encode(writer: ProtoWriter, value: TMapView) {
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.BottomRightLon)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.TopRightLon)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.TopLeftLon)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.BottomLeftLon)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.TopLeftLat)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.BottomLeftLat)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.BottomRightLat)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.TopRightLat)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer prepends, so this overload writes the unknown bytes first and
                // then tags 8 down to 1. The finished bytes still run from tag 1 to tag 8 followed
                // by the unknown bytes.
                override fun encode(writer: ReverseProtoWriter, value: TMapView) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.TopRightLat)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.BottomRightLat)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.BottomLeftLat)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.TopLeftLat)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.BottomLeftLon)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.TopLeftLon)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.TopRightLon)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.BottomRightLon)
                }

                // Each tag from 1 to 8 maps to exactly one corner. If a tag repeats, the last
                // value read wins, and every other tag is kept as unknown bytes.
                override fun decode(reader: ProtoReader): TMapView {
                    var BottomRightLon: Float? = null
                    var TopRightLon: Float? = null
                    var TopLeftLon: Float? = null
                    var BottomLeftLon: Float? = null
                    var TopLeftLat: Float? = null
                    var BottomLeftLat: Float? = null
                    var BottomRightLat: Float? = null
                    var TopRightLat: Float? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> BottomRightLon = ProtoAdapter.FLOAT.decode(reader)
                            2 -> TopRightLon = ProtoAdapter.FLOAT.decode(reader)
                            3 -> TopLeftLon = ProtoAdapter.FLOAT.decode(reader)
                            4 -> BottomLeftLon = ProtoAdapter.FLOAT.decode(reader)
                            5 -> TopLeftLat = ProtoAdapter.FLOAT.decode(reader)
                            6 -> BottomLeftLat = ProtoAdapter.FLOAT.decode(reader)
                            7 -> BottomRightLat = ProtoAdapter.FLOAT.decode(reader)
                            8 -> TopRightLat = ProtoAdapter.FLOAT.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Named arguments tie each decoded value to its parameter by name, so this
                    // call does not depend on the uneven positional corner order.
                    return TMapView(
                        BottomRightLon = BottomRightLon,
                        TopRightLon = TopRightLon,
                        TopLeftLon = TopLeftLon,
                        BottomLeftLon = BottomLeftLon,
                        TopLeftLat = TopLeftLat,
                        BottomLeftLat = BottomLeftLat,
                        BottomRightLat = BottomRightLat,
                        TopRightLat = TopRightLat,
                        unknownFields = unknownFields
                    )
                }

                // Removes only the unknown bytes. All eight corner values pass through unchanged.
                override fun redact(value: TMapView): TMapView = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * A Parcelable creator built on the same adapter, so a parceled view keeps its unknown
             * bytes.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TMapView> = newCreator(ADAPTER)

            inline fun build(block: Builder.() -> Unit): TMapView = Builder().apply(block).build()
        }
    }

    // An ordered list of TPoint under tag 1, plus optional float fields under tags 2 and 7 and
    // optional Long fields under tags 3 to 6. The code fixes no units and stores whatever numbers
    // callers pass in. Points is the only repeated field, and like TNavigator's lists its stored
    // property is declared in the body.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TRoute(
        Points: List<TPoint> = emptyList(),
        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            jsonName = "distance_to_destination",
            schemaIndex = 1
        ) @JvmField
        val DistanceToDestination: Float? = null,
        @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            jsonName = "raw_time_to_destination",
            schemaIndex = 2
        ) @JvmField
        val RawTimeToDestination: Long? = null,
        @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            jsonName = "arrival_timestamp",
            schemaIndex = 3
        ) @JvmField
        val ArrivalTimestamp: Long? = null,
        @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            jsonName = "time_to_destination",
            schemaIndex = 4
        ) @JvmField
        val TimeToDestination: Long? = null,
        @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            jsonName = "time_in_traffic_jam",
            schemaIndex = 5
        ) @JvmField
        val TimeInTrafficJam: Long? = null,
        @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            jsonName = "distance_in_traffic_jam",
            schemaIndex = 6
        ) @JvmField
        val DistanceInTrafficJam: Float? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<TRoute, TRoute.Builder>(ADAPTER, unknownFields) {
        // Tag 1, repeated TPoint. Each point is written as its own length-delimited record under
        // tag 1.
        @WireField(
            tag = 1,
            adapter = "ru.yandex.alice.megamind.protos.common.TNavigator\$TPoint#ADAPTER",
            jsonName = "points",
            label = WireField.Label.REPEATED,
            schemaIndex = 0
        )
        // Stores the immutableCopyOf result for the Points argument. The order of points is kept,
        // and both equals and hashCode depend on it.
        @JvmField
        val Points: List<TPoint> = immutableCopyOf("Points", Points)

        // Any argument left out keeps this route's value. A new Points list goes through the
        // constructor and so through immutableCopyOf.
        fun copy(
            Points: List<TPoint> = this.Points,
            DistanceToDestination: Float? = this.DistanceToDestination,
            RawTimeToDestination: Long? = this.RawTimeToDestination,
            ArrivalTimestamp: Long? = this.ArrivalTimestamp,
            TimeToDestination: Long? = this.TimeToDestination,
            TimeInTrafficJam: Long? = this.TimeInTrafficJam,
            DistanceInTrafficJam: Float? = this.DistanceInTrafficJam,
            unknownFields: ByteString = this.unknownFields
        ): TRoute = TRoute(
            Points,
            DistanceToDestination,
            RawTimeToDestination,
            ArrivalTimestamp,
            TimeToDestination,
            TimeInTrafficJam,
            DistanceInTrafficJam,
            unknownFields
        )

        // Points is compared as a list, so the same points in a different order make two routes
        // unequal. The scalar fields and the unknown bytes must match as well.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TRoute) return false
            return unknownFields == other.unknownFields
                && Points == other.Points
                && DistanceToDestination == other.DistanceToDestination
                && RawTimeToDestination == other.RawTimeToDestination
                && ArrivalTimestamp == other.ArrivalTimestamp
                && TimeToDestination == other.TimeToDestination
                && TimeInTrafficJam == other.TimeInTrafficJam
                && DistanceInTrafficJam == other.DistanceInTrafficJam
        }

        // Points.hashCode combines each TPoint's cached hash in list order. Reordering the points
        // therefore usually changes the route's hash as well.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + Points.hashCode()
                result = result * 37 + (DistanceToDestination?.hashCode() ?: 0)
                result = result * 37 + (RawTimeToDestination?.hashCode() ?: 0)
                result = result * 37 + (ArrivalTimestamp?.hashCode() ?: 0)
                result = result * 37 + (TimeToDestination?.hashCode() ?: 0)
                result = result * 37 + (TimeInTrafficJam?.hashCode() ?: 0)
                result = result * 37 + (DistanceInTrafficJam?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // Copies the Points list and the six scalar values into a new Builder, with the unknown
        // bytes added last so build() can attach them again.
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.Points = Points
            builder.DistanceToDestination = DistanceToDestination
            builder.RawTimeToDestination = RawTimeToDestination
            builder.ArrivalTimestamp = ArrivalTimestamp
            builder.TimeToDestination = TimeToDestination
            builder.TimeInTrafficJam = TimeInTrafficJam
            builder.DistanceInTrafficJam = DistanceInTrafficJam
            builder.addUnknownFields(unknownFields)
            return builder
        }

        // For example, one point at (1, 2) and DistanceToDestination 3 prints as
        // TRoute{Points=[TPoint{Lat=1.0, Lon=2.0}], DistanceToDestination=3.0}. Each point's own
        // toString is used inside the list.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (Points.isNotEmpty()) result += """Points=$Points"""
            if (DistanceToDestination != null) result += """DistanceToDestination=$DistanceToDestination"""
            if (RawTimeToDestination != null) result += """RawTimeToDestination=$RawTimeToDestination"""
            if (ArrivalTimestamp != null) result += """ArrivalTimestamp=$ArrivalTimestamp"""
            if (TimeToDestination != null) result += """TimeToDestination=$TimeToDestination"""
            if (TimeInTrafficJam != null) result += """TimeInTrafficJam=$TimeInTrafficJam"""
            if (DistanceInTrafficJam != null) result += """DistanceInTrafficJam=$DistanceInTrafficJam"""
            return result.joinToString(prefix = "TRoute{", separator = ", ", postfix = "}")
        }

        // Starts with an empty Points list and every scalar set to null. build() passes the values
        // to the constructor as they stand.
        class Builder : Message.Builder<TRoute, Builder>() {
            @JvmField
            var Points: List<TPoint> = emptyList()

            @JvmField
            var DistanceToDestination: Float? = null

            @JvmField
            var RawTimeToDestination: Long? = null

            @JvmField
            var ArrivalTimestamp: Long? = null

            @JvmField
            var TimeToDestination: Long? = null

            @JvmField
            var TimeInTrafficJam: Long? = null

            @JvmField
            var DistanceInTrafficJam: Float? = null

            /**
             * Checks the points before storing them. Assigning the Points field directly skips
             * that check.
             */
            fun Points(Points: List<TPoint>): Builder {
                checkElementsNotNull(Points)
                this.Points = Points
                return this
            }

            fun DistanceToDestination(DistanceToDestination: Float?): Builder {
                this.DistanceToDestination = DistanceToDestination
                return this
            }

            fun RawTimeToDestination(RawTimeToDestination: Long?): Builder {
                this.RawTimeToDestination = RawTimeToDestination
                return this
            }

            fun ArrivalTimestamp(ArrivalTimestamp: Long?): Builder {
                this.ArrivalTimestamp = ArrivalTimestamp
                return this
            }

            fun TimeToDestination(TimeToDestination: Long?): Builder {
                this.TimeToDestination = TimeToDestination
                return this
            }

            fun TimeInTrafficJam(TimeInTrafficJam: Long?): Builder {
                this.TimeInTrafficJam = TimeInTrafficJam
                return this
            }

            fun DistanceInTrafficJam(DistanceInTrafficJam: Float?): Builder {
                this.DistanceInTrafficJam = DistanceInTrafficJam
                return this
            }

            /**
             * Builds the route from the current fields. Points is passed through immutableCopyOf
             * inside the constructor.
             */
            override fun build(): TRoute = TRoute(
                Points,
                DistanceToDestination,
                RawTimeToDestination,
                ArrivalTimestamp,
                TimeToDestination,
                TimeInTrafficJam,
                DistanceInTrafficJam,
                buildUnknownFields()
            )
        }

        @OptIn(ExperimentalStdlibApi::class)
        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * The adapter TNavigator uses for tag 7. Points are delegated to TPoint.ADAPTER, so
             * each point carries its own unknown bytes through a round trip.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TRoute> = object : ProtoAdapter<TRoute>(
                FieldEncoding.LENGTH_DELIMITED,
                TRoute::class,
                "type.googleapis.com/NAlice.TNavigator.TRoute",
                PROTO_2,
                null,
                "alice/megamind/protos/common/device_state.proto"
            ) {
                // asRepeated adds one key, one length and the point body for every element, so two
                // full points add 24 bytes. An INT64 field costs a key byte plus a varint: 300
                // takes 3 bytes in all, while -1 takes 11, because negative int64 values use the
                // full 10-byte varint.
                override fun encodedSize(value: TRoute): Int {
                    var size = value.unknownFields.size
                    size += TPoint.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Points)
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.DistanceToDestination)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.RawTimeToDestination)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.ArrivalTimestamp)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.TimeToDestination)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.TimeInTrafficJam)
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.DistanceInTrafficJam)
                    return size
                }

                // Writes the points first, one tag-1 record each, then tags 2 to 7 skipping nulls,
                // then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: TRoute) {
                    TPoint.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Points)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.DistanceToDestination)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.RawTimeToDestination)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.ArrivalTimestamp)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.TimeToDestination)
                    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.TimeInTrafficJam)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.DistanceInTrafficJam)
                    writer.writeBytes(value.unknownFields)
                }

                // Prepends in reverse order, with the unknown bytes first and the points last. The
                // finished layout matches the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: TRoute) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.DistanceInTrafficJam)
                    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.TimeInTrafficJam)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.TimeToDestination)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.ArrivalTimestamp)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.RawTimeToDestination)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.DistanceToDestination)
                    TPoint.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Points)
                }

                // The Points list stays null until the first tag 1 arrives, so a route with no
                // points allocates no list while it is being decoded.
                override fun decode(reader: ProtoReader): TRoute {
                    var Points: MutableList<TPoint>? = null
                    var DistanceToDestination: Float? = null
                    var RawTimeToDestination: Long? = null
                    var ArrivalTimestamp: Long? = null
                    var TimeToDestination: Long? = null
                    var TimeInTrafficJam: Long? = null
                    var DistanceInTrafficJam: Float? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> {
                                if (Points == null) {
                                    Points = mutableListOf()
                                }

                                // The !! is needed because Points is a local var captured by the
                                // lambda, which the compiler cannot smart-cast there. It is
                                // non-null at this point because of the check above. Each tag-1
                                // record adds one point at the end of the list.
                                Points!! += TPoint.ADAPTER.decode(reader)
                            }

                            2 -> DistanceToDestination = ProtoAdapter.FLOAT.decode(reader)
                            3 -> RawTimeToDestination = ProtoAdapter.INT64.decode(reader)
                            4 -> ArrivalTimestamp = ProtoAdapter.INT64.decode(reader)
                            5 -> TimeToDestination = ProtoAdapter.INT64.decode(reader)
                            6 -> TimeInTrafficJam = ProtoAdapter.INT64.decode(reader)
                            7 -> DistanceInTrafficJam = ProtoAdapter.FLOAT.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // orEmpty turns a missing Points list into an empty one. After decoding, a
                    // route that had no points cannot be told apart from one that had an empty
                    // list.
                    return TRoute(
                        Points = Points.orEmpty(),
                        DistanceToDestination = DistanceToDestination,
                        RawTimeToDestination = RawTimeToDestination,
                        ArrivalTimestamp = ArrivalTimestamp,
                        TimeToDestination = TimeToDestination,
                        TimeInTrafficJam = TimeInTrafficJam,
                        DistanceInTrafficJam = DistanceInTrafficJam,
                        unknownFields = unknownFields
                    )
                }

                // redactElements runs TPoint.ADAPTER.redact on every point, which strips each
                // point's unknown bytes. The route's own unknown bytes are cleared, while its
                // distance and time values are kept.
                override fun redact(value: TRoute): TRoute = value.copy(
                    Points = value.Points.redactElements(TPoint.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TRoute> = newCreator(ADAPTER)

            inline fun build(block: Builder.() -> Unit): TRoute = Builder().apply(block).build()
        }
    }

    // A named entry with optional Lat and Lon floats and a repeated list of TPoint under tag 4.
    // TNavigator stores these in UserFavorites under tag 1. Name is the only string field among
    // the nested types.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TFavorite(
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "name",
            schemaIndex = 0
        ) @JvmField
        val Name: String? = null,
        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            jsonName = "lat",
            schemaIndex = 1
        ) @JvmField
        val Lat: Float? = null,
        @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            jsonName = "lon",
            schemaIndex = 2
        ) @JvmField
        val Lon: Float? = null,
        ArrivalPoints: List<TPoint> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<TFavorite, TFavorite.Builder>(ADAPTER, unknownFields) {
        /**
         * Tag 4, repeated TPoint, with the JSON name arrival_points. The same JSON name appears on
         * TLocation, but there it sits under tag 3.
         */
        @WireField(
            tag = 4,
            adapter = "ru.yandex.alice.megamind.protos.common.TNavigator\$TPoint#ADAPTER",
            jsonName = "arrival_points",
            label = WireField.Label.REPEATED,
            schemaIndex = 3
        )
        /**
         * Stores the immutableCopyOf result. Point order is preserved and counts toward equality.
         */
        @JvmField
        val ArrivalPoints: List<TPoint> = immutableCopyOf("ArrivalPoints", ArrivalPoints)

        /**
         * For example, fav.copy(Name = null) keeps the coordinates, the arrival points and the
         * unknown bytes, so encode then omits tag 1.
         */
        fun copy(
            Name: String? = this.Name,
            Lat: Float? = this.Lat,
            Lon: Float? = this.Lon,
            ArrivalPoints: List<TPoint> = this.ArrivalPoints,
            unknownFields: ByteString = this.unknownFields
        ): TFavorite = TFavorite(Name, Lat, Lon, ArrivalPoints, unknownFields)

        /**
         * Requires the name, both coordinates, the ordered arrival points and the unknown bytes
         * all to match.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TFavorite) return false
            return unknownFields == other.unknownFields
                && Name == other.Name
                && Lat == other.Lat
                && Lon == other.Lon
                && ArrivalPoints == other.ArrivalPoints
        }

        /**
         * Folds the unknown bytes, then Name, Lat and Lon, then the list hash. A null name
         * contributes 0, the same as a missing coordinate.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (Name?.hashCode() ?: 0)
                result = result * 37 + (Lat?.hashCode() ?: 0)
                result = result * 37 + (Lon?.hashCode() ?: 0)
                result = result * 37 + ArrivalPoints.hashCode()
                hashCode = result
            }
            return result
        }

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.Name = Name
            builder.Lat = Lat
            builder.Lon = Lon
            builder.ArrivalPoints = ArrivalPoints
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Name is written without quotes. For example, Name "A" with Lat 1.0 prints as
         * TFavorite{Name=A, Lat=1.0}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (Name != null) result += """Name=$Name"""
            if (Lat != null) result += """Lat=$Lat"""
            if (Lon != null) result += """Lon=$Lon"""
            if (ArrivalPoints.isNotEmpty()) result += """ArrivalPoints=$ArrivalPoints"""
            return result.joinToString(prefix = "TFavorite{", separator = ", ", postfix = "}")
        }

        /**
         * Four fields that start as null or as an empty list. build() hands them to the
         * constructor unchanged.
         */
        class Builder : Message.Builder<TFavorite, Builder>() {
            @JvmField
            var Name: String? = null

            @JvmField
            var Lat: Float? = null

            @JvmField
            var Lon: Float? = null

            @JvmField
            var ArrivalPoints: List<TPoint> = emptyList()

            fun Name(Name: String?): Builder {
                this.Name = Name
                return this
            }

            fun Lat(Lat: Float?): Builder {
                this.Lat = Lat
                return this
            }

            fun Lon(Lon: Float?): Builder {
                this.Lon = Lon
                return this
            }

            /**
             * Checks the points for nulls before storing them. Direct assignment to ArrivalPoints
             * skips this check.
             */
            fun ArrivalPoints(ArrivalPoints: List<TPoint>): Builder {
                checkElementsNotNull(ArrivalPoints)
                this.ArrivalPoints = ArrivalPoints
                return this
            }

            override fun build(): TFavorite = TFavorite(
                Name,
                Lat,
                Lon,
                ArrivalPoints,
                buildUnknownFields()
            )
        }

        @OptIn(ExperimentalStdlibApi::class)
        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * Adapter for one favorite. TNavigator's adapter wraps it with asRepeated for the
             * UserFavorites list.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TFavorite> = object : ProtoAdapter<TFavorite>(
                FieldEncoding.LENGTH_DELIMITED,
                TFavorite::class,
                "type.googleapis.com/NAlice.TNavigator.TFavorite",
                PROTO_2,
                null,
                "alice/megamind/protos/common/device_state.proto"
            ) {
                // A string costs a key byte, a varint length and its UTF-8 bytes. "abc" therefore
                // takes 5 bytes, and a 200-byte name takes 203, because its length needs two
                // varint bytes. Each arrival point adds its key, length and body.
                override fun encodedSize(value: TFavorite): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Name)
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.Lat)
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.Lon)
                    size += TPoint.ADAPTER.asRepeated().encodedSizeWithTag(4, value.ArrivalPoints)
                    return size
                }

                // Writes the name, the two coordinates, every arrival point as a separate tag-4
                // record, and then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: TFavorite) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Name)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.Lat)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.Lon)
                    TPoint.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.ArrivalPoints)
                    writer.writeBytes(value.unknownFields)
                }

                // Prepends the unknown bytes, then tag 4 down to tag 1, giving the same final
                // layout as the forward overload.
                override fun encode(writer: ReverseProtoWriter, value: TFavorite) {
                    writer.writeBytes(value.unknownFields)
                    TPoint.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.ArrivalPoints)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.Lon)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.Lat)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Name)
                }

                // Tags 1 to 3 replace any earlier value if they repeat. Tag 4 appends to a list
                // that is created on the first occurrence.
                override fun decode(reader: ProtoReader): TFavorite {
                    var Name: String? = null
                    var Lat: Float? = null
                    var Lon: Float? = null
                    var ArrivalPoints: MutableList<TPoint>? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> Name = ProtoAdapter.STRING.decode(reader)
                            2 -> Lat = ProtoAdapter.FLOAT.decode(reader)
                            3 -> Lon = ProtoAdapter.FLOAT.decode(reader)
                            4 -> {
                                if (ArrivalPoints == null) {
                                    ArrivalPoints = mutableListOf()
                                }

                                // The !! is needed because the captured var cannot be smart-cast
                                // inside the lambda. The list was created just above.
                                ArrivalPoints!! += TPoint.ADAPTER.decode(reader)
                            }

                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // A missing list becomes empty through orEmpty. The name and coordinates stay
                    // null when their tags were absent.
                    return TFavorite(
                        Name = Name,
                        Lat = Lat,
                        Lon = Lon,
                        ArrivalPoints = ArrivalPoints.orEmpty(),
                        unknownFields = unknownFields
                    )
                }

                // Redacts each arrival point and clears the unknown bytes. Name, Lat and Lon are
                // kept unchanged.
                override fun redact(value: TFavorite): TFavorite = value.copy(
                    ArrivalPoints = value.ArrivalPoints.redactElements(TPoint.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TFavorite> = newCreator(ADAPTER)

            inline fun build(block: Builder.() -> Unit): TFavorite = Builder().apply(block).build()
        }
    }

    // Optional Lat and Lon floats under tags 1 and 2, plus repeated TPoint under tag 3. TNavigator
    // uses this type for both HomeLocation (tag 2) and WorkLocation (tag 3). It has the same shape
    // as TFavorite without Name, but its tag numbers differ, so the encoded bytes of one are not
    // read correctly as the other.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TLocation(
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            jsonName = "lat",
            schemaIndex = 0
        ) @JvmField
        val Lat: Float? = null,
        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            jsonName = "lon",
            schemaIndex = 1
        ) @JvmField
        val Lon: Float? = null,
        ArrivalPoints: List<TPoint> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<TLocation, TLocation.Builder>(ADAPTER, unknownFields) {
        /**
         * Tag 3, repeated TPoint, with the JSON name arrival_points. Its stored property is
         * declared in the body because the constructor parameter passes through immutableCopyOf.
         */
        @WireField(
            tag = 3,
            adapter = "ru.yandex.alice.megamind.protos.common.TNavigator\$TPoint#ADAPTER",
            jsonName = "arrival_points",
            label = WireField.Label.REPEATED,
            schemaIndex = 2
        )
        @JvmField
        val ArrivalPoints: List<TPoint> = immutableCopyOf("ArrivalPoints", ArrivalPoints)

        /**
         * For example, loc.copy(ArrivalPoints = emptyList()) keeps Lat, Lon and the unknown bytes,
         * and encode then writes no tag-3 records.
         */
        fun copy(
            Lat: Float? = this.Lat,
            Lon: Float? = this.Lon,
            ArrivalPoints: List<TPoint> = this.ArrivalPoints,
            unknownFields: ByteString = this.unknownFields
        ): TLocation = TLocation(Lat, Lon, ArrivalPoints, unknownFields)

        /**
         * Requires both coordinates, the ordered arrival points and the unknown bytes to match.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TLocation) return false
            return unknownFields == other.unknownFields
                && Lat == other.Lat
                && Lon == other.Lon
                && ArrivalPoints == other.ArrivalPoints
        }

        /**
         * Folds the hash of the unknown bytes, then Lat, Lon and the list, each step multiplying
         * by 37.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (Lat?.hashCode() ?: 0)
                result = result * 37 + (Lon?.hashCode() ?: 0)
                result = result * 37 + ArrivalPoints.hashCode()
                hashCode = result
            }
            return result
        }

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.Lat = Lat
            builder.Lon = Lon
            builder.ArrivalPoints = ArrivalPoints
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Shows the set coordinates and the arrival points only when the list is non-empty.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (Lat != null) result += """Lat=$Lat"""
            if (Lon != null) result += """Lon=$Lon"""
            if (ArrivalPoints.isNotEmpty()) result += """ArrivalPoints=$ArrivalPoints"""
            return result.joinToString(prefix = "TLocation{", separator = ", ", postfix = "}")
        }

        /**
         * Starts empty, and only the list setter checks its input.
         */
        class Builder : Message.Builder<TLocation, Builder>() {
            @JvmField
            var Lat: Float? = null

            @JvmField
            var Lon: Float? = null

            @JvmField
            var ArrivalPoints: List<TPoint> = emptyList()

            fun Lat(Lat: Float?): Builder {
                this.Lat = Lat
                return this
            }

            fun Lon(Lon: Float?): Builder {
                this.Lon = Lon
                return this
            }

            /**
             * Rejects null elements before storing the list, which matters for callers from Java.
             */
            fun ArrivalPoints(ArrivalPoints: List<TPoint>): Builder {
                checkElementsNotNull(ArrivalPoints)
                this.ArrivalPoints = ArrivalPoints
                return this
            }

            override fun build(): TLocation = TLocation(
                Lat,
                Lon,
                ArrivalPoints,
                buildUnknownFields()
            )
        }

        @OptIn(ExperimentalStdlibApi::class)
        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<TLocation> = object : ProtoAdapter<TLocation>(
                FieldEncoding.LENGTH_DELIMITED,
                TLocation::class,
                "type.googleapis.com/NAlice.TNavigator.TLocation",
                PROTO_2,
                null,
                "alice/megamind/protos/common/device_state.proto"
            ) {
                // For example, Lat and Lon both set plus one full arrival point costs 5 + 5 + 12 =
                // 22 bytes when there are no unknown bytes.
                override fun encodedSize(value: TLocation): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.Lat)
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.Lon)
                    size += TPoint.ADAPTER.asRepeated().encodedSizeWithTag(3, value.ArrivalPoints)
                    return size
                }

                // Writes the two coordinates, one tag-3 record per arrival point, and then the
                // unknown bytes.
                override fun encode(writer: ProtoWriter, value: TLocation) {
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.Lat)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.Lon)
                    TPoint.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.ArrivalPoints)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse order for the prepending writer: unknown bytes, then tag 3, 2 and 1.
                override fun encode(writer: ReverseProtoWriter, value: TLocation) {
                    writer.writeBytes(value.unknownFields)
                    TPoint.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.ArrivalPoints)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.Lon)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.Lat)
                }

                // The same pattern as TFavorite's decode, with the tags shifted down by one.
                override fun decode(reader: ProtoReader): TLocation {
                    var Lat: Float? = null
                    var Lon: Float? = null
                    var ArrivalPoints: MutableList<TPoint>? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> Lat = ProtoAdapter.FLOAT.decode(reader)
                            2 -> Lon = ProtoAdapter.FLOAT.decode(reader)
                            3 -> {
                                if (ArrivalPoints == null) {
                                    ArrivalPoints = mutableListOf()
                                }

                                // Appends each arrival point to the end of the list in the order
                                // read. The !! covers the captured var, which was set just above.
                                ArrivalPoints!! += TPoint.ADAPTER.decode(reader)
                            }

                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // orEmpty means a location decoded without tag 3 has an empty, not null, list.
                    return TLocation(
                        Lat = Lat,
                        Lon = Lon,
                        ArrivalPoints = ArrivalPoints.orEmpty(),
                        unknownFields = unknownFields
                    )
                }

                // Clears the unknown bytes here and in every arrival point. The coordinates are
                // kept.
                override fun redact(value: TLocation): TLocation = value.copy(
                    ArrivalPoints = value.ArrivalPoints.redactElements(TPoint.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TLocation> = newCreator(ADAPTER)

            inline fun build(block: Builder.() -> Unit): TLocation = Builder().apply(block).build()
        }
    }

    // A wrapper whose single optional field is a TSpan under tag 1. TNavigator holds it under tag
    // 9, so a span sits three messages deep: TNavigator, then TSearchOptions, then TSpan.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TSearchOptions(
        @WireField(
            tag = 1,
            adapter = "ru.yandex.alice.megamind.protos.common.TNavigator\$TSpan#ADAPTER",
            jsonName = "span",
            schemaIndex = 0
        ) @JvmField
        val Span: TSpan? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<TSearchOptions, TSearchOptions.Builder>(ADAPTER, unknownFields) {
        /**
         * Keeps this instance's Span and unknown bytes unless they are named in the call.
         */
        fun copy(Span: TSpan? = this.Span, unknownFields: ByteString = this.unknownFields): TSearchOptions =
            TSearchOptions(Span, unknownFields)

        /**
         * Equal when the unknown bytes match and the two spans are equal, which compares their
         * corner points in turn.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TSearchOptions) return false
            return unknownFields == other.unknownFields && Span == other.Span
        }

        /**
         * The result is u*37 + s, where u hashes the unknown bytes and s the span, and s is 0 when
         * there is no span.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (Span?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.Span = Span
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Nested messages print through their own toString. For example, a span with only
         * SouthWest at Lat 1.0 gives TSearchOptions{Span=TSpan{SouthWest=TPoint{Lat=1.0}}}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (Span != null) result += """Span=$Span"""
            return result.joinToString(prefix = "TSearchOptions{", separator = ", ", postfix = "}")
        }

        /**
         * Holds the span, starting as null. build() attaches any unknown bytes gathered by the
         * Builder.
         */
        class Builder : Message.Builder<TSearchOptions, Builder>() {
            @JvmField
            var Span: TSpan? = null

            fun Span(Span: TSpan?): Builder {
                this.Span = Span
                return this
            }

            override fun build(): TSearchOptions = TSearchOptions(
                Span,
                buildUnknownFields()
            )
        }

        @OptIn(ExperimentalStdlibApi::class)
        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<TSearchOptions> = object : ProtoAdapter<TSearchOptions>(
                FieldEncoding.LENGTH_DELIMITED,
                TSearchOptions::class,
                "type.googleapis.com/NAlice.TNavigator.TSearchOptions",
                PROTO_2,
                null,
                "alice/megamind/protos/common/device_state.proto"
            ) {
                // A span with both corners fully set is 24 bytes. Wrapped here it adds a key and a
                // length byte, making 26 bytes, and TNavigator adds two more for tag 9.
                override fun encodedSize(value: TSearchOptions): Int {
                    var size = value.unknownFields.size
                    size += TSpan.ADAPTER.encodedSizeWithTag(1, value.Span)
                    return size
                }

                // Writes the span as a tag-1 record when present, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: TSearchOptions) {
                    TSpan.ADAPTER.encodeWithTag(writer, 1, value.Span)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: TSearchOptions) {
                    writer.writeBytes(value.unknownFields)
                    TSpan.ADAPTER.encodeWithTag(writer, 1, value.Span)
                }

                // A second tag 1 replaces the first span instead of merging with it.
                override fun decode(reader: ProtoReader): TSearchOptions {
                    var Span: TSpan? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> Span = TSpan.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TSearchOptions(
                        Span = Span,
                        unknownFields = unknownFields
                    )
                }

                // Redacts the span only when it is present. The ?.let keeps a null span as null,
                // and the unknown bytes are cleared.
                override fun redact(value: TSearchOptions): TSearchOptions = value.copy(
                    Span = value.Span?.let(TSpan.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TSearchOptions> = newCreator(ADAPTER)

            inline fun build(block: Builder.() -> Unit): TSearchOptions = Builder().apply(block).build()
        }
    }

    // Two optional TPoint corners, SouthWest under tag 1 and NorthEast under tag 2. The code does
    // not check that the two corners relate to each other in any way, and either one may be
    // missing.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TSpan(
        @WireField(
            tag = 1,
            adapter = "ru.yandex.alice.megamind.protos.common.TNavigator\$TPoint#ADAPTER",
            jsonName = "south_west",
            schemaIndex = 0
        ) @JvmField
        val SouthWest: TPoint? = null,
        @WireField(
            tag = 2,
            adapter = "ru.yandex.alice.megamind.protos.common.TNavigator\$TPoint#ADAPTER",
            jsonName = "north_east",
            schemaIndex = 1
        ) @JvmField
        val NorthEast: TPoint? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<TSpan, TSpan.Builder>(ADAPTER, unknownFields) {
        /**
         * Either corner can be replaced while the other corner and the unknown bytes are kept.
         */
        fun copy(
            SouthWest: TPoint? = this.SouthWest,
            NorthEast: TPoint? = this.NorthEast,
            unknownFields: ByteString = this.unknownFields
        ): TSpan = TSpan(SouthWest, NorthEast, unknownFields)

        /**
         * Compares both corners through TPoint.equals, which includes each point's own unknown
         * bytes.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TSpan) return false
            return unknownFields == other.unknownFields
                && SouthWest == other.SouthWest
                && NorthEast == other.NorthEast
        }

        /**
         * Combines the unknown-bytes hash with each corner's cached hash, using 0 for a missing
         * corner.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (SouthWest?.hashCode() ?: 0)
                result = result * 37 + (NorthEast?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.SouthWest = SouthWest
            builder.NorthEast = NorthEast
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * For example, a span with only NorthEast at Lat 2.0 prints as
         * TSpan{NorthEast=TPoint{Lat=2.0}}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (SouthWest != null) result += """SouthWest=$SouthWest"""
            if (NorthEast != null) result += """NorthEast=$NorthEast"""
            return result.joinToString(prefix = "TSpan{", separator = ", ", postfix = "}")
        }

        /**
         * Two nullable corner fields. The setters store the points as given.
         */
        class Builder : Message.Builder<TSpan, Builder>() {
            @JvmField
            var SouthWest: TPoint? = null

            @JvmField
            var NorthEast: TPoint? = null

            fun SouthWest(SouthWest: TPoint?): Builder {
                this.SouthWest = SouthWest
                return this
            }

            fun NorthEast(NorthEast: TPoint?): Builder {
                this.NorthEast = NorthEast
                return this
            }

            override fun build(): TSpan = TSpan(
                SouthWest,
                NorthEast,
                buildUnknownFields()
            )
        }

        @OptIn(ExperimentalStdlibApi::class)
        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<TSpan> = object : ProtoAdapter<TSpan>(
                FieldEncoding.LENGTH_DELIMITED,
                TSpan::class,
                "type.googleapis.com/NAlice.TNavigator.TSpan",
                PROTO_2,
                null,
                "alice/megamind/protos/common/device_state.proto"
            ) {
                // Each present corner adds one key byte, one length byte and the point body, so a
                // span with two full corners is 24 bytes.
                override fun encodedSize(value: TSpan): Int {
                    var size = value.unknownFields.size
                    size += TPoint.ADAPTER.encodedSizeWithTag(1, value.SouthWest)
                    size += TPoint.ADAPTER.encodedSizeWithTag(2, value.NorthEast)
                    return size
                }

                // Writes SouthWest and then NorthEast as nested records, skipping any that is
                // null, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: TSpan) {
                    TPoint.ADAPTER.encodeWithTag(writer, 1, value.SouthWest)
                    TPoint.ADAPTER.encodeWithTag(writer, 2, value.NorthEast)
                    writer.writeBytes(value.unknownFields)
                }

                // Prepends NorthEast before SouthWest, so the final bytes still list tag 1 first.
                override fun encode(writer: ReverseProtoWriter, value: TSpan) {
                    writer.writeBytes(value.unknownFields)
                    TPoint.ADAPTER.encodeWithTag(writer, 2, value.NorthEast)
                    TPoint.ADAPTER.encodeWithTag(writer, 1, value.SouthWest)
                }

                // Each corner is decoded through TPoint.ADAPTER. A repeated tag replaces the
                // earlier point.
                override fun decode(reader: ProtoReader): TSpan {
                    var SouthWest: TPoint? = null
                    var NorthEast: TPoint? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> SouthWest = TPoint.ADAPTER.decode(reader)
                            2 -> NorthEast = TPoint.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TSpan(
                        SouthWest = SouthWest,
                        NorthEast = NorthEast,
                        unknownFields = unknownFields
                    )
                }

                // Redacts each present corner, which clears that point's unknown bytes. A missing
                // corner stays null.
                override fun redact(value: TSpan): TSpan = value.copy(
                    SouthWest = value.SouthWest?.let(TPoint.ADAPTER::redact),
                    NorthEast = value.NorthEast?.let(TPoint.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TSpan> = newCreator(ADAPTER)

            inline fun build(block: Builder.() -> Unit): TSpan = Builder().apply(block).build()
        }
    }

    // The top-level companion. It holds the message's adapter, which calls every nested adapter,
    // along with the Parcelable creator and the build DSL.
    @OptIn(ExperimentalStdlibApi::class)
    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Reads and writes a whole TNavigator. Nested fields are delegated to the adapters of
         * TFavorite, TLocation, TMapView, TRoute and TSearchOptions, and the repeated fields go
         * through asRepeated.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TNavigator> = object : ProtoAdapter<TNavigator>(
            FieldEncoding.LENGTH_DELIMITED,
            TNavigator::class,
            "type.googleapis.com/NAlice.TNavigator",
            PROTO_2,
            null,
            "alice/megamind/protos/common/device_state.proto"
        ) {
            // Adds the size of every present field to the retained unknown bytes. For example,
            // ProjectedMode = true costs 2 bytes and one voice id "abc" costs 5, so a message
            // holding only those two fields is 7 bytes. Nested fields add a key, a length and
            // their own encodedSize.
            override fun encodedSize(value: TNavigator): Int {
                var size = value.unknownFields.size
                size += TFavorite.ADAPTER.asRepeated().encodedSizeWithTag(1, value.UserFavorites)
                size += TLocation.ADAPTER.encodedSizeWithTag(2, value.HomeLocation)
                size += TLocation.ADAPTER.encodedSizeWithTag(3, value.WorkLocation)
                size += TMapView.ADAPTER.encodedSizeWithTag(4, value.MapView)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.AvailableVoiceIds)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.ProjectedMode)
                size += TRoute.ADAPTER.encodedSizeWithTag(7, value.CurrentRoute)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.States)
                size += TSearchOptions.ADAPTER.encodedSizeWithTag(9, value.SearchOptions)
                return size
            }

            // Writes fields in ascending tag order: favorites, home, work, map view, voice ids,
            // the flag, the route, the states and the search options. The unknown bytes come last.
            override fun encode(writer: ProtoWriter, value: TNavigator) {
                TFavorite.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.UserFavorites)
                TLocation.ADAPTER.encodeWithTag(writer, 2, value.HomeLocation)
                TLocation.ADAPTER.encodeWithTag(writer, 3, value.WorkLocation)
                TMapView.ADAPTER.encodeWithTag(writer, 4, value.MapView)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.AvailableVoiceIds)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.ProjectedMode)
                TRoute.ADAPTER.encodeWithTag(writer, 7, value.CurrentRoute)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.States)
                TSearchOptions.ADAPTER.encodeWithTag(writer, 9, value.SearchOptions)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer needs the opposite order, so this overload writes the unknown
            // bytes first and tag 9 down to tag 1. The finished bytes match the forward overload.
            override fun encode(writer: ReverseProtoWriter, value: TNavigator) {
                writer.writeBytes(value.unknownFields)
                TSearchOptions.ADAPTER.encodeWithTag(writer, 9, value.SearchOptions)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.States)
                TRoute.ADAPTER.encodeWithTag(writer, 7, value.CurrentRoute)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.ProjectedMode)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.AvailableVoiceIds)
                TMapView.ADAPTER.encodeWithTag(writer, 4, value.MapView)
                TLocation.ADAPTER.encodeWithTag(writer, 3, value.WorkLocation)
                TLocation.ADAPTER.encodeWithTag(writer, 2, value.HomeLocation)
                TFavorite.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.UserFavorites)
            }

            // Each list starts as null and each singular field starts as null. Nothing is
            // allocated for fields that never appear in the input.
            override fun decode(reader: ProtoReader): TNavigator {
                var UserFavorites: MutableList<TFavorite>? = null
                var HomeLocation: TLocation? = null
                var WorkLocation: TLocation? = null
                var MapView: TMapView? = null
                var AvailableVoiceIds: MutableList<String>? = null
                var ProjectedMode: Boolean? = null
                var CurrentRoute: TRoute? = null
                var States: MutableList<String>? = null
                var SearchOptions: TSearchOptions? = null
                // forEachTag reads tags until the end of this message. Any tag not handled below
                // is kept by readUnknownField and returned as unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> {
                            if (UserFavorites == null) {
                                UserFavorites = mutableListOf()
                            }

                            // Appends one favorite per tag-1 record, in the order read. The !!
                            // covers the captured var, which was set just above.
                            UserFavorites!! += TFavorite.ADAPTER.decode(reader)
                        }

                        // Tags 2 and 3 use the same TLocation adapter, and only the tag decides
                        // whether a value becomes HomeLocation or WorkLocation. A repeated tag
                        // replaces the earlier location.
                        2 -> HomeLocation = TLocation.ADAPTER.decode(reader)
                        3 -> WorkLocation = TLocation.ADAPTER.decode(reader)
                        4 -> MapView = TMapView.ADAPTER.decode(reader)
                        5 -> {
                            if (AvailableVoiceIds == null) {
                                AvailableVoiceIds = mutableListOf()
                            }

                            // Appends one voice id per tag-5 record, so duplicate ids are kept as
                            // separate entries.
                            AvailableVoiceIds!! += ProtoAdapter.STRING.decode(reader)
                        }

                        // A later tag 6 overwrites an earlier one, so the last flag value read is
                        // the one kept.
                        6 -> ProjectedMode = ProtoAdapter.BOOL.decode(reader)
                        7 -> CurrentRoute = TRoute.ADAPTER.decode(reader)
                        8 -> {
                            if (States == null) {
                                States = mutableListOf()
                            }

                            // Appends one state per tag-8 record, keeping both duplicates and
                            // their order.
                            States!! += ProtoAdapter.STRING.decode(reader)
                        }

                        9 -> SearchOptions = TSearchOptions.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // orEmpty turns every list that never appeared into an empty list. After decoding,
                // a list that was missing cannot be told apart from one that was empty.
                return TNavigator(
                    UserFavorites = UserFavorites.orEmpty(),
                    HomeLocation = HomeLocation,
                    WorkLocation = WorkLocation,
                    MapView = MapView,
                    AvailableVoiceIds = AvailableVoiceIds.orEmpty(),
                    ProjectedMode = ProjectedMode,
                    CurrentRoute = CurrentRoute,
                    States = States.orEmpty(),
                    SearchOptions = SearchOptions,
                    unknownFields = unknownFields
                )
            }

            // Redacts the favorites and each present nested message, and clears the unknown bytes
            // at this level. AvailableVoiceIds, States and ProjectedMode are kept unchanged.
            override fun redact(value: TNavigator): TNavigator = value.copy(
                UserFavorites = value.UserFavorites.redactElements(TFavorite.ADAPTER),
                HomeLocation = value.HomeLocation?.let(TLocation.ADAPTER::redact),
                WorkLocation = value.WorkLocation?.let(TLocation.ADAPTER::redact),
                MapView = value.MapView?.let(TMapView.ADAPTER::redact),
                CurrentRoute = value.CurrentRoute?.let(TRoute.ADAPTER::redact),
                SearchOptions = value.SearchOptions?.let(TSearchOptions.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A Parcelable creator built on ADAPTER, so the whole nested structure crosses a Parcel as
         * one encoded message.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TNavigator> = newCreator(ADAPTER)

        /**
         * For example, TNavigator.build { ProjectedMode = true } gives a message whose toString is
         * TNavigator{ProjectedMode=true}.
         */
        inline fun build(block: Builder.() -> Unit): TNavigator = Builder().apply(block).build()
    }
}
