package com.yandex.browser

import com.yandex.browser.lib.tab.impl.InfoBarContainerHolder
import com.yandex.browser.lib.tab.impl.group.tabscoped.TabScopedGroupImpl
import com.yandex.browser.longtap.LongTapSearchConfig
import com.yandex.browser.longtap.LongTapSearchModeResolver
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent
import com.yandex.report.ReportManager

import core.network.mapi.model.RequestDetailsBuilder

import just.adapter.JustAdapterDelegate

// Part 4 of 8 of the class; the other parts hold its remaining members.
// This part shows the lazily created objects of the PDF viewer tab: the info bar
// holder, the long-tap report manager, the long-tap search config, controller and
// mode resolver. Members used here from other parts:
// fun accessTabInvariantInfo(): TabInvariantInfo
// fun cacheChromiumTab(): ChromiumTab
// fun cacheTabLifecycleImpl(): TabLifecycleImpl
// fun cacheTabScopedGroupImpl(): TabScopedGroupImpl
// fun optOfLongTapOpenAliceController(): Optional
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl` internal constructor(
    @JvmField val classId: Int,
    @JvmField val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
) : BaseTabComponent {

    /**
     * Each field stays null until its cache method first runs. The Elvis check builds a new
     * instance only while the field is null, so clearing a field makes the next call build a fresh
     * one.
     */
    @JvmField var mInfoBarContainerHolderInstance: InfoBarContainerHolder? = null
    @JvmField var mLongTapReportManagerInstance: JustAdapterDelegate? = null
    @JvmField var mLongTapSearchConfigInstance: LongTapSearchConfig? = null
    @JvmField var mLongTapSearchControllerInstance: RequestDetailsBuilder? = null
    @JvmField var mLongTapSearchModeResolverInstance: LongTapSearchModeResolver? = null
    @JvmField var mTabScopedGroupImplInstance: TabScopedGroupImpl? = null

    /**
     * Returns the one InfoBarContainerHolder for this component. Every classId branch builds it
     * the same way. If the constructor throws, "also" never runs, the field stays null, and the
     * next call tries again.
     */
    fun cacheInfoBarContainerHolder(): InfoBarContainerHolder {
        return when (classId) {
            0 -> mInfoBarContainerHolderInstance ?: InfoBarContainerHolder(
                mYazekaBrowserMainActivityComponent.accessInfoBarThemeContextProvider(),
                accessTabInvariantInfo(), cacheTabLifecycleImpl()
            ).also { mInfoBarContainerHolderInstance = it }

            1 -> mInfoBarContainerHolderInstance ?: InfoBarContainerHolder(
                mYazekaBrowserMainActivityComponent.accessInfoBarThemeContextProvider(),
                accessTabInvariantInfo(), cacheTabLifecycleImpl()
            ).also { mInfoBarContainerHolderInstance = it }

            else -> mInfoBarContainerHolderInstance ?: InfoBarContainerHolder(
                mYazekaBrowserMainActivityComponent.accessInfoBarThemeContextProvider(),
                accessTabInvariantInfo(), cacheTabLifecycleImpl()
            ).also { mInfoBarContainerHolderInstance = it }
        }
    }

    /**
     * The mode resolver passed here comes from cacheLongTapSearchModeResolver(). This is the same
     * instance the search controller receives, so both see one resolver.
     */
    fun cacheLongTapReportManager(): JustAdapterDelegate {
        return when (classId) {
            0 -> mLongTapReportManagerInstance ?: JustAdapterDelegate(
                ReportManager.getReporter("main"),
                accessTabInvariantInfo(), cacheLongTapSearchModeResolver(), cacheChromiumTab()
            ).also { mLongTapReportManagerInstance = it }

            1 -> mLongTapReportManagerInstance ?: JustAdapterDelegate(
                ReportManager.getReporter("main"),
                accessTabInvariantInfo(), cacheLongTapSearchModeResolver(), cacheChromiumTab()
            ).also { mLongTapReportManagerInstance = it }

            else -> mLongTapReportManagerInstance ?: JustAdapterDelegate(
                ReportManager.getReporter("main"),
                accessTabInvariantInfo(), cacheLongTapSearchModeResolver(), cacheChromiumTab()
            ).also { mLongTapReportManagerInstance = it }
        }
    }

    /**
     * Every classId branch builds the same LongTapSearchConfig, so classId has no effect on the
     * result here.
     */
    fun cacheLongTapSearchConfig(): LongTapSearchConfig {
        return when (classId) {
            0 -> mLongTapSearchConfigInstance ?: LongTapSearchConfig(
                mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                optOfLongTapOpenAliceController()
            ).also { mLongTapSearchConfigInstance = it }

            1 -> mLongTapSearchConfigInstance ?: LongTapSearchConfig(
                mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                optOfLongTapOpenAliceController()
            ).also { mLongTapSearchConfigInstance = it }

            else -> mLongTapSearchConfigInstance ?: LongTapSearchConfig(
                mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                optOfLongTapOpenAliceController()
            ).also { mLongTapSearchConfigInstance = it }
        }
    }

    /**
     * Building the controller first creates the config and the report manager if they do not exist
     * yet. Arguments run left to right, so the report manager creates the resolver before the
     * later cacheLongTapSearchModeResolver() argument reads it back. The WebSearcher is built
     * inline, once per cached controller, and is not held in a field of its own.
     */
    fun cacheLongTapSearchController(): RequestDetailsBuilder {
        return when (classId) {
            // This branch reads and fills mTabScopedGroupImplInstance directly instead of calling
            // cacheTabScopedGroupImpl(). Changing either path must keep both on the same field so
            // that one TabScopedGroupImpl is used.
            0 -> mLongTapSearchControllerInstance ?: RequestDetailsBuilder(
                cacheTabLifecycleImpl(),
                cacheLongTapSearchConfig(),
                cacheLongTapReportManager(),
                WebSearcher(
                    mYazekaBrowserMainActivityComponent.cacheSimpleUrlLoader(),
                    mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                    mYazekaAppMainApplicationComponent.cacheMetricaClidProvider(),
                    mYazekaAppMainApplicationComponent.cacheSearchReportManager(),
                    mTabScopedGroupImplInstance ?: TabScopedGroupImpl().also { mTabScopedGroupImplInstance = it }
                ),
                cacheLongTapSearchModeResolver(),
                mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsWordtranslatorWordTranslationViewController()
            ).also { mLongTapSearchControllerInstance = it }

            // This branch gets the group through cacheTabScopedGroupImpl(). Apart from that it
            // matches branch 0 argument for argument.
            1 -> mLongTapSearchControllerInstance ?: RequestDetailsBuilder(
                cacheTabLifecycleImpl(),
                cacheLongTapSearchConfig(),
                cacheLongTapReportManager(),
                WebSearcher(
                    mYazekaBrowserMainActivityComponent.cacheSimpleUrlLoader(),
                    mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                    mYazekaAppMainApplicationComponent.cacheMetricaClidProvider(),
                    mYazekaAppMainApplicationComponent.cacheSearchReportManager(),
                    cacheTabScopedGroupImpl()
                ),
                cacheLongTapSearchModeResolver(),
                mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsWordtranslatorWordTranslationViewController()
            ).also { mLongTapSearchControllerInstance = it }

            else -> mLongTapSearchControllerInstance ?: RequestDetailsBuilder(
                cacheTabLifecycleImpl(),
                cacheLongTapSearchConfig(),
                cacheLongTapReportManager(),
                WebSearcher(
                    mYazekaBrowserMainActivityComponent.cacheSimpleUrlLoader(),
                    mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                    mYazekaAppMainApplicationComponent.cacheMetricaClidProvider(),
                    mYazekaAppMainApplicationComponent.cacheSearchReportManager(),
                    cacheTabScopedGroupImpl()
                ),
                cacheLongTapSearchModeResolver(),
                mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsWordtranslatorWordTranslationViewController()
            ).also { mLongTapSearchControllerInstance = it }
        }
    }

    /**
     * The resolver has no dependencies. It is cached so that the report manager and the search
     * controller receive the same instance.
     */
    fun cacheLongTapSearchModeResolver(): LongTapSearchModeResolver {
        return when (classId) {
            0 -> mLongTapSearchModeResolverInstance ?: LongTapSearchModeResolver()
                .also { mLongTapSearchModeResolverInstance = it }

            1 -> mLongTapSearchModeResolverInstance ?: LongTapSearchModeResolver()
                .also { mLongTapSearchModeResolverInstance = it }

            else -> mLongTapSearchModeResolverInstance ?: LongTapSearchModeResolver()
                .also { mLongTapSearchModeResolverInstance = it }
        }
    }

}
