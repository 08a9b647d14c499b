package com.yandex.alice.storage

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import androidx.collection.SparseArrayCompat
import com.evraro.slab.`Slab$$ExternalSyntheticLambda3`
import com.yandex.alice.model.DialogItem
import com.yandex.alice.scenario.PageScenario
import com.yandex.browser.`LocationProvider$1`
import com.yandex.browser.alice.ContextAliceDelegate
import com.yandex.browser.base.observer.Event
import com.yandex.browser.base.observer.Observer
import com.yandex.browser.base.observer.`ThreadMode$Default` as Default
import com.yandex.browser.base.observer.`ThreadMode$Traits` as Traits
import com.yandex.browser.base.utils.`ThreadModeUtils$$ExternalSyntheticLambda0`
import com.yandex.browser.inside.view.InsideTeaserDesignProvider
import com.yandex.browser.lib.alice.web.AliceWebOpenSource
import com.yandex.browser.lib.alice.web.AliceWebUriHelper
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.render.UniRenderView
import com.yandex.browser.speech.alice.AliceFullChatInTabOpener
import com.yandex.div2.DivData
import com.yandex.pay.base.api.YPay
import java.util.LinkedList
import org.chromium.base.ObserverList
import org.chromium.base.task.PostTask
import ru.yandex.searchplugin.morda.net.`MordaNetworkEngine$RequestExecutionAwaiter` as RequestExecutionAwaiter

/**
 * One class plays many roles, and the constructor picks the role. Each method casts dialogItems
 * and pages to the types that its own constructor stored. Calling a method on an instance built
 * for another role throws ClassCastException or NullPointerException.
 */
open class DialogCache : ContextAliceDelegate,
    InsideTeaserDesignProvider,
    RequestExecutionAwaiter {
    // Selects which role the shared fields play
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

    // Kind 27 (the Window constructor with its lazy pages) was cut: no file creates it, and its
    // initializer MordaAlicePromoLauncher$$ExternalSyntheticLambda0 kind 17 is in no file.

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

    // Kind 8 (the autofill accessory's suggestion layout) moved to
    // com.yandex.browser.autofill.AutofillKeyboardAccessory$SuggestionLayout.

    /**
     * Kind 9 gets its own field setup. Every other kind becomes the page cache: a flat
     * item list plus a map from page id to that page's items.
     */
    constructor(kind: Int) {
        this.kind = kind
        // Kind 2 (the session logger's user id holder, with createUserId) moved to
        // com.yandex.android.log.SessionLoggerImpl$UserIdController.
        if (kind == 9) {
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

    // Kind 24 (the browser loading histogram recorder) moved to
    // com.yandex.browser.loader.BrowserLoadingController$HistogramRecorder.

    // Kind 15 (the downloads screen's memory stats) moved to
    // com.yandex.browser.download.manager.DownloadsViewModelFactory$MemoryStats.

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

    // Kinds 4 and 5 (the settings fragment component builders, build) moved to
    // com.yandex.browser.preferences.activities.BroSettingsActivity$FragmentBuilder and
    // NotificationsActivity$FragmentBuilder.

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

    // Kind 29 (the cards list's action bar: initMenu, onFragmentViewCreated, onFragmentViewDestroyed,
    // onMenuItemClicked, setTitle) moved to
    // com.yandex.browser.preferences.fragments.CardsListFragment$ActionBarController.

    // Kind 16 (the flex velocity logger: eventName, logDecodingDocument, logDuration, logFetching,
    // logParsingSharedData, logPatchPartCaches) moved to
    // com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$FlexVelocityLogger.

    // Kind 10 (the books' share controller: mimeType, openBookByAnotherApp) moved to
    // com.yandex.browser.books.ioc.Yatagan$RootComponent$BookShareController.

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

    // Kind 13 (the dashboard request's callback: onFailure, onSuccess) moved to
    // com.yandex.browser.dashboard.dashboardservice.DashboardRequestTaskOld$RunTaskCallback.

    // The language-detection fetch delegate (UrlFetcherDelegate.onURLFetchComplete) was cut: no file
    // creates it, and HtmlUtilsApp.isSuccessfulResponse and the HttpFormData(factory, text, flag)
    // delegate that it calls are in no file.

    override fun open(scenario: PageScenario, externalSource: AliceWebOpenSource.External, query: String?) {
        val uri = (pages as AliceWebUriHelper).getUri(externalSource, text = query)
        (dialogItems as AliceFullChatInTabOpener).openChatInTab(
            uri,
            scenario,
            externalSource,
            true,
            ExternalNavSourceSetter(externalSource)
        )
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

    // Kind 19 (the file chooser's camera intent) moved to
    // com.yandex.browser.cache.CacheRequestsQueue$ChooserHandler.

    companion object {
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
