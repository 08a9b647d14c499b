package com.yandex.browser.books.reader

import android.view.View
import com.galraro.logging.LogLevelHelper

/**
 * Click on the reader tutorial; moved out of
 * com.yandex.browser.base.ui.view.BottomSheetDialogClickListener (id 1), beside its only creator.
 */
class `BookReaderFragment$TutorialClickListener`(private val target: Any?) : View.OnClickListener {
    // Hides the reader tutorial and stores a preference flag so it counts as already shown.
    override fun onClick(view: View) {
        val model = (target as BookReaderFragment).model
        val tutorialShown = model.tutorialShown
        tutorialShown.value == true
        tutorialShown.value = false
        LogLevelHelper.putBoolean(
            model.preferences.preferences,
            "reader_tutorial_was_shown", true
        )
    }
}
