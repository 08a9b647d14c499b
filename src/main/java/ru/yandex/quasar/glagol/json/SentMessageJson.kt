/*
 * Builds the kotlinx.serialization Json configuration for sending and reading Command objects
 * polymorphically. Each listed Command subclass is registered with a serializer looked up at run
 * time, and the Json instance uses that module with "command" as the type key and ignores unknown
 * keys.
 */
package ru.yandex.quasar.glagol.json

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.PolymorphicModuleBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.serializer
import ru.yandex.quasar.glagol.conversation.CancelVoiceDialogCommand
import ru.yandex.quasar.glagol.conversation.Command
import ru.yandex.quasar.glagol.conversation.ControlClickCommand
import ru.yandex.quasar.glagol.conversation.ControlNavigationCommand
import ru.yandex.quasar.glagol.conversation.GoHomeCommand
import ru.yandex.quasar.glagol.conversation.NextCommand
import ru.yandex.quasar.glagol.conversation.PingCommand
import ru.yandex.quasar.glagol.conversation.PlayCommand
import ru.yandex.quasar.glagol.conversation.PlayMusicCommand
import ru.yandex.quasar.glagol.conversation.PlayRadioCommand
import ru.yandex.quasar.glagol.conversation.PrevCommand
import ru.yandex.quasar.glagol.conversation.RepeatCommand
import ru.yandex.quasar.glagol.conversation.RewindCommand
import ru.yandex.quasar.glagol.conversation.SendTextCommand
import ru.yandex.quasar.glagol.conversation.ServerActionCommand
import ru.yandex.quasar.glagol.conversation.ShowAliceVisualStateCommand
import ru.yandex.quasar.glagol.conversation.ShuffleCommand
import ru.yandex.quasar.glagol.conversation.SoftwareVersionCommand
import ru.yandex.quasar.glagol.conversation.StatusSubscribeCommand
import ru.yandex.quasar.glagol.conversation.StopCommand
import ru.yandex.quasar.glagol.conversation.VolumeCommand

// The Java command classes hold their serializers on their Companion or INSTANCE, which the
// plugin can't see at compile time: each subclass's serializer is looked up at run time.
@Suppress("UNCHECKED_CAST")
private fun <T : Command> PolymorphicModuleBuilder<Command>.subclass(clazz: KClass<T>) =
    subclass(clazz, serializer(clazz.java) as KSerializer<T>)

/**
 * Only the subclasses registered here can be encoded or decoded as a Command. Encoding any other
 * Command class fails, and so does decoding an object whose "command" value names no registered
 * subclass. Order here does not matter, but two subclasses sharing a serial name make building the
 * module throw.
 */
val module = SerializersModule {
    polymorphic(Command::class) {
        subclass(ControlClickCommand::class)
        subclass(ControlNavigationCommand::class)
        subclass(NextCommand::class)
        subclass(PlayMusicCommand::class)
        subclass(PlayRadioCommand::class)
        subclass(PrevCommand::class)
        subclass(RepeatCommand::class)
        subclass(RewindCommand::class)
        subclass(SendTextCommand::class)
        subclass(ServerActionCommand::class)
        subclass(ShowAliceVisualStateCommand::class)
        subclass(ShuffleCommand::class)
        subclass(SoftwareVersionCommand::class)
        subclass(StatusSubscribeCommand::class)
        subclass(VolumeCommand::class)
        subclass(StopCommand::class)
        subclass(PlayCommand::class)
        subclass(PingCommand::class)
        subclass(CancelVoiceDialogCommand::class)
        subclass(GoHomeCommand::class)
    }
}

/**
 * Encoding a Command with this instance writes the subclass's serial name under the "command" key
 * next to its own fields.
 */
val SentMessageJson = Json {
    // Lets incoming objects carry fields that the command classes don't declare; such fields are
    // dropped instead of making decoding throw.
    ignoreUnknownKeys = true
    serializersModule = module

    // A registered subclass with its own property named "command" would clash with this
    // discriminator and could not be serialized as a Command.
    classDiscriminator = "command"
}
