/*
 * Packs many unrelated suspend bodies into one function object. Each instance holds a receiver and
 * an integer selector, and invoke runs the branch for that selector, casting the receiver to the
 * type that branch expects. The argument passed to invoke is never read. Branches return Unit,
 * null, or a computed value such as a patched JSON card, a cart count or a list of cached ads.
 * They work on promo preferences, asset-backed JSON, BLE connections, an HTTP cart request, camera
 * view state and suggest ads, and a receiver of the wrong type for its selector fails with a
 * ClassCastException at the cast.
 */
package com.yandex.smartcamera.promo.impl

import android.app.Application
import android.graphics.Matrix
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import com.galraro.logging.KLog
import com.yandex.alice.DialogSession
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.ssl.Api24Impl
import com.yandex.browser.ssl.CustomCertificatesProvider
import com.yandex.browser.ssl.YandexExtendedTrustManager
import com.yandex.feed.cart.items.CartItemsCount
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.music.view.ClickHandler
import com.yandex.payment.divkit.AssetReaderImpl
import com.yandex.payment.divkit.usecases.FetchResultScreenUseCaseImpl
import com.yandex.promopopup.`PromoPopupView$$ExternalSyntheticLambda2`
import com.yandex.quasar.ble.QuasarDiscoveryController
import com.yandex.quasar.ble.connection.BleGattConnection
import com.yandex.quasar.ble.connection.BleGattConnectionsManager
import com.yandex.searchapp.flexntp.FlexNtpSecondaryScreensVariablesController
import com.yandex.searchapp.flexntp.market.CartItemsCountFetcherImpl
import com.yandex.smartcam.div.DivParsingException
import com.yandex.smartcam.screen.controller.StartHistogramReporter
import com.yandex.smartcam.screen.mode.viewfinder.BigTextCover
import com.yandex.smartcam.screen.mode.viewfinder.hint.HintDebouncingSmartCameraViewfinderController
import com.yandex.smartcamera.camera.tracking.TrackingSession
import com.yandex.smartcamera.crop.CropViewController
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature.Action.DialogShown
import com.yandex.smartcamera.multimodal.arch.MultimodalFeature
import com.yandex.smartcamera.multimodal.arch.VoiceFeature
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.search.SearchCameraModeFacade
import com.yandex.smartcamera.search.barcode.BarcodeResultsViewHolder
import com.yandex.smartcamera.search2.analytics.events.EventSearchResultsLoaded
import com.yandex.smartcamera.search2.freeze.LastFrameRenderer
import com.yandex.smartcamera.search2.freeze.search.SearchPreviewViewController
import com.yandex.smartcamera.search2.freeze.view.PreviewViewController
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature
import com.yandex.smartcamera.search2.realtime.view.MultimodalLiveViewController
import com.yandex.smartcamera.search2.realtime.view.RealtimeViewController
import com.yandex.xplat.xflags.FlagsSync
import core.divkit.state.`DivkitStateDaemon$$ExternalSyntheticLambda2`
import core.json.state.JasonStateStore.Subscription
import flex.command.Command
import flex.engine.section.SectionsContentController
import io.noties.markwon.MarkwonVisitorImpl
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.serialization.json.`JsonObject$$ExternalSyntheticLambda0`
import org.json.JSONObject
import ru.rustore.sdk.pushclient.credentials.f
import ru.yandex.mt.camera.`SizeChooser$SizeComparator` as SizeComparator
import ru.yandex.searchplugin.menu.view.BottomMenuBookPlayerViewHolderSyntheticLambda0
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestCache
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestPreloader
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestRawAd
import ru.yandex.searchplugin.popup.AppWidgetPopupExternalSyntheticLambda1
import yads.`bl0$$ExternalSyntheticLambda0`
import com.yandex.yazeka.R

/**
 * Suspend body shared by several owners; [classId] selects which body runs against [thisRef].
 */
