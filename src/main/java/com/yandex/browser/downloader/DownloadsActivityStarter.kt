/*
 * Opens the browser's downloads screen: the in-app downloads activity when the download manager
 * feature is enabled, and otherwise the system downloads view. On construction it registers for
 * activity destruction and starts a background check of whether the ALL-category intent resolves
 * to an activity. That check's result is read only when a start fails, to report it. The check is
 * cancelled when the activity is destroyed. openBookDownloads may first show book onboarding
 * stories; whenever it does not, it opens downloads on the BOOK category through startActivity.
 */
package com.yandex.browser.downloader

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri


import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.about.`LogoAnimator$$ExternalSyntheticLambda0`
import com.yandex.browser.base.utils.ExecutorsProvider
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.base.utils.async.AsyncBlockingTask
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.BookReaderFeature
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.browser.download.manager.DownloadsActivity
import com.yandex.browser.download.manager.data.category.DownloadCategory
import com.yandex.browser.download.manager.reporting.DownloadManagerReporter
import com.yandex.browser.report.MainReporter
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.morda.div2.Div2CardWrapper
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional

import ru.yandex.searchplugin.morda.datacontroller.MordaDataResult

class DownloadsActivityStarter(
    val mActivity: Activity,
    executorsProvider: ExecutorsProvider,
    val mDownloadManagerReporter: Optional<DownloadManagerReporter>,
    val mBooksInDownloadsOnboarding: Optional<BooksInDownloadsOnboarding>,
    activityCallbackDispatcher: ActivityCallbackDispatcher
) : DeferredActivityStart, ActivityDestroy {
    /**
     * Set only when starting the downloads activity threw ActivityNotFoundException; nothing here
     * resets it.
     */
    var mFailedToStartActivity = false

    /**
     * Holds whether the ALL-category downloads intent, built once at construction, resolves to an
     * activity.
     */
    val mBlockingTask: AsyncBlockingTask<Boolean?>

    init {
        // Registered before the task starts, so that onActivityDestroy can cancel it.
        activityCallbackDispatcher.addListener(this)
        val intent = getDownloadsIntent(DownloadCategory.ALL)
        mBlockingTask = object : AsyncBlockingTask<Boolean?>() {
            override fun `do`(): Boolean {
                return intent.resolveActivity(mActivity.packageManager) != null
            }
        }
        YaExecutor.LOW_PRIORITY_EXECUTOR.execute { mBlockingTask.run() }
    }

    override fun onDeferredBrowserStart() {}
    override fun onActivityDestroy() {
        mBlockingTask.cancel()
    }

    /**
     * Shows the onboarding stories only when all of these hold: the onboarding is present, morda
     * data is loaded, the configured card id list is non-empty, every id has a loaded card, and
     * the persisted show counter is below the configured limit. Every other case opens downloads
     * on the BOOK category.
     */
    fun openBookDownloads() {
        val booksInDownloadsOnboarding = mBooksInDownloadsOnboarding
        if (booksInDownloadsOnboarding.isPresent) {
            val onboarding = booksInDownloadsOnboarding.get()
            val activity = onboarding.activity
            val value = onboarding.mordaDataProvider.mutableData.value as MordaDataResult?
            if (value != null) {
                val cardIds = Features.BOOK_READER.onboardingCardsIds()
                if (!cardIds.isEmpty()) {
                    val cardData = value.cardData
                    for (cardId in cardIds) {
                        // Every onboarding card has to be loaded, otherwise the downloads are opened directly
                        if (cardData.none { (it as Div2CardWrapper).cardId == cardId }) {
                            startActivity(DownloadCategory.BOOK)
                            return
                        }
                    }
                    // Example: with a limit of 3, stories show at counters 0, 1 and 2, and
                    // downloads open directly from then on. The limit defaults to 0, so without a
                    // config value the stories are never shown.
                    var showCounter = CommonPreferences.getInt("books_in_downloads_onboarding_show_counter", 0)
                    val feature: BookReaderFeature = Features.BOOK_READER
                    if (showCounter < ConfigCore.getParam_kN8jCws(feature, "books_it_dm_onboarding_show_limit", 0)) {
                        // Incremented and persisted before the stories open, so each start counts
                        // toward the limit; setInt takes the value first and the key second.
                        showCounter++
                        CommonPreferences.setInt(showCounter, "books_in_downloads_onboarding_show_counter")
                        // Story visibility observer, built with this starter passed in; it is
                        // registered before the stories activity starts.
                        val observer = `BooksInDownloadsOnboarding$show$divStoriesVisibilityObserver$1`(onboarding, `LogoAnimator$$ExternalSyntheticLambda0`(this, 28))
                        onboarding.divStoriesVisibilityObservable.addObserver(observer)
                        val intent = Intent(activity, YandexBrowserMainActivity::class.java)
                        intent.data = Uri.parse("div-stories://open?stories=" + cardIds.joinToString(","))
                        activity.startActivity(intent)
                        return
                    }
                }
            }
        }
        startActivity(DownloadCategory.BOOK)
    }

    /**
     * Returns true once the intent has started, and logs "dm opened" to the main reporter only
     * when a DownloadManagerReporter is provided. Returns false on ActivityNotFoundException;
     * other exceptions propagate.
     */
    fun startActivity(category: DownloadCategory): Boolean {
        val dm = mDownloadManagerReporter
        try {
            mActivity.startActivity(getDownloadsIntent(category))
            if (dm.isPresent) {
                dm.get()
                ReportManager.getReporter("main").logEvent("dm opened", null as ReportBundle?)
            }
            return true
        } catch (e: ActivityNotFoundException) {
            mFailedToStartActivity = true
            // The resolution result is taken from the background task here; a null result counts
            // as not supported.
            mBlockingTask.obtainResult()
            val intentSupported = (mBlockingTask.mResult as Boolean?) == true
            MainReporter.logError("ABRO-23155", "Downloads activity not found! Intent Supported: " + intentSupported, e)
            return false
        }
    }

    /**
     * The in-app activity receives the category in the "initial_download_category" extra. The
     * system ACTION_VIEW_DOWNLOADS fallback carries no category and starts in a new task.
     */
    fun getDownloadsIntent(category: DownloadCategory): Intent {
        if (Features.DOWNLOAD_MANAGER.isEnabled) {
            val intent = Intent(mActivity, DownloadsActivity::class.java)
            intent.putExtra("initial_download_category", category)
            return intent
        }

        return Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    companion object {
        @JvmStatic
        fun canHandleIntent(intent: Intent?): Boolean {
            if (intent == null) {
                return false
            } else if (DownloadManager.ACTION_VIEW_DOWNLOADS == intent.action) {
                return true
            }
            val data = intent.data
            return data != null && "downloads" == data.scheme
        }
    }
}
