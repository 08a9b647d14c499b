package com.yandex.browser.lib.slidepanel.details.flex

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import ru.yandex.searchplugin.utils.Device

/**
 * Hides the keyboard while the panel's document moves. Moved, body unchanged, out of
 * core.visibility.OnScrollListener (kind 5).
 */
class `FlexComponentServicesInjector$ScrollListener`(
    private val onVisibleRangeChanged: AppCompatActivity,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // In RecyclerView, states 1 and 2 are dragging and settling, so the keyboard is hidden
        // for any movement.
        if (newState == 1 || newState == 2) Device.hideKeyboard(onVisibleRangeChanged)
    }
}
