package com.yandex.browser

import com.yandex.browser.helpers.FeedbackHelperImpl
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.startup.CallbackHolder
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent
import com.yandex.browser.turboapps.wow.`Yatagan$WowComponent$CachingProviderImpl`
import com.yandex.browser.videotranslate.VideoTranslationController
import com.yandex.browser.videotranslate.VideoTranslationControllerDelegateImpl
import com.yandex.images.EmptyImageCache
import org.chromium.content_public.browser.WebContents

/**
 * Tab-scoped holder that builds and caches a WebSearcher and a VideoTranslationController for one
 * WebContents. All dependencies come in through the constructor, and classId picks which wiring
 * both cache methods use.
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$TabWebContentsComponentPdfViewerTabImpl` constructor(classId: Int, mPdfViewerTabComponent: BaseTabComponent, mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`, mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`, mWebContents: WebContents) : TabWebContentsComponent {

    // Selects which of the merged tab component variants this instance serves.
    val classId: Int = classId

    /**
     * Its runtime class must match the cast in the branch that classId selects. Values 0, 3 and
     * any other value cast it to the PdfViewerTab component, 1 casts it to the BookViewerTab
     * component, and 2 to the SearchAppBooksTab component. A mismatch throws ClassCastException on
     * the first cache call, not at construction.
     */
    val mPdfViewerTabComponent: BaseTabComponent = mPdfViewerTabComponent

    val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl` = mYazekaBrowserMainActivityComponent

    val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent` = mYazekaAppMainApplicationComponent

    val mWebContents: WebContents = mWebContents

    /**
     * Null means the WebSearcher is not built yet. Nothing in this class clears it, so after the
     * first successful call every later call returns the same instance.
     */
    var mWebContentsLifecycleImplInstance: WebSearcher? = null


    /**
     * Builds at most one WebSearcher per component and returns it on every later call. The
     * branches differ only in the second number given to both providers (11, 6, 14, 16, 26) and in
     * the type mPdfViewerTabComponent is cast to.
     */
    fun cacheWebContentsLifecycleImpl(): WebSearcher {
    when (classId) {
      0 -> {
              val localInstance = this.mWebContentsLifecycleImplInstance
              if (localInstance != null) {
                  return localInstance
                }
              // Both providers hold this component, so what they supply is resolved through it.
              // The tab lifecycle comes from the parent tab component's own cache. If this
              // constructor throws, also never runs, the field stays null and the next call tries
              // again.
              val created = WebSearcher(
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 1, 11),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 0, 11),
                  (mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`).cacheTabLifecycleImpl()
              ).also { mWebContentsLifecycleImplInstance = it }
              // The field was assigned inside also before this return, so any later call takes the
              // early return above.
              return created
            }
      1 -> {
              val localInstance = this.mWebContentsLifecycleImplInstance
              if (localInstance != null) {
                  return localInstance
                }
              val created = WebSearcher(
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 1, 6),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 0, 6),
                  (mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl`).cacheTabLifecycleImpl()
              ).also { mWebContentsLifecycleImplInstance = it }
              return created
            }
      2 -> {
              val localInstance = this.mWebContentsLifecycleImplInstance
              if (localInstance != null) {
                  return localInstance
                }
              val created = WebSearcher(
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 1, 14),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 0, 14),
                  (mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppBooksTabComponentImpl`).cacheTabLifecycleImpl()
              ).also { mWebContentsLifecycleImplInstance = it }
              return created
            }
      3 -> {
              val localInstance = this.mWebContentsLifecycleImplInstance
              if (localInstance != null) {
                  return localInstance
                }
              val created = WebSearcher(
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 1, 16),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 0, 16),
                  (mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`).cacheTabLifecycleImpl()
              ).also { mWebContentsLifecycleImplInstance = it }
              return created
            }
      else -> {
              val localInstance = this.mWebContentsLifecycleImplInstance
              if (localInstance != null) {
                  return localInstance
                }
              val created = WebSearcher(
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 1, 26),
                  `Yatagan$PilotServiceComponent$ProviderImpl`(this, 0, 26),
                  (mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`).cacheTabLifecycleImpl()
              ).also { mWebContentsLifecycleImplInstance = it }
              return created
            }
      }
    }

    /**
     * Same caching rule as mWebContentsLifecycleImplInstance: null until the first successful
     * call, then kept.
     */
    var mVideoTranslationControllerInstance: VideoTranslationController? = null


    /**
     * Builds the controller once per component. Building it also builds or reuses the WebSearcher
     * through cacheWebContentsLifecycleImpl, so the controller shares that instance with every
     * other caller of that method. A failing build leaves the field null, so the next call
     * retries.
     */
    fun cacheVideoTranslationController(): VideoTranslationController {
    when (classId) {
      0 -> {
              val localInstance = this.mVideoTranslationControllerInstance
              if (localInstance != null) {
                  return localInstance
                }
              // Branches 0 to 3 differ only in the last number given to the AutofillActivity
              // caching provider (23, 19, 25, 27). The fallback branch uses a Wow caching provider
              // with 6 and 5 in its place.
              val created = VideoTranslationController(
                  mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                  mWebContents,
                  VideoTranslationControllerDelegateImpl(),
                  EmptyImageCache(11),
                  FeedbackHelperImpl(mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(), mYazekaBrowserMainActivityComponent.optOfComYandexFeedbackDiFeedbackComponentBuilder(), `Yatagan$PilotServiceComponent$ProviderImpl`(mYazekaBrowserMainActivityComponent, 13, 12), `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 6, 23)),
                  mYazekaAppMainApplicationComponent.cacheVideoReporter(),
                  CallbackHolder(28, mYazekaBrowserMainActivityComponent.cachePortalLoginFlowControllerImpl(), mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl()),
                  cacheWebContentsLifecycleImpl(),
                  mYazekaBrowserMainActivityComponent.optOfSearchAppTabPageFacade()
              ).also { mVideoTranslationControllerInstance = it }
              return created
            }
      1 -> {
              val localInstance = this.mVideoTranslationControllerInstance
              if (localInstance != null) {
                  return localInstance
                }
              val created = VideoTranslationController(
                  mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                  mWebContents,
                  VideoTranslationControllerDelegateImpl(),
                  EmptyImageCache(11),
                  FeedbackHelperImpl(mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(), mYazekaBrowserMainActivityComponent.optOfComYandexFeedbackDiFeedbackComponentBuilder(), `Yatagan$PilotServiceComponent$ProviderImpl`(mYazekaBrowserMainActivityComponent, 13, 12), `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 6, 19)),
                  mYazekaAppMainApplicationComponent.cacheVideoReporter(),
                  CallbackHolder(28, mYazekaBrowserMainActivityComponent.cachePortalLoginFlowControllerImpl(), mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl()),
                  cacheWebContentsLifecycleImpl(),
                  mYazekaBrowserMainActivityComponent.optOfSearchAppTabPageFacade()
              ).also { mVideoTranslationControllerInstance = it }
              return created
            }
      2 -> {
              val localInstance = this.mVideoTranslationControllerInstance
              if (localInstance != null) {
                  return localInstance
                }
              val created = VideoTranslationController(
                  mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                  mWebContents,
                  VideoTranslationControllerDelegateImpl(),
                  EmptyImageCache(11),
                  FeedbackHelperImpl(mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(), mYazekaBrowserMainActivityComponent.optOfComYandexFeedbackDiFeedbackComponentBuilder(), `Yatagan$PilotServiceComponent$ProviderImpl`(mYazekaBrowserMainActivityComponent, 13, 12), `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 6, 25)),
                  mYazekaAppMainApplicationComponent.cacheVideoReporter(),
                  CallbackHolder(28, mYazekaBrowserMainActivityComponent.cachePortalLoginFlowControllerImpl(), mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl()),
                  cacheWebContentsLifecycleImpl(),
                  mYazekaBrowserMainActivityComponent.optOfSearchAppTabPageFacade()
              ).also { mVideoTranslationControllerInstance = it }
              return created
            }
      3 -> {
              val localInstance = this.mVideoTranslationControllerInstance
              if (localInstance != null) {
                  return localInstance
                }
              val created = VideoTranslationController(
                  mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                  mWebContents,
                  VideoTranslationControllerDelegateImpl(),
                  EmptyImageCache(11),
                  FeedbackHelperImpl(mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(), mYazekaBrowserMainActivityComponent.optOfComYandexFeedbackDiFeedbackComponentBuilder(), `Yatagan$PilotServiceComponent$ProviderImpl`(mYazekaBrowserMainActivityComponent, 13, 12), `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 6, 27)),
                  mYazekaAppMainApplicationComponent.cacheVideoReporter(),
                  CallbackHolder(28, mYazekaBrowserMainActivityComponent.cachePortalLoginFlowControllerImpl(), mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl()),
                  cacheWebContentsLifecycleImpl(),
                  mYazekaBrowserMainActivityComponent.optOfSearchAppTabPageFacade()
              ).also { mVideoTranslationControllerInstance = it }
              return created
            }
      else -> {
              // Reached for any classId outside 0 to 3, including negative values, so an unknown
              // id still builds a controller instead of failing here.
              val localInstance = this.mVideoTranslationControllerInstance
              if (localInstance != null) {
                  return localInstance
                }
              val created = VideoTranslationController(
                  mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                  mWebContents,
                  VideoTranslationControllerDelegateImpl(),
                  EmptyImageCache(11),
                  FeedbackHelperImpl(mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(), mYazekaBrowserMainActivityComponent.optOfComYandexFeedbackDiFeedbackComponentBuilder(), `Yatagan$PilotServiceComponent$ProviderImpl`(mYazekaBrowserMainActivityComponent, 13, 12), `Yatagan$WowComponent$CachingProviderImpl`(this, 6, 5)),
                  mYazekaAppMainApplicationComponent.cacheVideoReporter(),
                  CallbackHolder(28, mYazekaBrowserMainActivityComponent.cachePortalLoginFlowControllerImpl(), mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl()),
                  cacheWebContentsLifecycleImpl(),
                  mYazekaBrowserMainActivityComponent.optOfSearchAppTabPageFacade()
              ).also { mVideoTranslationControllerInstance = it }
              return created
            }
      }
    }
}
