/*
 * Wraps a Chromium WebContents as a browser tab. It creates or restores the web contents, loads
 * URLs through a chain of native checks, swaps web contents in place, and passes page, load and
 * browser-controls events to the lifecycle observers reached through mYandexTab. Per-tab state
 * lives on the tab and is updated both by its own methods and by the nested LoadProgressObserver;
 * that state includes the loading flag, cached title and URL, sad-tab view and last frame info.
 * The constructor builds its helpers, runs native initialization and only then sets
 * mIsInitialized. The web contents is never stored here: it is always read from mYandexTab's web
 * content component, so it follows that component whenever it is replaced.
 */
package com.yandex.browser.tabs

import J.N

import android.app.Activity
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewGroup

import androidx.pdf.content.SelectionBoundary

import com.yandex.browser.YandexWindow
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.helpers.OpenPageRecorder
import com.yandex.browser.helpers.OverlayUiHelper
import com.yandex.browser.incognito.IncognitoGuardImpl
import com.yandex.browser.lib.tab.NativeTab
import com.yandex.browser.lib.tab.TabComponent
import com.yandex.browser.lib.tab.TabCreate
import com.yandex.browser.lib.tab.TabInvariantInfo
import com.yandex.browser.lib.tab.TabStartupParams
import com.yandex.browser.lib.tab.impl.InfoBarContainerHolder
import com.yandex.browser.lib.tab.impl.RestorableTab
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl
import com.yandex.browser.lib.tab.impl.YandexTabImpl
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.media.ui.YandexMediaSessionTabHelperFactory
import com.yandex.browser.report.UrlOpenTabBridge
import com.yandex.browser.root.`MainRoot$5`
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.session.tabstates.api.params.NativeState
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory
import com.yandex.browser.slowvideo.SlowVideoDeterminerTabHelper
import com.yandex.browser.tabs.apppickerignore.AppPickerIgnoreHelper
import com.yandex.browser.tabs.components.tab.UserAgentOverrideManagerImpl
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent
import com.yandex.browser.tabs.controls.WebContentsBrowserControlsManagerImpl
import com.yandex.browser.tabs.navigation.ExternalAppController
import com.yandex.browser.tabs.navigation.IncognitoTabUrlValidator
import com.yandex.browser.tabs.protect.TabProtectBridge
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.ui.MergedTabObserver
import com.yandex.browser.videobackgrounds.BackgroundVideoStatistics
import com.yandex.browser.videobackgrounds.TabBackgroundVideoDelegate
import com.yandex.browser.videobackgrounds.`TabBackgroundVideoDelegate$attach$2`
import com.yandex.chatlist.assertNotNull
import com.yandex.iot.qr.ui.QrActivityModule
import com.yandex.browser.tabs.components.tab.`UserAgentOverrideManagerImpl$InfoFactory`
import com.yandex.pay.base.api.YPay
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional

import java.nio.ByteBuffer
import java.util.UUID

import org.chromium.components.url_formatter.UrlFormatter

import org.chromium.base.Log
import org.chromium.base.TraceEvent
import org.chromium.base.UserDataHost
import org.chromium.chrome.browser.SwipeRefreshHandler
import org.chromium.chrome.browser.android.tab_serializer.TabSerializer
import org.chromium.chrome.browser.content.WebContentsFactory
import org.chromium.chrome.browser.profiles.Profile
import org.chromium.chrome.browser.profiles.ProfileManager
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab
import org.chromium.chrome.browser.yandex.TabStripModel
import org.chromium.content.browser.PopupController
import org.chromium.content.browser.selection.LGEmailActionModeWorkaroundImpl
import org.chromium.content.browser.selection.SelectionPopupControllerImpl
import org.chromium.content_public.browser.LoadUrlParams
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.tabs.components.WebTabStartupParams
import org.chromium.content_public.browser.NavigationEntry
import org.chromium.content_public.browser.UserAgentOverrideInfo
import org.chromium.content_public.browser.UserAgentOverrideParams
import org.chromium.content_public.browser.WebContents
import org.chromium.ui.base.WindowAndroid
import org.chromium.url.GURL

import org.chromium.content_public.common.Referrer
import ru.yandex.mt.collections.recordBooleanHistogram
import ru.yandex.mt.collections.recordTimesHistogram

import melvirix.render.Measures
import org.chromium.chrome.browser.tab.`Tab$FrameInfo`
import org.chromium.chrome.browser.tab.TabObserver
import org.chromium.url.`GURL$Holder`
import android.widget.FrameLayout
import java.io.IOException
import com.yandex.browser.renderreload.SadTabViews.createSadTabView
import org.chromium.base.ApplicationStatus
import org.chromium.base.UserData
import org.chromium.content_public.browser.GlobalRenderFrameHostId
import org.chromium.content_public.browser.NavigationHandle
import org.chromium.content_public.browser.Page
import org.chromium.content_public.browser.WebContentsObserver

/**
 * Many constructor parameters are not kept as fields. They are only handed to the helpers built in
 * init, such as the intercept navigation delegate, the media session helper and the background
 * video delegate.
 */
