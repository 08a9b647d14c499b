/*
 * Wire protobuf message with no declared fields, so its whole content is the unknown-field bytes
 * it carries. Decoding keeps every tag it reads as unknown, and encoding writes those bytes back
 * unchanged. The builder, copy and newBuilder pass only that byte string along. The one ADAPTER
 * serves both protobuf encoding and the Parcelable CREATOR.
 */
package ru.yandex.alice.protos.api.alicekit.iot.iot_user_info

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
import okio.ByteString

@DefaultFieldFlagsOption(EWrapperFieldFlag.Enum.SERIALIZATION_YT)
class TIoTUserInfo(unknownFields: ByteString = ByteString.EMPTY) :
    com.squareup.wire.AndroidMessage<TIoTUserInfo, TIoTUserInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeding the builder with the unknown fields makes build() on it return a message equal to
     * this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TIoTUserInfo) return false
        // Equality rests only on the unknown bytes, so a message carrying an extra tag is not
        // equal to an empty one.
        return unknownFields == other.unknownFields
    }

    public override fun hashCode(): Int = unknownFields.hashCode()

    public override fun toString(): String {
        // Nothing is ever added to the list, so the text is always "TIoTUserInfo{}", whatever
        // unknown fields are held.
        val result = mutableListOf<String>()
        return result.joinToString(
            prefix = "TIoTUserInfo{",
            separator = ", ",
            postfix = "}",
        )
    }

    public fun copy(unknownFields: ByteString = this.unknownFields): TIoTUserInfo =
        TIoTUserInfo(unknownFields)

    public class Builder : Message.Builder<TIoTUserInfo, Builder>() {
        override fun build(): TIoTUserInfo = TIoTUserInfo(
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<TIoTUserInfo> = object : ProtoAdapter<TIoTUserInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            TIoTUserInfo::class,
            "type.googleapis.com/NAlice.NAliceApi.TIoTUserInfo",
            Syntax.PROTO_3,
            null,
            "alice/protos/api/alicekit/iot/iot_user_info/iot_user_info.proto"
        ) {
            override fun encodedSize(value: TIoTUserInfo): Int {
                // The size is just the unknown bytes' length, so a message with no unknown fields
                // encodes to zero bytes.
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: TIoTUserInfo) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TIoTUserInfo) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TIoTUserInfo {
                // Every tag falls to readUnknownField, so forEachTag returns all of the input's
                // fields as the unknown-field bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TIoTUserInfo(
                    unknownFields = unknownFields
                )
            }

            // Dropping the unknown fields leaves an empty message, since no other data exists to
            // redact.
            override fun redact(value: TIoTUserInfo): TIoTUserInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<TIoTUserInfo> =
            AndroidMessage.newCreator(ADAPTER)

        /**
         * Lets callers configure a Builder in a lambda and get the built message back.
         */
        public inline fun build(body: Builder.() -> Unit): TIoTUserInfo = Builder().apply(body).build()
    }
}
