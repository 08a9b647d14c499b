package com.yandex.smartcam.screen.favorites

import com.yandex.smartcam.menu.TextWithNewMenuItem

import kotlin.jvm.functions.Function1

// Refreshes the menu item whenever its "is new" state changes; every variant does the same.
internal class `FavoritesMenuItemProvider$$ExternalSyntheticLambda2`(
    private val item: TextWithNewMenuItem,
    private val classId: Int
) : Function1<Boolean, Unit> {
    /**
     * The isNew value is never read; every call ends in update(), whatever classId holds.
     */
    override fun invoke(isNew: Boolean) {
        when (classId) {
            0 -> item.update()
            1 -> item.update()
            else -> item.update()
        }
    }

}

internal typealias FavoritesMenuItemProviderExternalSyntheticLambda2 = `FavoritesMenuItemProvider$$ExternalSyntheticLambda2`
