/*
 * Defines an immutable proto3 message describing one dialog history entry, with Wire binary
 * encoding, decoding, redaction and Android Parcelable support. Instances come from the
 * constructor, copy, the Builder or the build block. ADAPTER turns them into bytes and back, and
 * CREATOR reuses that adapter for parcels. Non-null scalar fields are written only when they
 * differ from their default. Nullable fields are written whenever non-null, so for LogoUrl,
 * LastPinTsMs and LastReadTsMs an explicit empty string or zero still reaches the wire. Tags the
 * code does not recognise, and enum numbers missing from the local enums, are kept in
 * unknownFields and written back on encode.
 */
package ru.yandex.alice.protos.api.dialog_history.common

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import android.os.Parcelable
import NYT.DefaultFieldFlagsOption
import NYT.EWrapperFieldFlag
import okio.ByteString
import ru.yandex.alice.protos.api.alice_mode_info.TAlice2ModeInfo
import ru.yandex.alice.protos.data.dialog_type.EDialogType

/**
 * Each constructor property maps to one proto field, and the tag in its WireField, not the
 * parameter position, is its identity on the wire. OMIT_IDENTITY fields fall back to empty string,
 * zero or the UNKNOWN constant when absent. Fields without that label are nullable, and null means
 * not present. The encoders write fields in the order declared here, which places tag 12 between
 * tags 3 and 4. unknownFields holds the raw bytes of unrecognised fields, so a decode followed by
 * an encode keeps them.
 */
