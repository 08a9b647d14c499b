/*
 * Resolves the starting screen mode once, at construction, from the remapped start id, or
 * "smartcamera" when none is set.
 */
package com.yandex.smartcam.screen.mode

import com.yandex.smartcam.screen.navigation.ModeRemapper
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModesProviderImpl

class SmartCameraScreenInitialModeProviderImpl(
    private val modesProvider: SmartCameraScreenModesProviderImpl,
    modeRemapper: ModeRemapper,
) {
    val initialMode: SmartCameraScreenMode

    init {
        val defaultMode = "smartcamera"
        val initialModeName = modeRemapper.remapMode(modesProvider.startModeId ?: defaultMode)
        // Falls back to the first mode shown in the modes list, then to index 0, which throws if
        // no modes exist.
        initialMode = modesProvider.modes.find { it.mode.id == initialModeName.name }?.mode
            ?: modesProvider.modes.find { it.mode.showInModesList }?.mode
            ?: modesProvider.modes[0].mode
    }
}
