package com.yandex.quark.actionScheduler.internal.immediate

import android.net.Uri

import com.yandex.quark.dialog.DialogId
import com.yandex.quark.dialog.DialogType

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.modules.SerializersModule

/**
 * The serializers for the values that Action marks @Contextual: a uri is written as its string, a
 * dialog id as its id and type.
 */
val AliceSerializersModule = SerializersModule {
    contextual(Uri::class, UriSerializer)
    contextual(DialogId::class, DialogIdSerializer)
}

private object UriSerializer : KSerializer<Uri> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("android.net.Uri", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Uri) = encoder.encodeString(value.toString())

    override fun deserialize(decoder: Decoder): Uri = Uri.parse(decoder.decodeString())
}

@Serializable
private class DialogIdForm(val id: String? = null, val type: DialogType = DialogType.ALICE)

private object DialogIdSerializer : KSerializer<DialogId> {
    override val descriptor: SerialDescriptor = DialogIdForm.serializer().descriptor

    override fun serialize(encoder: Encoder, value: DialogId) =
        encoder.encodeSerializableValue(DialogIdForm.serializer(), DialogIdForm(value.id, value.type))

    override fun deserialize(decoder: Decoder): DialogId =
        decoder.decodeSerializableValue(DialogIdForm.serializer()).let { DialogId(it.id, it.type) }
}
