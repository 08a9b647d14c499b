package ru.yandex.searchplugin.navigation.toolbar

import android.view.View
import android.view.ViewGroup
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider
import com.yandex.browser.base.utils.viewprovider.`BaseViewProvider$OnCreateListener`
import com.yandex.yazeka.browsercontrols.bottom.redesigned.integration.YazekaRedesignedBottomControlViewController
import com.yandex.yazeka.browsercontrols.bottom.standard.YazekaBottomControlViewProvider

/**
 * Finishes a step that had to wait for a bottom bar view: kind 7 attaches the redesigned bottom
 * control to the view of the provider in arg, kind 8 puts the address bar view in arg into the
 * bottom control.
 */
class AliceButtonWarmupperOnCreateListener(
    private val kind: Int,
    private val target: Any,
    private val arg: Any,
) : `BaseViewProvider$OnCreateListener` {

    override fun onViewCreate(viewProvider: BaseViewProvider) {
        when (kind) {
            7 -> (target as YazekaRedesignedBottomControlViewController).yazekaRedesignedBottomControlViewProvider
                .attachTo((arg as BaseViewProvider).getView() as ViewGroup)
            else -> (target as YazekaBottomControlViewProvider).addAddressBarImpl(arg as View)
        }
    }
}
