/*
 * Keeps the controller's empty-query flag in step with the suggest query, then refreshes
 * visibility on the UI thread.
 */
package ru.yandex.searchplugin.navigation.suggest.background.yazeka

import androidx.lifecycle.Observer

/**
 * Observes for suggest query changes.
 */
class SuggestQueryObserver(
    val controller: YazekaIncognitoHintBackgroundController
) : Observer<String?> {

    override fun onChanged(value: String?) {
        // Both null and "" count as empty.
        controller.isQueryEmpty = value.isNullOrEmpty()
        controller.activity.runOnUiThread(controller::updateVisibility)
    }
}
