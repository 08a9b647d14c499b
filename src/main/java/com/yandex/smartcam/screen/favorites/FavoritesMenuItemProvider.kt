/*
 * Holds the collaborators for the favorites menu item and resolves the item's title once, from the
 * fragment's string resources, when the object is built.
 */
package com.yandex.smartcam.screen.favorites

import com.yandex.smartcam.screen.SmartCameraScreenFragment
import com.yandex.smartcam.screen.menu.MenuIsNewEvaluatorV2
import com.yandex.yazeka.R

import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher

internal class FavoritesMenuItemProvider(
    fragment: SmartCameraScreenFragment,
    val externalBrowserLauncher: SearchAppBrowserLauncher,
    val isNewController: FavoritesIsNewController,
    val favoritesUrlProvider: FavoritesUriProvider,
    private val menuIsNewEvaluator: MenuIsNewEvaluatorV2
) {

    /**
     * Resolved during construction, so the fragment must already be attached to a context.
     */
    val title: String = fragment.getString(R.string.smartcamera_context_menu_item_favorites)

}
