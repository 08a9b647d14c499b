/*
 * Reads the loaded book aloud through a state machine whose current node is held in a
 * MutableStateFlow. Idle, Playing, Paused and Failed machines each handle play/pause, cancel,
 * metadata changes and book events. Every transition goes through setStateMachine, which publishes
 * the machine, notifies the playing-state listener, opens or closes a reporting session and
 * cancels or shows an error toast. In-progress machines carry a BookContentIterator and the
 * current BookSection; moving forward or back updates the iterator, requests audio focus and hands
 * the section's vocalization from provider to player. Removing the book being read, switching
 * books or resetting its progress returns the machine to Idle.
 */
package com.yandex.browser.books.tts


import com.yandex.browser.books.data.db.`FbreaderDatabase$Listener`
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.SystemClock
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.assertsAreIgnored
import com.yandex.alice.AliceFeatureCore
import com.yandex.android.common.logger.Log
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.books.data.BooksRepository
import com.yandex.browser.books.data.content.BookContentIterator
import com.yandex.browser.books.data.content.BookContentIterator.Word
import com.yandex.browser.books.data.content.BookSection
import com.yandex.browser.books.data.db.FbreaderDatabase
import com.yandex.browser.books.tts.data.BookVocalizationFetchTask
import com.yandex.browser.books.tts.data.BookVocalizationRequester
import com.yandex.browser.books.tts.focus.BookVocalizerAudioFocusController
import com.yandex.browser.books.tts.service.BookVocalizerService
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.tabs.books.BooksLibBridge
import com.yandex.browser.tabs.books.BooksLibBridge.VocalizerPlayingStateListener
import com.yandex.browser.tabs.books.reporting.BooksReporter
import com.yandex.imagesearch.SwitchModesViewHolder
import com.yandex.yazeka.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.zenvovel.book.Book
import org.zenvovel.text.FixedPosition
import org.zenvovel.text.TextInterface
import com.yandex.browser.books.base.Util
import ru.rustore.sdk.pushclient.credentials.f
import ru.yandex.speechkit.Error
import ru.yandex.speechkit.internal.SoundPlayerHelper
import com.yandex.browser.books.lib.BooksDelegates
import java.lang.ref.WeakReference
import java.util.LinkedList
import com.yandex.browser.utils.Toast as BrowserToast

