/*
 * Keeps the in-memory color palette, persists pruned copies through storage and keeps color usage
 * records in step. saveData drops colors that have gone unused for a long time, then merges the
 * result onto the storage stub and writes it, but only when the result differs from what storage
 * holds. updateData merges incoming data into currentPalette, notifies observers and informs the
 * usage controller.
 */
package com.yandex.browser.lib.morda_div_theme

import com.yandex.alicekit.core.base.ObserverList
import com.yandex.browser.base.utils.Observable
import com.yandex.lib.morda.common.forceupdate.MordaForceUpdateResolver
import java.util.concurrent.TimeUnit
import ru.yandex.json.Palette
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController

class PaletteDataController(
    private val storage: PaletteDataStorage,
    private val forceUpdateResolver: MordaForceUpdateResolver,
    private val usageController: PaletteUsageController
) : Observable<() -> Unit> {
    private val observers = ObserverList<() -> Unit>()

    var currentPalette: Palette<String>? = null
    private set

    internal var mordaDataController: MordaDataController? = null

    var allCachedPaletteLoaded: Boolean = false
    private set

    override fun addObserver(o: () -> Unit) {
        observers.addObserver(o)
    }

    override fun removeObserver(o: () -> Unit) {
        observers.removeObserver(o)
    }

    fun saveData(data: Palette<String>?) {
        data ?: return
        val newData = pruneUnusedColors(data)
        // Locking on storage makes the compare and the replacement of storage.palette atomic
        // against other saveData calls; the write runs later on storage.executor, outside the
        // lock.
        synchronized(storage) {
            if (storage.palette != newData) {
                storage.palette = storage.stubData mergeWith newData
                storage.executor.execute { storage.writeData(newData) }
            }
        }
    }

    // Drops colors whose last recorded usage is older than 90 days.
    private fun pruneUnusedColors(data: Palette<String>): Palette<String> {
        // E.g. a color last used 95 days ago is older than this cutoff and is removed, while one
        // used 10 days ago stays.
        val twoMonthAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30 * 3)
        val unusedColors = data.colorNames.filter {
            usageController.tryLoadUsages()
            // A color with no recorded usage is kept, not pruned.
            val lastUsageTime = usageController.paletteUsages[it] ?: return@filter false
            return@filter lastUsageTime < twoMonthAgo
        }
        val newDark = data.dark.toMutableMap().apply {
            unusedColors.forEach { remove(it) }
        }
        val newLight = data.light.toMutableMap().apply {
            unusedColors.forEach { remove(it) }
        }
        val newData = Palette(newLight, newDark, data.supportedResponseIds, data.responseHash)
        return newData
    }

    fun updateData(data: Palette<String>, refreshPolicy: Int) {
        // Observers are called after currentPalette is reassigned, so they read the combined
        // palette.
        currentPalette = currentPalette mergeWith data
        observers.forEach { it.invoke() }
        when (refreshPolicy) {
            // Only policy 3 trims usage records to the colors in the incoming data before
            // notifying; any other value just notifies.
            3 -> {
                // Forget usages of colors that are no longer in the palette.
                usageController.tryLoadUsages()
                usageController.paletteUsages.keys.retainAll(data.colorNames)
                usageController.notifyPaletteExpandedWith(data)
            }
            else -> {
                usageController.notifyPaletteExpandedWith(data)
            }
        }
    }
}
