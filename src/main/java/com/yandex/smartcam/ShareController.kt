package com.yandex.smartcam

import android.content.Intent
import androidx.activity.ComponentActivity

/**
 * Shares plain text through the system chooser, started from [activity].
 */
class ShareController(@JvmField val activity: ComponentActivity) {

    /**
     * [onShared] runs once the chooser has been started, e.g. to dismiss the screen that asked.
     */
    @JvmOverloads
    fun share(text: String, onShared: (() -> Unit)? = null) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, null))
        onShared?.invoke()
    }
}
