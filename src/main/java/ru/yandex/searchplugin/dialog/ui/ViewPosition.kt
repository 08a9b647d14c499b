package ru.yandex.searchplugin.dialog.ui

import android.view.View

/**
 * Places the view [position] px below where it is laid out; 0 shows it in full.
 */
fun setPosition(view: View, position: Float) {
    view.translationY = position
}
