package com.yandex.browser

import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.lib.tab.impl.ExtensionMenuHelperWrapper
import com.yandex.browser.longtap.LongTapActionModeCallback
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent
import com.yandex.yatagan.Optional
import java.util.Objects
import org.chromium.content.browser.selection.SelectionPopupControllerImpl
import org.chromium.content_public.browser.WebContents

/**
 * One class serves several tab kinds. classId says which concrete component mPdfViewerTabComponent
 * holds, and each branch below casts to that type, so a classId that doesn't match the object
 * passed in fails with ClassCastException on first use.
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$TabWebContentsComponentPdfViewerTabImpl`(
    @JvmField val classId: Int,
    @JvmField val mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled: Boolean,
    @JvmField val mPdfViewerTabComponent: BaseTabComponent,
    @JvmField val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
    @JvmField val mWebContents: WebContents
) : TabWebContentsComponent {
    /**
     * Null until cacheLongTapActionModeCallback first runs, then holds the callback it built.
     * Nothing here clears it, so later calls keep returning that same instance for the life of
     * this object.
     */
    @JvmField
    var mLongTapActionModeCallbackInstance: LongTapActionModeCallback? = null

    // Lazily builds the long-tap action mode callback; the kind of tab component
    // behind mPdfViewerTabComponent depends on classId.
    fun cacheLongTapActionModeCallback(
    ): LongTapActionModeCallback {
        // The branches differ only in the cast target and the second int given to the provider. 0,
        // 3 and any unlisted value use the PdfViewer component, 1 uses BookViewer and 2 uses
        // SearchAppBooks. Keep the branches in step when editing one of them.
        return when (classId) {
            0 -> {
                val pdfViewerTabComponentImpl =
                    mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`
                // The field is read once into a local so the null check and the value returned are
                // the same reference.
                val longTapActionModeCallbackInstanceLocal = mLongTapActionModeCallbackInstance
                return if (longTapActionModeCallbackInstanceLocal == null) {
                    val mainActivityComponent = pdfViewerTabComponentImpl.mYazekaBrowserMainActivityComponent
                    // Throws NullPointerException if the tab component has no main activity
                    // component. This happens before any object is built or cached, so a failed
                    // call leaves every cache field untouched.
                    Objects.requireNonNull(mainActivityComponent)
                    // The wrapper is cached on the tab component rather than here, so anything
                    // else reading that component's field shares this instance. It is built only
                    // when that field is still null.
                    var extensionMenuHelperWrapper = pdfViewerTabComponentImpl.mExtensionMenuHelperWrapperInstance
                    if (extensionMenuHelperWrapper == null) {
                        extensionMenuHelperWrapper = ExtensionMenuHelperWrapper(
                            mainActivityComponent.cacheYandexBrowserMainActivity(),
                            pdfViewerTabComponentImpl.cacheChromiumTab()
                        )
                        pdfViewerTabComponentImpl.mExtensionMenuHelperWrapperInstance = extensionMenuHelperWrapper
                    }
                    // Always a present Optional here, because the wrapper was just read or created
                    // and is non-null at this point.
                    val extensionMenuHelperWrapperOptional = Optional(extensionMenuHelperWrapper)
                    // Looked up from this component's WebContents, not the tab's. It runs only
                    // when a new callback is built, so a cached callback keeps the controller it
                    // was first given.
                    val selectionPopupController = SelectionPopupControllerImpl.fromWebContents(mWebContents)
                    // Cached on the tab component the same way as the wrapper: a TabSyncNewTabInfo
                    // is built from the tab's activity and long-tap search config only if none is
                    // stored yet.
                    var longTapMenuTitleModeResolver = pdfViewerTabComponentImpl.mLongTapMenuTitleModeResolverInstance
                    if (longTapMenuTitleModeResolver == null) {
                        longTapMenuTitleModeResolver = TabSyncNewTabInfo(
                            pdfViewerTabComponentImpl.mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                            pdfViewerTabComponentImpl.cacheLongTapSearchConfig()
                        )
                        pdfViewerTabComponentImpl.mLongTapMenuTitleModeResolverInstance = longTapMenuTitleModeResolver
                    }
                    // The Alice reader controller and the action mode delegate come from this
                    // class's own main activity component, while the wrapper and resolvers come
                    // from the tab component.
                    val newLongTapActionModeCallbackInstance = LongTapActionModeCallback(
                        extensionMenuHelperWrapperOptional,
                        selectionPopupController,
                        longTapMenuTitleModeResolver,
                        pdfViewerTabComponentImpl.cacheLongTapSearchModeResolver(),
                        mYazekaBrowserMainActivityComponent.optOfAliceReaderLongTapActionController(),
                        if (mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled) {
                            // Built only when the link-to-text copy feature was enabled at
                            // construction. The provider gets this component and two fixed ints,
                            // and the second int differs per branch.
                            Optional(`Yatagan$PilotServiceComponent$ProviderImpl`(this, 5, 11))
                        } else {
                            // With the feature off, the callback receives an empty Optional
                            // instead of a provider, so it has nothing to call for that action.
                            Optional.Empty
                        },
                        mYazekaBrowserMainActivityComponent.cacheLongTapActionModeDelegate()
                    )
                    // The field is stored only after the constructor returns. If building throws,
                    // the field stays null and the next call tries again.
                    mLongTapActionModeCallbackInstance = newLongTapActionModeCallbackInstance
                    newLongTapActionModeCallbackInstance
                } else {
                    longTapActionModeCallbackInstanceLocal
                }
            }
            1 -> {
                // Same steps as the PdfViewer branch, but the wrapper and resolver are cached on
                // the BookViewer component.
                val bookViewerTabComponentImpl = mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl`
                val longTapActionModeCallbackInstanceLocal = mLongTapActionModeCallbackInstance
                return if (longTapActionModeCallbackInstanceLocal == null) {
                    val mainActivityComponent = bookViewerTabComponentImpl.mYazekaBrowserMainActivityComponent
                    Objects.requireNonNull(mainActivityComponent)
                    var extensionMenuHelperWrapper = bookViewerTabComponentImpl.mExtensionMenuHelperWrapperInstance
                    if (extensionMenuHelperWrapper == null) {
                        extensionMenuHelperWrapper = ExtensionMenuHelperWrapper(
                            mainActivityComponent.cacheYandexBrowserMainActivity(),
                            bookViewerTabComponentImpl.cacheChromiumTab()
                        )
                        bookViewerTabComponentImpl.mExtensionMenuHelperWrapperInstance = extensionMenuHelperWrapper
                    }
                    val extensionMenuHelperWrapperOptional = Optional(extensionMenuHelperWrapper)
                    val selectionPopupController = SelectionPopupControllerImpl.fromWebContents(mWebContents)
                    var longTapMenuTitleModeResolver = bookViewerTabComponentImpl.mLongTapMenuTitleModeResolverInstance
                    if (longTapMenuTitleModeResolver == null) {
                        longTapMenuTitleModeResolver = TabSyncNewTabInfo(
                            bookViewerTabComponentImpl.mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                            bookViewerTabComponentImpl.cacheLongTapSearchConfig()
                        )
                        bookViewerTabComponentImpl.mLongTapMenuTitleModeResolverInstance = longTapMenuTitleModeResolver
                    }
                    val newLongTapActionModeCallbackInstance = LongTapActionModeCallback(
                        extensionMenuHelperWrapperOptional,
                        selectionPopupController,
                        longTapMenuTitleModeResolver,
                        bookViewerTabComponentImpl.cacheLongTapSearchModeResolver(),
                        mYazekaBrowserMainActivityComponent.optOfAliceReaderLongTapActionController(),
                        if (mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled) {
                            Optional(`Yatagan$PilotServiceComponent$ProviderImpl`(this, 5, 6))
                        } else {
                            Optional.Empty
                        },
                        mYazekaBrowserMainActivityComponent.cacheLongTapActionModeDelegate()
                    )
                    mLongTapActionModeCallbackInstance = newLongTapActionModeCallbackInstance
                    newLongTapActionModeCallbackInstance
                } else {
                    longTapActionModeCallbackInstanceLocal
                }
            }
            2 -> {
                // Same steps again, with the wrapper and resolver cached on the SearchAppBooks
                // component.
                val searchAppBooksTabComponentImpl =
                    mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppBooksTabComponentImpl`
                val longTapActionModeCallbackInstanceLocal = mLongTapActionModeCallbackInstance
                return if (longTapActionModeCallbackInstanceLocal == null) {
                    val mainActivityComponent = searchAppBooksTabComponentImpl.mYazekaBrowserMainActivityComponent
                    Objects.requireNonNull(mainActivityComponent)
                    var extensionMenuHelperWrapper = searchAppBooksTabComponentImpl.mExtensionMenuHelperWrapperInstance
                    if (extensionMenuHelperWrapper == null) {
                        extensionMenuHelperWrapper = ExtensionMenuHelperWrapper(
                            mainActivityComponent.cacheYandexBrowserMainActivity(),
                            searchAppBooksTabComponentImpl.cacheChromiumTab()
                        )
                        searchAppBooksTabComponentImpl.mExtensionMenuHelperWrapperInstance = extensionMenuHelperWrapper
                    }
                    val extensionMenuHelperWrapperOptional = Optional(extensionMenuHelperWrapper)
                    val selectionPopupController = SelectionPopupControllerImpl.fromWebContents(mWebContents)
                    var longTapMenuTitleModeResolver = searchAppBooksTabComponentImpl.mLongTapMenuTitleModeResolverInstance
                    if (longTapMenuTitleModeResolver == null) {
                        longTapMenuTitleModeResolver = TabSyncNewTabInfo(
                            searchAppBooksTabComponentImpl.mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                            searchAppBooksTabComponentImpl.cacheLongTapSearchConfig()
                        )
                        searchAppBooksTabComponentImpl.mLongTapMenuTitleModeResolverInstance = longTapMenuTitleModeResolver
                    }
                    val newLongTapActionModeCallbackInstance = LongTapActionModeCallback(
                        extensionMenuHelperWrapperOptional,
                        selectionPopupController,
                        longTapMenuTitleModeResolver,
                        searchAppBooksTabComponentImpl.cacheLongTapSearchModeResolver(),
                        mYazekaBrowserMainActivityComponent.optOfAliceReaderLongTapActionController(),
                        if (mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled) {
                            Optional(`Yatagan$PilotServiceComponent$ProviderImpl`(this, 5, 14))
                        } else {
                            Optional.Empty
                        },
                        mYazekaBrowserMainActivityComponent.cacheLongTapActionModeDelegate()
                    )
                    mLongTapActionModeCallbackInstance = newLongTapActionModeCallbackInstance
                    newLongTapActionModeCallbackInstance
                } else {
                    longTapActionModeCallbackInstanceLocal
                }
            }
            3 -> {
                // Casts to the same type as branch 0 and repeats its steps. Only the second
                // provider int differs.
                val pdfViewerTabComponentImpl = mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`
                val longTapActionModeCallbackInstanceLocal = mLongTapActionModeCallbackInstance
                return if (longTapActionModeCallbackInstanceLocal == null) {
                    val mainActivityComponent = pdfViewerTabComponentImpl.mYazekaBrowserMainActivityComponent
                    Objects.requireNonNull(mainActivityComponent)
                    var extensionMenuHelperWrapper = pdfViewerTabComponentImpl.mExtensionMenuHelperWrapperInstance
                    if (extensionMenuHelperWrapper == null) {
                        extensionMenuHelperWrapper = ExtensionMenuHelperWrapper(
                            mainActivityComponent.cacheYandexBrowserMainActivity(),
                            pdfViewerTabComponentImpl.cacheChromiumTab()
                        )
                        pdfViewerTabComponentImpl.mExtensionMenuHelperWrapperInstance = extensionMenuHelperWrapper
                    }
                    val extensionMenuHelperWrapperOptional = Optional(extensionMenuHelperWrapper)
                    val selectionPopupController = SelectionPopupControllerImpl.fromWebContents(mWebContents)
                    var longTapMenuTitleModeResolver = pdfViewerTabComponentImpl.mLongTapMenuTitleModeResolverInstance
                    if (longTapMenuTitleModeResolver == null) {
                        longTapMenuTitleModeResolver = TabSyncNewTabInfo(
                            pdfViewerTabComponentImpl.mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                            pdfViewerTabComponentImpl.cacheLongTapSearchConfig()
                        )
                        pdfViewerTabComponentImpl.mLongTapMenuTitleModeResolverInstance = longTapMenuTitleModeResolver
                    }
                    val newLongTapActionModeCallbackInstance = LongTapActionModeCallback(
                        extensionMenuHelperWrapperOptional,
                        selectionPopupController,
                        longTapMenuTitleModeResolver,
                        pdfViewerTabComponentImpl.cacheLongTapSearchModeResolver(),
                        mYazekaBrowserMainActivityComponent.optOfAliceReaderLongTapActionController(),
                        if (mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled) {
                            Optional(`Yatagan$PilotServiceComponent$ProviderImpl`(this, 5, 16))
                        } else {
                            Optional.Empty
                        },
                        mYazekaBrowserMainActivityComponent.cacheLongTapActionModeDelegate()
                    )
                    mLongTapActionModeCallbackInstance = newLongTapActionModeCallbackInstance
                    newLongTapActionModeCallbackInstance
                } else {
                    longTapActionModeCallbackInstanceLocal
                }
            }
            else -> {
                // Any classId other than 0 to 3 falls here and is treated as a PdfViewer
                // component, so a mismatched value surfaces as a ClassCastException on this cast.
                val pdfViewerTabComponentImpl =
                    mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`
                val longTapActionModeCallbackInstanceLocal = mLongTapActionModeCallbackInstance
                return if (longTapActionModeCallbackInstanceLocal == null) {
                    val mainActivityComponent = pdfViewerTabComponentImpl.mYazekaBrowserMainActivityComponent
                    Objects.requireNonNull(mainActivityComponent)
                    var extensionMenuHelperWrapper = pdfViewerTabComponentImpl.mExtensionMenuHelperWrapperInstance
                    if (extensionMenuHelperWrapper == null) {
                        extensionMenuHelperWrapper = ExtensionMenuHelperWrapper(
                            mainActivityComponent.cacheYandexBrowserMainActivity(),
                            pdfViewerTabComponentImpl.cacheChromiumTab()
                        )
                        pdfViewerTabComponentImpl.mExtensionMenuHelperWrapperInstance = extensionMenuHelperWrapper
                    }
                    val extensionMenuHelperWrapperOptional = Optional(extensionMenuHelperWrapper)
                    val selectionPopupController = SelectionPopupControllerImpl.fromWebContents(mWebContents)
                    var longTapMenuTitleModeResolver = pdfViewerTabComponentImpl.mLongTapMenuTitleModeResolverInstance
                    if (longTapMenuTitleModeResolver == null) {
                        longTapMenuTitleModeResolver = TabSyncNewTabInfo(
                            pdfViewerTabComponentImpl.mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                            pdfViewerTabComponentImpl.cacheLongTapSearchConfig()
                        )
                        pdfViewerTabComponentImpl.mLongTapMenuTitleModeResolverInstance = longTapMenuTitleModeResolver
                    }
                    val newLongTapActionModeCallbackInstance = LongTapActionModeCallback(
                        extensionMenuHelperWrapperOptional,
                        selectionPopupController,
                        longTapMenuTitleModeResolver,
                        pdfViewerTabComponentImpl.cacheLongTapSearchModeResolver(),
                        mYazekaBrowserMainActivityComponent.optOfAliceReaderLongTapActionController(),
                        if (mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled) {
                            Optional(`Yatagan$PilotServiceComponent$ProviderImpl`(this, 5, 26))
                        } else {
                            Optional.Empty
                        },
                        mYazekaBrowserMainActivityComponent.cacheLongTapActionModeDelegate()
                    )
                    mLongTapActionModeCallbackInstance = newLongTapActionModeCallbackInstance
                    newLongTapActionModeCallbackInstance
                } else {
                    longTapActionModeCallbackInstanceLocal
                }
            }
        }
    }
}
