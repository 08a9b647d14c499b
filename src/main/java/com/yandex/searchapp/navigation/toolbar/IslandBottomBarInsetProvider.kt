/*
 * Publishes the bottom navigation-bar inset as a state flow that other code can read or collect.
 * The value is recomputed on two triggers: each time the content view is handed window insets, and
 * each time the edge-to-edge flag emits. With edge-to-edge off the value is 0. With it on, the
 * value is the navigation-bar bottom inset read from the content view's root insets, or 0 when
 * none are available. buttonsBottomInset is computed only once, at construction.
 */
package com.yandex.searchapp.navigation.toolbar

import android.app.Activity
import android.provider.Settings
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import com.yandex.android.utils.UiUtils
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateHolder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class IslandBottomBarInsetProvider(
    activity: YandexBrowserMainActivity,
    @JvmField val edge2EdgeStateProvider: PhoneRootLayoutEdge2EdgeStateHolder,
) {
    @JvmField
    val activity: Activity = activity

    @JvmField
    val _bottomInset = MutableStateFlow(0)

    @JvmField
    val bottomInset: StateFlow<Int> = _bottomInset.asStateFlow()

    // Navigation mode 2 is gesture navigation.
    @JvmField
    val buttonsBottomInset: Int = if (
        Settings.Secure.getInt(activity.contentResolver, "navigation_mode", 0) == 2
    ) {
        UiUtils.dpToPx(4, activity.resources.displayMetrics)
    } else {
        0
    }

    init {
        val window = activity.window
        val content: View = window.findViewById(android.R.id.content)
        // The listener returns the insets unchanged, so the content view's children still receive
        // them. update() reads root insets rather than the ones passed in here.
        ViewCompat.setOnApplyWindowInsetsListener(content) { _, windowInsets ->
            update()
            windowInsets
        }

        // The collection is tied to the activity's lifecycleScope, so it stops when that scope is
        // cancelled.
        activity.lifecycleScope.launch {
            edge2EdgeStateProvider._edge2EdgeEnabled.collect {
                update()
            }
        }
    }

    fun update() {
        val bottomInsets = if (edge2EdgeStateProvider._edge2EdgeEnabled.value as Boolean) {
            ViewCompat.getRootWindowInsets(activity.window.findViewById<View>(android.R.id.content))
                ?.getInsets(WindowInsetsCompat.Type.navigationBars())
                ?.bottom ?: 0
        } else {
            0
        }

        // A MutableStateFlow skips values equal to the current one, so collectors see only actual
        // changes.
        _bottomInset.value = bottomInsets
    }
}
