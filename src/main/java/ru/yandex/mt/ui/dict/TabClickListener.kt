/*
 * Handles a click on a dictionary tab. It stores the tab index in the controller's lastSelectedTab
 * and scrolls the list to the start of that section. Only when the list actually moved does it
 * scroll the tab bar to the button, and for examples, related words and dict it then logs the
 * choice through the presenter's logger. The indices match the shouldShowTabs keys passed to
 * activateTab.
 */
package ru.yandex.mt.ui.dict

import android.view.View
import ru.yandex.mt.translate.ocr.OcrLoggerImpl
import ru.yandex.mt.translate.realtime.ocr.impl.RealtimeOcrLoggerImpl
import yads.TabLogHelper

internal class TabClickListener(
    private val outer: MtUiDictViewController,
    private val tabIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Stored before any early return, so later scroll events stop driving the checked tab even
        // if the list does not move.
        outer.lastSelectedTab = tabIndex
        when (tabIndex) {
            2 -> {
                val adapter = outer.adapter
                adapter ?: return
                // scrollToPosition returns false when the section start is already the first fully
                // visible item, which skips tab scrolling and logging.
                if (outer.scrollToPosition(adapter.examplesPos)) {
                    outer.scrollToTab(outer.examplesRb)
                    outer.dictListener?.let {
                        // An OcrLoggerImpl passes "ocr"; any other logger is cast to
                        // RealtimeOcrLoggerImpl and passes null.
                        when (val logger = it.requirePresenter().model.logger) {
                            is OcrLoggerImpl -> logger.logger.examplesTabChecked("ocr")
                            else -> (logger as RealtimeOcrLoggerImpl).logger.examplesTabChecked(null)
                        }
                    }
                }
            }

            4 -> {
                val adapter = outer.adapter
                adapter ?: return
                if (outer.scrollToPosition(adapter.relatedWordsPos)) {
                    outer.scrollToTab(outer.relatedWordsRb)
                    outer.dictListener?.let {
                        when (val logger = it.requirePresenter().model.logger) {
                            is OcrLoggerImpl -> logger.logger.relatedWordsTabChecked("ocr")
                            else -> (logger as RealtimeOcrLoggerImpl).logger.relatedWordsTabChecked(null)
                        }
                    }
                }
            }

            // The idiom section begins at position 0, so no adapter lookup is needed.
            3 -> if (outer.scrollToPosition(0)) {
                outer.scrollToTab(outer.idiomRb) }

            5 -> {
                val adapter = outer.adapter
                adapter ?: return

                if (outer.scrollToPosition(adapter.paradigmPos)) {
                    outer.scrollToTab(outer.paradigmRb)
                }
            }

            1 -> {
                val adapter = outer.adapter
                adapter ?: return

                // The dictionary section starts right after the definitions, at position
                // definitionsList.size.
                if (outer.scrollToPosition(adapter.definitionsList.size)) {
                    outer.scrollToTab(outer.dictRb)
                    outer.dictListener?.let {
                        when (val logger = it.requirePresenter().model.logger) {
                            is OcrLoggerImpl -> logger.logger.dictTabChecked("ocr")
                            else -> (logger as RealtimeOcrLoggerImpl).logger.dictTabChecked(null)
                        }
                    }
                }
            }

            else -> TabLogHelper.logError("Invalid tab type!")
        }
    }
}
