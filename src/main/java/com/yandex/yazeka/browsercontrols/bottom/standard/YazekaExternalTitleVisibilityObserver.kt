package com.yandex.yazeka.browsercontrols.bottom.standard

/** Hears whether the bottom control is becoming visible. */
fun interface YazekaExternalTitleVisibilityObserver {
    fun itemVisibilityChanged(isVisible: Boolean)
}
