/*
 * Turns values pushed to the book reader fragment into view and navigation changes, choosing the
 * reaction by the integer classId fixed at construction. Each instance is built with one fragment
 * and one id, then invoked repeatedly with a value whose type depends on that id: a Boolean, a
 * Book, a BookSection or an EmptyEvent. Flags such as page turning, tutorial and stub visibility
 * go straight to fragment views, while one-shot EmptyEvent values are acted on only until their
 * wasHandled flag is set. Since nearly every branch touches views, calls belong on the main
 * thread.
 */
package com.yandex.browser.books.reader

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.datastore.core.`DataStoreImplApp$data$1$3`
import androidx.lifecycle.coroutineScope
import coil.util._Collections
import android.os.Handler
import com.yandex.browser.books.base.AnimationUtilsKt
import com.yandex.browser.books.base.AnimationUtilsKt.showFor
import com.yandex.browser.books.base.EmptyEvent
import com.yandex.browser.books.data.content.BookSection
import com.yandex.browser.books.data.preferences.BooksPreferences
import com.yandex.browser.books.ioc.`Yatagan$RootComponent`
import com.yandex.browser.books.root.BooksRootFragment
import com.yandex.browser.config.BookReaderFeature
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.sync.SyncInfoServiceImplFunction
import com.yandex.browser.tabs.books.BooksLibBridge
import com.yandex.browser.tabs.books.reporting.BooksReporter
import com.yandex.browser.tabs.books.tab.BooksTabAccessor
import com.yandex.browser.utils.Toast
import com.yandex.yazeka.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.zenvovel.book.Book
import com.yandex.browser.books.lib.BooksDelegates

/**
 * One class serves many callbacks; classId picks the branch, and any id outside 0 to 10 falls to
 * the book-open-failure branch at the end.
 */
