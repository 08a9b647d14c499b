/*
 * Wraps one role-specific object behind many listener and provider interfaces, with each instance
 * serving a single role. The constructor that is called picks that role: it sets classId and
 * stores the object the role needs in mActivityClass, sometimes building it from LiveData sources
 * or flows. Each interface method then casts mActivityClass to the type its role expects and
 * forwards to it. Calling a method that belongs to another role fails with ClassCastException.
 * Nothing is shared between instances, so the only ordering rule is that construction fixes the
 * role before any method runs.
 */
package com.yandex.browser.passman

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import coil.compose.`ConstraintsSizeResolver$size$$inlined$mapNotNull$1`
import com.yandex.alice.io.sdk.IOSdkClientConnection
import com.yandex.auth.browser.api.account.PassportTokenInfo
import com.yandex.browser.BaseBrowserActivity
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.config.Config
import com.yandex.browser.config.di.atLeastV
import com.yandex.browser.cpuusage.ProcStat
import com.yandex.browser.crashreports.`MainReporterInstance$$ExternalSyntheticLambda0`
import com.yandex.browser.customtab.CustomTabUpperMenuConfiguration
import com.yandex.browser.customtab.CustomTabUrlLoader
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.download.manager.`UtilsKt$sam$i$androidx_lifecycle_Observer$0`
import com.yandex.browser.download.manager.data.`DownloadsDataSource$special$$inlined$zip$1`
import com.yandex.browser.gdpr.`GdprPopupFactory$$ExternalSyntheticLambda1`
import com.yandex.browser.inside.content.InsideContent
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.lib.slidepanel.`UtilsKt$observe$1`
import com.yandex.browser.lib.slidepanel.details.DetailsViewState
import com.yandex.browser.lib.slidepanel.details.DetailsViewStateController
import com.yandex.browser.lib.slidepanel.details.SlidePanelStateProvider
import com.yandex.browser.lib.slidepanel.omnibar.OverlapState
import com.yandex.browser.lib.slidepanel.omnibar.`TrayOverlapState$state$1`
import com.yandex.browser.lib.slidepanel.tab.EcomJsEventStream
import com.yandex.browser.lib.slidepanel.tab.OmniboxStateProvider
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.locale.LocaleOverrideProvider
import com.yandex.browser.menu.items.MenuItem
import com.yandex.browser.menu.items.onelogin.OneLoginItemController
import com.yandex.browser.morda.nativetabstubs.CommonTabOpenAnimationController
import com.yandex.browser.morda.nativetabstubs.StubViewCreationStrategy
import com.yandex.browser.navigation.intenthandler.DivNetworkRequestActionAuthTokenProvider
import com.yandex.browser.omnibar.OmnibarMargin
import com.yandex.browser.omnibar.OmnibarViewProvider
import com.yandex.browser.omnibar.bars.findinpage.CustoFindInPageController
import com.yandex.browser.omnibar.bars.findinpage.FindInPageViewController
import com.yandex.browser.omnibar.bars.findinpage.PhoneTickmarksController
import com.yandex.browser.passman.password.detail.personaldata.PersonalDataPasswordDetailActionBarController
import com.yandex.browser.passman.passwordlist.PasswordListViewController
import com.yandex.browser.personaldata.ui.view.EditorToolbarView
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.browser.startup.XmlStartupInfoParser
import com.yandex.browser.tabs.FindInPage
import com.yandex.browser.tabs.WebPageContextMenuConfig
import com.yandex.browser.utils.ExternalOptional
import com.yandex.div.core.DivConfiguration
import com.yandex.div.core.font.DivTypefaceProvider
import com.yandex.div.imageloader.NoOpDivImageLoader
import com.yandex.feedsdk.DivkitConfigurationProvider
import com.yandex.report.ReportManager
import com.yandex.util.Icons
import com.yandex.yazeka.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.`FlowKt__MergeKt$flatMapConcat$$inlined$map$1`
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.yandex.feedsdk.DivkitConfiguration
import org.chromium.base.ApplicationStatus
import org.chromium.chrome.browser.contextmenu.ContextMenuActions
import org.chromium.chrome.browser.contextmenu.ContextMenuPopulator
import org.chromium.components.embedder_support.contextmenu.ContextMenuParams
import org.chromium.components.find_in_page.FindNotificationDetails
import ru.yandex.searchplugin.menu.ShowMenuAccess
import yads.`bl0$$ExternalSyntheticLambda0`
import java.util.Collections
import java.util.Locale
import java.util.TreeMap
import com.yandex.browser.lib.slidepanel.omnibar.`OverlapState$NoOverlapping`
import com.yandex.browser.menu.items.`MenuItem$Listener`
import com.yandex.browser.personaldata.ui.view.`EditorToolbarView$Listener`
import com.yandex.browser.tabs.`FindInPage$ResultListener`

