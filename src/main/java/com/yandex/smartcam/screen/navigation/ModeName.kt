/*
 * Sealed holder for a mode name paired with an optional tab name.
 */
package com.yandex.smartcam.screen.navigation

internal sealed interface ModeName {
    data class ModeNameV2(
        val name: String,
        val tabName: String?,
    )
}
