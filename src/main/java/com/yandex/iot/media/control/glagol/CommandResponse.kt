package com.yandex.iot.media.control.glagol

import ru.yandex.quasar.glagol.model.Message

/**
 * The device's reply to a command: the message that carries the command's request id.
 */
data class CommandResponse(val message: Message)
