/*
 * Groups the dialog, folder and voice mode under which a JSON directive is executed.
 */
package com.yandex.quark.contracts.internal.alice.dialog

import com.yandex.quark.alice.config.VoiceMode
import com.yandex.quark.dialog.DialogId
import com.yandex.quark.dialog.FolderId

internal data class DialogSessionContext(
    val dialogId: DialogId?,
    val folderId: FolderId?,
    val voiceMode: VoiceMode,
)
