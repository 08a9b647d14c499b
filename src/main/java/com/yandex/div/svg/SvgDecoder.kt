/*
 * Gathers unrelated helpers behind one class: instances decode SVG streams into PictureDrawable
 * objects and answer several interfaces with fixed values, while the companion holds static
 * utilities. Those utilities build and migrate user-agent override parameters, merge stored
 * cookies with Set-Cookie response headers, read tracking ids and clids from a preinstall XML
 * stream, turn a pipe-separated config parameter into summarization languages and assemble a
 * DocumentJsonProvider from injected parsers and descriptors. Cookie merging relies on
 * toCookiePair to split each entry, and preinstall parsing relies on Uris.getTextFromChildlessTag
 * to read leaf tags. No state is shared between members, so calls need no particular order.
 */
package com.yandex.div.svg

import J.N

import android.graphics.Color
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.text.TextUtils
import android.util.SizeF
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.camera.core.LoggerApp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.SafeImmutableLiveData

import coil.request.Parameters

import com.caverock.androidsvg.SVG
import com.evraro.size.metrics
import com.yandex.browser.accessibility.LastFocusHolder
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.stories.StoriesAnimatorFactory
import com.yandex.browser.stories.StoriesInsets
import com.yandex.browser.stories.StoriesInsetsObservable
import com.yandex.browser.summarization.data.model.SummarizationLanguage
import com.yandex.browser.turboapps.renderer.RendererDelegateBackendImpl
import com.yandex.browser.useragent.UserAgentOverrideInfoObsolete
import com.yandex.browser.utils.Uris
import com.yandex.browser.utils.contextmenuenforcer.ContextMenuEnforcer
import com.yandex.browser.webview.WebViewConfig
import com.yandex.clid.preinstallsatellite.PreinstallData
import com.yandex.div.internal.KLog
import com.yandex.div.internal.Log
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.legacy.DivInternalLogger
import com.yandex.feedsdk.ContentTypeDescriptor
import com.yandex.feedsdk.actions.ActionDescriptor
import com.yandex.feedsdk.animations.AnimationDescriptor
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ContentIssueHandler`
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ScaffoldIssueHandler`
import com.yandex.feedsdk.scaffold.ScaffoldTypeDescriptor
import com.yandex.images.ImagesLogger
import com.yandex.imagesearch.passport.ImageSearchAccountManager
import com.yandex.quark.files.QuarkDirsImpl
import com.yandex.yazeka.R

import flex.core.velocity.common.DecodingVelocityMonitoring
import flex.parser.DocumentJsonProvider
import flex.parser.action.ActionParser
import flex.parser.document.DocumentParser
import flex.parser.opaque.OpaqueDataParser
import flex.parser.query.DocumentQueryParser
import flex.parser.shared.SharedDataParser
import flex.parser.shared.SharedDataSliceParser
import flex.theme.ThemedColorParser

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.Objects

import org.chromium.chrome.browser.profiles.Profile
import org.chromium.content_public.browser.UserAgentOverrideParams
import org.chromium.content_public.browser.WebContents
import org.chromium.mojo.bindings.Interface
import org.chromium.services.service_manager.InterfaceFactory
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

import yads.AnalyticsEvent2

/**
 * Implements six interfaces at once; each override below answers with a constant, a fresh object
 * or nothing, and none keeps state.
 */
