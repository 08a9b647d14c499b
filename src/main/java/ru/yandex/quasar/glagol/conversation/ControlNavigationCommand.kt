/*
 * Serializes the navigation control command with a handwritten serializer. The descriptor lists
 * two string elements, the action first and the direction second. serialize writes both.
 * deserialize reads them in any order but keeps only the direction, because the constructor always
 * passes "navigation_action" to ControlCommand.
 */
package ru.yandex.quasar.glagol.conversation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The control command that moves the device's on-screen focus in [direction].
 */
@Serializable(with = ControlNavigationCommand.Serializer::class)
class ControlNavigationCommand(val direction: String) : ControlCommand("navigation_action") {

    // ControlCommand is a Java class, which the serialization plugin can't extend: its action is
    // written here beside the direction.
    object Serializer : KSerializer<ControlNavigationCommand> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ru.yandex.quasar.glagol.conversation.ControlNavigationCommand") {
                // The element indices follow this declaration order, action 0 and direction 1, and
                // serialize and deserialize use the same numbers.
                element<String>("action")
                element<String>("direction")
            }

        override fun serialize(encoder: Encoder, value: ControlNavigationCommand) =
            encoder.encodeStructure(descriptor) {
                // The action comes from what the superclass holds, so it goes out with every
                // command even though this class declares only the direction.
                encodeStringElement(descriptor, 0, value.action)
                encodeStringElement(descriptor, 1, value.direction)
            }

        override fun deserialize(decoder: Decoder): ControlNavigationCommand =
            decoder.decodeStructure(descriptor) {
                var direction: String? = null
                while (true) {
                    // Formats may deliver the elements in any order, so the loop dispatches on
                    // each index until DECODE_DONE. Any other index throws.
                    when (val index = decodeElementIndex(descriptor)) {
                        // The value is read only to move past it. For example,
                        // {"action":"other","direction":"up"} still yields a command built with
                        // the fixed "navigation_action" argument.
                        0 -> decodeStringElement(descriptor, 0)
                        1 -> direction = decodeStringElement(descriptor, 1)
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw SerializationException("Unexpected index $index")
                    }
                }
                // Input without a direction, such as {"action":"navigation_action"}, throws
                // MissingFieldException naming "direction" and this serial name.
                ControlNavigationCommand(direction ?: throw MissingFieldException("direction", descriptor.serialName))
            }
    }
}
