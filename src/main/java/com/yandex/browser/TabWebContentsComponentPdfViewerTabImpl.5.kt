package com.yandex.browser

import com.yandex.browser.autohide.WowAutohideManager
import com.yandex.browser.config.Features
import com.yandex.browser.lib.tab.webcontents.ContentViewParent
import com.yandex.browser.lib.tab.webcontents.WebContentsBrowserControlsManager
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.tabs.books.tab.BooksWebContentsBrowserControlsManager
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent
import com.yandex.browser.tabs.controls.NoContentResizeWebContentsBrowserControlsManager
import com.yandex.browser.tabs.controls.WebContentsBrowserControlsManagerImpl
import org.chromium.chrome.browser.tab.TabViewAndroidDelegate
import org.chromium.components.embedder_support.view.ContentView
import org.chromium.content.browser.GestureListenerManagerImpl
import org.chromium.content_public.browser.WebContents
import ru.yandex.mt.ui.dict.DefaultHorizontalTabsTouchEvents

// Tab web contents component. The variant id selects which tab component type is used and
// which browser controls manager is built; the browser controls manager and the render
// client are created on first use and cached.
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$TabWebContentsComponentPdfViewerTabImpl`(
    @JvmField val classId: Int,
    @JvmField val mPdfViewerTabComponent: BaseTabComponent,
    @JvmField val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
    @JvmField val mWebContents: WebContents,
) : TabWebContentsComponent {

    /**
     * One cache slot serves every variant, and each branch of getBrowserControlsManager casts it
     * to the type that branch builds. Because classId is a val, only one branch ever fills the
     * slot, so the stored type always matches what the reading branch expects.
     */
    @JvmField
    var mNoContentResizeWebContentsBrowserControlsManagerInstance: WebContentsBrowserControlsManager? = null

    /**
     * Builds the manager on the first call and stores it, so later calls return the same instance.
     * Variants 0 and 1 build the same manager type and differ only in which tab component they
     * cast to.
     */
    override fun getBrowserControlsManager(): WebContentsBrowserControlsManager? {
        return when (classId) {
            0 -> {
                var obj = mNoContentResizeWebContentsBrowserControlsManagerInstance as NoContentResizeWebContentsBrowserControlsManager?
                if (obj == null) {
                    // Variant 0 requires the tab component to be the PdfViewerTabComponentImpl.
                    // Any other component makes this cast throw ClassCastException.
                    val chromiumTab = (mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`).cacheChromiumTab()
                    val lifecycle = cacheWebContentsLifecycleImpl()
                    val comp = mYazekaBrowserMainActivityComponent
                    val manager = NoContentResizeWebContentsBrowserControlsManager(
                        chromiumTab, lifecycle, comp.cacheBrowserControlsHolder(), comp.cacheSentryBrowserControlsController()
                    )
                    mNoContentResizeWebContentsBrowserControlsManagerInstance = manager
                    manager
                } else obj
            }
            1 -> {
                var obj = mNoContentResizeWebContentsBrowserControlsManagerInstance as NoContentResizeWebContentsBrowserControlsManager?
                if (obj == null) {
                    // Variant 1 requires a BookViewerTabComponentImpl, even though the field is
                    // named for the PDF viewer.
                    val chromiumTab = (mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl`).cacheChromiumTab()
                    val lifecycle = cacheWebContentsLifecycleImpl()
                    val comp = mYazekaBrowserMainActivityComponent
                    val manager = NoContentResizeWebContentsBrowserControlsManager(
                        chromiumTab, lifecycle, comp.cacheBrowserControlsHolder(), comp.cacheSentryBrowserControlsController()
                    )
                    mNoContentResizeWebContentsBrowserControlsManagerInstance = manager
                    manager
                } else obj
            }
            2 -> {
                var obj = mNoContentResizeWebContentsBrowserControlsManagerInstance as BooksWebContentsBrowserControlsManager?
                if (obj == null) {
                    // Variant 2 requires a SearchAppBooksTabComponentImpl.
                    val chromiumTab = (mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppBooksTabComponentImpl`).cacheChromiumTab()
                    val lifecycle = cacheWebContentsLifecycleImpl()
                    val comp = mYazekaBrowserMainActivityComponent
                    // Variant 2 is the only branch that passes a feature flag to the manager it
                    // builds, here Features.BOOK_READER.
                    val manager = BooksWebContentsBrowserControlsManager(
                        chromiumTab, lifecycle, comp.cacheBrowserControlsHolder(), comp.cacheSentryBrowserControlsController(),
                        Features.BOOK_READER
                    )
                    mNoContentResizeWebContentsBrowserControlsManagerInstance = manager
                    manager
                } else obj
            }
            3 -> {
                // This cast runs before the cache check, so a mismatched tab component fails on
                // every call, not only on the first.
                val pdfComp = mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`
                var obj = mNoContentResizeWebContentsBrowserControlsManagerInstance as WebContentsBrowserControlsManagerImpl?
                if (obj == null) {
                    val chromiumTab = pdfComp.cacheChromiumTab()
                    val lifecycle = cacheWebContentsLifecycleImpl()
                    val comp = mYazekaBrowserMainActivityComponent
                    val sentryController = comp.cacheSentryBrowserControlsController()
                    val uniRenderView = comp.cacheUniRenderView()
                    val renderDimensionsDelegate = comp.cacheRenderDimensionsDelegateImpl()
                    val browserControlsHolder = comp.cacheBrowserControlsHolder()
                    // This WowAutohideManager is built once per controls manager and is not cached
                    // on its own. Its dependencies come from separate accessor calls rather than
                    // the locals above.
                    val wowAutohideManager = WowAutohideManager(
                        comp.cacheBrowserControlsHolder(),
                        pdfComp.cacheChromiumTab(),
                        comp.cacheAutohideLockController()
                    )
                    // The gesture listener manager is looked up from mWebContents. The controls
                    // manager therefore follows gestures for this tab's WebContents.
                    val manager = WebContentsBrowserControlsManagerImpl(
                        chromiumTab,
                        lifecycle,
                        mWebContents,
                        sentryController,
                        uniRenderView,
                        renderDimensionsDelegate,
                        browserControlsHolder,
                        wowAutohideManager,
                        GestureListenerManagerImpl.fromWebContents(mWebContents),
                        comp.cacheTabSwipeGestureObservable()
                    )
                    // The instance must be stored before it is returned. Otherwise the next call
                    // would build a second manager with its own autohide manager.
                    mNoContentResizeWebContentsBrowserControlsManagerInstance = manager
                    manager
                } else obj
            }
            else -> {
                var obj = mNoContentResizeWebContentsBrowserControlsManagerInstance as DefaultHorizontalTabsTouchEvents?
                if (obj == null) {
                    val chromiumTab = (mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`).cacheChromiumTab()
                    val lifecycle = cacheWebContentsLifecycleImpl()
                    val comp = mYazekaBrowserMainActivityComponent
                    val manager = DefaultHorizontalTabsTouchEvents(
                        chromiumTab, lifecycle, comp.cacheBrowserControlsHolder(), comp.cacheSentryBrowserControlsController()
                    )
                    mNoContentResizeWebContentsBrowserControlsManagerInstance = manager
                    manager
                } else obj
            }
        }
    }

    /**
     * Every variant returns the same value, so classId has no effect on the result.
     */
    override fun getContentView(): ContentView? {
        val tabWebContentsController = cacheTabWebContentsController()
        when (classId) {
            0 -> return tabWebContentsController.contentView
            1 -> return tabWebContentsController.contentView
            2 -> return tabWebContentsController.contentView
            3 -> return tabWebContentsController.contentView
            else -> return tabWebContentsController.contentView
        }
    }

    /**
     * Every variant returns the same value, so classId has no effect on the result.
     */
    override fun getContentViewParent(): ContentViewParent? {
        val tabWebContentsController = cacheTabWebContentsController()
        when (classId) {
            0 -> return tabWebContentsController.contentViewParent
            1 -> return tabWebContentsController.contentViewParent
            2 -> return tabWebContentsController.contentViewParent
            3 -> return tabWebContentsController.contentViewParent
            else -> return tabWebContentsController.contentViewParent
        }
    }

    /**
     * Every variant returns the object from cacheWebContentsLifecycleImpl(). This is the same
     * accessor used to build the controls manager and the render client.
     */
    override fun getLifecycle(): WebSearcher? {
        when (classId) {
            0 -> return cacheWebContentsLifecycleImpl()
            1 -> return cacheWebContentsLifecycleImpl()
            2 -> return cacheWebContentsLifecycleImpl()
            3 -> return cacheWebContentsLifecycleImpl()
            else -> return cacheWebContentsLifecycleImpl()
        }
    }

    @JvmField
    var mWebContentsRenderClientImplInstance: ActivityHolder? = null

    /**
     * The render client has its own cache slot, separate from the controls manager. Every variant
     * builds it with the same arguments, so classId only chooses which identical branch runs.
     */
    override fun getRenderClient(): ActivityHolder? {
        return when (classId) {
            0 -> {
                var obj = mWebContentsRenderClientImplInstance
                if (obj == null) {
                    // The holder is stored on the first call so later calls return the same
                    // instance.
                    val holder = ActivityHolder(cacheWebContentsLifecycleImpl(), 17)
                    mWebContentsRenderClientImplInstance = holder
                    holder
                } else obj
            }
            1 -> {
                var obj = mWebContentsRenderClientImplInstance
                if (obj == null) {
                    val holder = ActivityHolder(cacheWebContentsLifecycleImpl(), 17)
                    mWebContentsRenderClientImplInstance = holder
                    holder
                } else obj
            }
            2 -> {
                var obj = mWebContentsRenderClientImplInstance
                if (obj == null) {
                    val holder = ActivityHolder(cacheWebContentsLifecycleImpl(), 17)
                    mWebContentsRenderClientImplInstance = holder
                    holder
                } else obj
            }
            3 -> {
                var obj = mWebContentsRenderClientImplInstance
                if (obj == null) {
                    val holder = ActivityHolder(cacheWebContentsLifecycleImpl(), 17)
                    mWebContentsRenderClientImplInstance = holder
                    holder
                } else obj
            }
            else -> {
                var obj = mWebContentsRenderClientImplInstance
                if (obj == null) {
                    val holder = ActivityHolder(cacheWebContentsLifecycleImpl(), 17)
                    mWebContentsRenderClientImplInstance = holder
                    holder
                } else obj
            }
        }
    }

    /**
     * Every variant returns the same value, so classId has no effect on the result.
     */
    override fun getTabViewAndroidDelegate(): TabViewAndroidDelegate? {
        val tabWebContentsController = cacheTabWebContentsController()
        when (classId) {
            0 -> return tabWebContentsController.tabViewAndroidDelegate
            1 -> return tabWebContentsController.tabViewAndroidDelegate
            2 -> return tabWebContentsController.tabViewAndroidDelegate
            3 -> return tabWebContentsController.tabViewAndroidDelegate
            else -> return tabWebContentsController.tabViewAndroidDelegate
        }
    }

    /**
     * Returns the WebContents given at construction. Its declared type is non-null, so this never
     * returns null despite the nullable return type.
     */
    override fun getWebContents(): WebContents? {
        when (classId) {
            0 -> return mWebContents
            1 -> return mWebContents
            2 -> return mWebContents
            3 -> return mWebContents
            else -> return mWebContents
        }
    }
}
