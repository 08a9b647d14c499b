package ru.yandex.searchplugin.navigation.suggest

import androidx.lifecycle.SafeObserver

/**
 * Hides the keyboard of the [SuggestView] when the menu is shown and unsubscribes itself when the menu is hidden.
 */
class ShowMenuObserver(suggestView: SuggestView) : SafeObserver<Boolean>(false) {
    private val mSuggestView: SuggestView

    init {
        mSuggestView = suggestView
    }

    /**
     * true hides the keyboard without clearing focusability. false unregisters this observer, so
     * the next showKeyboard registers a fresh one.
     */
    override fun onValueChanged(value: Boolean) {
        val suggestView: SuggestView = mSuggestView
        if (value) {
            suggestView.hideKeyboard(false,
                null,
                false)
        } else {
            suggestView.mShowMenuAccess.removeObserver(
                suggestView.mShowMenuObserver!!)
            suggestView.mShowMenuObserver = null
        }
    }
}
