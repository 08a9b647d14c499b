/*
 * Adds a long-press paste menu to an EditText, filled from the clipboard. The long-click handler
 * reads text through the supplied lambda and stores it in a captured variable. The menu's click
 * handler then inserts that stored text, so a paste uses what was read at press time, not the
 * clipboard at click time.
 */
package com.yandex.browser.popup.util

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.widget.EditText
import android.widget.PopupMenu

import com.yandex.yazeka.R

import kotlin.math.min

val SUPPORTED_MIME_TYPES = listOf(
    ClipDescription.MIMETYPE_TEXT_PLAIN,
    ClipDescription.MIMETYPE_TEXT_HTML
)

fun EditText.addPastePopupMenu(getTextToPaste: Context.() -> CharSequence? = Context::getTextToPaste): PopupMenu {
    var textToPaste: CharSequence? = null

    val popupMenu = PopupMenu(context, this).apply {
        inflate(R.menu.bro_popup_edit_text_popup_menu)
        setOnMenuItemClickListener { item ->
            val textToPasteValue = textToPaste
            if (item.itemId == R.id.bro_popup_menu_paste && textToPasteValue != null) {
                val position = selectionStart
                text.insert(position, textToPasteValue)
                // The caret moves to the end of the inserted text, clamped to the text length;
                // inserting 5 chars at 3 puts it at 8.
                setSelection(min(text.length, position + textToPasteValue.length))
                true
            } else false
        }
    }
    setOnLongClickListener {
        textToPaste = getTextToPaste(context)

        if (textToPaste != null) {
            popupMenu.show()
            true
        } else {
            // Returning false leaves the long click unconsumed when there is nothing to paste.
            false
        }
    }

    return popupMenu
}

internal fun Context.getTextToPaste(): CharSequence? {
    val clip: ClipData? = try {
        (applicationContext.getSystemService(Context.CLIPBOARD_SERVICE)
                as ClipboardManager?)?.primaryClip
    } catch (e: Exception) {
        null
    }
    val description = clip?.description ?: return null
    // Scans from the last index down, so the highest-indexed non-empty text of a supported MIME
    // type wins.
    for (i in clip.itemCount - 1 downTo 0) {
        if (!SUPPORTED_MIME_TYPES.contains(description.getMimeType(i))) {
            continue
        }
        val text = clip.getItemAt(i).text ?: continue
        if (text.isNotEmpty()) {
            return text
        }
    }

    return null
}
