/*
 * Publishes the top and bottom insets for stories as LiveData and recomputes them whenever the
 * root layout's height or margins change or the edge-to-edge flag emits. calculateInsets picks the
 * source of the values. In edge-to-edge mode it reads the system-bar insets of the window's decor
 * view; otherwise it reads the root layout's current margins. Left and right are always 0.
 */
package ru.yandex.searchplugin.stories

import android.graphics.Rect
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.yandex.browser.RootLayoutDimensions
import com.yandex.browser.`RootLayoutDimensions$DimensionsChangeObserver`
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.stories.StoriesInsets
import com.yandex.browser.stories.StoriesInsetsObservable
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateHolder
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateProvider
import kotlinx.coroutines.launch

class DivWelcomeInsetsObservable(
    activity: YandexBrowserMainActivity,
    private val rootLayoutDimensions: RootLayoutDimensions,
    edgeToEdgeStateHolderProvider: PhoneRootLayoutEdge2EdgeStateHolder,
) : StoriesInsetsObservable {

    private val activity: AppCompatActivity = activity

    val edgeToEdgeStateHolderProvider: PhoneRootLayoutEdge2EdgeStateProvider = edgeToEdgeStateHolderProvider

    /**
     * The first value is computed while the object is being constructed, so this declaration must
     * stay below the properties that calculateInsets reads; moved above them, it would read them
     * before they are assigned.
     */
    val insetsLiveData = MutableLiveData(calculateInsets())

    init {
        rootLayoutDimensions.addObserver(object : `RootLayoutDimensions$DimensionsChangeObserver`() {
            override fun onHeightChanged() { insetsLiveData.value = calculateInsets() }
            override fun onMarginsChanged(rect: Rect) { insetsLiveData.value = calculateInsets() }
        })
        // Collection runs in the activity's lifecycleScope, so it is cancelled together with that
        // scope.
        activity.lifecycleScope.launch {
            edgeToEdgeStateHolderProvider.edge2EdgeEnabled.collect {
                insetsLiveData.value = calculateInsets()
            }
        }
    }

    override fun getInsets(): LiveData<StoriesInsets> = insetsLiveData

    /**
     * A null or false flag takes the margins branch. With no root window insets, for example while
     * the decor view is not attached, the result is all zeros. A status bar of 24 and a navigation
     * bar of 48 give StoriesInsets(24, 48, 0, 0).
     */
    fun calculateInsets(): StoriesInsets = if (edgeToEdgeStateHolderProvider.edge2EdgeEnabled.value == true) {
        activity.window.decorView.rootWindowInsets
            ?.let { WindowInsetsCompat.toWindowInsetsCompat(it) }
            ?.getInsets(WindowInsetsCompat.Type.systemBars())
            ?.let { insets ->
                StoriesInsets(insets.top, insets.bottom, 0, 0)
            } ?: StoriesInsets(0, 0, 0, 0)
    } else {
        StoriesInsets(rootLayoutDimensions.mCurrentMargins.top, rootLayoutDimensions.mCurrentMargins.bottom, 0, 0)
    }
}
