package com.yandex.pay.token.di.sdk

import android.app.Activity
import android.view.View
import androidx.compose.ui.node.NodeChain
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.FabTabFeature
import com.yandex.browser.config.Features
import com.yandex.browser.tablist.view.TabListRecyclerView
import com.yandex.browser.tablist.view.TabListResourceResolver
import com.yandex.yazeka.R

/**
 * Colours the tab list and its empty-view nodes for the current mode (the merged
 * com.yandex.camera.util.CameraTypeChecker's kind 19, moved here beside its one creator, the tab
 * list and tab grid view controller builders, body unchanged).
 */
class `DaggerSdkComponent$SdkComponentImpl$TabListBackgroundController`(
    @JvmField val activity: Activity,
    @JvmField val view: TabListRecyclerView,
    // Typed as the merged slot was: NodeChain here names the tab list's empty view controller.
    @JvmField val emptyViewController: Any?,
    @JvmField val resolver: TabListResourceResolver
) {

    fun updateBackgroundColor(isIncognito: Boolean) {
        val colorRes: Int
        // Incognito always uses its own colour, whatever the wallpaper parameter says.
        if (isIncognito) {
            colorRes = R.color.tablist_incognito_background
        } else {
            val feature: FabTabFeature = Features.DESIGN_PACK
            colorRes = if (ConfigCore.getParam(feature, "show_tab_list_wallpaper", false)) {
                R.color.tablist_transparent_background
            } else {
                resolver.getBackgroundColor(false)
            }
        }
        // One colour is applied to the list and to both node views, so they stay in step.
        val color = activity.getColor(colorRes)
        view.setBackgroundColor(color)
        val chain = emptyViewController as NodeChain
        (chain.innerCoordinator as View).setBackgroundColor(color)
        (chain.current as View).setBackgroundColor(color)
    }
}
