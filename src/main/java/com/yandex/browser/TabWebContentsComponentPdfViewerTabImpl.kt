package com.yandex.browser


import com.yandex.browser.omnibar.bars.address.view.`HintFromMetaTagObservable$ContentPart`
import com.yandex.browser.tabs.`WebTabFindInPage$ContentPart`
import com.yandex.browser.alice.tab.AliceTabComponentAttacher
import com.yandex.browser.config.Features
import com.yandex.browser.contextsearch.LongTapSearchSelectionController
import com.yandex.browser.lib.sharing.linktotext.LinkToTextCoordinator
import com.yandex.browser.lib.tab.helpers.RenderViewAttachedObservable
import com.yandex.browser.lib.tab.impl.webcontents.SelectionPopupControllerBootstrapper
import com.yandex.browser.lib.tab.impl.webcontents.TabWebContentsController
import com.yandex.browser.lib.tab.webcontents.WebContentsBrowserControlsManager
import com.yandex.browser.longtap.LongTapActionModeCallback
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.menu.chinese.SlidingMenuModeController
import com.yandex.browser.omnibar.bars.address.view.HintFromMetaTagObservable
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.render.cutouts.CutoutsTabHelper
import com.yandex.browser.slowvideo.SlowVideoDeterminerTabHelper
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.WebTabFindInPage
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent
import com.yandex.browser.tabs.components.webcontents.SwipeRefreshInitializer
import com.yandex.browser.tabs.components.webcontents.TabMediaBootstrapper
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent
import com.yandex.browser.tabs.videotranslator.VideoTranslateTabPromoController
import com.yandex.browser.taptosearch.TapToSearchTabHelper
import com.yandex.browser.theme.dark.DarkThemeWebContents
import com.yandex.browser.videotranslate.VideoTranslationController
import com.yandex.images.EmptyImageCache
import org.chromium.content_public.browser.WebContents