@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TDialog(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "dialog_id",
        schemaIndex = 0
    )
    @JvmField
    val DialogId: String = "",

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "creation_ts_ms",
        schemaIndex = 1
    )
    @JvmField
    val CreationTsMs: Long = 0L,

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "title",
        schemaIndex = 2
    )
    @JvmField
    val Title: String = "",

    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "original_title",
        schemaIndex = 3
    )
    @JvmField
    val OriginalTitle: String = "",

    @Deprecated(
        message = "Subtitle is deprecated"
    )
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "subtitle",
        schemaIndex = 4
    )
    @JvmField
    val Subtitle: String = "",

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "logo_url",
        schemaIndex = 5
    )
    @JvmField
    val LogoUrl: String? = null,

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "last_update_ts_ms",
        schemaIndex = 6
    )
    @JvmField
    val LastUpdateTsMs: Long = 0L,

    @field:WireField(
        tag = 7,
        adapter = "ru.yandex.alice.protos.api.alice_mode_info.TAlice2ModeInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "alice_2_settings",
        schemaIndex = 7
    )
    @JvmField
    val Alice2Settings: TAlice2ModeInfo? = null,

    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        jsonName = "last_pin_ts_ms",
        schemaIndex = 8
    )
    @JvmField
    val LastPinTsMs: Long? = null,

    @field:WireField(
        tag = 9,
        adapter = "ru.yandex.alice.protos.data.dialog_type.EDialogType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "dialog_type",
        schemaIndex = 9
    )
    @JvmField
    val DialogType: EDialogType = EDialogType.UNKNOWN,

    @field:WireField(
        tag = 10,
        adapter = "ru.yandex.alice.protos.api.dialog_history.common.EExternalDialogState#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "dialog_state",
        schemaIndex = 10
    )
    @JvmField
    val DialogState: EExternalDialogState = EExternalDialogState.UNKNOWN,

    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        jsonName = "last_read_ts_ms",
        schemaIndex = 11
    )
    @JvmField
    val LastReadTsMs: Long? = null,

    @field:WireField(
        tag = 1000,
        adapter = "ru.yandex.alice.protos.api.dialog_history.common.TAdditional#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "additional",
        schemaIndex = 12
    )
    @JvmField
    val Additional: TAdditional? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TDialog, TDialog.Builder>(ADAPTER, unknownFields) {

    // Copies every field and the unknown bytes, so calling build() on the result with no changes
    // gives a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.DialogId = DialogId
        builder.CreationTsMs = CreationTsMs
        builder.Title = Title
        builder.OriginalTitle = OriginalTitle
        builder.Subtitle = Subtitle
        builder.LogoUrl = LogoUrl
        builder.LastUpdateTsMs = LastUpdateTsMs
        builder.Alice2Settings = Alice2Settings
        builder.LastPinTsMs = LastPinTsMs
        builder.DialogType = DialogType
        builder.DialogState = DialogState
        builder.LastReadTsMs = LastReadTsMs
        builder.Additional = Additional
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // unknownFields takes part in equality, so two messages with identical known fields but
    // different preserved unknown bytes are not equal. A null LastPinTsMs or LastReadTsMs is also
    // not equal to 0L. Nested messages compare through their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TDialog) return false
        if (unknownFields != other.unknownFields) return false
        if (DialogId != other.DialogId) return false
        if (CreationTsMs != other.CreationTsMs) return false
        if (Title != other.Title) return false
        if (OriginalTitle != other.OriginalTitle) return false
        if (Subtitle != other.Subtitle) return false
        if (LogoUrl != other.LogoUrl) return false
        if (LastUpdateTsMs != other.LastUpdateTsMs) return false
        if (Alice2Settings != other.Alice2Settings) return false
        if (LastPinTsMs != other.LastPinTsMs) return false
        if (DialogType != other.DialogType) return false
        if (DialogState != other.DialogState) return false
        if (LastReadTsMs != other.LastReadTsMs) return false
        if (Additional != other.Additional) return false
        return true
    }

    // Folds unknownFields and then every field, in declaration order, with a factor of 37,
    // counting null as 0. Int overflow simply wraps. If the folded value happens to be exactly 0,
    // it cannot be told apart from an unset cache and is recomputed on every call.
    override fun hashCode(): Int {
        // Cached in the inherited hashCode field; 0 means not yet computed.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + DialogId.hashCode()
            result = result * 37 + CreationTsMs.hashCode()
            result = result * 37 + Title.hashCode()
            result = result * 37 + OriginalTitle.hashCode()
            result = result * 37 + Subtitle.hashCode()
            result = result * 37 + (LogoUrl?.hashCode() ?: 0)
            result = result * 37 + LastUpdateTsMs.hashCode()
            result = result * 37 + (Alice2Settings?.hashCode() ?: 0)
            result = result * 37 + (LastPinTsMs?.hashCode() ?: 0)
            result = result * 37 + DialogType.hashCode()
            result = result * 37 + DialogState.hashCode()
            result = result * 37 + (LastReadTsMs?.hashCode() ?: 0)
            result = result * 37 + (Additional?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // String fields pass through sanitize. Nullable fields appear only when non-null, while
    // non-null fields are always listed even at their defaults. For example, a default TDialog()
    // prints CreationTsMs=0, LastUpdateTsMs=0, DialogType=UNKNOWN and DialogState=UNKNOWN, with no
    // LogoUrl, LastPinTsMs, LastReadTsMs, Alice2Settings or Additional entries.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "DialogId=${sanitize(DialogId)}"
        result += "CreationTsMs=$CreationTsMs"
        result += "Title=${sanitize(Title)}"
        result += "OriginalTitle=${sanitize(OriginalTitle)}"
        result += "Subtitle=${sanitize(Subtitle)}"
        if (LogoUrl != null) result += "LogoUrl=${sanitize(LogoUrl)}"
        result += "LastUpdateTsMs=$LastUpdateTsMs"
        if (Alice2Settings != null) result += "Alice2Settings=$Alice2Settings"
        if (LastPinTsMs != null) result += "LastPinTsMs=$LastPinTsMs"
        result += "DialogType=$DialogType"
        result += "DialogState=$DialogState"
        if (LastReadTsMs != null) result += "LastReadTsMs=$LastReadTsMs"
        if (Additional != null) result += "Additional=$Additional"
        return result.joinToString(prefix = "TDialog{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so only the named fields change.
    // unknownFields is carried over unless a new value is passed, which is how redact drops it.
    fun copy(
        DialogId: String = this.DialogId,
        CreationTsMs: Long = this.CreationTsMs,
        Title: String = this.Title,
        OriginalTitle: String = this.OriginalTitle,
        Subtitle: String = this.Subtitle,
        LogoUrl: String? = this.LogoUrl,
        LastUpdateTsMs: Long = this.LastUpdateTsMs,
        Alice2Settings: TAlice2ModeInfo? = this.Alice2Settings,
        LastPinTsMs: Long? = this.LastPinTsMs,
        DialogType: EDialogType = this.DialogType,
        DialogState: EExternalDialogState = this.DialogState,
        LastReadTsMs: Long? = this.LastReadTsMs,
        Additional: TAdditional? = this.Additional,
        unknownFields: ByteString = this.unknownFields
    ): TDialog = TDialog(
        DialogId = DialogId,
        CreationTsMs = CreationTsMs,
        Title = Title,
        OriginalTitle = OriginalTitle,
        Subtitle = Subtitle,
        LogoUrl = LogoUrl,
        LastUpdateTsMs = LastUpdateTsMs,
        Alice2Settings = Alice2Settings,
        LastPinTsMs = LastPinTsMs,
        DialogType = DialogType,
        DialogState = DialogState,
        LastReadTsMs = LastReadTsMs,
        Additional = Additional,
        unknownFields = unknownFields
    )

    companion object {
        // LENGTH_DELIMITED means an embedded TDialog is written as a length-prefixed field inside
        // its parent. typeUrl is the name used when the message is packed into a
        // google.protobuf.Any.
        @JvmField
        val ADAPTER: ProtoAdapter<TDialog> = object : ProtoAdapter<TDialog>(
            fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
            type = TDialog::class,
            typeUrl = "type.googleapis.com/NAlice.NApi.NDialogHistory.TDialog",
            syntax = Syntax.PROTO_3,
            identity = null,
            sourceFile = "alice/protos/api/dialog_history/common/common.proto"
        ) {
            // Must apply exactly the same presence tests as both encode methods, or the length
            // prefix written for an embedded TDialog will not match the bytes that follow. Worked
            // sizes: DialogId "abc" costs 1 key byte, 1 length byte and 3 data bytes, so 5 in
            // total. Tag 1000 has key (1000 shl 3) or 2 = 8002, which needs a 2-byte varint before
            // the nested length and body.
            override fun encodedSize(`value`: TDialog): Int {
                var size = value.unknownFields.size
                if (value.DialogId != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(1, value.DialogId)
                if (value.CreationTsMs != 0L) size +=
                        ProtoAdapter.UINT64.encodedSizeWithTag(2, value.CreationTsMs)
                if (value.Title != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(3, value.Title)
                if (value.OriginalTitle != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(12, value.OriginalTitle)
                if (value.Subtitle != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(4, value.Subtitle)
                // No null test is needed because the Wire adapter returns 0 for a null value. An
                // empty but non-null LogoUrl still costs 2 bytes: the key and a zero length.
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.LogoUrl)
                if (value.LastUpdateTsMs != 0L) size +=
                        ProtoAdapter.UINT64.encodedSizeWithTag(6, value.LastUpdateTsMs)
                if (value.Alice2Settings != null) size +=
                        TAlice2ModeInfo.ADAPTER.encodedSizeWithTag(7, value.Alice2Settings)
                // Same null handling as LogoUrl. A LastPinTsMs of 0L costs 2 bytes, the key and a
                // single varint byte, which is what keeps an explicit zero distinct from absence.
                // A UINT64 value that is negative as a Long takes the full 10 varint bytes.
                size += ProtoAdapter.UINT64.encodedSizeWithTag(8, value.LastPinTsMs)
                if (value.DialogType != EDialogType.UNKNOWN) size +=
                        EDialogType.ADAPTER.encodedSizeWithTag(9, value.DialogType)
                if (value.DialogState != EExternalDialogState.UNKNOWN) size +=
                        EExternalDialogState.ADAPTER.encodedSizeWithTag(10, value.DialogState)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(11, value.LastReadTsMs)
                if (value.Additional != null) size +=
                        TAdditional.ADAPTER.encodedSizeWithTag(1000, value.Additional)
                return size
            }

            // Writes the known fields first and the preserved unknown bytes last. Each test here
            // must stay in step with encodedSize and the reverse encoder.
            override fun encode(writer: ProtoWriter, `value`: TDialog) {
                if (value.DialogId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.DialogId)
                if (value.CreationTsMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2,
                    value.CreationTsMs)
                if (value.Title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Title)
                if (value.OriginalTitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 12,
                    value.OriginalTitle)
                if (value.Subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                    value.Subtitle)
                // The adapter skips a null value, so this writes only when LogoUrl is set,
                // including when it is set to an empty string. Tags 8 and 11 follow the same
                // pattern.
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.LogoUrl)
                if (value.LastUpdateTsMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6,
                    value.LastUpdateTsMs)
                if (value.Alice2Settings != null)
                    TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 7, value.Alice2Settings)
                ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.LastPinTsMs)
                if (value.DialogType != EDialogType.UNKNOWN)
                    EDialogType.ADAPTER.encodeWithTag(writer, 9, value.DialogType)
                if (value.DialogState != EExternalDialogState.UNKNOWN)
                    EExternalDialogState.ADAPTER.encodeWithTag(writer, 10, value.DialogState)
                ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.LastReadTsMs)
                if (value.Additional != null)
                    TAdditional.ADAPTER.encodeWithTag(writer, 1000, value.Additional)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in
            // exactly the reverse order of the forward encoder, starting with unknownFields. The
            // finished bytes then come out in the same order the forward encoder produces.
            // Reordering a field in one encoder needs the mirrored change in the other.
            override fun encode(writer: ReverseProtoWriter, `value`: TDialog) {
                writer.writeBytes(value.unknownFields)
                if (value.Additional != null)
                    TAdditional.ADAPTER.encodeWithTag(writer, 1000, value.Additional)
                ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.LastReadTsMs)
                if (value.DialogState != EExternalDialogState.UNKNOWN)
                    EExternalDialogState.ADAPTER.encodeWithTag(writer, 10, value.DialogState)
                if (value.DialogType != EDialogType.UNKNOWN)
                    EDialogType.ADAPTER.encodeWithTag(writer, 9, value.DialogType)
                ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.LastPinTsMs)
                if (value.Alice2Settings != null)
                    TAlice2ModeInfo.ADAPTER.encodeWithTag(writer, 7, value.Alice2Settings)
                if (value.LastUpdateTsMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6,
                    value.LastUpdateTsMs)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.LogoUrl)
                if (value.Subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                    value.Subtitle)
                if (value.OriginalTitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 12,
                    value.OriginalTitle)
                if (value.Title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Title)
                if (value.CreationTsMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2,
                    value.CreationTsMs)
                if (value.DialogId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.DialogId)
            }

            // Locals start at the same defaults as the constructor, so tags absent from the input
            // leave fields at their defaults. forEachTag calls the block once per field read and
            // returns the bytes of every field recorded as unknown.
            override fun decode(reader: ProtoReader): TDialog {
                var DialogId: String = ""
                var CreationTsMs: Long = 0L
                var Title: String = ""
                var OriginalTitle: String = ""
                var Subtitle: String = ""
                var LogoUrl: String? = null
                var LastUpdateTsMs: Long = 0L
                var Alice2Settings: TAlice2ModeInfo? = null
                var LastPinTsMs: Long? = null
                var DialogType: EDialogType = EDialogType.UNKNOWN
                var DialogState: EExternalDialogState = EExternalDialogState.UNKNOWN
                var LastReadTsMs: Long? = null
                var Additional: TAdditional? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag simply assigns its field, so when a tag repeats in the input,
                        // the later occurrence replaces the earlier one.
                        1 -> DialogId = ProtoAdapter.STRING.decode(reader)
                        2 -> CreationTsMs = ProtoAdapter.UINT64.decode(reader)
                        3 -> Title = ProtoAdapter.STRING.decode(reader)
                        12 -> OriginalTitle = ProtoAdapter.STRING.decode(reader)
                        4 -> Subtitle = ProtoAdapter.STRING.decode(reader)
                        5 -> LogoUrl = ProtoAdapter.STRING.decode(reader)
                        6 -> LastUpdateTsMs = ProtoAdapter.UINT64.decode(reader)
                        // The nested message is decoded from its length-delimited bytes. If tag 7
                        // appears twice, the second value replaces the first rather than being
                        // merged with it. Tag 1000 behaves the same way.
                        7 -> Alice2Settings = TAlice2ModeInfo.ADAPTER.decode(reader)
                        8 -> LastPinTsMs = ProtoAdapter.UINT64.decode(reader)
                        // A number not defined in EDialogType raises
                        // EnumConstantNotFoundException. That number is then stored as a varint
                        // unknown field under tag 9, and DialogType keeps its earlier value,
                        // UNKNOWN when tag 9 has not been seen yet. Because unknownFields is
                        // written back, re-encoding still emits the number, placed after the known
                        // fields by the forward encoder.
                        9 -> try {
                            DialogType = EDialogType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Handles unrecognised EExternalDialogState numbers the same way as tag 9,
                        // keeping them under tag 10.
                        10 -> try {
                            DialogState = EExternalDialogState.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        11 -> LastReadTsMs = ProtoAdapter.UINT64.decode(reader)
                        1000 -> Additional = TAdditional.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The unknownFields collected by forEachTag include both unrecognised tags and
                // unrecognised enum numbers.
                return TDialog(
                    DialogId = DialogId,
                    CreationTsMs = CreationTsMs,
                    Title = Title,
                    OriginalTitle = OriginalTitle,
                    Subtitle = Subtitle,
                    LogoUrl = LogoUrl,
                    LastUpdateTsMs = LastUpdateTsMs,
                    Alice2Settings = Alice2Settings,
                    LastPinTsMs = LastPinTsMs,
                    DialogType = DialogType,
                    DialogState = DialogState,
                    LastReadTsMs = LastReadTsMs,
                    Additional = Additional,
                    unknownFields = unknownFields
                )
            }

            // Replaces the two nested messages with their own redacted forms and drops all
            // preserved unknown bytes. Every other field is copied unchanged, with null nested
            // messages staying null.
            override fun redact(`value`: TDialog): TDialog = value.copy(
                Alice2Settings = value.Alice2Settings?.let(TAlice2ModeInfo.ADAPTER::redact),
                Additional = value.Additional?.let(TAdditional.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcels carry the encoded bytes, so writing to and reading from a Parcel goes through
        // ADAPTER and keeps unknown fields.
        @JvmField
        val CREATOR: Parcelable.Creator<TDialog> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L

        // Starts from a fresh Builder whose fields hold the defaults, applies the block, and
        // builds. Fields the block does not touch end up at their defaults.
        inline fun build(block: Builder.() -> Unit): TDialog {
            return Builder().apply(block).build()
        }
    }

    // A mutable counterpart of TDialog with the same defaults. Fields can be assigned directly
    // through their JvmField properties or through the chained setters, and build() copies them
    // into a new immutable message without further checks.
    class Builder : Message.Builder<TDialog, Builder>() {
        @JvmField
        var DialogId: String = ""

        @JvmField
        var CreationTsMs: Long = 0L

        @JvmField
        var Title: String = ""

        @JvmField
        var OriginalTitle: String = ""

        @JvmField
        var Subtitle: String = ""

        @JvmField
        var LogoUrl: String? = null

        @JvmField
        var LastUpdateTsMs: Long = 0L

        @JvmField
        var Alice2Settings: TAlice2ModeInfo? = null

        @JvmField
        var LastPinTsMs: Long? = null

        @JvmField
        var DialogType: EDialogType = EDialogType.UNKNOWN

        @JvmField
        var DialogState: EExternalDialogState = EExternalDialogState.UNKNOWN

        @JvmField
        var LastReadTsMs: Long? = null

        @JvmField
        var Additional: TAdditional? = null

        fun DialogId(DialogId: String) = apply { this.DialogId = DialogId }

        fun CreationTsMs(CreationTsMs: Long) = apply { this.CreationTsMs = CreationTsMs }

        fun Title(Title: String) = apply { this.Title = Title }

        fun OriginalTitle(OriginalTitle: String) = apply { this.OriginalTitle = OriginalTitle }

        @Deprecated(
            message = "Subtitle is deprecated"
        )
        /**
         * Still sets Subtitle, and a non-empty value is still encoded under tag 4 like any other
         * string field.
         */
        fun Subtitle(Subtitle: String): Builder = apply {
            this.Subtitle = Subtitle
        }

        /**
         * Passing null clears presence so tag 5 is not written. Passing an empty string keeps it
         * present.
         */
        fun LogoUrl(LogoUrl: String?) = apply { this.LogoUrl = LogoUrl }

        fun LastUpdateTsMs(LastUpdateTsMs: Long) = apply { this.LastUpdateTsMs = LastUpdateTsMs }

        fun Alice2Settings(Alice2Settings: TAlice2ModeInfo?) = apply { this.Alice2Settings =
            Alice2Settings }

        fun LastPinTsMs(LastPinTsMs: Long?) = apply { this.LastPinTsMs = LastPinTsMs }

        fun DialogType(DialogType: EDialogType) = apply { this.DialogType = DialogType }

        fun DialogState(DialogState: EExternalDialogState) = apply { this.DialogState = DialogState
            }

        fun LastReadTsMs(LastReadTsMs: Long?) = apply { this.LastReadTsMs = LastReadTsMs }

        fun Additional(Additional: TAdditional?) = apply { this.Additional = Additional }

        /**
         * buildUnknownFields supplies the bytes added through addUnknownFields, such as those
         * copied in by newBuilder. A Builder created directly therefore yields a message with no
         * unknown fields unless some are added.
         */
        override fun build(): TDialog = TDialog(
            DialogId = DialogId,
            CreationTsMs = CreationTsMs,
            Title = Title,
            OriginalTitle = OriginalTitle,
            Subtitle = Subtitle,
            LogoUrl = LogoUrl,
            LastUpdateTsMs = LastUpdateTsMs,
            Alice2Settings = Alice2Settings,
            LastPinTsMs = LastPinTsMs,
            DialogType = DialogType,
            DialogState = DialogState,
            LastReadTsMs = LastReadTsMs,
            Additional = Additional,
            unknownFields = buildUnknownFields()
        )
    }
}
