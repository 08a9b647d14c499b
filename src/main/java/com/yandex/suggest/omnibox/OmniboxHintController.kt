package com.yandex.suggest.omnibox

import androidx.lifecycle.LifecycleOwner
import com.yandex.suggest.omnibox.modes.OmniboxModeConfiguration
import com.yandex.suggest.omnibox.modes.OmniboxModesState

/**
 * Sets the hints that the empty edit field draws: the configured string ids, or the default pair
 * when none are given. The modes carry no hints of their own, so each mode shows the same list.
 */
class OmniboxHintController(
    lifecycleOwner: LifecycleOwner,
    private val editText: OmniboxEditText,
    modesState: OmniboxModesState?,
    private val hintResIds: IntArray?
) {
    fun updateHint(mode: OmniboxModeConfiguration?) {
        editText.mHintDrawer = HintDrawer(editText, hintResIds ?: IntArray(0))
        editText.invalidate()
    }
}