public class BookReaderFragmentLambda2(
    @JvmField public val fragment: BookReaderFragment,
    @JvmField public val classId: Int
) : Function1<Any?, Unit> {
  /**
   * The value is cast without checks, so a value of the wrong type for the id throws, and null
   * throws for every id except 5.
   */
  public override fun invoke(value: Any?): Unit {
    when (classId) {
      0 -> {
        val close: Boolean = value as Boolean
        if (close) {
          // requireActivity throws IllegalStateException if the fragment is no longer attached.
          fragment.requireActivity().onBackPressed()
        }
      }
      1 -> {
        val book: Book = value as Book
        // The coroutine runs on the task dispatcher from the root component and belongs to the
        // lifecycle scope, so it is cancelled when the fragment's lifecycle is destroyed; the
        // block receives the fragment and the book.
        fragment.lifecycle.coroutineScope.launch(
            (fragment.rootComponent as `Yatagan$RootComponent`).cacheBooksCoroutineDispatchers().task,
            block = `DataStoreImplApp$data$1$3`(fragment, book, null, 21) as suspend CoroutineScope.() -> Unit)
      }
      2 -> {
        val sections: BookSection = value as BookSection
        fragment.views.bookReaderView.accentSection(sections)
      }
      3 -> {
        val enable: Boolean = value as Boolean
        fragment.views.bookReaderView.setPageTurningEnabled(enable)
      }
      4 -> {
        val notEmptyEvent: EmptyEvent = value as EmptyEvent
        // Setting wasHandled after showing means the notification appears at most once per event
        // object, even if the same event is delivered again.
        if (!notEmptyEvent.wasHandled) {
          showFor(fragment.views.pageTurningDisabledNotification)
          notEmptyEvent.wasHandled = true
        }
      }
      5 -> {
        // Only a null section is handled here; a non-null value leaves the notification as it is.
        val sections: BookSection? = value as BookSection?
        if (sections == null) {
          val pageTurningDisabledNotification: View = fragment.views.pageTurningDisabledNotification
          // Cancel a pending "show for" hide and hide the view right away
          val tag: Any? = pageTurningDisabledNotification.getTag(R.id.books_animations_show_for_tag)
          if (tag != null) {
            ((AnimationUtilsKt.`MAIN_THREAD_HANDLER$delegate` as Lazy<*>).value as Handler).removeCallbacksAndMessages(tag)
            _Collections.gone(pageTurningDisabledNotification)
          }
        }
      }
      6 -> {
        val conditions: `BookReaderFragment$VocalizationPromoConditions` = fragment.conditions
        // false hides the settings tooltip at once; true may show it, subject to the vocalization
        // and wave checks below.
        if (!(value as Boolean)) {
          val playerSettingsTooltip: View = fragment.views.playerSettingsTooltip
          val tag: Any? = playerSettingsTooltip.getTag(R.id.books_animations_show_for_tag)
          if (tag != null) {
            ((AnimationUtilsKt.`MAIN_THREAD_HANDLER$delegate` as Lazy<*>).value as Handler).removeCallbacksAndMessages(tag)
            _Collections.gone(playerSettingsTooltip)
          }
        }
        else {
          val delegates: BooksDelegates = fragment.delegates
          val logger: BooksDelegates = conditions.logger as BooksDelegates
          if (logger.isVocalizationEnabled) {
            val feature: BookReaderFeature = (logger.libBridge as BooksLibBridge).feature
            // The tooltip is shown only when the configured wave is newer than the last shown one
            if ((if (feature.isVocalizationEnabled())
                  ConfigCore.getParam(feature, "text_to_speech_player_settings_tooltip_wave", 0) else 0)
                > (conditions.vinsDirectiveKind as BooksPreferences).preferences
                    .getInt("player_settings_tooltip_shown_wave", 0)) {
              // Example: a configured wave of 3 against a stored 2 shows the tooltip and stores 3,
              // so the next call compares 3 with 3 and stays quiet until the config moves to 4;
              // with vocalization off in the feature the wave reads as 0, which never beats the
              // default 0.
              val speedFeature: BookReaderFeature = (delegates.libBridge as BooksLibBridge).feature
              // The tooltip text follows the speed controls config flag, picking the string that
              // mentions them or the one without.
              val text: Int = if (ConfigCore.getParam(speedFeature, "text_to_speech_speed_controls", false))
                R.string.bro_books_bottom_bar_player_settings_tooltip
              else
                R.string.bro_books_bottom_bar_player_settings_tooltip_no_speed
              fragment.views.playerSettingsTooltipText.setText(text)
              showFor(fragment.views.playerSettingsTooltip)
              val booksPreferences: BooksPreferences = conditions.vinsDirectiveKind as BooksPreferences
              val waveFeature: BookReaderFeature =
                  ((conditions.logger as BooksDelegates).libBridge as BooksLibBridge).feature
              val shownWave: Int = if (waveFeature.isVocalizationEnabled())
                ConfigCore.getParam(waveFeature, "text_to_speech_player_settings_tooltip_wave", 0) else 0
              // The shown wave is saved with apply, which writes asynchronously, before the event
              // is reported.
              val editor: SharedPreferences.Editor = booksPreferences.preferences.edit()
              editor.putInt("player_settings_tooltip_shown_wave", shownWave)
              editor.apply()
              BooksReporter.getReporter().logEvent("bookreader vocalization settings tooltip shown")
            }
          }
        }
      }
      7 -> {
        val contentIsLoading: Boolean = value as Boolean
        // true shows the tutorial view, false removes it from the layout with GONE.
        fragment.views.tutorial.visibility = when (contentIsLoading) {
          true -> View.VISIBLE
          false -> View.GONE
        }
      }
      8 -> {
        // The library opens once per event; a handled event passed again is ignored.
        val notEmptyEvent: EmptyEvent = value as EmptyEvent
        if (!notEmptyEvent.wasHandled) {
          (fragment.requireParentFragment() as BooksRootFragment).openLibrary()
          notEmptyEvent.wasHandled = true
        }
      }
      9 -> {
        val notEmptyEvent: EmptyEvent = value as EmptyEvent
        if (!notEmptyEvent.wasHandled) {
          val delegates: BooksDelegates = fragment.delegates
          // Only in tab mode with a tab available is the tab acted on; in every other case the
          // event is still marked handled, so it is never retried.
          if (delegates.isReaderAsTab) {
            val tab: BooksTabAccessor? = (delegates.libBridge as BooksLibBridge).getTab()
            if (tab != null) {
              tab.onTab { SyncInfoServiceImplFunction(26).invoke(it) }
            }
          }
          notEmptyEvent.wasHandled = true
        }
      }
      10 -> {
        val stubIsVisible: Boolean = value as Boolean
        fragment.views.stub.visibility =
            when (stubIsVisible) {
          true -> View.VISIBLE
          false -> View.GONE
        }
        // The stub and reader view swap: while the stub shows, the reader view is INVISIBLE, which
        // keeps its size and place in the layout, unlike GONE.
        fragment.views.bookReaderView.visibility =
            when (stubIsVisible) {
          true -> View.INVISIBLE
          false -> View.VISIBLE
        }
      }
      else -> {
        // Reached for every classId not matched above; true reports that the book failed to open
        // and leaves the reader, false does nothing.
        val failed: Boolean = value as Boolean
        if (failed) {
          val context: Context = fragment.requireContext()
          Toast.makeText(context, context.getResources().getText(R.string.bro_book_open_failed), 1).show()
          when {
            fragment.delegates.isReaderAsTab -> {
              // isStateSaved is checked first because popping after state is saved throws
              // IllegalStateException; with saved state neither the pop nor the tab action runs.
              val rootFragment: BooksRootFragment = fragment.requireParentFragment() as BooksRootFragment
              // Nothing left to pop in the books root: close the reader tab
              if (!rootFragment.childFragmentManager.isStateSaved
                  && !rootFragment.childFragmentManager.popBackStackImmediate()) {
                // The tab comes from the root fragment's component, and nothing happens when there
                // is no tab.
                val mWith: BooksDelegates = (rootFragment.rootComponent as `Yatagan$RootComponent`).mWith
                rootFragment.requireActivity()
                val tab: BooksTabAccessor? = (mWith.libBridge as BooksLibBridge).getTab()
                if (tab != null) {
                  tab.onTab { SyncInfoServiceImplFunction(25).invoke(it) }
                }
              }
            }
            else -> fragment.requireActivity().finish()
          }
        }
      }
    }
  }
}
