// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ru.rustore.sdk.pushclient.config

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Build
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.State
import androidx.core.content.FileProvider
import androidx.room.util.DBUtilApp
import com.yandex.android.log.LogsProvider
import com.yandex.attachments.common.export.ExportManager
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.yazeka.browsing.LinkType
import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div2.DivBlurJsonParser
import com.yandex.pay.base.api.YPay
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.util.asIterable
import com.yandex.smartcamera.palette.AndroidPaletteColorsProvider
import com.yandex.smartcamera.search2.freeze.view.MessageViewController
import com.yandex.smartcamera.search2.view.MainUiState
import com.yandex.yazeka.browsercontrols.bottom.redesigned.root.YazekaRedesignedBottomControlViewModel
import com.yandex.yazeka.browsercontrols.bottom.standard.YazekaExternalTitleViewProvider
import com.yandex.yazeka.browsercontrols.common.YazekaTitleData
import com.yandex.yazeka.browsercontrols.top.root.YazekaTopControlRootViewModel
import flex.logger.FlexLogger
import flex.logger.internal.plus
import flex.parser.DocumentJsonProviderLambda
import java.io.File
import java.io.InputStreamReader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import org.chromium.ui.base.SPenSupport
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.mt.translate.ocr.OcrShareImageControllerImpl
import ru.yandex.searchplugin.am.SearchAppProfileAccountChangeHandler
import ru.yandex.searchplugin.dialog.progressive.ProgressiveTextController
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestInfo
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestRawAd
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestRawAdLoader
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestReporter
import ru.yandex.searchplugin.service.push.JobPushSyncServlet
import ru.yandex.searchplugin.service.push.TrackAuthInfo
import ru.yandex.searchplugin.smartcamera.screenshotshare.ConfigItem
import ru.yandex.searchplugin.smartcamera.screenshotshare.ScreenshotShareConfig
import ru.yandex.searchplugin.smartcamera.screenshotshare.ScreenshotUiData
import ru.yandex.searchplugin.smartcamera.screenshotshare.SmartCameraScreenshotShareController
import ru.yandex.searchplugin.smartcamera.screenshotshare.view.ScreenshotShareDialog
import ru.yandex.searchplugin.welcome.WelcomeInfo
import ru.yandex.video.ab.YandexPlayerAbConfigManager
import ru.yandex.video.ab.interactor.AbConfigInteractor

