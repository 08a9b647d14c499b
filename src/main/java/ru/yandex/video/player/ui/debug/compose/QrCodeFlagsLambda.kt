/*
 * Supplies a value on demand: the shared instance (id 0) returns Unit, while instance1 (id 1)
 * returns a new PlayerDebugViewFlags with both arguments true on each call.
 */
package ru.yandex.video.player.ui.debug.compose

import ru.yandex.video.player.ui.debug.model.PlayerDebugViewFlags

class QrCodeFlagsLambda private constructor(
    private val classId: Int
) : () -> Any {
    companion object {
        val instance1 = QrCodeFlagsLambda(1)

        val instance = QrCodeFlagsLambda(0)
    }

    override fun invoke(): Any =
        when (classId) {
            0 -> Unit
            else -> PlayerDebugViewFlags(true, true)
        }
}
