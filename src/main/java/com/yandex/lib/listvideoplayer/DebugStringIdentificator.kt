package com.yandex.lib.listvideoplayer

import ru.yandex.video.list_player_manager.InternalListYandexPlayer
import ru.yandex.video.list_player_manager.impl.ListYandexPlayerImpl

// Moved, body unchanged, from okhttp3/logging/Utf8.kt (its only caller is ListVideoPlayerManagerImpl).
fun InternalListYandexPlayer?.debugStringIdentificator(): String {
    if (this != null) {
        val player = this as ListYandexPlayerImpl
        // Throws if the receiver is not a ListYandexPlayerImpl or listSdkVsid is shorter than 3
        // characters; a vsid of "abcdef" at index 2 gives "abc[2]".
        return "${player.listSdkVsid.subSequence(0, 3)}[${player.listPlayerIndex}]"
    }
    return "unknownLP"
}