/**
 * Coroutine body shared by several features; [classId] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class MultiFeatureSuspendLambda private constructor(
    private val classId: Int,
    var first: Any?,
    var second: Any?,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Positional order here is second, then a String first, then the continuation and the kind;
     * everything is forwarded to the primary constructor with the kind moved to the front.
     */
    constructor(second: Any?, first: String?, completion: Continuation<*>?, classId: Int) :
        this(classId, first, second, completion)

    /**
     * Leaves first null. For kinds whose create overwrites first with the lambda argument, only
     * the captured second value has to be supplied.
     */
    constructor(second: Any?, completion: Continuation<*>?, classId: Int) :
        this(classId, null, second, completion)

    /**
     * Always builds kind 18. first holds the message id that invokeSuspend compares against, and
     * second stays null until create stores the lambda argument there.
     */
    constructor(first: String?, completion: Continuation<*>?) :
        this(18, first, null, completion)

    /**
     * Same fields as the primary constructor, with the kind given last instead of first.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, classId: Int) :
        this(classId, first, second, completion)

    /**
     * Always builds kind 26. The dialog is stored in first through an upcast to AppCompatDialog,
     * and invokeSuspend casts it back to ScreenshotShareDialog. Any other dialog type placed in
     * first would fail that cast.
     */
    constructor(
        dialog: ScreenshotShareDialog,
        controller: SmartCameraScreenshotShareController,
        completion: Continuation<*>?
    ) : this(26, dialog as AppCompatDialog, controller, completion)

    /**
     * Gives each invocation its own instance that carries the captured first and second values, so
     * runs don't share a mutable copy. Kinds 7, 9, 10, 11, 17, 25, 28 and the fallback replace
     * first with the argument value, and kind 18 replaces second. Any kind id outside 0..28 is
     * rebuilt as 29. For example, kind 9 created with a LinkType copies the view model in second
     * and puts the LinkType in first.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when(classId) {
            0 -> MultiFeatureSuspendLambda(0, first, second, completion)
            1 -> MultiFeatureSuspendLambda(1, first, second, completion)
            2 -> MultiFeatureSuspendLambda(2, first, second, completion)
            3 -> MultiFeatureSuspendLambda(3, first, second, completion)
            4 -> MultiFeatureSuspendLambda(4, first, second, completion)
            5 -> MultiFeatureSuspendLambda(5, first, second, completion)
            6 -> MultiFeatureSuspendLambda(6, first, second, completion)
            // From here on, invokeSuspend for this kind reads the lambda's argument from first,
            // not a captured value.
            7 -> MultiFeatureSuspendLambda(7, first, second, completion).apply { first = value }
            8 -> MultiFeatureSuspendLambda(8, first, second, completion)
            9 -> MultiFeatureSuspendLambda(9, first, second, completion).apply { first = value }
            10 -> MultiFeatureSuspendLambda(10, first, second, completion).apply { first = value }
            11 -> MultiFeatureSuspendLambda(11, first, second, completion).apply { first = value }
            12 -> MultiFeatureSuspendLambda(12, first, second, completion)
            13 -> MultiFeatureSuspendLambda(13, first, second, completion)
            14 -> MultiFeatureSuspendLambda(14, first, second, completion)
            15 -> MultiFeatureSuspendLambda(15, first, second, completion)
            16 -> MultiFeatureSuspendLambda(16, first, second, completion)
            17 -> MultiFeatureSuspendLambda(17, first, second, completion).apply { first = value }
            // first already holds the captured message id, so the incoming Pair goes into second,
            // which is where invokeSuspend for kind 18 reads it.
            18 -> MultiFeatureSuspendLambda(18, first, second, completion).apply { second = value }
            19 -> MultiFeatureSuspendLambda(19, first, second, completion)
            20 -> MultiFeatureSuspendLambda(20, first, second, completion)
            21 -> MultiFeatureSuspendLambda(21, first, second, completion)
            22 -> MultiFeatureSuspendLambda(22, first, second, completion)
            23 -> MultiFeatureSuspendLambda(23, first, second, completion)
            24 -> MultiFeatureSuspendLambda(24, first, second, completion)
            25 -> MultiFeatureSuspendLambda(25, first, second, completion).apply { first = value }
            26 -> MultiFeatureSuspendLambda(26, first, second, completion)
            27 -> MultiFeatureSuspendLambda(27, first, second, completion)
            28 -> MultiFeatureSuspendLambda(28, first, second, completion).apply { first = value }
            else -> MultiFeatureSuspendLambda(29, first, second, completion).apply { first = value }
        } as Continuation<Unit>
    }

    /**
     * Casts p1 to the argument type expected by the kind, builds a fresh instance through create,
     * and runs its body at once with a Unit result. A mismatched argument type fails with
     * ClassCastException before the body runs. Kinds 6, 8, 12-16, 19-24, 27 and any other id fall
     * to the last branch, which requires p1 to be a CoroutineScope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(classId) {
            // The cast back to this class lets invokeSuspend be called directly on the new
            // instance. The value it returns becomes the result of invoke.
            0 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as MultiFeatureSuspendLambda).invokeSuspend(Result.success(Unit))
            1 -> (create(p1 as Boolean, p2 as Continuation<*>) as MultiFeatureSuspendLambda).invokeSuspend(Result.success(Unit))
            2 -> (create(p1 as FlowCollector<*>, p2 as Continuation<*>) as MultiFeatureSuspendLambda).invokeSuspend(Result.success(Unit))
            3 -> (create(p1 as FlowCollector<*>, p2 as Continuation<*>) as MultiFeatureSuspendLambda).invokeSuspend(Result.success(Unit))
            4 -> (create(p1 as FlowCollector<*>, p2 as Continuation<*>) as MultiFeatureSuspendLambda).invokeSuspend(Result.success(Unit))
            5 -> (create(p1 as FlowCollector<*>, p2 as Continuation<*>) as MultiFeatureSuspendLambda).invokeSuspend(Result.success(Unit))
            7 -> (create(p1 as MainUiState, p2 as Continuation<*>) as MultiFeatureSuspendLambda).invokeSuspend(Result.success(Unit))
            9 -> (create(p1 as LinkType, p2 as Continuation<*>) as MultiFeatureSuspendLambda).invokeSuspend(Result.success(Unit))
            10 -> (create(p1 as YazekaTitleData, p2 as Continuation<*>) as MultiFeatureSuspendLambda).invokeSuspend(Result.success(Unit))
            11 -> (create(p1 as YazekaTopControlRootViewModel.State, p2 as Continuation<*>) as MultiFeatureSuspendLambda).invokeSuspend(Result.success(Unit))
            17 -> (create(p1 as String?, p2 as Continuation<*>) as MultiFeatureSuspendLambda).invokeSuspend(Result.success(Unit))
            18 -> (create(p1 as Pair<*, *>, p2 as Continuation<*>) as MultiFeatureSuspendLambda).invokeSuspend(Result.success(Unit))
            25 -> (create(p1 as ScreenshotUiData, p2 as Continuation<*>) as MultiFeatureSuspendLambda).invokeSuspend(Result.success(Unit))
            // For kind 26, create ignores the argument, so the Boolean cast here only checks its
            // type. Kind 1 behaves the same way.
            26 -> (create(p1 as Boolean, p2 as Continuation<*>) as MultiFeatureSuspendLambda).invokeSuspend(Result.success(Unit))
            28 -> (create(p1 as AbConfigInteractor, p2 as Continuation<*>) as MultiFeatureSuspendLambda).invokeSuspend(Result.success(Unit))
            29 -> (create(p1 as List<*>, p2 as Continuation<*>) as MultiFeatureSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as MultiFeatureSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * The result parameter is never read, and no branch suspends, so every branch returns its
     * answer directly: Unit, a parsed object, a Boolean, a Uri or null. A kind without a branch
     * throws IllegalStateException.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when(classId) {
            // Kind 0 (app-installed check through MasterHostConfigStore, checkAppInstalled in no file) cut: no file builds it.
            1 -> {
                // Kind 1 recolors the message view's title, description and button text with the
                // theme's primary text colour, and tints the button background. The ThemeProvider
                // is assigned as an AndroidPaletteColorsProvider, which the compiler only accepts
                // if ThemeProvider is that type or a subtype of it.
                val controller = (first as MessageViewController)
                val colorsProvider: AndroidPaletteColorsProvider = (second as ThemeProvider)
                controller.messageView.findViewById<TextView>(com.yandex.yazeka.R.id.message_title).setTextColor(colorsProvider.textAndIconsPrimary)
                controller.messageView.findViewById<TextView>(com.yandex.yazeka.R.id.message_description).setTextColor(colorsProvider.textAndIconsPrimary)
                controller.messageView.findViewById<Button>(com.yandex.yazeka.R.id.message_button).setTextColor(colorsProvider.textAndIconsPrimary)
                // valueOf builds a state list with one colour, so the button has the same tint in
                // every state.
                controller.messageView.findViewById<Button>(com.yandex.yazeka.R.id.message_button).backgroundTintList = ColorStateList.valueOf(colorsProvider.fill6)
                return Unit
            }
            // Kind 8 takes an asset path from first and a Context from second. It reads the whole
            // asset as UTF-8 and returns the card parsed from it. A missing asset throws an
            // IOException, and a missing "card" key throws a JSONException, from getJSONObject.
            // "templates" is optional.
            8 -> {
                val context = (second as Context)
                val stream = context.assets.open(first as String)
                // use closes the reader, and with it the asset stream, even when reading throws.
                val content = InputStreamReader(stream, Charsets.UTF_8).use { it.readText() }
                val data = JSONObject(content)
                val templates = data.optJSONObject("templates")
                val cardObject = data.getJSONObject("card")
                val logger = ParsingErrorLogger.LOG
                val environment = DivParsingEnvironment(logger)
                // Templates, when present, are parsed into the environment before the card is
                // parsed with that same environment.
                if(templates != null) {
                    environment.parseTemplates(templates)
                }

                return DivBlurJsonParser.fromJson_2(environment, cardObject)
            }
            // Kind 9 writes the LinkType from first into the view model's state in second.
            9 -> {
                val linkType = (first as LinkType)
                // update runs the copy on the current value and retries if another writer changes
                // the state first, so concurrent updates are not lost.
                with((second as YazekaRedesignedBottomControlViewModel)._state) { update { it.copy(linkType) } }
                return Unit
            }
            // Kind 10 copies the title from the incoming title data onto the provider's address
            // title view.
            10 -> {
                val state = first as YazekaTitleData
                val binding = (second as YazekaExternalTitleViewProvider).binding
                binding.addressTitleView.text = state.title
                return Unit
            }
            // Kind 16 returns one of three values. On the manufacturer matched here it returns the
            // result of saving to the gallery. Elsewhere it returns a content Uri for a cached
            // JPEG, or null.
            16 -> {
                val isXiaomi = Build.MANUFACTURER.lowercase() == "xiaomi"
                val bitmap = (second as Bitmap)

                return if(isXiaomi) {
                    (first as OcrShareImageControllerImpl).imageGallerySaver.saveToGallery(
                        OcrShareImageControllerImpl.generateFileName("translation"),
                        bitmap
                    )

                } else {
                    // Files go into an "images" folder under the app cache directory. mkdirs also
                    // creates missing parents, and its result is not checked.
                    val imageFolder = File((first as OcrShareImageControllerImpl).context.cacheDir, "images")
                    if (!imageFolder.exists()) {
                        imageFolder.mkdirs()
                    }

                    // The name is fixed, so each call overwrites the previous cached image.
                    val file = File(imageFolder, "translation.jpg")
                    file.outputStream().use {
                        // JPEG quality 75 on the 0-100 scale. The stream is closed by use once
                        // compression ends.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, it)
                    }

                    with(((first as OcrShareImageControllerImpl).fileUriProvider)) {
                        // If the file is missing, or FileProvider rejects it (for example because
                        // its path is outside the provider's configured roots), the result is null
                        // rather than an exception.
                        if (file.exists()) {
                            try {
                                FileProvider.getUriForFile(appContext, authority, file)
                            } catch (e: Exception) {
                                null
                            }
                        } else null
                    }
                }

            }
            // Kind 17 reports an auth change with the handler's context. A non-null id in first
            // produces a "LOGIN" record carrying that id, and a null id produces "LOGOUT" with no
            // id. Because apply returns its receiver, the elvis branch runs only when first is
            // null.
            17 -> {
                with ((second as SearchAppProfileAccountChangeHandler).context) {
                    (first as String?)?.let { TrackAuthInfo("LOGIN", it) }?.apply {
                        JobPushSyncServlet.trackAuth(this@with, this)
                    } ?: TrackAuthInfo("LOGOUT", null).apply {
                        JobPushSyncServlet.trackAuth(this@with, this)
                    }
                }
                return Unit
            }
            // Kind 18 returns a Boolean rather than Unit. The TextData is the first element of the
            // Pair in second.
            18 -> {
                val textData = (second as Pair<*, *>).first as ProgressiveTextController.TextData
                // The check is true only when the text's messageId is non-empty and equals the
                // captured id. For example, "m1" against "m1" gives true, while "" against "" and
                // "m1" against null both give false.
                val messageId = first as String?
                return textData.messageId.isNotEmpty() && messageId != null && textData.messageId == messageId
            }
            // Kind 19 shows the bitmap from second in the ImageView from first.
            19 -> {
                (first as ImageView).setImageBitmap(second as Bitmap)
                return Unit
            }
            // Kind 20 sends the string in first as a metrics event through the logger's handler.
            // That handler must be a LogsProvider, or the cast fails.
            20 -> {
                ((second as FlexLogger).handler as LogsProvider).logMetricaEvent(first as String)
                return Unit
            }
            // Kind 21 passes the current export value to the callback in first, cast to
            // AdsInZeroSuggestInfo and possibly null.
            21 -> {
                (first as DocumentJsonProviderLambda).invoke((second as ExportManager).mCurrentExport as AdsInZeroSuggestInfo?)
                return Unit
            }
            // Kind 22 parses the JSON string in first and stores the result as the current export.
            // A blank "client" stores null and logs a blank-client error. Malformed JSON or a
            // missing "client" key throws a JSONException, which stores null and logs a parse
            // error.
            22 -> {
                val adsInZeroSuggestInfo = first as String
                with (second as ExportManager) {
                    val reporter = mProgressLiveData as AdsInZeroSuggestReporter
                    mCurrentExport = try {
                        val jsonObject = JSONObject(adsInZeroSuggestInfo)
                        val client = jsonObject.getString("client")
                        if (client.isBlank()) {
                            reporter.logServiceError(null, "ssdk_ads_in_zero_blank_client", "blank client info")
                            null
                        } else {
                            // optString does not throw on absent keys, so only "client" is
                            // required.
                            val publicWarning = jsonObject.optString("adtune_warning")
                            val adfoxToken = jsonObject.optString("adfox_token")
                            AdsInZeroSuggestInfo(client, publicWarning, adfoxToken)
                        }
                    } catch (e: JSONException) {
                        reporter.logServiceError(e, "ssdk_ads_in_zero_parse_error", "failed to parse info json")
                        null
                    }
                }
                return Unit
            }
            // Kind 23 builds a raw ad stamped with the current time. Its id joins the time and the
            // response with '#', so 1000 and "abc" give "1000#abc". Bad JSON or a missing
            // "readyResponse" logs the error and returns null.
            23 -> {
                try {
                    val json = JSONObject(first as String)
                    val timestamp = System.currentTimeMillis()
                    val readyResponse = json.getString("readyResponse")
                    return AdsInZeroSuggestRawAd(timestamp, readyResponse, "$timestamp#$readyResponse")

                } catch (e: JSONException) {
                    (second as AdsInZeroSuggestRawAdLoader).adsInZeroSuggestReporter
                        .logServiceError(e, "ssdk_ads_in_zero_ad_parse_error", "raw ad parse error")
                    return null
                }
            }
            // Kind 24 rebuilds the config's parsed items from the JSON object in second.
            24 -> {
                with(first as ScreenshotShareConfig) {
                    // The list is emptied before parsing, so an early return leaves it empty
                    // instead of holding the previous items.
                    parsedConfig = emptyList()
                    parsedConfig = try {
                        val modes = (second as JSONObject).getJSONArray("screenshot_share_modes")
                            ?: return Unit
                        // Each mode needs "search_in_mode", "hosts" and "action_id". A failure in
                        // any one mode throws and discards the whole list through the catch below.
                        modes.asIterable<JSONObject>().map { mode ->
                            val searchInMode = mode.getString("search_in_mode")
                            // The country lists are optional, with null when absent, and are
                            // lowercased so later comparisons can ignore case.
                            val countriesAllowed = mode.optJSONArray("countries_allowed")
                                ?.asIterable<String>()
                                ?.map { it.lowercase() }
                                ?.toList()
                            val countriesDenied = mode.optJSONArray("countries_denied")
                                ?.asIterable<String>()
                                ?.map { it.lowercase() }
                                ?.toList()
                            val hosts = mode.getJSONArray("hosts").asIterable<String>().toList()
                            val actionId = mode.getString("action_id")
                            ConfigItem(searchInMode, actionId, hosts, countriesAllowed, countriesDenied)
                        }
                    } catch (e: JSONException) {
                        DBUtilApp.assertsAreIgnored()
                        emptyList()
                    }
                }

                return Unit
            }
            // Kind 26 applies the controller's theme provider to the dialog.
            26 -> {
                (first as ScreenshotShareDialog).updateTheme((second as SmartCameraScreenshotShareController).themeProvider)
                return Unit
            }
            // Kind 27 records one showing of the welcome card whose id is in first, in a JSON
            // array kept in preferences. A stored value that cannot be parsed is treated as an
            // empty list.
            27 -> {
                val divCardId = (first as String)
                val configArray = try {
                    JSONArray(CommonPreferences.getStringOrEmpty("welcome_div_cards_info"))
                } catch (e: JSONException) {
                    JSONArray()
                }
                val info = mutableListOf<WelcomeInfo>()

                for (i in 0 until configArray.length()) {
                    // A non-object entry becomes an empty object, so it is kept with an empty id,
                    // date 0 and counter 0.
                    val cfg = configArray.optJSONObject(i) ?: JSONObject()

                    info.add(WelcomeInfo(
                        id = cfg.optString("id"),
                        lastShowDate = cfg.optString("last_show_date").let {
                            // A missing field becomes 0, but a non-numeric one throws
                            // NumberFormatException, which is not caught here. The same applies to
                            // the counter below.
                            if(it.isEmpty()) return@let 0L else return@let it.toLong()
                        },
                        lastShowCounter = cfg.optString("last_show_counter").let {
                            if(it.isEmpty()) return@let 0 else return@let it.toInt()
                        }
                    ))
                }

                val mutableInfo = info.toMutableList()
                // Only the first entry with a matching id is updated. Later duplicates are written
                // back unchanged.
                val idx = mutableInfo.indexOfFirst { it.id == divCardId }
                if (idx != -1) {
                    val counter = mutableInfo[idx].lastShowCounter
                    // The counter goes up by one (2 becomes 3) and the date becomes the current
                    // time in whole seconds.
                    mutableInfo[idx] = WelcomeInfo(
                        id = divCardId,
                        lastShowDate = System.currentTimeMillis() / 1000,
                        lastShowCounter = counter + 1
                    )
                } else {
                    // A card not seen before starts with counter 1.
                    mutableInfo.add(WelcomeInfo(
                        id = divCardId,
                        lastShowDate = System.currentTimeMillis() / 1000,
                        lastShowCounter = 1
                    ))
                }

                // The whole list is serialized again, including the entries normalized while
                // reading.
                val jsonArray = JSONArray()

                mutableInfo.forEach {
                    jsonArray.put(
                        JSONObject().also { info ->
                            SPenSupport.safePut(info, "id", it.id)
                            SPenSupport.safePut(info, "last_show_date", it.lastShowDate)
                            SPenSupport.safePut(info, "last_show_counter", it.lastShowCounter)
                        }
                    )
                }

                // Overwrites the stored array with the updated one.
                CommonPreferences.setString("welcome_div_cards_info", jsonArray.toString())
                return Unit
            }
            // Kind 28 stores the interactor from first on the manager before calling its lifecycle
            // update.
            28 -> {
                (second as YandexPlayerAbConfigManager).interactor = (first as AbConfigInteractor)
                (second as YandexPlayerAbConfigManager).handlePlayerLifecycleUpdate()
                return Unit
            }
            // Cut: kinds 2-7, 11-15, 25 and the else branch (kind 29) are created by no file, and
            // each reads classes or members that are in no file.
            else -> throw IllegalStateException("kind $classId: built by no file")
        }
    }

}
