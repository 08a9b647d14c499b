/*
 * Runs one of two bodies chosen by classId: id 0 turns a vocalizer state into the play/pause
 * button's icon and spoken description, and any other id passes the new page, with the reader
 * view's progress percent, to the fragment's model.
 */
package com.yandex.browser.books.reader


import com.yandex.browser.books.tts.`BookVocalizerState$Playing`
import coil.util._Collections

import com.yandex.browser.books.reader.controls.ReaderControlsUi
import com.yandex.browser.books.tts.BookVocalizerState
import com.yandex.yazeka.R

import org.zenvovel.view.PageInText

class BookReaderFragmentCallback(
  val ui: ReaderControlsUi,
  val classId: Int
) : Function1<Any?, Unit> {
  override fun invoke(value: Any?) {
    when (classId) {
      0 -> {
        val bookVocalizerState = value as BookVocalizerState
        ui.navigationControlsBinding.playPauseButton.apply {
          // Only the Playing state shows the pause icon; every other state shows play, so the
          // button offers the action opposite to the current one.
          if(bookVocalizerState is `BookVocalizerState$Playing`) {
            setImageResource(R.drawable.ic_reader_pause)
            _Collections.setContentDescription(R.string.bro_books_notifications_player_pause, this)
          } else {
            setImageResource(R.drawable.ic_reader_play)
            _Collections.setContentDescription(R.string.bro_books_notifications_player_play, this)
          }
        }
      }
      else -> {
        val page = value as PageInText
        (ui.listener.prefs as BookReaderFragment).apply {
          model.onReadingProgressChanged(page, views.bookReaderView.readingProgressPercent(), 4)
        }
      }
    }
  }
}
