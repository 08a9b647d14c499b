package com.yandex.browser.tabs

import com.yandex.browser.ui.popup.menu.`PhoneContextMenu$Builder`
import com.yandex.browser.ui.popup.menu.strategy.ContextMenuStrategy

/**
 * The builder of one web page context menu, made with icons and set up for the controller's tab
 * group and theme (the merged com.yandex.camera.util.CameraTypeChecker's kind 20, moved here
 * beside its one creator, body unchanged).
 */
class `WebPageContextMenuController$MenuBuilderHolder`(@JvmField val context: WebPageContextMenuController) {
    @JvmField
    var builder: `PhoneContextMenu$Builder`

    init {
        val builder = context.mMenuBuilderFactory.createContextMenuBuilderWithIcons(context.mContext)
        this.builder = builder
        val strategy = context.mStrategy
        val tabGroupId = context.mTabGroupId
        val darkTheme = context.mDarkTheme
        // The adapter and the layout id are both chosen from the same tab group id and theme.
        builder.mAdapter = strategy.getAdapter(tabGroupId, darkTheme)
        builder.mLayoutId = ContextMenuStrategy.getLayoutId(context.mTabGroupId, darkTheme)
    }
}
