/* Stand-in for the mobile ads SDK's bulk loader internals: no ad is ever served. */
package yads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeBulkAdLoadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/** What a loader needs from the app; the stand-in keeps only the context. */
class AdLoaderEnvironment(val context: Context)

/** Passes the loader's results to the app's listener. */
class NativeBulkAdLoadListenerAdapter(private val listener: NativeBulkAdLoadListener) {
    fun onAdsLoaded(ads: List<NativeAd>) = listener.onAdsLoaded(ads)

    fun onAdsFailedToLoad(error: AdRequestError) = listener.onAdsFailedToLoad(error)
}

/** Checks that the registry is changed from the thread it was made on. */
class ThreadChecker {
    private val thread = Thread.currentThread()

    fun checkThread() = check(Thread.currentThread() === thread) { "Called from a wrong thread" }
}

/** Calls the listener it is given with (adLoadInfo, listener, error). */
fun interface ListenerCallback {
    fun call(args: Array<Any?>)
}

class ListenerDispatcher(val adLoadInfo: Any?, var listener: NativeBulkAdLoadListenerAdapter?) {
    val listenerCallback = ListenerCallback { args ->
        val error = args[2] as? AdRequestError ?: return@ListenerCallback
        (args[1] as? NativeBulkAdLoadListenerAdapter)?.onAdsFailedToLoad(error)
    }
}

class BulkAdLoader(val listenerDispatcher: ListenerDispatcher)

class BulkAdRequest(val adLoader: BulkAdLoader)

class ListenerRegistry {
    val threadChecker = ThreadChecker()
    var listener: NativeBulkAdLoadListenerAdapter? = null
    val activeRequests = mutableListOf<BulkAdRequest>()
}

/** Answers every bulk request with "no fill", on the main thread, to the listener set then. */
class NativeBulkAdLoadManager(val context: Context, val environment: AdLoaderEnvironment) {
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val listenerRegistry = ListenerRegistry()
    private val handler = Handler(Looper.getMainLooper())

    suspend fun loadAds(requestData: Any?, adsCount: Int) {
        handler.post { listenerRegistry.listener?.onAdsFailedToLoad(AdRequestError.noFill()) }
    }

    fun cancelLoading() = coroutineScope.coroutineContext.cancelChildren()
}
