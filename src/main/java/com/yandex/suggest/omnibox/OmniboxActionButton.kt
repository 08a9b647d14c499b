/*
 * Lets callers control an action button without knowing its view type.
 */
package com.yandex.suggest.omnibox

import android.view.View

interface OmniboxActionButton {
    var isVisible: Boolean

    fun setOnClickListener(clickListener: View.OnClickListener)
    fun setSelected()

    fun asView(): View
}
