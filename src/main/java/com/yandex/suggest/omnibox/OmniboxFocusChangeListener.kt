/*
 * Sends focus changes of the edit text to the presenter. OmniboxInputFocusListener only carries an
 * Omnibox. OmniboxFocusChangeListener walks the notifier's listeners, each expected to be an
 * OmniboxInputFocusListener. For every omnibox with a presenter it decides whether to re-send the
 * query: in a started session that depends on mOmniUrlSuggestController, and otherwise on gaining
 * focus. A matching query in a started session goes through setUserQuery; any other case pushes
 * the text back to the view with the cursor collapsed.
 */
package com.yandex.suggest.omnibox

import android.text.TextUtils
import android.view.View
import com.yandex.suggest.mvp.RichMvpView
import com.yandex.suggest.mvp.RichViewPresenter

class OmniboxInputFocusListener(
    @JvmField val omnibox: Omnibox
) : OmniboxInputFocusChangeNotifier.OnInputFocusChangedListener

class OmniboxFocusChangeListener(
    private val omniboxRef: Omnibox
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        for (listener in omniboxRef.mOmniboxInputFocusChangeNotifier.listeners) {
            val omnibox: Omnibox = (listener as OmniboxInputFocusListener).omnibox
            val basePresenter = omnibox.mOmniboxMvpView.mPresenter
            if (basePresenter != null) {
                val query = omnibox.mSearchEdit!!.text.toString()
                val cursorPosition = omnibox.mSearchEdit!!.selectionEnd
                val presenter = basePresenter as RichViewPresenter
                // For a session that hasn't started, only gaining focus re-sends the query, and
                // losing focus does nothing.
                val isReEmitNeeded =
                    if (presenter.isSessionStarted()) presenter.mOmniUrlSuggestController != null else hasFocus
                if (isReEmitNeeded) {
                    // presenter has no view attached
                    if (presenter.mView == null) {
                        AssertionError()
                        continue
                    }
                    if (presenter.mOmniUrlSuggestController != null) {
                        throw NullPointerException()
                    }
                    if (presenter.isSessionStarted() && TextUtils.equals(query, presenter.mCurrentQuery)) {
                        presenter.setUserQuery(cursorPosition, query, true, true)
                        continue
                    }
                    (presenter.mView as RichMvpView).setText(query, false, cursorPosition, cursorPosition)
                }
            }
        }
    }
}
