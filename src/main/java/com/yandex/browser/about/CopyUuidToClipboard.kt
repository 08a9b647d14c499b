/*
 * Copies a UUID to the clipboard as a plain-text clip labelled UUID, using the override when it is
 * non-null and non-empty and otherwise the value AppMetrica reports for this context.
 */
package com.yandex.browser.about

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.yandex.browser.utils.getUUIDOverride
import com.yandex.yazeka.R
import io.appmetrica.analytics.AppMetricaYandex

// Copies the UUID (the override if set, otherwise the AppMetrica one) to the clipboard.
object CopyUuidToClipboard : (Context) -> Unit by {
    context: Context ->
    val uuidOverride = getUUIDOverride()
    val clipData = ClipData.newPlainText("UUID",
            if (TextUtils.isEmpty(uuidOverride)) AppMetricaYandex.getUuid(context) else uuidOverride)
    try {
        (context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.let {
            it.setPrimaryClip(clipData)
        }
    } catch (ignored: Exception) {
    }
    /**
     * The toast always appears, even when no clipboard service was found or setPrimaryClip threw,
     * because those cases are swallowed above.
     */
    Toast.makeText(context, R.string.uuid_value_copied, Toast.LENGTH_SHORT).show()
}
