/*
 * Implements one small-player model in two modes, chosen by the constructor: a music mode backed
 * by a scenario manager and an event logger, and a book mode backed by a book player controller
 * and its bottom-bar view model. Every override branches on variant and casts the untyped
 * musicManager and logger fields to the types that mode's constructor stored. Player data reaches
 * the view through onDataChange: onAttach sets it and pushes the current state, the book-mode
 * observer keeps pushing as book data changes, and onDetach clears it. In music mode, playback
 * commands mostly log events; in book mode they report a button click and drive the vocalizer.
 */
package com.yandex.music.view

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.yandex.alicekit.core.cloud2.BrickLifecycleController
import com.yandex.browser.books.lib.`AliceBookPlayerController$BookPlayerData` as BookPlayerData
import com.yandex.browser.books.tts.bbar.BottomBarPlayerViewModel
import com.yandex.browser.tabs.books.AliceBookPlayerControllerImpl
import com.yandex.browser.tabs.books.reporting.reportButtonClicked
import com.yandex.div.DivPaddingModifier
import com.yandex.images.ImageManagerImpl
import com.yandex.music.MusicLogger
import com.yandex.music.StubMusicManager
import com.yandex.music.log.PlayerLogger
import com.yandex.yazeka.R
import javax.inject.Provider

internal class MusicPlayerModel : SmallPlayerModel {

    // 0: music player, 1: book reader player
    private val variant: Int
    /**
     * Holds a StubMusicManager in music mode and a Provider in book mode, typed as Any so both
     * constructors can fill it; each use casts it according to variant.
     */
    private val musicManager: Any
    /**
     * A MusicLogger in music mode or an AliceBookPlayerControllerImpl in book mode; book-mode
     * methods read delegate, bookData and isPlaying from it.
     */
    private val logger: Any
    override val playerLogger: PlayerLogger
    override val viewLifecycleController: BrickLifecycleController
    /**
     * In book mode this holds the bookData observer registered by the constructor, not a click
     * callback.
     */
    private val musicBarClickCallback: Any
    /**
     * Music mode offers play/pause, next and close, while book mode offers only play/pause and
     * close.
     */
    override val availablePlayerControls: AvailablePlayerControls

    /**
     * Set by onAttach and cleared by onDetach; while it is null, updates from the book observer
     * and onMusicStatesChanged are dropped.
     */
    var onDataChange: ((Data) -> Unit)? = null

    /**
     * In music mode, a new non-null controller is added as a listener and set as the scenario
     * manager's activation controller. Assigning the same instance again does nothing, and
     * assigning null only clears the field. Book mode just stores the value.
     */
    override var activationController: MusicActivationController? = null
        set(value) {
            when (variant) {
                0 -> {
                    if (value != field) {
                        field = value
                        if (value != null) {
                            val scenarioManager = (musicManager as StubMusicManager).scenarioManager
                            scenarioManager.addListener(value)
                            scenarioManager.setActivationController(value)
                        }
                    }
                }
                else -> field = value
            }
        }

    /**
     * Book-mode constructor: subscribes to the controller's bookData with observeForever, so
     * updates keep arriving for as long as the controller holds the observer.
     */
    constructor(
        musicManager: Provider<*>,
        logger: AliceBookPlayerControllerImpl,
        playerLogger: DivPaddingModifier,
        viewLifecycleController: BrickLifecycleController
    ) {
        variant = 1
        this.musicManager = musicManager
        this.logger = logger
        this.playerLogger = playerLogger
        this.viewLifecycleController = viewLifecycleController
        availablePlayerControls = AvailablePlayerControls(
            listOf(
                PlayerControl.PLAY_PAUSE,
                PlayerControl.CLOSE
            )
        )
        // Null book data is skipped, so the view keeps the last data it was given.
        val bookDataObserver = Observer<BookPlayerData?> { bookData ->
            if (bookData != null) {
                onDataChange?.invoke(toPlayerData(bookData))
            }
        }
        musicBarClickCallback = bookDataObserver
        logger.bookData.observeForever(bookDataObserver)
    }

    /**
     * Music-mode constructor, which stores the click callback as given.
     */
    constructor(
        context: Context,
        musicManager: StubMusicManager,
        logger: MusicLogger,
        playerLogger: PlayerLogger,
        viewLifecycleController: BrickLifecycleController,
        musicBarClickCallback: () -> Unit
    ) {
        variant = 0
        this.musicManager = musicManager
        this.logger = logger
        this.playerLogger = playerLogger
        this.viewLifecycleController = viewLifecycleController
        this.musicBarClickCallback = musicBarClickCallback
        context.resources.getDimensionPixelSize(R.dimen.small_music_logo_cover)
        availablePlayerControls = AvailablePlayerControls(
            listOf(
                PlayerControl.PLAY_PAUSE,
                PlayerControl.NEXT,
                PlayerControl.CLOSE
            )
        )
    }

    /**
     * Book mode asks the provider on every call and casts the result; music mode always throws.
     */
    override fun getImageManager(): ImageManagerImpl {
        return when (variant) {
            0 -> throw UnsupportedOperationException("Music is not supported on this system")
            else -> (musicManager as Provider<*>).get() as ImageManagerImpl
        }
    }

