/*
 * Groups the options for one voice request; every field except the playJingle flag is nullable.
 */
package com.yandex.quark.alice

import com.yandex.quark.dialog.DialogId
import com.yandex.quark.dialog.FolderId

data class VoiceRequestOptions(
    val dialogId: DialogId?,
    val folderId: FolderId?,
    val eventSource: EventSource?,
    val asrTopic: String?,
    val playJingle: Boolean,
    val requestId: RequestId?,
)
