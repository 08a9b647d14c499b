/*
 * Runs on the holder's Handler and branches on action. 0 advances the book vocalizer's state
 * machine to the next item. Any other value logs a buffer-underrun error through BooksReporter
 * with a fresh Throwable.
 */
package com.yandex.browser.books.tts

import com.yandex.browser.tabs.books.reporting.BooksReporter
import com.yandex.imagesearch.SwitchModesViewHolder
import com.yandex.browser.books.lib.BooksDelegates

class SpeechkitListenerRunnable(private val playData: SwitchModesViewHolder, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> (playData.parent as BookVocalizer.EventsListener).`this$0`.getStateMachine().playNext()
            else -> {
                (playData.cameraModeStorage as BooksDelegates).reporter
                BooksReporter.getReporter().logError("bookreader vocalization buffer", "underrun", Throwable())
            }
        }
    }
}