class BookVocalizer(
    @NonNull val repository: BooksRepository,
    @NonNull val delegates: BooksDelegates,
    @NonNull val fbreaderDb: FbreaderDatabase,
    @NonNull val service: f,
    @NonNull val provider: MapiClientImpl,
    @NonNull val dispatchers: CacheRequestsQueue,
    @NonNull val sessionReporter: DivErrorsReporterImpl,
    @NonNull val audioFocusController: BookVocalizerAudioFocusController,
    @NonNull val errorNotifier: HttpFormData,
    @NonNull core: AliceFeatureCore
) {
  /**
   * Registered once with repository and database in init and forwarded to whichever machine is
   * current at event time, so individual machines never register themselves; requestAudioFocus
   * also installs it as the focus controller's listener.
   */
  val eventsListener = EventsListener()

  val player = SwitchModesViewHolder(eventsListener, dispatchers, delegates)

  /**
   * Starts Idle; in this class the value is replaced only by setStateMachine, so every transition
   * passes through its side effects.
   */
  val stateMachineFlow = MutableStateFlow<StateMachine>(IdleStateMachine())

  val state = stateMachineFlow.map { it.state }

  init {
    repository.listeners.addObserver(eventsListener)
    fbreaderDb.listeners.addObserver(eventsListener)
  }

  /**
   * The machine is published before the listener is told, and the listener gets true only for
   * PlayingStateMachine, so Paused and Failed both report not playing.
   */
  private fun setStateMachine(@NonNull stateMachine: StateMachine) {
    if (Log.isEnabled()) stateMachine.state.toString()

    stateMachineFlow.value = stateMachine
    delegates.playingStateListener.onStateChanged(stateMachine is PlayingStateMachine)

    // A listening session lasts while the state stays Playing
    val state = stateMachine.state
    // A session is created on the first Playing state and kept across consecutive Playing states,
    // e.g. playNext replacing one Playing machine with another keeps one session; any other state
    // ends it.
    val session = sessionReporter.reporter as BookVocalizationSession?
    if (state is `BookVocalizerState$Playing`) {
      if (session == null) {
        sessionReporter.reporter = BookVocalizationSession(sessionReporter, state)
      }
    } else {
      if (session != null) {
        val error = (state as? `BookVocalizerState$Failed`)?.error
        // Uptime milliseconds are divided by 1000 with integer truncation, e.g. 125400 ms gives
        // 125 seconds.
        val sessionSeconds = (SystemClock.uptimeMillis() - session.delay) / 1000L
        val bookName = session.handler as String?
        val errorText = error?.toString()
        val params = mutableMapOf<String, Any?>("book name" to bookName, "session_seconds" to sessionSeconds)
        if (errorText != null) {
          params["error"] = errorText
        }
        BooksReporter.getReporter().logEvent("bookreader vocalization stopped", params)
      }
      // Cleared even when no session existed, so the field is null in every non-Playing state.
      sessionReporter.reporter = null
    }

    // Any toast from an earlier transition is cancelled on every state change, so an error message
    // disappears as soon as the state moves on.
    val toastReference = errorNotifier.mContent as WeakReference<*>
    (toastReference.get() as Toast?)?.cancel()
    toastReference.clear()
    // Only Failed states show a new toast.
    if (state !is `BookVocalizerState$Failed`) return

    // Focus failures are told apart by equality with the controller's focus error value and get
    // their own message.
    val textId = if (state.error == (BookVocalizerAudioFocusController.`FOCUS_ERROR$delegate`.value as Error)) {
      R.string.bro_books_player_focus_error
    } else {
      R.string.bro_books_player_error
    }
    val context = errorNotifier.mContentType as Context
    val toast = BrowserToast.makeText(context, context.resources.getText(textId), Toast.LENGTH_SHORT)
    // Held weakly so the notifier does not keep the toast alive after it is gone.
    errorNotifier.mContent = WeakReference(toast)
    toast.show()
  }

  /**
   * Both calls act on the current machine, so their effect depends on the state at call time.
   */
  fun cancel() = getStateMachine().cancel()

  fun getStateMachine(): StateMachine = stateMachineFlow.value

  fun playOrPause() = getStateMachine().playOrPause()

  /**
   * Pending fetch work is cancelled and its queue cleared before the requester takes the new
   * metadata.
   */
  fun setMetadata(@NonNull metadata: BookVocalizerMetadata) {
    val fetcher = provider.mapiClientReporter as RecyclerView.Recycler?
    if (fetcher != null) {
      (fetcher.mRecyclerPool as BookVocalizationFetchTask?)?.cancel()
      fetcher.mRecyclerPool = null
      (fetcher.mUnmodifiableAttachedScrap as LinkedList<*>).clear()
    }

    val requester = provider.requestModifier as BookVocalizationRequester
    requester.metadata = metadata

    // Speed and voice are stored by enum name under their own keys.
    val preferences = requester.preferences.preferences
    val speed = metadata.speed
    preferences.edit().putString("player_speed", speed.name).apply()
    val voice = metadata.voice
    preferences.edit().putString("player_voice", voice.name).apply()
    BooksReporter.getReporter().logEvent(
        "bookreader vocalization settings changed",
        mapOf("voice" to voice.name, "speed" to speed.name)
    )

    // Called last, so any machine built here reads the new metadata from the requester when it
    // constructs its state.
    getStateMachine().setMetadata()
  }

  inner class EventsListener : BooksRepository.Listener, `FbreaderDatabase$Listener` {

    override fun onBeforeBookRemoved(bookId: Long) = getStateMachine().onBeforeBookRemoved(bookId)

    override fun onBeforeGlobalBookSet(@Nullable book: Book?) {
      getStateMachine().onBeforeGlobalBookSet(book)
    }

    override fun onBeforeResetReadingProgress(bookId: Long) {
      getStateMachine().onBeforeResetReadingProgress(bookId)
    }
  }

  /**
   * Base behaviour: book events are ignored, and fail, playNext and playPrevious are only
   * overridden in in-progress states.
   */
  @Suppress("EmptyMethod", "unused")
  abstract inner class StateMachine : `FbreaderDatabase$Listener`, BooksRepository.Listener {

    @get:NonNull abstract val state: BookVocalizerState

    open fun cancel() {}

    @CallSuper open fun fail(@NonNull error: Error) {
      // Not expected in this state
      if (assertsAreIgnored()) return
      state.toString()
    }

    override fun onBeforeBookRemoved(bookId: Long) {}

    override fun onBeforeGlobalBookSet(@Nullable book: Book?) {}

    override fun onBeforeResetReadingProgress(bookId: Long) {}

    abstract fun playOrPause()

    /**
     * Unless keepFocus is set, focus held by the controller is abandoned, the focus value set to 2
     * and the listener removed; without held focus nothing changes.
     */
    @CallSuper open fun pause(keepFocus: Boolean) {
      if (!keepFocus) {
        val audioManager = audioFocusController.audioManager
        if (audioManager != null && audioFocusController.audioFocusReceived) {
          audioFocusController.focus = 2
          audioFocusController.audioFocusReceived = false
          audioManager.abandonAudioFocus(audioFocusController.audioManagerListener)
          audioFocusController.listener = null
        }
      }
    }

    @CallSuper open fun playNext() {
      // Not expected in this state
      if (assertsAreIgnored()) return
      state.toString()
    }

    @CallSuper open fun playPrevious() {
      // Not expected in this state
      if (assertsAreIgnored()) return
      state.toString()
    }

    @CallSuper open fun play() {}

    @CallSuper open fun setMetadata() {}

    /**
     * Returns true when there is no audio manager, when focus is already held with focus value 1,
     * or when a new request is granted. Otherwise it releases any held focus and returns false,
     * e.g. focus held but with value 2 ends released and false. Callers then move to Failed with
     * the focus error.
     */
    @CallSuper fun requestAudioFocus(): Boolean {
      val controller = audioFocusController
      // Without an audio manager playback goes on without focus
      val audioManager = controller.audioManager ?: return true
      controller.listener = eventsListener
      if (controller.audioFocusReceived) {
        if (controller.focus == 1) return true
      } else {
        if (audioManager.requestAudioFocus(controller.audioManagerListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
          controller.focus = 1
          controller.audioFocusReceived = true
        } else {
          // A denied request removes the listener again.
          controller.listener = null
        }
        if (controller.focus == 1) return true
      }

      val focusController = audioFocusController
      val focusAudioManager = focusController.audioManager
      if (focusAudioManager != null && focusController.audioFocusReceived) {
        focusController.focus = 2
        focusController.audioFocusReceived = false
        focusAudioManager.abandonAudioFocus(focusController.audioManagerListener)
        focusController.listener = null
      }
      return false
    }
  }

  /**
   * Only state with no content iterator; playOrPause is its single way into playback.
   */
  inner class IdleStateMachine : StateMachine() {

    override val state: BookVocalizerState get() = `BookVocalizerState$Idle`.INSTANCE

    /**
     * Builds an iterator over the loaded book; with no loaded book it returns without changing
     * state.
     */
    override fun playOrPause() {
      val texts = fbreaderDb.texts
      val book = texts.loadedBook()
      val content = if (book != null) {
        // The saved vocalization position wins when non-empty, otherwise the reader's stored
        // position is used, and if parsing yields nothing playback starts at paragraph 0, element
        // 0.
        val position = fbreaderDb.bookVocalizationPosition(book.id).value.takeIf { it.isNotEmpty() }
            ?: fbreaderDb.config.stringOption("book-position", book.id.toString(), "").value
        val model = texts.model(null)
        val fixedPosition = Util.from(position) ?: FixedPosition(0, 0, 0)
        val feature = fbreaderDb.delegates.libBridge.feature
        // Limits come from config only when vocalization is enabled; otherwise there is no
        // minimum, no maximum and no paragraph breaking. When enabled and the max parameter is
        // absent its default is 0.
        val minWords = if (feature.isVocalizationEnabled()) {
          ConfigCore.getParam(feature, "text_to_speech_min_words", 0)
        } else {
          0
        }
        val maxWords = if (feature.isVocalizationEnabled()) {
          ConfigCore.getParam(feature, "text_to_speech_max_words", 0)
        } else {
          Int.MAX_VALUE
        }
        val breakParagraphs = if (feature.isVocalizationEnabled()) {
          ConfigCore.getParam(feature, "text_to_speech_break_paragraphs", false)
        } else {
          false
        }
        BookContentIterator(book, model, fixedPosition, minWords, maxWords, breakParagraphs)
      } else {
        null
      }
      if (content == null) {
        assertsAreIgnored()
        return
      }

      // The first section becomes current, then is made current again temporarily to peek one
      // section further before the original is restored; if that further peek is AfterContent, the
      // first section is marked as the last.
      var currentSection = content.peekNextSection() // initialize first
      currentSection?.let { content.currentSection = it }
      val isLastSection = currentSection == null || currentSection is BookContentIterator.FakeSection.AfterContent ||
          with(content) {
            val originSection = this.currentSection
            this.currentSection = currentSection!!
            currentSection = peekNextSection()?.let {
              if (it is BookContentIterator.FakeSection.AfterContent) null else it
            }
            this.currentSection = originSection
            currentSection == null || currentSection is BookContentIterator.FakeSection.AfterContent
          }
      content.isLastSectionReached = isLastSection

      // If the current section is AfterContent, it returns with no state change.
      currentSection = content.currentSection
        .let { if (it is BookContentIterator.FakeSection.AfterContent) null else it }
        ?: return

      // Success goes to Playing and starts the fetched vocalization; refusal goes to Failed with
      // the focus error and nothing plays.
      if (requestAudioFocus()) {
        setStateMachine(PlayingStateMachine(content, currentSection!!, true))
        player.play(provider.getVocalization(content, currentSection!!))
      } else {
        setStateMachine(FailedStateMachine(content, currentSection!!, (BookVocalizerAudioFocusController.`FOCUS_ERROR$delegate`.value as Error)))
      }
    }
  }

  /**
   * Shared base for states that own content and a section; its transitions publish the new machine
   * first and then stop the player.
   */
  @Suppress("EmptyMethod")
  abstract inner class InProgressStateMachine : StateMachine() {

    @get:NonNull abstract val content: BookContentIterator
    @get:NonNull abstract val section: BookSection

    final override fun cancel() {
      setStateMachine(IdleStateMachine())
      player.cancel()
    }

    final override fun fail(@NonNull error: Error) {
      setStateMachine(FailedStateMachine(content, section, error))
      player.cancel()
    }

    final override fun onBeforeBookRemoved(bookId: Long) {
      if (content.book.id == bookId) cancel()
    }

    /**
     * A null book or a different book id cancels; setting the same book keeps playback going.
     */
    final override fun onBeforeGlobalBookSet(@Nullable book: Book?) {
      if (book == null || content.book.id != book.id) cancel()
    }

    final override fun onBeforeResetReadingProgress(bookId: Long) {
      if (content.book.id == bookId) cancel()
    }

    /**
     * Uses the same one-section lookahead as Idle to keep isLastSectionReached current; when the
     * next section is AfterContent, playSection gets null and cancels to Idle.
     */
    final override fun playNext() {
      var currentSection = content.peekNextSection()
      currentSection?.let { content.currentSection = it }
      val isLastSection = currentSection == null || currentSection is BookContentIterator.FakeSection.AfterContent ||
          with(content) {
            val originSection = this.currentSection
            this.currentSection = currentSection!!
            currentSection = peekNextSection()?.let {
              if (it is BookContentIterator.FakeSection.AfterContent) null else it
            }
            this.currentSection = originSection
            currentSection == null || currentSection is BookContentIterator.FakeSection.AfterContent
          }
      content.isLastSectionReached = isLastSection

      currentSection = content.currentSection.let {
        if (it is BookContentIterator.FakeSection.AfterContent) null else it
      }
      playSection(currentSection)
    }

    /**
     * Paused and Failed resume through play; Playing overrides this to pause.
     */
    override fun playOrPause() {
      play()
    }

    /**
     * Builds the previous section by walking backwards from the element before the current
     * section's start, collecting words in reverse reading order. Collecting stops before a word
     * ending in '.' once minWords are held, since that word ends the earlier sentence, or after
     * maxWords are added. Example with minWords 3: backward words d, c, b, a. collects d, c, b,
     * stops at a. and plays "b c d".
     */
    final override fun playPrevious() {
      val section = with(content) {
        if (model.size == 0) return@with null as BookSection?

        // Words are collected backwards from the start of the current section
        val words = mutableListOf<Word>()
        var enoughWords = false
        val startParagraph = currentSection.from.paragraphIndex
        for (i in startParagraph downTo 0) {
          if (i >= model.size) continue

          val textParagraph = model.paragraphContent(i)
          // Earlier paragraphs start from their last element, since Int.MAX_VALUE is clamped to
          // the paragraph size minus one.
          val startElement = if (i == startParagraph) currentSection.from.elementIndex - 1 else Int.MAX_VALUE
          var j = (textParagraph.size - 1).let {
            if (startElement > it) it else startElement
          }
          while (j >= 0) {
            val element = textParagraph[j]
            j--

            if (element is TextInterface.WordEntry) {
              // j was already decremented, so j + 1 is this element's index.
              val word = Word(i, j + 1, element.text)

              // With paragraph breaking, a word in an earlier paragraph than the last collected
              // one gets a period, so a paragraph end counts as a sentence end for the check
              // below.
              if (breakParagraphs) {
                val lastWord = words.lastOrNull()
                if (lastWord != null && lastWord.iParagraph > word.iParagraph && !word.text.endsWith('.')) {
                  word.text = "${word.text}."
                }
              }

              if (words.size >= minWords && word.text.endsWith('.')) {
                enoughWords = true
                break
              }
              words.add(word)

              if (words.size >= maxWords) {
                enoughWords = true
                break
              }
            }
          }

          if (enoughWords) break
        }

        var wordsToPlay: MutableList<Word> = words
        // The list is in reverse reading order, so indexOfLast finds the subsentence end nearest
        // the start of the text; subList drops that word and everything before it in reading
        // order.
        if (words.size >= maxWords) {
          val endOfSubsentenceIndex = words.indexOfLast { it.isEndOfSubsentence() }
          if (endOfSubsentenceIndex >= minWords) {
            wordsToPlay = words.subList(0, endOfSubsentenceIndex)
          }
        }
        wordsToPlay.reverse()

        // With no words before, the iterator is moved before the content and null is returned, so
        // playSection cancels to Idle.
        if (wordsToPlay.isEmpty()) {
          currentSection = BookContentIterator.FakeSection.BeforeContent()
          null as BookSection?
        } else {
          // Stepping back means later sections exist again, so the last-section flag is cleared.
          isLastSectionReached = false
          BookSection(
              wordsToPlay.joinToString(separator = " ") { it.text },
              wordsToPlay.first().let { FixedPosition(it.iParagraph, it.iElement, 0) },
              wordsToPlay.last().let { FixedPosition(it.iParagraph, it.iElement, 0) }
          ).also { currentSection = it }
        }
      }

      playSection(section)
    }

    /**
     * A null section ends playback by cancelling to Idle; otherwise it plays the section or fails
     * with the focus error.
     */
    fun playSection(@Nullable section: BookSection?) {
      if (section == null) {
        if (Log.isEnabled()) content.book
        cancel()
        return
      }

      if (requestAudioFocus()) {
        setStateMachine(PlayingStateMachine(content, section, true))
        player.play(provider.getVocalization(content, section))
      } else {
        fail((BookVocalizerAudioFocusController.`FOCUS_ERROR$delegate`.value as Error))
      }
    }
  }

  inner class FailedStateMachine constructor(
      @NonNull override val content: BookContentIterator,
      @NonNull override val section: BookSection,
      @NonNull val error: Error
  ) : InProgressStateMachine() {

    /**
     * The state is built once at construction, so it snapshots the metadata current at that
     * moment.
     */
    override val state = `BookVocalizerState$Failed`(
        content.book,
        section,
        (provider.requestModifier as BookVocalizationRequester).metadata,
        error
    )

    override fun play() {
      if (requestAudioFocus()) {
        setStateMachine(PlayingStateMachine(content, section, true))
        player.play(provider.getVocalization(content, section))
      } else {
        fail((BookVocalizerAudioFocusController.`FOCUS_ERROR$delegate`.value as Error))
      }
    }

    /**
     * Rebuilding with the same content, section and error gives a state carrying the new metadata.
     */
    override fun setMetadata() {
      setStateMachine(FailedStateMachine(content, section, error))
    }
  }

  /**
   * isPlaySectionFromBegin makes resume fetch the section again instead of continuing the existing
   * sound player; toggleService becomes the Playing machine's foreground-service flag.
   */
  inner class PausedStateMachine constructor(
      @NonNull override val content: BookContentIterator,
      @NonNull override val section: BookSection,
      val isPlaySectionFromBegin: Boolean = false,
      val toggleService: Boolean = true
  ) : InProgressStateMachine() {

    override val state = `BookVocalizerState$Paused`(
        content.book,
        section,
        (provider.requestModifier as BookVocalizationRequester).metadata,
        toggleService
    )

    override fun play() {
      if (requestAudioFocus()) {
        setStateMachine(PlayingStateMachine(content, section, toggleService))
        if (isPlaySectionFromBegin) {
          player.play(provider.getVocalization(content, section))
        } else {
          // Cleared on resume; the Playing machine's pause sets it again.
          player.inflated = false
          (player.`modesViewRear$delegate` as SoundPlayerHelper?)?.play()
        }
      } else {
        fail((BookVocalizerAudioFocusController.`FOCUS_ERROR$delegate`.value as Error))
      }
    }

    override fun setMetadata() {
      // The paused audio uses the old settings, so resume restarts the section with the new
      // metadata; toggleService returns to its default of true.
      setStateMachine(PausedStateMachine(content, section, isPlaySectionFromBegin = true))
    }
  }

  inner class PlayingStateMachine constructor(
      @NonNull override val content: BookContentIterator,
      @NonNull override val section: BookSection,
      isForegroundService: Boolean
  ) : InProgressStateMachine() {

    init {
      // Stores the section start that Idle's playOrPause later reads as the vocalization position.
      fbreaderDb.storeBookVocalizationPosition(content.book.id, section.from)
      GlobalScope.launch(dispatchers.main) {
        stateMachineFlow.first { it !== this@PlayingStateMachine }
      }

      // The service is started only when the flag is set, which a Paused machine clears after a
      // pause that kept focus.
      if (isForegroundService) {
        service.a.startForegroundService(
            Intent(service.a, BookVocalizerService::class.java)
        )
      }
    }

    override val state = `BookVocalizerState$Playing`(
        content.book,
        section,
        (provider.requestModifier as BookVocalizationRequester).metadata,
        isForegroundService
    )

    override fun playOrPause() {
      pause(false)
    }

    /**
     * super runs first to release focus when keepFocus is false; keepFocus true yields Paused with
     * toggleService false, so resuming does not start the service again.
     */
    override fun pause(keepFocus: Boolean) {
      super.pause(keepFocus)

      setStateMachine(PausedStateMachine(content, section, toggleService = !keepFocus))
      player.inflated = true
      (player.`modesViewRear$delegate` as SoundPlayerHelper?)?.pause()
    }

    /**
     * Restarts the current section from its start with the new metadata while staying in Playing.
     */
    override fun setMetadata() {
      setStateMachine(PlayingStateMachine(content, section, true))
      player.play(provider.getVocalization(content, section))
    }
  }
}
