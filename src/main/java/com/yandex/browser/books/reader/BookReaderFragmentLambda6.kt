/*
 * Holds three observer bodies for the book reader in one callback object, and classId, set at
 * construction, picks which one runs: 0 handles table-of-contents state, 1 handles the current
 * reading position, and any other value handles a font choice. Each body reads the fragment's
 * model theme and views, then writes the result into the fragment's views and the ReaderControlsUi
 * buttons. The fragment and ui must therefore be fully set up before the first value arrives.
 */
package com.yandex.browser.books.reader


import com.yandex.browser.books.reader.controls.`ReaderControlsUi$Button`
import com.yandex.browser.books.reader.toc.`TableOfContentsState$Shown`
import com.yandex.browser.books.reader.toc.`TableOfContentsState$Unavailable`
import android.widget.ProgressBar
import androidx.fragment.app.FragmentManager
import com.yandex.browser.books.reader.controls.ReaderControlsUi
import com.yandex.browser.books.reader.toc.TableOfContentsDialogFragment
import com.yandex.browser.books.reader.toc.TableOfContentsState
import com.yandex.browser.books.theme.ReaderTheme
import com.yandex.browser.newfavorites.WebView
import com.yandex.yazeka.R
import org.zenvovel.text.widget.TextWidget
import org.zenvovel.toc.TOCTree
import org.zenvovel.view.PageInText

class BookReaderFragmentLambda6 : (Any?) -> Unit {
  // Selects which of the bundled lambda bodies invoke runs
  val classId: Int
  val fragment: BookReaderFragment
  val ui: ReaderControlsUi

  public constructor(fragment: BookReaderFragment, ui: ReaderControlsUi, classId: Int) : super() {
    this.classId = classId
    this.fragment = fragment
    this.ui = ui
  }

  /**
   * The two-argument form always yields the table-of-contents body, classId 0.
   */
  public constructor(ui: ReaderControlsUi, fragment: BookReaderFragment) : super() {
    this.classId = 0
    this.ui = ui
    this.fragment = fragment
  }

  public override operator fun invoke(value: Any?) {
    when (this.classId) {
        0 -> {
          val state: TableOfContentsState = value as TableOfContentsState
          val theme: ReaderTheme = this.fragment.model.currentTheme
          // Only Unavailable disables the button; Shown and every other state leave it enabled.
          val enabled: Boolean = state !is `TableOfContentsState$Unavailable`
          this.ui.setButtonEnabled(theme, `ReaderControlsUi$Button`.TABLE_OF_CONTENTS, enabled)
          if (state is `TableOfContentsState$Shown`) {
            val fm: FragmentManager = this.fragment.getChildFragmentManager()
            // The tag lookup keeps a second dialog from stacking when Shown is delivered again
            // while the first dialog is still attached.
            if (fm.findFragmentByTag("reader_table_of_contents_dialog") == null) {
              TableOfContentsDialogFragment().showNow(fm, "reader_table_of_contents_dialog")
            }
          }
        }
        1 -> {
          val position: PageInText? = value as PageInText?
          if (position == null) {
            return
          }
          this.fragment.views.bookReaderView.setReadingProgress(position)
          val progressText: String = this.fragment.getString(R.string.bro_book_reader_reading_progress, position.pageNo, position.total)
          val view: TextWidget = this.fragment.views.bookReaderView
          val title: String? =
          if (view.tableOfContents() == null) {
            null
          } else
          {
            val tocElement: TOCTree? = view.currentTOCElement()
            if (tocElement == null) {
              null
            } else {
              tocElement.Text
            }
          }
          // With no chapter title, facelift mode falls back to the book title; otherwise the
          // chapter label is cleared with an empty string.
          val chapterTitle: String? =
          if (title == null) {
            if (this.fragment.delegates.isFacelift()) view.book().title else ""
          } else {
            title
          }
          this.fragment.views.chapter.text = chapterTitle
          this.fragment.views.pages.text = progressText
          val readingProgress: ProgressBar = this.fragment.views.readingProgress
          // Bars are zero-based, so page 5 of 20 gives max 19 and progress 4, and the last page
          // fills the bar.
          readingProgress.max = position.total - 1
          readingProgress.progress = position.pageNo - 1
          // The navigation controls mirror the same chapter text, page text and bar values as the
          // fragment's own views.
          val navigationControls: WebView = this.ui.navigationControlsBinding
          val controlsProgress: ProgressBar = navigationControls.readingProgress
          controlsProgress.max = position.total - 1
          controlsProgress.progress = position.pageNo - 1
          navigationControls.chapter.text = chapterTitle
          navigationControls.page.text = progressText
        }
        else -> {
          val selectedFont: ReaderFont = value as ReaderFont
          this.fragment.views.bookReaderView.setFont(selectedFont)
          val theme: ReaderTheme = this.fragment.model.currentTheme
          // Indexes 6 and 0 act as the ends of the font range: at 6 only plus is disabled, at 0
          // only minus, and index 3 enables both.
          val enabled: Boolean = selectedFont.index != 6
          this.ui.setButtonEnabled(theme, `ReaderControlsUi$Button`.FONT_SIZE_PLUS, enabled)
          val minusTheme: ReaderTheme = this.fragment.model.currentTheme
          val minusEnabled: Boolean = selectedFont.index != 0
          this.ui.setButtonEnabled(minusTheme, `ReaderControlsUi$Button`.FONT_SIZE_MINUS, minusEnabled)
        }
    }
  }
}
