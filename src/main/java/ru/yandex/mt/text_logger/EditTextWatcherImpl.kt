/*
 * Watches an EditText and sends a TextLoggerEvent snapshot to eventReceiver at three points: once
 * at construction, once after each edit that really changes the text, and once on destroy. oldText
 * holds the last text seen, so each edit event carries the edit distance from it. The start and
 * destroy events carry distance 0.
 */
package ru.yandex.mt.text_logger

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import ru.yandex.mt.core.Destroyable

class EditTextWatcherImpl(
        val editText: EditText,
        val eventReceiver: EventSink,
        val timestampProvider: () -> Long
) : TextWatcher, Destroyable {

    var oldText: String = ""

    /**
     * Order matters here. The opening event is posted first, then oldText is captured before the
     * listener is added, so the first edit is measured against the text present at construction.
     */
    init {
        postEvent()
        oldText = editText.text.toString()
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // The Editable argument is ignored and the text is reread from editText. An equal string,
        // such as after a change that leaves the characters the same, posts nothing.
        val newText = editText.text.toString()
        if (newText == oldText) {
            return
        }
        // Levenshtein distance between the previous and the current text, kept in a single row
        val oldLength = oldText.length
        val newLength = newText.length
        val lev = if (oldLength == 0) {
            newLength
        } else if (newLength == 0) {
            oldLength
        } else {
            val longer: String
            val shorter: String
            if (oldLength > newLength) {
                longer = oldText
                shorter = newText
            } else {
                longer = newText
                shorter = oldText
            }
            // row[j] holds the distance between the first i chars of longer and the first j chars
            // of shorter. Sizing the row by the shorter string keeps memory to one short row. For
            // example, cat to cut gives 1 and cat to cart gives 1.
            val row = IntArray(shorter.length + 1) { it }
            for (i in 1..longer.length) {
                // diagonal carries the previous row's value at j-1 before that slot is
                // overwritten.
                var diagonal = row[0]
                val ch = longer[i - 1]
                row[0] = i
                for (j in 1..shorter.length) {
                    val above = row[j]
                    val cost = if (shorter[j - 1] == ch) 0 else 1
                    row[j] = minOf(minOf(row[j - 1] + 1, row[j] + 1), diagonal + cost)
                    diagonal = above
                }
            }
            row[shorter.length]
        }
        postEvent(lev)
        oldText = newText
    }

    override fun destroy() {
        // Posts a closing snapshot with distance 0, then detaches the listener so no later edit
        // reaches eventReceiver.
        postEvent()
        editText.removeTextChangedListener(this)
    }

    fun postEvent(distance: Int = 0) {
        val text = editText.text.toString()
        // Words are counted by splitting on whitespace runs and dropping empty pieces, so "  hi
        // there " gives 2 and an empty field gives 0. The letter-or-digit check is false when the
        // cursor is at 0 or negative, as when there is no selection.
        val fillBuilder: `TextLoggerEvent$Builder`.() -> Unit = {
            timestamp = timestampProvider()
            wordCount = text.split(Regex("\\s+")).count { it.isNotEmpty() }
            textLength = text.length
            selectionStart = editText.selectionStart
            selectionEnd = editText.selectionEnd
            levenshteinDistance = distance
            val cursor = editText.selectionStart
            isLetterOrDigitBeforeCursor = cursor in 1..text.length && text[cursor - 1].isLetterOrDigit()
        }
        // The lambda fills a fresh builder, and its fields are then copied into the
        // TextLoggerEvent constructor.
        val builder = `TextLoggerEvent$Builder`()
        builder.fillBuilder()
        val event = TextLoggerEvent(
                builder.timestamp,
                builder.wordCount,
                builder.textLength,
                builder.selectionStart,
                builder.selectionEnd,
                builder.levenshteinDistance,
                builder.isLetterOrDigitBeforeCursor
        )
        eventReceiver(event)
    }
}
