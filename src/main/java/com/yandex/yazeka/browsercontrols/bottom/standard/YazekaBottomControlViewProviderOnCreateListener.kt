/*
 * Runs a toolbar visibility change that was requested before the toolbar view existed. kind
 * chooses how the stored target is read: 0 means the standard provider, and any other value means
 * the redesigned one.
 */
package com.yandex.yazeka.browsercontrols.bottom.standard

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider
import com.yandex.browser.base.utils.viewprovider.`BaseViewProvider$OnCreateListener`
import com.yandex.yazeka.browsercontrols.bottom.redesigned.integration.YazekaRedesignedBottomControlViewProvider
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarViewProvider

/**
 * Applies [visibility] to a bottom control once it is created; [kind] selects which provider type [target] is.
 */
class YazekaBottomControlViewProviderOnCreateListener(
    private val target: BottomNavigationToolbarViewProvider,
    private val visibility: Int,
    private val kind: Int
) :
    `BaseViewProvider$OnCreateListener` {
    /**
     * The provider argument is not used. The view whose visibility changes always comes from
     * target.
     */
    override fun onViewCreate(provider: BaseViewProvider) {
        val switchingId = kind
        val classId = target
        when (switchingId) {
            0 -> {
                (classId as YazekaBottomControlViewProvider).binding.rootView.setVisibility(
                    visibility
                )
            }

            else -> {
                (classId as YazekaRedesignedBottomControlViewProvider)._view
                    ?.setVisibility(visibility)
            }
        }
    }
}
