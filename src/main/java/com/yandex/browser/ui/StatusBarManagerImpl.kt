/*
 * Tracks status bar colour overrides from many sources and applies the winning one. Each source is
 * kept once in a map holding its latest override, and in a TreeMap of lists keyed by order. The
 * winner is the last source added under the smallest order key. Every put, every remove and every
 * change of the default colour calls update. That applies the winner, or the default when no
 * overrides remain, with all overrides' dims blended in, then notifies observers.
 */
package com.yandex.browser.ui

import androidx.lifecycle.distinctUntilChanged
import com.yandex.android.common.logger.Log
import com.yandex.browser.BaseBrowserActivity
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarDefaultColorOverride
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.base.ui.StatusBarState
import com.yandex.browser.render.insets.SystemBarsHolderStatusBarObserver
import java.util.Objects
import java.util.TreeMap
import org.chromium.base.ObserverList

class StatusBarManagerImpl(
    private val statusBarState: StatusBarState,
    private val statusBarDefaultColorOverride: StatusBarDefaultColorOverride,
    activity: BaseBrowserActivity
) : StatusBarManager {

    /**
     * With no current source the map must be empty, so the default colour is returned.
     */
    override fun getCurrent(): StatusBarColorOverride = currentOverrideSource?.let(overrideCheckMap::get)
            ?: overrideCheckMap.also { assert(it.isEmpty()) }.let { default }

    private val default: StatusBarColorOverride
        get() = statusBarDefaultColorOverride.defaultColor.value as StatusBarColorOverride

    private val observers: ObserverList<SystemBarsHolderStatusBarObserver> = ObserverList()

    /**
     * Sources A at order 5, then B and C at order 1, make C current: the lowest order wins, and
     * within one order the latest added wins.
     */
    override fun getCurrentOverrideSource(): StatusBarColorSource? = overrideOrderList.firstEntry()?.value?.lastOrNull()

    private val overrideCheckMap: MutableMap<StatusBarColorSource?, StatusBarColorOverride> = HashMap()

    private val overrideOrderList = TreeMap<Int, MutableList<StatusBarColorSource>>()

    /**
     * Re-applies only when the default colour actually changes, for as long as the activity's
     * lifecycle allows observation.
     */
    init {
        statusBarDefaultColorOverride.defaultColor
            .distinctUntilChanged()
            .observe(activity) {
                update()
            }
    }

    override fun addObserver(obs: Any) {
        observers.addObserver(obs as SystemBarsHolderStatusBarObserver)
    }

    override fun putOverride(order: Int, source: StatusBarColorSource, override: StatusBarColorOverride) {
        if (Log.isEnabled()) {
            source.toString()
            override.toString()
        }

        // Putting a known source again only replaces its override; it keeps its first order and
        // position even if a different order is passed.
        if (!overrideCheckMap.containsKey(source)) {
            overrideOrderList.getOrPut(order) { mutableListOf() }.add(source)
        }

        overrideCheckMap[source] = override

        update()
    }

    override fun removeObserver(obs: Any) {
        observers.removeObserver(obs as SystemBarsHolderStatusBarObserver)
    }

    override fun removeOverride(source: StatusBarColorSource) {
        if (Log.isEnabled()) {
            source.toString()
        }

        if (!overrideCheckMap.containsKey(source)) return

        overrideCheckMap.remove(source)

        // A source sits in at most one list, so the search stops at the first hit. Emptied lists
        // are dropped so that firstEntry always yields a source.
        overrideOrderList.iterator().let {
            while (it.hasNext()) {
                val list = it.next().value
                if (list.remove(source)) {
                    if (list.isEmpty()) {
                        it.remove()
                    }
                    break
                }
            }
        }

        update()
    }

    private fun update() {
        if (overrideCheckMap.isEmpty()) {
            apply(default)
            return
        }

        val override = currentOverrideSource?.let(overrideCheckMap::get) ?: return

        apply(override)
    }

    private fun apply(override: StatusBarColorOverride) {
        if (Log.isEnabled()) {
            Objects.toString(override)
        }

        var dimValue = 0f

        // Dims blend like stacked layers, d = d + x - d·x, so two overrides with 0.5 each give
        // 0.75. Every stored override contributes, not only the winner; with no overrides the dim
        // is 0.
        overrideCheckMap.values.forEach { override ->
            dimValue = override.dim.let { dimValue + it - dimValue * it }
        }

        statusBarState.apply(
            override.copy(dim = dimValue)
        )

        // Observers receive getCurrent, the undimmed override, not the dim-blended copy given to
        // statusBarState.
        observers.forEach { obs ->
            obs.onSystemBarChanged(current)
        }
    }
}
