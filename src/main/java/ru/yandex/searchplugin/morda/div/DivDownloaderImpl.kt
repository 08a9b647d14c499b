/*
 * Fetches div patches over HTTP for a div view and hands the parsed patch to a callback;
 * separately delivers the network-up event to waiting clients. Both paths take their object from
 * the one okHttpClientFactory provider, casting it to an HTTP client in one and to a wake upper in
 * the other. The wake path locks the client map while finding or creating the event data, then
 * locks that data while reading or pruning its client set.
 */
package ru.yandex.searchplugin.morda.div

import android.app.job.JobInfo
import android.text.TextUtils

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.yandex.android.websearch.DaggerWakeUpper
import com.yandex.android.websearch.net.beacon.SendBeaconNetworkRetryServiceManager
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.div.core.downloader.DivDownloader
import com.yandex.div.core.downloader.DivPatchDownloadCallback
import com.yandex.div.core.images.LoadReference
import com.yandex.div.core.view2.Div2View
import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div2.DivBlurJsonParser

import javax.inject.Provider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

import org.json.JSONObject

import ru.yandex.searchplugin.utils.JobServiceUtils
import com.yandex.android.websearch.`DaggerWakeUpper$EventData`

/**
 * Loads data necessary for rendering div blocks
 */
class DivDownloaderImpl(
    @JvmField val okHttpClientFactory: Provider<*>
) : DivDownloader {

    constructor(
        preferences: CommonPreferencesWrapperImpl,
        okHttpClientFactory: Provider<*>
    ) : this(okHttpClientFactory)

    override fun downloadPatch(
        divView: Div2View,
        url: String,
        callback: DivPatchDownloadCallback
    ): LoadReference {
        // With no lifecycle owner the job is null, so nothing is loaded, the callback never runs
        // and the returned reference cancels nothing. The lifecycle scope is cancelled when the
        // owner is destroyed, which stops a pending load.
        val job = divView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main) {
            val body = loadUri(url, okHttpClientFactory.get() as OkHttpClient)
            // A null body throws here and the callback is not called. The body holds the "patch"
            // object and optional "templates", read as the div parser reads patches.
            val json = JSONObject(checkNotNull(body))
            val env = DivParsingEnvironment(ParsingErrorLogger.LOG)
            // Templates go into the environment before the patch is parsed so the patch can use
            // them; a missing "templates" key skips this step.
            json.optJSONObject("templates")?.let { env.parseTemplates(it) }
            callback.onSuccess(DivBlurJsonParser.fromJson(env, json.getJSONObject("patch")))
        }

        // A null job makes cancelling a no-op.
        return LoadReference { job?.cancel() }
    }

    /**
     * Notifies the clients that waited for the network to come up.
     */
    fun onNewValue(value: Any?) {
        val wakeUpper = okHttpClientFactory.get() as DaggerWakeUpper
        val event = DaggerWakeUpper.Event.NETWORK_UP
        // The event data is created at most once under the client-map lock, seeded from the
        // comma-joined client list stored in preferences, then cached in the data map.
        val data = synchronized(wakeUpper.mClientMap) {
            var eventData = wakeUpper.mDataMap[event] as `DaggerWakeUpper$EventData`?
            if (eventData == null) {
                val storedClients = wakeUpper.mPreferences.mSharedPreferences.mSharedPreferences
                    .getString("dagger_wake_upper_networkUp", null)
                eventData = `DaggerWakeUpper$EventData`(storedClients)
                wakeUpper.mDataMap[event] = eventData
            }
            eventData
        }
        val clients: Collection<String> = synchronized(data) {
            // Only the first call gets the clients; it marks the event as happened under the same
            // lock, so later calls get an empty list. The set is copied so the loop below can
            // remove entries while iterating.
            if (data.mEventHappened) {
                emptyList()
            } else {
                data.mEventHappened = true
                ArrayList<String>(data.mSet)
            }
        }
        for (client in clients) {
            val provider = wakeUpper.mClientMap[client] as Provider<*>?
            if (provider == null) {
                // The client is gone, so it is dropped from the stored list
                val preferences = wakeUpper.mPreferences
                synchronized(data) {
                    if (data.mSet.remove(client)) {
                        // An empty set is stored as null rather than an empty string.
                        val joined = TextUtils.join(",", data.mSet)
                        preferences.mSharedPreferences.edit()
                            .putString("dagger_wake_upper_" + data.mEvent.mCode, if (joined.isEmpty()) null else joined)
                            .apply()
                    }
                }
                continue
            }
            val retryJob = (provider.get() as SendBeaconNetworkRetryServiceManager).mMode
            // Each client still registered has the JobInfo from its manager's mMode passed to
            // JobServiceUtils with the manager's context.
            JobServiceUtils.scheduleUnscheduledJobAsync(
                (retryJob.extra as SendBeaconNetworkRetryServiceManager).mContext,
                retryJob.source as JobInfo,
                null
            )
        }
    }
}
