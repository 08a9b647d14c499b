/*
 * Adapts a plain View to OmniboxButton, answering the click-listener check by asking that view
 * directly.
 */
package com.yandex.suggest.omnibox.buttons

import android.view.View
import com.yandex.suggest.omnibox.OmniboxButton

internal class OmniboxButtonViewWrapper internal constructor(
    private val view: View
) : OmniboxButton {

    override fun hasOnClickListeners(): Boolean {
        return view.hasOnClickListeners()
    }
}
