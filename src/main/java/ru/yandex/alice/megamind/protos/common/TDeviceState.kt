/*
 * Defines immutable protobuf messages, built on the Wire runtime for Android, that describe a
 * device's state: sound level and mute, music playback, navigator, internet connection with a
 * current and neighbouring Wi-Fi networks, the default-assistant flag, reminders and app screen
 * info. Each message has a constructor that checks and freezes its fields, a mutable Builder that
 * newBuilder() fills from an existing instance, and a companion ADAPTER that computes the encoded
 * size, encodes forward or in reverse, decodes and redacts. A parent adapter hands each nested
 * field to the child's adapter by tag, so encoding or decoding a TDeviceState walks the whole
 * tree. Tags the code does not know, and enum numbers outside a declared enum, are kept as
 * unknownFields bytes and written back on encode. CREATOR passes each message through an Android
 * Parcel using that same adapter.
 */
package ru.yandex.alice.megamind.protos.common

import NYT.DefaultFieldFlagsOption
import NYT.EWrapperFieldFlag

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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.immutableCopyOfStruct
import com.squareup.wire.internal.redactElements

import okio.ByteString

import ru.yandex.alice.protos.data.scenario.reminders.TDeviceRemindersState

/**
 * The top-level message. Every field is nullable, and null means the tag was absent, so a null
 * field is neither encoded nor printed. The tags are sparse (2, 3, 5, 12, 25, 30, 37, 46). Adding
 * a field means changing the constructor, newBuilder, equals, hashCode, toString, copy, the
 * Builder and all five adapter methods together, or the round trip breaks.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TDeviceState(
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32", jsonName = "sound_level", schemaIndex = 0)
    @JvmField
    val SoundLevel: Int? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "sound_muted", schemaIndex = 1)
    @JvmField
    val SoundMuted: Boolean? = null,
    @field:WireField(tag = 5, adapter = "ru.yandex.alice.megamind.protos.common.TDeviceState\$TMusic#ADAPTER", jsonName = "music", schemaIndex = 2)
    @JvmField
    val Music: TMusic? = null,
    @field:WireField(tag = 12, adapter = "ru.yandex.alice.megamind.protos.common.TNavigator#ADAPTER", jsonName = "navigator", schemaIndex = 3)
    @JvmField
    val Navigator: TNavigator? = null,
    @field:WireField(tag = 25, adapter = "ru.yandex.alice.megamind.protos.common.TDeviceState\$TInternetConnection#ADAPTER", jsonName = "internet_connection", schemaIndex = 4)
    @JvmField
    val InternetConnection: TInternetConnection? = null,
    @field:WireField(tag = 30, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "is_default_assistant", schemaIndex = 5)
    @JvmField
    val IsDefaultAssistant: Boolean? = null,
    @field:WireField(tag = 37, adapter = "ru.yandex.alice.protos.data.scenario.reminders.TDeviceRemindersState#ADAPTER", jsonName = "device_reminders", schemaIndex = 6)
    @JvmField
    val DeviceReminders: TDeviceRemindersState? = null,
    @field:WireField(tag = 46, adapter = "ru.yandex.alice.megamind.protos.common.TDeviceState\$TAppScreenInfo#ADAPTER", jsonName = "app_screen_info", schemaIndex = 7)
    @JvmField
    val AppScreenInfo: TAppScreenInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TDeviceState, TDeviceState.Builder>(ADAPTER, unknownFields) {
    // Copies every field and the unknown bytes into a fresh Builder, so calling build() on it
    // right away gives an instance equal to this one. Nested messages are passed by reference, not
    // deep-copied. Their fields are all val, so the builder cannot change them in place.
    override fun newBuilder(): Builder = Builder().also { builder ->
        builder.SoundLevel = SoundLevel
        builder.SoundMuted = SoundMuted
        builder.Music = Music
        builder.Navigator = Navigator
        builder.InternetConnection = InternetConnection
        builder.IsDefaultAssistant = IsDefaultAssistant
        builder.DeviceReminders = DeviceReminders
        builder.AppScreenInfo = AppScreenInfo
        // Appends this message's unknown bytes to the builder's buffer. buildUnknownFields() in
        // build() turns them back into a ByteString, so tags this code cannot read survive a
        // newBuilder()/build() round trip.
        builder.addUnknownFields(unknownFields)
    }

    // Structural equality. There is an identity shortcut, then a type check, then unknownFields,
    // then each field in declaration order. Nested messages compare through their own equals, so
    // equality reaches down the whole tree. Two states that differ only in an unknown tag are not
    // equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TDeviceState) return false
        if (unknownFields != other.unknownFields) return false
        if (SoundLevel != other.SoundLevel) return false
        if (SoundMuted != other.SoundMuted) return false
        if (Music != other.Music) return false
        if (Navigator != other.Navigator) return false
        if (InternetConnection != other.InternetConnection) return false
        if (IsDefaultAssistant != other.IsDefaultAssistant) return false
        if (DeviceReminders != other.DeviceReminders) return false
        if (AppScreenInfo != other.AppScreenInfo) return false
        return true
    }

    // The hash is cached in the inherited hashCode slot, where 0 means "not computed yet". It
    // starts from the unknownFields hash, then multiplies by 37 and adds each field's hash, with
    // null counting as 0. Example: with unknown hash h, SoundLevel 5 and SoundMuted true, the
    // steps are h*37+5, then (h*37+5)*37+1231, then six more *37 steps for the null fields. Int
    // arithmetic wraps on overflow. A hash that really is 0 is computed again on every call,
    // because 0 is the "not cached" marker.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (SoundLevel?.hashCode() ?: 0)
            result = result * 37 + (SoundMuted?.hashCode() ?: 0)
            result = result * 37 + (Music?.hashCode() ?: 0)
            result = result * 37 + (Navigator?.hashCode() ?: 0)
            result = result * 37 + (InternetConnection?.hashCode() ?: 0)
            result = result * 37 + (IsDefaultAssistant?.hashCode() ?: 0)
            result = result * 37 + (DeviceReminders?.hashCode() ?: 0)
            result = result * 37 + (AppScreenInfo?.hashCode() ?: 0)
            // Every field is a val, so the stored hash stays valid for the life of the instance.
            super.hashCode = result
        }
        return result
    }

    // Lists only non-null fields, in declaration order, joined by ", " inside TDeviceState{...}.
    // Nested messages print through their own toString. Example: SoundLevel 5 and SoundMuted false
    // give "TDeviceState{SoundLevel=5, SoundMuted=false}". Unknown fields never appear, so an
    // instance with only unknown bytes prints as "TDeviceState{}".
    override fun toString(): String {
        val result = ArrayList<String>()
        if (SoundLevel != null) result.add("SoundLevel=$SoundLevel")
        if (SoundMuted != null) result.add("SoundMuted=$SoundMuted")
        if (Music != null) result.add("Music=$Music")
        if (Navigator != null) result.add("Navigator=$Navigator")
        if (InternetConnection != null) result.add("InternetConnection=$InternetConnection")
        if (IsDefaultAssistant != null) result.add("IsDefaultAssistant=$IsDefaultAssistant")
        if (DeviceReminders != null) result.add("DeviceReminders=$DeviceReminders")
        if (AppScreenInfo != null) result.add("AppScreenInfo=$AppScreenInfo")
        return result.joinToString(separator = ", ", prefix = "TDeviceState{", postfix = "}")
    }

    // Each omitted argument defaults to the current value. Passing null explicitly clears that
    // field. The result goes through the primary constructor, so it is a new instance with a fresh
    // hash cache.
    fun copy(
        SoundLevel: Int? = this.SoundLevel,
        SoundMuted: Boolean? = this.SoundMuted,
        Music: TMusic? = this.Music,
        Navigator: TNavigator? = this.Navigator,
        InternetConnection: TInternetConnection? = this.InternetConnection,
        IsDefaultAssistant: Boolean? = this.IsDefaultAssistant,
        DeviceReminders: TDeviceRemindersState? = this.DeviceReminders,
        AppScreenInfo: TAppScreenInfo? = this.AppScreenInfo,
        unknownFields: ByteString = this.unknownFields
    ): TDeviceState = TDeviceState(SoundLevel, SoundMuted, Music, Navigator, InternetConnection, IsDefaultAssistant, DeviceReminders, AppScreenInfo, unknownFields)

    // A mutable staging object for TDeviceState. Its fields are public JVM fields, so Java code
    // can assign them directly. The same-named methods set one field and return the builder for
    // chaining. Nothing is checked until build().
    class Builder : Message.Builder<TDeviceState, Builder>() {
        @JvmField
        var SoundLevel: Int? = null
        @JvmField
        var SoundMuted: Boolean? = null
        @JvmField
        var Music: TMusic? = null
        @JvmField
        var Navigator: TNavigator? = null
        @JvmField
        var InternetConnection: TInternetConnection? = null
        @JvmField
        var IsDefaultAssistant: Boolean? = null
        @JvmField
        var DeviceReminders: TDeviceRemindersState? = null
        @JvmField
        var AppScreenInfo: TAppScreenInfo? = null

        // Each setter stores its argument as given. Passing null unsets the field, so the tag is
        // left out when the built message is encoded.
        fun SoundLevel(SoundLevel: Int?) = apply { this.SoundLevel = SoundLevel }

        fun SoundMuted(SoundMuted: Boolean?) = apply { this.SoundMuted = SoundMuted }

        fun Music(Music: TMusic?) = apply { this.Music = Music }

        fun Navigator(Navigator: TNavigator?) = apply { this.Navigator = Navigator }

        fun InternetConnection(InternetConnection: TInternetConnection?) = apply { this.InternetConnection = InternetConnection }

        fun IsDefaultAssistant(IsDefaultAssistant: Boolean?) = apply { this.IsDefaultAssistant = IsDefaultAssistant }

        fun DeviceReminders(DeviceReminders: TDeviceRemindersState?) = apply { this.DeviceReminders = DeviceReminders }

        fun AppScreenInfo(AppScreenInfo: TAppScreenInfo?) = apply { this.AppScreenInfo = AppScreenInfo }

        // Snapshots the current builder fields and unknown bytes into an immutable message. The
        // builder stays usable afterwards, and a later build() reflects any changes made since.
        override fun build(): TDeviceState = TDeviceState(SoundLevel, SoundMuted, Music, Navigator, InternetConnection, IsDefaultAssistant, DeviceReminders, AppScreenInfo, buildUnknownFields())
    }

    // Holds a oneof named ScreenInfo, which is either MordaInfo (tag 1) or TabInfo (tag 2), plus
    // an independent SourceScreenId enum (tag 3). The oneof is enforced only by the init check
    // below. Decoding, copy and build all pass through that check.
    class TAppScreenInfo(
        @field:WireField(tag = 1, oneofName = "ScreenInfo", adapter = "ru.yandex.alice.megamind.protos.common.TDeviceState\$TAppScreenInfo\$TMordaInfo#ADAPTER", jsonName = "morda_info", schemaIndex = 0)
        @JvmField
        val MordaInfo: TMordaInfo? = null,
        @field:WireField(tag = 2, oneofName = "ScreenInfo", adapter = "ru.yandex.alice.megamind.protos.common.TDeviceState\$TAppScreenInfo\$TTabInfo#ADAPTER", jsonName = "tab_info", schemaIndex = 1)
        @JvmField
        val TabInfo: TTabInfo? = null,
        @field:WireField(tag = 3, adapter = "ru.yandex.alice.megamind.protos.common.TDeviceState\$TAppScreenInfo\$ESourceScreenId#ADAPTER", jsonName = "source_screen_id", schemaIndex = 2)
        @JvmField
        val SourceScreenId: ESourceScreenId? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<TAppScreenInfo, TAppScreenInfo.Builder>(ADAPTER, unknownFields) {
        /**
         * countNonNull counts how many of its arguments are non-null. require throws
         * IllegalArgumentException with this message when both are set, so no instance can hold
         * both members. Example: on an instance whose MordaInfo is set, copy(TabInfo = t) throws,
         * but copy(MordaInfo = null, TabInfo = t) succeeds.
         */
        init {
            require(countNonNull(MordaInfo, TabInfo) <= 1) { "At most one of MordaInfo, TabInfo may be non-null" }
        }

        /**
         * Copies both oneof members straight into the builder fields rather than through the
         * setters, so the current choice carries over unchanged. The init check guarantees at most
         * one of them is non-null.
         */
        override fun newBuilder(): Builder = Builder().also { builder ->
            builder.MordaInfo = MordaInfo
            builder.TabInfo = TabInfo
            builder.SourceScreenId = SourceScreenId
            builder.addUnknownFields(unknownFields)
        }

        /**
         * Compares unknownFields first, then the two oneof members and SourceScreenId. An instance
         * with MordaInfo set never equals one with TabInfo set, even if both nested messages are
         * empty.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TAppScreenInfo) return false
            if (unknownFields != other.unknownFields) return false
            if (MordaInfo != other.MordaInfo) return false
            if (TabInfo != other.TabInfo) return false
            if (SourceScreenId != other.SourceScreenId) return false
            return true
        }

        /**
         * Uses the same cached 37-multiplier scheme as the top-level hash. The absent oneof member
         * adds 0. SourceScreenId adds its enum hashCode, which is per enum constant and not the
         * wire number.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (MordaInfo?.hashCode() ?: 0)
                result = result * 37 + (TabInfo?.hashCode() ?: 0)
                result = result * 37 + (SourceScreenId?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Prints at most one oneof member plus SourceScreenId. A present but empty MordaInfo shows
         * as "MordaInfo=TMordaInfo{}", which tells it apart from an unset oneof.
         */
        override fun toString(): String {
            val result = ArrayList<String>()
            if (MordaInfo != null) result.add("MordaInfo=$MordaInfo")
            if (TabInfo != null) result.add("TabInfo=$TabInfo")
            if (SourceScreenId != null) result.add("SourceScreenId=$SourceScreenId")
            return result.joinToString(separator = ", ", prefix = "TAppScreenInfo{", postfix = "}")
        }

        /**
         * Defaults keep both current oneof members. Switching branches therefore needs the old
         * member passed as null in the same call, or the constructor check fails.
         */
        fun copy(
            MordaInfo: TMordaInfo? = this.MordaInfo,
            TabInfo: TTabInfo? = this.TabInfo,
            SourceScreenId: ESourceScreenId? = this.SourceScreenId,
            unknownFields: ByteString = this.unknownFields
        ): TAppScreenInfo = TAppScreenInfo(MordaInfo, TabInfo, SourceScreenId, unknownFields)

        /**
         * Assigning the public MordaInfo and TabInfo fields directly does not clear the other
         * member. If both end up set, build() fails in the constructor's require check.
         */
        class Builder : Message.Builder<TAppScreenInfo, Builder>() {
            @JvmField
            var MordaInfo: TMordaInfo? = null
            @JvmField
            var TabInfo: TTabInfo? = null
            @JvmField
            var SourceScreenId: ESourceScreenId? = null

            // MordaInfo and TabInfo share a oneof, so setting one clears the other
            fun MordaInfo(MordaInfo: TMordaInfo?) = apply {
                this.MordaInfo = MordaInfo
                this.TabInfo = null
            }

            // Passing null here also clears MordaInfo, which leaves the oneof unset. The MordaInfo
            // setter behaves the same way toward TabInfo.
            fun TabInfo(TabInfo: TTabInfo?) = apply {
                this.TabInfo = TabInfo
                this.MordaInfo = null
            }

            // SourceScreenId is outside the oneof, so setting it leaves MordaInfo and TabInfo
            // untouched.
            fun SourceScreenId(SourceScreenId: ESourceScreenId?) = apply { this.SourceScreenId = SourceScreenId }

            // Goes through the constructor, so the at-most-one rule is checked here and not when
            // the setters run.
            override fun build(): TAppScreenInfo = TAppScreenInfo(MordaInfo, TabInfo, SourceScreenId, buildUnknownFields())
        }

        /**
         * A tab description with three optional scalars: IsSerp and IsInFavorites as BOOL on tags
         * 1 and 3, and Url as STRING on tag 2. It has no invariants beyond nullability.
         */
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TTabInfo(
            @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "is_serp", schemaIndex = 0)
            @JvmField
            val IsSerp: Boolean? = null,
            @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "url", schemaIndex = 1)
            @JvmField
            val Url: String? = null,
            @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "is_in_favorites", schemaIndex = 2)
            @JvmField
            val IsInFavorites: Boolean? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : AndroidMessage<TTabInfo, TTabInfo.Builder>(ADAPTER, unknownFields) {
            /**
             * Copies all three scalars and the unknown bytes, so build() on the result recreates
             * an equal TTabInfo.
             */
            override fun newBuilder(): Builder = Builder().also { builder ->
                builder.IsSerp = IsSerp
                builder.Url = Url
                builder.IsInFavorites = IsInFavorites
                builder.addUnknownFields(unknownFields)
            }

            /**
             * Url compares by String content. Both Boolean fields compare by value, and null
             * counts as different from false.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TTabInfo) return false
                if (unknownFields != other.unknownFields) return false
                if (IsSerp != other.IsSerp) return false
                if (Url != other.Url) return false
                if (IsInFavorites != other.IsInFavorites) return false
                return true
            }

            /**
             * Example with unknown hash h, IsSerp true, Url null and IsInFavorites false:
             * h*37+1231, then that *37+0, then that *37+1237. The sum wraps on overflow and is
             * cached after the first call unless it comes out as 0.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (IsSerp?.hashCode() ?: 0)
                    result = result * 37 + (Url?.hashCode() ?: 0)
                    result = result * 37 + (IsInFavorites?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * Prints Url in full when it is present. A null Url is left out, while an empty Url
             * still appears as "Url=".
             */
            override fun toString(): String {
                val result = ArrayList<String>()
                if (IsSerp != null) result.add("IsSerp=$IsSerp")
                if (Url != null) result.add("Url=$Url")
                if (IsInFavorites != null) result.add("IsInFavorites=$IsInFavorites")
                return result.joinToString(separator = ", ", prefix = "TTabInfo{", postfix = "}")
            }

            /**
             * Copies through the constructor. Omitted arguments keep their values, including the
             * unknown bytes.
             */
            fun copy(
                IsSerp: Boolean? = this.IsSerp,
                Url: String? = this.Url,
                IsInFavorites: Boolean? = this.IsInFavorites,
                unknownFields: ByteString = this.unknownFields
            ): TTabInfo = TTabInfo(IsSerp, Url, IsInFavorites, unknownFields)

            /**
             * Mutable counterpart of TTabInfo with no checks. Every setter accepts null to clear
             * its field.
             */
            class Builder : Message.Builder<TTabInfo, Builder>() {
                @JvmField
                var IsSerp: Boolean? = null
                @JvmField
                var Url: String? = null
                @JvmField
                var IsInFavorites: Boolean? = null

                fun IsSerp(IsSerp: Boolean?) = apply { this.IsSerp = IsSerp }

                fun Url(Url: String?) = apply { this.Url = Url }

                fun IsInFavorites(IsInFavorites: Boolean?) = apply { this.IsInFavorites = IsInFavorites }

                override fun build(): TTabInfo = TTabInfo(IsSerp, Url, IsInFavorites, buildUnknownFields())
            }

            /**
             * Holds the adapter, Parcel creator and DSL entry point shared by every TTabInfo.
             * serialVersionUID pins the Java serialization id.
             */
            companion object {
                private const val serialVersionUID: Long = 0L

                /**
                 * The adapter uses LENGTH_DELIMITED encoding, because a TTabInfo sits inside its
                 * parent as a length-prefixed record. The type URL names the message for Any-style
                 * packing, the syntax is proto2, and the last argument records the .proto source
                 * path. The null argument is the identity value, which messages do not have.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<TTabInfo> = object : ProtoAdapter<TTabInfo>(FieldEncoding.LENGTH_DELIMITED, TTabInfo::class, "type.googleapis.com/NAlice.TDeviceState.TAppScreenInfo.TTabInfo", Syntax.PROTO_2, null, "alice/megamind/protos/common/device_state.proto") {
                    // Must agree byte for byte with encode, because a parent adapter uses this
                    // number as the length prefix. A null field adds 0. Example: IsSerp true costs
                    // 1 key byte plus 1 value byte, and Url "ab" costs 1 key plus 1 length plus 2
                    // bytes, for a total of 6 plus the unknown bytes.
                    override fun encodedSize(value: TTabInfo): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.IsSerp)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Url)
                        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.IsInFavorites)
                        return size
                    }

                    // Writes the fields in ascending tag order, then the raw unknown bytes, so
                    // unrecognized tags always follow the known ones.
                    override fun encode(writer: ProtoWriter, value: TTabInfo) {
                        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IsSerp)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Url)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.IsInFavorites)
                        writer.writeBytes(value.unknownFields)
                    }

                    // ReverseProtoWriter fills its output from the end backwards. The calls
                    // therefore run in the opposite order: writing unknownFields first puts them
                    // last, and tag 1 written last lands first. The resulting bytes match the
                    // forward encode.
                    override fun encode(writer: ReverseProtoWriter, value: TTabInfo) {
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.IsInFavorites)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Url)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.IsSerp)
                    }

                    // forEachTag loops over the tags until the end of this message's bytes and
                    // returns whatever readUnknownField collected. If a tag repeats, the later
                    // value overwrites the earlier one.
                    override fun decode(reader: ProtoReader): TTabInfo {
                        var IsSerp: Boolean? = null
                        var Url: String? = null
                        var IsInFavorites: Boolean? = null
                        // The collected unknown bytes keep their original tags and encodings, so
                        // re-encoding reproduces them exactly.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> IsSerp = ProtoAdapter.BOOL.decode(reader)
                                2 -> Url = ProtoAdapter.STRING.decode(reader)
                                3 -> IsInFavorites = ProtoAdapter.BOOL.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TTabInfo(IsSerp, Url, IsInFavorites, unknownFields)
                    }

                    // No field here is marked redacted, so all three values stay and only the
                    // unknown bytes are dropped.
                    override fun redact(value: TTabInfo): TTabInfo = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * AndroidMessage.newCreator builds the Parcelable.Creator that reads a TTabInfo
                 * back from a Parcel by decoding its bytes with ADAPTER.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<TTabInfo> = AndroidMessage.newCreator(ADAPTER)

                /**
                 * Runs the block against a fresh Builder and builds it. Example: TTabInfo.build {
                 * IsSerp(true); Url(u) } returns a TTabInfo with IsInFavorites left null.
                 */
                @JvmStatic
                fun build(block: Builder.() -> Unit): TTabInfo = Builder().apply(block).build()
            }
        }

        /**
         * Each constant carries its wire number in value, running from 0 through 4. Renaming a
         * constant changes only its name, but changing a number changes what the wire value
         * decodes to.
         */
        enum class ESourceScreenId(
            override val value: Int
        ) : WireEnum {
            undefined_screen_id(0),
            cloud_ui(1),
            chat_ui(2),
            cloud_2_ui(3),
            cloud_2_ui_keyboard(4);

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<ESourceScreenId> = object : EnumAdapter<ESourceScreenId>(ESourceScreenId::class, Syntax.PROTO_2, undefined_screen_id) {
                    override fun fromValue(value: Int): ESourceScreenId? = ESourceScreenId.fromValue(value)
                }

                @JvmStatic
                fun fromValue(value: Int): ESourceScreenId? = when (value) {
                    0 -> undefined_screen_id
                    1 -> cloud_ui
                    2 -> chat_ui
                    3 -> cloud_2_ui
                    4 -> cloud_2_ui_keyboard
                    else -> null
                }
            }
        }

        /**
         * A message with no declared fields. Its presence alone selects the MordaInfo branch of
         * the ScreenInfo oneof, and it carries nothing but unknown bytes.
         */
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TMordaInfo(
            unknownFields: ByteString = ByteString.EMPTY
        ) : AndroidMessage<TMordaInfo, TMordaInfo.Builder>(ADAPTER, unknownFields) {
            /**
             * Only unknown bytes need carrying, so the builder gets them and nothing else.
             */
            override fun newBuilder(): Builder = Builder().also { builder -> builder.addUnknownFields(unknownFields) }

            /**
             * Two TMordaInfo instances are equal exactly when their unknown bytes are equal.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TMordaInfo) return false
                if (unknownFields != other.unknownFields) return false
                return true
            }

            /**
             * Unlike the other messages, this hash is not cached. It is the unknown bytes' hash,
             * recomputed on each call.
             */
            override fun hashCode(): Int = unknownFields.hashCode()

            /**
             * Always returns the same text and ignores the unknown bytes. Two unequal instances
             * can therefore print identically.
             */
            override fun toString(): String = "TMordaInfo{}"

            /**
             * The only thing to replace is the unknown bytes, and they default to the current
             * ones.
             */
            fun copy(unknownFields: ByteString = this.unknownFields): TMordaInfo = TMordaInfo(unknownFields)

            /**
             * build() wraps whatever unknown bytes were added, or empty bytes if none were.
             */
            class Builder : Message.Builder<TMordaInfo, Builder>() {
                override fun build(): TMordaInfo = TMordaInfo(buildUnknownFields())
            }

            companion object {
                private const val serialVersionUID: Long = 0L

                @JvmField
                val ADAPTER: ProtoAdapter<TMordaInfo> = object : ProtoAdapter<TMordaInfo>(FieldEncoding.LENGTH_DELIMITED, TMordaInfo::class, "type.googleapis.com/NAlice.TDeviceState.TAppScreenInfo.TMordaInfo", Syntax.PROTO_2, null, "alice/megamind/protos/common/device_state.proto") {
                    // The body is just the unknown bytes, so an empty instance has a size of 0.
                    // Its parent still writes a key and a zero length for it, which is 2 bytes
                    // under tag 1, because only a null field is skipped.
                    override fun encodedSize(value: TMordaInfo): Int = value.unknownFields.size

                    override fun encode(writer: ProtoWriter, value: TMordaInfo) {
                        writer.writeBytes(value.unknownFields)
                    }

                    // With a single write there is nothing to reverse, so this matches the forward
                    // encode.
                    override fun encode(writer: ReverseProtoWriter, value: TMordaInfo) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): TMordaInfo {
                        // Every tag is unknown here, so each one is read into the unknown buffer
                        // and the whole body is kept.
                        val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
                        return TMordaInfo(unknownFields)
                    }

                    // Dropping the unknown bytes leaves an empty instance, which still marks the
                    // oneof branch as chosen.
                    override fun redact(value: TMordaInfo): TMordaInfo = value.copy(ByteString.EMPTY)
                }

                @JvmField
                val CREATOR: Parcelable.Creator<TMordaInfo> = AndroidMessage.newCreator(ADAPTER)

                @JvmStatic
                fun build(block: Builder.() -> Unit): TMordaInfo = Builder().apply(block).build()
            }
        }

        /**
         * Companion for TAppScreenInfo. Its adapter delegates the oneof members and the enum to
         * their own adapters.
         */
        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * Same adapter setup as the nested messages: length-delimited, proto2, with its own
             * type URL and no identity value.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TAppScreenInfo> = object : ProtoAdapter<TAppScreenInfo>(FieldEncoding.LENGTH_DELIMITED, TAppScreenInfo::class, "type.googleapis.com/NAlice.TDeviceState.TAppScreenInfo", Syntax.PROTO_2, null, "alice/megamind/protos/common/device_state.proto") {
                // Only one oneof member can be non-null, so at most one of the first two terms is
                // non-zero. The enum term counts its varint number, for example 1 key byte plus 1
                // byte for chat_ui (2).
                override fun encodedSize(value: TAppScreenInfo): Int {
                    var size = value.unknownFields.size
                    size += TMordaInfo.ADAPTER.encodedSizeWithTag(1, value.MordaInfo)
                    size += TTabInfo.ADAPTER.encodedSizeWithTag(2, value.TabInfo)
                    size += ESourceScreenId.ADAPTER.encodedSizeWithTag(3, value.SourceScreenId)
                    return size
                }

                // Writes tag 3 before tags 1 and 2, so the output is not in ascending tag order.
                // Decoders accept fields in any order. The reverse encode below must mirror this
                // exact sequence for the two outputs to match.
                override fun encode(writer: ProtoWriter, value: TAppScreenInfo) {
                    ESourceScreenId.ADAPTER.encodeWithTag(writer, 3, value.SourceScreenId)
                    TMordaInfo.ADAPTER.encodeWithTag(writer, 1, value.MordaInfo)
                    TTabInfo.ADAPTER.encodeWithTag(writer, 2, value.TabInfo)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer gets unknown, 2, 1, 3, so the final bytes read 3, 1, 2,
                // unknown, which is the same as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: TAppScreenInfo) {
                    writer.writeBytes(value.unknownFields)
                    TTabInfo.ADAPTER.encodeWithTag(writer, 2, value.TabInfo)
                    TMordaInfo.ADAPTER.encodeWithTag(writer, 1, value.MordaInfo)
                    ESourceScreenId.ADAPTER.encodeWithTag(writer, 3, value.SourceScreenId)
                }

                // The three locals start as null, and each one stays null unless its tag appears.
                // The constructor call at the end runs the oneof check on what was decoded.
                override fun decode(reader: ProtoReader): TAppScreenInfo {
                    var MordaInfo: TMordaInfo? = null
                    var TabInfo: TTabInfo? = null
                    var SourceScreenId: ESourceScreenId? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> MordaInfo = TMordaInfo.ADAPTER.decode(reader)
                            2 -> TabInfo = TTabInfo.ADAPTER.decode(reader)
                            // An enum number with no constant, for example 9, makes the adapter
                            // throw. The catch leaves SourceScreenId null and stores the number as
                            // a VARINT unknown field under tag 3, so re-encoding writes it back
                            // after the known fields.
                            3 -> try {
                                SourceScreenId = ESourceScreenId.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TAppScreenInfo(MordaInfo, TabInfo, SourceScreenId, unknownFields)
                }

                // Redacts whichever oneof member is present through its own adapter. MordaInfo
                // becomes empty and TabInfo loses its unknown bytes. SourceScreenId is kept, and
                // the top-level unknown bytes are cleared.
                override fun redact(value: TAppScreenInfo): TAppScreenInfo = value.copy(
                    MordaInfo = value.MordaInfo?.let(TMordaInfo.ADAPTER::redact),
                    TabInfo = value.TabInfo?.let(TTabInfo.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Lets a TAppScreenInfo cross a Parcel, encoded and decoded through ADAPTER.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TAppScreenInfo> = AndroidMessage.newCreator(ADAPTER)

            /**
             * Builds through the Builder, so the oneof setters' clearing behaviour applies inside
             * the block.
             */
            @JvmStatic
            fun build(block: Builder.() -> Unit): TAppScreenInfo = Builder().apply(block).build()
        }
    }

    // Connection details: Type (tag 1), the Current network (tag 2), a repeated Neighbours list
    // (tag 3) and Status (tag 4). Neighbours is a plain constructor parameter rather than a
    // property, so the list can be copied before it is stored.
    class TInternetConnection(
        @field:WireField(tag = 1, adapter = "ru.yandex.alice.megamind.protos.common.TDeviceState\$TInternetConnection\$EType#ADAPTER", jsonName = "type", schemaIndex = 0)
        @JvmField
        val Type: EType? = null,
        @field:WireField(tag = 2, adapter = "ru.yandex.alice.megamind.protos.common.TDeviceState\$TInternetConnection\$TWifiNetwork#ADAPTER", jsonName = "current", schemaIndex = 1)
        @JvmField
        val Current: TWifiNetwork? = null,
        Neighbours: List<TWifiNetwork> = emptyList(),
        @field:WireField(tag = 4, adapter = "ru.yandex.alice.megamind.protos.common.TDeviceState\$TInternetConnection\$EStatus#ADAPTER", jsonName = "status", schemaIndex = 3)
        @JvmField
        val Status: EStatus? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<TInternetConnection, TInternetConnection.Builder>(ADAPTER, unknownFields) {
        /**
         * immutableCopyOf stores an unmodifiable copy, so changes the caller later makes to the
         * list they passed in do not show up here. The field annotation sits on this property
         * because the constructor parameter is not one. The default is an empty list, never null.
         */
        @field:WireField(tag = 3, adapter = "ru.yandex.alice.megamind.protos.common.TDeviceState\$TInternetConnection\$TWifiNetwork#ADAPTER", jsonName = "neighbours", label = WireField.Label.REPEATED, schemaIndex = 2)
        @JvmField
        val Neighbours: List<TWifiNetwork> = immutableCopyOf("Neighbours", Neighbours)

        /**
         * Hands the builder the same immutable list. Replacing the builder's list leaves this
         * instance untouched.
         */
        override fun newBuilder(): Builder = Builder().also { builder ->
            builder.Type = Type
            builder.Current = Current
            builder.Neighbours = Neighbours
            builder.Status = Status
            builder.addUnknownFields(unknownFields)
        }

        /**
         * Neighbours compares element by element in order, so the same networks in a different
         * order are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TInternetConnection) return false
            if (unknownFields != other.unknownFields) return false
            if (Type != other.Type) return false
            if (Current != other.Current) return false
            if (Neighbours != other.Neighbours) return false
            if (Status != other.Status) return false
            return true
        }

        /**
         * Neighbours is hashed without a null check because it is never null. An empty list still
         * contributes its List hash, and the running total is cached as in the other messages.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (Type?.hashCode() ?: 0)
                result = result * 37 + (Current?.hashCode() ?: 0)
                result = result * 37 + Neighbours.hashCode()
                result = result * 37 + (Status?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * An empty Neighbours list is left out, just like a null field, so "no neighbours" and
         * "never sent" print the same.
         */
        override fun toString(): String {
            val result = ArrayList<String>()
            if (Type != null) result.add("Type=$Type")
            if (Current != null) result.add("Current=$Current")
            if (Neighbours.isNotEmpty()) result.add("Neighbours=$Neighbours")
            if (Status != null) result.add("Status=$Status")
            return result.joinToString(separator = ", ", prefix = "TInternetConnection{", postfix = "}")
        }

        /**
         * The list passed here is copied again by the constructor, so later changes to it do not
         * reach the new instance.
         */
        fun copy(
            Type: EType? = this.Type,
            Current: TWifiNetwork? = this.Current,
            Neighbours: List<TWifiNetwork> = this.Neighbours,
            Status: EStatus? = this.Status,
            unknownFields: ByteString = this.unknownFields
        ): TInternetConnection = TInternetConnection(Type, Current, Neighbours, Status, unknownFields)

        /**
         * Mutable counterpart with a Neighbours list defaulting to empty. Only the Neighbours
         * setter checks its input.
         */
        class Builder : Message.Builder<TInternetConnection, Builder>() {
            @JvmField
            var Type: EType? = null
            @JvmField
            var Current: TWifiNetwork? = null
            // Starts as an empty list, so a builder that never sets neighbours builds an instance
            // with an empty list.
            @JvmField
            var Neighbours: List<TWifiNetwork> = emptyList()
            @JvmField
            var Status: EStatus? = null

            fun Type(Type: EType?) = apply { this.Type = Type }

            fun Current(Current: TWifiNetwork?) = apply { this.Current = Current }

            // checkElementsNotNull fails on a null element before anything is assigned. The list
            // is stored as given, without a copy, until build() passes it to the constructor,
            // which copies it.
            fun Neighbours(Neighbours: List<TWifiNetwork>) = apply {
                checkElementsNotNull(Neighbours)
                this.Neighbours = Neighbours
            }

            fun Status(Status: EStatus?) = apply { this.Status = Status }

            // Builds through the constructor, so the list is copied at this point and the
            // builder's list can be reused afterwards.
            override fun build(): TInternetConnection = TInternetConnection(Type, Current, Neighbours, Status, buildUnknownFields())
        }

        /**
         * Connection status with wire numbers 0 to 4. The value field is what is encoded, not the
         * ordinal.
         */
        enum class EStatus(
            override val value: Int
        ) : WireEnum {
            NotConnected(0),
            Connecting(1),
            ConnectedNoInternet(2),
            Connected(3),
            NotChosen(4);

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<EStatus> = object : EnumAdapter<EStatus>(EStatus::class, Syntax.PROTO_2, NotConnected) {
                    override fun fromValue(value: Int): EStatus? = EStatus.fromValue(value)
                }

                @JvmStatic
                fun fromValue(value: Int): EStatus? = when (value) {
                    0 -> NotConnected
                    1 -> Connecting
                    2 -> ConnectedNoInternet
                    3 -> Connected
                    4 -> NotChosen
                    else -> null
                }
            }
        }

        /**
         * Connection medium with wire numbers 0 to 3. The constant names are used as they stand.
         */
        enum class EType(
            override val value: Int
        ) : WireEnum {
            Unknown(0),
            Wifi_2_4GHz(1),
            Wifi_5GHz(2),
            Ethernet(3);

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<EType> = object : EnumAdapter<EType>(EType::class, Syntax.PROTO_2, Unknown) {
                    override fun fromValue(value: Int): EType? = EType.fromValue(value)
                }

                @JvmStatic
                fun fromValue(value: Int): EType? = when (value) {
                    0 -> Unknown
                    1 -> Wifi_2_4GHz
                    2 -> Wifi_5GHz
                    3 -> Ethernet
                    else -> null
                }
            }
        }

        /**
         * One network record, used both for Current and for each Neighbours entry. Ssid, Bssid and
         * Flags are strings, while Channel and Rssi are INT32. Rssi is serialized in JSON under
         * the name signal_strength on tag 4, not under its property name.
         */
        class TWifiNetwork(
            @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "ssid", schemaIndex = 0)
            @JvmField
            val Ssid: String? = null,
            @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "bssid", schemaIndex = 1)
            @JvmField
            val Bssid: String? = null,
            @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "channel", schemaIndex = 2)
            @JvmField
            val Channel: Int? = null,
            @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "signal_strength", schemaIndex = 3)
            @JvmField
            val Rssi: Int? = null,
            @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "flags", schemaIndex = 4)
            @JvmField
            val Flags: String? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : AndroidMessage<TWifiNetwork, TWifiNetwork.Builder>(ADAPTER, unknownFields) {
            /**
             * Copies all five fields and the unknown bytes, so build() reproduces an equal record.
             */
            override fun newBuilder(): Builder = Builder().also { builder ->
                builder.Ssid = Ssid
                builder.Bssid = Bssid
                builder.Channel = Channel
                builder.Rssi = Rssi
                builder.Flags = Flags
                builder.addUnknownFields(unknownFields)
            }

            /**
             * Compares the strings by content and the Ints by value. A null Channel is not equal
             * to 0.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TWifiNetwork) return false
                if (unknownFields != other.unknownFields) return false
                if (Ssid != other.Ssid) return false
                if (Bssid != other.Bssid) return false
                if (Channel != other.Channel) return false
                if (Rssi != other.Rssi) return false
                if (Flags != other.Flags) return false
                return true
            }

            /**
             * Example with unknown hash h, Channel 6 and everything else null: h*37 for Ssid, *37
             * for Bssid, *37+6 for Channel, then two more *37 steps. The sum wraps on overflow and
             * is cached unless it is 0.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (Ssid?.hashCode() ?: 0)
                    result = result * 37 + (Bssid?.hashCode() ?: 0)
                    result = result * 37 + (Channel?.hashCode() ?: 0)
                    result = result * 37 + (Rssi?.hashCode() ?: 0)
                    result = result * 37 + (Flags?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * Prints every present field, including the string values in full.
             */
            override fun toString(): String {
                val result = ArrayList<String>()
                if (Ssid != null) result.add("Ssid=$Ssid")
                if (Bssid != null) result.add("Bssid=$Bssid")
                if (Channel != null) result.add("Channel=$Channel")
                if (Rssi != null) result.add("Rssi=$Rssi")
                if (Flags != null) result.add("Flags=$Flags")
                return result.joinToString(separator = ", ", prefix = "TWifiNetwork{", postfix = "}")
            }

            /**
             * Copies through the constructor. Omitted arguments keep their current values.
             */
            fun copy(
                Ssid: String? = this.Ssid,
                Bssid: String? = this.Bssid,
                Channel: Int? = this.Channel,
                Rssi: Int? = this.Rssi,
                Flags: String? = this.Flags,
                unknownFields: ByteString = this.unknownFields
            ): TWifiNetwork = TWifiNetwork(Ssid, Bssid, Channel, Rssi, Flags, unknownFields)

            /**
             * Mutable counterpart with no checks. Each setter accepts null to unset its field.
             */
            class Builder : Message.Builder<TWifiNetwork, Builder>() {
                @JvmField
                var Ssid: String? = null
                @JvmField
                var Bssid: String? = null
                @JvmField
                var Channel: Int? = null
                @JvmField
                var Rssi: Int? = null
                @JvmField
                var Flags: String? = null

                fun Ssid(Ssid: String?) = apply { this.Ssid = Ssid }

                fun Bssid(Bssid: String?) = apply { this.Bssid = Bssid }

                fun Channel(Channel: Int?) = apply { this.Channel = Channel }

                fun Rssi(Rssi: Int?) = apply { this.Rssi = Rssi }

                fun Flags(Flags: String?) = apply { this.Flags = Flags }

                override fun build(): TWifiNetwork = TWifiNetwork(Ssid, Bssid, Channel, Rssi, Flags, buildUnknownFields())
            }

            /**
             * Holds the shared adapter, Parcel creator and DSL builder for TWifiNetwork records.
             */
            companion object {
                private const val serialVersionUID: Long = 0L

                /**
                 * A length-delimited proto2 adapter. Both TInternetConnection fields that hold
                 * networks reuse this same instance.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<TWifiNetwork> = object : ProtoAdapter<TWifiNetwork>(FieldEncoding.LENGTH_DELIMITED, TWifiNetwork::class, "type.googleapis.com/NAlice.TDeviceState.TInternetConnection.TWifiNetwork", Syntax.PROTO_2, null, "alice/megamind/protos/common/device_state.proto") {
                    // A negative INT32 is written as a 10-byte varint, because it is sign-extended
                    // to 64 bits. Example: Rssi -50 costs 1 key byte plus 10 bytes, while Channel
                    // 6 costs 1 plus 1.
                    override fun encodedSize(value: TWifiNetwork): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.Ssid)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Bssid)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.Channel)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.Rssi)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.Flags)
                        return size
                    }

                    // Ascending tag order, then the unknown bytes. This must stay in step with
                    // encodedSize, which the parent uses for the length prefix.
                    override fun encode(writer: ProtoWriter, value: TWifiNetwork) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Ssid)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Bssid)
                        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.Channel)
                        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.Rssi)
                        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Flags)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Mirror order for the back-to-front writer. The bytes match the forward
                    // encode.
                    override fun encode(writer: ReverseProtoWriter, value: TWifiNetwork) {
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Flags)
                        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.Rssi)
                        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.Channel)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Bssid)
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Ssid)
                    }

                    // A repeated tag overwrites the earlier value. Any tag above 5 goes into the
                    // unknown buffer with its bytes kept.
                    override fun decode(reader: ProtoReader): TWifiNetwork {
                        var Ssid: String? = null
                        var Bssid: String? = null
                        var Channel: Int? = null
                        var Rssi: Int? = null
                        var Flags: String? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> Ssid = ProtoAdapter.STRING.decode(reader)
                                2 -> Bssid = ProtoAdapter.STRING.decode(reader)
                                3 -> Channel = ProtoAdapter.INT32.decode(reader)
                                4 -> Rssi = ProtoAdapter.INT32.decode(reader)
                                5 -> Flags = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TWifiNetwork(Ssid, Bssid, Channel, Rssi, Flags, unknownFields)
                    }

                    // Keeps all five values and drops only the unknown bytes. Nothing here is
                    // marked redacted.
                    override fun redact(value: TWifiNetwork): TWifiNetwork = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Parcel support through ADAPTER, just as for the other messages.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<TWifiNetwork> = AndroidMessage.newCreator(ADAPTER)

                /**
                 * Runs the block on a fresh Builder and builds the record.
                 */
                @JvmStatic
                fun build(block: Builder.() -> Unit): TWifiNetwork = Builder().apply(block).build()
            }
        }

        /**
         * Companion holding the adapter that ties the enum and network adapters together.
         */
        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * A length-delimited proto2 adapter for the connection message. It delegates each
             * field to its type's adapter.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TInternetConnection> = object : ProtoAdapter<TInternetConnection>(FieldEncoding.LENGTH_DELIMITED, TInternetConnection::class, "type.googleapis.com/NAlice.TDeviceState.TInternetConnection", Syntax.PROTO_2, null, "alice/megamind/protos/common/device_state.proto") {
                // asRepeated writes each neighbour as its own tag-3 record, because message fields
                // are not packed, and an empty list adds 0. Example: two neighbours with bodies of
                // 10 and 12 bytes cost (1+1+10)+(1+1+12) = 26 bytes.
                override fun encodedSize(value: TInternetConnection): Int {
                    var size = value.unknownFields.size
                    size += EType.ADAPTER.encodedSizeWithTag(1, value.Type)
                    size += TWifiNetwork.ADAPTER.encodedSizeWithTag(2, value.Current)
                    size += TWifiNetwork.ADAPTER.asRepeated().encodedSizeWithTag(3, value.Neighbours)
                    size += EStatus.ADAPTER.encodedSizeWithTag(4, value.Status)
                    return size
                }

                // Ascending tag order, with the neighbour records written one after another under
                // tag 3, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: TInternetConnection) {
                    EType.ADAPTER.encodeWithTag(writer, 1, value.Type)
                    TWifiNetwork.ADAPTER.encodeWithTag(writer, 2, value.Current)
                    TWifiNetwork.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Neighbours)
                    EStatus.ADAPTER.encodeWithTag(writer, 4, value.Status)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse-writer mirror of the forward encode, with the unknown bytes written
                // first so they end up last.
                override fun encode(writer: ReverseProtoWriter, value: TInternetConnection) {
                    writer.writeBytes(value.unknownFields)
                    EStatus.ADAPTER.encodeWithTag(writer, 4, value.Status)
                    TWifiNetwork.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Neighbours)
                    TWifiNetwork.ADAPTER.encodeWithTag(writer, 2, value.Current)
                    EType.ADAPTER.encodeWithTag(writer, 1, value.Type)
                }

                // Scalars and Current take the last value seen. Each tag-3 record is decoded on
                // its own and appended in arrival order.
                override fun decode(reader: ProtoReader): TInternetConnection {
                    var Type: EType? = null
                    var Current: TWifiNetwork? = null
                    // A mutable list is used while decoding. The constructor then copies it into
                    // an immutable one.
                    val Neighbours = mutableListOf<TWifiNetwork>()
                    var Status: EStatus? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // An unmapped Type number, such as 9, leaves Type null and is saved as
                            // a VARINT unknown field under tag 1, so a re-encode keeps it.
                            1 -> try {
                                Type = EType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            2 -> Current = TWifiNetwork.ADAPTER.decode(reader)
                            3 -> Neighbours.add(TWifiNetwork.ADAPTER.decode(reader))
                            // Handles Status the same way as Type: an unmapped number is preserved
                            // under tag 4 and the field stays null.
                            4 -> try {
                                Status = EStatus.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TInternetConnection(Type, Current, Neighbours, Status, unknownFields)
                }

                // Redacts Current and every neighbour through TWifiNetwork.ADAPTER. redactElements
                // builds a new list of the redacted records. Type and Status stay, and the unknown
                // bytes are cleared.
                override fun redact(value: TInternetConnection): TInternetConnection = value.copy(
                    Current = value.Current?.let(TWifiNetwork.ADAPTER::redact),
                    Neighbours = value.Neighbours.redactElements(TWifiNetwork.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Lets a TInternetConnection, with all its networks, cross a Parcel.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TInternetConnection> = AndroidMessage.newCreator(ADAPTER)

            /**
             * Builds through the Builder, so the null-element check on Neighbours applies inside
             * the block.
             */
            @JvmStatic
            fun build(block: Builder.() -> Unit): TInternetConnection = Builder().apply(block).build()
        }
    }

    // Playback details on tags 1 to 9: nested CurrentlyPlaying and Player messages, Uid,
    // PlaylistOwner and SessionId strings, a UINT32 SoundLevel, a SoundMuted flag, and two DOUBLE
    // timestamps. These SoundLevel and SoundMuted fields are separate from the top-level ones.
    // Nothing here links the two pairs.
    @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
    class TMusic(
        @field:WireField(tag = 1, adapter = "ru.yandex.alice.megamind.protos.common.TDeviceState\$TMusic\$TCurrentlyPlaying#ADAPTER", jsonName = "currently_playing", schemaIndex = 0)
        @JvmField
        val CurrentlyPlaying: TCurrentlyPlaying? = null,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "uid", schemaIndex = 1)
        @JvmField
        val Uid: String? = null,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "playlist_owner", schemaIndex = 2)
        @JvmField
        val PlaylistOwner: String? = null,
        @field:WireField(tag = 4, adapter = "ru.yandex.alice.megamind.protos.common.TDeviceState\$TMusic\$TPlayer#ADAPTER", jsonName = "player", schemaIndex = 3)
        @JvmField
        val Player: TPlayer? = null,
        @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#UINT32", jsonName = "sound_level", schemaIndex = 4)
        @JvmField
        val SoundLevel: Int? = null,
        @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "sound_muted", schemaIndex = 5)
        @JvmField
        val SoundMuted: Boolean? = null,
        @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "session_id", schemaIndex = 6)
        @JvmField
        val SessionId: String? = null,
        @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", jsonName = "last_play_timestamp", schemaIndex = 7)
        @JvmField
        val LastPlayTimestamp: Double? = null,
        @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", jsonName = "last_stop_timestamp", schemaIndex = 8)
        @JvmField
        val LastStopTimestamp: Double? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<TMusic, TMusic.Builder>(ADAPTER, unknownFields) {
        // Copies all nine fields and the unknown bytes. The nested messages are shared by
        // reference.
        override fun newBuilder(): Builder = Builder().also { builder ->
            builder.CurrentlyPlaying = CurrentlyPlaying
            builder.Uid = Uid
            builder.PlaylistOwner = PlaylistOwner
            builder.Player = Player
            builder.SoundLevel = SoundLevel
            builder.SoundMuted = SoundMuted
            builder.SessionId = SessionId
            builder.LastPlayTimestamp = LastPlayTimestamp
            builder.LastStopTimestamp = LastStopTimestamp
            builder.addUnknownFields(unknownFields)
        }

        // Checks the unknown bytes first, then each of the nine fields in declaration order.
        // Nested messages compare structurally through their own equals.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TMusic) return false
            if (unknownFields != other.unknownFields) return false
            if (CurrentlyPlaying != other.CurrentlyPlaying) return false
            if (Uid != other.Uid) return false
            if (PlaylistOwner != other.PlaylistOwner) return false
            if (Player != other.Player) return false
            if (SoundLevel != other.SoundLevel) return false
            if (SoundMuted != other.SoundMuted) return false
            if (SessionId != other.SessionId) return false
            if (LastPlayTimestamp != other.LastPlayTimestamp) return false
            if (LastStopTimestamp != other.LastStopTimestamp) return false
            return true
        }

        // Nine *37 steps after the unknown bytes' hash, with null counting as 0. The Doubles
        // contribute their boxed hashCode. The result is cached unless it is 0.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (CurrentlyPlaying?.hashCode() ?: 0)
                result = result * 37 + (Uid?.hashCode() ?: 0)
                result = result * 37 + (PlaylistOwner?.hashCode() ?: 0)
                result = result * 37 + (Player?.hashCode() ?: 0)
                result = result * 37 + (SoundLevel?.hashCode() ?: 0)
                result = result * 37 + (SoundMuted?.hashCode() ?: 0)
                result = result * 37 + (SessionId?.hashCode() ?: 0)
                result = result * 37 + (LastPlayTimestamp?.hashCode() ?: 0)
                result = result * 37 + (LastStopTimestamp?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        // Prints the present fields in declaration order, with nested messages expanded through
        // their own toString.
        override fun toString(): String {
            val result = ArrayList<String>()
            if (CurrentlyPlaying != null) result.add("CurrentlyPlaying=$CurrentlyPlaying")
            if (Uid != null) result.add("Uid=$Uid")
            if (PlaylistOwner != null) result.add("PlaylistOwner=$PlaylistOwner")
            if (Player != null) result.add("Player=$Player")
            if (SoundLevel != null) result.add("SoundLevel=$SoundLevel")
            if (SoundMuted != null) result.add("SoundMuted=$SoundMuted")
            if (SessionId != null) result.add("SessionId=$SessionId")
            if (LastPlayTimestamp != null) result.add("LastPlayTimestamp=$LastPlayTimestamp")
            if (LastStopTimestamp != null) result.add("LastStopTimestamp=$LastStopTimestamp")
            return result.joinToString(separator = ", ", prefix = "TMusic{", postfix = "}")
        }

        // Copies through the constructor. Only the arguments you pass change.
        fun copy(
            CurrentlyPlaying: TCurrentlyPlaying? = this.CurrentlyPlaying,
            Uid: String? = this.Uid,
            PlaylistOwner: String? = this.PlaylistOwner,
            Player: TPlayer? = this.Player,
            SoundLevel: Int? = this.SoundLevel,
            SoundMuted: Boolean? = this.SoundMuted,
            SessionId: String? = this.SessionId,
            LastPlayTimestamp: Double? = this.LastPlayTimestamp,
            LastStopTimestamp: Double? = this.LastStopTimestamp,
            unknownFields: ByteString = this.unknownFields
        ): TMusic = TMusic(CurrentlyPlaying, Uid, PlaylistOwner, Player, SoundLevel, SoundMuted, SessionId, LastPlayTimestamp, LastStopTimestamp, unknownFields)

        // Mutable counterpart of TMusic with no checks. Each setter takes null to clear its field.
        class Builder : Message.Builder<TMusic, Builder>() {
            @JvmField
            var CurrentlyPlaying: TCurrentlyPlaying? = null
            @JvmField
            var Uid: String? = null
            @JvmField
            var PlaylistOwner: String? = null
            @JvmField
            var Player: TPlayer? = null
            @JvmField
            var SoundLevel: Int? = null
            @JvmField
            var SoundMuted: Boolean? = null
            @JvmField
            var SessionId: String? = null
            @JvmField
            var LastPlayTimestamp: Double? = null
            @JvmField
            var LastStopTimestamp: Double? = null

            fun CurrentlyPlaying(CurrentlyPlaying: TCurrentlyPlaying?) = apply { this.CurrentlyPlaying = CurrentlyPlaying }

            fun Uid(Uid: String?) = apply { this.Uid = Uid }

            fun PlaylistOwner(PlaylistOwner: String?) = apply { this.PlaylistOwner = PlaylistOwner }

            fun Player(Player: TPlayer?) = apply { this.Player = Player }

            // Sets only this message's SoundLevel. The TDeviceState field of the same name is not
            // affected.
            fun SoundLevel(SoundLevel: Int?) = apply { this.SoundLevel = SoundLevel }

            fun SoundMuted(SoundMuted: Boolean?) = apply { this.SoundMuted = SoundMuted }

            fun SessionId(SessionId: String?) = apply { this.SessionId = SessionId }

            fun LastPlayTimestamp(LastPlayTimestamp: Double?) = apply { this.LastPlayTimestamp = LastPlayTimestamp }

            fun LastStopTimestamp(LastStopTimestamp: Double?) = apply { this.LastStopTimestamp = LastStopTimestamp }

            // Snapshots all nine fields and the unknown bytes into a new TMusic.
            override fun build(): TMusic = TMusic(CurrentlyPlaying, Uid, PlaylistOwner, Player, SoundLevel, SoundMuted, SessionId, LastPlayTimestamp, LastStopTimestamp, buildUnknownFields())
        }

        // Describes the current track: a TrackId string (tag 1), a free-form RawTrackInfo
        // structure (tag 2, JSON name track_info) and a DOUBLE LastPlayTimestamp (tag 3).
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TCurrentlyPlaying(
            @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "track_id", schemaIndex = 0)
            @JvmField
            val TrackId: String? = null,
            RawTrackInfo: Map<String, *>? = null,
            @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", jsonName = "last_play_timestamp", schemaIndex = 2)
            @JvmField
            val LastPlayTimestamp: Double? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : AndroidMessage<TCurrentlyPlaying, TCurrentlyPlaying.Builder>(ADAPTER, unknownFields) {
            /**
             * immutableCopyOfStruct leaves null as null and otherwise stores an unmodifiable copy
             * of the map and any nested lists and maps. Changes the caller later makes to the
             * original do not reach this instance.
             */
            @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP", jsonName = "track_info", schemaIndex = 1)
            @JvmField
            val RawTrackInfo: Map<String, *>? = immutableCopyOfStruct("RawTrackInfo", RawTrackInfo)

            /**
             * Hands the builder the already-immutable map. build() copies it again.
             */
            override fun newBuilder(): Builder = Builder().also { builder ->
                builder.TrackId = TrackId
                builder.RawTrackInfo = RawTrackInfo
                builder.LastPlayTimestamp = LastPlayTimestamp
                builder.addUnknownFields(unknownFields)
            }

            /**
             * RawTrackInfo compares by map entries, including nested values, not by identity.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TCurrentlyPlaying) return false
                if (unknownFields != other.unknownFields) return false
                if (TrackId != other.TrackId) return false
                if (RawTrackInfo != other.RawTrackInfo) return false
                if (LastPlayTimestamp != other.LastPlayTimestamp) return false
                return true
            }

            /**
             * Hashes the map by content, so two instances built from equal maps hash alike. The
             * result is cached as usual.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (TrackId?.hashCode() ?: 0)
                    result = result * 37 + (RawTrackInfo?.hashCode() ?: 0)
                    result = result * 37 + (LastPlayTimestamp?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * Prints the whole RawTrackInfo map when present, which can make the text long.
             */
            override fun toString(): String {
                val result = ArrayList<String>()
                if (TrackId != null) result.add("TrackId=$TrackId")
                if (RawTrackInfo != null) result.add("RawTrackInfo=$RawTrackInfo")
                if (LastPlayTimestamp != null) result.add("LastPlayTimestamp=$LastPlayTimestamp")
                return result.joinToString(separator = ", ", prefix = "TCurrentlyPlaying{", postfix = "}")
            }

            /**
             * A map passed here goes through the constructor's struct copy before it is stored.
             */
            fun copy(
                TrackId: String? = this.TrackId,
                RawTrackInfo: Map<String, *>? = this.RawTrackInfo,
                LastPlayTimestamp: Double? = this.LastPlayTimestamp,
                unknownFields: ByteString = this.unknownFields
            ): TCurrentlyPlaying = TCurrentlyPlaying(TrackId, RawTrackInfo, LastPlayTimestamp, unknownFields)

            /**
             * Mutable counterpart. The map is stored exactly as set until build() copies it.
             */
            class Builder : Message.Builder<TCurrentlyPlaying, Builder>() {
                @JvmField
                var TrackId: String? = null
                @JvmField
                var RawTrackInfo: Map<String, *>? = null
                @JvmField
                var LastPlayTimestamp: Double? = null

                fun TrackId(TrackId: String?) = apply { this.TrackId = TrackId }

                // Neither copies nor checks the map here. Any problem with its contents surfaces
                // when build() runs the constructor.
                fun RawTrackInfo(RawTrackInfo: Map<String, *>?) = apply { this.RawTrackInfo = RawTrackInfo }

                fun LastPlayTimestamp(LastPlayTimestamp: Double?) = apply { this.LastPlayTimestamp = LastPlayTimestamp }

                override fun build(): TCurrentlyPlaying = TCurrentlyPlaying(TrackId, RawTrackInfo, LastPlayTimestamp, buildUnknownFields())
            }

            /**
             * Companion holding the track adapter and its Parcel creator.
             */
            companion object {
                private const val serialVersionUID: Long = 0L

                /**
                 * A length-delimited proto2 adapter. The struct field is handled by the library's
                 * STRUCT_MAP adapter.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<TCurrentlyPlaying> = object : ProtoAdapter<TCurrentlyPlaying>(FieldEncoding.LENGTH_DELIMITED, TCurrentlyPlaying::class, "type.googleapis.com/NAlice.TDeviceState.TMusic.TCurrentlyPlaying", Syntax.PROTO_2, null, "alice/megamind/protos/common/device_state.proto") {
                    // STRUCT_MAP sizes the map as an embedded structure message under tag 2.
                    // DOUBLE is fixed width, so the timestamp always costs 1 key byte plus 8
                    // bytes, 9 in total.
                    override fun encodedSize(value: TCurrentlyPlaying): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.TrackId)
                        size += ProtoAdapter.STRUCT_MAP.encodedSizeWithTag(2, value.RawTrackInfo)
                        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.LastPlayTimestamp)
                        return size
                    }

                    // Ascending tag order, then the unknown bytes. This must match encodedSize.
                    override fun encode(writer: ProtoWriter, value: TCurrentlyPlaying) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.TrackId)
                        ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 2, value.RawTrackInfo)
                        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.LastPlayTimestamp)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Reverse mirror of the forward encode.
                    override fun encode(writer: ReverseProtoWriter, value: TCurrentlyPlaying) {
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.LastPlayTimestamp)
                        ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 2, value.RawTrackInfo)
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.TrackId)
                    }

                    // A later occurrence of a tag replaces the earlier value. Tag 2 is decoded
                    // into a Map and then frozen by the constructor.
                    override fun decode(reader: ProtoReader): TCurrentlyPlaying {
                        var TrackId: String? = null
                        var RawTrackInfo: Map<String, *>? = null
                        var LastPlayTimestamp: Double? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> TrackId = ProtoAdapter.STRING.decode(reader)
                                2 -> RawTrackInfo = ProtoAdapter.STRUCT_MAP.decode(reader)
                                3 -> LastPlayTimestamp = ProtoAdapter.DOUBLE.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TCurrentlyPlaying(TrackId, RawTrackInfo, LastPlayTimestamp, unknownFields)
                    }

                    // Passes the map through STRUCT_MAP's own redact and clears the unknown bytes.
                    // TrackId and the timestamp are kept.
                    override fun redact(value: TCurrentlyPlaying): TCurrentlyPlaying = value.copy(
                        RawTrackInfo = value.RawTrackInfo?.let(ProtoAdapter.STRUCT_MAP::redact),
                        unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Lets a TCurrentlyPlaying cross a Parcel through ADAPTER.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<TCurrentlyPlaying> = AndroidMessage.newCreator(ADAPTER)

                /**
                 * Runs the block on a fresh Builder, so the map is copied when the block's build
                 * completes.
                 */
                @JvmStatic
                fun build(block: Builder.() -> Unit): TCurrentlyPlaying = Builder().apply(block).build()
            }
        }

        // Player state: Pause (BOOL, tag 1), TimestampDeprecated (UINT64, tag 2, deprecated and
        // without a JSON name) and Timestamp (DOUBLE, tag 3).
        @DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
        class TPlayer(
            @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "pause", schemaIndex = 0)
            @JvmField
            val Pause: Boolean? = null,
            @Deprecated("")
            @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT64", schemaIndex = 1)
            @JvmField
            val TimestampDeprecated: Long? = null,
            @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", jsonName = "timestamp", schemaIndex = 2)
            @JvmField
            val Timestamp: Double? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : AndroidMessage<TPlayer, TPlayer.Builder>(ADAPTER, unknownFields) {
            /**
             * Carries the deprecated timestamp over as well, so a builder round trip keeps tag 2.
             */
            override fun newBuilder(): Builder = Builder().also { builder ->
                builder.Pause = Pause
                // Leaving this out would silently drop tag 2 whenever a TPlayer is rebuilt.
                builder.TimestampDeprecated = TimestampDeprecated
                builder.Timestamp = Timestamp
                builder.addUnknownFields(unknownFields)
            }

            /**
             * Both timestamps take part in equality, so instances that differ only in the
             * deprecated one are not equal.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is TPlayer) return false
                if (unknownFields != other.unknownFields) return false
                if (Pause != other.Pause) return false
                if (TimestampDeprecated != other.TimestampDeprecated) return false
                if (Timestamp != other.Timestamp) return false
                return true
            }

            /**
             * Three *37 steps over Pause, TimestampDeprecated and Timestamp, then cached unless
             * the result is 0.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (Pause?.hashCode() ?: 0)
                    result = result * 37 + (TimestampDeprecated?.hashCode() ?: 0)
                    result = result * 37 + (Timestamp?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * Prints the deprecated timestamp too whenever it is present.
             */
            override fun toString(): String {
                val result = ArrayList<String>()
                if (Pause != null) result.add("Pause=$Pause")
                if (TimestampDeprecated != null) result.add("TimestampDeprecated=$TimestampDeprecated")
                if (Timestamp != null) result.add("Timestamp=$Timestamp")
                return result.joinToString(separator = ", ", prefix = "TPlayer{", postfix = "}")
            }

            /**
             * Copies through the constructor. Omitted arguments keep their values.
             */
            fun copy(
                Pause: Boolean? = this.Pause,
                TimestampDeprecated: Long? = this.TimestampDeprecated,
                Timestamp: Double? = this.Timestamp,
                unknownFields: ByteString = this.unknownFields
            ): TPlayer = TPlayer(Pause, TimestampDeprecated, Timestamp, unknownFields)

            /**
             * Mutable counterpart of TPlayer with no checks.
             */
            class Builder : Message.Builder<TPlayer, Builder>() {
                @JvmField
                var Pause: Boolean? = null
                @JvmField
                var TimestampDeprecated: Long? = null
                @JvmField
                var Timestamp: Double? = null

                fun Pause(Pause: Boolean?) = apply { this.Pause = Pause }

                // Marked deprecated to match the field, but it still stores the value, and the
                // value is encoded.
                @Deprecated("")
                fun TimestampDeprecated(TimestampDeprecated: Long?) = apply { this.TimestampDeprecated = TimestampDeprecated }

                fun Timestamp(Timestamp: Double?) = apply { this.Timestamp = Timestamp }

                // Snapshots all three fields and the unknown bytes into a new TPlayer.
                override fun build(): TPlayer = TPlayer(Pause, TimestampDeprecated, Timestamp, buildUnknownFields())
            }

            /**
             * Companion holding the player adapter and its Parcel creator.
             */
            companion object {
                private const val serialVersionUID: Long = 0L

                /**
                 * A length-delimited proto2 adapter for the player state.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<TPlayer> = object : ProtoAdapter<TPlayer>(FieldEncoding.LENGTH_DELIMITED, TPlayer::class, "type.googleapis.com/NAlice.TDeviceState.TMusic.TPlayer", Syntax.PROTO_2, null, "alice/megamind/protos/common/device_state.proto") {
                    // UINT64 costs the varint length of the value read as unsigned. Example: 1
                    // costs 1 key byte plus 1 byte, while a negative Long, which stands for a
                    // value of 2^63 or more, costs 1 plus 10.
                    override fun encodedSize(value: TPlayer): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.Pause)
                        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.TimestampDeprecated)
                        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.Timestamp)
                        return size
                    }

                    // Ascending tag order, then the unknown bytes.
                    override fun encode(writer: ProtoWriter, value: TPlayer) {
                        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.Pause)
                        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.TimestampDeprecated)
                        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.Timestamp)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Reverse-writer mirror of the forward encode.
                    override fun encode(writer: ReverseProtoWriter, value: TPlayer) {
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.Timestamp)
                        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.TimestampDeprecated)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.Pause)
                    }

                    // A later occurrence of a tag overwrites the earlier value. Unknown tags are
                    // kept in the buffer.
                    override fun decode(reader: ProtoReader): TPlayer {
                        var Pause: Boolean? = null
                        var TimestampDeprecated: Long? = null
                        var Timestamp: Double? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> Pause = ProtoAdapter.BOOL.decode(reader)
                                // UINT64 values of 2^63 or more come back as negative Longs,
                                // because Long is signed. Re-encoding writes the same bits.
                                2 -> TimestampDeprecated = ProtoAdapter.UINT64.decode(reader)
                                3 -> Timestamp = ProtoAdapter.DOUBLE.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return TPlayer(Pause, TimestampDeprecated, Timestamp, unknownFields)
                    }

                    // Keeps all three values and clears only the unknown bytes.
                    override fun redact(value: TPlayer): TPlayer = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Lets a TPlayer cross a Parcel through ADAPTER.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<TPlayer> = AndroidMessage.newCreator(ADAPTER)

                /**
                 * Runs the block on a fresh Builder and returns the built TPlayer.
                 */
                @JvmStatic
                fun build(block: Builder.() -> Unit): TPlayer = Builder().apply(block).build()
            }
        }

        // Companion whose adapter hands the nested track and player fields to their own adapters.
        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * A length-delimited proto2 adapter for the music message.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TMusic> = object : ProtoAdapter<TMusic>(FieldEncoding.LENGTH_DELIMITED, TMusic::class, "type.googleapis.com/NAlice.TDeviceState.TMusic", Syntax.PROTO_2, null, "alice/megamind/protos/common/device_state.proto") {
                // Example: SoundLevel 70 and SoundMuted false give (1+1)+(1+1) = 4 bytes, because
                // 70 fits in a one-byte varint. Each timestamp present adds 9 bytes. The nested
                // messages add a key, a length and their own encodedSize.
                override fun encodedSize(value: TMusic): Int {
                    var size = value.unknownFields.size
                    size += TCurrentlyPlaying.ADAPTER.encodedSizeWithTag(1, value.CurrentlyPlaying)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.Uid)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.PlaylistOwner)
                    size += TPlayer.ADAPTER.encodedSizeWithTag(4, value.Player)
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.SoundLevel)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.SoundMuted)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.SessionId)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.LastPlayTimestamp)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(9, value.LastStopTimestamp)
                    return size
                }

                // Ascending tag order from 1 to 9, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: TMusic) {
                    TCurrentlyPlaying.ADAPTER.encodeWithTag(writer, 1, value.CurrentlyPlaying)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Uid)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.PlaylistOwner)
                    TPlayer.ADAPTER.encodeWithTag(writer, 4, value.Player)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.SoundLevel)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.SoundMuted)
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.SessionId)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.LastPlayTimestamp)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.LastStopTimestamp)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse mirror, from tag 9 down to tag 1 after the unknown bytes, which yields
                // the forward byte order.
                override fun encode(writer: ReverseProtoWriter, value: TMusic) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.LastStopTimestamp)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.LastPlayTimestamp)
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.SessionId)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.SoundMuted)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.SoundLevel)
                    TPlayer.ADAPTER.encodeWithTag(writer, 4, value.Player)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.PlaylistOwner)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Uid)
                    TCurrentlyPlaying.ADAPTER.encodeWithTag(writer, 1, value.CurrentlyPlaying)
                }

                // Each nested message is decoded by its own adapter within its length prefix. A
                // repeated tag replaces the earlier value rather than merging with it.
                override fun decode(reader: ProtoReader): TMusic {
                    var CurrentlyPlaying: TCurrentlyPlaying? = null
                    var Uid: String? = null
                    var PlaylistOwner: String? = null
                    var Player: TPlayer? = null
                    var SoundLevel: Int? = null
                    var SoundMuted: Boolean? = null
                    var SessionId: String? = null
                    var LastPlayTimestamp: Double? = null
                    var LastStopTimestamp: Double? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> CurrentlyPlaying = TCurrentlyPlaying.ADAPTER.decode(reader)
                            2 -> Uid = ProtoAdapter.STRING.decode(reader)
                            3 -> PlaylistOwner = ProtoAdapter.STRING.decode(reader)
                            4 -> Player = TPlayer.ADAPTER.decode(reader)
                            // UINT32 is read into a signed Int, so 4294967295 arrives as -1, and
                            // it is written back as the same unsigned number.
                            5 -> SoundLevel = ProtoAdapter.UINT32.decode(reader)
                            6 -> SoundMuted = ProtoAdapter.BOOL.decode(reader)
                            7 -> SessionId = ProtoAdapter.STRING.decode(reader)
                            8 -> LastPlayTimestamp = ProtoAdapter.DOUBLE.decode(reader)
                            9 -> LastStopTimestamp = ProtoAdapter.DOUBLE.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TMusic(CurrentlyPlaying, Uid, PlaylistOwner, Player, SoundLevel, SoundMuted, SessionId, LastPlayTimestamp, LastStopTimestamp, unknownFields)
                }

                // Redacts CurrentlyPlaying and Player through their adapters. Uid, PlaylistOwner,
                // SessionId and the other scalars stay, and the unknown bytes are cleared.
                override fun redact(value: TMusic): TMusic = value.copy(
                    CurrentlyPlaying = value.CurrentlyPlaying?.let(TCurrentlyPlaying.ADAPTER::redact),
                    Player = value.Player?.let(TPlayer.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Lets a TMusic, with its nested messages, cross a Parcel.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TMusic> = AndroidMessage.newCreator(ADAPTER)

            /**
             * Runs the block on a fresh Builder and returns the built TMusic.
             */
            @JvmStatic
            fun build(block: Builder.() -> Unit): TMusic = Builder().apply(block).build()
        }
    }

    // Companion for the root message. Its adapter is the entry point for encoding or decoding a
    // whole device state.
    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * A length-delimited proto2 adapter under the root type URL. It is also used by CREATOR
         * and handed to the superclass constructor.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TDeviceState> = object : ProtoAdapter<TDeviceState>(FieldEncoding.LENGTH_DELIMITED, TDeviceState::class, "type.googleapis.com/NAlice.TDeviceState", Syntax.PROTO_2, null, "alice/megamind/protos/common/device_state.proto") {
            // Tags 16 and above need a two-byte key. Example: IsDefaultAssistant true at tag 30
            // has key (30<<3)|0 = 240, which takes 2 varint bytes, plus 1 value byte, for 3 in
            // total. SoundMuted at tag 3 costs 1 plus 1. Nested messages also add their length
            // prefix.
            override fun encodedSize(value: TDeviceState): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.SoundLevel)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.SoundMuted)
                size += TMusic.ADAPTER.encodedSizeWithTag(5, value.Music)
                size += TNavigator.ADAPTER.encodedSizeWithTag(12, value.Navigator)
                size += TInternetConnection.ADAPTER.encodedSizeWithTag(25, value.InternetConnection)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(30, value.IsDefaultAssistant)
                size += TDeviceRemindersState.ADAPTER.encodedSizeWithTag(37, value.DeviceReminders)
                size += TAppScreenInfo.ADAPTER.encodedSizeWithTag(46, value.AppScreenInfo)
                return size
            }

            // Ascending tag order, then the unknown bytes. This must produce exactly the byte
            // count encodedSize reported.
            override fun encode(writer: ProtoWriter, value: TDeviceState) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.SoundLevel)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.SoundMuted)
                TMusic.ADAPTER.encodeWithTag(writer, 5, value.Music)
                TNavigator.ADAPTER.encodeWithTag(writer, 12, value.Navigator)
                TInternetConnection.ADAPTER.encodeWithTag(writer, 25, value.InternetConnection)
                ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.IsDefaultAssistant)
                TDeviceRemindersState.ADAPTER.encodeWithTag(writer, 37, value.DeviceReminders)
                TAppScreenInfo.ADAPTER.encodeWithTag(writer, 46, value.AppScreenInfo)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse-writer mirror of the forward encode. Nested messages are written through the
            // reverse overloads of their adapters.
            override fun encode(writer: ReverseProtoWriter, value: TDeviceState) {
                writer.writeBytes(value.unknownFields)
                TAppScreenInfo.ADAPTER.encodeWithTag(writer, 46, value.AppScreenInfo)
                TDeviceRemindersState.ADAPTER.encodeWithTag(writer, 37, value.DeviceReminders)
                ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.IsDefaultAssistant)
                TInternetConnection.ADAPTER.encodeWithTag(writer, 25, value.InternetConnection)
                TNavigator.ADAPTER.encodeWithTag(writer, 12, value.Navigator)
                TMusic.ADAPTER.encodeWithTag(writer, 5, value.Music)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.SoundMuted)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.SoundLevel)
            }

            // Reads tags until the end of the input. Each nested field is decoded by its own
            // adapter, and any other tag is kept as unknown bytes.
            override fun decode(reader: ProtoReader): TDeviceState {
                var SoundLevel: Int? = null
                var SoundMuted: Boolean? = null
                var Music: TMusic? = null
                var Navigator: TNavigator? = null
                var InternetConnection: TInternetConnection? = null
                var IsDefaultAssistant: Boolean? = null
                var DeviceReminders: TDeviceRemindersState? = null
                var AppScreenInfo: TAppScreenInfo? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A UINT32 above Int.MAX_VALUE arrives as a negative Int. Example:
                        // 4294967295 is stored as -1.
                        2 -> SoundLevel = ProtoAdapter.UINT32.decode(reader)
                        3 -> SoundMuted = ProtoAdapter.BOOL.decode(reader)
                        // If tag 5 appears twice, the second TMusic replaces the first rather than
                        // merging with it.
                        5 -> Music = TMusic.ADAPTER.decode(reader)
                        12 -> Navigator = TNavigator.ADAPTER.decode(reader)
                        25 -> InternetConnection = TInternetConnection.ADAPTER.decode(reader)
                        30 -> IsDefaultAssistant = ProtoAdapter.BOOL.decode(reader)
                        37 -> DeviceReminders = TDeviceRemindersState.ADAPTER.decode(reader)
                        46 -> AppScreenInfo = TAppScreenInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TDeviceState(SoundLevel, SoundMuted, Music, Navigator, InternetConnection, IsDefaultAssistant, DeviceReminders, AppScreenInfo, unknownFields)
            }

            // Redacts the five nested messages through their own adapters and clears the top-level
            // unknown bytes. SoundLevel, SoundMuted and IsDefaultAssistant are kept as they are.
            override fun redact(value: TDeviceState): TDeviceState = value.copy(
                Music = value.Music?.let(TMusic.ADAPTER::redact),
                Navigator = value.Navigator?.let(TNavigator.ADAPTER::redact),
                InternetConnection = value.InternetConnection?.let(TInternetConnection.ADAPTER::redact),
                DeviceReminders = value.DeviceReminders?.let(TDeviceRemindersState.ADAPTER::redact),
                AppScreenInfo = value.AppScreenInfo?.let(TAppScreenInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Lets a TDeviceState cross a Parcel. The whole tree is encoded and decoded by ADAPTER.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TDeviceState> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Runs the block on a fresh Builder and builds it. Example: TDeviceState.build {
         * SoundLevel(5); SoundMuted(false) } leaves every other field null.
         */
        @JvmStatic
        fun build(block: Builder.() -> Unit): TDeviceState = Builder().apply(block).build()
    }
}