class ChromiumTab(
	@JvmField val mActivity: Activity,
	val mTabUrlValidator: IncognitoTabUrlValidator,
	windowAndroid: YandexWindow,
	@JvmField val mTabComponent: TabComponent,
	@JvmField val mInvariantInfo: TabInvariantInfo,
	mTabStripModelProvider: Optional<TabStripModel>,
	@JvmField val mYandexTab: YandexTabImpl,
	val mOverlayUiHelper: OverlayUiHelper,
	val mTabObservable: TabLifecycleImpl,
	@JvmField val mUserAgentOverrideManager: UserAgentOverrideManagerImpl,
	@JvmField val mInfoBarContainerHolder: InfoBarContainerHolder,
	val mSwipeRefreshHandler: Lazy<SwipeRefreshHandler>,
	val mOpenPageRecorder: Optional<*>,
	externalAppController: ExternalAppController,
	mMobileIdProxy: Optional<*>,
	val mActiveTabGroupId: Optional<*>,
	mApplicationDelegateLazy: Lazy<*>,
	val mActivityForegroundControllerLazy: Lazy<*>,
	mAppPickerIgnoreHelper: AppPickerIgnoreHelper,
	val mAutotestsDelegate: AutotestsDelegateStub,
	mediaSessionTabHelperFactory: YandexMediaSessionTabHelperFactory,
	@JvmField val mTabProtectController: QrActivityModule,
	homeActivityProvider: Lazy<Any>,
	val mDarkTheme: DarkTheme,
	val mWebPagePreloadScheduler: Optional<*>,
	val mIncognitoGuard: IncognitoGuardImpl,
	val mTabStatesFactory: TabStatesFactory,
	val mPipPermission: Optional<*>,
	mMcPlusTabHelperProvider: Optional<*>,
	fontScaleProvider: Optional<*>,
	@JvmField val mTabBackgroundVideoDelegate: Optional<TabBackgroundVideoDelegate>,
) : ChromiumTabBridge(), TabCreate, RestorableTab {
	/**
	 * Kept as the WindowAndroid supertype. The renderer-crash handler reads the activity from it
	 * to check the activity's state before showing a sad tab.
	 */
	@JvmField val mWindowAndroid: WindowAndroid = windowAndroid
	@JvmField val mUserDataHost = UserDataHost(0)
	/**
	 * destroyWebComponents detaches this observer from its web contents by observing null and then
	 * clears the field, so it never outlives the web contents it was made for.
	 */
	@JvmField var mWebContentsObserver: LoadProgressObserver? = null
	/**
	 * Cache of the last URL returned by getUrl. It keeps the previous value while no web contents
	 * exists, and onTabCreate seeds it from saved tab state.
	 */
	var mUrl: GURL? = null
	/**
	 * Null means the title has not been read yet. getTitle then fills it lazily from the web
	 * contents.
	 */
	var mTitle: String? = null
	/**
	 * Starts true, so hide() returns at once until something marks the tab as shown.
	 */
	@JvmField var mIsHidden = true
	var mImportance = 0
	/**
	 * Set only for loads to a different document in onLoadStarted. It is cleared by onLoadStopped
	 * and by the renderer-crash handler. While it is false, getProgress reports 100.
	 */
	@JvmField var mIsLoading = false
	@JvmField var mIsShowingErrorPage = false
	/**
	 * Set when the renderer dies while the tab is hidden or its activity is in one of the listed
	 * states. A sad tab is not shown in that case, and later crash callbacks are skipped while
	 * this stays true.
	 */
	var mNeedsReload = false
	/**
	 * While true, loadUrl does not navigate this tab. It posts the load into a new tab instead.
	 */
	var mInCreateNewWindow = false
	@JvmField val mTabRedirectHandler: TabRedirectHandler
	/**
	 * The controls heights below are divisors in onOffsetsChanged; a height of zero yields a ratio
	 * of 0 instead of a division by zero.
	 */
	@JvmField var mControlsResizeView = false
	@JvmField var mBottomControlsHeight = 0
	@JvmField var mTopControlsHeight = 0
	/**
	 * Accumulated frame state. onOffsetsChanged and onFrameInfoUpdated update parts of it, and
	 * notifyFrameInfoUpdated sends all of its fields to the observers together.
	 */
	var mLastFrameInfo = `Tab$FrameInfo`()
	var mBrowserControlsClient: WebContentsBrowserControlsManagerImpl? = null
	var mBrowserControlsManagedByScroll = true
	var mBrowserControlsSwitchScrollMechanicsOnBottom = true
	/**
	 * Holds the loading progress as a 0 to 100 value. onTabCreate sets its height to 1 while
	 * loading and 0 otherwise.
	 */
	@JvmField val mLoadingProgressState = Measures('\u0000', 17)
	/**
	 * When true, a renderer crash still notifies observers and records the histogram, but no
	 * sad-tab view is added.
	 */
	var mForbidSadTabShownig = false
	/**
	 * Starts as EmptyTabTitle.INSTANCE. setDelegate replaces it and hands the same delegate to the
	 * intercept navigation delegate.
	 */
	@JvmField var mTabDelegate: ChromiumTabDelegate = EmptyTabTitle.INSTANCE
	/**
	 * The sad-tab view added after a crash. isShowingSadTab also checks that it is still attached
	 * to the current content view.
	 */
	var mSadTabView: View? = null
	@JvmField val mInterceptNavigationDelegate: TabInterceptNavigationDelegate
	@JvmField var mActivityPaused = true
	/**
	 * Copied from the preload params' state in onTabCreate.
	 */
	var mPreloadState = 0
	/**
	 * Its mTarget receives the source of each load, both in loadUrl and in onTabCreate.
	 */
	val mDesktopModeByDefaultTabHelper: SearchTabArgs
	/**
	 * Source of the creation time and id used by getTabIdForReporting; when it is null, that
	 * method returns an empty string.
	 */
	@JvmField var mPersistentTabInfo: TabArguments? = null
	/**
	 * Set only at the end of init, after the native side is created. createNativeState and the
	 * delegate updates in swapWebContents check it.
	 */
	@JvmField var mIsInitialized = false
	@JvmField var mContextMenuPopulatorFactory: SyncTabHelper? = null
	var mReferrerForNewTab: Referrer? = null
	var mWebContentsOverlayModeManager: SlowVideoDeterminerTabHelper? = null
	@JvmField var mUri: Uri? = null
	@JvmField var mSyncTabId: UUID? = null
	@JvmField var mThumbnailId: UUID? = null

	/**
	 * Returns false at once when a web content component already exists. Otherwise it picks the
	 * profile, then uses the supplied web contents or creates one, optionally restores saved
	 * native state into it, and installs it as the tab's component. The result is whether the
	 * native restoration call reported success; it stays false when there is no saved native
	 * state.
	 */
	fun initWebContentsIfNotReady(startupParams: TabStartupParams): Boolean {
		if (mYandexTab.webContentComponent != null) {
			return false
		}
		// initiallyHidden is passed as the second argument of both web contents factory calls
		// below.
		val needLoading = startupParams.initiallyHidden
		var profile = ProfileManager.getLastUsedRegularProfile()
		// Incognito tabs use the primary off-the-record profile of the last used regular profile,
		// requested with create set to true.
		if ((mYandexTab.invariantInfo as TabInvariantInfo).isIncognito) {
			profile = profile!!.getPrimaryOtrProfile(true)
		}
		val initWebContents = startupParams.webContents ?: run {
			var loadParams = startupParams.loadParams
			// Dedicated web contents are used only when one of the site instance features allows it.
			if (loadParams != null
				&& !Features.PROCESS_PER_SITE_FOR_DEFAULT_SITE_INSTANCE.isEnabled()
				&& !ConfigCore.getParam(Features.DEFAULT_SITE_INSTANCE_GROUPS, "use_dedicated_web_contents", false)
			) {
				loadParams = null
			}
			// Only http and https targets get dedicated web contents. For example, an https target
			// with either feature enabled goes to createDedicatedWebContentsWithProfile with the
			// fixed-up URL spec. Any other scheme, or a load with no params, falls through to
			// createWebContents.
			val dedicatedLocalUrl = if (loadParams != null && loadParams.mTarget.let { it.scheme == "http" || it.scheme == "https" }) {
				val targetUrl = startupParams.loadParams?.mTarget
				WebContentsFactory.createDedicatedWebContentsWithProfile(
					profile,
					needLoading,
					UrlFormatter.fixupUrl(targetUrl.toString()).spec
				)
			} else {
				null
			}
			// Also reached when the dedicated factory returns null.
			dedicatedLocalUrl ?: WebContentsFactory.createWebContents(
				profile, needLoading,
				false
			)
		}
		var tabRestorationNeeded = false
		val nativeState = startupParams.tabState?.nativeState
		if (nativeState != null) {
			// The restoring tab is resolved through mYandexTab's lazy restorableTab. It receives
			// the compressed chromium state, its decompressed size and the web contents just
			// chosen.
			val restorableTab = (mYandexTab.restorableTab as Lazy<*>).get() as ChromiumTab
			val chromiumState = nativeState.chromiumState
			val restorationStartTimestamp = SystemClock.uptimeMillis()
			tabRestorationNeeded = N.MGiAK2EY(
				restorableTab.getValidNativePtr(),
				restorableTab,
				chromiumState,
				nativeState.decompressedSize,
				initWebContents
			)
			// Restoration time is recorded in milliseconds of uptime, and only when restoration
			// succeeded.
			if (tabRestorationNeeded) {
				val restorationDurationMs = SystemClock.uptimeMillis() - restorationStartTimestamp
				recordTimesHistogram(restorationDurationMs, "ABRO.TabSession.TabNativeRecoveryTime")
			}
		}
		// The component is bootstrapped and then finalized with the saved tab state. The change
		// notification passes null because there was no previous component.
		mYandexTab.bootstrapWebContentsComponent(initWebContents, startupParams)
		mYandexTab.finalizeSpawningWebContentsComponent(
			initWebContents, startupParams.tabState
		)
		mYandexTab.notifyActiveWebContentsChanged(null)
		return tabRestorationNeeded
	}


	/**
	 * Order matters here. The helpers and observers are wired first, then the native side is
	 * created, and only after that is mIsInitialized set and the tab attached to the tab strip
	 * model.
	 */
	init {
		mTabRedirectHandler = TabRedirectHandler()
		val syncTabHelper = SyncTabHelper(this)
		mInterceptNavigationDelegate = TabInterceptNavigationDelegate(
			mActivity,
			syncTabHelper,
			externalAppController,
			mMobileIdProxy,
			mApplicationDelegateLazy,
			mAppPickerIgnoreHelper,
			mTabComponent,
			mMcPlusTabHelperProvider,
			fontScaleProvider,
		)

		mDesktopModeByDefaultTabHelper = SearchTabArgs(homeActivityProvider)
		val activity = mediaSessionTabHelperFactory.activity
		val videoReporter = mediaSessionTabHelperFactory.videoReporter
		val activityForegroundController = mediaSessionTabHelperFactory.activityForegroundController
		// The WebSearcher is wrapped in a MergedTabObserver and registered as a tab observer, and
		// it receives this tab as its URL loader. Its fields are filled from the media session
		// helper factory's activity, video reporter and foreground controller.
		val tabContextMenuPopulatorFactory = WebSearcher()
		val mediaSessionObserver = MergedTabObserver(tabContextMenuPopulatorFactory, 12)
		tabContextMenuPopulatorFactory.mUrlLoader = this
		this.addObserver(mediaSessionObserver)
		tabContextMenuPopulatorFactory.maybeCreateOrUpdateMediaSessionHelper()
		tabContextMenuPopulatorFactory.mClidProvider = activity
		tabContextMenuPopulatorFactory.mSearchReportManager = videoReporter
		tabContextMenuPopulatorFactory.mTabScopedGroup = activityForegroundController
		(mTabProtectController.insetsWrapper as TabProtectBridge).mStateObservers.addObserver(
			ProtectUiStateObserver(
				this
			)
		)
		// The background video wiring runs only when a delegate was provided. It builds the
		// delegate's statistics and creates the attach object for this tab.
		mTabBackgroundVideoDelegate.let { delegateOptional ->
			if (delegateOptional.isPresent) {
				val delegate = delegateOptional.get()
				delegate.statistics = BackgroundVideoStatistics(
					null,
					`MainRoot$5`(
						delegate,
						5
					)
				)
				`TabBackgroundVideoDelegate$attach$2`(this)
			}
		}
		// Native initialization for this tab. The assertion that follows reports "Native is not
		// initialized" for the value of mNativeChromiumTabBridge.
		N.MSwqsuNt(this, null, 0)
		Log.assertNotEquals(mNativeChromiumTabBridge, "Native is not initialized")
		mIsInitialized = true
		// When a tab strip model is provided, it attaches itself to this tab.
		mTabStripModelProvider.ifPresent { (it as TabStripModel).attachBrowserToTab(this) }
		// Registers a destroy listener on the tab lifecycle built around this tab.
		mTabObservable.addDestroyListener(ChromiumTabLambda5(this, 0))
	}

	override fun addObserver(tabObserverBridge: TabObserver) {
		mTabObservable.addObserver(tabObserverBridge)
	}


	override fun controlsResizeView(): Boolean {
		return mControlsResizeView
	}

	/**
	 * Returns null before initialization or when the native serializer returns no state. Otherwise
	 * it wraps the serialized bytes and their uncompressed size, which is the pair
	 * initWebContentsIfNotReady later reads back as chromiumState and decompressedSize.
	 */
	fun createNativeState(): NativeState? {
		if (!mIsInitialized) return null
		val data = N.M2EDBjxO(getValidNativePtr(), this) as TabSerializer.OpaqueState? ?: return null
		return mTabStatesFactory.createNativeState(data.data, data.uncompressedSize)
	}

	/**
	 * The load observer is always detached first. swapped chooses which native teardown runs. When
	 * swapped is false, the web contents is first told onSwapFrom, and its native reference is
	 * cleared only if createNewWc is true. swapWebContents calls this with swapped false and
	 * createNewWc equal to the opposite of its deferral flag.
	 */
	fun destroyWebComponents(
		webContents: WebContents,
		swapped: Boolean,
		createNewWc: Boolean
	) {
		if (!swapped) {
			webContents.onSwapFrom()
		}
		if (mWebContentsObserver != null) {
			mWebContentsObserver!!.observe(null)
			mWebContentsObserver = null
		}
		if (swapped) {
			N.MTOC57ZC(getValidNativePtr())
		} else {
			N.MkUVWIY7(getValidNativePtr())
			if (createNewWc) {
				webContents.clearNativeReference()
			}
		}
	}

	override fun getBottomControlsHeight(): Int {
		return mBottomControlsHeight
	}

	/**
	 * Returns null while the tab has no web content component.
	 */
	fun getContentView(): ViewGroup? {
		val webContentComponent = (mYandexTab.webContentComponent as TabWebContentsComponent? ?: return null)
		return webContentComponent.contentView
	}

	override fun getId(): Int {
		return mInvariantInfo.id
	}

	/**
	 * The profile is looked up natively from the current web contents.
	 */
	override fun getProfile(): Profile {
		return N.MvvJTucy(this.webContents) as Profile
	}

	/**
	 * Rounds the web contents' 0 to 1 progress to a percentage; for example, 0.456 becomes 45.6
	 * and then 46. It needs web contents to exist while mIsLoading is true.
	 */
	fun getProgress(): Int {
		return if (!mIsLoading) 100 else Math.round(
			(100.0f * webContents!!.loadProgress).toDouble()
		).toInt()
	}

	/**
	 * Joins the creation time with the Base64 form of the low 32 bits of the id's least
	 * significant bits, in big-endian order. For example, createTime 1700 with low bits 0x0000000A
	 * gives bytes 00 00 00 0A, encoded without padding or wrapping as AAAACg, so the result is
	 * 1700-AAAACg.
	 */
	override fun getTabIdForReporting(): String {
		if (mPersistentTabInfo == null) {
			return ""
		}
		val created = mPersistentTabInfo!!.createTime
		val id = mPersistentTabInfo!!.id
		val bLeastSigBits = id.leastSignificantBits.toInt()
		val uuidBytes = ByteArray(4)
		ByteBuffer.wrap(uuidBytes).asIntBuffer().put(bLeastSigBits)
		return created.toString() + "-" + Base64.encodeToString(uuidBytes, Base64.NO_PADDING or Base64.NO_WRAP)
	}

	override fun getTabObservers() = (mYandexTab.lifecycle as TabLifecycleImpl).observers.rewindableIterator()

	/**
	 * This can still return null when there is no web contents to read a title from.
	 */
	override fun getTitle(): String? {
		if (mTitle == null) {
			updateTitle()
		}
		return mTitle
	}

	override fun getTopControlsHeight(): Int {
		return mTopControlsHeight
	}

	/**
	 * The visible URL is read only from live web contents. When web contents exist but are
	 * destroyed, the empty URL overwrites the cache. When there are no web contents, the empty URL
	 * leaves the cached mUrl in place, and that cached value is returned.
	 */
	override fun getUrl(): GURL {
		var url = `GURL$Holder`.sEmptyGURL
		if (webContents != null && !webContents!!.isDestroyed) {
			url = webContents!!.visibleUrl
		}
		if (webContents != null || !url.spec.isEmpty()) {
			mUrl = url
		}
		return mUrl?: `GURL$Holder`.sEmptyGURL
	}

	/**
	 * Desktop mode is reported only when both agree: the override info has baseType 1, and the
	 * navigation controller's desktop flag is set.
	 */
	override fun getUseDesktopUserAgent(): Boolean {
		val override =
			(mUserAgentOverrideManager.userAgentOverrideInfo as UserAgentOverrideInfo?)

		return override != null &&
				override.params.baseType == 1 &&
				webContents != null &&
				webContents!!.navigationController.useDesktopUserAgent
	}

	override fun getUserDataHost(): UserDataHost {
		return this.mUserDataHost
	}

	/**
	 * Returns the parent of the content view, which is the view isUserInteractable checks for
	 * attachment.
	 */
	fun getView(): View? {
		val webContentComponent = (mYandexTab.webContentComponent as TabWebContentsComponent? ?: return null)
		return webContentComponent.contentViewParent
	}



	override fun getWebContents(): WebContents? {
		return (mYandexTab.webContentComponent as TabWebContentsComponent?)?.webContents
	}

	/**
	 * A zero native pointer counts as having no render process, and the native query is skipped.
	 */
	fun hasActiveRenderProcess(): Boolean {
		val nativePtr = this.mNativeChromiumTabBridge
		val result = if (nativePtr == 0L) 0 else N.MCNlBDbH(nativePtr, this)
		return result != 0
	}

	/**
	 * Repeated calls do nothing until the tab is shown again. For live web contents, the
	 * background video delegate chooses between two actions depending on whether it is present.
	 * Observers then receive the reason, and the tab delegate is told last.
	 */
	fun hide(reason: Int) {
		if (mIsHidden) {
			return
		}
		mIsHidden = true
		webContents?.let { wc ->
			mTabBackgroundVideoDelegate.ifPresentOrElse(ChromiumTabLambda0(0, wc), ChromiumTabLambda1(0, wc))
		}
		for (observer in (mYandexTab.lifecycle as TabLifecycleImpl).observers) {
			(observer as EmptyTabObserver).onHidden(this, reason)
		}
		mTabDelegate.onHidden()
	}

	override fun isHidden(): Boolean {
		return mIsHidden
	}

	override fun isIncognito(): Boolean {
		return mInvariantInfo.isIncognito
	}

	override fun isInitialized(): Boolean {
		return mIsInitialized
	}

	override fun isNativePage(): Boolean {
		return false
	}

	/**
	 * Compares the sad view's parent by identity, so a sad view that was detached or moved
	 * elsewhere does not count.
	 */
	fun isShowingSadTab(): Boolean {
		return mSadTabView != null && webContents != null && mSadTabView!!.parent === getContentView()
	}

	override fun isSplitView(): Boolean {
		return false
	}

	/**
	 * Needs a web content component whenever the tab is not hidden, because the view is unwrapped
	 * with !!.
	 */
	override fun isUserInteractable(): Boolean {
		return (!this.mIsHidden)
				&& (getView()!!).isAttachedToWindow
	}

	/**
	 * Without web contents, this returns the same rejection result that loadUrlInternal uses.
	 * Otherwise it records the load source, swaps in a new user agent override if one is
	 * requested, removes any sad tab and delegates to loadUrlInternal. onLoadUrl observers are
	 * notified even when loadUrlInternal rejects the load. The trace event is closed in finally,
	 * so early returns also end it.
	 */
	fun loadUrl(loadParams: LoadUrlParams): TabLoadResult {
		try {
			TraceEvent.begin("Tab.loadUrl", null)
			val webContents = getWebContents()
			if (webContents == null) {
				return TabLoadResult(0, false)
			}
			if (mInCreateNewWindow) {
				// The load is posted to the UI thread for a new tab, and this call returns without
				// navigating the current tab.
				YPay.postOnUiThread({ simulateOpenInNewTab(loadParams) }, 8)
				return TabLoadResult(1, false)
			}
			val urlOpenTabBridge = N.MG5GGe7f(webContents) as UrlOpenTabBridge
			mDesktopModeByDefaultTabHelper.mTarget = loadParams.mSource
			urlOpenTabBridge.setSource(loadParams.mSource, webContents, true)
			val currentUserAgentOverrideInfo = (mUserAgentOverrideManager.userAgentOverrideInfo as UserAgentOverrideInfo?)
			val newUserAgentOverrideParams = loadParams.mUserAgentOverrideParams
			val currentUserAgentOverrideParams =
				if (currentUserAgentOverrideInfo != null) currentUserAgentOverrideInfo.params else null
			var userAgentOverrideInfo: UserAgentOverrideInfo? = currentUserAgentOverrideInfo
			// A new override is built only when the load carries params that differ from the
			// current ones. Otherwise the current info, possibly null, is passed through
			// unchanged.
			if (newUserAgentOverrideParams != null && newUserAgentOverrideParams != currentUserAgentOverrideParams) {
				mUserAgentOverrideManager.userAgentOverrideInfo =
					(mUserAgentOverrideManager.userAgentOverrideInfoFactory as `UserAgentOverrideManagerImpl$InfoFactory`).fromParams(
						newUserAgentOverrideParams
					)
				userAgentOverrideInfo = (mUserAgentOverrideManager.userAgentOverrideInfo as UserAgentOverrideInfo?)
				assertNotNull(userAgentOverrideInfo, "illegal state")
				webContents.setUserAgentOverride(userAgentOverrideInfo!!.userAgent)
			}
			// The sad-tab reference is dropped even when the view was no longer attached.
			if (isShowingSadTab()) {
				getContentView()!!.removeView(mSadTabView)
			}
			mSadTabView = null
			val result = loadUrlInternal(loadParams, userAgentOverrideInfo)
			for (observer in (mYandexTab.lifecycle as TabLifecycleImpl).observers) {
				(observer as EmptyTabObserver).onLoadUrl(loadParams)
			}
			return result
		} finally {
			TraceEvent.end("Tab.loadUrl", null)
		}
	}

	/**
	 * An empty URL is rejected at once. The URL then passes through native transforms and a native
	 * check whose result decides how to go on. After fix-up and validation, the navigation
	 * controller loads it. Note that loadParams is changed along the way: the typed-http flag, the
	 * replace-entry flag and the final URL spec.
	 */
	fun loadUrlInternal(
		loadParams: LoadUrlParams,
		userAgentOverrideInfo: UserAgentOverrideInfo?
	): TabLoadResult {
		if (loadParams.mUrl.isEmpty()) {
			return TabLoadResult(0, false)
		}
		var gurl = GURL(loadParams.mUrl)
		// True only for the exact source omnibox.url.typed with a search query whose parsed scheme
		// is http.
		val isTypedUrlWithHttpScheme = (loadParams.mSource != null
				&& loadParams.mSource == "omnibox.url.typed"
				&& loadParams.mSearchQuery != null
				&& Uri.parse(loadParams.mSearchQuery).scheme == "http")

		loadParams.mIsUrlTypedWithHttpScheme = isTypedUrlWithHttpScheme
		// Two native rewrites are applied to the URL before the main native check.
		gurl = N.MaAnTTOD(gurl) as GURL
		gurl = N.M6ktOG_8(getValidNativePtr(), this, gurl) as GURL
		// Verbatim headers take priority over the extra headers string.
		val headers = if (loadParams.mVerbatimHeaders != null) loadParams.mVerbatimHeaders else loadParams.extraHeadersString
		val source = loadParams.mSource
		val override = loadParams.mShouldClearHistoryList
		val fromTurboApp = loadParams.mIsFromTurboApp
		val inputStartTimestamp = if (loadParams.mInputStartTimestamp != 0L) loadParams.mInputStartTimestamp else 0L
		val urlModifyResult = N.MVnz0Twe(
			getValidNativePtr(),
			this,
			gurl,
			headers,
			source,
			override,
			fromTurboApp,
			inputStartTimestamp,
			loadParams.mTransitionType,
			null,
			userAgentOverrideInfo
		)
		// Native results map as follows: 0 continues; 1 continues and marks the load as replacing
		// the current entry; 2 and 3 stop early with result codes 3 and 2 respectively. Any other
		// value throws.
		when (urlModifyResult) {
			0 -> {}
			1 -> loadParams.mShouldReplaceCurrentEntry = true
			2 -> return TabLoadResult(3, false)
			3 -> return TabLoadResult(2, false)
			else -> throw IllegalStateException()
		}
		// The rewritten spec is fixed up again, and an invalid result is rejected.
		val validatedGurl = UrlFormatter.fixupUrl(gurl.spec)
		if (!validatedGurl.mIsValid) {
			return TabLoadResult(0, false)
		}
		// Incognito tabs need one more native check to pass; a failed check gives the rejection
		// result.
		if (mInvariantInfo.isIncognito && !N.Mx7WjTFC(validatedGurl)) {
			return TabLoadResult(
				0,
				false
			)
		}
		// The load runs only when this native check is false. When it is true, nothing navigates,
		// yet the same result code as a started load is returned.
		if (!N.MXyVTJ7J(validatedGurl)) {
			// The caller's loadParams gets the natively rewritten spec before it is handed to the
			// navigation controller.
			loadParams.mUrl =(N.MQzPwEnz(
				getValidNativePtr(),
				this,
				validatedGurl
			) as GURL).spec
			webContents!!.navigationController.loadUrl(loadParams)
			val isFromOfflineTab = loadParams.mIsFromOfflineTab
			N.MncJYmb7(getValidNativePtr(), this, isFromOfflineTab)
		}
		return TabLoadResult(
			1,
			false
		)
	}

	/**
	 * Sends all five frame fields together, so each observer sees both the ratios just set and the
	 * last known frame height.
	 */
	fun notifyFrameInfoUpdated() {
		for (observer in (mYandexTab.lifecycle as TabLifecycleImpl).observers) {
			(observer as EmptyTabObserver).onFrameInfoUpdated(
				mLastFrameInfo.topControlsExists,
				mLastFrameInfo.topControlsRatio,
				mLastFrameInfo.bottomControlsExists,
				mLastFrameInfo.bottomControlsRatio,
				mLastFrameInfo.frameHeight
			)
		}
	}

	override fun onBackgroundColorChanged() {
		for (observer in (mYandexTab.lifecycle as TabLifecycleImpl).observers) {
			(observer as EmptyTabObserver).onBackgroundColorChanged(this)
		}
	}

	override fun onBlockedAdCountChanged(blockedAdCount: Int) {
		mTabDelegate.onUpdateBlockedAdCount(blockedAdCount)
	}

	/**
	 * A zero height keeps the previous height. When both arguments are zero, nothing is sent. For
	 * example, (0, 3) notifies the observers using the old height.
	 */
	override fun onFrameInfoUpdated(frameHeight: Int, flags: Int) {
		if (frameHeight != 0) {
			mLastFrameInfo.frameHeight = frameHeight
		}
		if (flags == 0 && frameHeight == 0) {
			return
		}
		notifyFrameInfoUpdated()
	}

	/**
	 * Same-document loads leave mIsLoading untouched, but observers are still told a page load
	 * started.
	 */
	override fun onLoadStarted(toDifferentDocument: Boolean) {
		if (toDifferentDocument) {
			mIsLoading = true
		}
		for (observer in (mYandexTab.lifecycle as TabLifecycleImpl).observers) {
			(observer as EmptyTabObserver).onPageLoadStarted()
		}
	}

	override fun onLoadStopped() {
		mIsLoading = false
		for (observer in (mYandexTab.lifecycle as TabLifecycleImpl).observers) {
			(observer as EmptyTabObserver).onLoadStopped(this)
		}
	}

	/**
	 * Ratios are 1 minus the offset divided by the height. For example, a top height of 100 with
	 * an offset of -40 gives 0.6, and a bottom height of 50 with an offset of 10 gives 0.8. A side
	 * counts as existing when its ratio or its offset is nonzero. Without a controls client, only
	 * the notification runs.
	 */
	override fun onOffsetsChanged(topControlsOffset: Int, bottomControlsOffset: Int) {
		val browserControlsClient = mBrowserControlsClient
		if (browserControlsClient != null) {
			val f: Float = if (mTopControlsHeight == 0) {
				0.0f
			} else {
				1.0f - (-topControlsOffset).toFloat() / mTopControlsHeight
			}
			mLastFrameInfo.topControlsRatio = f
			val f2: Float = if (mBottomControlsHeight == 0) {
				0.0f
			} else {
				1.0f - bottomControlsOffset.toFloat() / mBottomControlsHeight
			}
			mLastFrameInfo.bottomControlsRatio = f2
			mLastFrameInfo.topControlsExists = f != 0.0f || topControlsOffset != 0
			mLastFrameInfo.bottomControlsExists = f2 != 0.0f || bottomControlsOffset != 0
			val f3 = mBottomControlsHeight.toFloat()
			// A side counts as shown when its height equals the size of the client's matching
			// part.
			val topShown =
				(mTopControlsHeight.toFloat().toInt() == browserControlsClient.mTopPart.size)
			val bottomShown =
				(f3.toInt() == browserControlsClient.mBottomPart.size)
			browserControlsClient.updateControlsActualSize(
				f,
				f2,
				topShown,
				bottomShown
			)
		}
		notifyFrameInfoUpdated()
	}

	/**
	 * Saved tab state seeds the cached title and URL. Preload params take priority over web
	 * contents and return early: state 1 means loading, and the progress height is 1 for every
	 * state except 2. Without preload params, live web contents supply the loading flag and a
	 * rounded percentage.
	 */
	override fun onTabCreate(startupParams: TabStartupParams) {
		val tabState = startupParams.tabState
		if (tabState != null) {
			webContents
			mTitle = tabState.title
			mUrl = GURL(tabState.url)
		}
		val loadParams = startupParams.loadParams
		if (loadParams != null) {
			mDesktopModeByDefaultTabHelper.mTarget =
				loadParams.mSource
		}
		val preloadParams = startupParams.preloadParams
		if (preloadParams != null) {
			val preloadingState = preloadParams.state
			val isLoading = preloadingState == 1
			mIsLoading = isLoading
			mLoadingProgressState.setProgress(0)
			mPreloadState = preloadingState
			mLoadingProgressState.height = if (preloadingState != 2) 1 else 0
			return
		}
		val webContents = startupParams.webContents
		if (webContents != null) {
			mIsLoading = webContents.isLoading
			mLoadingProgressState.setProgress(
				Math.round(
					(100.0f * webContents.loadProgress).toDouble()
				).toInt()
			)
			mLoadingProgressState.height = if (mIsLoading) 1 else 0
		}
	}

	/**
	 * The delegate may handle the reload itself. Otherwise the navigation controller reloads with
	 * true.
	 */
	fun reload() {
		if (mTabDelegate.tryOverrideReload()) {
			return
		}
		if (webContents != null) {
			webContents!!.navigationController.reload(true)
		}
	}

	override fun removeObserver(tabObserverBridge: TabObserver) {
		mTabObservable.observers.removeObserver(tabObserverBridge)
	}

	override fun resetSwipeRefreshHandler() {
		mSwipeRefreshHandler.get().reset()
	}

	override fun saveState(sheetSwitch: Boolean) {
		mTabDelegate.saveState(sheetSwitch)
	}

	/**
	 * The visual properties are re-synced only when at least one flag actually changed and the web
	 * contents is alive.
	 */
	fun setBrowserControlsBehavior(
		managedByScroll: Boolean,
		switchScrollMechanicsOnBottom: Boolean
	) {
		var valuesChanged = false
		if (mBrowserControlsManagedByScroll != managedByScroll) {
			mBrowserControlsManagedByScroll = managedByScroll
			valuesChanged = true
		}
		if (mBrowserControlsSwitchScrollMechanicsOnBottom != switchScrollMechanicsOnBottom) {
			mBrowserControlsSwitchScrollMechanicsOnBottom = switchScrollMechanicsOnBottom
			valuesChanged = true
		}
		if (valuesChanged && webContents != null && !webContents!!.isDestroyed) {
			webContents!!.forceSyncVisualProperties()
		}
	}

	/** Opens [loadParams] in a new tab of this tab's group, as a link opened from this tab. */
	private fun simulateOpenInNewTab(loadParams: LoadUrlParams) {
		// Uses the active group when one is provided, and otherwise the default group.
		val groupId: TabGroupId = if (mActiveTabGroupId.isPresent) (mActiveTabGroupId.get() as ActiveTabGroupId).value else DefaultTabGroupId.INSTANCE
		val tabParams = WebTabStartupParams(null, null, null, null, false, null, mTabComponent, null, null, groupId,
			null, null, mTabComponent.folder.folderId, 7039)
		// Loads only if the delegate returns a new tab that has a native tab; otherwise the load
		// is dropped without notice.
		mTabDelegate.onAddNewTab(loadParams, tabParams)?.nativeTab?.loadUrl(loadParams)
	}

	/**
	 * Keeps this tab and its intercept navigation delegate on the same delegate.
	 */
	fun setDelegate(delegate: ChromiumTabDelegate) {
		mTabDelegate = delegate
		mInterceptNavigationDelegate.mTabDelegate = delegate
	}

	override fun setForbidSadTabShowing(forbidSadTab: Boolean) {
		mForbidSadTabShownig = forbidSadTab
	}

	/**
	 * mRefreshAllowed is always updated. The layout is enabled or disabled and the handler
	 * released only when a layout exists and mSwipeType is 1.
	 */
	fun setPullToRefreshEnabled(isEnabled: Boolean) {
		val swipeRefreshHandler = mSwipeRefreshHandler.get()
		swipeRefreshHandler.mRefreshAllowed = isEnabled
		val swipeRefreshLayout = swipeRefreshHandler.mSwipeRefreshLayout
		if(swipeRefreshLayout != null && swipeRefreshHandler.mSwipeType == 1) {
			swipeRefreshLayout.setEnabled(isEnabled)
			swipeRefreshHandler.release(false)
		}
	}

	/**
	 * Builds new override params from the current ones. With no current info, turning desktop on
	 * gives default params. baseType 1 with desktop off becomes 2, and 2 with desktop on becomes
	 * 1, both keeping the product components. Any other case returns without a change. A result of
	 * type 2 with no product components clears the override info and does not set a user agent.
	 * The controller's desktop flag is then set from whether any override info remains.
	 */
	fun setUseDesktopUserAgent(useDesktopUserAgent: Boolean) {
		if (webContents == null) {
			return
		}
		val currentInfo = (mUserAgentOverrideManager.userAgentOverrideInfo as UserAgentOverrideInfo?)
		val updateOverrideParams = if (currentInfo == null) {
			if (useDesktopUserAgent) UserAgentOverrideParams() else null
		} else {
			val currentParams = currentInfo.params
			when {
				!useDesktopUserAgent && currentParams.baseType == 1 -> {
					UserAgentOverrideParams(2, currentParams.productComponents)
				}
				useDesktopUserAgent && currentParams.baseType == 2 -> {
					UserAgentOverrideParams(1, currentParams.productComponents)
				}
				else -> {
					null
				}
			}
		}
		if (updateOverrideParams == null) {
			return
		}
		if (updateOverrideParams.baseType == 2 && updateOverrideParams.productComponents.isEmpty()) {
			mUserAgentOverrideManager.userAgentOverrideInfo =
				(mUserAgentOverrideManager.userAgentOverrideInfoFactory as `UserAgentOverrideManagerImpl$InfoFactory`).fromParams(null)
		} else {
			mUserAgentOverrideManager.userAgentOverrideInfo =
				(mUserAgentOverrideManager.userAgentOverrideInfoFactory as `UserAgentOverrideManagerImpl$InfoFactory`).fromParams(
					updateOverrideParams
				)
			webContents!!.setUserAgentOverride((mUserAgentOverrideManager.userAgentOverrideInfo as UserAgentOverrideInfo?)!!.userAgent)
		}
		val isNowDesktop =  mUserAgentOverrideManager.userAgentOverrideInfo != null
		webContents!!.navigationController.setUseDesktopUserAgent(isNowDesktop)
		for (observer in (mYandexTab.lifecycle as TabLifecycleImpl).observers) {
			(observer as EmptyTabObserver).onDesktopModeStateChanged()
		}
	}

	fun shouldCloseOnNavigationOverride(): Boolean {
		// Closing is allowed when there is no history to go back to or no web contents.
		if (webContents == null || !webContents!!.navigationController.canGoBack()) {
			return true
		}
		// A pending entry whose transition has both the 0x2000 and 8 bits set also allows closing.
		val pendingEntry: NavigationEntry? = webContents!!.navigationController.pendingEntry
		if (pendingEntry != null
			&& (pendingEntry.mTransition and 0x2000) == 0x2000
			&& (pendingEntry.mTransition and 8) == 8) {
			return true
		}
		// When the redirect handler's chain state is a SelectionBoundary, the answer is the
		// negation of its isRtl flag; any other state gives false.
		val isRtl = mTabRedirectHandler.mNavigationChainState as? SelectionBoundary
		if (isRtl != null) {
			return !isRtl.isRtl
		}
		return false
	}

	/**
	 * Observers get onPageLoadFinished only if a load was in progress. mIsLoading itself is
	 * cleared later, by onLoadStopped.
	 */
	fun stopLoading() {
		if (mIsLoading) {
			for (observer in (mYandexTab.lifecycle as TabLifecycleImpl).observers) {
				(observer as EmptyTabObserver).onPageLoadFinished(this, getUrl())
			}
		}
		if (webContents != null) {
			webContents!!.stop()
		}
	}

	/**
	 * Swaps without deferring the old web contents' lifetime.
	 */
	override fun swapWebContents(
		webContents: WebContents,
		didStartLoad: Boolean,
		didFinishLoad: Boolean
	) {
		swapWebContents(webContents, didStartLoad, didFinishLoad, false)
	}

	/**
	 * The steps run in this order: an optional native deferral; copying the load source to the new
	 * contents; swap notifications and the native swap; tearing down the old component after
	 * keeping its size; sizing and showing the new contents; installing it as the component; and
	 * finally updates to the delegate and observers.
	 */
	override fun swapWebContents(
		newWebContents: WebContents,
		didStartLoad: Boolean,
		didFinishLoad: Boolean,
		deferAfterWebContentsLifetime: Boolean
	) {
		// The native deferral runs only when deferring and only once the tab is initialized.
		if (deferAfterWebContentsLifetime && mIsInitialized) {
			N.MrUUt7uw(getValidNativePtr(), this)
		}
		val currentWebContents = webContents
		if (currentWebContents != null) {
			// The load source of the old web contents carries over to the new one when both have a
			// bridge.
			val sourceTabBridge =
				(N.MG5GGe7f(currentWebContents)) as UrlOpenTabBridge?
			val targetTabBridge =
				(N.MG5GGe7f(newWebContents)) as UrlOpenTabBridge?
			if (sourceTabBridge != null && targetTabBridge != null) {
				targetTabBridge.setSource(sourceTabBridge.mDelegate.mSource, newWebContents, false)
			}
		}
		val oldWebContents = this.webContents
		var webWidth = 0
		var webHeight = 0
		// The swapping notification and the native swap happen only when old web contents exist.
		if (oldWebContents != null) {
			for (observer in (mYandexTab.lifecycle as TabLifecycleImpl).observers) {
				(observer as EmptyTabObserver).onWebContentsSwapping(oldWebContents, newWebContents)
			}
			N.Mjubf4hO(getValidNativePtr(), this, newWebContents)
		}
		// The old view's size is kept for the new contents. The old contents are then made
		// invisible and the component destroyed. When deferring, the old page's importance is
		// lowered. Its web components are torn down through the native tab, resolved lazily from
		// mYandexTab.
		val oldTabComponent = mYandexTab.webContentComponent as TabWebContentsComponent?
		oldTabComponent?.let { oldView ->
			webWidth = oldView.contentViewParent.width
			webHeight = oldView.contentViewParent.height
			oldView.webContents.updateWebContentsVisibility(0)
			oldView.lifecycle.dispatchComponentDestroy()
			if (deferAfterWebContentsLifetime) {
				oldView.webContents.setPrimaryPageImportance(0)
			}
			val nativeTab = (mYandexTab.nativeTab as Lazy<*>).get() as NativeTab
			val oldNativeWebContents: WebContents = oldView.webContents
			(nativeTab as ChromiumTab).destroyWebComponents(
				oldNativeWebContents, false,
				!deferAfterWebContentsLifetime
			)
		}
		// Throws when the new contents' native render widget view was already destroyed. The size
		// is set unless the native check returns true; with no old component, the size set is 0 by
		// 0.
		val rwhva = newWebContents.renderWidgetHostView
		if (rwhva != null) {
			val nativeView = rwhva.mNativeRenderWidgetHostView
			if (nativeView == 0L) {
				throw IllegalStateException(
					"Native RenderWidgetHostViewAndroid already destroyed",
					rwhva.mNativeDestroyThrowable
				)
			}
			if (!N.MZn2HluM(nativeView)) {
				newWebContents.setSize(webWidth, webHeight)
			}
		} else {
			newWebContents.setSize(webWidth, webHeight)
		}
		// The new contents are made visible before being installed. The previous component is
		// passed along so listeners can tell what was replaced.
		newWebContents.updateWebContentsVisibility(2)
		mYandexTab.bootstrapWebContentsComponent(newWebContents, null)
		mYandexTab.finalizeSpawningWebContentsComponent(newWebContents, null)
		mYandexTab.notifyActiveWebContentsChanged(oldTabComponent)
		updateTitle()
		// Delegate progress, URL and blocked ad count are refreshed only after initialization.
		if (mIsInitialized) {
			mTabDelegate.onLoadProgressChanged(this)
			mTabDelegate.onUpdateUrl(
				getUrl().spec
			)
			mTabDelegate.onUpdateBlockedAdCount(
				N.`MWDERS$x`(getValidNativePtr(), this)
			)
		}
		for (observer in (mYandexTab.lifecycle as TabLifecycleImpl).observers) {
			(observer as EmptyTabObserver).onWebContentsSwapped(this, didStartLoad, didFinishLoad)
		}
	}

	/**
	 * The selection controller is created if missing. True is returned only when a valid action
	 * mode has a selection, and then popups and the selection are cleared.
	 */
	fun tryClearSelectionAndPopup(): Boolean {
		val contentView = webContents
		if (contentView != null) {
			val controller = contentView.getOrSetUserData(
				SelectionPopupControllerImpl::class.java,
				LGEmailActionModeWorkaroundImpl.INSTANCE
			) as SelectionPopupControllerImpl
			if (controller.isActionModeValid && controller.mHasSelection) {
				PopupController.hidePopupsAndClearSelection(contentView)
				return true
			}
		}
		return false
	}

	/**
	 * After native destruction, this logs a failure and returns without calling into native code.
	 */
	fun updateBrowserControlsState(topControlsMin: Int, bottomControlsMin: Int, controlsMinMode: Boolean) {
		val nativePtr = mNativeChromiumTabBridge
		if (nativePtr == 0L) {
			Log.fail("ChromiumTab already destroyed", null)
			return
		}
		N.`MG5b$gpZ`(
			nativePtr,
			this,
			topControlsMin,
			bottomControlsMin,
			controlsMinMode
		)
	}

	/**
	 * Does nothing without web contents, so a previous title stays cached.
	 */
	override fun updateTitle() {
		if (webContents == null) {
			return
		}
		updateTitleText(
			if (webContents != null) webContents!!.title else ""
		)
	}

	/**
	 * TextUtils.equals treats two nulls as equal, so observers hear about a title only when it
	 * actually changes.
	 */
	fun updateTitleText(newTitle: String?) {
		if (!TextUtils.equals(mTitle, newTitle)) {
			mTitle = newTitle
			for (observer in (mYandexTab.lifecycle as TabLifecycleImpl).observers) {
				(observer as EmptyTabObserver).onTitleUpdated(this)
			}
		}
	}

    // With mKind 0 only the loading progress is tracked; with 1 page events are forwarded to the tab observers.
    class LoadProgressObserver(tab: ChromiumTab, webContents: WebContents, val mKind: Int) :
        WebContentsObserver(webContents) {
        /**
         * The tab whose state this observer updates and whose observers it notifies.
         */
        val mChromiumTab: ChromiumTab

        init {
            mChromiumTab = tab
        }

        /**
         * Skipped when a reload is already pending or a sad tab is showing. For a visible tab
         * whose activity state is not 4, 5 or 6, a full-size sad view is added unless it is
         * forbidden or there is no content view, and the crash histogram is recorded in either
         * case. Otherwise the tab is only marked as needing reload. Both paths clear loading and
         * notify onCrash.
         */
        override fun primaryMainFrameRenderProcessGone(crashStatus: Int) {
            if (mKind != 1) return
            val tab = mChromiumTab
            tab.mInvariantInfo.id
            tab.mNeedsReload.toString()
            if (!tab.mNeedsReload && !tab.isShowingSadTab()) {
                val activityState = ApplicationStatus.getStateForActivity(tab.mWindowAndroid.activity.get())
                if (!tab.mIsHidden && activityState != 4 && activityState != 5 && activityState != 6) {
                    val contentView = tab.getContentView()
                    if (!tab.mForbidSadTabShownig && contentView != null) {
                        // The sad view's action calls tab.reload, which still lets the tab
                        // delegate handle the reload itself.
                        val sadTabView = createSadTabView(tab.mActivity) { tab.reload() }
                        tab.mSadTabView = sadTabView
                        contentView.addView(sadTabView, FrameLayout.LayoutParams(-1, -1))
                    }
                    recordBooleanHistogram("Stability.Android.RendererCrash", true)
                } else {
                    tab.mNeedsReload = true
                }
                tab.mIsLoading = false
                val emptyTabObservers = (tab.mYandexTab.lifecycle as TabLifecycleImpl).observers
                val iterator = emptyTabObservers.iterator()
                while (iterator.hasNext()) {
                    val observer = iterator.next() as EmptyTabObserver
                    observer.onCrash(tab)
                }
            }
        }

        /**
         * With mKind 0, the progress fraction is stored as a rounded percentage, and the tab
         * delegate is told about it.
         */
        override fun loadProgressChanged(progress: Float) {
            if (mKind == 0) {
                val tab = mChromiumTab
                tab.mLoadingProgressState.setProgress(Math.round(progress * 100.0f))
                tab.mTabDelegate.onLoadProgressChanged(tab)
                return
            }
            mChromiumTab.getProgress()
            val emptyTabObservers = (mChromiumTab.mYandexTab.lifecycle as TabLifecycleImpl).observers
            val iterator = emptyTabObservers.iterator()
            while (iterator.hasNext()) {
                iterator.next()
            }
        }

        override fun didFinishNavigationInPrimaryMainFrame(navigationHandle: NavigationHandle) {
            if (mKind != 1) return
            // The error-page flag changes only for committed navigations in the primary main
            // frame.
            if (navigationHandle.mIsInPrimaryMainFrame && navigationHandle.mHasCommitted) {
                mChromiumTab.mIsShowingErrorPage = navigationHandle.mIsErrorPage
            }
            val emptyTabObservers = (mChromiumTab.mYandexTab.lifecycle as TabLifecycleImpl).observers
            val iterator = emptyTabObservers.iterator()
            while (iterator.hasNext()) {
                val observer = iterator.next() as EmptyTabObserver
                observer.onDidFinishNavigationInPrimaryMainFrame(mChromiumTab, navigationHandle)
            }
            // A page activation resets the redirect handler's chain state, which
            // shouldCloseOnNavigationOverride reads.
            if (navigationHandle.mIsPageActivation) {
                mChromiumTab.mTabRedirectHandler!!.mNavigationChainState = null
            }
            // Committed navigations update the title only for the primary main frame, but they
            // notify onUrlUpdated for every commit.
            if (navigationHandle.mHasCommitted) {
                if (navigationHandle.mIsInPrimaryMainFrame) {
                    mChromiumTab.updateTitle()
                }
                val emptyTabObservers2 = (mChromiumTab.mYandexTab.lifecycle as TabLifecycleImpl).observers
                val iterator2 = emptyTabObservers2.iterator()
                while (iterator2.hasNext()) {
                    val observer2 = iterator2.next() as EmptyTabObserver
                    observer2.onUrlUpdated(mChromiumTab)
                }
                val swipeRefreshHandler = mChromiumTab.mSwipeRefreshHandler.get()
                // A refresh indicator still spinning after a committed main-frame navigation is
                // stopped 500 ms later. The pending stop is cancelled first, and the runnable is
                // created once and reused, so only one stop is ever queued.
                if (navigationHandle.mIsInPrimaryMainFrame &&
                    swipeRefreshHandler!!.mSwipeRefreshLayout != null &&
                    swipeRefreshHandler!!.mSwipeRefreshLayout!!.mRefreshing
                ) {
                    swipeRefreshHandler!!.cancelStopRefreshingRunnable()
                    val swipeRefreshLayout = swipeRefreshHandler!!.mSwipeRefreshLayout
                    if (swipeRefreshHandler!!.mStopRefreshingRunnable == null) {
                        swipeRefreshHandler!!.mStopRefreshingRunnable = Runnable {
                            swipeRefreshHandler.mSwipeRefreshLayout?.setRefreshing(false)
                        }
                    }
                    swipeRefreshLayout.postDelayed(
                        swipeRefreshHandler!!.mStopRefreshingRunnable,
                        500L
                    )
                }
            }
        }

        /**
         * Fires the autotests event, refreshes the title, and reports the finished load with the
         * tab's current URL instead of the frame URL given here.
         */
        override fun didFinishLoadInPrimaryMainFrame(
            page: Page,
            frameHostId: GlobalRenderFrameHostId,
            url: GURL,
            isKnownValid: Boolean,
            frameLifecycleState: Int
        ) {
            if (mKind != 1) return
            val autotestsDelegate = mChromiumTab.mAutotestsDelegate
            mChromiumTab.url.spec
            autotestsDelegate.fireEvent()
            mChromiumTab.updateTitle()
            val emptyTabObservers = (mChromiumTab.mYandexTab.lifecycle as TabLifecycleImpl).observers
            val iterator = emptyTabObservers.iterator()
            while (iterator.hasNext()) {
                val observer = iterator.next() as EmptyTabObserver
                observer.onPageLoadFinished(mChromiumTab, mChromiumTab.url)
            }
        }

        override fun didFailLoad(
            isMainFrame: Boolean,
            errorCode: Int,
            failingUrl: GURL,
            frameType: Int
        ) {
            if (mKind != 1) return
            // Subframe failures are ignored; only main-frame failures reach the observers.
            if (isMainFrame) {
                val tab = mChromiumTab
                val emptyTabObservers = (tab.mYandexTab.lifecycle as TabLifecycleImpl).observers
                val iterator = emptyTabObservers.iterator()
                while (iterator.hasNext()) {
                    val observer = iterator.next() as EmptyTabObserver
                    observer.onPageLoadFailed(tab)
                }
            }
        }

        @Throws(IOException::class)
        override fun didStartNavigationInPrimaryMainFrame(navigationHandle: NavigationHandle) {
            if (mKind != 1) return
            // This block runs only for new-document navigations in the primary main frame. All
            // navigations still reach the onDidStartNavigationInPrimaryMainFrame observers below.
            if (navigationHandle.mIsInPrimaryMainFrame && !navigationHandle.mIsSameDocument) {
                val url = navigationHandle.mUrl
                val autotestsDelegate = mChromiumTab.mAutotestsDelegate
                url.spec
                autotestsDelegate.fireEvent()
                val openPageRecorder = mChromiumTab.mOpenPageRecorder
                if (openPageRecorder.isPresent()) {
                    val openPageRecorder1 = openPageRecorder.get() as OpenPageRecorder
                    val startTime = openPageRecorder1.mStartTime
                    // The page-start time is logged at most once per recorder, and only when the
                    // activity was created for the first time and the start time is positive. For
                    // example, a start of 1000 with uptime now at 1800 logs 800 ms.
                    if (openPageRecorder1.mActivityCreatedFirstTime && !openPageRecorder1.mAlreadyLogged) {
                        openPageRecorder1.mAlreadyLogged = true
                        if (startTime > 0) {
                            val time = SystemClock.uptimeMillis() - startTime
                            openPageRecorder1.logPageLoadStarted(openPageRecorder1.mStartupType, time)
                        }
                    }
                }
                mChromiumTab.updateTitle()
                if (mChromiumTab.isShowingSadTab()) {
                    mChromiumTab.getContentView()!!.removeView(mChromiumTab.mSadTabView)
                }
                mChromiumTab.mSadTabView = null
                val emptyTabObservers = (mChromiumTab.mYandexTab.lifecycle as TabLifecycleImpl).observers
                val iterator = emptyTabObservers.iterator()
                while (iterator.hasNext()) {
                    val observer = iterator.next() as EmptyTabObserver
                    observer.onPageLoadStarted()
                }
            }
            val emptyTabObservers2 = (mChromiumTab.mYandexTab.lifecycle as TabLifecycleImpl).observers
            val iterator2 = emptyTabObservers2.iterator()
            while (iterator2.hasNext()) {
                val observer2 = iterator2.next() as EmptyTabObserver
                observer2.onDidStartNavigationInPrimaryMainFrame(
                    mChromiumTab, navigationHandle
                )
            }
            // Starting any navigation ends the text selection state. The action mode is finished
            // with unselect-all set, a native call is made on a live render widget view, popups
            // are hidden, and the selection is cleared.
            val webContents: WebContents? = mChromiumTab.webContents
            if (webContents != null && !webContents.isDestroyed) {
                val controller = webContents.getOrSetUserData(
                    SelectionPopupControllerImpl::class.java,
                    LGEmailActionModeWorkaroundImpl.INSTANCE
                )
                if (controller != null) {
                    controller.mUnselectAllOnDismiss = true
                    controller.finishActionMode()
                    val mWebContents = controller.mWebContents
                    if (mWebContents.renderWidgetHostView != null) {
                        val nativeRenderWidgetHostView =
                            mWebContents.renderWidgetHostView.mNativeRenderWidgetHostView
                        if (nativeRenderWidgetHostView != 0L) {
                            N.`MQWja$xA`(nativeRenderWidgetHostView)
                        }
                    }
                    var popupController: PopupController? = null
                    // The popup controller is created and stored in the user data host when
                    // missing. Contents that are not initialized, or that have no host, skip
                    // hiding popups.
                    if (mWebContents.mInitialized) {
                        val userDataHost = mWebContents.userDataHost
                        if (userDataHost == null) {
                            Log.d(
                                "WebContentsImpl",
                                "UserDataHost can't be found"
                            )
                        } else {
                            val controller2 = userDataHost.getUserData(
                                PopupController::class.java
                            )
                            popupController = PopupController::class.java.cast(
                                if (controller2 == null) userDataHost.setUserData(
                                    PopupController::class.java,
                                    PopupController()
                                ) else controller2
                            )
                        }
                    }
                    popupController?.hideAllPopups()
                    controller.clearSelection()
                }
            }
        }

        override fun didChangeThemeColor() {
            if (mKind != 1) return
            val emptyTabObservers = (mChromiumTab.mYandexTab.lifecycle as TabLifecycleImpl).observers
            val iterator = emptyTabObservers.iterator()
            while (iterator.hasNext()) {
                val observer = iterator.next() as EmptyTabObserver
                observer.onDidChangeThemeColor()
            }
        }

        override fun didFirstVisuallyNonEmptyPaint() {
            if (mKind != 1) return
            val emptyTabObservers = (mChromiumTab.mYandexTab.lifecycle as TabLifecycleImpl).observers
            val iterator = emptyTabObservers.iterator()
            while (iterator.hasNext()) {
                val observer = iterator.next() as EmptyTabObserver
                observer.didFirstVisuallyNonEmptyPaint()
            }
        }

        /**
         * The title arrives directly from the event, so this path skips reading it from the web
         * contents.
         */
        override fun titleWasSet(title: String?) {
            if (mKind != 1) return
            mChromiumTab.updateTitleText(title)
        }
    }

    /**
     * Holds the tab. init registers one on the protect bridge's state observers.
     */
    class ProtectUiStateObserver(val mTab: ChromiumTab)

    interface TabUserData : UserData {
    }

	companion object {
		@JvmStatic
		fun fromWebContents(webContents: WebContents): ChromiumTab? {
			return N.MrHD5DCY(webContents) as ChromiumTab?
		}
	}
}
