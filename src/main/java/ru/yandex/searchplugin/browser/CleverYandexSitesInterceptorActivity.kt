/*
 * Routes regular URLs into vertical viewports through the interceptor list and falls back to the
 * base behaviour when nothing matches. For each interceptor it tries search, images, maps, news,
 * video and video preview in that order, and returns on the first hit. Each vertical is gated by
 * the feature being enabled plus its own boolean parameter, and a closed gate passes a null
 * pattern to tryOpenViewport.
 */
package ru.yandex.searchplugin.browser

import android.content.Context
import android.net.Uri
import android.view.KeyEvent
import com.google.android.play.core.splitcompat.SplitCompat
import com.yandex.android.utils.UriUtils
import com.yandex.asm.context.AsmContextWrapperChain
import com.yandex.asm.userclick.AsmOnClick

class CleverYandexSitesInterceptorActivity : BaseBrowserInterceptorActivity() {

    private val interceptors = arrayListOf(ToVerticalsCleverInterceptor(this))

    /**
     * Wraps the base context before handing it to super, then installs SplitCompat so the activity
     * can load split-module code.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(base))
        SplitCompat.installActivity(this)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        AsmOnClick.onBackClicked(this, event)
        return super.dispatchKeyEvent(event)
    }

    override fun getSource(): String = "clever"

    override fun openRegularUrl(uri: Uri) {
        for (interceptor in interceptors) {
            val feature = interceptor.feature
            // isDisabled and isEnabled are checked separately. A feature that is neither disabled
            // nor enabled still reaches every tryOpenViewport call, but with null patterns.
            if (feature.isDisabled) {
                continue
            }
            val searchPattern = if ((feature.isEnabled)
                && feature.getBooleanParam("intercept_sites_on")
            ) feature.sitesUriPattern else null
            if (interceptor.tryOpenViewport(uri, searchPattern, "search")) {
                return
            }
            val imagesPattern = if (feature.isEnabled
                && feature.getBooleanParam("intercept_images_on")
            ) feature.imagesUriPattern else null
            if (interceptor.tryOpenViewport(uri, imagesPattern, "images")) {
                return
            }
            val mapsPattern = if (feature.isEnabled
                && feature.getBooleanParam("intercept_maps_on")
            ) feature.mapsUriPattern else null
            if (interceptor.tryOpenViewport(uri, mapsPattern, "maps")) {
                return
            }
            val newsPattern = if (feature.isEnabled
                && feature.getBooleanParam("intercept_news_on")
            ) feature.newsUriPattern else null
            if (interceptor.tryOpenViewport(uri, newsPattern, "news")) {
                return
            }
            val videoPattern = if (feature.isEnabled
                && feature.getBooleanParam("intercept_video_on")
            ) feature.videoUriPattern else null
            if (interceptor.tryOpenViewport(uri, videoPattern, "video")) {
                return
            }
            val videoPreviewPattern = if (feature.isEnabled
                && feature.getBooleanParam("intercept_video_preview_on")
            ) feature.videoPreviewUriPattern else null
            // Video preview is handled here rather than by tryOpenViewport. The whole URI string
            // must match the pattern. A missing text parameter becomes an empty query, and the URI
            // is reopened with ui appended.
            if (videoPreviewPattern != null) {
                val matcher = videoPreviewPattern.matcher(uri.toString())
                if (matcher.matches()) {
                    val text = UriUtils.getQueryParameterSafe(uri, "text")
                    interceptor.openViewport(text ?: "", "video", uri.buildUpon().appendQueryParameter("ui", "webmobileapp.yandex").build().toString())
                    return
                }
            }
        }
        // Reached only when no interceptor returned.
        super.openRegularUrl(uri)
    }
}
