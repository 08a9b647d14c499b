/*
 * Builds search-app web tab components from the main activity's dependency graph, starting each
 * one's lifecycle with the given startup parameters before returning it. The URL variant also
 * points the new tab's controller at a URL and uses that URL as its title.
 */
package com.yandex.browser.tabs

import android.app.Activity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl` as YazekaBrowserMainActivityComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl` as SearchAppWebTabComponentImpl
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.lib.tab.TabComponent
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.tabs.components.WebTabStartupParams
import com.yandex.browser.tabs.components.tab.GeneralTabComponentFactory
import com.yandex.iot.alice.di.AliceModule
import org.chromium.content_public.browser.WebContents

class WebTabControllerFactory(
    activity: Activity,
    @JvmField val mActiveTabGroupId: ActiveTabGroupId
) : GeneralTabComponentFactory {
    /**
     * Wraps existing web contents into startup parameters tied to the group that is active at call
     * time.
     */
    override fun createWithWebContents(webContents: WebContents): TabComponent =
        create(AliceModule.withReadyWebContents(webContents, mActiveTabGroupId.value))

    /**
     * The cast fails at construction if the activity is not the main activity type.
     */
    private val mActivity = activity as YandexBrowserMainActivity

    fun create(webTabStartupParams: WebTabStartupParams): SearchAppWebTabComponentImpl {
        // Throws ClassCastException if the activity's component is not this implementation.
        val component = mActivity.getComponent() as YazekaBrowserMainActivityComponentImpl
        return SearchAppWebTabComponentImpl(
            component,
            component.mYazekaAppMainApplicationComponent
        ).apply {
            cacheTabLifecycleImpl().dispatchOnCreate(webTabStartupParams)
        }
    }

    fun createForUrl(
        url: String,
        webTabStartupParams: WebTabStartupParams
    ) =
        create(webTabStartupParams).also {
            it.cacheWebTabController().apply {
                updateUrl(url)
                // The tab title starts out as the URL string itself.
                mTitle.mWebTabTitle.mTitle = url
            }
        }
}
