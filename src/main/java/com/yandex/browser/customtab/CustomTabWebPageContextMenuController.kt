/*
 * Holds the objects that the custom tab context menu handler reads: the activity, reporters, menu
 * builder and item factories, share delegate and display strategy. It extends the favicon
 * controller, to which it passes the activity, the icon helper factory and the optional icon
 * helper. Each field copies a constructor argument as it is, except the tab group id, which is
 * fixed. The handler calls setContextMenu(), which this class inherits from its parent because it
 * does not declare it.
 */
package com.yandex.browser.customtab

import android.app.Activity
import com.yandex.browser.helpers.UrlIconHelperFactory
import com.yandex.browser.lib.tab.params.group.StandaloneTabGroupId
import com.yandex.browser.report.reporter.ContextMenuReporter
import com.yandex.browser.report.reporter.VideoReporter
import com.yandex.browser.sharing.DefaultAndroidShareDelegate
import com.yandex.browser.tabs.AbstractWebPageContextMenuFaviconController
import com.yandex.browser.tabs.FinishOnClose
import com.yandex.browser.tabs.TabIconHelper
import com.yandex.browser.ui.popup.menu.factory.PhoneContextMenuBuilderFactory
import com.yandex.browser.ui.popup.menu.strategy.ContextMenuStrategy
import com.yandex.yatagan.Optional

/**
 * The optional is cast to Optional<TabIconHelper> without a check, so a wrong element type only
 * fails later, when its value is used.
 */
class CustomTabWebPageContextMenuController(
    activity: Activity,
    contextMenuReporter: ContextMenuReporter,
    videoReporter: VideoReporter,
    menuBuilderFactory: PhoneContextMenuBuilderFactory,
    menuItemFactory: FinishOnClose,
    shareDelegate: DefaultAndroidShareDelegate,
    strategy: ContextMenuStrategy,
    factory: UrlIconHelperFactory,
    optional: Optional<*>,
): AbstractWebPageContextMenuFaviconController(activity, factory, optional as Optional<TabIconHelper>) {

    val mActivity: Activity = activity
    val mContextMenuReporter: ContextMenuReporter = contextMenuReporter
    val mVideoReporter: VideoReporter = videoReporter
    val mMenuBuilderFactory: PhoneContextMenuBuilderFactory = menuBuilderFactory
    val mMenuItemFactory: FinishOnClose = menuItemFactory
    val mShareDelegate: DefaultAndroidShareDelegate = shareDelegate
    /**
     * This field is always the shared StandaloneTabGroupId instance and does not depend on any
     * constructor argument.
     */
    val mTabGroupId: StandaloneTabGroupId = StandaloneTabGroupId.INSTANCE
    val mStrategy: ContextMenuStrategy = strategy
}