    /**
     * Book mode counts as active only when a delegate exists and its turboAppDataProvider holds a
     * non-null value, so a missing delegate yields false.
     */
    override fun isActive(): Boolean {
        return when (variant) {
            0 -> (musicManager as StubMusicManager).scenarioManager.isActive
            else -> {
                val delegate = (logger as AliceBookPlayerControllerImpl).delegate
                val bookData = (delegate?.turboAppDataProvider as MediatorLiveData<*>?)?.value as BookPlayerData?
                bookData != null
            }
        }
    }

    override fun isSupported(): Boolean {
        return when (variant) {
            0 -> false
            else -> true
        }
    }

    /**
     * With no delegate, book mode does nothing and reports nothing.
     */
    override fun play() {
        when (variant) {
            0 -> (logger as MusicLogger).logEvent("music.miniplayer.play")
            else -> {
                val delegate = (logger as AliceBookPlayerControllerImpl).delegate
                if (delegate != null) {
                    val viewModel = delegate.tabStatesFactory as BottomBarPlayerViewModel
                    viewModel.reporter.reportButtonClicked(3, 10)
                    viewModel.vocalizer.playOrPause()
                }
            }
        }
    }

    /**
     * In book mode this differs from play only in the code passed to reportButtonClicked (2
     * instead of 3); both toggle through playOrPause.
     */
    override fun pause() {
        when (variant) {
            0 -> (logger as MusicLogger).logEvent("music.miniplayer.pause")
            else -> {
                val delegate = (logger as AliceBookPlayerControllerImpl).delegate
                if (delegate != null) {
                    val viewModel = delegate.tabStatesFactory as BottomBarPlayerViewModel
                    viewModel.reporter.reportButtonClicked(2, 10)
                    viewModel.vocalizer.playOrPause()
                }
            }
        }
    }

    /**
     * Book mode matches onClose: it reports code 6 and cancels the vocalizer.
     */
    override fun stop() {
        when (variant) {
            0 -> Unit
            else -> {
                val delegate = (logger as AliceBookPlayerControllerImpl).delegate
                if (delegate != null) {
                    val viewModel = delegate.tabStatesFactory as BottomBarPlayerViewModel
                    viewModel.reporter.reportButtonClicked(6, 10)
                    viewModel.vocalizer.cancel()
                }
            }
        }
    }

    override fun next() {
        when (variant) {
            0 -> (logger as MusicLogger).logEvent("music.miniplayer.next")
            else -> Unit
        }
    }

    /**
     * In book mode the click goes to the view model only when a delegate exists.
     */
    override fun onClick() {
        when (variant) {
            0 -> throw UnsupportedOperationException("Music is not supported on this system")
            else -> {
                val delegate = (logger as AliceBookPlayerControllerImpl).delegate
                if (delegate != null) {
                    (delegate.tabStatesFactory as BottomBarPlayerViewModel).onPlayerClicked()
                }
            }
        }
    }

    /**
     * Music mode stops the scenario manager, while book mode cancels the vocalizer.
     */
    override fun onClose() {
        when (variant) {
            0 -> (musicManager as StubMusicManager).scenarioManager.stop()
            else -> {
                val delegate = (logger as AliceBookPlayerControllerImpl).delegate
                if (delegate != null) {
                    val viewModel = delegate.tabStatesFactory as BottomBarPlayerViewModel
                    viewModel.reporter.reportButtonClicked(6, 10)
                    viewModel.vocalizer.cancel()
                }
            }
        }
    }

    /**
     * Music mode pushes emptyData right after logging, so the view starts blank. Book mode pushes
     * the current bookData only if present and otherwise waits for the observer.
     */
    override fun onAttach(onDataChange: (Data) -> Unit) {
        when (variant) {
            0 -> {
                this.onDataChange = onDataChange
                (logger as MusicLogger).logEvent("music.miniplayer.show")
                onMusicStatesChanged(DataKt.emptyData)
                (musicManager as StubMusicManager).scenarioManager
            }
            else -> {
                this.onDataChange = onDataChange
                val bookData = (logger as AliceBookPlayerControllerImpl).bookData.value as BookPlayerData?
                if (bookData != null) {
                    onDataChange(toPlayerData(bookData))
                }
            }
        }
    }

    private fun onMusicStatesChanged(data: Data) {
        onDataChange?.invoke(data)
    }

    /**
     * Music mode also clears the scenario manager's listener, so it stops receiving callbacks
     * after detach.
     */
    override fun onDetach() {
        when (variant) {
            0 -> {
                onDataChange = null
                (logger as MusicLogger).logEvent("music.miniplayer.hide")
                (musicManager as StubMusicManager).scenarioManager.listener = null
            }
            else -> onDataChange = null
        }
    }

    private fun nextBookReaderMusicModel() {
    }

    private fun stopMusicPlayerModel() {
    }

    /**
     * Falls back to the stub cover when previewUri is null, and to isPlaying false when the
     * LiveData has no value. For example, a book with no preview whose isPlaying is unset yields
     * Cover$Stub, not playing, and not indefinite.
     */
    fun toPlayerData(bookData: BookPlayerData): Data {
        val previewUri = bookData.previewUri
        return Data(
            cover = if (previewUri != null) `Cover$Real`(previewUri) else `Cover$Stub`.INSTANCE,
            artist = bookData.authors,
            track = bookData.title,
            isPlaying = (logger as AliceBookPlayerControllerImpl).isPlaying.value as Boolean? ?: false,
            isIndefinite = false
        )
    }
}
