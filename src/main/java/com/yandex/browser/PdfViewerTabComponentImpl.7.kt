package com.yandex.browser

import com.google.crypto.tink.`Registry$1`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl` as CachingProviderImpl
import com.yandex.browser.alice.web.AliceFileAttachmentsController
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Features
import com.yandex.browser.contextsearch.BottomSheetDataCollector
import com.yandex.browser.contextsearch.CommonSelectionSearchTextPreprocessor
import com.yandex.browser.contextsearch.ContextCollector
import com.yandex.browser.contextsearch.ContextSelectionSearchTextPreprocessor
import com.yandex.browser.contextsearch.HostContextMenuTracker
import com.yandex.browser.contextsearch.LongTapMenuOverlapController
import com.yandex.browser.contextsearch.NoNewLinesTextPreprocessorSelection
import com.yandex.browser.contextsearch.SerpBottomSheetOnTabController
import com.yandex.browser.contextsearch.crutch.CrutchResetOnTab
import com.yandex.browser.incognito.AutoIncognitoDelegateImpl
import com.yandex.browser.infobars.InfoBarAccessibilityController
import com.yandex.browser.infobars.longtap.LongTapInfoBarController
import com.yandex.browser.infobars.theme.InfoBarThemeUpdater
import com.yandex.browser.lib.contextsearch.bottomsheet.BottomSheetVisibilityProvider
import com.yandex.browser.lib.pay.stickybutton.PayStickyButtonBackendImpl
import com.yandex.browser.lib.pay.stickybutton.PayStickyButtonPopup
import com.yandex.browser.lib.pay.stickybutton.PayStickyButtonReporter
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.lib.tab.impl.PersistentTabInfoFactory
import com.yandex.browser.lib.tab.impl.TabInvariantInfoFactory
import com.yandex.browser.lib.tab.impl.folder.tabscoped.TabScopedFolderImpl
import com.yandex.browser.lib.tab.impl.group.tabscoped.TabScopedGroupImpl
import com.yandex.browser.offline.snackinfobar.OfflineSnackInfoBarComposite
import com.yandex.browser.omnibar.bars.island.IslandBottomBarTooltipCloseController
import com.yandex.browser.pdf.domain.SafePdfLoader
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl` as ProviderImpl
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.tabs.MainActivityForegroundController
import com.yandex.browser.tabs.WebTabFindInPage
import com.yandex.browser.tabs.components.tab.UserAgentOverrideManagerImpl
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent
import com.yandex.browser.turboapps.wow.`Yatagan$WowComponent$CachingProviderImpl` as WowCachingProviderImpl
import com.yandex.yatagan.Optional

import org.chromium.chrome.browser.tab.TabFavicon

import ru.rustore.sdk.appupdate.Z
import ru.yandex.searchplugin.translate.TranslateShortcutControllerImpl
import ru.yandex.searchplugin.translate.searchapp.SearchAppTranslateComponentDependencies

import yads.`vc$$ExternalSyntheticLambda0`

