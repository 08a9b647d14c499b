package com.yandex.browser

import com.yandex.browser.tabs.ChromiumTabChromeWebContentsDelegateAndroid
import com.yandex.browser.lib.tab.impl.webcontents.TabWebContentsController
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent
import com.yandex.browser.turboapps.wow.`Yatagan$WowComponent$CachingProviderImpl`
import org.chromium.content_public.browser.WebContents

// Members used here that are declared elsewhere in the class:
//   fun cacheWebContentsLifecycleImpl(): WebSearcher
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$TabWebContentsComponentPdfViewerTabImpl`(
  // Selects which kind of tab component this web contents component was merged for.
  @JvmField val classId: Int,
  @JvmField val mPdfViewerTabComponent: BaseTabComponent,
  @JvmField val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
  @JvmField val mWebContents: WebContents,
) : TabWebContentsComponent {
  @JvmField var mTabWebContentsControllerInstance: TabWebContentsController? = null

  @JvmField var mTabWebContentsDelegateAndroidInstance: ChromiumTabChromeWebContentsDelegateAndroid? = null

  // Lazily creates the controller once and caches it; the delegate is cached the same way.
  fun cacheTabWebContentsController(): TabWebContentsController {
    // classId is fixed at construction, so every call takes the same branch and the cached
    // controller always belongs to one component kind.
    when (classId) {
      0 -> {
        // The cast runs on every call, before the cache is checked, so a classId that does not
        // match the component type throws ClassCastException even after a controller has been
        // built.
        val tabComponent =
          mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`
        var controller = mTabWebContentsControllerInstance
        if (controller == null) {
          val mainActivityComponent = mYazekaBrowserMainActivityComponent
          val window = mainActivityComponent.cacheYandexWindow()
          val activity = mainActivityComponent.cacheYandexBrowserMainActivity()
          val userAgentOverrideManager = tabComponent.cacheUserAgentOverrideManagerImpl()
          // The delegate is built only while no controller exists yet, wrapping the tab from the
          // tab component. It has its own field, so it is created at most once.
          var delegate = mTabWebContentsDelegateAndroidInstance
          if (delegate == null) {
            val delegateTab = tabComponent.cacheChromiumTab()
            delegate = ChromiumTabChromeWebContentsDelegateAndroid(delegateTab)
            mTabWebContentsDelegateAndroidInstance = delegate
          }
          val tab = tabComponent.cacheChromiumTab()
          // The tab provider resolves through the tab component and the web contents provider
          // through this component. Each branch passes its own pair of ids, and that pair is the
          // only difference between branches 0 and 3.
          val tabProvider =
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(tabComponent, 2, 22)
          val webContentsProvider =
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 2, 23)
          val searcher = cacheWebContentsLifecycleImpl()
          val webContents = mWebContents
          // The controller receives this component itself as its first argument, so it keeps a
          // reference back to the component that owns it.
          controller = TabWebContentsController(
            this,
            window, activity, webContents, userAgentOverrideManager, delegate, tab,
            tabProvider, webContentsProvider, searcher,
          )
          // The controller is stored only after its constructor returns. If construction throws,
          // the next call starts again but reuses any delegate already stored.
          mTabWebContentsControllerInstance = controller
        }
        return controller
      }
      1 -> {
        // Class 1 uses the book viewer tab component, with ids 18 and 19.
        val tabComponent =
          mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl`
        var controller = mTabWebContentsControllerInstance
        if (controller == null) {
          val mainActivityComponent = mYazekaBrowserMainActivityComponent
          val window = mainActivityComponent.cacheYandexWindow()
          val activity = mainActivityComponent.cacheYandexBrowserMainActivity()
          val userAgentOverrideManager = tabComponent.cacheUserAgentOverrideManagerImpl()
          var delegate = mTabWebContentsDelegateAndroidInstance
          if (delegate == null) {
            val delegateTab = tabComponent.cacheChromiumTab()
            delegate = ChromiumTabChromeWebContentsDelegateAndroid(delegateTab)
            mTabWebContentsDelegateAndroidInstance = delegate
          }
          val tab = tabComponent.cacheChromiumTab()
          val tabProvider =
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(tabComponent, 2, 18)
          val webContentsProvider =
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 2, 19)
          val searcher = cacheWebContentsLifecycleImpl()
          val webContents = mWebContents
          controller = TabWebContentsController(
            this,
            window, activity, webContents, userAgentOverrideManager, delegate, tab,
            tabProvider, webContentsProvider, searcher,
          )
          mTabWebContentsControllerInstance = controller
        }
        return controller
      }
      2 -> {
        // Class 2 uses the search app books tab component, with ids 24 and 25.
        val tabComponent =
          mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppBooksTabComponentImpl`
        var controller = mTabWebContentsControllerInstance
        if (controller == null) {
          val mainActivityComponent = mYazekaBrowserMainActivityComponent
          val window = mainActivityComponent.cacheYandexWindow()
          val activity = mainActivityComponent.cacheYandexBrowserMainActivity()
          val userAgentOverrideManager = tabComponent.cacheUserAgentOverrideManagerImpl()
          var delegate = mTabWebContentsDelegateAndroidInstance
          if (delegate == null) {
            val delegateTab = tabComponent.cacheChromiumTab()
            delegate = ChromiumTabChromeWebContentsDelegateAndroid(delegateTab)
            mTabWebContentsDelegateAndroidInstance = delegate
          }
          val tab = tabComponent.cacheChromiumTab()
          val tabProvider =
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(tabComponent, 2, 24)
          val webContentsProvider =
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 2, 25)
          val searcher = cacheWebContentsLifecycleImpl()
          val webContents = mWebContents
          controller = TabWebContentsController(
            this,
            window, activity, webContents, userAgentOverrideManager, delegate, tab,
            tabProvider, webContentsProvider, searcher,
          )
          mTabWebContentsControllerInstance = controller
        }
        return controller
      }
      3 -> {
        // This is the same component type as class 0, but with ids 26 and 27.
        val tabComponent =
          mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`
        var controller = mTabWebContentsControllerInstance
        if (controller == null) {
          val mainActivityComponent = mYazekaBrowserMainActivityComponent
          val window = mainActivityComponent.cacheYandexWindow()
          val activity = mainActivityComponent.cacheYandexBrowserMainActivity()
          val userAgentOverrideManager = tabComponent.cacheUserAgentOverrideManagerImpl()
          var delegate = mTabWebContentsDelegateAndroidInstance
          if (delegate == null) {
            val delegateTab = tabComponent.cacheChromiumTab()
            delegate = ChromiumTabChromeWebContentsDelegateAndroid(delegateTab)
            mTabWebContentsDelegateAndroidInstance = delegate
          }
          val tab = tabComponent.cacheChromiumTab()
          val tabProvider =
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(tabComponent, 2, 26)
          val webContentsProvider =
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 2, 27)
          val searcher = cacheWebContentsLifecycleImpl()
          val webContents = mWebContents
          controller = TabWebContentsController(
            this,
            window, activity, webContents, userAgentOverrideManager, delegate, tab,
            tabProvider, webContentsProvider, searcher,
          )
          mTabWebContentsControllerInstance = controller
        }
        return controller
      }
      else -> {
        // Any classId outside 0 to 3, including negative values, lands here and casts to the pdf
        // viewer tab component.
        val tabComponent =
          mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`
        var controller = mTabWebContentsControllerInstance
        if (controller == null) {
          val mainActivityComponent = mYazekaBrowserMainActivityComponent
          val window = mainActivityComponent.cacheYandexWindow()
          val activity = mainActivityComponent.cacheYandexBrowserMainActivity()
          val userAgentOverrideManager = tabComponent.cacheUserAgentOverrideManagerImpl()
          var delegate = mTabWebContentsDelegateAndroidInstance
          if (delegate == null) {
            val delegateTab = tabComponent.cacheChromiumTab()
            delegate = ChromiumTabChromeWebContentsDelegateAndroid(delegateTab)
            mTabWebContentsDelegateAndroidInstance = delegate
          }
          val tab = tabComponent.cacheChromiumTab()
          // Unlike the numbered branches, this one builds its providers with the Wow component's
          // provider class, using ids 4 and 5.
          val tabProvider = `Yatagan$WowComponent$CachingProviderImpl`(tabComponent, 2, 4)
          val webContentsProvider = `Yatagan$WowComponent$CachingProviderImpl`(this, 2, 5)
          val searcher = cacheWebContentsLifecycleImpl()
          val webContents = mWebContents
          controller = TabWebContentsController(
            this,
            window, activity, webContents, userAgentOverrideManager, delegate, tab,
            tabProvider, webContentsProvider, searcher,
          )
          mTabWebContentsControllerInstance = controller
        }
        return controller
      }
    }
  }
}
