package com.yandex.suggest.omnibox

/** Holds who hears of the omnibox input's focus changes; the focus listener walks them. */
interface OmniboxInputFocusChangeNotifier {
    val listeners: MutableList<OnInputFocusChangedListener>

    interface OnInputFocusChangedListener
}

class OmniboxInputFocusChangeNotifierImpl : OmniboxInputFocusChangeNotifier {
    override val listeners: MutableList<OmniboxInputFocusChangeNotifier.OnInputFocusChangedListener> = ArrayList()
}
