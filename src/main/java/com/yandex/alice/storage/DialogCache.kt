package com.yandex.alice.storage

import com.yandex.browser.preferences.di.`BaseSettingsFragmentWithNavigationComponent$Builder`
import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.Window
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.SparseArrayCompat
import androidx.compose.material3.`SliderKt$SliderImpl$drag$1$1`
import androidx.core.content.FileProvider
import androidx.core.os.BundleCompatApp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.media3.ui.HtmlUtilsApp
import coil.compose.`ConstraintsSizeResolver$size$$inlined$mapNotNull$1`
import com.facebook.appevents.internal.`ActivityLifecycleTracker$$ExternalSyntheticLambda3`
import com.evraro.slab.`Slab$$ExternalSyntheticLambda3`
import com.yandex.alice.model.DialogItem
import com.yandex.alice.reminders.sync.PayloadRetriever
import com.yandex.alice.scenario.PageScenario
import com.yandex.android.common.logger.Log
import com.yandex.browser.`LocationProvider$1`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl` as AppSettingsActivitySubcomponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl` as NotificationsActivitySubcomponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$BaseSettingsFragmentWithNavigationComponentImpl` as BaseSettingsFragmentWithNavigationComponentImpl
import com.yandex.browser.alice.ContextAliceDelegate
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.base.observer.Event
import com.yandex.browser.base.observer.Observer
import com.yandex.browser.base.observer.`ThreadMode$Default` as Default
import com.yandex.browser.base.observer.`ThreadMode$Traits` as Traits
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.base.utils.NonNullFutureCallback
import com.yandex.browser.base.utils.`ThreadModeUtils$$ExternalSyntheticLambda0`
import com.yandex.browser.base.utils.`Vibrator$$ExternalSyntheticLambda0`
import com.yandex.browser.books.data.`BooksRepository$special$$inlined$map$1`
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.config.Config
import com.yandex.browser.dashboard.dashboardservice.DashboardRequestTaskOld
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoRequestImpl
import com.yandex.browser.download.manager.data.stats.DownloadsMemoryStatsCalculator
import com.yandex.browser.flex.common.FlexEventNameMapperKt
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import com.yandex.browser.inside.net.InsideRequestBuilder
import com.yandex.browser.inside.view.InsideTeaserDesignProvider
import com.yandex.browser.lib.alice.web.AliceWebOpenSource
import com.yandex.browser.lib.alice.web.AliceWebUriHelper
import com.yandex.browser.lib.net.RequestBuilderImpl
import com.yandex.browser.lib.net.UrlFetcher
import com.yandex.browser.lib.net.UrlFetcherDelegate
import com.yandex.browser.lib.slidepanel.protect.`BottomSheetProtectFinalizer$2$1`
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.morda.`MordaAlicePromoLauncher$$ExternalSyntheticLambda0`
import com.yandex.browser.net.ChromiumUrlFetcherFactory
import com.yandex.browser.passman.cardman.cardlist.CardsActionBarController
import com.yandex.browser.passman.cardman.cardlist.CardsListNavigation
import com.yandex.browser.passman.cardman.detailview.CardDetailViewModel
import com.yandex.browser.passman.settings.PassmanPreferencesImpl
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent
import com.yandex.browser.render.UniRenderView
import com.yandex.browser.speech.alice.AliceFullChatInTabOpener
import com.yandex.browser.utils.AppLaunchInfo
import com.yandex.div2.DivData
import com.yandex.pay.base.api.YPay
import com.yandex.qrscanner.google.QrWifiData
import com.yandex.yazeka.R
import java.io.File
import java.net.MalformedURLException
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.flow.`FlowKt__ZipKt$combine$$inlined$unsafeFlow$1`
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import org.chromium.base.ApplicationStatus
import org.chromium.base.ObserverList
import org.chromium.base.task.PostTask
import org.chromium.chrome.browser.autofill.PersonalDataManager
import org.zenvovel.format.FormatDetector
import org.zenvovel.util.MimeType
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.mt.collections.recordCustomTimesHistogramMilliseconds
import ru.yandex.se.scarab.api.common.RequestId
import ru.yandex.se.scarab.api.common.UserId
import ru.yandex.searchplugin.morda.net.`MordaNetworkEngine$RequestExecutionAwaiter` as RequestExecutionAwaiter
import timber.log.Timber
import yads.FeedbackFormComponent

/**
 * One class plays many roles, and the constructor picks the role. Each method casts dialogItems
 * and pages to the types that its own constructor stored. Calling a method on an instance built
 * for another role throws ClassCastException or NullPointerException.
 */
open class DialogCache : `BaseSettingsFragmentWithNavigationComponent$Builder`,
    ContextAliceDelegate,
    NonNullFutureCallback,
    UrlFetcherDelegate,
    InsideTeaserDesignProvider,
    RequestExecutionAwaiter,
    CardsActionBarController {
    // Selects which role the shared fields play, see build()
    @JvmField
    val kind: Int
    @JvmField
    var dialogItems: Any? = null
    @JvmField
    var pages: Any? = null

    /**
     * Both shared fields stay null here, so only methods that never cast them can be used.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(pages: Any?, kind: Int, dialogItems: Any?, flag: Boolean) {
        this.kind = kind
        this.dialogItems = dialogItems
        this.pages = pages
    }

    constructor(dialogItems: Window) {
        this.kind = 27
        this.dialogItems = dialogItems
        // The default lazy mode is synchronized, so the initializer runs at most once even if
        // several threads read it first.
        pages = lazy(`MordaAlicePromoLauncher$$ExternalSyntheticLambda0`(this, 17))
    }

    // Kind 20 (the SERP sheet's first-paint reporter) moved to
    // com.yandex.browser.lib.contextsearch.web.SerpViewHolder$HistogramReporter.

    constructor(dialogItems: ArrayList<*>) {
        this.kind = 1
        this.dialogItems = dialogItems
        // The value oscillates between 0 and 0.3, and each pass lasts 500 ms. The animator is only
        // configured here and is not started.
        val animator = ValueAnimator.ofFloat(0.0f, 0.3f)
        animator.setRepeatMode(2)
        animator.setRepeatCount(-1)
        animator.setInterpolator(AccelerateInterpolator())
        animator.setDuration(500L)
        pages = animator
    }

    constructor(dialogItems: FeedbackFormComponent) {
        this.kind = 8
        this.dialogItems = dialogItems
        // LazyThreadSafetyMode.NONE takes no lock. Reading it from more than one thread can run
        // the initializer more than once.
        pages = lazy(LazyThreadSafetyMode.NONE, `Vibrator$$ExternalSyntheticLambda0`(this, 12))
    }

    /**
     * Kinds 2 and 9 get their own field setup. Every other kind becomes the page cache: a flat
     * item list plus a map from page id to that page's items.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 2) {
            dialogItems = createUserId(null)
            this.pages = Any()
        } else if (kind == 9) {
            dialogItems = ObserverList<Observer>().apply {
                // Every add, remove and notify on this list runs while holding the list's own
                // monitor, so it is used from several threads with the thread check off.
                mEnableThreadAsserts = false
            }
        } else {
            // Kind 12 (the /proc stat reader) moved to com.yandex.browser.cpuusage.ProcStat.
            dialogItems = LinkedList<DialogItem>()
            pages = SparseArrayCompat<List<DialogItem>>(0)
        }
    }

    constructor(dialogItems: BrowserLoadingController) {
        this.kind = 26
        // pages is only a monitor object here; await() waits on it.
        this.pages = Any()
        this.dialogItems = dialogItems
        dialogItems.addLoadingListener(
            `LocationProvider$1`(this, 27)
        )
    }

    constructor(kind: Int, dialogItems: Any?, pages: Any?) {
        this.kind = kind
        this.dialogItems = dialogItems
        this.pages = pages
    }

    constructor(dialogItems: UniRenderView) {
        this.kind = 18
        this.dialogItems = dialogItems
    }

    constructor(application: Application) {
        this.kind = 24
        dialogItems = ArrayList<Any>()
        pages = AppLaunchInfo(application)
    }

    constructor(
        dialogItems: PassmanPreferencesImpl,
        calculator: DownloadsMemoryStatsCalculator,
        impl: ExecutorCoroutineDispatcher,
        dispatcher: CoroutineDispatcher,
        builder: DatasetBuilder,
        queue: CacheRequestsQueue,
        retriever: PayloadRetriever,
    ) {
        this.kind = 15
        this.dialogItems = dialogItems
        // Every source flow is a LiveData turned into a Flow. distinctUntilChanged stops combine
        // from re-running when a value repeats unchanged.
        val flowAlices2Flow = (builder.mClientConfigData as MutableLiveData<Any?>).asFlow()
        val flowBackflowFlow =
            `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`(flowAlices2Flow, 5)
                .distinctUntilChanged()
                .flowOn(impl)
        val flowGaurdFlow =
            `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`(
                (retriever.logger as MutableLiveData<Any?>).asFlow(), 6)
        val flowMonitorFlow =
            `SliderKt$SliderImpl$drag$1$1`(this, null, 1)
        // combine emits once every source has produced a value, and again whenever any of them
        // changes.
        val combinedFlow =
            `FlowKt__ZipKt$combine$$inlined$unsafeFlow$1`(flowBackflowFlow, flowGaurdFlow, flowMonitorFlow, 0)
                .flowOn(dispatcher)
        val meterFlow =
            `BooksRepository$special$$inlined$map$1`(4, combinedFlow, this)
        val precentFlow =
            `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`(
                (queue.mCallback as MutableLiveData<Any?>).asFlow(), 4)
                .distinctUntilChanged()
        val distinctFlow =
            `BottomSheetProtectFinalizer$2$1`(3, null, 1)
        // With a timeout of 0, upstream collection is cancelled as soon as the last LiveData
        // observer goes away, instead of after a delay.
        pages = `FlowKt__ZipKt$combine$$inlined$unsafeFlow$1`(meterFlow, precentFlow, distinctFlow, 0)
            .flowOn(impl)
            .asLiveData(dispatcher, 0L)
    }

    /**
     * The replay runs while the list lock is held, so a concurrent notifyObservers happens either
     * fully before or fully after it. A sticky observer always receives the latest stored sticky
     * event.
     */
    fun addObserver(pages: Observer) {
        synchronized(dialogItems as ObserverList<Observer>) {
            (dialogItems as ObserverList<Observer>).addObserver(pages)
            if (pages.isSticky) {
                this@DialogCache.pages.let {
                    if (it != null) {
                        notifyObserver(pages, it as Event)
                    }
                }
            }
        }
    }

    @Throws(InterruptedException::class)
    override fun await() {
        // The check returns at once when the browser process is already ready. Otherwise the
        // calling thread blocks until another thread notifies the pages monitor, so that thread
        // must not be the one that sends the notify.
        if ((dialogItems as BrowserLoadingController).isBrowserProcessReady) {
            return
        }
        synchronized(pages!!) {
            (pages as Object).wait()
        }
    }

    /**
     * Kind 4 builds from the app-settings subcomponent with tag 1. Every other kind treats
     * dialogItems as the notifications subcomponent and uses tag 2.
     */
    override fun build(): BaseSettingsFragmentWithNavigationComponent {
        return when (kind) {
            4 -> {
                BaseSettingsFragmentWithNavigationComponentImpl(
                    dialogItems as AppSettingsActivitySubcomponentImpl,
                    pages as `Yatagan$YazekaAppMainApplicationComponent`,
                    1
                )
            }
            else -> {
                BaseSettingsFragmentWithNavigationComponentImpl(
                    dialogItems as NotificationsActivitySubcomponentImpl,
                    pages as `Yatagan$YazekaAppMainApplicationComponent`,
                    2
                )
            }
        }
    }

    /**
     * Returns null when the name contains "=" or when a path-like part has no known prefix. For
     * example, "a.b" becomes "ABRO.<dialogItems>.FlexVelocityMonitoring.a.b".
     */
    fun eventName(name: String): String? {
        // Path-like parts are replaced by the name of the last matching path prefix
        val fullEventName =
            if (!name.contains("=", false)) {
                val modified = name.split(".")
                    .map { part ->
                        if (part.contains("/", false)) {
                            // findLast means that when several prefixes match, the entry listed
                            // last in pathToName wins.
                            @Suppress("UNCHECKED_CAST")
                            val pathToName = FlexEventNameMapperKt.pathToName as List<Pair<String, String>>
                            val suffixName = pathToName.findLast {
                                part.startsWith(it.first, false)
                            }
                            // This non-local return makes the whole eventName return null, not
                            // just drop this part.
                            suffixName?.second ?: return null
                        } else {
                            part
                        }
                    }
                    .joinToString(".")
                modified
            } else {
                null
            }
        return fullEventName?.let {
            "ABRO.${dialogItems as String}.FlexVelocityMonitoring.$it"
        }
    }

    /**
     * Linear scan that returns the first item whose div data is equal. Items without div2Content
     * never match.
     */
    fun findItem(data: DivData): DialogItem? {
        return (dialogItems as LinkedList<DialogItem>).find {
            it.card.div2Content?.divData == data
        }
    }

    fun getItems(): ArrayList<DialogItem> {
        // Returns a copy, so callers can iterate while putPage or removePage change the cache.
        return ArrayList(dialogItems as LinkedList<DialogItem>)
    }

    override fun initMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.bro_cards_list_menu, menu)
        Config.isBrowser()
    }

    fun logDecodingDocument(duration: Long, file: String) {
        Timber.d("logDecodingDocument name=$file duration=$duration")
        logDuration(file, duration)
    }

    fun logDuration(fileName: String, duration: Long) {
        // Names that eventName rejects are silently not recorded. Durations are taken as
        // milliseconds.
        val event = eventName(fileName) ?: return
        (pages as RecordHistogramProxyImpl).recordTimesHistogram(
            event,
            duration,
            TimeUnit.MILLISECONDS
        )
    }

    fun logFetching(duration: Long, file: String) {
        Timber.d("logFetching name=$file duration=$duration")
        logDuration(file, duration)
    }

    fun logParsingSharedData(duration: Long, file: String) {}

    fun logPatchPartCaches(duration: Long, success: String) {}

    fun mimeType(file: File): String? {
        var mime = FormatDetector.instance(dialogItems as Context).detectMime(file.getAbsolutePath())
        // Every FB2 variant is reported under the single APP_FB2 name.
        for (type in MimeType.TYPES_FB2) {
            if (type.name == mime) {
                mime = MimeType.APP_FB2.name
                break
            }
        }
        // Files the detector cannot identify are treated as EPUB.
        if ("application/unknown" == mime) {
            if (Log.isEnabled()) {
                file.getName()
            }
            return "application/epub"
        }
        return mime
    }

    fun notifyObservers(pages: Event) {
        synchronized(dialogItems as ObserverList<Observer>) {
            // The iterator must be rewound before use, so every observer is visited from the
            // start.
            val iterator = (dialogItems as ObserverList<Observer>).rewindableIterator()
            iterator.rewind()
            while (iterator.hasNext()) {
                notifyObserver(iterator.next() as Observer, pages)
            }
            // The event is stored only after delivery, and only sticky events replace the stored
            // one. Observers added later with isSticky receive it through addObserver.
            if (pages.isSticky) {
                this@DialogCache.pages = pages
            }
        }
    }

    /**
     * On failure the request falls back to the database alone. onSuccess first appends the fetched
     * bundle and then reads the database too.
     */
    override fun onFailure(exception: Throwable) {
        (pages as DashboardRequestTaskOld).tryGetDataFromDb(dialogItems as DashboardInfoRequestImpl)
    }

    override fun onFragmentViewCreated() {}

    override fun onFragmentViewDestroyed() {}

    override fun onMenuItemClicked(item: MenuItem): Boolean {
        // Returning false leaves other menu items to other handlers.
        if (item.getItemId() != R.id.bro_actionbar_add_credit_card) {
            return false
        }
        (pages as CardsListNavigation).let { navigation ->
            navigation.mCardDetailViewModel.value?.let {
                val model = it as CardDetailViewModel
                model.mCreditCard = PersonalDataManager.CreditCard()
                model.mIsStandaloneEditMode = false
                navigation.mPreferencesNavigator.onItemSelected(model)
            }
        }
        return true
    }

    override fun onSuccess(result: Any) {
        val bundle = result as DashboardInfoBundleImpl
        (pages as DashboardRequestTaskOld).let { task ->
            task.mResult.appendAll(bundle)
            task.tryGetDataFromDb(dialogItems as DashboardInfoRequestImpl)
        }
    }

    override fun onURLFetchComplete(delegate: UrlFetcher) {
        val factory = pages as UpdatedTabFactory
        val format = dialogItems as CharSequence
        var code = ""
        var lang = "en"
        // A failed fetch, an empty body or unparsable JSON falls back to an empty code and "en".
        // If "code" parses but "lang" is missing, the parsed code is kept and lang stays "en".
        val response = if (HtmlUtilsApp.isSuccessfulResponse(delegate) && delegate.response != null) {
            val responseJson = String(delegate.response, StandardCharsets.UTF_8)
            try {
                val json = JSONObject(responseJson)
                code = json.getString("code")
                lang = json.getString("lang")
            } catch (exc: JSONException) {
                android.util.Log.e("LanguageDetectionResponseParser", " Unable to parse dashboard response JSON", exc)
            }
            QrWifiData(code, lang, 1)
        } else {
            QrWifiData("", "en", 1)
        }
        val client = (factory.tabStatesFactory as ChromiumUrlFetcherFactory).makeFetcher()
        client.setDelegate(HttpFormData(factory, format, false))
        val httpReq = InsideRequestBuilder(RequestBuilderImpl()).apply {
            addQueryParameter("statLang", response.password.toString())
            addQueryParameter("text", format.toString())
        }.create()
        client.setUrl(httpReq.mUrl)
        client.addExtraHeaders(httpReq.mHeaders)
        client.setMethod(httpReq.mMethod)
        client.setStopOnRedirect(httpReq.mStopOnRedirect)
        client.setTimeout(httpReq.mTimeoutMs)
        client.setBody(httpReq.mContentType, httpReq.mBody)
        client.setLoadFlags(httpReq.mLoadFlags)
        val isIncognito = httpReq.mIsIncognito
        // The fetcher must not be running when the incognito flag is set.
        client.ensureNotRunning()
        client.mIsIncognito = isIncognito
        // A MalformedURLException is only logged, and the follow-up request is dropped.
        try {
            client.start()
        } catch (exc: MalformedURLException) {
            android.util.Log.e("TranslationNetworkController", "requestTranslation: ", exc)
        }
    }

    override fun open(scenario: PageScenario, externalSource: AliceWebOpenSource.External, query: String?) {
        val uri = (pages as AliceWebUriHelper).getUri(externalSource, startFrom = query)
        (dialogItems as AliceFullChatInTabOpener).openChatInTab(
            uri,
            scenario,
            externalSource,
            true,
            ExternalNavSourceSetter(externalSource)
        )
    }

    /**
     * Does nothing when the book id has no file. The authority string must match the provider
     * declared for this package.
     */
    fun openBookByAnotherApp(id: Long) {
        val dailyRecap = dialogItems as Context
        val dritWeather = pages as MapiClientImpl
        val bookFile = dritWeather.bookFile(id)
        val uriMapLoader = (bookFile?.let {
            // FileProvider throws IllegalArgumentException if the file lies outside the provider's
            // configured paths.
            FileProvider.getUriForFile(dailyRecap, dailyRecap.getPackageName() + ".BooksFileProvider", it)
        })
        if (uriMapLoader == null) return
        val intent = Intent("android.intent.action.VIEW")
            .setFlags(268435457)
            .setDataAndType(uriMapLoader, mimeType(bookFile!!))
        val intentChooser = Intent.createChooser(
            intent,
            dailyRecap.getString(R.string.bro_books_library_share_book_title)
        )
        intentChooser.setFlags(intentChooser.flags or 268435456)
        dailyRecap.startActivity(intentChooser)
    }

    // Kind 22 (the Sovetnik panel's DivKit configuration, provide) moved to
    // com.yandex.browser.lib.slidepanel.details.flex.SovetnikDetailsFlexComponentProvider$DivkitConfigurationProvider.

    /**
     * Replaces the item list for this page id. The flat list gets only items it does not already
     * hold, so an item shared by pages appears once, in first-seen order.
     */
    fun putPage(
        id: Int,
        items: List<DialogItem>
    ) {
        val list = dialogItems as LinkedList<DialogItem>
        (pages as SparseArrayCompat<List<DialogItem>>).put(id, items)
        for (item in items) {
            // contains is a linear scan, so adding m items to n cached ones costs O(n·m).
            if (!list.contains(item)) {
                list.addLast(item)
            }
        }
    }

    /**
     * Queued callbacks run only while an activity is showing or a root task exists. Otherwise they
     * are discarded.
     */
    fun recordAllPostponedRecordsIfForeground() {
        val callbacks = dialogItems as ArrayList<Runnable>
        if (ApplicationStatus.sActivity != null
                || (pages as AppLaunchInfo).rootTask != null) {
            // The size is read once, so callbacks queued while the loop runs are not run in this
            // pass.
            val size = callbacks.size
            for (index in 0 until size) {
                callbacks[index].run()
            }
        } else {
            callbacks.clear()
        }
    }

    fun recordTimeHistogram(
        duration: Long,
        name: String,
        isSync: Boolean
    ) {
        recordCustomTimesHistogramMilliseconds(200, duration, name, 1L, 30000L)
        // For example, "Load" with isSync true is queued as "Load.Sync".
        val fullName = name + if (isSync) ".Sync" else ".Async"
        (dialogItems as ArrayList<Any>).add(
            `ActivityLifecycleTracker$$ExternalSyntheticLambda3`(fullName, duration))
    }

    fun removeObserver(pages: Observer) {
        synchronized(dialogItems as ObserverList<Observer>) {
            (dialogItems as ObserverList<Observer>).removeObserver(pages)
        }
    }

    /**
     * Every item of the page is removed from the flat list, including items that another page also
     * lists.
     */
    fun removePage(id: Int) {
        val pages = this.pages as SparseArrayCompat<List<DialogItem>>
        val list = pages.get(id)
        list?.let { (dialogItems as LinkedList<DialogItem>).removeAll(list) }
        pages.remove(id)
        // Removing page 0 also removes page Int.MAX_VALUE. The recursion stops because that id is
        // not 0.
        if (id == 0) {
            removePage(Int.MAX_VALUE)
        }
    }

    override fun setTitle(title: String) {
        (dialogItems as AppCompatActivity).run { supportActionBar?.setTitle(title) }
    }

    fun tryCreateCameraIntent(context: Context, list: ArrayList<String>, filter: (String) -> Boolean): Intent? {
        // Only the first entry that passes the filter is used. The method returns null when none
        // pass.
        return list.filter(filter)
            .firstOrNull()
            ?.let {
                (dialogItems as HttpFormData).createIntent(context, Collections.singletonList(it))
            }
    }

    companion object {
    @JvmStatic
    fun createUserId(
        requestId: RequestId?
    ): UserId {
        // A null request id yields a UserId marked valid.
        return UserId(if (requestId != null) requestId.valid else true, requestId)
    }

    /**
     * Default mode runs the observer inline on the caller's thread. From notifyObservers and
     * addObserver, that means while the list lock is held.
     */
    @JvmStatic
    fun notifyObserver(pages: Observer, event: Event) {
        val lambda = `Slab$$ExternalSyntheticLambda3`(28, pages, event)
        when (val threadMode = pages.threadMode()) {
            is Default -> {
                lambda.invoke()
            }
            is Traits -> {
                val traits = threadMode.traits
                // Traits below 6 go through PostTask, and every other value goes through
                // YPay.runOnUiThread.
                if (traits < 6) {
                    PostTask.runOrPostTask(`ThreadModeUtils$$ExternalSyntheticLambda0`(lambda, 0), traits)
                } else {
                    YPay.runOnUiThread(`ThreadModeUtils$$ExternalSyntheticLambda0`(lambda, 1), traits)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
}
