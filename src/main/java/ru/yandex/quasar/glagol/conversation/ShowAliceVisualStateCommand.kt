/*
 * Declares a serializable command, tagged "showAliceVisualState", carrying an AliceState
 * serialized by a contextual serializer plus the recognized phrase.
 */
package ru.yandex.quasar.glagol.conversation

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.yandex.quasar.glagol.model.AliceState

@Serializable
@SerialName("showAliceVisualState")
public data class ShowAliceVisualStateCommand(
    @Contextual public val aliceStateName: AliceState,
    public val recognizedPhrase: String
) : Command()