class OnStartCoroutine(
    @JvmField val thisRef: Any?,
    @JvmField val classId: Int,
) : suspend (Any?) -> Any? {
    /**
     * Dispatches on classId. Selectors 0 to 5 and 7 to 28 have their own branches. Any other
     * value, including 6 and negatives, falls through to the else branch and is treated as an ads
     * preloader.
     */
    override suspend fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                val promoStorage = (thisRef as PromoEngineImpl).promoStorage
                // Read, increment and write happen under the storage lock, so two concurrent calls
                // can't both read the same old count and lose an increment. A missing key counts
                // as 0, so the first call stores 1.
                synchronized(promoStorage) {
                    val startsAfterPromo = promoStorage.prefs.getLong("starts_after_promo", 0L) + 1L
                    // apply() updates the in-memory preferences at once and persists to disk
                    // asynchronously, so a later read inside this lock already sees the new count.
                    promoStorage.prefs.edit().putLong("starts_after_promo", startsAfterPromo).apply()
                }
                return Unit
            }
            1 -> {
                // Never touches thisRef, so this selector works with any receiver, null included.
                return null
            }
            2 -> {
                val handler = thisRef as ClickHandler
                val assetReader = handler.onPlay as AssetReaderImpl
                val strings = handler.onClose as f
                // The card JSON is read from the asset license.json and must contain
                // card.states[0].div.items. A missing key or index makes the org.json getters
                // throw JSONException.
                val cardJson = assetReader.read("license.json")
                val card = cardJson.getJSONObject("card")
                val itemsArray = card.getJSONArray("states").getJSONObject(0).getJSONObject("div").getJSONArray("items")
                for (i in 0 until itemsArray.length()) {
                    val item = itemsArray.get(i)
                    if (item is JSONObject) {
                        // Items are patched by position: index 0 gets its text, 1 and 2 their
                        // body, and 3 its title, all from string resources. Later items and
                        // entries that aren't objects are left as read.
                        when (i) {
                            0 -> item.put("text", strings.a.getString(R.string.paymentsdk_sbp_agreement_title))
                            1 -> item.put("body", strings.a.getString(R.string.paymentsdk_sbp_agreement_first_point))
                            2 -> item.put("body", strings.a.getString(R.string.paymentsdk_sbp_agreement_second_point))
                            3 -> item.put("title", strings.a.getString(R.string.paymentsdk_close))
                        }
                    }
                }
                // Returns the same object that was read and patched in place.
                return cardJson
            }
            // Returns the parsed result_screen.json asset without changes.
            3 -> return (thisRef as FetchResultScreenUseCaseImpl).assetReader.read("result_screen.json")
            4 -> {
                (thisRef as QuasarDiscoveryController).stopDiscovery()
                return Unit
            }
            5 -> {
                // The log call is made only when the logging delegate is enabled.
                if (KLog.delegate.isEnabled()) {
                    KLog.print(2, null, "Close connections")
                }
                val manager = thisRef as BleGattConnectionsManager
                synchronized(manager.connectionsLocker) {
                    // The loop runs over a snapshot rather than manager.connections itself, so
                    // changes to that collection made during close() calls can't disturb the
                    // iteration. The lock is held until every close returns.
                    val connectionsCopy = ArrayList(manager.connections as Collection<*>)
                    for (connection in connectionsCopy) {
                        (connection as BleGattConnection).close()
                    }
                }
                return Unit
            }
            // Kind 6 (the authenticator's OTP provider) moved to PassportTwoFactorOtpProviderImpl,
            // its only creator, which no longer builds this class.
            7 -> {
                (thisRef as FlexNtpSecondaryScreensVariablesController).`updateVariables$1`()
                return Unit
            }
            8 -> {
                // The endpoint comes from the FLEX_NTP config with an empty default. A missing or
                // malformed value makes the URL constructor throw before any connection is opened.
                val url = URL(ConfigCore.getParam(Features.FLEX_NTP, "cartCountEndpoint", ""))
                val connection = url.openConnection() as HttpURLConnection
                val impl = thisRef as CartItemsCountFetcherImpl
                connection.requestMethod = "GET"
                for ((k, v) in CartItemsCountFetcherImpl.DEFAULT_HEADERS) {
                    connection.setRequestProperty(k, v)
                }
                val token = (impl.accountTokenProvider.get() as PortalAccountFacadeImpl).token
                // Authorization is added only when the account facade has a token. Without one,
                // the request carries the default headers alone.
                if (token != null) {
                    connection.setRequestProperty("Authorization", "OAuth $token")
                }
                connection.doOutput = true
                // The custom trust manager is installed only on HTTPS connections and only while
                // TRUSTED_CERTIFICATES is enabled. Otherwise the connection keeps the platform
                // default socket factory.
                if (connection is HttpsURLConnection && Features.TRUSTED_CERTIFICATES.isEnabled) {
                    connection.sslSocketFactory = Command.createSSLSocketFactory(
                        Api24Impl.createExtendedTrustManager(
                            impl.customRootCertsProvider.get() as CustomCertificatesProvider
                        ) as YandexExtendedTrustManager
                    )
                }
                // The finally block disconnects after success and after any exception from
                // connecting, reading or parsing. Those exceptions still reach the caller.
                try {
                    connection.outputStream.close()
                    connection.connect()
                    val inputStream = connection.inputStream
                    val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192)
                    val text = reader.readText()
                    val json = JSONObject(text)
                    // Expects a top-level Market_cart object holding an integer items_number. For
                    // example, {"Market_cart":{"items_number":3}} gives CartItemsCount(3), and any
                    // other shape throws JSONException.
                    val itemsNumber = json.getJSONObject("Market_cart").getInt("items_number")
                    return CartItemsCount(itemsNumber)
                } finally {
                    connection.disconnect()
                }
            }
            9 -> {
                val reporter = thisRef as StartHistogramReporter
                // A startTimeMs of -1 means nothing is posted. Otherwise the reporting work is
                // posted to the controls container's message queue rather than run inline.
                if (reporter.startTimeMs != -1L) {
                    reporter.viewHolder.controlsContainer.post(`PromoPopupView$$ExternalSyntheticLambda2`(reporter, 27))
                }
                return Unit
            }
            10 -> {
                (thisRef as HintDebouncingSmartCameraViewfinderController).nextUnlockTime = SystemClock.elapsedRealtime() + 2000L
                return Unit
            }
            11 -> return (thisRef as CropViewController).imageProvider()
            12 -> {
                (thisRef as MultimodalFeature).submitJsText(null)
                return Unit
            }
            13 -> {
                // The stored starter is called only for its effect, and its result is discarded.
                val userSettingsIntent = (thisRef as VoiceFeature).settingsStarter as () -> Any?
                userSettingsIntent()
                return Unit
            }
            14 -> {
                return try {
                    // reader.use closes the asset stream whether parsing succeeds or throws.
                    val inputStream = (thisRef as LocalConfigRepository).context.assets.open("smartcamera/promo/config.json")
                    val reader = InputStreamReader(inputStream, Charsets.UTF_8)
                    val json = reader.use { JSONObject(it.readText()) }
                    // An IOException from opening or reading the asset, or a DivParsingException,
                    // turns into a null result instead of propagating.
                    FlagsSync.parseConfig(json)
                } catch (e: IOException) {
                    null
                } catch (e: DivParsingException) {
                    null
                }
            }
            15 -> {
                // With no current frame, returns null without calling the scanner. Otherwise the
                // frame goes to the barcode controller and Unit is returned, so a caller can tell
                // the two outcomes apart.
                val previewFrame = (thisRef as SearchCameraModeFacade).previewImageProvider.getCurrentFrame() ?: return null
                (thisRef as SearchCameraModeFacade).barcodeScannerController.onBitmap(previewFrame)
                return Unit
            }
            16 -> {
                (thisRef as BarcodeResultsViewHolder).applyTheme()
                return Unit
            }
            17 -> {
                (thisRef as EventSearchResultsLoaded).updateBottomMargin()
                return Unit
            }
            18 -> {
                (thisRef as Store).send(DialogShown)
                return Unit
            }
            // Returns whatever renderRawFrame produces.
            19 -> return (thisRef as LastFrameRenderer).cameraController.renderRawFrame()
            20 -> {
                (thisRef as SearchPreviewViewController).textLayer.updateTheme()
                return Unit
            }
            21 -> {
                // Puts the freeze preview back to its resting state. It hides the Alice loading
                // view and sets both the view matrix and the image matrix to identity.
                val controller = thisRef as PreviewViewController
                controller.setAliceLoadingViewVisibility(false)
                val freezePreviewViewHolder = controller.freezePreviewViewHolder
                freezePreviewViewHolder.viewMatrix.set(Matrix())
                val freezeImage: ImageView = freezePreviewViewHolder.freezeImage
                freezeImage.visibility = View.GONE
                freezeImage.imageMatrix = Matrix()
                // Resource id 0 leaves the ImageView with no drawable, so the hidden view keeps no
                // frame.
                freezeImage.setImageResource(0)
                val scalableLayout = freezePreviewViewHolder.scalableLayout
                // The layout's scale and view bounds are reset along with the image, so the next
                // freeze starts unscaled.
                scalableLayout.resetScale(false)
                scalableLayout.resetViewBoundsRect()
                return Unit
            }
            22 -> {
                // getAndSet(null) takes the session and clears the reference in one atomic step.
                // If this runs twice, only the first call finishes the session, and the second
                // sees null and skips.
                val session = (thisRef as RealtimeFeature).trackerFeature.trackerSessionWrapper.sessionRef
                    .getAndSet(null) as TrackingSession?
                session?.finish()
                return Unit
            }
            23 -> {
                val controller = thisRef as MultimodalLiveViewController
                val invitation = controller.parentView.context
                    .getString(R.string.smartcamera_multisearch_multimodal_search_image_capture_invitation)
                // Shows a big-text cover holding the capture invitation string from resources.
                controller.hintController.setModeCover(BigTextCover(null, invitation, 23))
                return Unit
            }
            24 -> {
                (thisRef as RealtimeViewController).textLayer.updateTheme()
                return Unit
            }
            25 -> {
                (thisRef as () -> Any?).invoke()
                return Unit
            }
            26 -> {
                // Runs each queued task by index up to the size read before the loop, then empties
                // the list. A task added during the loop lies past that size, so it isn't run and
                // clear() drops it. If a task throws, clear() is skipped and every task stays
                // queued.
                val uiThreadTasks = (thisRef as SectionsContentController).invokeOnNextFrame
                val size = uiThreadTasks.size
                for (i in 0 until size) {
                    (uiThreadTasks[i] as () -> Any?)()
                }
                uiThreadTasks.clear()
                return Unit
            }
            27 -> {
                val visitor = thisRef as MarkwonVisitorImpl
                // Subscribes only while no subscription is stored, so repeated calls don't stack
                // observers. The new subscription is kept in blockHandler.
                if ((visitor.blockHandler as Subscription?) == null) {
                    visitor.blockHandler = (visitor.configuration as DialogSession)
                        .observe(`DivkitStateDaemon$$ExternalSyntheticLambda2`(visitor, 3))
                }
                return Unit
            }
            28 -> {
                val adsPrefs = (thisRef as AdsInZeroSuggestCache).prefs
                // A missing key yields an empty set, which gives an empty list and no rewrite.
                val cachedAds = adsPrefs.prefs.getStringSet("cached_ads", emptySet())
                // Entries mapped to null are dropped, the rest are filtered, and the survivors are
                // sorted before being collected.
                val ads = cachedAds.asSequence()
                    .mapNotNull(`JsonObject$$ExternalSyntheticLambda0`(17))
                    .filter(`JsonObject$$ExternalSyntheticLambda0`(18))
                    .sortedWith(SizeComparator(17))
                    .toList()
                // Rewrite the cache only when some entries were dropped
                if (cachedAds.size != ads.size) {
                    // A LinkedHashSet keeps the sorted order of the surviving ads' prefStrings.
                    // For example, 5 stored strings with 2 dropped give 3 ads, and the set is
                    // rewritten with those 3.
                    val prefStrings = LinkedHashSet<String>()
                    for (ad in ads) {
                        prefStrings.add((ad as AdsInZeroSuggestRawAd).prefString)
                    }
                    val editor = adsPrefs.prefs.edit()
                    editor.putStringSet("cached_ads", prefStrings)
                    editor.apply()
                }
                // Returns the filtered, sorted list whether or not the cache was rewritten.
                return ads
            }
            else -> {
                val preloader = thisRef as AdsInZeroSuggestPreloader
                // While the suggest is visible, warm-up is abandoned and isWarmUpStarted is
                // cleared before returning Unit.
                if (preloader.isSuggestVisible) {
                    preloader.isWarmUpStarted.set(false)
                    return Unit
                }
                if (preloader.separateAdsInitialization) {
                    val mobileAdsInitializer = preloader.mobileAdsInitializer
                    val onInitialized = AppWidgetPopupExternalSyntheticLambda1(preloader, 24)
                    val pendingCallbacks = mobileAdsInitializer.message as ArrayList<Any?>
                    // The initializer's code selects one of three handled states. In the first,
                    // code is set to 2, the callback is queued and MobileAds initialization starts
                    // with a completion callback. In the second, the callback is only queued. In
                    // the third, it runs at once.
                    when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(mobileAdsInitializer.code)) {
                        0 -> {
                            mobileAdsInitializer.code = 2
                            pendingCallbacks.add(onInitialized)
                            MobileAds.initialize(
                                mobileAdsInitializer.protocol as Application,
                                BottomMenuBookPlayerViewHolderSyntheticLambda0(mobileAdsInitializer, 23)
                            )
                        }
                        1 -> pendingCallbacks.add(onInitialized)
                        2 -> onInitialized.invoke()
                        else -> {
                            // Any other state returns null instead of Unit after this call.
                            `bl0$$ExternalSyntheticLambda0`.m()
                            return null
                        }
                    }
                } else {
                    // Without separate ads initialization, warm-up runs directly and the MobileAds
                    // state is not consulted.
                    preloader.warmupOnHiddenSuggest()
                }
                return Unit
            }
        }
    }
}