// Web-contents component shared by the PDF viewer, book viewer and search-app books tabs.
// It holds lazily created dependencies and the constructors that build it from the tab,
// main activity and application components.
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$TabWebContentsComponentPdfViewerTabImpl` : TabWebContentsComponent {
    /**
     * This is typed as BaseTabComponent because the book viewer and search-app books constructors
     * also store their tab components here. The field name does not mean the owner is a PDF viewer
     * tab.
     */
    val mPdfViewerTabComponent: BaseTabComponent

    val mYazekaBrowserMainActivityComponent: Yatagan
        .YazekaAppMainApplicationComponent
        .YazekaBrowserMainActivityComponentImpl

    val mYazekaAppMainApplicationComponent: Yatagan.YazekaAppMainApplicationComponent

    /**
     * Every constructor stores the given WebContents as is. It cannot be replaced for the life of
     * this component.
     */
    val mWebContents: WebContents

    /**
     * No constructor assigns this or any of the following nullable instance fields. Each one
     * starts as null and has to be null-checked before use.
     */
    var mWebContentsLifecycleImplInstance: WebSearcher? = null

    var mTabWebContentsDelegateAndroidInstance:
        ChromiumTab.ChromiumTabChromeWebContentsDelegateAndroid? = null

    var mSlowVideoDeterminerTabHelperInstance: SlowVideoDeterminerTabHelper? = null

    var mWebContentsOverlayModeManagerInstance: SlowVideoDeterminerTabHelper? = null

    var mTapToSearchTabHelperInstance: TapToSearchTabHelper? = null

    var mVideoTranslateTabPromoControllerInstance: VideoTranslateTabPromoController? = null

    var mVideoTranslationControllerInstance: VideoTranslationController? = null

    var mCutoutsTabHelperInstance: CutoutsTabHelper? = null

    var mLongTapActionModeCallbackInstance: LongTapActionModeCallback? = null

    var mSwipeRefreshInitializerInstance: SwipeRefreshInitializer? = null

    var mTabWebContentsControllerInstance: TabWebContentsController? = null

    var mSelectionPopupControllerBootstrapperInstance:
        SelectionPopupControllerBootstrapper? = null

    var mTabMediaBootstrapperInstance: TabMediaBootstrapper? = null

    var mRenderViewAttachedObservableInstance: RenderViewAttachedObservable? = null

    var mDarkThemeWebContentsInstance: DarkThemeWebContents? = null

    var mNoContentResizeWebContentsBrowserControlsManagerInstance:
        WebContentsBrowserControlsManager? = null

    var mInternationalInfobarControllerInstance: EmptyImageCache? = null

    var mLinkToTextCoordinatorInstance: LinkToTextCoordinator? = null

    var mOfflineNtpPageTabHelperBootstrapperInstance: `WebTabFindInPage$ContentPart`? = null

    var mWebTabFindInPageContentPartInstance: `WebTabFindInPage$ContentPart`? = null

    var mLongTapSearchControllerContentPartInstance: `WebTabFindInPage$ContentPart`? = null

    var mHintFromMetaTagObservableContentPartInstance: `HintFromMetaTagObservable$ContentPart`? =
        null

    var mLongTapSearchSelectionControllerContentPartInstance:
        LongTapSearchSelectionController.ContentPart? = null

    var mChromiumTabHistogramsContentPartInstance: AliceTabComponentAttacher? = null

    var mYandexBrowserSelectionClientInstance: SlidingMenuModeController? = null

    var mWebContentsRenderClientImplInstance: ActivityHolder? = null

    var mWebContentsInsetsHelperInstance: SlowVideoDeterminerTabHelper? = null

    // Tells which constructor, and so which kind of tab component, built this instance.
    val classId: Int

    val mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled: Boolean

    constructor(
        pdfViewerTabComponent: Yatagan.YazekaAppMainApplicationComponent.YazekaBrowserMainActivityComponentImpl.PdfViewerTabComponentImpl,
        yazekaBrowserMainActivityComponent: Yatagan
            .YazekaAppMainApplicationComponent
            .YazekaBrowserMainActivityComponentImpl,
        yazekaAppMainApplicationComponent: Yatagan.YazekaAppMainApplicationComponent,
        webContents: WebContents
    ) {
        // This is the plain PDF viewer case. Each of the five constructors sets a different
        // classId from 0 to 4, so a value maps back to exactly one constructor.
        classId = 0
        // The flag is read once per instance and kept in a val. This component keeps the value
        // seen at construction even if the flag changes later.
        mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled =
            Features.LINK_TO_TEXT_COPY_ACTION.isEnabled
        mPdfViewerTabComponent = pdfViewerTabComponent
        mYazekaBrowserMainActivityComponent = yazekaBrowserMainActivityComponent
        mYazekaAppMainApplicationComponent = yazekaAppMainApplicationComponent
        mWebContents = webContents
    }

    constructor(
        pdfViewerTabComponent: Yatagan.YazekaAppMainApplicationComponent.YazekaBrowserMainActivityComponentImpl.PdfViewerTabComponentImpl,
        yazekaBrowserMainActivityComponent: Yatagan
            .YazekaAppMainApplicationComponent
            .YazekaBrowserMainActivityComponentImpl,
        yazekaAppMainApplicationComponent: Yatagan.YazekaAppMainApplicationComponent,
        webContents: WebContents,
        marker: Byte
    ) {
        // The marker argument is never read. Its Byte type only selects this overload, so a PDF
        // viewer component built this way gets classId 3 instead of 0.
        classId = 3
        mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled =
            Features.LINK_TO_TEXT_COPY_ACTION.isEnabled
        mPdfViewerTabComponent = pdfViewerTabComponent
        mYazekaBrowserMainActivityComponent = yazekaBrowserMainActivityComponent
        mYazekaAppMainApplicationComponent = yazekaAppMainApplicationComponent
        mWebContents = webContents
    }

    constructor(
        pdfViewerTabComponent: Yatagan.YazekaAppMainApplicationComponent.YazekaBrowserMainActivityComponentImpl.PdfViewerTabComponentImpl,
        yazekaBrowserMainActivityComponent: Yatagan
            .YazekaAppMainApplicationComponent
            .YazekaBrowserMainActivityComponentImpl,
        yazekaAppMainApplicationComponent: Yatagan.YazekaAppMainApplicationComponent,
        webContents: WebContents,
        marker: Char
    ) {
        // As with the Byte overload, the Char marker is never read and only selects this overload,
        // which gives classId 4.
        classId = 4
        mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled =
            Features.LINK_TO_TEXT_COPY_ACTION.isEnabled
        mPdfViewerTabComponent = pdfViewerTabComponent
        mYazekaBrowserMainActivityComponent = yazekaBrowserMainActivityComponent
        mYazekaAppMainApplicationComponent = yazekaAppMainApplicationComponent
        mWebContents = webContents
    }

    constructor(
        searchAppBooksTabComponent: Yatagan
            .YazekaAppMainApplicationComponent
            .YazekaBrowserMainActivityComponentImpl
            .SearchAppBooksTabComponentImpl,
        yazekaBrowserMainActivityComponent: Yatagan
            .YazekaAppMainApplicationComponent
            .YazekaBrowserMainActivityComponentImpl,
        yazekaAppMainApplicationComponent: Yatagan.YazekaAppMainApplicationComponent,
        webContents: WebContents
    ) {
        classId = 2
        mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled =
            Features.LINK_TO_TEXT_COPY_ACTION.isEnabled
        // The search-app books component goes into the PDF viewer field. Only classId 2 tells this
        // case apart from the others.
        mPdfViewerTabComponent = searchAppBooksTabComponent
        mYazekaBrowserMainActivityComponent = yazekaBrowserMainActivityComponent
        mYazekaAppMainApplicationComponent = yazekaAppMainApplicationComponent
        mWebContents = webContents
    }

    constructor(
        bookViewerTabComponent: Yatagan
            .YazekaAppMainApplicationComponent
            .YazekaBrowserMainActivityComponentImpl
            .BookViewerTabComponentImpl,
        yazekaBrowserMainActivityComponent: Yatagan
            .YazekaAppMainApplicationComponent
            .YazekaBrowserMainActivityComponentImpl,
        yazekaAppMainApplicationComponent: Yatagan.YazekaAppMainApplicationComponent,
        webContents: WebContents
    ) {
        classId = 1
        mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled =
            Features.LINK_TO_TEXT_COPY_ACTION.isEnabled
        // The book viewer component is stored in the same shared field. classId 1 marks this case.
        mPdfViewerTabComponent = bookViewerTabComponent
        mYazekaBrowserMainActivityComponent = yazekaBrowserMainActivityComponent
        mYazekaAppMainApplicationComponent = yazekaAppMainApplicationComponent
        mWebContents = webContents
    }
}
