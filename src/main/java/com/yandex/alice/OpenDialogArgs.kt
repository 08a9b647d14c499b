package com.yandex.alice

import ru.yandex.searchplugin.dialog.DialogOpenMode

/** What opening a dialog needs: which dialog, the directives to run in it, how and in which mode. */
class OpenDialogArgs(
    @JvmField val dialogId: DialogId,
    @JvmField val payload: String? = null,
    @JvmField val openMode: DialogOpenMode? = null,
    @JvmField val modelType: DialogModelType? = null,
    @JvmField val silentMode: Boolean = false,
)
