package ru.yandex.searchplugin.navigation.suggest

import android.net.Uri

/**
 * Keeps a listener, its Uri and a class id together.
 */
class SuggestListenerImplUriHolder(
    val impl: SuggestViewSuggestSdkController.SuggestListenerImpl,
    val uri: Uri,
    val classId: Int,
)
