/*
 * Holds a mode id, the ModeAction to run for it, and whether to animate it.
 */
package com.yandex.smartcam.screen.mode

import com.yandex.smartcam.ModeAction

data class PostponedModeAction(
    val modeId: String,
    val action: ModeAction,
    val animated: Boolean,
)
