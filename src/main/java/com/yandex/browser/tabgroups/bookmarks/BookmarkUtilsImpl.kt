package com.yandex.browser.tabgroups.bookmarks

import android.content.Context
import android.content.DialogInterface
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.yazeka.R
import org.chromium.base.SafeAlertDialog

/**
 * The bookmark utils' delete dialog (moved out of NetworkModule's companion, body unchanged).
 */
class BookmarkUtilsImpl {
    companion object {
        @JvmStatic
        fun getDeleteBookmarkDialog(
            mContext: Context,
            listener: DialogInterface.OnClickListener?,
            isDir: Boolean,
        ): SafeAlertDialog {
            val builder = AlertDialogBuilder(mContext)
            builder.setTitle(
                if (isDir) R.string.bro_bookmark_remove_folder_item_title else R.string.bro_bookmark_remove_item_title,
            )
            builder.setMessage(
                if (isDir) R.string.bro_bookmark_remove_folder_item_message else R.string.bro_bookmark_remove_item_message,
            )
            builder.setPositiveButton(R.string.bro_bookmark_remove_item_button_ok, listener)
            // Cancel has no listener, so pressing it only closes the dialog.
            builder.setNegativeButton(R.string.bro_bookmark_remove_item_button_cancel, null)
            return builder.createSafeDialog()
        }
    }
}
