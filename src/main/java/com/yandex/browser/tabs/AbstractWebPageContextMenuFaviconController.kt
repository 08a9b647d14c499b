/*
 * Keeps a favicon for the page under a web page context menu and pushes it into the menu header.
 * When the tab's icon helper marks its icon as actual, that icon is used at once. Otherwise a URL
 * icon helper is built on the native-ready executor and asked to fetch one. Both paths, and the
 * listener registered at construction, store the drawable in favicon and update the current menu
 * if one is set.
 */
package com.yandex.browser.tabs

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.view.convertDpToPixels

import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.helpers.UrlIconHelper
import com.yandex.browser.helpers.UrlIconHelperFactory
import com.yandex.browser.ui.popup.menu.base.AbstractContextMenu
import com.yandex.yatagan.Optional

import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab
import org.chromium.content_public.browser.WebContents

abstract class AbstractWebPageContextMenuFaviconController(
    private val context: Activity,
    private val urlIconHelperFactory: UrlIconHelperFactory,
    @JvmField val tabIconHelper: Optional<TabIconHelper>,
) {
    /**
     * Passed to UrlIconHelper as its minimum icon size: 16dp, which is 32px at density 2.
     */
    private val minIconSizePx = convertDpToPixels(context, 16).toInt()
    /**
     * Requested icon size: 24dp, which is 48px at density 2.
     */
    private val iconSizePx = convertDpToPixels(context, CONTEXT_MENU_HEADER_DRAWABLE_SIZE_DP).toInt()

    @JvmField var favicon: Drawable? = null
    @JvmField var urlIconHelper: UrlIconHelper? = null
    @JvmField var contextMenu: AbstractContextMenu? = null

    /**
     * URL of the last fetch attempt. Together with favicon, it decides whether a new fetch is
     * needed.
     */
    private var lastUrl = ""

    @JvmField val tabIconUpdateListener: () -> Unit = {
        tabIconHelper.orNull()?.let {
            // Icons that the tab helper does not mark as actual are ignored, so a stale tab icon
            // never replaces the favicon.
            if (it.iconActual) {
                it.lastIcon?.second?.let { icon ->
                    favicon = icon
                    contextMenu?.updateHeader(icon)
                }
            }
        }
    }

    @JvmField val tabObserver = object : EmptyTabObserver() {
        override fun onDestroyed(tab: Tab) {
            // After the tab is gone, later icon callbacks find no menu to update.
            setContextMenu()
        }
    }

    init {
        tabIconHelper.orNull()?.observers?.add(tabIconUpdateListener)
    }

    fun tryFetchingIconForUrl(contents: WebContents) {
        // Non-web URLs return early and leave favicon and lastUrl as they were.
        if (UrlUtils.isValidWebUrl(contents.visibleUrl.spec)) {
            val url = contents.visibleUrl.spec
            // Don't need to fetch icon for the case when we've already fetched it for such url.
            // A missing favicon makes the next call try again for the same url.
            if (lastUrl != url || favicon == null) {
                val iconActual = tabIconHelper.orNull()
                if (iconActual != null && iconActual.iconActual) {
                    iconActual.lastIcon?.second?.let { icon ->
                        favicon = icon
                        contextMenu?.updateHeader(icon)
                    }
                } else {
                    // Any earlier helper is destroyed before a new one replaces it.
                    urlIconHelper?.destroy()
                    val onIconLoaded: (Drawable?) -> Unit = { icon ->
                        icon?.let {
                            favicon = it
                            contextMenu?.updateHeader(it)
                        }
                    }
                    val onHelperCreated: (UrlIconHelper) -> Unit = { helper ->
                        urlIconHelper = helper
                    }
                    // The helper is created once native is initialized
                    urlIconHelperFactory.afterNativeExecutor.execute {
                        // The helper hands over a bitmap, shown as a drawable on this activity's resources.
                        onHelperCreated(UrlIconHelper(minIconSizePx, iconSizePx) { _, bitmap ->
                            onIconLoaded(bitmap?.let { BitmapDrawable(context.resources, it) })
                        })
                    }

                    urlIconHelper?.fetchIconForUrl(3, url, contents)
                }

                // The URL is recorded whichever path ran, even if no icon was delivered.
                lastUrl = url
            }
        }
    }

    /**
     * Clears the menu and destroys the helper. Favicon and lastUrl are kept, so a later call for
     * the same URL reuses the favicon.
     */
    fun setContextMenu() {
        this.contextMenu = null
        urlIconHelper?.destroy()
    }

    internal companion object {
        private const val CONTEXT_MENU_HEADER_DRAWABLE_SIZE_DP = 24
    }
}
