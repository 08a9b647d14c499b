/*
 * Groups a listener, a Uri and an integer classId as one immutable value.
 */
package ru.yandex.searchplugin.navigation.suggest

import android.net.Uri

class SuggestListenerImplUriHolder(
    val impl: SuggestListenerImpl,
    val uri: Uri,
    val classId: Int,
)
