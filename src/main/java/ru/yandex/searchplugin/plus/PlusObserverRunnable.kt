/*
 * Bundles many small deferred actions into one Runnable. The constructor stores a target object
 * and an integer selector, and run() casts the target to the type that selector expects and
 * performs one action on it. Selectors 0 through 28 each have a branch, and any other value falls
 * to the contextual-hints branch. A target of the wrong type for its selector is not caught at
 * construction; it fails with a ClassCastException only when run() executes. The instance holds no
 * state besides its two fields, so running it again repeats the action against the target's
 * current state.
 */
package ru.yandex.searchplugin.plus

import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId

class PlusObserverRunnable : Runnable {
  /**
   * Receiver of the selected action. It is typed Any and cast only inside run(), so its real type
   * must match the branch chosen by classId.
   */
  @JvmField
  val target: Any

  // Selects which action run() performs.
  @JvmField
  val classId: Int

  /**
   * General constructor. The caller must pair the target with the selector whose branch expects
   * that target's type.
   */
  constructor(instance: Any, i: Int) {
    this.target = instance
    this.classId = i
  }

  /**
   * Fixes the selector at 23, the branch that adjusts the margins of multi-line text. Only the
   * view is stored as the target.
   */
  constructor(view: android.widget.TextView, snackbar: ru.yandex.searchplugin.snackbar.YandexSnackbar) {
    this.target = view
    this.classId = 23
  }

