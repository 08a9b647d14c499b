package com.yandex.browser.popup.util

import android.content.Context

/**
 * The default text source of addPastePopupMenu as one shared object, for Java callers that pass it
 * explicitly: the clipboard's last non-empty text item.
 */
object PastePopupMenuHandler : (Context) -> CharSequence? {
    override fun invoke(context: Context): CharSequence? = context.getTextToPaste()
}
