/*
 * Turns the vocalizer's state into LiveData for the player UI. bottomBarPlayerData adds the book
 * cover to each unfrozen state, and isPlaying reduces the state to a single flag. While the
 * ViewModel lives, an UpdatedTabFactory built from these streams is the delegate of the Alice book
 * player controller, and onCleared clears it.
 */
package com.yandex.browser.books.tts.bbar

import android.content.Intent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import com.yandex.browser.books.data.BooksRepository
import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.books.ioc.`Yatagan$RootComponent`
import com.yandex.browser.books.reader.BookReaderActivity
import com.yandex.browser.books.tts.BookVocalizer
import com.yandex.browser.books.tts.BookVocalizerMetadata
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.browser.tabs.books.AliceBookPlayerControllerImpl
import com.yandex.browser.tabs.books.BooksLibBridge
import com.yandex.browser.tabs.books.BooksUrlHelper
import com.yandex.browser.tabs.books.reporting.BooksReporter
import com.yandex.browser.utils.tryStartActivityNewTask

import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

import com.yandex.browser.books.lib.BooksDelegates

class BottomBarPlayerViewModel(
    val vocalizer: BookVocalizer,
    val repository: BooksRepository,
    val delegates: BooksDelegates,
) : ViewModel() {
    val reporter = delegates.reporter as BooksReporter
    val isEnabled: Boolean = delegates.isVocalizationEnabled()
    val isAliceAllowedByPolicy: Boolean = delegates.isAliceAllowedByPolicy
    /**
     * Taken from the config parameter "text_to_speech_speed_controls" of the lib bridge's feature,
     * and false when the parameter is unset.
     */
    val isSpeedControlsEnabled: Boolean = ConfigCore.getParam(
        (delegates.libBridge as BooksLibBridge).feature,
        "text_to_speech_speed_controls",
        false
    )

    /**
     * flatMapLatest drops the previous state's inner flow when a new state arrives.
     */
    val bottomBarPlayerData =
        vocalizer.state.flatMapLatest { state ->
            state.toBottomBarPlayerData().map { data ->
                if (data?.isFrozen == false) {
                    data.copy(
                        coverUri = repository.getBookById(data.bookId)?.cover
                    )
                } else {
                    data
                }
            }
        }.asLiveData()

    /**
     * Null when the state is null. A state that is playing but still loading counts as false.
     */
    val isPlaying = vocalizer.state
        .map { it?.run { isPlaying && !isLoading } }
        .asLiveData()

    init {
        val tabStates = UpdatedTabFactory().apply {
            this.tabStatesFactory = this@BottomBarPlayerViewModel
            this.tabFactory = this@BottomBarPlayerViewModel.isPlaying
            this.turboAppDataProvider = bottomBarPlayerData.map { it?.coverUri }
        }
        (delegates.aliceBookPlayerController as AliceBookPlayerControllerImpl)
            .setDelegate(tabStates)
    }

    override fun onCleared() {
        (delegates.aliceBookPlayerController as AliceBookPlayerControllerImpl)
            .setDelegate(null)
    }

    fun onPlayerClicked() {
        val bookId = bottomBarPlayerData.value?.bookId ?: return

        val readerAsTab = delegates.isReaderAsTab()
        val booksLibBridge = delegates.libBridge as BooksLibBridge
        booksLibBridge.app.apply {
            if (readerAsTab) {
                tryStartActivityNewTask(
                    this,
                    BooksUrlHelper.makeIntent(this, "bottom player", bookId, null)
                ) { }
            } else {
                // The root component must also report that the reader is not a tab. Otherwise
                // error() throws IllegalStateException instead of opening the reader.
                if (!(RootComponent.getInstance() as `Yatagan$RootComponent`).mWith.isReaderAsTab()) {
                    // Android requires FLAG_ACTIVITY_NEW_TASK when the starting context is not an
                    // activity. The extras open the book without starting vocalization and with
                    // the controls collapsed.
                    startActivity(Intent(this, BookReaderActivity::class.java)
                        .putExtra("book_id_key", bookId)
                        .putExtra("start_vocalization", false)
                        .putExtra("expand_controls", false)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } else {
                    error("Reader cannot be opened as activity in this mode")
                }
            }
        }
    }

    /**
     * Keeps the voice and changes only the speed. With speed 1 playing, onSpeedClick(3) sets
     * metadata (voice, 3), while a repeated speed or missing data does nothing.
     */
    fun onSpeedClick(speed: Int) {
        bottomBarPlayerData.value?.run {
            if (this.speed != speed) {
                vocalizer.setMetadata(BookVocalizerMetadata(voice, speed))
            }
        }
    }
}
