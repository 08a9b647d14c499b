package com.yandex.alice.ui.cloud2.content.suggests

import android.widget.TextView

import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.log.DialogStage

/**
 * Logs a suggest as shown. Moved, body unchanged, out of the shared
 * androidx.camera.video.Recorder$$ExternalSyntheticLambda7 (kind 2), beside its creator
 * SuggestsContentItem.
 */
class `SuggestsContentItem$ShownLogger`(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Boolean,
) : Runnable {

    override fun run() {
        val str = arg0 as String
        val holder = arg1 as SuggestViewHolder
        val info = arg2 as `SuggestsContentItem$VisibilityHelper`
        val z = arg3
        // Logged only while the holder still shows this text. The set's add returns false
        // for a repeat, so each text is logged at most once per set.
        if (str == ((holder.textDelegate as Lazy<*>).value as TextView).text.toString() && (info.state as LinkedHashSet<String>).add(str)) {
            (info.syncId as AliceDialogLogger).log(
                if (z) DialogStage.GREETING_SHOW else DialogStage.SUGGEST_SHOW,
                "additional_info", str
            )
        }
    }
}