class ActivityHolder : `MenuItem$Listener`, DivkitConfigurationProvider, ContextMenuPopulator,
	LocaleOverrideProvider, OneLoginItemController, StubViewCreationStrategy,
	DivNetworkRequestActionAuthTokenProvider, OmnibarMargin, `FindInPage$ResultListener`, `EditorToolbarView$Listener`,
	PassManDeleteDialogController.DeleteDialogListener {
	// Selects the role of this holder and thereby what mActivityClass holds.
	@JvmField
	val classId: Int
	/**
	 * Its runtime type depends on the constructor used: ProcStat, a Lazy, a Locale, a TreeMap, a
	 * MediatorLiveData, a details controller, an activity Class, a StateFlow, or any
	 * caller-supplied item. Methods cast it without checking.
	 */
	@JvmField
	val mActivityClass: Any?

	constructor(classId: Int) {
		this.classId = classId
		// Id 19 captures the default locale once, at construction, so desiredLocale and
		// localeDefault return that snapshot even if the default changes later. Every id other
		// than 8, 12 and 19 gets an empty TreeMap, which addField, getField and toString rely on.
		this.mActivityClass = when (classId) {
			8 -> ProcStat()
			12 -> lazy(`GdprPopupFactory$$ExternalSyntheticLambda1`(20))
			19 -> Locale.getDefault()
			else -> TreeMap<String, String>()
		}
	}

	/**
	 * Merges two LiveData sources into one MediatorLiveData that starts with value 0 and is tagged
	 * with id 5.
	 */
	constructor(queue: CacheRequestsQueue, connection: IOSdkClientConnection) {
		classId = 5
		// Both casts require specific LiveData subtypes from the collaborators; any other type
		// throws at construction.
		val data = connection.client as MediatorLiveData<Any?>
		val queue = queue.mCallback as MutableLiveData<Any?>
		val mediatorLiveData = MediatorLiveData<Any?>(0)
		val avgQueueTimeLiveData = `DownloadsDataSource$special$$inlined$zip$1`(mediatorLiveData, queue, 1)
		val listener = `UtilsKt$sam$i$androidx_lifecycle_Observer$0`(avgQueueTimeLiveData, 0)
		// The observer for the client data is built with the mediator and the queue source, and
		// the observer for the queue with the mediator and the data source. A change in either
		// source therefore reaches the mediator together with the other source. As with any
		// MediatorLiveData, the sources are only observed while the mediator itself has active
		// observers.
		mediatorLiveData.addSource(data, listener)
		val avgQueueTimeLiveData2 = `DownloadsDataSource$special$$inlined$zip$1`(mediatorLiveData, data, 2)
		val listener2 = `UtilsKt$sam$i$androidx_lifecycle_Observer$0`(avgQueueTimeLiveData2, 0)
		mediatorLiveData.addSource(queue, listener2)
		mActivityClass = mediatorLiveData
	}

	/**
	 * Stores the controller that areDetailsShownFor reads (id 13).
	 */
	constructor(controller: DetailsViewStateController, scope: TabCoroutineScope, stream: EcomJsEventStream, d: ApplicationCoroutineDispatchersImpl) {
		classId = 13
		mActivityClass = controller
		// limitedParallelism(1) makes the coroutine launched on this dispatcher view run one task
		// at a time.
		val ioDispatcher = d.io.limitedParallelism(1, null)
		// The launched block receives the event stream and this holder, and it lives as long as
		// the tab scope.
		scope.launch(ioDispatcher, block = `UtilsKt$observe$1`(stream, this, null, 18) as (suspend CoroutineScope.() -> Unit))
	}

	/**
	 * Keeps only the activity's class, not the instance, so getActivity can later find a live
	 * instance. A null activity stores null, and getActivity then returns null.
	 */
	constructor(activity: Activity?) {
		classId = 0
		mActivityClass = activity?.javaClass
	}

	/**
	 * Stores any item under a caller-chosen id; that id also decides how toString behaves.
	 */
	constructor(item: Any?, classId: Int) {
		this.classId = classId
		mActivityClass = item
	}

	constructor(reporter: SplitInstallReporter, classId: Int) {
		this.classId = 25
		mActivityClass = reporter
	}

	constructor(scope: TabCoroutineScope, slidePanelStateProvider: SlidePanelStateProvider, omniboxStateProvider: OmniboxStateProvider,
		optional: ExternalOptional, activity: BaseBrowserActivity) {
		// Id 16 exposes a combined tray overlap state built from the slide panel state, the menu
		// overlap flow, the omnibox state and the activity lifecycle state.
		classId = 16
		val currentStateFlow = activity.lifecycle.currentStateFlow
		// Yields null when the optional holds no menu access, which leads to the constant overlap
		// flow below.
		val menuAccess = optional.optional.value as ShowMenuAccess?
		val overlapping = `OverlapState$NoOverlapping`.INSTANCE
		val menuSheetRatioFlow = menuAccess?.menuSheetRatioLiveData?.asFlow()
		// Without a menu sheet the overlap flow only carries the non-overlapping state.
		val overlapFlow: Flow<*> = if (menuSheetRatioFlow != null) {
			`ConstraintsSizeResolver$size$$inlined$mapNotNull$1`(menuSheetRatioFlow, 8)
		} else {
			flowOf(overlapping)
		}
		val flows = arrayOf<Flow<*>>(slidePanelStateProvider.state, overlapFlow, omniboxStateProvider.state, currentStateFlow)
		// SharingStarted.Lazily starts collecting the four flows at the first subscriber and keeps
		// collecting for the life of the scope. Until the combined flow emits, the value is
		// NoOverlapping.
		mActivityClass = `FlowKt__MergeKt$flatMapConcat$$inlined$map$1`(16, flows, `TrayOverlapState$state$1`(5, null, 0))
			.stateIn(scope, SharingStarted.Lazily, overlapping)
	}

	companion object {
		@JvmStatic
		fun `_access$areDetailsShownFor`(holder: ActivityHolder, s: String?): Boolean {
			// Looks up the state for s in the current screen-bound map. A missing key yields null.
			val state = ((holder.mActivityClass as DetailsViewStateController).screenBoundState.value as Map<*, *>)[s] as DetailsViewState?
			if (state !is DetailsViewState.Visible && state !is DetailsViewState.Loading) {
				if (state !is DetailsViewState.Hidden && state != null) {
					`bl0$$ExternalSyntheticLambda0`.m()
					return false
				}
				return false
			}
			return true
		}
	}

	/**
	 * Stores the text form of the field. A repeated name replaces the earlier value, and the
	 * TreeMap keeps keys in sorted order.
	 */
	fun addField(field: Any, name: String) {
		(mActivityClass as TreeMap<String?, String?>).put(name, field.toString())
	}

	/**
	 * The tab id has no effect on which stub view is created.
	 */
	override fun createStubView(tabId: String): View? {
		return (mActivityClass as CommonTabOpenAnimationController.StubResourceProvider).createStubView()
	}

	override fun desiredLocale(): Locale {
		return mActivityClass as Locale
	}

	override fun doOpenPassport(loadUriParams: LoadUriParams) {
		(mActivityClass as CustomTabUrlLoader).openUrl(loadUriParams)
	}

	fun getActivity(): Activity? {
        // Scans the running activities for instances of the stored class. It returns the first
        // instance that has window focus, or that is an AppCompatActivity at least RESUMED.
        // Otherwise it returns the last matching instance seen, or null. Example: with paused
        // matches A then B, the result is B; if A has focus, A is returned at once.
        val activityClass = mActivityClass as Class<*>? ?: return null
        val activities = ApplicationStatus.getRunningActivities()
        var activity: Activity? = null
        for (i in 0 until activities.size) {
           val item = activities[i]
           val typedActivity: Activity? = (item as Activity?)
           if (typedActivity != null && activityClass.isInstance(typedActivity)) {
              // This reads lifecycle state through a LifecycleRegistry cast, so an
              // AppCompatActivity lifecycle of another type would throw.
              if (typedActivity.hasWindowFocus() || (typedActivity is AppCompatActivity && (typedActivity.lifecycle as LifecycleRegistry).currentState.isAtLeast(Lifecycle.State.RESUMED))) {
                 return typedActivity
              }
              activity = typedActivity
           }
        }
        return activity
     }

	override fun getBottomMargin(): Int {
		// The omnibar view's layout params must be MarginLayoutParams, or the cast throws.
		val layoutParams = (mActivityClass as OmnibarViewProvider).view.layoutParams as ViewGroup.MarginLayoutParams
		return layoutParams.bottomMargin
	}

	/**
	 * A null name makes TreeMap.get throw NullPointerException, because the map uses natural key
	 * ordering.
	 */
	fun getField(name: String?): String? {
		return (mActivityClass as TreeMap<String?, String?>)[name]
	}

	override fun getToken(): String? {
		val oAuthToken: PassportTokenInfo? = (mActivityClass as ProfileLoginAccountModel).oAuthToken()
		// Returns null when the account model has no OAuth token info.
		return oAuthToken?.value
	}

	override fun localeDefault(): Locale {
		return mActivityClass as Locale
	}

	override fun localeForConfiguration(config: Configuration): Locale? {
		return null
	}

	override fun onApplyClicked() {
		(mActivityClass as PersonalDataPasswordDetailActionBarController).mObserver.onApplyClicked()
	}

	override fun onCancelClicked() {
		(mActivityClass as PersonalDataPasswordDetailActionBarController).mObserver.onCancelClicked()
	}

	/**
	 * The dismiss path logs "no" before closing the dialog, while onSubmit logs "yes" for the same
	 * event.
	 */
	override fun onDismissed() {
		val controller = mActivityClass as PasswordListViewController
		ReportManager.getReporter("main").logEvent("settings passman encrypt cleaning cloud", "action", "no")
		controller.mDeleteDialogStateController.tryToDismissDialog()
	}

	override fun onFindMatchRects() {
		(((mActivityClass as CustoFindInPageController).mTickmarksControllerLazy.get()) as PhoneTickmarksController).javaClass
	}

	/**
	 * Forwards find-in-page results to the phone find bar.
	 */
	override fun onFindResult(details: FindNotificationDetails) {
		val controller = mActivityClass as CustoFindInPageController
        val findInPageController = controller.mFindInPageViewControllerLazy.get() as FindInPageViewController
        val activeMatchOrdinal = details.activeMatchOrdinal
        val numOfMatches = details.numberOfMatches
        val counterView = findInPageController.mCounterView
        val ordinal: Int = activeMatchOrdinal
     
        // The counter text is set only when both the ordinal and the match count are non-negative.
        // It is reassigned only when the formatted text differs from what is shown. Example:
        // ordinal 2 of 5 formats the range string with 2 and 5. An ordinal of -1 leaves the
        // counter unchanged, but the prev/next visibility below is still updated.
        if (ordinal >= 0) {
           val numOfMatches2 = numOfMatches
           if (numOfMatches2 >= 0) {
              val text = findInPageController.mActivity.getString(R.string.bro_find_in_page_range, ordinal, numOfMatches2)
              if (text != counterView.text) {
                 counterView.text = text
              }
           }
        }
        // Prev/next controls are visible only when there is at least one match.
        findInPageController.setPrevNextViewVisibility(numOfMatches > 0)
        val phoneTickmarksController = controller.mTickmarksControllerLazy.get() as PhoneTickmarksController
        phoneTickmarksController.javaClass
	}

	override fun onHomeClicked() {
		val controller = mActivityClass as PersonalDataPasswordDetailActionBarController
		controller.mActivity.onBackPressed()
	}

	override fun onItemClick(item: MenuItem) {
		val listener = (mActivityClass as CustomTabUpperMenuConfiguration).mListener
		listener?.onItemClick(item)
	}

	override fun onMenuItemClicked(item: android.view.MenuItem) {
		val controller = mActivityClass as PersonalDataPasswordDetailActionBarController
        // Only the edit and delete action-bar ids reach the observer; other menu items are
        // ignored.
        when (item.itemId) {
           R.id.bro_actionbar_password_detail_edit -> {
              (controller.mObserver.onEditClicked())
           }
           R.id.bro_actionbar_password_detail_delete -> {
              (controller.mObserver.onDeleteClicked())
           }
           else -> {}
        }
	}

	override fun onSubmit() {
		// Runs when deletion of all passwords is confirmed.
		val controller = mActivityClass as PasswordListViewController
        val passwordStorage =
           (controller.mPasswordStorageProvider as PasswordStorageProvider)
              .get()
        val afterInitTasks = passwordStorage.mAfterInitTasks
        // Runs right away once the storage bridge exists, otherwise is queued until init.
        val task = PasswordStorageImplTask(passwordStorage, 2)
        if (passwordStorage.mPasswordStorageBridge != null) {
           task.run()
        } else {
           afterInitTasks.add(task)
        }
        
        // After the task is handled, the pending task lists are cleared and the cached form list
        // is emptied. Listeners are then notified, so they see an empty list without waiting for
        // storage.
        afterInitTasks.clear()
        passwordStorage.mAfterUpdateTasks.clear()
        passwordStorage.mPasswordForms = Collections.emptyList()
        passwordStorage.notifyPasswordListUpdated()
        ReportManager.getReporter("main").logEvent("settings passman encrypt cleaning cloud", "action", "yes")
        controller.mDeleteDialogStateController.tryToDismissDialog()
        Config.isBrowser()
        val snackbarManager = controller.mPersonalDataSnackbarManager
        val activity = controller.mActivity
        // On atLeastV the snackbar is anchored to the window decor view; on other versions it uses
        // the content view.
        val view = if (atLeastV()) activity.window.decorView else activity.findViewById<View>(android.R.id.content)
        snackbarManager.javaClass
        XmlStartupInfoParser.showShortSnackbar(R.string.bro_personal_data_snack_all_passwords_deleted, view)
	}

	override fun provide(appContext: Context, lifecycle: Lifecycle): DivkitConfiguration {
		// Builds a DivKit configuration around the stored image loader. The debug panel follows
		// Icons.isEnabled, and the default typeface provider is used. The context and lifecycle
		// arguments are not used.
		val imageLoader = (mActivityClass as NoOpDivImageLoader)
        val builder = DivConfiguration.Builder(imageLoader)
        builder.mPermanentDebugPanelEnabled = Icons.isEnabled
        builder.mTypefaceProvider = DivTypefaceProvider.DEFAULT
        return DivkitConfiguration(builder)
	}

	override fun shouldBeShown(): Boolean {
		return true
	}

	override fun showContextMenu(actions: ContextMenuActions, params: ContextMenuParams) {
		val content = mActivityClass as InsideContent
        // The context menu controller is created on the first call and reused afterwards. This
        // means the active tab group id is read only at creation time.
        if (content.mContextMenuController == null) {
           val deps = content.mDependencies
           content.mContextMenuController = deps.menuControllerFactory.create(
              `MainReporterInstance$$ExternalSyntheticLambda0`(this, 13),
              null,
              WebPageContextMenuConfig(deps.activeTabGroupId.value, 126)
           )
        }
        content.mContextMenuController.onShowContextMenu(
           content.mWebContents,
			actions,
			params, null, null
		)
	}

	override fun toString(): String {
		// For id 2 the result is one key=value line per entry, in sorted key order, each ending in
		// a newline. Example: entries a→1 and b→2 give "a=1\nb=2\n". An empty map gives an empty
		// string.
		return when (classId) {
			2 -> {
				val builder = StringBuilder()
				for (entry in (mActivityClass as TreeMap<*, *>).entries) {
					builder.append(entry.key as String?)
					builder.append("=")
					builder.append(entry.value as String?)
					builder.append('\n')
				}
				builder.toString()
			}
			else -> super.toString()
		}
	}

	override fun updateBottomMargin(bottomMargin: Int) {
		val view = (mActivityClass as OmnibarViewProvider).view
		val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
		// Writes only when the margin actually changes. Reassigning layoutParams is what makes the
		// view request a new layout, since changing the field alone does not.
		if (layoutParams.bottomMargin != bottomMargin) {
			layoutParams.bottomMargin = bottomMargin
			view.layoutParams = layoutParams
		}
	}
}