public class SvgDecoder : InterfaceFactory<Interface>, StoriesInsetsObservable,
    ContextMenuEnforcer, TypeHelper<Boolean>, ImagesLogger.Backend, ImageSearchAccountManager {
    public companion object {

        @JvmStatic
        public fun createCommon(extraToken: String): WebViewConfig {
            val list = ArrayList<String>()
            Config.isStartApp()
            Config.isSearchApp()
            list.add("YA_APP")
            list.add("YandexSearch")
            if (Features.SEARCH_APP_NEW_VERSION.newVersionInUA) {
                list.add("YA_VERSION_FORMAT_V2")
            }
            list.add(extraToken)
            val params = UserAgentOverrideParams(2, list)
            return WebViewConfig(params, false, false, false, null, null, null)
        }

        @JvmStatic
        public fun darkModeOnSiteEnabled(contents: WebContents?): Boolean {
            var result = 0
            if (contents != null) {
                val lastCommittedUrl = contents.lastCommittedUrl
                if (lastCommittedUrl.mIsValid) {
                    result = N.`MFhlM$PH`(N.MvvJTucy(contents) as Profile, 81, lastCommittedUrl, lastCommittedUrl)
                }
            }
            return result == 1
        }

        @JvmStatic
        public fun getAvailableLanguages(): ArrayList<SummarizationLanguage> {
            val parts = ConfigCore.getParam(Features.INTERNATIONAL_SUMMARIZATION, "available_languages", "")
                .split('|')
            val list = ArrayList<SummarizationLanguage>()
            for (part in parts) {
                // Comparison lowercases both sides with Locale.ROOT so matching doesn't change
                // with the device language, and the first matching entry wins.
                val language = SummarizationLanguage.entries.firstOrNull {
                    it.shortTitle.lowercase(Locale.ROOT) == part.lowercase(Locale.ROOT)
                }
                if (language != null) {
                    list.add(language)
                }
            }
            return list
        }

        @JvmStatic
        public fun migrateUserAgentOverride(obsolete: UserAgentOverrideInfoObsolete?): UserAgentOverrideParams? {
            var params: UserAgentOverrideParams? = null
            if (obsolete != null) {
                val userAgent = obsolete.mUserAgent.takeIf { it.isNotEmpty() }
                if (userAgent != null &&
                    userAgent.split(" ", "/").containsAll(listOf("YandexSearch", "YandexSearchWebView"))
                ) {
                    val list = ArrayList<String>()
                    list.add("YandexSearch")
                    list.add("YandexSearchWebView")
                    params = UserAgentOverrideParams(2, list)
                }
            }
            return params
        }

        @JvmStatic
        public fun parseCookie(cookies: String?, headers: Map<String, List<String>>): String {
            val newCookies = headers["Set-Cookie"]
                ?.flatMap { it.split("; ") }
                ?.associate { toCookiePair(it) }
            // With no Set-Cookie header, or only empty entries, the stored cookies are not echoed
            // back and the result is an empty string.
            if (newCookies.isNullOrEmpty()) {
                return ""
            }
            // Entries without a usable value become a null pair here and are dropped by mapNotNull
            // below; for example stored "a=1; b=2" and header "b=3; c=4" give "a=1; b=3; c=4",
            // with b keeping its place.
            val oldCookies = cookies?.split("; ")?.associate { toCookiePair(it) }
            // Cookies from the response override the ones already stored.
            return ((oldCookies ?: emptyMap()) + newCookies)
                .mapNotNull { (key, value) -> if (key != null && value != null) "$key=$value" else null }
                .joinToString("; ")
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        public fun parsePreinstallData(stream: InputStream): PreinstallData {
            val tabletClids = HashMap<String, String>()
            val phoneClids = HashMap<String, String>()
            val factory = XmlPullParserFactory.newInstance()
            factory.isNamespaceAware = false
            val parser = factory.newPullParser()
            parser.setInput(stream, null)
            var eventType = parser.eventType
            var trackingId = ""
            var currentClids = phoneClids
            var vendorId = ""
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Only start tags carry data; text, end tags and other events just advance the
                // parser.
                if (eventType != XmlPullParser.START_TAG) {
                    eventType = parser.next()
                    continue
                }
                val name = parser.name
                if (name == "metrica_preinstall_tracking_id") {
                    trackingId = Uris.getTextFromChildlessTag(parser, name)
                } else if (name == "metrica_vendor_id") {
                    vendorId = Uris.getTextFromChildlessTag(parser, name)
                } else if (name == "clids_phone") {
                    currentClids = phoneClids
                } else if (name == "clids_tablet") {
                    currentClids = tabletClids
                } else if (name.startsWith("clid")) {
                    currentClids[name] = Uris.getTextFromChildlessTag(parser, name)
                }
                eventType = parser.next()
            }
            Config.isBrowser()
            return PreinstallData(trackingId, phoneClids, vendorId)
        }

        @JvmStatic
        internal fun provideDocumentJsonProvider(
            factory: StoriesAnimatorFactory,
            loggerEntries: ArrayList<ScaffoldTypeDescriptor>,
            actionDescriptors: ArrayList<ActionDescriptor<*>>,
            sharedDataEntries: ArrayList<SharedDataSliceParser>,
            documentParser: DocumentParser,
            animationDescriptors: ArrayList<AnimationDescriptor>,
            quarkDirs: QuarkDirsImpl,
            errorHandler: `Yatagan$FeedSdkComponent$ContentIssueHandler`,
            cardSpec: `Yatagan$FeedSdkComponent$ScaffoldIssueHandler`,
            extraExtensions: ArrayList<Any>,
            monitoring: DecodingVelocityMonitoring
        ): DocumentJsonProvider {
            val queryParser = DocumentQueryParser(0)
            val opaqueDataParser = OpaqueDataParser(0)
            val sharedDataParser = SharedDataParser(sharedDataEntries, monitoring)
            val parametersActionParser = ActionParser(Parameters.Builder(factory), errorHandler)
            val loggerActionParser = ActionParser(DivInternalLogger(loggerEntries), cardSpec)
            val themedColorParser = ThemedColorParser(1)
            val focusActionParser = ActionParser(LastFocusHolder(actionDescriptors), quarkDirs)
            val extraQueryParser = DocumentQueryParser(3)
            // Each element of weakAnimators is cast to ContentTypeDescriptor, so an element of any
            // other type throws ClassCastException here.
            val contentExtensions = factory.weakAnimators.flatMap { (it as ContentTypeDescriptor).parserExtensions }
            val actionExtensions = actionDescriptors.flatMap { it.parserExtensions }
            val actionAndContentExtensions = actionExtensions + contentExtensions
            val animationExtensions = animationDescriptors.flatMap { it.parserExtensions }
            // Extensions end up ordered as extra ones, then animation, then action, then content
            // extensions.
            val extensions = extraExtensions + (animationExtensions + actionAndContentExtensions)
            return DocumentJsonProvider(
                documentParser,
                queryParser,
                themedColorParser,
                parametersActionParser,
                loggerActionParser,
                focusActionParser,
                sharedDataParser,
                opaqueDataParser,
                extraQueryParser,
                extensions
            )
        }

        @JvmStatic
        public fun throwNotUsedException() {
            throw IllegalStateException("Not used")
        }

        @JvmStatic
        public fun toCookiePair(cookie: String): Pair<String?, String?> {
            val index = cookie.indexOf("=")
            if (index != -1 && index < cookie.length - 1) {
                return Pair(cookie.substring(0, index), cookie.substring(index + 1))
            }
            return Pair(null, null)
        }
    }

    /**
     * Each call builds a new backend instance; nothing is cached.
     */
    override fun createImpl(): Interface {
        return RendererDelegateBackendImpl()
    }

    /**
     * Any exception while parsing or rendering is logged and turned into a null result instead of
     * being thrown.
     */
    public fun decode(stream: ByteArrayInputStream): PictureDrawable? {
        return try {
            val svg = SVG.getFromInputStream(stream)
            val documentViewBox = svg.documentViewBox
            val configSize =
                documentViewBox?.let { SizeF(it.width(), it.height()) } ?: SizeF(
                    svg.documentWidth,
                    svg.documentHeight
                )

            // Without a view box the picture is not scaled, so one is derived from the document size.
            if (documentViewBox == null && configSize.width > 0f && configSize.height > 0f) {
                svg.setDocumentViewBox(0f, 0f, configSize.width, configSize.height)
            }

            PictureDrawable(svg.renderToPicture())
        } catch (e: Exception) {
            // The error is printed only when the logging level check passes; null is returned
            // either way.
            if (Log.isAtLeast(1)) {
                KLog.print(6, "SvgDecoder", e.toString())
            }
            null
        }
    }

    override fun getInsets(): LiveData<StoriesInsets> {
        // Each call wraps a new StoriesInsets with fixed values in an immutable LiveData.
        return SafeImmutableLiveData(StoriesInsets(0, 0, 15))
    }

    override val typeDefault: Boolean
        get() = false

    /**
     * Accepts only Boolean instances; anything else, including strings such as "true", is
     * rejected.
     */
    override fun isTypeValid(value: Any): Boolean {
        return value is Boolean
    }

    /**
     * The QR confirmation request is ignored.
     */
    override fun launchAuthByQrConfirm(uri: Uri, activity: FragmentActivity) {}

    override fun logError(message: String, error: AnalyticsEvent2) {
        if (com.yandex.android.common.logger.Log.isEnabled()) {
            Objects.toString(error)
        }
    }

    override fun logException(error: OutOfMemoryError) {
        error.message
        if (com.yandex.android.common.logger.Log.isEnabled()) {
            TextUtils.isEmpty(error.message)
        }
    }

    /**
     * Touch events on the replacing view are ignored.
     */
    override fun onReplacingViewTouched(event: MotionEvent) {}
}