/**
 * Tab-scoped component that builds objects on request by slot index. classId selects one of three
 * slot tables: classId 0, classId 1, and a last table for every other value. They share most
 * slots. classId 1 inserts WebTabFindInPage at slot 4 and the last table inserts
 * TranslateShortcutControllerImpl at slot 14, so every slot after the insertion sits one higher.
 * The feature booleans passed in are fixed for the component's life; the Byte flags below are read
 * lazily instead.
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`(
  @JvmField val classId: Int,
  @JvmField val mFeaturesYANDEX_PAY_STICKY_BUTTON_getShowPopup: Boolean,
  @JvmField val mFeaturesAUTO_INCOGNITO_isEnabled: Boolean,
  @JvmField val mFeaturesISLAND_BOTTOM_BAR_getTooltipClosable: Boolean,
  @JvmField val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
  @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
) : BaseTabComponent {
  /**
   * Each nullable "Instance" field caches one object. The first slot that needs it creates it, and
   * every later request from any slot or list gets that same object for the rest of this
   * component's life.
   */
  @JvmField var mAliceFileAttachmentsControllerInstance: AliceFileAttachmentsController? = null

  @JvmField var mAutoIncognitoDelegateImplInstance: AutoIncognitoDelegateImpl? = null

  @JvmField var mChromiumTabHistogramsTabPartInstance: UserAgentOverrideManagerImpl? = null

  @JvmField var mCrutchResetOnTabInstance: CrutchResetOnTab? = null

  /**
   * Tri-state Byte (see FLAG_UNKNOWN, FLAG_TRUE, FLAG_FALSE). The feature value is read on first
   * use and then kept, so this component never sees a later change of the feature.
   */
  @JvmField var mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext: Byte = 0

  @JvmField var mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled: Byte = 0

  @JvmField var mInfoBarAccessibilityControllerInstance: InfoBarAccessibilityController? = null

  @JvmField var mInfoBarThemeUpdaterInstance: InfoBarThemeUpdater? = null

  @JvmField var mIslandBottomBarTooltipCloseControllerInstance: IslandBottomBarTooltipCloseController? = null

  @JvmField var mLongTapInfoBarControllerInstance: LongTapInfoBarController? = null

  @JvmField var mLongTapMenuOverlapControllerInstance: LongTapMenuOverlapController? = null

  /**
   * Same tri-state scheme, caching the "pay_sticky_button_popup_shown" preference after its first
   * read.
   */
  @JvmField var mPayStickyButtonPopupIsShown: Byte = 0

  @JvmField var mPersistentTabInfoFactoryInstance: PersistentTabInfoFactory? = null

  @JvmField var mSerpBottomSheetOnTabControllerInstance: SerpBottomSheetOnTabController? = null

  /**
   * A second PersistentTabInfoFactory built with argument 1. It is kept apart from
   * mPersistentTabInfoFactoryInstance, which is built with 0.
   */
  @JvmField var mStartupParamsOneshotProviderInstance: PersistentTabInfoFactory? = null

  /**
   * Typed Any?, but the only assignment is the TabCoroutineScope cached by slot 12 under classId
   * 0.
   */
  @JvmField var mTabCoroutineScopeInstance: Any? = null

  @JvmField var mTabInvariantInfoFactoryInstance: TabInvariantInfoFactory? = null

  @JvmField var mTabScopedFolderImplInstance: TabScopedFolderImpl? = null

  @JvmField var mTabScopedGroupImplInstance: TabScopedGroupImpl? = null

  @JvmField var mWebTabFindInPageInstance: WebTabFindInPage? = null

  @JvmField var mWordTranslationSelectionChangesControllerInstance: InfoBarAccessibilityController? = null

  /**
   * Under classId 1 this holds the OfflineSnackInfoBarComposite built by slot 10. Under the last
   * table, slot 14 reads it as a SafePdfLoader.
   */
  @JvmField var mPdfViewerTabStartupParamsInstance: Any? = null

  // Creates the object bound to the given provider slot; which slot holds what depends on classId.
  fun `switch$$access`(i: Int): Any? {
    // Any classId other than 0 and 1 falls through to the last table. Within each table, an index
    // with no slot reaches that table's else branch.
    when (classId) {
      0 -> {
        val yazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
        val yazekaBrowserMainActivityComponent = mYazekaBrowserMainActivityComponent
        return when (i) {
          0 -> {
            // Slots 0 and 1 hand out the tab's Chromium tab and lifecycle. Many other slots pass
            // these same objects on.
            cacheChromiumTab()
          }
          1 -> {
            cacheTabLifecycleImpl()
          }
          2 -> {
            val tab = cacheChromiumTab()
            // Reuses the TabFavicon already attached to the tab. Only when none exists is a new
            // one stored in the tab's user data, so a tab never ends up with two.
            val tabFaviconTabPart = TabFavicon.get(tab)
                ?: tab.mUserDataHost.setUserData(TabFavicon::class.java, TabFavicon(tab))
            tabFaviconTabPart
          }
          3 -> {
            accessSwipeRefreshHandler()
          }
          4 -> {
            cacheLongTapSearchModeResolver()
          }
          5 -> {
            // The backend gets the popup provider only when the popup feature is on and the popup
            // has not been shown yet; otherwise it gets Optional.Empty. It shares the
            // PersistentTabInfoFactory with slot 7. The cast throws ClassCastException if
            // persistentTabInfo is not a TabArguments.
            val outerTogglesPopupBackend = PayStickyButtonBackendImpl(
                if (mFeaturesYANDEX_PAY_STICKY_BUTTON_getShowPopup) {
                  // The preference is read at most once per component. A missing key counts as not
                  // shown, so on a first run the popup provider is offered.
                  if (mPayStickyButtonPopupIsShown == FLAG_UNKNOWN) {
                    mPayStickyButtonPopupIsShown =
                        if (CommonPreferences.getBoolean("pay_sticky_button_popup_shown", false)) FLAG_TRUE else FLAG_FALSE
                  }
                  // The provider's second argument, 13, matches the slot of this table that builds
                  // the PayStickyButtonPopup.
                  if (mPayStickyButtonPopupIsShown != FLAG_TRUE) Optional(ProviderImpl(this, 13, 10)) else Optional.Empty
                } else {
                  Optional.Empty
                },
                ProviderImpl(mYazekaBrowserMainActivityComponent, 45, 12), PayStickyButtonReporter(0), `Registry$1`(),
                mYazekaAppMainApplicationComponent.optOfPayStickyButtonServerConfig(),
                cacheYandexTabImpl(),
                (mPersistentTabInfoFactoryInstance ?: PersistentTabInfoFactory(0).also {
                  mPersistentTabInfoFactoryInstance = it
                }).persistentTabInfo as TabArguments,
                cacheTabLifecycleImpl(),
                mYazekaBrowserMainActivityComponent.cacheActivityCoroutineScope()
            )
            outerTogglesPopupBackend
          }
          6 -> {
            // Not cached: each request builds a new MainActivityForegroundController.
            val activityForegroundController = MainActivityForegroundController(
                mYazekaBrowserMainActivityComponent.cacheActivator(),
                mYazekaBrowserMainActivityComponent.cacheTabManager(),
                ProviderImpl(mYazekaBrowserMainActivityComponent, 48, 12),
                mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsGroupTabGroupBottomSheetCloser(),
                mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsTablistTabFolderBottomsheetController()
            )
            activityForegroundController
          }
          7 -> {
            // Always three entries, in this order: the factory built with 0, the factory built
            // with 1, then the TabInvariantInfoFactory. Each is the same object other slots
            // receive.
            val mutableList = mutableListOf<Any>()
            mutableList.add(mPersistentTabInfoFactoryInstance ?: PersistentTabInfoFactory(0).also {
              mPersistentTabInfoFactoryInstance = it
            })
            mutableList.add(mStartupParamsOneshotProviderInstance ?: PersistentTabInfoFactory(1).also {
              mStartupParamsOneshotProviderInstance = it
            })
            mutableList.add(mTabInvariantInfoFactoryInstance ?: TabInvariantInfoFactory(
                yazekaAppMainApplicationComponent.cacheTabIdManager(), cacheTabLifecycleImpl()).also {
              mTabInvariantInfoFactoryInstance = it
            })
            mutableList
          }
          8 -> {
            // The histograms part always comes first. The auto-incognito and folder parts follow
            // only when their features are on. The group part, the user-agent manager and the tab
            // itself are always added last.
            val mutableList = mutableListOf<Any>()
            mutableList.add(mChromiumTabHistogramsTabPartInstance ?: UserAgentOverrideManagerImpl(
                yazekaBrowserMainActivityComponent.cacheChromiumTabHistograms(), cacheTabLifecycleImpl()).also {
              mChromiumTabHistogramsTabPartInstance = it
            })
            if (mFeaturesAUTO_INCOGNITO_isEnabled) {
              mutableList.add(mAutoIncognitoDelegateImplInstance ?: AutoIncognitoDelegateImpl(
                  yazekaBrowserMainActivityComponent.cacheSimpleUrlLoader(), cacheTabLifecycleImpl()).also {
                mAutoIncognitoDelegateImplInstance = it
              })
            }
            // Folder support needs all three conditions: grid tab manager, TAB_FOLDERS and
            // TAB_GROUPS.
            if (yazekaBrowserMainActivityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled &&
                yazekaBrowserMainActivityComponent.featuresTAB_FOLDERS_isEnabled() &&
                yazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled) {
              mutableList.add(mTabScopedFolderImplInstance ?: TabScopedFolderImpl().also {
                mTabScopedFolderImplInstance = it
              })
            }
            mutableList.add(mTabScopedGroupImplInstance ?: TabScopedGroupImpl().also {
              mTabScopedGroupImplInstance = it
            })
            mutableList.add(cacheUserAgentOverrideManagerImpl())
            mutableList.add(cacheChromiumTab())
            mutableList
          }
          9 -> {
            // The info bar holder and the long-tap selection controller are always present. Every
            // other controller here is added only under its own feature condition.
            val mutableList = mutableListOf<Any>()
            // Web Alice is required in both alternatives: with omnibox attachments and
            // complex-query modes, or with sharing files to the Alice chat.
            if ((yazekaAppMainApplicationComponent.mFeaturesOMNIBOX_ATTACHMENTS_isEnabled &&
                yazekaBrowserMainActivityComponent.featuresCOMPLEX_QUERIES_BROWSER_isEnabled() &&
                yazekaBrowserMainActivityComponent.featuresCOMPLEX_QUERIES_BROWSER_isModesEnabled() &&
                yazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice) ||
                (yazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice &&
                yazekaBrowserMainActivityComponent.featuresSHARE_FILE_TO_ALICE_CHAT_isEnabled())) {
              mutableList.add(mAliceFileAttachmentsControllerInstance ?: AliceFileAttachmentsController(
                  yazekaBrowserMainActivityComponent.cacheAliceFileAttachmentRequestInfoHolder(),
                  ProviderImpl(this, 1, 10), yazekaBrowserMainActivityComponent.optOfAlicePrerenderMatcher(),
                  yazekaAppMainApplicationComponent.mApplication).also {
                mAliceFileAttachmentsControllerInstance = it
              })
            }
            mutableList.add(cacheInfoBarContainerHolder())
            mutableList.add(cacheLongTapSearchSelectionController())
            // Read once, so every check in this slot sees the same value.
            val contextSearchSerpEnabled = yazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled
            if (contextSearchSerpEnabled) {
              // Built only with context search on. Its providers point back into this table: 14 is
              // the bottom-sheet visibility provider, 16 the host context-menu tracker, 17 the
              // bottom-sheet data collector.
              mutableList.add(mSerpBottomSheetOnTabControllerInstance ?: SerpBottomSheetOnTabController(
                  cacheLongTapSearchSelectionController(), CachingProviderImpl(this, 14, 22),
                  if (contextSearchSerpEnabled) {
                    // The menu-position flag is read once. When it is on, the controller gets slot
                    // 15, the shared LongTapMenuOverlapController.
                    if (mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled == FLAG_UNKNOWN) {
                      val split = Features.CONTEXT_SEARCH_SERP.isFixLongTapMenuPositionEnabled
                      mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled = if (split) FLAG_TRUE else FLAG_FALSE
                    }
                    if (mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled == FLAG_TRUE) {
                      Optional(ProviderImpl(this, 15, 10))
                    } else {
                      Optional.Empty
                    }
                  } else {
                    Optional.Empty
                  },
                  ProviderImpl(yazekaBrowserMainActivityComponent, 58, 12),
                  ProviderImpl(yazekaBrowserMainActivityComponent, 59, 12),
                  CachingProviderImpl(this, 16, 22),
                  cacheChromiumTab(),
                  yazekaAppMainApplicationComponent.cachePreferencesManager(),
                  ProviderImpl(yazekaBrowserMainActivityComponent, 7, 12),
                  CachingProviderImpl(this, 17, 22),
                  if (contextSearchSerpEnabled &&
                      yazekaBrowserMainActivityComponent.featuresCONTEXT_SEARCH_SERP_getCrutchBackNavigation()) {
                    // Slot 18 yields the shared CrutchResetOnTab, offered only when crutch back
                    // navigation is enabled.
                    Optional(ProviderImpl(this, 18, 10))
                  } else {
                    Optional.Empty
                  },
                  yazekaBrowserMainActivityComponent.cacheTabNavigationEvents(),
                  ProviderImpl(yazekaBrowserMainActivityComponent, 61, 12),
                  cacheTabLifecycleImpl()).also {
                mSerpBottomSheetOnTabControllerInstance = it
              })
            }
            // Needs both accessibility turned on and the accessibility second stage.
            if (yazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled &&
                yazekaBrowserMainActivityComponent.featuresACCESSIBILITY_getSecondStage()) {
              mutableList.add(mInfoBarAccessibilityControllerInstance ?: InfoBarAccessibilityController(
                  cacheTabLifecycleImpl(),
                  yazekaBrowserMainActivityComponent.accessAccessibilityManagerController(),
                  cacheInfoBarContainerHolder()).also {
                mInfoBarAccessibilityControllerInstance = it
              })
            }
            // Added in every configuration except when mConfigIsYazekaApp is set.
            if (!yazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
              mutableList.add(mLongTapInfoBarControllerInstance ?: LongTapInfoBarController(
                  yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                  cacheLongTapSearchSelectionController(),
                  cacheLongTapSearchConfig(),
                  cacheInfoBarContainerHolder(),
                  yazekaAppMainApplicationComponent.cacheInfoBarReporter(),
                  accessTabInvariantInfo(),
                  yazekaBrowserMainActivityComponent.optOfPhoneNotificationsController(),
                  yazekaAppMainApplicationComponent.cachePreferencesManager(),
                  yazekaBrowserMainActivityComponent.optOfLongTapInfoBarBottomOffsetController(),
                  yazekaBrowserMainActivityComponent.optOfActiveTabHolder()).also {
                mLongTapInfoBarControllerInstance = it
              })
            }
            if (yazekaBrowserMainActivityComponent.mCompositeConditionsIsInfoBarsDarkThemeEnabled) {
              mutableList.add(mInfoBarThemeUpdaterInstance ?: InfoBarThemeUpdater(cacheInfoBarContainerHolder(),
                  yazekaBrowserMainActivityComponent.optOfInfoBarThemeController(),
                  cacheTabLifecycleImpl()).also {
                mInfoBarThemeUpdaterInstance = it
              })
            }
            // Needs both the closable tooltip and FLEX_NTP.
            if (mFeaturesISLAND_BOTTOM_BAR_getTooltipClosable &&
                yazekaAppMainApplicationComponent.mFeaturesFLEX_NTP_isEnabled) {
              mutableList.add(mIslandBottomBarTooltipCloseControllerInstance ?: IslandBottomBarTooltipCloseController(
                  cacheLongTapSearchController(),
                  yazekaBrowserMainActivityComponent.cacheTabManager(),
                  yazekaBrowserMainActivityComponent.cacheOmniboxCollapseController(),
                  yazekaBrowserMainActivityComponent.cacheActivator(),
                  yazekaBrowserMainActivityComponent.optOfSerpWebTabHolder()).also {
                mIslandBottomBarTooltipCloseControllerInstance = it
              })
            }
            if (yazekaBrowserMainActivityComponent.mFeaturesWORD_TRANSLATION_isEnabled) {
              mutableList.add(mWordTranslationSelectionChangesControllerInstance ?: InfoBarAccessibilityController(
                  cacheLongTapSearchSelectionController(),
                  yazekaBrowserMainActivityComponent.cacheWordTranslationLogic()).also {
                mWordTranslationSelectionChangesControllerInstance = it
              })
            }
            mutableList
          }
          10 -> {
            cacheLongTapSearchConfig()
          }
          11 -> {
            // Fixed order: the common preprocessor first, the context one only with context search
            // on, and the new-line remover always last.
            val mutableList = mutableListOf<Any>().apply {
              add(CommonSelectionSearchTextPreprocessor())
              if (yazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
                add(ContextSelectionSearchTextPreprocessor(yazekaAppMainApplicationComponent.cachePreferencesManager()))
              }
              add(NoNewLinesTextPreprocessorSelection())
            }
            mutableList
          }
          12 -> {
            // Created on the first request and reused after that. The dispatcher call runs only on
            // that first creation.
            val tabModel = mTabCoroutineScopeInstance ?: run {
              // Only makes sure the application dispatchers are created; the result is not used.
              yazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl()
              TabCoroutineScope(cacheTabLifecycleImpl())
            }.also {
              mTabCoroutineScopeInstance = it
            }
            tabModel
          }
          13 -> {
            // A new popup on each request. The backend in slot 5 reaches it through its provider.
            PayStickyButtonPopup(mYazekaBrowserMainActivityComponent.cachePopupViewControllerFactory(),
              mYazekaBrowserMainActivityComponent.cacheActivator(), PayStickyButtonReporter(0))
          }
          14 -> {
            BottomSheetVisibilityProvider(mYazekaBrowserMainActivityComponent.cacheContextSearchViewProvider())
          }
          // Shared overlap controller. The activity is passed for two separate parameters.
          15 -> {
            (mLongTapMenuOverlapControllerInstance ?: LongTapMenuOverlapController(
              yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
              yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
              yazekaBrowserMainActivityComponent.cacheLongTapActionModeDelegate(),
              yazekaBrowserMainActivityComponent.cacheContextSearchBottomSheetState(),
              ProviderImpl(yazekaBrowserMainActivityComponent, 61, 12),
              cacheTabLifecycleImpl()).also {
              mLongTapMenuOverlapControllerInstance = it
            })
          }
          16 -> {
            HostContextMenuTracker(yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
              cacheChromiumTab(),
              yazekaBrowserMainActivityComponent.cacheContextSearchBottomSheetState())
          }
          17 -> {
            // The surrounding-context flag is read only while context search is on. Otherwise it
            // stays FLAG_UNKNOWN and the collector gets the other argument.
            val contextSearchSerpEnabled = yazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled
            if (contextSearchSerpEnabled && mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext == FLAG_UNKNOWN) {
              mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext =
                  if (Features.CONTEXT_SEARCH_SERP.useSurroundingContext) FLAG_TRUE else FLAG_FALSE
            }
            val bottomSheetAccessor = BottomSheetDataCollector(
                if (contextSearchSerpEnabled && mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext == FLAG_TRUE) {
                  ContextCollector(cacheChromiumTab(),
                    yazekaBrowserMainActivityComponent.cacheContextSearchReporter())
                } else {
                  `Registry$1`()
                })
            bottomSheetAccessor
          }
          // Shared CrutchResetOnTab, created on first request.
          18 -> {
            (mCrutchResetOnTabInstance ?: CrutchResetOnTab(cacheChromiumTab(),
              yazekaBrowserMainActivityComponent.cacheBottomSheetAccessor()).also {
              mCrutchResetOnTabInstance = it
            })
          }
          else -> {
            // Reached by any index outside 0..18.
            `vc$$ExternalSyntheticLambda0`.`m$1`()
            null
          }
        }
      }
      1 -> {
        // Same as classId 0 with these differences. Slot 4 is WebTabFindInPage, so every later
        // slot is one higher. Slot 9 also adds the turbo-app wrapper factory. Slot 10 also adds
        // the offline snack info bar. Slot 13 does not cache its coroutine scope.
        val yazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
        val yazekaBrowserMainActivityComponent = mYazekaBrowserMainActivityComponent
        return when (i) {
          0 -> {
            cacheChromiumTab()
          }
          1 -> {
            cacheTabLifecycleImpl()
          }
          2 -> {
            val tab = cacheChromiumTab()
            val tabFaviconTabPart = TabFavicon.get(tab)
                ?: tab.mUserDataHost.setUserData(TabFavicon::class.java, TabFavicon(tab))
            tabFaviconTabPart
          }
          3 -> {
            accessSwipeRefreshHandler()
          }
          // Shared WebTabFindInPage; only this table has the slot.
          4 -> {
            (mWebTabFindInPageInstance ?: WebTabFindInPage().also {
              mWebTabFindInPageInstance = it
            })
          }
          5 -> {
            cacheLongTapSearchModeResolver()
          }
          6 -> {
            val outerTogglesPopupBackend = PayStickyButtonBackendImpl(
                if (mFeaturesYANDEX_PAY_STICKY_BUTTON_getShowPopup) {
                  if (mPayStickyButtonPopupIsShown == FLAG_UNKNOWN) {
                    mPayStickyButtonPopupIsShown =
                        if (CommonPreferences.getBoolean("pay_sticky_button_popup_shown", false)) FLAG_TRUE else FLAG_FALSE
                  }
                  // The provider's second argument, 14, matches this table's popup slot, one
                  // higher than under classId 0.
                  if (mPayStickyButtonPopupIsShown != FLAG_TRUE) Optional(ProviderImpl(this, 14, 15)) else Optional.Empty
                } else {
                  Optional.Empty
                },
                ProviderImpl(mYazekaBrowserMainActivityComponent, 45, 12), PayStickyButtonReporter(0), `Registry$1`(),
                mYazekaAppMainApplicationComponent.optOfPayStickyButtonServerConfig(),
                cacheYandexTabImpl(),
                (mPersistentTabInfoFactoryInstance ?: PersistentTabInfoFactory(0).also {
                  mPersistentTabInfoFactoryInstance = it
                }).persistentTabInfo as TabArguments,
                cacheTabLifecycleImpl(),
                mYazekaBrowserMainActivityComponent.cacheActivityCoroutineScope()
            )
            outerTogglesPopupBackend
          }
          7 -> {
            val activityForegroundController = MainActivityForegroundController(
                mYazekaBrowserMainActivityComponent.cacheActivator(),
                mYazekaBrowserMainActivityComponent.cacheTabManager(),
                ProviderImpl(mYazekaBrowserMainActivityComponent, 48, 12),
                mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsGroupTabGroupBottomSheetCloser(),
                mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsTablistTabFolderBottomsheetController()
            )
            activityForegroundController
          }
          8 -> {
            val mutableList = mutableListOf<Any>()
            mutableList.add(mPersistentTabInfoFactoryInstance ?: PersistentTabInfoFactory(0).also {
              mPersistentTabInfoFactoryInstance = it
            })
            mutableList.add(mStartupParamsOneshotProviderInstance ?: PersistentTabInfoFactory(1).also {
              mStartupParamsOneshotProviderInstance = it
            })
            mutableList.add(mTabInvariantInfoFactoryInstance ?: TabInvariantInfoFactory(
                yazekaAppMainApplicationComponent.cacheTabIdManager(), cacheTabLifecycleImpl()).also {
              mTabInvariantInfoFactoryInstance = it
            })
            mutableList
          }
          9 -> {
            val mutableList = mutableListOf<Any>()
            mutableList.add(mChromiumTabHistogramsTabPartInstance ?: UserAgentOverrideManagerImpl(
                yazekaBrowserMainActivityComponent.cacheChromiumTabHistograms(), cacheTabLifecycleImpl()).also {
              mChromiumTabHistogramsTabPartInstance = it
            })
            if (mFeaturesAUTO_INCOGNITO_isEnabled) {
              mutableList.add(mAutoIncognitoDelegateImplInstance ?: AutoIncognitoDelegateImpl(
                  yazekaBrowserMainActivityComponent.cacheSimpleUrlLoader(), cacheTabLifecycleImpl()).also {
                mAutoIncognitoDelegateImplInstance = it
              })
            }
            if (yazekaBrowserMainActivityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled &&
                yazekaBrowserMainActivityComponent.featuresTAB_FOLDERS_isEnabled() &&
                yazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled) {
              mutableList.add(mTabScopedFolderImplInstance ?: TabScopedFolderImpl().also {
                mTabScopedFolderImplInstance = it
              })
            }
            mutableList.add(cacheTabScopedGroupImpl())
            mutableList.add(cacheUserAgentOverrideManagerImpl())
            mutableList.add(cacheChromiumTab())
            // Only this table appends the turbo-app wrapper factory, after the tab.
            mutableList.add(cacheTurboAppWrapperFactory())
            mutableList
          }
          10 -> {
            val mutableList = mutableListOf<Any>()
            if ((yazekaAppMainApplicationComponent.mFeaturesOMNIBOX_ATTACHMENTS_isEnabled &&
                yazekaBrowserMainActivityComponent.featuresCOMPLEX_QUERIES_BROWSER_isEnabled() &&
                yazekaBrowserMainActivityComponent.featuresCOMPLEX_QUERIES_BROWSER_isModesEnabled() &&
                yazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice) ||
                (yazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice &&
                yazekaBrowserMainActivityComponent.featuresSHARE_FILE_TO_ALICE_CHAT_isEnabled())) {
              // The provider's second argument, 1, matches the tab lifecycle slot, which keeps its
              // index in every table.
              mutableList.add(mAliceFileAttachmentsControllerInstance ?: AliceFileAttachmentsController(
                  yazekaBrowserMainActivityComponent.cacheAliceFileAttachmentRequestInfoHolder(),
                  ProviderImpl(this, 1, 15), yazekaBrowserMainActivityComponent.optOfAlicePrerenderMatcher(),
                  yazekaAppMainApplicationComponent.mApplication).also {
                mAliceFileAttachmentsControllerInstance = it
              })
            }
            mutableList.add(cacheInfoBarContainerHolder())
            mutableList.add(cacheLongTapSearchSelectionController())
            val contextSearchSerpEnabled = yazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled
            if (contextSearchSerpEnabled) {
              // Provider indices are one higher than under classId 0: 15 visibility provider, 17
              // host context-menu tracker, 18 bottom-sheet data collector.
              mutableList.add(mSerpBottomSheetOnTabControllerInstance ?: SerpBottomSheetOnTabController(
                  cacheLongTapSearchSelectionController(), CachingProviderImpl(this, 15, 26),
                  if (contextSearchSerpEnabled) {
                    // When the flag is on, slot 16 supplies the overlap controller.
                    if (mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled == FLAG_UNKNOWN) {
                      val split = Features.CONTEXT_SEARCH_SERP.isFixLongTapMenuPositionEnabled
                      mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled = if (split) FLAG_TRUE else FLAG_FALSE
                    }
                    if (mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled == FLAG_TRUE) {
                      Optional(ProviderImpl(this, 16, 15))
                    } else {
                      Optional.Empty
                    }
                  } else {
                    Optional.Empty
                  },
                  ProviderImpl(yazekaBrowserMainActivityComponent, 58, 12),
                  ProviderImpl(yazekaBrowserMainActivityComponent, 59, 12),
                  CachingProviderImpl(this, 17, 26),
                  cacheChromiumTab(),
                  yazekaAppMainApplicationComponent.cachePreferencesManager(),
                  ProviderImpl(yazekaBrowserMainActivityComponent, 7, 12),
                  CachingProviderImpl(this, 18, 26),
                  if (contextSearchSerpEnabled &&
                      yazekaBrowserMainActivityComponent.featuresCONTEXT_SEARCH_SERP_getCrutchBackNavigation()) {
                    Optional(ProviderImpl(this, 19, 15))
                  } else {
                    Optional.Empty
                  },
                  yazekaBrowserMainActivityComponent.cacheTabNavigationEvents(),
                  ProviderImpl(yazekaBrowserMainActivityComponent, 61, 12),
                  cacheTabLifecycleImpl()).also {
                mSerpBottomSheetOnTabControllerInstance = it
              })
            }
            if (yazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled &&
                yazekaBrowserMainActivityComponent.featuresACCESSIBILITY_getSecondStage()) {
              mutableList.add(mInfoBarAccessibilityControllerInstance ?: InfoBarAccessibilityController(
                  cacheTabLifecycleImpl(),
                  yazekaBrowserMainActivityComponent.accessAccessibilityManagerController(),
                  cacheInfoBarContainerHolder()).also {
                mInfoBarAccessibilityControllerInstance = it
              })
            }
            if (!yazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
              mutableList.add(mLongTapInfoBarControllerInstance ?: LongTapInfoBarController(
                  yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                  cacheLongTapSearchSelectionController(),
                  cacheLongTapSearchConfig(),
                  cacheInfoBarContainerHolder(),
                  yazekaAppMainApplicationComponent.cacheInfoBarReporter(),
                  accessTabInvariantInfo(),
                  yazekaBrowserMainActivityComponent.optOfPhoneNotificationsController(),
                  yazekaAppMainApplicationComponent.cachePreferencesManager(),
                  yazekaBrowserMainActivityComponent.optOfLongTapInfoBarBottomOffsetController(),
                  yazekaBrowserMainActivityComponent.optOfActiveTabHolder()).also {
                mLongTapInfoBarControllerInstance = it
              })
            }
            if (yazekaBrowserMainActivityComponent.mCompositeConditionsIsInfoBarsDarkThemeEnabled) {
              mutableList.add(mInfoBarThemeUpdaterInstance ?: InfoBarThemeUpdater(cacheInfoBarContainerHolder(),
                  yazekaBrowserMainActivityComponent.optOfInfoBarThemeController(),
                  cacheTabLifecycleImpl()).also {
                mInfoBarThemeUpdaterInstance = it
              })
            }
            // Only with recent-page caching on. Within this table only this slot writes the field,
            // so the cast sees either null or this composite.
            if (yazekaBrowserMainActivityComponent.mCompositeConditionsIsCacheRecentPagesEnable) {
              mutableList.add(mPdfViewerTabStartupParamsInstance as OfflineSnackInfoBarComposite? ?: OfflineSnackInfoBarComposite(
                  yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                  cacheChromiumTab(),
                  cacheTabLifecycleImpl(),
                  yazekaBrowserMainActivityComponent.cacheOfflineModeHolder(),
                  yazekaBrowserMainActivityComponent.cacheOfflineReportManager(),
                  cacheInfoBarContainerHolder(),
                  yazekaBrowserMainActivityComponent.optOfPhoneNotificationsController(),
                  `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(yazekaAppMainApplicationComponent, 96, 0)).also {
                mPdfViewerTabStartupParamsInstance = it
              })
            }
            if (mFeaturesISLAND_BOTTOM_BAR_getTooltipClosable &&
                yazekaAppMainApplicationComponent.mFeaturesFLEX_NTP_isEnabled) {
              mutableList.add(mIslandBottomBarTooltipCloseControllerInstance ?: IslandBottomBarTooltipCloseController(
                  cacheLongTapSearchController(),
                  yazekaBrowserMainActivityComponent.cacheTabManager(),
                  yazekaBrowserMainActivityComponent.cacheOmniboxCollapseController(),
                  yazekaBrowserMainActivityComponent.cacheActivator(),
                  yazekaBrowserMainActivityComponent.optOfSerpWebTabHolder()).also {
                mIslandBottomBarTooltipCloseControllerInstance = it
              })
            }
            if (yazekaBrowserMainActivityComponent.mFeaturesWORD_TRANSLATION_isEnabled) {
              mutableList.add(mWordTranslationSelectionChangesControllerInstance ?: InfoBarAccessibilityController(
                  cacheLongTapSearchSelectionController(),
                  yazekaBrowserMainActivityComponent.cacheWordTranslationLogic()).also {
                mWordTranslationSelectionChangesControllerInstance = it
              })
            }
            mutableList
          }
          11 -> {
            cacheLongTapSearchConfig()
          }
          12 -> {
            val mutableList = mutableListOf<Any>().apply {
              add(CommonSelectionSearchTextPreprocessor())
              if (yazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
                add(ContextSelectionSearchTextPreprocessor(yazekaAppMainApplicationComponent.cachePreferencesManager()))
              }
              add(NoNewLinesTextPreprocessorSelection())
            }
            mutableList
          }
          // Not cached here: each request builds a new TabCoroutineScope, and the dispatcher call
          // runs every time.
          13 -> {
            // Only makes sure the application dispatchers are created; the result is not used.
            yazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl()
            val tabModel = TabCoroutineScope(cacheTabLifecycleImpl())
            tabModel
          }
          14 -> {
            PayStickyButtonPopup(mYazekaBrowserMainActivityComponent.cachePopupViewControllerFactory(),
              mYazekaBrowserMainActivityComponent.cacheActivator(), PayStickyButtonReporter(0))
          }
          15 -> {
            BottomSheetVisibilityProvider(mYazekaBrowserMainActivityComponent.cacheContextSearchViewProvider())
          }
          16 -> {
            (mLongTapMenuOverlapControllerInstance ?: LongTapMenuOverlapController(
              yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
              yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
              yazekaBrowserMainActivityComponent.cacheLongTapActionModeDelegate(),
              yazekaBrowserMainActivityComponent.cacheContextSearchBottomSheetState(),
              ProviderImpl(yazekaBrowserMainActivityComponent, 61, 12),
              cacheTabLifecycleImpl()).also {
              mLongTapMenuOverlapControllerInstance = it
            })
          }
          17 -> {
            HostContextMenuTracker(yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
              cacheChromiumTab(),
              yazekaBrowserMainActivityComponent.cacheContextSearchBottomSheetState())
          }
          18 -> {
            val contextSearchSerpEnabled = yazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled
            if (contextSearchSerpEnabled && mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext == FLAG_UNKNOWN) {
              mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext =
                  if (Features.CONTEXT_SEARCH_SERP.useSurroundingContext) FLAG_TRUE else FLAG_FALSE
            }
            val bottomSheetAccessor = BottomSheetDataCollector(
                if (contextSearchSerpEnabled && mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext == FLAG_TRUE) {
                  ContextCollector(cacheChromiumTab(),
                    yazekaBrowserMainActivityComponent.cacheContextSearchReporter())
                } else {
                  `Registry$1`()
                })
            bottomSheetAccessor
          }
          19 -> {
            (mCrutchResetOnTabInstance ?: CrutchResetOnTab(cacheChromiumTab(),
              yazekaBrowserMainActivityComponent.cacheBottomSheetAccessor()).also {
              mCrutchResetOnTabInstance = it
            })
          }
          else -> {
            // Reached by any index outside 0..19.
            `vc$$ExternalSyntheticLambda0`.`m$1`()
            null
          }
        }
      }
      else -> {
        val yazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
        // Same as classId 0 through slot 13 with these differences. Slot 14 is
        // TranslateShortcutControllerImpl, moving the rest one higher. Slot 8 ends with the
        // translate tab app provider. Slot 12 builds a new coroutine scope on each request.
        val yazekaBrowserMainActivityComponent = mYazekaBrowserMainActivityComponent
        return when (i) {
          0 -> {
            cacheChromiumTab()
          }
          1 -> {
            cacheTabLifecycleImpl()
          }
          2 -> {
            val tab = cacheChromiumTab()
            val tabFaviconTabPart = TabFavicon.get(tab)
                ?: tab.mUserDataHost.setUserData(TabFavicon::class.java, TabFavicon(tab))
            tabFaviconTabPart
          }
          3 -> {
            accessSwipeRefreshHandler()
          }
          4 -> {
            cacheLongTapSearchModeResolver()
          }
          5 -> {
            val outerTogglesPopupBackend = PayStickyButtonBackendImpl(
                if (mFeaturesYANDEX_PAY_STICKY_BUTTON_getShowPopup) {
                  if (mPayStickyButtonPopupIsShown == FLAG_UNKNOWN) {
                    mPayStickyButtonPopupIsShown =
                        if (CommonPreferences.getBoolean("pay_sticky_button_popup_shown", false)) FLAG_TRUE else FLAG_FALSE
                  }
                  // The provider's second argument, 13, matches this table's popup slot; the
                  // insertion at 14 does not move it.
                  if (mPayStickyButtonPopupIsShown != FLAG_TRUE) Optional(ProviderImpl(this, 13, 25)) else Optional.Empty
                } else {
                  Optional.Empty
                },
                ProviderImpl(mYazekaBrowserMainActivityComponent, 45, 12), PayStickyButtonReporter(0), `Registry$1`(),
                mYazekaAppMainApplicationComponent.optOfPayStickyButtonServerConfig(),
                cacheYandexTabImpl(),
                (mPersistentTabInfoFactoryInstance ?: PersistentTabInfoFactory(0).also {
                  mPersistentTabInfoFactoryInstance = it
                }).persistentTabInfo as TabArguments,
                cacheTabLifecycleImpl(),
                mYazekaBrowserMainActivityComponent.cacheActivityCoroutineScope()
            )
            outerTogglesPopupBackend
          }
          6 -> {
            val activityForegroundController = MainActivityForegroundController(
                mYazekaBrowserMainActivityComponent.cacheActivator(),
                mYazekaBrowserMainActivityComponent.cacheTabManager(),
                ProviderImpl(mYazekaBrowserMainActivityComponent, 48, 12),
                mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsGroupTabGroupBottomSheetCloser(),
                mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsTablistTabFolderBottomsheetController()
            )
            activityForegroundController
          }
          7 -> {
            val mutableList = mutableListOf<Any>()
            mutableList.add(mPersistentTabInfoFactoryInstance ?: PersistentTabInfoFactory(0).also {
              mPersistentTabInfoFactoryInstance = it
            })
            mutableList.add(mStartupParamsOneshotProviderInstance ?: PersistentTabInfoFactory(1).also {
              mStartupParamsOneshotProviderInstance = it
            })
            mutableList.add(mTabInvariantInfoFactoryInstance ?: TabInvariantInfoFactory(
                yazekaAppMainApplicationComponent.cacheTabIdManager(), cacheTabLifecycleImpl()).also {
              mTabInvariantInfoFactoryInstance = it
            })
            mutableList
          }
          8 -> {
            val mutableList = mutableListOf<Any>()
            mutableList.add(mChromiumTabHistogramsTabPartInstance ?: UserAgentOverrideManagerImpl(
                yazekaBrowserMainActivityComponent.cacheChromiumTabHistograms(), cacheTabLifecycleImpl()).also {
              mChromiumTabHistogramsTabPartInstance = it
            })
            if (mFeaturesAUTO_INCOGNITO_isEnabled) {
              mutableList.add(mAutoIncognitoDelegateImplInstance ?: AutoIncognitoDelegateImpl(
                  yazekaBrowserMainActivityComponent.cacheSimpleUrlLoader(), cacheTabLifecycleImpl()).also {
                mAutoIncognitoDelegateImplInstance = it
              })
            }
            if (yazekaBrowserMainActivityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled &&
                yazekaBrowserMainActivityComponent.featuresTAB_FOLDERS_isEnabled() &&
                yazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled) {
              mutableList.add(mTabScopedFolderImplInstance ?: TabScopedFolderImpl().also {
                mTabScopedFolderImplInstance = it
              })
            }
            mutableList.add(cacheTabScopedGroupImpl())
            mutableList.add(cacheUserAgentOverrideManagerImpl())
            mutableList.add(cacheChromiumTab())
            // Only this table appends the translate tab app provider, after the tab.
            mutableList.add(cacheTranslateTabAppProvider())
            mutableList
          }
          9 -> {
            val mutableList = mutableListOf<Any>()
            if ((yazekaAppMainApplicationComponent.mFeaturesOMNIBOX_ATTACHMENTS_isEnabled &&
                yazekaBrowserMainActivityComponent.featuresCOMPLEX_QUERIES_BROWSER_isEnabled() &&
                yazekaBrowserMainActivityComponent.featuresCOMPLEX_QUERIES_BROWSER_isModesEnabled() &&
                yazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice) ||
                (yazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice &&
                yazekaBrowserMainActivityComponent.featuresSHARE_FILE_TO_ALICE_CHAT_isEnabled())) {
              mutableList.add(mAliceFileAttachmentsControllerInstance ?: AliceFileAttachmentsController(
                  yazekaBrowserMainActivityComponent.cacheAliceFileAttachmentRequestInfoHolder(),
                  ProviderImpl(this, 1, 25), yazekaBrowserMainActivityComponent.optOfAlicePrerenderMatcher(),
                  yazekaAppMainApplicationComponent.mApplication).also {
                mAliceFileAttachmentsControllerInstance = it
              })
            }
            mutableList.add(cacheInfoBarContainerHolder())
            mutableList.add(cacheLongTapSearchSelectionController())
            val contextSearchSerpEnabled = yazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled
            if (contextSearchSerpEnabled) {
              // Provider indices in this table: 15 visibility provider, 16 overlap controller, 17
              // host context-menu tracker, 18 bottom-sheet data collector, 19 crutch reset.
              mutableList.add(mSerpBottomSheetOnTabControllerInstance ?: SerpBottomSheetOnTabController(
                  cacheLongTapSearchSelectionController(), WowCachingProviderImpl(this, 15, 4),
                  if (contextSearchSerpEnabled) {
                    if (mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled == FLAG_UNKNOWN) {
                      val split = Features.CONTEXT_SEARCH_SERP.isFixLongTapMenuPositionEnabled
                      mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled = if (split) FLAG_TRUE else FLAG_FALSE
                    }
                    if (mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled == FLAG_TRUE) {
                      Optional(ProviderImpl(this, 16, 25))
                    } else {
                      Optional.Empty
                    }
                  } else {
                    Optional.Empty
                  },
                  ProviderImpl(yazekaBrowserMainActivityComponent, 58, 12),
                  ProviderImpl(yazekaBrowserMainActivityComponent, 59, 12),
                  WowCachingProviderImpl(this, 17, 4),
                  cacheChromiumTab(),
                  yazekaAppMainApplicationComponent.cachePreferencesManager(),
                  ProviderImpl(yazekaBrowserMainActivityComponent, 7, 12),
                  WowCachingProviderImpl(this, 18, 4),
                  if (contextSearchSerpEnabled &&
                      yazekaBrowserMainActivityComponent.featuresCONTEXT_SEARCH_SERP_getCrutchBackNavigation()) {
                    Optional(ProviderImpl(this, 19, 25))
                  } else {
                    Optional.Empty
                  },
                  yazekaBrowserMainActivityComponent.cacheTabNavigationEvents(),
                  ProviderImpl(yazekaBrowserMainActivityComponent, 61, 12),
                  cacheTabLifecycleImpl()).also {
                mSerpBottomSheetOnTabControllerInstance = it
              })
            }
            if (yazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled &&
                yazekaBrowserMainActivityComponent.featuresACCESSIBILITY_getSecondStage()) {
              mutableList.add(mInfoBarAccessibilityControllerInstance ?: InfoBarAccessibilityController(
                  cacheTabLifecycleImpl(),
                  yazekaBrowserMainActivityComponent.accessAccessibilityManagerController(),
                  cacheInfoBarContainerHolder()).also {
                mInfoBarAccessibilityControllerInstance = it
              })
            }
            if (!yazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
              mutableList.add(mLongTapInfoBarControllerInstance ?: LongTapInfoBarController(
                  yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                  cacheLongTapSearchSelectionController(),
                  cacheLongTapSearchConfig(),
                  cacheInfoBarContainerHolder(),
                  yazekaAppMainApplicationComponent.cacheInfoBarReporter(),
                  accessTabInvariantInfo(),
                  yazekaBrowserMainActivityComponent.optOfPhoneNotificationsController(),
                  yazekaAppMainApplicationComponent.cachePreferencesManager(),
                  yazekaBrowserMainActivityComponent.optOfLongTapInfoBarBottomOffsetController(),
                  yazekaBrowserMainActivityComponent.optOfActiveTabHolder()).also {
                mLongTapInfoBarControllerInstance = it
              })
            }
            if (yazekaBrowserMainActivityComponent.mCompositeConditionsIsInfoBarsDarkThemeEnabled) {
              mutableList.add(mInfoBarThemeUpdaterInstance ?: InfoBarThemeUpdater(cacheInfoBarContainerHolder(),
                  yazekaBrowserMainActivityComponent.optOfInfoBarThemeController(),
                  cacheTabLifecycleImpl()).also {
                mInfoBarThemeUpdaterInstance = it
              })
            }
            if (mFeaturesISLAND_BOTTOM_BAR_getTooltipClosable &&
                yazekaAppMainApplicationComponent.mFeaturesFLEX_NTP_isEnabled) {
              mutableList.add(mIslandBottomBarTooltipCloseControllerInstance ?: IslandBottomBarTooltipCloseController(
                  cacheLongTapSearchController(),
                  yazekaBrowserMainActivityComponent.cacheTabManager(),
                  yazekaBrowserMainActivityComponent.cacheOmniboxCollapseController(),
                  yazekaBrowserMainActivityComponent.cacheActivator(),
                  yazekaBrowserMainActivityComponent.optOfSerpWebTabHolder()).also {
                mIslandBottomBarTooltipCloseControllerInstance = it
              })
            }
            if (yazekaBrowserMainActivityComponent.mFeaturesWORD_TRANSLATION_isEnabled) {
              mutableList.add(mWordTranslationSelectionChangesControllerInstance ?: InfoBarAccessibilityController(
                  cacheLongTapSearchSelectionController(),
                  yazekaBrowserMainActivityComponent.cacheWordTranslationLogic()).also {
                mWordTranslationSelectionChangesControllerInstance = it
              })
            }
            mutableList
          }
          10 -> {
            cacheLongTapSearchConfig()
          }
          11 -> {
            val mutableList = mutableListOf<Any>().apply {
              add(CommonSelectionSearchTextPreprocessor())
              if (yazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
                add(ContextSelectionSearchTextPreprocessor(yazekaAppMainApplicationComponent.cachePreferencesManager()))
              }
              add(NoNewLinesTextPreprocessorSelection())
            }
            mutableList
          }
          // Not cached: each request builds a new TabCoroutineScope.
          12 -> {
            // Only makes sure the application dispatchers are created; the result is not used.
            yazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl()
            val tabModel = TabCoroutineScope(cacheTabLifecycleImpl())
            tabModel
          }
          13 -> {
            PayStickyButtonPopup(mYazekaBrowserMainActivityComponent.cachePopupViewControllerFactory(),
              mYazekaBrowserMainActivityComponent.cacheActivator(), PayStickyButtonReporter(0))
          }
          14 -> {
            // Requires mPdfViewerTabStartupParamsInstance to already hold a SafePdfLoader. A null
            // or any other type fails at the cast, as does any later cast in the chain, before the
            // controller is built.
            TranslateShortcutControllerImpl(yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
              yazekaAppMainApplicationComponent.cacheAppShortcutsManager(),
              (((mPdfViewerTabStartupParamsInstance as SafePdfLoader).delegate as Z).d
                  as SearchAppTranslateComponentDependencies).translateLogsProviderImpl,
              yazekaAppMainApplicationComponent.mApplicationStartComponent.cacheSmallTimeExecutor())
          }
          15 -> {
            BottomSheetVisibilityProvider(mYazekaBrowserMainActivityComponent.cacheContextSearchViewProvider())
          }
          16 -> {
            (mLongTapMenuOverlapControllerInstance ?: LongTapMenuOverlapController(
              yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
              yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
              yazekaBrowserMainActivityComponent.cacheLongTapActionModeDelegate(),
              yazekaBrowserMainActivityComponent.cacheContextSearchBottomSheetState(),
              ProviderImpl(yazekaBrowserMainActivityComponent, 61, 12),
              cacheTabLifecycleImpl()).also {
              mLongTapMenuOverlapControllerInstance = it
            })
          }
          17 -> {
            HostContextMenuTracker(yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
              cacheChromiumTab(),
              yazekaBrowserMainActivityComponent.cacheContextSearchBottomSheetState())
          }
          18 -> {
            val contextSearchSerpEnabled = yazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled
            if (contextSearchSerpEnabled && mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext == FLAG_UNKNOWN) {
              mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext =
                  if (Features.CONTEXT_SEARCH_SERP.useSurroundingContext) FLAG_TRUE else FLAG_FALSE
            }
            val bottomSheetAccessor = BottomSheetDataCollector(
                if (contextSearchSerpEnabled && mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext == FLAG_TRUE) {
                  ContextCollector(cacheChromiumTab(),
                    yazekaBrowserMainActivityComponent.cacheContextSearchReporter())
                } else {
                  `Registry$1`()
                })
            bottomSheetAccessor
          }
          19 -> {
            (mCrutchResetOnTabInstance ?: CrutchResetOnTab(cacheChromiumTab(),
              yazekaBrowserMainActivityComponent.cacheBottomSheetAccessor()).also {
              mCrutchResetOnTabInstance = it
            })
          }
          else -> {
            // Reached by any index outside 0..19.
            `vc$$ExternalSyntheticLambda0`.`m$1`()
            null
          }
        }
      }
    }
  }

  /**
   * FLAG_UNKNOWN is 0, the default value of a Byte field, so every flag field starts out unread
   * without explicit setup.
   */
  private companion object {
    // States of a lazily read feature flag: not read yet, enabled, disabled.
    const val FLAG_UNKNOWN: Byte = 0
    const val FLAG_TRUE: Byte = 1
    const val FLAG_FALSE: Byte = 2
  }
}
