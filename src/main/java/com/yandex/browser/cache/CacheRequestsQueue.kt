/*
 * Gathers many unrelated helpers around three shared slots: dashboard memory-cache lookups,
 * autofill responses, file chooser intents and their results, country list parsing, cookie
 * headers, route delegation, listener registration, tab sync metrics and lottie preloading. Each
 * method casts the slots back to the types one particular constructor stored, so a method only
 * works on an instance built by the matching constructor; any other combination fails with a
 * ClassCastException. Some slots are also rewritten after construction: getCountryMap fills
 * mCallback lazily, processScenario parks a pending scenario there, and setListener replaces
 * mCurrentRequest.
 */
package com.yandex.browser.cache

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$DivErrorsReporterFactoryImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$ChatListRootComponentImpl`
import com.yandex.android.websearch.util.`Waitable$Variable`
import com.yandex.browser.dashboard.dashboardservice.`DashboardInfoMemCache$HostDataHolder`
import com.yandex.browser.dashboard.dashboardservice.`DashboardInfoMemCache$UrlDataHolder`
import com.yandex.browser.dashboard.db.`DashboardInfoWriteRequest$UrlInfo`
import com.yandex.browser.YazekaAppMainApplicationDoubleCheck
import com.yandex.ioc.`LifecycleCallbackDispatcher$Listener`
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.service.autofill.Dataset
import android.service.autofill.FillResponse
import android.service.autofill.SaveInfo
import android.util.LruCache
import android.view.autofill.AutofillId
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import android.widget.RemoteViews
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.pdf.`SandboxedPdfLoader$openDocument$2`
import androidx.room.RoomApp
import androidx.room.`RoomDatabase$performClear$1`
import androidx.tracing.TraceApp
import com.yandex.browser.lib.attachments.system.handler.CameraMimeTypes
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoFields
import com.yandex.alice.scenario.PageScenario
import com.yandex.alice.scenario.PageScenarioDelegate
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.android.common.logger.Log
import com.yandex.android.websearch.net.NetworkForecaster
import com.yandex.android.websearch.util.Waitable
import com.yandex.android.websearch.util.`Waitable$Util$$ExternalSyntheticLambda0`
import com.yandex.android.websearch.util.`Waitable$VariableBase$$ExternalSyntheticLambda0`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.alice.webui.AliceWebUiWebContentsProvider
import com.yandex.browser.alice.webui.uri.PageScenarioProcessor
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.autocomplete.`SetDefaultByClipboardUrlController$showSnackbar$3$1`
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.`CardsAccessorySheetViewModel$$ExternalSyntheticLambda2`
import com.yandex.browser.autofill.service.data.metadata.ClientMetadata
import com.yandex.browser.autofill.service.manual.ManualFillActivity
import com.yandex.browser.base.utils.CountryItem
import com.yandex.browser.base.utils.`CountryProvider$1`
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.base.utils.async.Cancellable
import com.yandex.browser.config.Feature
import com.yandex.browser.config.Features
import com.yandex.browser.cookie.`YandexPortalCookieProvider$get$2$callback$1`
import com.yandex.browser.cookie.`YandexPortalCookieProvider$getProfile$2`
import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeMenuItemClickListener
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.customtab.CustomTabDataHandler
import com.yandex.browser.customtab.`CustomTabDataHandler$SendPendingIntentRunnable`
import com.yandex.browser.customtab.compose.menu.item.BugComposeMenuItem
import com.yandex.browser.dashboard.dashboardservice.AliasesMemCache
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoRequestImpl
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedHost
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedUrl
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.dfm.`SplitInstallManagerWrapper$$ExternalSyntheticLambda1`
import com.yandex.browser.download.manager.ui.DownloadsViewProvider
import com.yandex.browser.fontsize.`FontSizeController$1`
import com.yandex.browser.fontsize.FontSizePrefsWrapper
import com.yandex.browser.iot.`IotFragmentVisibilityImpl$$ExternalSyntheticLambda0`
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.lib.attachments.system.AttachPickerResult
import com.yandex.browser.lib.attachments.system.delegate.ApiLevelDelegate29
import com.yandex.browser.lib.attachments.system.delegate.ApiLevelDelegate33
import com.yandex.browser.lib.attachments.system.handler.`AttachmentsDialogChooserHandler$createIntent$photoCameraIntent$1`
import com.yandex.browser.lib.attachments.system.handler.`AttachmentsDialogChooserHandler$createIntent$videoCameraIntent$1`
import com.yandex.browser.lib.attachments.system.handler.capture.CaptureSession
import com.yandex.browser.lib.customtab.omnibar.compose.menu.configuration.ComposeMenuConfiguration
import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeMenuItem
import com.yandex.browser.lib.slidepanel.details.flex.routing.SovetnikDetailsRouteHandler
import com.yandex.browser.lib.tab.sync.sync2way.TwoWayDelegateForModel
import com.yandex.browser.lib.tab.sync.sync2way.TwoWayDelegateForSync
import com.yandex.browser.lib.tab.sync.sync2way.TwoWaySyncerWithReporting
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.lottie.DivLottieNetworkLruCache
import com.yandex.browser.lottie.LottieCachingFailedException
import com.yandex.browser.newfavorites.WebViewActivityDestroy
import com.yandex.browser.passman.unlock.DialogPurposeProvider
import com.yandex.browser.passman.unlock.DialogTitleProvider
import com.yandex.browser.passman.unlock.UnlockActionKeeper
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl
import com.yandex.browser.tabs.navigation.TabModelAdapter
import com.yandex.camera.CameraApi
import com.yandex.div.core.DivConfiguration
import com.yandex.div.core.DivPreloader
import com.yandex.div.core.extension.DivExtensionController
import com.yandex.div.core.view2.DivImagePreloader
import com.yandex.div.data.`DivParsingEnvironment$$ExternalSyntheticLambda0`
import com.yandex.div.imageloader.NoOpDivImageLoader
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.lottie.DivLottieExtensionHandler
import com.yandex.div2.DivData
import com.yandex.divpro.di.ViewModule
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.LifecycleCallbackDispatcher
import com.yandex.morda.div2.Div2CardSpec
import com.yandex.util.Icons
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import com.yandex.yazeka.chats.data.datasource.incognito.ChatsFromRemoteRegularRequestPerformer
import com.yandex.yazeka.chats.domain.ChatsFromLocalUseCaseImpl
import flex.core.model.Action
import flex.core.model.Document
import flex.core.query.DocumentQuery
import flex.feature.navigation.RouteHandler
import flex.parser.JsonParser
import flex.utils.kotlin.CoroutinesDispatchers
import io.ktor.client.engine.okhttp.OkHttpCallbackApp as OkHttpCallback
import io.noties.markwon.MarkwonVisitorImpl
import jason.statham.core.Cursor
import com.yandex.browser.lib.slidepanel.details.flex.view.document.SovetnikNavigationController
import jason.statham.core.DirtyStack
import java.io.File
import java.text.Collator
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Locale
import java.util.Objects
import java.util.TreeSet
import kotlin.math.pow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.internal.http.StatusLine
import org.chromium.base.TraceEvent
import org.chromium.chrome.browser.profiles.Profile
import org.chromium.components.browser_ui.accessibility.yandex.YandexFontSizePrefs
import org.chromium.ui.base.SelectFileDialogDelegate
import org.json.JSONException
import org.json.JSONTokener
import ru.rustore.sdk.pushclient.handler.PushClientAdapter
import ru.rustore.sdk.pushclient.n.e
import ru.yandex.mt.collections.recordCustomCountHistogram
import ru.yandex.mt.collections.recordTimesHistogram
import ru.yandex.mt.fonts.MtUiFontHelper
import ru.yandex.searchplugin.snackbar.SnackbarBuilder
import ru.yandex.videoplayer.multiplatform.utils.EventEmitter

/**
 * Holds three untyped slots whose meaning depends on the constructor that filled them.
 */
@Suppress("UNCHECKED_CAST")
class CacheRequestsQueue : `Waitable$Variable`, PageScenarioProcessor, SelectFileDialogDelegate,
		ComposeMenuConfiguration, RouteHandler, DialogTitleProvider {

	/**
	 * Holds, depending on the constructor, a callback, a coroutine scope, a lazy dispatcher, a
	 * metadata object, the host-name array or the parsed country map; getCountryMap treats null
	 * here as "not parsed yet".
	 */
	@JvmField
	var mCallback: Any? = null

	/**
	 * First slot; the dashboard methods read it as the host LruCache, the file chooser methods as
	 * the capture-handling HttpFormData, and the country methods as Resources.
	 */
	@JvmField
	var mRequests: Any? = null

	/**
	 * Second slot; the dashboard methods read it as the url LruCache, and several other roles keep
	 * a listener, a label string or a Storage here.
	 */
	@JvmField
	var mCurrentRequest: Any? = null

	/**
	 * Stores the three arguments in order with no checks; the cookie methods then need a UiScope
	 * in callback and the dashboard methods need LruCaches in the first two.
	 */
	constructor(requests: Any?, currentRequest: Any?, callback: Any?) {
		mRequests = requests
		mCurrentRequest = currentRequest
		mCallback = callback
	}

	/**
	 * The extra argument is dropped; the listener takes the middle slot.
	 */
	constructor(requests: Any?, listener: `LifecycleCallbackDispatcher$Listener`, extra: Any?, callback: Any?) {
		mRequests = requests
		mCurrentRequest = listener
		mCallback = callback
	}

	/**
	 * Leaves mCallback null so the country map is parsed on first use; the unknown-country label
	 * is kept ready in mCurrentRequest.
	 */
	constructor(resources: Resources) {
		mRequests = resources
		mCurrentRequest = resources.getString(R.string.bro_settings_unknown_country)
	}

	/**
	 * The observer is registered with the prefs' own observer list, so font size changes reach
	 * this instance through it; the ObserverList in mCurrentRequest starts empty.
	 */
	constructor(wrapper: FontSizePrefsWrapper, dispatcher: ActivityCallbackDispatcher) {
		mCurrentRequest = ObserverList<Any>()
		val observer = `FontSizeController$1`(this)
		mCallback = observer
		val fontSizePrefs = wrapper.getFontSizePrefs()
		mRequests = fontSizePrefs
		fontSizePrefs.mObserverList.addObserver(observer)
		dispatcher.addListener(WebViewActivityDestroy(this, 3))
	}

	/** Builds the portal host names for the domain zones of the given map. */
	constructor(currentRequest: String, domains: LinkedHashMap<String, String>) {
		mRequests = domains
		mCurrentRequest = currentRequest
		// The TreeSet sorts the zones and drops duplicates, so hosts come out in alphabetical zone
		// order; for example values {com, ru, ru} give zones [com, ru] and, since ru is present, a
		// three-slot array whose last slot gets the fixed extra host.
		val zonesSet = TreeSet(domains.values)
		val hasRu = if (zonesSet.contains("ru")) 1 else 0
		val zones = zonesSet.toTypedArray()
		// The array has one spare slot only when ru is among the zones, and that slot is always
		// the last one filled.
		val hosts = arrayOfNulls<String>(zones.size + hasRu)
		mCallback = hosts
		for (i in zones.indices) {
			hosts[i] = "yandex." + zones[i]
		}
		if (hasRu != 0) {
			hosts[zones.size] = "ya.ru"
		}
	}

	/**
	 * Reuses kind 1 to get an empty DirtyStack for waitForChange, then keeps the dialog that
	 * getValue reads its forecaster from.
	 */
	constructor(dialog: AssertionDialog) : this(1) {
		mCallback = dialog
	}

	constructor(kind: Int) {
		// Unlisted kinds all fall to the else branch, so they share one layout.
		when (kind) {
			1 -> {
				// The capacity field serves as the used-slot count in waitForChange; it starts at
				// 0 with two empty slots ready.
				val stack = DirtyStack(1)
				stack.size = 0
				stack.container = arrayOfNulls<Any>(2)
				stack.capacity = 0
				mRequests = stack
			}
			8 -> {
				// Each lazy is created on first access only; getMain reads the first and getTask
				// the second.
				mRequests = lazy(`CacheRequestsQueue$MainDispatcher`())
				mCurrentRequest = lazy(`CacheRequestsQueue$TasksDispatcher`())
				mCallback = lazy(`CacheRequestsQueue$PlayerDispatcher`())
			}
			17 -> {
				// On SDK 33 and later the photo-picker delegate is used.
				val delegate = if (Build.VERSION.SDK_INT >= 33) ApiLevelDelegate33() else ApiLevelDelegate29()
				val formData = HttpFormData()
				formData.mContentType = delegate
				// The empty map receives queued capture sessions; onResult reads and clears it.
				formData.mContent = LinkedHashMap<Any?, Any?>()
				val storage = Storage(13)
				val cache = `CacheRequestsQueue$ChooserHandler`(formData, storage)
				// createIntent and onResult depend on this layout: form data first, storage
				// second, the chooser cache last.
				mRequests = formData
				mCurrentRequest = storage
				mCallback = cache
			}
			else -> {
				mCallback = Storage(this, 1)
				mRequests = LinkedList<Any>()
			}
		}
	}

	/**
	 * Leaves all three slots null; every method that casts a slot fails until something assigns
	 * it.
	 */
	constructor()

	/**
	 * Wraps the cookie as name=value using the first argument as the name; for example name a with
	 * cookie b gives "a=b", and no cookie gives null.
	 */
	suspend fun getAsHeaderValue(url: String, secure: Boolean, force: Boolean): String? {
		val cookie = get(url, secure, force) ?: return null
		return "$url=$cookie"
	}

	/**
	 * Assembles the chat list helper from three components: the application component in
	 * mCallback, the activity component in mCurrentRequest and the chat list component in
	 * mRequests.
	 */
	fun accessChatsRepository(): MtUiFontHelper {
		val component = mCallback as `Yatagan$YazekaAppMainApplicationComponent`
		val activityComponent =
				mCurrentRequest as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`
		val scope = activityComponent.cacheActivityCoroutineScope()
		val chatListComponent =
				mRequests as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$ChatListRootComponentImpl`
		var chatEntitiesStorage = chatListComponent.mChatEntitiesStorageInstance
		// The entities storage is created once and cached on the chat list component, so later
		// calls share the same instance.
		if (chatEntitiesStorage == null) {
			chatEntitiesStorage = CameraApi(27)
			chatListComponent.mChatEntitiesStorageInstance = chatEntitiesStorage
		}
		val filtersStorage = chatListComponent.cacheFiltersStorage()
		val viewModule = ViewModule(13)
		val parserDependency = YazekaAppMainApplicationDoubleCheck(component, 43)
		val parserProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 44, 0)
		val parser = JsonParser(parserDependency, parserProvider)
		component.cacheHttpRequestPerformer()
		val redirLogReporter = component.cacheRedirLogReporterWrapper()
		val okHttpCallback = OkHttpCallback(redirLogReporter)
		val incognitoStateHelper = activityComponent.cacheIncognitoStateHelperImpl()
		val httpRequestPerformer = component.cacheHttpRequestPerformer()
		val regularPerformer = ChatsFromRemoteRegularRequestPerformer(httpRequestPerformer, 0)
		// The incognito performer exists only while the feature flag is on; otherwise an empty
		// Optional is passed on.
		val incognitoPerformer = if (activityComponent.mFeaturesYAZEKA_INCOGNITO_isEnabled) {
			val cookieHelperFactory = component.cacheCookieHelperFactory()
			val portalUrlsProvider = component.cachePortalUrlsProviderImpl()
			val activityScope = activityComponent.cacheActivityCoroutineScope()
			// This nested instance gets the activity scope as its callback slot, which is what get
			// and getProfile cast to UiScope.
			val cookieProvider = CacheRequestsQueue(cookieHelperFactory, portalUrlsProvider, activityScope)
			val performer = ChatsFromRemoteRegularRequestPerformer(cookieProvider, 1)
			Optional(performer)
		} else {
			Optional.Empty
		}
		val remoteSource = MarkwonVisitorImpl(parser, okHttpCallback, incognitoStateHelper, regularPerformer,
				incognitoPerformer)
		val dispatchers = CoroutinesDispatchers(component.mApplication)
		val chatsToDeleteStorage = activityComponent.cacheChatsToDeleteStorage()
		val chatsDeleteLooper = activityComponent.cacheChatsDeleteLooper()
		val remoteRepository = `CacheRequestsQueue$ChatsRemoteRepository`(remoteSource, dispatchers, chatsToDeleteStorage, chatsDeleteLooper)
		val remoteUseCase = e(remoteRepository)
		val localDispatchers = CoroutinesDispatchers(component.mApplication)
		val localRepository = PushClientAdapter(localDispatchers)
		val localUseCase = ChatsFromLocalUseCaseImpl(localRepository)
		val tabModelProvider = PilotActivityProviderImpl(activityComponent, 80, 12)
		val tabStateProvider = PilotActivityProviderImpl(activityComponent, 47, 12)
		val tabOrder = activityComponent.accessTabOrder()
		val tabModelAdapter = TabModelAdapter(tabModelProvider, tabStateProvider, tabOrder)
		val cardSpec = Div2CardSpec(tabModelAdapter, 13)
		return MtUiFontHelper(scope, chatEntitiesStorage, filtersStorage, viewModule, remoteUseCase, localUseCase,
				cardSpec)
	}

	/**
	 * Adds one dataset that covers all given ids with a null value and a shared presentation, so
	 * choosing it starts the manual fill activity through the authentication sender; it needs a
	 * Context in mRequests and the label in mCurrentRequest.
	 */
	fun addManualFillDataset(autofillIds: Array<AutofillId>, fillResponseBuilder: FillResponse.Builder): Boolean {
		val context = mRequests as Context
		val feature: Feature = Features.AUTOFILL_SERVICE
		// Both the feature and its fill_manually parameter must be on; otherwise nothing is added
		// and false is returned.
		if (feature.isEnabled() && feature.getBooleanParam("fill_manually")) {
			val presentation: RemoteViews = RoomApp.simpleRemoteViews(mCurrentRequest as String,
					context.getString(R.string.bro_autofill_service_manual_fill_text))
			val manualFillIntent = Intent(context, ManualFillActivity::class.java)
			manualFillIntent.setAction(Intent.ACTION_VIEW)
			manualFillIntent.setPackage(context.getPackageName())
			// FLAG_CANCEL_CURRENT cancels an earlier pending intent matching this one before a new
			// one is created.
			val intentSender: IntentSender = (Cursor.getActivity(context, 0, manualFillIntent,
					PendingIntent.FLAG_CANCEL_CURRENT, true).text as PendingIntent).intentSender
			val builder = Dataset.Builder()
			for (autofillId in autofillIds) {
				builder.setValue(autofillId, null, presentation)
			}
			builder.setAuthentication(intentSender)
			fillResponseBuilder.addDataset(builder.build())
			return true
		}
		return false
	}

	/**
	 * Always reports the navigation as handled, whatever the delegate did.
	 */
	override fun backward(params: LinkedHashMap<String, Any?>, isManual: Boolean): Boolean {
		(mCallback as SovetnikDetailsRouteHandler).backward(params, isManual)
		return true
	}

	/**
	 * Returns null when the metadata in mCallback has no autofill ids, or when no datasets were
	 * given and neither a manual dataset nor save info was added.
	 */
	fun buildDatasetsResponse(datasets: List<Dataset>): FillResponse? {
		val metadata = mCallback as ClientMetadata
		val autofillIds = metadata.getAutofillIds()
		if (autofillIds.size != 0) {
			val builder = FillResponse.Builder()
			for (dataset in datasets) {
				builder.addDataset(dataset)
			}
			// Both helpers must run, so the non-short-circuit operator is used.
			val nothingAdded = datasets.isEmpty() and !addManualFillDataset(autofillIds, builder)
			// Example: no datasets, manual fill off and save off give nothingAdded true and !save
			// true, so the response is dropped; any one of the three being present builds it.
			if (!(!setSaveInfo(autofillIds, builder) and nothingAdded)) {
				// Ignored ids are set only when there are some.
				val ignoredIds = metadata.mIgnoredIds.toTypedArray()
				if (ignoredIds.size != 0) {
					builder.setIgnoredIds(*ignoredIds)
				}
				return builder.build()
			}
		}
		return null
	}

	/**
	 * Converts the accept list into lowercase MIME types, then picks the capture intent, a chooser
	 * of picker plus camera intents, or a plain picker, in that order of preference.
	 */
	override fun createIntent(context: Context, accept: ArrayList<String>,
							  isCaptureEnabled: Boolean, isMultiple: Boolean): Intent? {
		val chooserHandler = mCallback as `CacheRequestsQueue$ChooserHandler`
		val captureHandler = mRequests as HttpFormData
		val mimeTypeMap = MimeTypeMap.getSingleton()
		val mimeTypes = ArrayList<String>()
		// Duplicates are removed before lookup, though two entries can still map to the same MIME
		// type.
		for (typeOrExt in accept.toSet()) {
			var mimeType: String? = null
			if (typeOrExt.endsWith("/*") && typeOrExt.length >= 3 || mimeTypeMap.hasMimeType(typeOrExt)) {
				mimeType = typeOrExt
			} else {
				val extension = typeOrExt.removePrefix(".")
				if (mimeTypeMap.hasExtension(extension)) {
					mimeType = mimeTypeMap.getMimeTypeFromExtension(extension)
				}
			}
			if (mimeType != null) {
				mimeTypes.add(mimeType)
			}
		}
		// Root-locale lowercasing keeps the result independent of the device language.
		val acceptTypes = mimeTypes.mapTo(ArrayList<String>()) { it.lowercase(Locale.ROOT) }
		if (Log.isEnabled()) {
			accept.toString()
			acceptTypes.toString()
		}
		if (isCaptureEnabled) {
			// When capture is enabled and a capture type can be inferred, the capture handler's
			// intent is returned at once.
			if (HttpFormData.inferCaptureType(acceptTypes) != null) {
				return captureHandler.createIntent(context, acceptTypes)
			}
		}

		// Each type lands in one of three groups: photo, video, or neither; the counter below
		// counts how many groups are non-empty.
		val containsOther = acceptTypes.filter {
			!CameraMimeTypes.isAllowedForDirectOpenCameraPhoto(it) && !CameraMimeTypes.isAllowedForDirectOpenCameraVideo(it)
		}.size > 0
		val containsPhoto = acceptTypes.count { CameraMimeTypes.isAllowedForDirectOpenCameraPhoto(it) } > 0
		val containsVideo = acceptTypes.count { CameraMimeTypes.isAllowedForDirectOpenCameraVideo(it) } > 0

		// For example, photo types plus a non-camera type give 2, while only photo types give 1.
		val typesCounter = listOf(containsOther, containsPhoto, containsVideo).count { it }

		// The chooser is offered only for a mix of groups; a single group goes straight to the
		// picker below.
		if (isCaptureEnabled && typesCounter > 1) {
			val cameraImageIntent = chooserHandler.tryCreateCameraIntent(context, acceptTypes,
					`AttachmentsDialogChooserHandler$createIntent$photoCameraIntent$1`.INSTANCE)
			val cameraVideoIntent = chooserHandler.tryCreateCameraIntent(context, acceptTypes,
					`AttachmentsDialogChooserHandler$createIntent$videoCameraIntent$1`.INSTANCE)
			val filePickerIntent = (((chooserHandler.pages as Storage).mPreferences as Lazy<*>).value
					as ApiLevelDelegate29).createFilePickerIntent(acceptTypes, isMultiple)
			// With no camera intent available, the chooser would add nothing, so the picker is
			// returned alone.
			if (cameraVideoIntent == null && cameraImageIntent == null) {
				return filePickerIntent
			}
			val chooserIntent = Intent.createChooser(filePickerIntent, null)
			// Null camera intents are filtered out so the extra holds only real intents.
			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
					arrayOf(cameraImageIntent, cameraVideoIntent)
							.filterNotNull()
							.toTypedArray())
			return chooserIntent
		}
		// The picker comes from the lazy delegate inside the Storage kept in mCurrentRequest.
		return (((mCurrentRequest as Storage).mPreferences as Lazy<*>).value as ApiLevelDelegate29)
				.createFilePickerIntent(acceptTypes, isMultiple)
	}

	override fun dismiss(hasContent: Boolean, action: Action?, params: LinkedHashMap<String, Any?>): Boolean {
		// At the root the stored lambda runs and the dismiss counts as handled; deeper positions
		// are left to the delegate.
		if ((mRequests as SovetnikNavigationController).isRoot()) {
			(mCurrentRequest as `SplitInstallManagerWrapper$$ExternalSyntheticLambda1`).invoke()
			return true
		}
		return (mCallback as SovetnikDetailsRouteHandler).dismiss(hasContent, action, params)
	}

	/**
	 * Always returns true whatever the delegate did.
	 */
	override fun forward(query: DocumentQuery, document: Document, isLayoutNavigation: Boolean,
						 params: Map<String, Any?>): Boolean {
		(mCallback as SovetnikDetailsRouteHandler).forward(query, document, isLayoutNavigation, params)
		return true
	}

	/**
	 * Resolves the profile first and then suspends until the callback resumes the continuation;
	 * the lookup itself is launched in the UiScope kept in mCallback.
	 */
	suspend fun get(url: String, secure: Boolean, force: Boolean): String? {
		val profile = getProfile(secure) as Profile?
		return suspendCancellableCoroutine<String?> { continuation ->
			val callback = `YandexPortalCookieProvider$get$2$callback$1`(force, continuation, url)
			(mCallback as UiScope).launch(
					block = `SandboxedPdfLoader$openDocument$2`(this@CacheRequestsQueue, profile, url, callback, null, 5)
							as suspend CoroutineScope.() -> Unit)
		}
	}

	/** Returns the zoom level of every host as a percentage. */
	fun getAllHostZoomLevels(): HashMap<String, Int> {
		val data = HashMap<String, Int>()
		for ((key, value) in kotlin.io.getAllHostZoomLevels(
				(mRequests as YandexFontSizePrefs).mBrowserContextHandle).entries) {
			// The stored level is turned into a percentage as 2^(level/3.8)*100, rounded; the
			// constant is 3.8 stored as a float and widened. For example 0 gives 100, 3.8 gives
			// 200 and -3.8 gives 50.
			data[key as String] = Math.round(2.0.pow((value as Double) / 3.799999952316284) * 100.0).toInt()
		}
		return data
	}

	/**
	 * Looks up each name in turn, one suspension after another, skips the ones without a cookie
	 * and joins the rest with "; ". For example names a and b, where only a has a cookie x, give
	 * "a=x"; an empty list or no hits give null.
	 */
	suspend fun getAsHeaderValue(urls: List<String>, secure: Boolean, force: Boolean): String? {
		if (urls.isEmpty()) {
			return null
		}
		val values = ArrayList<String>()
		for (url in urls) {
			val cookie = getAsHeaderValue(url, secure, force)
			if (cookie != null) {
				values.add(cookie)
			}
		}
		return if (values.isEmpty()) null else values.joinToString(separator = "; ")
	}

	/**
	 * Triggers the lazy parse on first call; an unknown code yields the given default, which may
	 * itself be null.
	 */
	fun getCountryByCode(countryCode: String, defaultValue: String): String? {
		val countryItem = getCountryMap()[countryCode]
		return if (countryItem != null) {
			countryItem.mCountryName
		} else {
			defaultValue
		}
	}

	/**
	 * Synchronized so concurrent first calls parse only once; the map is stored before parsing, so
	 * a failed parse still leaves a non-null map and is never retried.
	 */
	@Synchronized
	fun getCountryMap(): LinkedHashMap<String, CountryItem> {
		if (mCallback == null) {
			val jsonCountries = (mRequests as Resources).getString(R.string.bro_settings_countries)
			val countries = LinkedHashMap<String, CountryItem>()
			mCallback = countries
			try {
				parseCountriesInternal(jsonCountries, countries)
			} catch (exception: JSONException) {
				// Entries parsed before the error are kept.
			}
		}
		return mCallback as LinkedHashMap<String, CountryItem>
	}

	/**
	 * Hosts are filled before urls; the url pass then sees this host data and does not overwrite
	 * it with host fallbacks.
	 */
	fun getDashboardInfoBundle(dashboardInfoRequest: DashboardInfoRequestImpl): DashboardInfoBundleImpl {
		val result = DashboardInfoBundleImpl()
		// Host data is wanted when the request asks for any field of the host group.
		val putHosts = (dashboardInfoRequest.hostFields and DashboardInfoFields.FIELD_GROUP_HOST_ALL) != 0
		var putUrls = true
		// The mask 0xb covers url fields 1, 2 and 8 and leaves out 4, the target url; for example
		// urlFields 4 masks to 0 and triggers the scan below.
		if ((dashboardInfoRequest.urlFields and 0xb) == 0) {
			// Url data is still needed when some cached url redirects to a target url.
			putUrls = false
			for (url in dashboardInfoRequest.getUnifiedUrls()) {
				val holder = (mCurrentRequest as LruCache<Any, Any>).get(url) as `DashboardInfoMemCache$UrlDataHolder`?
				if (holder != null && holder.mTargetUrl != null) {
					putUrls = true
					break
				}
			}
		}
		if (putHosts) {
			for (host in dashboardInfoRequest.getUnifiedHosts()) {
				putHostData(dashboardInfoRequest, result, host)
			}
		}
		if (putUrls) {
			for (url in dashboardInfoRequest.getUnifiedUrls()) {
				putUrlData(dashboardInfoRequest, result, url, false)
			}
		}
		return result
	}

	/**
	 * Reads custom-tab menu items from the intent nested in the features' storage; with no intent
	 * the list is empty.
	 */
	override fun getItems(): List<ComposeMenuItem> {
		val features = (mRequests as DataUsageStorage).clock as CustomTabDataHandler
		val intent = (features.mParamOverrideMap as Storage).mPreferences as Intent?
		var menuItems: ArrayList<Bundle>? = null
		if (intent != null) {
			// A RuntimeException while reading the extra is treated as having no items.
			menuItems = try {
				intent.getParcelableArrayListExtra<Bundle>("android.support.customtabs.extra.MENU_ITEMS")
			} catch (exception: RuntimeException) {
				null
			}
		}
		val items: List<ComposeMenuItem> = if (menuItems == null) {
			emptyList()
		} else {
			menuItems.mapNotNull { bundle ->
				val title = bundle.getString("android.support.customtabs.customaction.MENU_ITEM_TITLE")
				val pendingIntent =
						bundle.getParcelable<PendingIntent>("android.support.customtabs.customaction.PENDING_INTENT")
				// Entries lacking a title or a pending intent are dropped, not reported.
				if (title != null && pendingIntent != null) {
					BugComposeMenuItem(title, `CustomTabDataHandler$SendPendingIntentRunnable`(features, pendingIntent))
				} else {
					null
				}
			}
		}
		for (item in items) {
			// Every item shares the one listener kept in mCallback.
			item.setListener(mCallback as ComposeMenuItemClickListener)
		}
		return items
	}

	// Built for kind 8; the first read creates the dispatcher and later reads reuse it.
	val main: CoroutineDispatcher
		get() = (mRequests as Lazy<*>).value as CoroutineDispatcher

	suspend fun getProfile(secure: Boolean): Any? {
		// Runs the profile lookup in the UiScope from mCallback and suspends until it finishes.
		val profileDeferred = (mCallback as UiScope).async(
				block = `YandexPortalCookieProvider$getProfile$2`(secure, null) as suspend CoroutineScope.() -> Any?)
		return profileDeferred.await()
	}

	/** Countries sorted by localized name; the first five entries and the last one keep their places. */
	val sortedCountries: List<CountryItem>
		get() {
			val countries: Collection<CountryItem> = getCountryMap().values
			val data = countries.toTypedArray()
			val end = data.size - 1
			// Collation follows the locale of the resources' configuration.
			val locale = (mRequests as Resources).getConfiguration().locale
			val comparator = `CountryProvider$1`()
			comparator.mCollator = Collator.getInstance(locale)
			// Sorts only indices 5 through size-2; for example with 10 countries indices 5 to 8
			// move and indices 0 to 4 and 9 stay. Fewer than 5 entries make fromIndex exceed
			// toIndex, which throws IllegalArgumentException.
			Arrays.sort(data, 5, end, comparator)
			return data.asList()
		}

	override fun getStatSource(): String = "custom tab"

	// Built for kind 8, like main; the first read creates the dispatcher.
	val task: CoroutineDispatcher
		get() = (mCurrentRequest as Lazy<*>).value as CoroutineDispatcher

	/**
	 * Purpose 1 wins over the unlock action; action 3 picks the cards title; all other cases use
	 * the unlock header.
	 */
	override fun getTitle(): String {
		val activity = mRequests as Activity
		if ((mCurrentRequest as DialogPurposeProvider).getPuprose() == 1) {
			return activity.getString(R.string.bro_password_manager_fingerprint_dialog_header_confirm)
		}
		if ((mCallback as UnlockActionKeeper).mUnlockAction == 3) {
			return activity.getString(R.string.bro_cardman_unlock_for_credit_cards_dialog_title)
		}
		return activity.getString(R.string.bro_password_manager_fingerprint_dialog_header_unlock)
	}

	/**
	 * A strength of 0 makes it fetch the strength from the provider and cache it on the
	 * forecaster; the result is true for every strength except 1.
	 */
	override fun getValue(): Any {
		val forecaster = (mCallback as AssertionDialog).callbacks as NetworkForecaster
		if (forecaster.mActiveNetworkConnectionStrength == 0) {
			forecaster.mActiveNetworkConnectionStrength = forecaster.mNetworkStateProvider.getConnectionStrength()
		}
		return forecaster.mActiveNetworkConnectionStrength != 1
	}

	/**
	 * Always reports handled.
	 */
	override fun hideOverlay(id: String, params: LinkedHashMap<String, Any?>): Boolean {
		(mCallback as SovetnikDetailsRouteHandler).hideOverlay(id, params)
		return true
	}

	/**
	 * Accepts only a non-directory whose immediate parent, after canonicalization, is
	 * attachments-temp under the cache dir; a null context, nested subfolders or a path like
	 * <temp>/../x.jpg all give false.
	 */
	override fun isAllowedInternalPath(context: Context?, path: String): Boolean {
		val file = File(path)
		if (!file.isDirectory && context != null) {
			val tempDir = File(context.cacheDir, "attachments-temp")
			// Creating the folder first makes it exist when its canonical path is compared.
			tempDir.mkdirs()
			val parentFile = file.parentFile
			if (parentFile != null) {
				val canonicalPath = parentFile.canonicalPath
				if (canonicalPath != null) {
					return canonicalPath == tempDir.canonicalPath
				}
			}
		}
		return false
	}

	/**
	 * Builds the result from file picker hits first and from camera capture second; the queued
	 * capture sessions are cleared on every path past the null-context check, so the next result
	 * never sees stale sessions.
	 */
	override fun onResult(context: Context?, data: Intent?): StatusLine {
		if (context == null) {
			return StatusLine(arrayOf<Uri>(), arrayOf<String>())
		}

		val filePickerResults: List<AttachPickerResult> =
				(((mCurrentRequest as Storage).mPreferences as Lazy<*>).value as ApiLevelDelegate29)
						.processFilePickerResult(context, data, `IotFragmentVisibilityImpl$$ExternalSyntheticLambda0`(5))
		val captureHandler = mRequests as HttpFormData
		if (filePickerResults.isNotEmpty()) {
			(captureHandler.mContent as LinkedHashMap<Any?, Any?>).clear()
			// Results without a uri are dropped; a missing file name becomes an empty string, so
			// both arrays stay the same length.
			val withUri = filePickerResults.filter { it.uri != null }
			val uris = Array(withUri.size) { withUri[it].uri }
			val fileNames = Array(withUri.size) { withUri[it].fileName ?: "" }
			return StatusLine(uris, fileNames)
		}

		val apiLevelHandler = captureHandler.mContentType as ApiLevelDelegate29
		val queuedSessions = captureHandler.mContent as LinkedHashMap<Any?, CaptureSession>

		var result: AttachPickerResult? = null

		// Clip data means a multi-pick with no picker hits, so pending sessions are discarded and
		// an empty result follows.
		if (data?.clipData != null) {
			queuedSessions.clear()
		} else {
			val nonExtraResult = if (data != null) {
				apiLevelHandler.processCameraCaptureNonExtraOutputResult(context, data)
			} else {
				null
			}
			if (nonExtraResult != null) {
				queuedSessions.clear()
				result = nonExtraResult
			} else {
				// A single queued session is taken directly; with several, the delegate decides
				// which one was written.
				val captureSession: CaptureSession? = if (queuedSessions.size == 1) {
					queuedSessions.values.first()
				} else {
					apiLevelHandler.resolveWrittenCaptureSession(context, queuedSessions.values.toList())
				}

				queuedSessions.clear()

				if (captureSession != null) {
					result = apiLevelHandler.processCameraCaptureExtraOutputResult(context, captureSession)
				}
			}
		}

		if (result != null) {
			val uri = result.uri
			// A capture result without a uri yields an empty result, not a null entry.
			if (uri == null) {
				return StatusLine(arrayOf<Uri>(), arrayOf<String>())
			}
			return StatusLine(arrayOf(uri), arrayOf(result.fileName ?: ""))
		}
		return StatusLine(arrayOf<Uri>(), arrayOf<String>())
	}

	override fun overlay(query: DocumentQuery, document: Document, isLayoutNavigation: Boolean,
						 hasContent: Boolean, params: LinkedHashMap<String, Any?>): Boolean {
		// Unlike the other route methods, this returns the delegate's own answer.
		return (mCallback as SovetnikDetailsRouteHandler).overlay(query, document, isLayoutNavigation, hasContent,
				params)
	}

	/**
	 * Gathers the lottie urls met while preloading every state of every history, then caches them
	 * all in parallel; true means every download succeeded or none was needed.
	 */
	suspend fun preloadLottieAnimations(histories: ArrayList<DivData>): Boolean {
		// The set is handed to the extension handler through the collector and read after
		// preloading; it keeps first-seen order and drops repeated urls.
		val animations = LinkedHashSet<String>()
		val animationCollector = EventEmitter(animations)
		val extensionHandler = DivLottieExtensionHandler(null, null, animationCollector)
		val builder = DivConfiguration.Builder(mRequests as NoOpDivImageLoader)
		builder.extension(extensionHandler)
		val reporterFactory = (mCallback as Optional<*>).value
		// The errors reporter is attached only when the Optional in mCallback holds a factory.
		if (reporterFactory != null) {
			builder.mDivErrorsReporter =
					(reporterFactory as `Yatagan$YazekaAppMainApplicationComponent$DivErrorsReporterFactoryImpl`)
							.create("lottie preloader")
		}
		builder.mPermanentDebugPanelEnabled = Icons.isEnabled
		val configuration = builder.build()

		val preloader = DivPreloader(
				DivImagePreloader(configuration.mImageLoader),
				configuration.mDivCustomContainerViewAdapter,
				DivExtensionController(configuration.mExtensionHandlers),
				configuration.mDivPlayerPreloader,
				DivPreloader.PreloadFilter.ONLY_PRELOAD_REQUIRED_FILTER
		)

		for (divData in histories) {
			for (state in divData.states) {
				// Only required resources are preloaded, with no expression values and no
				// callback.
				preloader.preload(state.div, ExpressionResolver.EMPTY, DivPreloader.NO_CALLBACK)
			}
		}
		if (animations.isEmpty()) {
			return true
		}

		// Every url starts on the IO dispatcher at once, so downloads overlap; awaiting happens
		// afterwards.
		val deferreds = animations.map { url ->
			val networkCache = mCurrentRequest as DivLottieNetworkLruCache
			networkCache.coroutineScope.async(
					(networkCache.dispatchers as ApplicationCoroutineDispatchersImpl).getIo(),
					block = `RoomDatabase$performClear$1`(networkCache, url, true, null, 2)
							as suspend CoroutineScope.() -> Any?)
		}
		try {
			for (deferred in deferreds) {
				deferred.await()
			}
		} catch (exception: LottieCachingFailedException) {
			return false
		}
		return true
	}

	/**
	 * Without web contents the scenario is parked in mCallback, and a later call replaces it; with
	 * web contents it is processed at once and the slot is cleared.
	 */
	override fun processScenario(scenario: PageScenario) {
		val webContents = (mRequests as AliceWebUiWebContentsProvider).getWebContents()
		mCallback = scenario
		if (webContents != null) {
			TraceApp.processScenario(mCurrentRequest as PageScenarioDelegate, webContents, scenario)
			mCallback = null
		}
	}

	/**
	 * Copies each host field that is both requested and present in the cached holder into the
	 * bundle; a host missing from the cache adds nothing.
	 */
	fun putHostData(dashboardInfoRequest: DashboardInfoRequestImpl,
					dashboardInfoBundleImpl: DashboardInfoBundleImpl,
					host: UnifiedHost) {
		val holder = (mRequests as LruCache<Any, Any>).get(host) as `DashboardInfoMemCache$HostDataHolder`?
		if (holder != null) {
			if (shouldPutToInfo(dashboardInfoRequest, holder, 8)) {
				// The id, valid time, touch icon and char background are written straight onto the
				// bundle entry after the mutability check; the other fields go through the
				// bundle's setters.
				val id = holder.mId
				dashboardInfoBundleImpl.throwIfImmutable()
				val hostData = dashboardInfoBundleImpl.getExistingOrCreate(host)
				hostData._id = id
				hostData.processFlags(8, id)
			}
			if (shouldPutToInfo(dashboardInfoRequest, holder, 2)) {
				dashboardInfoBundleImpl.setSubLogo(host, holder.mSubLogo)
			}
			if (shouldPutToInfo(dashboardInfoRequest, holder, 1)) {
				dashboardInfoBundleImpl.setMainLogo(host, holder.mMainLogo)
			}
			if (shouldPutToInfo(dashboardInfoRequest, holder, 128)) {
				dashboardInfoBundleImpl.setCleanLogo(host, holder.mCleanLogo)
			}
			if (shouldPutToInfo(dashboardInfoRequest, holder, 512)) {
				dashboardInfoBundleImpl.setSquareLogo(host, holder.mSquareLogo)
			}
			if (shouldPutToInfo(dashboardInfoRequest, holder, 4096)) {
				dashboardInfoBundleImpl.setFaviconLogo(host, holder.mFaviconLogo)
			}
			if (shouldPutToInfo(dashboardInfoRequest, holder, 256)) {
				dashboardInfoBundleImpl.setTitle(host, holder.mTitle)
			}
			if (shouldPutToInfo(dashboardInfoRequest, holder, 1024)) {
				dashboardInfoBundleImpl.setTitleMobile(host, holder.mTitleMobile)
			}
			if (shouldPutToInfo(dashboardInfoRequest, holder, 8192)) {
				dashboardInfoBundleImpl.setTitleForFavicon(host, holder.mTitleForFavicon)
			}
			if (shouldPutToInfo(dashboardInfoRequest, holder, 4)) {
				dashboardInfoBundleImpl.setBgColor(host, holder.mBgColor)
			}
			if (shouldPutToInfo(dashboardInfoRequest, holder, 16)) {
				dashboardInfoBundleImpl.setHostFavIcon(host, holder.mFavIcon)
			}
			if (shouldPutToInfo(dashboardInfoRequest, holder, 32)) {
				dashboardInfoBundleImpl.setHostFavIconColor(host, holder.mFavIconColor)
			}
			if (shouldPutToInfo(dashboardInfoRequest, holder, 64)) {
				val dataValidTime = holder.mDataValidTime
				dashboardInfoBundleImpl.throwIfImmutable()
				val time = dashboardInfoBundleImpl.getExistingOrCreate(host)
				time._dataValidTime = dataValidTime
				time.processFlags(64, dataValidTime)
			}
			if (shouldPutToInfo(dashboardInfoRequest, holder, 2048)) {
				val touchIcon = holder.mAppleTouchIcon
				dashboardInfoBundleImpl.throwIfImmutable()
				val touchIconData = dashboardInfoBundleImpl.getExistingOrCreate(host)
				touchIconData._appleTouchIcon = touchIcon
				touchIconData.processFlags(2048, touchIcon)
			}
			if (shouldPutToInfo(dashboardInfoRequest, holder, 16384)) {
				val bgColor = holder.mCharBgColor
				dashboardInfoBundleImpl.throwIfImmutable()
				val bgColorData = dashboardInfoBundleImpl.getExistingOrCreate(host)
				bgColorData._charBgColor = bgColor
				bgColorData.processFlags(16384, bgColor)
			}
			if (shouldPutToInfo(dashboardInfoRequest, holder, 32768)) {
				dashboardInfoBundleImpl.setHostFaviconBgColor(host, holder.mFaviconBgColor)
			}
		}
	}

	/**
	 * The final flag marks a call for a redirect target: such a call copies that url's fields but
	 * does not follow its target again, so redirects are followed one step only.
	 */
	fun putUrlData(dashboardInfoRequest: DashboardInfoRequestImpl,
				   dashboardInfoBundleImpl: DashboardInfoBundleImpl,
				   unifiedUrl: UnifiedUrl, targetUrl: Boolean) {
		val data = (mCurrentRequest as LruCache<Any, Any>).get(unifiedUrl) as `DashboardInfoMemCache$UrlDataHolder`?
		if (data != null) {
			if (shouldPutToInfo(dashboardInfoRequest, data, 1)) {
				val favIcon: Bitmap? = data.mFavIcon
				dashboardInfoBundleImpl.throwIfImmutable()
				val favIconData = dashboardInfoBundleImpl.getExistingOrCreate(unifiedUrl)
				favIconData._favIcon = favIcon
				favIconData.processFlags(1, favIcon)
			}
			if (shouldPutToInfo(dashboardInfoRequest, data, 2)) {
				val favIconColor = data.mFavIconColor
				dashboardInfoBundleImpl.throwIfImmutable()
				val favIconColorData = dashboardInfoBundleImpl.getExistingOrCreate(unifiedUrl)
				favIconColorData._favIconColor = DashboardInfoBundleImpl.fixColor(favIconColor)
				favIconColorData.processFlags(2, favIconColorData._favIconColor)
			}
			if (shouldPutToInfo(dashboardInfoRequest, data, 8)) {
				val bgColor = data.mFaviconBgColor
				dashboardInfoBundleImpl.throwIfImmutable()
				val bg = dashboardInfoBundleImpl.getExistingOrCreate(unifiedUrl)
				bg._faviconBgColor = bgColor
				bg.processFlags(8, bgColor)
			}
			if (targetUrl) {
				data.mTargetUrl
			}
			// For example, if A is cached with target B, A's fields come first, then B's host data
			// and B's url fields, but not B's own target.
			if (!targetUrl && shouldPutToInfo(dashboardInfoRequest, data, 4)) {
				val target = data.mTargetUrl
				val targetData = dashboardInfoBundleImpl.getExistingOrCreate(unifiedUrl)
				targetData._targetUrl = target
				targetData.processFlags(4, target)
				val resolvedTarget = data.mTargetUrl
				if (resolvedTarget != null) {
					putHostData(dashboardInfoRequest, dashboardInfoBundleImpl, resolvedTarget.unifiedHost)
					putUrlData(dashboardInfoRequest, dashboardInfoBundleImpl, resolvedTarget, true)
				}
			}
		}
		// This host fallback runs even when the url itself has no cached holder.
		val hostDataHolder =
				(mRequests as LruCache<Any, Any>).get(unifiedUrl.unifiedHost) as `DashboardInfoMemCache$HostDataHolder`?
		if (hostDataHolder != null) {
			// Fall back to the host's favicon data where the url has none.
			val host = unifiedUrl.unifiedHost
			// Pairs url field 1 with host flag 16, url field 2 with host flag 32 and url field 8
			// with host flag 32768; the host value is copied only when the request wants it,
			// neither the url nor the host entry in the bundle has it yet, and the cache holds it.
			if (dashboardInfoRequest.hasUrlField(1)
					&& !dashboardInfoBundleImpl.hasUrlData(unifiedUrl, 1, 2)
					&& !dashboardInfoBundleImpl.hasHostData(host, 16, 1)
					&& hostDataHolder.hasFlag(16)) {
				dashboardInfoBundleImpl.setHostFavIcon(host, hostDataHolder.mFavIcon)
			}
			if (dashboardInfoRequest.hasUrlField(2)
					&& !dashboardInfoBundleImpl.hasUrlData(unifiedUrl, 2, 2)
					&& !dashboardInfoBundleImpl.hasHostData(host, 32, 1)
					&& hostDataHolder.hasFlag(32)) {
				dashboardInfoBundleImpl.setHostFavIconColor(host, hostDataHolder.mFavIconColor)
			}
			if (dashboardInfoRequest.hasUrlField(8)
					&& !dashboardInfoBundleImpl.hasUrlData(unifiedUrl, 8, 2)
					&& !dashboardInfoBundleImpl.hasHostData(host, 32768, 1)
					&& hostDataHolder.hasFlag(32768)) {
				dashboardInfoBundleImpl.setHostFaviconBgColor(host, hostDataHolder.mFaviconBgColor)
			}
		}
	}

	/**
	 * Merges the new values into any cached holder for the url, so fields not present in this
	 * write keep their old values.
	 */
	fun saveDashboardInfo(urlInfo: `DashboardInfoWriteRequest$UrlInfo`) {
		val url = urlInfo.urlToWrite
		val cache = mCurrentRequest as LruCache<Any, Any>
		// Removing first means a holder left with no flags is simply not put back.
		var data = cache.remove(url) as `DashboardInfoMemCache$UrlDataHolder`?
		if (data == null) {
			data = `DashboardInfoMemCache$UrlDataHolder`()
		}
		for ((key, value) in Collections.unmodifiableMap(urlInfo.urlDataValues).entries) {
			// A null value still sets its flag and is stored as a present value; unknown keys are
			// skipped.
			when (key as Int) {
				1 -> {
					data.mFavIcon = value as Bitmap?
					data.setFlag(1)
				}
				2 -> {
					data.mFavIconColor = value as Int?
					data.setFlag(2)
				}
				4 -> {
					data.mTargetUrl = value as UnifiedUrl?
					data.setFlag(4)
				}
				8 -> {
					data.mFaviconBgColor = value as Int?
					data.setFlag(8)
				}
				else -> Objects.toString(key)
			}
		}
		// Flags 1, 2, 4 and 8 are the url fields; only a holder with at least one is put back into
		// the cache.
		if ((0xf and data.flags) != 0) {
			cache.put(url, data)
		}
	}

	/**
	 * Overwrites whatever the constructor stored in the middle slot.
	 */
	override fun setListener(listener: `CardsAccessorySheetViewModel$$ExternalSyntheticLambda2`) {
		mCurrentRequest = listener
	}

	/**
	 * Needs the metadata in mCallback for the save type; returns false and adds nothing when
	 * saving is disabled.
	 */
	fun setSaveInfo(autofillIds: Array<AutofillId>, fillResponseBuilder: FillResponse.Builder): Boolean {
		if (!Features.AUTOFILL_SERVICE.isSaveDataEnabled()) {
			return false
		}
		fillResponseBuilder.setSaveInfo(SaveInfo.Builder((mCallback as ClientMetadata).mSaveType, autofillIds).build())
		return true
	}

	/**
	 * Always reports handled.
	 */
	override fun showOverlay(id: String, document: Document, params: LinkedHashMap<String, Any?>): Boolean {
		(mCallback as SovetnikDetailsRouteHandler).showOverlay(id, document, params)
		return true
	}

	override fun showPopup(query: DocumentQuery, document: Document,
						   isLayoutNavigation: Boolean, hasContent: Boolean,
						   hasNoCachedAction: Boolean, hasCapturedAction: Boolean,
						   timeout: Float?, performHaptic: Boolean,
						   params: LinkedHashMap<String, Any?>, action: Action?): Boolean {
		// Passes every argument on and returns the delegate's answer.
		return (mCallback as SovetnikDetailsRouteHandler).showPopup(query, document, isLayoutNavigation, hasContent,
				hasNoCachedAction, hasCapturedAction, timeout, performHaptic, params, action)
	}

	/**
	 * The text comes from the Resources in mCurrentRequest; the snackbar attaches to the root of
	 * the downloads view taken from the provider in mRequests.
	 */
	fun showRemoveSnackbar(fileName: String, listener: Function0<*>?) {
		val snackbarText = (mCurrentRequest as Resources)
				.getString(R.string.bro_download_manager_removed_file_message_format, fileName)
		val snackBar = SnackbarBuilder(0, snackbarText)
				.build(((mRequests as `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`).get()
						as DownloadsViewProvider).binding.rootView as LinearLayout)
		snackBar.addCallback(`SetDefaultByClipboardUrlController$showSnackbar$3$1`(1, this, listener))
		snackBar.show()
	}

	/**
	 * Times the sync inside a trace scope, records the time, then records per-statistics update
	 * totals.
	 */
	fun twoWaySync() {
		val searcher = mRequests as WebSearcher
		val sync = (mCurrentRequest as com.yandex.yatagan.Lazy<*>).get() as TwoWayDelegateForSync
		val model = (mCallback as com.yandex.yatagan.Lazy<*>).get() as TwoWayDelegateForModel
		val duration = TraceEvent.scoped("TabSync_TwoWaySync", null).use {
			val startTime = System.currentTimeMillis()
			searcher.twoWaySync(sync, model)
			// The elapsed milliseconds are the value of the scope block, so the time is measured
			// before the trace scope closes.
			System.currentTimeMillis() - startTime
		}
		recordTimesHistogram(duration, "ABRO.TabSync.TwoWaySync.Time")
		for (statistics in TwoWaySyncerWithReporting.Statistics.entries) {
			val values = statistics.getValues(searcher)
			// For example 2 added, 0 updated and 1 moved give 3, which goes into both the Total
			// and Total.NonZero histograms; a total of 0 goes into Total only.
			val total = values.added + values.updated + values.moved
			val histogramSuffix = statistics.histogramSuffix
			val edition = statistics.edition
			val max = statistics.max
			// Range 1 to the statistics' max with 50 buckets.
			recordCustomCountHistogram(total, 1, max, 50,
					"ABRO.TabSync.TwoWaySync.Updates.$histogramSuffix.Total$edition")
			if (total > 0) {
				recordCustomCountHistogram(total, 1, max, 50,
						"ABRO.TabSync.TwoWaySync.Updates.$histogramSuffix.Total.NonZero$edition")
			}
			if (Log.isEnabled()) {
				statistics.name
				values.toString()
			}
		}
	}

	/**
	 * Indexes each url that has a target under both that target and the target's host, and returns
	 * the urls newly added to either index; urls without a target are skipped.
	 */
	fun updateAliases(dataBundle: DashboardInfoBundleImpl): HashSet<UnifiedUrl> {
		val aliasesCache = mCallback as AliasesMemCache
		val changedUrls = HashSet<UnifiedUrl>()
		for (url in Collections.unmodifiableSet(dataBundle.unifiedUrlData.keys)) {
			val target = dataBundle.getTargetUrl(url) ?: continue
			val urlAliases = aliasesCache.mUrlAliases
			// A missing set is created and stored before adding, so later urls with the same
			// target join it.
			var aliases = urlAliases.get(target) as MutableSet<UnifiedUrl>?
			if (aliases == null) {
				aliases = HashSet()
				urlAliases.put(target, aliases)
			}
			// Feeding the same bundle twice returns an empty set the second time.
			if (!aliases.contains(url)) {
				aliases.add(url)
				changedUrls.add(url)
			}
			val host = target.unifiedHost
			val hostAliases = aliasesCache.mHostAliases
			var hosts = hostAliases.get(host) as MutableSet<UnifiedUrl>?
			if (hosts == null) {
				hosts = HashSet()
				hostAliases.put(host, hosts)
			}
			if (!hosts.contains(url)) {
				hosts.add(url)
				changedUrls.add(url)
			}
		}
		return changedUrls
	}

	/**
	 * Appends the listener to the DirtyStack from kind 1, with capacity counting used slots; the
	 * returned handle pairs this instance with the listener.
	 */
	override fun waitForChange(listener: `Waitable$Util$$ExternalSyntheticLambda0`): Cancellable {
		val stack = mRequests as DirtyStack
		val count = stack.capacity
		val container = stack.container
		if (count == container.size) {
			// A full array doubles, with a minimum of 2; for example a full container of 2 grows
			// to 4 before the append.
			val grown = arrayOfNulls<Any>(Math.max(2, container.size * 2))
			System.arraycopy(stack.container, 0, grown, 0, stack.capacity)
			stack.container = grown
		}
		stack.container[stack.capacity++] = listener
		return `Waitable$VariableBase$$ExternalSyntheticLambda0`(0, this, listener)
	}

	companion object {
		/**
		 * True only when the request asks for the url field and the holder has it.
		 */
		@JvmStatic
		fun shouldPutToInfo(dashboardInfoRequest: DashboardInfoRequestImpl,
							urlDataHolder: `DashboardInfoMemCache$UrlDataHolder`, flag: Int): Boolean {
			return dashboardInfoRequest.hasUrlField(flag) && urlDataHolder.hasFlag(flag)
		}

		/**
		 * Same check for host fields and host holders.
		 */
		@JvmStatic
		fun shouldPutToInfo(dashboardInfoRequest: DashboardInfoRequestImpl,
							hostDataHolder: `DashboardInfoMemCache$HostDataHolder`, flag: Int): Boolean {
			return dashboardInfoRequest.hasHostField(flag) && hostDataHolder.hasFlag(flag)
		}

		/** Parses a relaxed JSON object of country codes to country names into the map. */
		@JvmStatic
		@Throws(JSONException::class)
		fun parseCountriesInternal(jsonCountries: String, countries: LinkedHashMap<String, CountryItem>) {
			// The input has no surrounding braces; pairs are read until the end of the text.
			val tokener = JSONTokener(jsonCountries)
			var separator: Char
			do {
				val name = tokener.nextValue()
				if (name !is String) {
					// A null name stops parsing after the helper call, and entries read so far
					// stay in the map.
					if (name != null) {
						throw JSONException("Names must be strings, but " + name + " is of type " + name.javaClass.name)
					}
					`DivParsingEnvironment$$ExternalSyntheticLambda0`.m("Names cannot be null")
					return
				}
				val delimiter = tokener.nextClean()
				// Accepts ':', '=' or '=>' between name and value.
				if (delimiter != ':' && delimiter != '=') {
					throw JSONException(`PendingValue$$ExternalSyntheticOutline0`.m(name, "Expected ':' after "))
				}
				// Consumes the '>' of '=>'; any other character is pushed back for the value read.
				if (tokener.next() != '>') {
					tokener.back()
				}
				val countryName = tokener.nextValue() as String
				val item = CountryItem()
				item.mCountryName = countryName
				item.mCountryCode = name
				// A repeated code replaces the earlier name but keeps the earlier position in the
				// map's order.
				countries[name] = item
				separator = tokener.nextClean()
				// nextClean returns the zero character at end of input, which ends parsing
				// normally.
				if (separator == '\u0000') {
					return
				}
			} while (separator == ',' || separator == ';')
			`DivParsingEnvironment$$ExternalSyntheticLambda0`.m("Unterminated object")
		}
	}
}
