/*
 * Keeps a lookup map of the most visited sites and answers whether a URL belongs to one of them.
 * The provider subscribes to TopSites when the activity is created and unsubscribes when it is
 * destroyed. Each site list it receives is filtered, ranked and turned into a map by a background
 * AsyncTask, and the result is published on completion. Lists that arrive while a task runs are
 * merged so that only the newest one is transformed next. getTopSiteForUrl reads only the last
 * published map, so it returns null until the first task finishes.
 */
package com.yandex.browser.shortcuts

import android.os.AsyncTask
import android.os.Bundle
import android.util.Pair
import coil.size.Dimension
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative
import com.yandex.browser.base.utils.Callback.WithOneArg
import com.yandex.browser.base.utils.ExecutorsProvider
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.history.TopSites
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import java.util.Collections
import org.chromium.chrome.browser.history.TopSitesDelegate.TopSite

class TopVisitedSitesProvider(
    private val mTopSites: TopSites,
    dispatcher: ActivityCallbackDispatcher,
    private val mExecutorsProvider: ExecutorsProvider
) : ActivityCreateWithNative, ActivityDestroy {
    /**
     * Pending list waiting to be transformed. A newer list overwrites an older one that has not
     * started, so lists in between are dropped.
     */
    private var mNextTopSiteListToTransform: List<*>? = null
    /**
     * Keyed by normalized URL. It starts empty and is replaced whole on each completed transform,
     * never changed in place.
     */
    internal var mTopVisitedMap: Map<String, TopSite> = emptyMap()
    /**
     * The last task started. The observer checks it to avoid running two transforms at once, and
     * onActivityDestroy cancels it.
     */
    private var mTransformTask: TransformTask? = null
    private val mObserver: TopSites.Observer = object : TopSites.Observer {
        override fun onNewTopSites(topSites: List<*>) {
            mNextTopSiteListToTransform = topSites
            val transformTask: TransformTask? = mTransformTask
            // While a task is still running, the new list just waits in
            // mNextTopSiteListToTransform. The callback below picks it up when that task
            // completes.
            if (transformTask != null && AsyncTask.Status.FINISHED != transformTask.status) {
                return
            }
            val transformTask2: TransformTask = TransformTask(
                mNextTopSiteListToTransform ?: return,
                object : WithOneArg<Any?> {
                    override fun run(arg: Any?) {
                        // The callback runs from onPostExecute. It publishes the map first, then
                        // chains a new task for any list that arrived meanwhile, passing itself
                        // again so the chain goes on.
                        mTopVisitedMap = arg as Map<String, TopSite>
                        val topSites: List<*>? = mNextTopSiteListToTransform
                        if (topSites == null) {
                            return
                        }
                        val transformTask: TransformTask = TransformTask(
                            topSites,
                            this
                        )
                        transformTask.executeOnExecutor(
                            YaExecutor.PARALLEL_EXECUTOR,
                            *arrayOfNulls(0)
                        )
                        mTransformTask = transformTask
                        // Cleared after starting, so the same list is not transformed twice.
                        mNextTopSiteListToTransform = null
                    }
                }
            )
            transformTask2.executeOnExecutor(
                YaExecutor.PARALLEL_EXECUTOR,
                *arrayOfNulls(0)
            )
            mTransformTask = transformTask2
            mNextTopSiteListToTransform = null
        }
    }

    /**
     * Registers for the activity create and destroy callbacks that drive subscription and
     * cancellation.
     */
    init {
        dispatcher.addListener(this)
    }

    fun getTopSiteForUrl(url: String?): String? {
        @Suppress("UNCHECKED_CAST") val hostWithPath = UrlUtils.getHostWithPath(url) as Pair<String, String>
        if (hostWithPath.first != null && !(hostWithPath.first as String).isEmpty()) {
            val formatNormalizedUrl: String =
                Dimension.formatNormalizedUrl(hostWithPath.first as String?, false)
            // On Yandex hosts the first path segment is part of the lookup key
            if (UrlUtils.isYandexTldUrl(url)) {
                // Finds the end of the first path segment, searching from index 1 past the leading
                // slash. For example, path "/maps/123" gives 5, so the key is host + "/maps"; path
                // "/maps" gives -1, so the whole path is used.
                val indexOf: Int = (hostWithPath.second as String?)!!.indexOf('/', 1)
                // Yandex URLs are matched only with their first path segment. They do not fall
                // back to the host-only lookup below.
                return if (mTopVisitedMap.containsKey(
                        formatNormalizedUrl + (if (indexOf > 0) hostWithPath.second!!
                            .substring(0, indexOf) else hostWithPath.second!!)
                    )
                ) {
                    UrlUtils.addHttpOrHttpsPrefix(
                        formatNormalizedUrl + (if (indexOf > 0) hostWithPath.second!!
                            .substring(0, indexOf) else hostWithPath.second!!), "https://"
                    )
                } else null
            }
            if (mTopVisitedMap.containsKey(formatNormalizedUrl)) {
                return UrlUtils.addHttpOrHttpsPrefix(formatNormalizedUrl, "https://")
            }
        }
        return null
    }

    /**
     * Turns a raw site list into a lookup map off the main thread. It reports back through the
     * callback only when it finishes without being cancelled.
     */
    private class TransformTask 
        (private val mTopSiteList: List<*>, private val mCallback: WithOneArg<Any?>):
        AsyncTask<Void, Void, Map<String, TopSite>>() {
        override fun doInBackground(vararg params: Void): Map<String, TopSite> {
            val arrayList: MutableList<TopSite> = ArrayList(mTopSiteList.size)
            for (topSite: TopSite in mTopSiteList as List<TopSite>) {
                // Keeps sites whose score is at least the minimum, inclusive. With the default
                // 7.5, a score of exactly 7.5 is kept and 7.4 is dropped.
                if (java.lang.Double.compare(topSite.score, MIN_MOST_VISITED_SITE_SCORE) >= 0) {
                    arrayList.add(topSite)
                }
            }
            // Sorts by descending score, so the sublist below holds the highest-ranked sites.
            Collections.sort(arrayList, Comparator<TopSite> { o: TopSite, o2: TopSite ->
                java.lang.Double.compare(o2.score, o.score)
            })
            // Caps the map at 25 sites. For example, 40 qualifying sites keep the top 25, while 10
            // keep all 10.
            val subList: List<TopSite> = arrayList.subList(
                0,
                Math.min(25, arrayList.size)
            )
            val hashMap: HashMap<String, TopSite> = HashMap(subList.size)
            for (topSite2: TopSite in subList) {
                // The key format depends on the feature flag. If two sites normalize to the same
                // key, the later and lower-scored one replaces the earlier one.
                hashMap[if (Features.NEW_SHORTCUT_INFOBAR.isEnabled)
                    Dimension.formatNormalizedUrl(
                        topSite2.url,
                        false
                    ) else UrlUtils.removeHttpHttpsWwwTrailingSlash(topSite2.url)] = topSite2
            }
            return hashMap
        }

        override fun onPostExecute(topVisitedMap: Map<String, TopSite>) {
            mCallback.run(topVisitedMap)
        }
    }

    /**
     * Subscribes first, then processes the current list right away if TopSites already has one, so
     * the map fills without waiting for the next change.
     */
    override fun onActivityCreateWithNative(savedInstanceState: Bundle?) {
        mTopSites.mObservers.addObserver(mObserver)
        val topSiteList: List<*> = mTopSites.mTopSites ?: return
        mObserver.onNewTopSites(topSiteList)
    }

    override fun onActivityDestroy() {
        // Unsubscribing and cancelling the task stop any further updates to the map from callbacks
        // after destroy.
        mTopSites.mObservers.removeObserver(mObserver)
        val transformTask: TransformTask? = mTransformTask
        if (transformTask != null) {
            transformTask.cancel(true)
        }
    }

    companion object {
        /**
         * Read once, when the class is initialized. The config parameter is consulted only when
         * the feature is enabled, and 7.5 is the default either way.
         */
        private val MIN_MOST_VISITED_SITE_SCORE: Double =
            if (Features.NEW_SHORTCUT_INFOBAR.isEnabled) ConfigCore.getParam(
                Features.NEW_SHORTCUT_INFOBAR, "top_site_min_score", 7.5
            ) else 7.5
    }
}
