/*
 * Opens a system chooser to share a file URI as plain text and reports whether the share ended
 * with RESULT_OK.
 */
package com.yandex.auth.authenticator.library.ui.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.auth.authenticator.library.R

class ShareFileContract : ActivityResultContract<Uri, Boolean>() {
    override fun createIntent(context: Context, input: Uri): Intent =
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_STREAM, input)
            // Lets the receiving app read the content URI without holding its own permission to
            // it.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }.let {
            Intent.createChooser(it, context.getString(R.string.yandex_key_file_chooser_tittle))
        }

    /**
     * The returned intent is ignored, and any result code other than RESULT_OK, cancel included,
     * gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK
}