  /**
   * Dispatches once on classId. Every branch starts by casting target, and the branches for 10 and
   * 12 can return before reaching their last step.
   */
  override fun run() {
    when (classId) {
      0 -> {
        val observer = target as ru.yandex.searchplugin.plus.PlusObserver
        val listeners = observer.mListeners
        val iterator = listeners.iterator()
        // Copies the observer's current info into each listener's plus API before redrawing that
        // listener's outline, so every listener shows the same snapshot. mCurrentInfo is read
        // again for each listener rather than cached once.
        while (iterator.hasNext()) {
          val listener = iterator.next()
          val info = observer.mCurrentInfo
          listener.plusApi.mPlusInfo = info
          listener.displayOutline()
        }
      }

      1 -> {
        val viewController = target as ru.yandex.searchplugin.navigation.suggest.SuggestViewSuggestSdkController
        val textLogger = viewController.mSsdkOmniboxTextLogger
        // Tears down the omnibox text logger when one exists: it leaves silent mode, destroys and
        // clears the watcher, then drops the logger reference. The state teardown and the switch
        // to state 4 run even when no logger was set.
        if (textLogger != null) {
          val logContextId = textLogger.logContextId as com.yandex.alice.DialogSession
          if (logContextId.silentMode) {
            logContextId.silentMode = false
            (logContextId.onSilentModeChangedObserver as ru.yandex.mt.text_logger.EditTextWatcherImpl?)?.let { observer ->
              observer.destroy()
              // Cleared after destroy so the destroyed watcher can no longer be reached through
              // the session.
              logContextId.onSilentModeChangedObserver = null
            }
          }
          viewController.mSsdkOmniboxTextLogger = null
        }
        viewController.mState.onDestroy()
        viewController.changeState(4)
      }

      2 -> {
        val objectPool = target as ru.yandex.searchplugin.navigation.suggest.SuggestViewControllerState
        objectPool.setupContentContainerMargins()
      }

      3 -> {
        val suggestView = target as com.yandex.suggest.richview.view.SuggestRichView
        suggestView.visibility = android.view.View.VISIBLE
      }

      4 -> {
        val provider = target as ru.yandex.searchplugin.navigation.suggest.sugsdk.SsdkUserIdentityProviderImpl
        // For each registered listener, recomputes the user identity and stores it as the cached
        // one whether or not it changed. A second run with no change therefore does no further
        // work.
        for (listener in provider.userListenerList) {
          val listenerImpl = listener as ru.yandex.searchplugin.navigation.suggest.sugsdk.`SuggestSdkClient$ComponentsProviderImpl$$ExternalSyntheticLambda0`
          val realListener = listenerImpl.`f$0`
          val oldIdentity = realListener.mCurrentUserIdentity
          val newIdentityState = realListener.getCurrentUserIdentityAndUserCookies(null, null)
          val newIdentity = newIdentityState.userIdentity
          realListener.mCurrentUserIdentity = newIdentity
          // Identities are compared with equals. For example, if the new identity differs from the
          // cached one after a sign-out, the history manager for the new identity is asked to
          // refresh asynchronously.
          if (newIdentity != oldIdentity) {
            val suggestProvider = realListener.suggestProvider
            val historyManager = suggestProvider.getHistoryManager(newIdentity)
            historyManager.actualizeHistoryAsync()
          }
        }
      }

      // Applies the same identity check to a single provider, followed by a warm-up.
      5 -> {
        val provider = target as ru.yandex.searchplugin.navigation.suggest.sugsdk.`SuggestSdkClient$ComponentsProviderImpl`
        val oldIdentity = provider.mCurrentUserIdentity
        val newIdentityState = provider.getCurrentUserIdentityAndUserCookies(null, null)
        val newIdentity = newIdentityState.userIdentity
        provider.mCurrentUserIdentity = newIdentity
        if (newIdentity != oldIdentity) {
          val suggestProvider = provider.suggestProvider
          val historyManager = suggestProvider.getHistoryManager(newIdentity)
          historyManager.actualizeHistoryAsync()
        }
        // Warm-up runs whether or not the identity changed.
        val suggestProvider = provider.suggestProvider
        suggestProvider.doWarmUpAsync()
      }

      6 -> {
        val tabProfile = target as ru.yandex.searchplugin.navigation.suggest.sugsdk.TabProfile
        val tabManagerProvider = tabProfile.tabManagerProvider
        val tabManager = tabManagerProvider.get()
        // The cast fails if the provider yields any tab manager other than StandaloneTabManager.
        tabProfile.tabManager = tabManager as ru.yandex.searchplugin.morda.standalone.StandaloneTabManager
      }

      7 -> {
        val initializer = target as ru.yandex.searchplugin.navigation.toolbar.BottomNavigationProxyInitializer
        initializer.bottomNavigationProxy.initialize()
      }

      8 -> {
        val opener = target as ru.yandex.searchplugin.navigation.TabManagerOpenerImpl
        opener.openTabManager()
      }

      9 -> {
        val stubWrapper = target as com.yandex.android.view.ViewStubWrapper
        // The returned view is discarded; only the side effects of getView are used here.
        stubWrapper.getView()
      }

      10 -> {
        val config = target as ru.yandex.searchplugin.navigation.toolbar.TabBottomNavigationConfig
        val bottomSheetBehaviorProvider = config.mBottomSheetBehaviorOnTab
        val sheetBehavior = bottomSheetBehaviorProvider.get() as com.yandex.browser.ntp.BottomSheetBehaviorOnTab
        val showMenuAccess = sheetBehavior.mShowMenuAccess
        // Closes an open menu first, so the home-button handling below starts from a sheet with no
        // menu shown.
        if (showMenuAccess.isMenuShown()) {
          showMenuAccess.hideMenu()
        }

        val clickHandler = config.mHomeButtonClickHandler
        val tabManager = clickHandler.tabManager as com.yandex.browser.tabs.TabManager
        val tabSwitcherOptional = clickHandler.toolbarButtonClickReporter as com.yandex.yatagan.Optional<*>
        val serpWebTabHolderOptional = clickHandler.serpWebTabHolder as com.yandex.yatagan.Optional<*>
        val activator = clickHandler.activator as com.yandex.browser.activator.Activator
        val flexNtpClickHandlerOptional = clickHandler.flexNtpHomeButtonClickHandler as com.yandex.yatagan.Optional<*>
        val availability = clickHandler.clickAvailability as com.yandex.browser.ButtonClickAvailability
        // Nothing happens unless clicks are currently available. Each path that accepts the click
        // calls handleClick before it acts.
        if (availability.isClickAvailable) {
          // When the flex NTP handler is present and its activator is active, the click refreshes
          // the feed instead of activating search.
          if (flexNtpClickHandlerOptional.isPresent && (flexNtpClickHandlerOptional.get() as ru.yandex.searchplugin.navigation.toolbar.FlexNtpHomeButtonClickHandler).activator.isActive()) {
            availability.handleClick()
            val handler = flexNtpClickHandlerOptional.get() as ru.yandex.searchplugin.navigation.toolbar.FlexNtpHomeButtonClickHandler

            val scrollController = handler.scrollPositionController

            // The refresh starts only if the view is already in its initial position or scrolling
            // back to it fails. When the scroll succeeds, the click only scrolls.
            if(scrollController.isInInitialPosition || !scrollController.scrollToInitialPosition(true)){
              val pullToRefreshComponent = handler.flexNtpContainerProvider

              val pullToRefreshView = pullToRefreshComponent.swipeRefreshLayout
              // The refreshing spinner is shown only when a swipe layout exists.
              pullToRefreshView?.isRefreshing = true

              val cause = ru.yandex.searchplugin.morda.MordaUpdateCause(
                      "user",
                      "search button click",
                      null,
                      null
              )

              // Forces a morda data update with the user-click cause, then notifies the
              // pull-to-refresh observers.
              handler.mordaDataController.forceUpdate(cause)

              handler.mordaPullToRefreshObservable.observableDelegate.notify(com.yandex.browser.dropoldcache.FileUtilsLambda(27))
            }
          } else if (!activator.isActive && !activator.isInProgress) {
            availability.handleClick()
            // A present SERP holder takes priority, and reopening the last SERP ends the click.
            // The click reporter is used only when no SERP holder exists.
            if (serpWebTabHolderOptional.isPresent) {
              val serpWebTabHolder = serpWebTabHolderOptional.get() as com.yandex.browser.tabs.navigation.complexnav.SerpWebTabHolder
              val result = serpWebTabHolder.tryOpenLastSerp()
              if (result) {
                return
              }
            } else if (tabSwitcherOptional.isPresent) {
              val tabSwitcherClickReporter = tabSwitcherOptional.get() as com.yandex.browser.tabs.navigation.complexnav.ToolbarButtonClickReporter
              tabSwitcherClickReporter.reportClick("search", "ntp")
            }
            val viewStateController = tabManager.mViewStateController
            // Leaves the tab switcher before activating, so activation starts from the regular tab
            // view.
            if (viewStateController.isTabSwitcherViewStateActive) {
              tabManager.endFlow(true)
            }
            val activationHelperProvider = clickHandler.activationHelper as com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent`.DoubleCheck
            val activationHelper = activationHelperProvider.get() as ru.yandex.searchplugin.activator.SearchAppHomeButtonActivationHelper
            val incognitoHelper = clickHandler.incognitoStateHelper as com.yandex.browser.incognito.IncognitoStateHelperImpl
            val isIncognito = incognitoHelper.isIncognito
            // The activation entry depends on the incognito state read at the moment of the click.
            val entry = activationHelper.getHomeActivationEntry(isIncognito)
            activator.activate(entry, null)
          }
        }
      }

      11 -> {
        val activatorSignal = target as ru.yandex.videoplayer.multiplatform.utils.Signal
        val activator = activatorSignal.value as com.yandex.browser.activator.Activator
        // Uses the same guard as the home button: an omnibar tap activates only when the activator
        // is idle and clicks are available.
        if (!activator.isActive && !activator.isInProgress) {
          val omnibarClickAvailability = activatorSignal.listeners as com.yandex.browser.ButtonClickAvailability
          if (omnibarClickAvailability.isClickAvailable) {
            omnibarClickAvailability.handleClick()
            activator.activate(com.yandex.browser.activator.ActivationEntry.OMNIBAR_TAP, null)
          }
        }
      }

      12 -> {
        val services = target as ru.yandex.searchplugin.portal.api2.DivServices
        val library = services.promo as com.yandex.browser.linklibrary.ModernLinkLibrary
        // An open link library is closed first, and it is hidden together with the switcher when
        // closeLibraryIfActive(3) returns true. Without ISLAND_BOTTOM_BAR the click stops there;
        // with it, the tab manager also opens.
        if (library.isActive) {
          if (library.closeLibraryIfActive(3)) {
            library.hideLibraryWithSwitcher()
          }
          if (!com.yandex.browser.config.Features.ISLAND_BOTTOM_BAR.isEnabled) {
            return
          }
        }
        val tabManagerOpener = services.layout as ru.yandex.searchplugin.navigation.TabManagerOpenerImpl
        tabManagerOpener.openTabManager()
      }

      13 -> {
        val netImageCreator = target as com.yandex.images.NetImageCreator
        netImageCreator.cancel()
      }

      14 -> {
        val flexLogger = target as ru.yandex.searchplugin.runtime.BlockingTasksScheduler
        val iterator = flexLogger.tasks.iterator()

        // Drains the scheduler's task list. Each task still at status 0 is handed to the worker
        // executor and scheduling is triggered. Because the dependency list is empty, every
        // visited task is removed, whatever its status.
        outer@ while (iterator.hasNext()) {
          val task = iterator.next() as ru.yandex.searchplugin.runtime.TaskImpl

          if (task.mExecutionStatusHolder.mExecutionStatus == 0) {
            // Tasks carry no dependencies here, so the dependency check always passes.
            val dependencies: List<*> = java.util.Collections.EMPTY_LIST
            var dependencyFailed = false

            if (!(com.yandex.android.websearch.util.Safe.isEmpty(dependencies))) {
              for (depend in dependencies) {
                val dependTask = depend as ru.yandex.searchplugin.runtime.TaskImpl
                // A dependency with no final result yet skips this task without removing it, which
                // leaves the task for a later run.
                val result = dependTask.mExecutionStatusHolder.peekFinalResult() ?: continue@outer
                if (!result) {
                  dependencyFailed = true
                  break
                }
              }
            }

            if (dependencyFailed) {
              // Flags the task when one of its dependencies finished with false.
              task.mExecutionStatusHolder.mExecuteFailInDependenciesHandler = true
            }

            val logContextId = flexLogger.taskRunner as ru.yandex.searchplugin.runtime.TaskRunner
            // Status is checked again after the possible dependency flag. Only tasks still at 0
            // are queued.
            if (task.mExecutionStatusHolder.mExecutionStatus == 0) {
              val executor = logContextId.workerThreadExecutor
              executor.mPendingTasks.add(task)
              logContextId.scheduleWaitingTasks()
            }
          }
          // Removing through the iterator keeps iteration valid while the list shrinks.
          iterator.remove()
        }
      }

      15 -> {
        val paramsWarmupper = target as ru.yandex.searchplugin.search.SearchParametersWarmupper
        try {
          val clidManagerProvider = paramsWarmupper.clidManagerWrapper
          val clidManager = clidManagerProvider.get() as ru.yandex.common.clid.ClidManagerWrapper
          val clidVisitor = clidManager.mActiveClidVisitor
          // The clid update runs before the identity update, so an interruption during the clid
          // step skips the identity step.
          clidVisitor.visitUpdateIfNeeded()
          val identityProvider = paramsWarmupper.identityProvider
          val identityFetcher = identityProvider.get() as ru.yandex.searchplugin.startup.StartupManagerImpl
          val identityVisitor = identityFetcher.mIdentityFetchStrategyVisitor
          identityVisitor.visitUpdateIfNeeded()
        } catch (e: InterruptedException) {
          // Restores the interrupt flag so code further up the stack can still see the
          // interruption.
          Thread.currentThread().interrupt()
        }
      }

      16 -> {
        val closer = target as ru.yandex.searchplugin.sessionness.SessionnessIncognitoTabsCloser
        val incognitoTabs = closer.tabModel.allTabs(IncognitoTabGroupId.INSTANCE)

        // The tab manager provider is queried only when at least one incognito tab exists.
        if (incognitoTabs.iterator().hasNext()) {
          val tabManager = closer.tabManager.get() as com.yandex.browser.tabs.TabManager
          tabManager.closeIncognitoTabs()
        }
      }

      17 -> {
        val preferencesManager = target as ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
        val experimentConfigSavedLiveData = preferencesManager.mExperimentConfigSavedLiveData
        // postValue can be called off the main thread; observers receive true later on the main
        // thread.
        experimentConfigSavedLiveData.postValue(true)
      }

      18 -> {
        val cookiesChangeDispatcher = target as ru.yandex.searchplugin.settings.SettingsCookiesChangeDispatcher
        val syncManagerProvider = cookiesChangeDispatcher.cookieSyncManager
        val syncManager = syncManagerProvider.get() as ru.yandex.searchplugin.settings.CookieSyncManagerImpl
        val executorService = syncManager.mExecutorService
        // Hands the work to the sync manager's own executor with selector 3 instead of running it
        // on this thread.
        executorService.execute(ru.yandex.searchplugin.settings.CookieSyncManagerImplTask(
                syncManager,
                3
        ))
      }

      19 -> {
        val preferencesManager = target as ru.yandex.searchplugin.settings.UserPreferencesManagerImpl
        val trackerProvider = preferencesManager.mContentFiltrationLevelTrackerProvider
        val tracker = trackerProvider.get() as ru.yandex.searchplugin.event.ContentFiltrationLevelTracker

        val event = ru.yandex.searchplugin.event.ContentFiltrationLevelChangedEvent("filtration level")
        // Every run notifies the observers with the same filtration-level event.
        tracker.notifyObservers(event)
      }

      20 -> {
        val config = target as ru.yandex.searchplugin.settings.config.ConfigUpdateFinishAction
        config.invoke()
      }

      21 -> {
        val config = target as ru.yandex.searchplugin.settings.config.ConfigUpdateFinishAction
        config.invoke()
      }

      22 -> {
        val unitedConfigUpdater = target as ru.yandex.searchplugin.settings.config.UnitedConfigUpdater
        val networkForecasterProvider = unitedConfigUpdater.mNetworkForecasterProvider
        val networkForecaster = networkForecasterProvider.get() as com.yandex.android.websearch.net.NetworkForecaster
        val meteoStation = networkForecaster.mMeteoStation
        // Registers the updater's listener with the network forecaster's meteo station; each run
        // adds it again.
        meteoStation.addListener(unitedConfigUpdater.mListener)
      }

      23 -> {
        val textView = target as android.widget.TextView
        // lineCount is 0 before the view has been laid out, so an earlier run leaves the margins
        // unchanged. Single-line text keeps its margins, while text with two or more lines gets
        // the shifted top and bottom dimensions.
        if (textView.lineCount > 1) {
          ru.yandex.common.util.Views.setMarginPixelSize(
            textView,
            textView.resources.getDimensionPixelSize(com.yandex.yazeka.R.dimen.snackbar_shifted_text_margin_top),
            8
          )
          ru.yandex.common.util.Views.setMarginPixelSize(
            textView,
            textView.resources.getDimensionPixelSize(com.yandex.yazeka.R.dimen.snackbar_shifted_text_margin_bottom),
            1
          )
        }
      }

      24 -> {
        val proxy = target as ru.yandex.searchplugin.tabs.BottomSheetInitializerProxy
        proxy.initBottomSheetMenu()
      }

      25 -> {
        val javascriptInterface = target as ru.yandex.searchplugin.translate.TranslateAsrJavascriptInterface
        val controller = javascriptInterface.translateAsrController
        val provider = controller.translateAsrProvider as ru.yandex.searchplugin.translate.providers.TranslateAsrProviderImpl
        val voiceRecognizer = provider.voiceRecognizer as ru.yandex.mt.voice_recognizer.YandexVoiceRecognizer
        // Stops voice recognition on the recognizer reached through the controller's provider.
        voiceRecognizer.stopRecognition()
      }

      26 -> {
        val translateControllerImpl = target as ru.yandex.searchplugin.translate.controllers.TranslateControllerImpl
        val tabAppProvider = translateControllerImpl.translateAppProvider
        val translateUri = tabAppProvider.translateUri
        val controller = tabAppProvider.translateShortcutController.get() as ru.yandex.searchplugin.translate.TranslateShortcutControllerImpl
        val shortcutResolver = controller.translateShortcutResolver
        val shortcutUrl = shortcutResolver.url
        val shortcutManager = shortcutUrl as ru.yandex.searchplugin.shortcuts.manager.BaseAppShortcutsManagerImpl
        // Shows a long toast when a "translate" shortcut already exists. Otherwise it offers a
        // shortcut for the translate URI.
        if (shortcutManager.isShortcutAdded("translate")) {
          android.widget.Toast.makeText(
            controller.activity,
            com.yandex.yazeka.R.string.translate_shortcut_already_exists_description,
            android.widget.Toast.LENGTH_LONG
          ).show()
        } else {
          controller.showShortcut(translateUri)
        }
      }

      27 -> {
        val javascriptInterface = target as ru.yandex.searchplugin.translate.TranslateTtsJavascriptInterface
        val controller = javascriptInterface.translateTtsController
        val provider = controller.translateAsrProvider as ru.yandex.searchplugin.translate.providers.TranslateTtsProviderImpl
        // Stops speech output through the TTS provider.
        provider.stopSpeaking()
      }

      28 -> {
        // TranslatorIconWithJs hands in its last-showing-day callback.
        val translatorIconController = target as () -> Any?
        translatorIconController.invoke()
      }

      else -> {
        val hintsController = target as ru.yandex.searchplugin.translate.views.TranslateCameraLiteViewImpl.ContextualHintsController
        val pendingTranslateResult = hintsController.pendingHasResult
        // Acts only when the pending flag differs from the applied one, and losing a result also
        // clears hasTranslatedResult before the hint refresh. For example, pending false with
        // hasResult true sets both flags to false and then refreshes the hint.
        if (pendingTranslateResult != hintsController.hasResult) {
          hintsController.hasResult = pendingTranslateResult
          if (!pendingTranslateResult) {
            hintsController.hasTranslatedResult = false
          }
          hintsController.refreshHint()
        }
      }
    }
  }
}
