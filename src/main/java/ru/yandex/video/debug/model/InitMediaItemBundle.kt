/*
 * Pairs an InitMediaItemData with its MediaData, which may be null, in one immutable value.
 */
package ru.yandex.video.debug.model

import ru.yandex.video.list_player_manager.impl.telemetry.InitMediaItemData
import ru.yandex.video.list_player_manager.model.MediaData

data class InitMediaItemBundle(
    val initMediaItemData: InitMediaItemData,
    val mediaData: MediaData?
)
