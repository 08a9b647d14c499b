/*
 * Runs one of many short coroutine bodies, picked by classId and applied to owner, which each body
 * casts to the type it works on. create and invoke follow the two-argument suspend lambda
 * contract: invoke builds a fresh copy bound to the given completion and starts it with a
 * successful Unit result. Each body calls getOrThrow on that result before its main work, never
 * suspends, and returns either Unit or a computed value such as a tab list, an HTTP response
 * model, asset text, a device-info map or a decoded set. The bodies share no state; what they read
 * or change lives on their owners, so pairing an owner with the wrong classId ends in a
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.yandex.iot.qr.ui

import android.content.Context
import android.content.pm.PackageInfo
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.collection.ArrayMap
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material.SurfaceKt
import androidx.datastore.core.CorruptionException
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpConfig
import com.yandex.browser.pilot.LibBroPilotProxyConfig
import com.yandex.browser.profile.login.impl.internal.syncscreen.viewmodel.ProfileSyncScreenViewModel
import com.yandex.browser.session.tabstates.api.VersionedWebTabState
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory
import com.yandex.browser.tabs.search2bro.Search2BroFileStorage
import com.yandex.browser.tabs.search2bro.Search2BroTabStateMigrationController
import com.yandex.browser.tabs.search2bro.SearchAppTabModel
import com.yandex.browser.tabs.search2bro.fullstate.FullTabStateData
import com.yandex.browser.ui.snowfall.SnowfallView
import com.yandex.browser.yazeka.suggest.streaming.YazekaSuggestChatStreamingStateUpdater
import com.yandex.divpro.repository.DivProResponse
import com.yandex.divpro.repository.ScreensDownloader
import com.yandex.feedback.dialog.screenshot.FeedbackScreenshotHolder
import com.yandex.feedsdk.`FeedSdkDependencies$$ExternalSyntheticLambda0`
import com.yandex.iot.assets.DeferredAsset
import com.yandex.iot.cherry.js.handlers.ObservePairedSatelliteDevicesJsHandler
import com.yandex.iot.connectivity.domain.NetworkMissingReporter
import com.yandex.iot.connectivity.state.ConnectivityState
import com.yandex.iot.general.domain.ClearSharedFilesService
import com.yandex.iot.general.domain.IotFileProvider
import com.yandex.iot.media.control.glagol.GlagolConnection
import com.yandex.iot.qr.ui.model.QrWish
import com.yandex.iot.report.domain.EventReporter
import com.yandex.iot.report.domain.NetworkMissingShowEvent
import com.yandex.iot.report.domain.`Event$ErrorReport`
import com.yandex.iot.web.domain.WebWarmupService
import com.yandex.passport.internal.link_auth.PollingStorage
import com.yandex.passport.internal.storage.UidWithTtl
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.BaseAddCardViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailState
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel
import io.appmetrica.analytics.AppMetricaYandex
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.roundToInt
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.json.Json

/**
 * Several coroutine bodies sharing one class; [classId] selects which body runs for [owner].
 */
internal class QrActivityOnCreate5(
    private val owner: Any,
    continuation: Continuation<*>?,
    private val classId: Int,
) : SuspendLambda(2, continuation as Continuation<Any?>?), (Any?, Any?) -> Any? {

    /**
     * Keeps owner and classId but binds the new instance to the given completion, so each start
     * runs on its own continuation; the value argument is ignored because no body reads it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return QrActivityOnCreate5(owner, completion, classId)
    }

    /**
     * p2 must be the completion continuation; the body then runs at once on the new copy, and its
     * return value, Unit or a computed result, is what the caller gets.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as QrActivityOnCreate5).invokeSuspend(Result.success(Unit))
    }

    /**
     * Every branch finishes without suspending, so the value it produces is returned straight from
     * here; a classId with no branch of its own falls into the payment-result body at the end.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (classId) {
            0 -> {
                result.getOrThrow()
                val activity = owner as QrActivity
                val wishSource = activity.wishSource
                val qrData = activity.qrData
                // Sends an ActivityOpen wish that carries the activity's current qrData through
                // its wish source.
                wishSource.wish(QrWish.ActivityOpen(qrData))
                Unit
            }
            1 -> {
                // A failed resume result is rethrown here before the view model starts its sync.
                result.getOrThrow()
                (owner as ProfileSyncScreenViewModel).startSync()
                Unit
            }
            3 -> {
                result.getOrThrow()
                // tabReader's fields are cast to the file storage, the proxy config holding the
                // application and the tab states factory that this migration needs.
                val tabReader = (owner as Search2BroTabStateMigrationController).tabReader
                val fileStorage = tabReader.mViewPort as Search2BroFileStorage
                // With no saved file there is nothing to migrate, so the result is an empty list
                // and no database is opened.
                if (fileStorage.getFile().baseFile.exists()) {
                    val bytes = fileStorage.getFile().readFully()
                    val stream = DataInputStream(ByteArrayInputStream(bytes))
                    // The saved stream starts with a format version; any value other than 1 aborts
                    // the whole migration with the exception built by SurfaceKt.
                    val version = stream.readInt()
                    if (version != 1) {
                        throw SurfaceKt.`_access$unsupportedVersionException`(version)
                    }
                    // The header may carry a UUID as two longs behind a presence flag; reading it
                    // moves the stream to the tab count.
                    if (stream.readBoolean()) {
                        val mostSigBits = stream.readLong()
                        val leastSigBits = stream.readLong()
                        UUID(mostSigBits, leastSigBits)
                    }
                    val tabCount = stream.readInt()
                    val databasePath = (tabReader.mUseCases as LibBroPilotProxyConfig).application
                        .getDatabasePath("session.full")
                    // URLs from the full-state database override the ones in the compact stream,
                    // so they are loaded into a map keyed by tab UUID before the tab records are
                    // read.
                    val fullStates: Map<UUID, FullTabStateData> = if (databasePath.exists()) {
                        SQLiteDatabase.openDatabase(databasePath.absolutePath, null, 0).use { database ->
                            if (database.version == 2) {
                                database.query(
                                    "full_data",
                                    arrayOf("tab_id_least", "tab_id_most", "tab_data"),
                                    null, null, null, null, null
                                ).use { cursor ->
                                    if (!cursor.moveToFirst()) {
                                        emptyMap()
                                    } else {
                                        val states = ArrayMap<UUID, FullTabStateData>(0)
                                        do {
                                            try {
                                                // A row whose parsing throws IOException is skipped
                                                // instead of failing the migration; a later row with
                                                // the same UUID replaces an earlier one in the map.
                                                val data = LibBroPilotProxyConfig.readTab(cursor)
                                                if (data != null) {
                                                    states[data.uuid] = data
                                                }
                                            } catch (e: IOException) {
                                            }
                                        } while (cursor.moveToNext())
                                        states
                                    }
                                }
                            } else {
                                emptyMap()
                            }
                        }
                    } else {
                        emptyMap()
                    }
                    // Tab records follow in order, and each one must be read in full before the
                    // next starts, because the fields have no separators.
                    val tabs = ArrayList<SearchAppTabModel>(tabCount)
                    for (index in 0 until tabCount) {
                        // Each tab record has its own version, which must also be 1.
                        val tabVersion = stream.readInt()
                        if (tabVersion != 1) {
                            throw SurfaceKt.`_access$unsupportedVersionException`(tabVersion)
                        }
                        // Every optional field is a boolean presence flag followed by the value; a
                        // UUID takes two longs, most significant first.
                        var uuid: UUID? = if (!stream.readBoolean()) {
                            null
                        } else {
                            val mostSigBits = stream.readLong()
                            val leastSigBits = stream.readLong()
                            UUID(mostSigBits, leastSigBits)
                        }
                        val label = if (!stream.readBoolean()) null else stream.readUTF()
                        val parentUuid: UUID? = if (!stream.readBoolean()) {
                            null
                        } else {
                            val mostSigBits = stream.readLong()
                            val leastSigBits = stream.readLong()
                            UUID(mostSigBits, leastSigBits)
                        }
                        // An int field sits here in each record; it is read only to move past it.
                        stream.readInt()
                        if (uuid == null) {
                            // A tab saved without a UUID gets a random one, so it can never match
                            // a row in the full-state map.
                            uuid = UUID.randomUUID()
                        }
                        // The state is a length-prefixed blob read into its own stream, so fields
                        // inside it that are skipped or unknown cannot shift the outer stream.
                        val stateBytes = ByteArray(stream.readInt())
                        stream.readFully(stateBytes)
                        val stateStream = DataInputStream(ByteArrayInputStream(stateBytes))
                        val stateVersion = stateStream.readInt()
                        var url = ""
                        val title: String?
                        if (stateVersion >= 2) {
                            val savedUrl = if (!stateStream.readBoolean()) null else stateStream.readUTF()
                            if (savedUrl != null) {
                                url = savedUrl
                            }
                            title = if (stateStream.readBoolean()) stateStream.readUTF() else null
                        } else {
                            title = null
                        }
                        // For example, if the blob holds one URL and the database row for the same
                        // UUID holds another, the database URL is the one kept.
                        val fullUrl = fullStates[uuid]?.url
                        if (fullUrl != null) {
                            url = fullUrl
                        }
                        // Tab types are kept as values 1..11; 0 means none, 10 is DEFAULT.
                        val tabType: Int
                        if (stateVersion >= 3) {
                            val typeName = if (!stateStream.readBoolean()) null else stateStream.readUTF()
                            // Without a name, or with a name that matches none of the values, the
                            // type stays 10; a blob saved as "ZEN" gives 4.
                            var type = 10
                            if (!TextUtils.isEmpty(typeName)) {
                                // Each candidate value is mapped to its name and compared with the
                                // stored string, and the first match wins.
                                for (candidate in `ZoomStateImpl$$ExternalSyntheticOutline0`.values(11)) {
                                    val candidateName = when (candidate) {
                                        1 -> "WEATHER"
                                        2 -> "TRANSLATE"
                                        3 -> "TRANSPORT"
                                        4 -> "ZEN"
                                        5 -> "SERVICES"
                                        6 -> "SEARCH"
                                        7 -> "EATS"
                                        8 -> "GROCERY"
                                        9 -> "PHARMACY"
                                        10 -> "DEFAULT"
                                        11 -> "BOOKS"
                                        else -> throw NullPointerException()
                                    }
                                    if (candidateName == typeName) {
                                        type = candidate
                                        break
                                    }
                                }
                            }
                            tabType = type
                        } else {
                            tabType = 0
                        }
                        // Version 4 added one more optional string; it is read only so that the
                        // stream stays consistent.
                        if (stateVersion >= 4 && stateStream.readBoolean()) {
                            stateStream.readUTF()
                        }
                        // Each tab gets a fresh web state built from a pending state that holds
                        // only its URL and title.
                        val statesFactory = tabReader.mEffects as TabStatesFactory
                        val state: VersionedWebTabState =
                            statesFactory.createWebState(statesFactory.createPendingState(url, title, null, null))
                        tabs.add(SearchAppTabModel(uuid, url, title, parentUuid, label, tabType, state))
                    }
                    tabs
                } else {
                    emptyList<SearchAppTabModel>()
                }
            }
            4 -> {
                result.getOrThrow()
                val view = owner as SnowfallView
                val snowflakes = view.snowflakes
                if (snowflakes == null) {
                    Unit
                } else {
                    val currentTimeMillis = System.currentTimeMillis()
                    val prevTs = view.prevTs
                    // On the first frame prevTs is 0, so elapsed is 0 and no flake moves; after
                    // that, elapsed is the wall-clock gap since the last run.
                    val elapsed = if (prevTs > 0L) currentTimeMillis - prevTs else 0L
                    view.prevTs = currentTimeMillis
                    val size = snowflakes.size
                    var updated = false
                    var index = 0
                    while (index < size) {
                        val snowflake = snowflakes[index]
                        index++
                        val delay = snowflake.delay
                        // A flake still waiting to start only counts its delay down by elapsed and
                        // does not move, though the drift check below still runs for it.
                        if (delay > 0L) {
                            snowflake.delay = delay - elapsed
                        } else {
                            // The device gravity angle plus the flake's own angle sets its
                            // direction: with speed 100 and a total angle of 0, speedX is 0 and
                            // speedY is 100.
                            val angle = (snowflake.shakeDetector.getGravityAngle() + snowflake.angle).toDouble()
                            snowflake.speedX = snowflake.speed * Math.sin(angle).toFloat()
                            snowflake.speedY = snowflake.speed * Math.cos(angle).toFloat()
                            val elapsedMillis = elapsed.toFloat()
                            // Speed is per second and elapsed is in milliseconds, so a 16 ms frame
                            // at speedY 100 moves the flake down by 1.6.
                            val positionX = snowflake.speedX * elapsedMillis / 1000.0f + snowflake.positionX
                            snowflake.positionX = positionX
                            val positionY = snowflake.speedY * elapsedMillis / 1000.0f + snowflake.positionY
                            snowflake.positionY = positionY
                            val flakeSize = snowflake.size
                            // The bounds are padded by 1.1 flake sizes; for size 10, the flake is
                            // visible while x is between -11 and width + 11 and y is between -11
                            // and height + 11.
                            val lowerBound = -flakeSize * 1.1f
                            val visible = if (positionX > lowerBound) {
                                val params = snowflake.params
                                val margin = flakeSize * 1.1f
                                positionX < params.parentWidth + margin &&
                                    positionY > lowerBound &&
                                    positionY < margin + params.parentHeight
                            } else {
                                false
                            }
                            // A flake that leaves the padded area is reset instead of being kept.
                            if (!visible) {
                                snowflake.`reset$ui`()
                            }
                        }
                        // When a drift bitmap exists, each flake is tested against it on every
                        // frame.
                        val snowdrift = view.snowdrift
                        if (snowdrift != null) {
                            val snowdriftCanvas = view.snowdriftCanvas
                            val paint = view.paint
                            // Coordinates are clamped into the bitmap, so a flake off the edge
                            // tests the nearest edge pixel rather than failing; the y test point
                            // is raised by size times depthRatio.
                            val x = snowflake.positionX.roundToInt().coerceIn(0, snowdrift.width - 1)
                            val y = (snowflake.positionY - snowflake.size * snowflake.depthRatio).roundToInt()
                                .coerceIn(0, snowdrift.height - 1)
                            // A falling flake that lands on the drift or the bottom edge sticks to the drift.
                            if (snowflake.speedY > Math.abs(snowflake.speedX) &&
                                (snowdrift.getPixel(x, y) != 0 || snowflake.positionY >= snowflake.params.parentHeight)
                            ) {
                                snowflake.draw(snowdriftCanvas, paint)
                                snowflake.`reset$ui`()
                            }
                        }
                        // This is set for every flake, so any non-empty list asks for a redraw on
                        // the next animation frame, while an empty list skips it.
                        updated = true
                    }
                    if (updated) {
                        view.postInvalidateOnAnimation()
                    }
                    Unit
                }
            }
            5 -> {
                result.getOrThrow()
                (owner as YazekaSuggestChatStreamingStateUpdater).updateChatStreamingState()
                Unit
            }
            8 -> {
                val downloader = owner as ScreensDownloader
                result.getOrThrow()
                val requestUrlBuilder = downloader.requestUrlBuilder
                val params = requestUrlBuilder.params
                val uri = Uri.parse("https://api.example/v1/publications/")
                val uid = requestUrlBuilder.internalUidProvider.uid
                val configuration = requestUrlBuilder.context.resources.configuration
                val locales = configuration.locales.takeIf { !it.isEmpty }
                // The language and region come from the first configured locale; when the list is
                // empty the older single locale is used, and if that is null the JVM default is
                // used.
                val locale = locales?.get(0) ?: configuration.locale ?: Locale.getDefault()
                // The app key becomes a path segment after the base path, and the fixed platform,
                // device, locale and uid fields follow as query parameters.
                val builder = Uri.Builder().scheme(uri.scheme).authority(uri.authority)
                    .path(uri.path).appendPath(params.appKey)
                    .appendQueryParameter("platform", "android")
                    .appendQueryParameter("platform_version", Build.VERSION.SDK_INT.toString())
                    .appendQueryParameter("divkit_version", "32.31.0")
                    .appendQueryParameter("divpro_version", "6.11.0")
                    .appendQueryParameter("device_manufacturer", Build.MANUFACTURER)
                    .appendQueryParameter("device_model", Build.MODEL)
                    .appendQueryParameter("language", locale.language)
                    .appendQueryParameter("region", locale.country)
                    .appendQueryParameter("uid", uid)
                    .appendQueryParameter("app_version", "25.12.7")
                    .appendQueryParameter(
                        "filter_type",
                        mutableListOf("fullscreen", "story", "widget").joinToString(",")
                    )
                // The test flag and gaid are added only when present, so the same device can send
                // two different query strings.
                if (params.testEnvironment) {
                    builder.appendQueryParameter("test", "1")
                }
                val gaid = requestUrlBuilder.gaidProvider.gaid
                if (gaid != null) {
                    builder.appendQueryParameter("gaid", gaid)
                }
                val url = builder.build().toString()
                val requestBuilderFactory = downloader.requestBuilderFactory
                val cacheHeadersHolder = downloader.cacheHeadersHolder
                val requestBuilder = requestBuilderFactory.create()
                requestBuilder.url(url)
                // The stored ETag and Last-Modified values make this a conditional request; with
                // neither stored it is a plain GET.
                val etag = cacheHeadersHolder.prefs.getString("ETag", null)
                if (etag != null) {
                    requestBuilder.header("If-None-Match", etag)
                }
                val lastModified = cacheHeadersHolder.prefs.getString("Last-Modified", null)
                if (lastModified != null) {
                    requestBuilder.header("If-Modified-Since", lastModified)
                }
                // execute runs the call synchronously, so this branch blocks the thread it runs on
                // until the response arrives.
                val response = downloader.httpClient.newCall(requestBuilder.build()).execute()
                val headers = response.headers
                // The body is read only for code 200; a 304 reply, for example, yields code 304
                // with the response validators and a null body.
                val body = if (response.code == 200) response.body?.string() else null
                DivProResponse(response.code, headers["ETag"], headers["Last-Modified"], body)
            }
            9 -> {
                result.getOrThrow()
                (owner as FeedbackScreenshotHolder).bitmap
            }
            10 -> {
                result.getOrThrow()
                val asset = owner as DeferredAsset
                val assetReader = asset.assetReader
                val assetName = asset.assetName
                val stream = assetReader.context.assets.open(assetName)
                // Reads the whole named asset as text with the platform default charset, and use
                // closes the reader when done.
                BufferedReader(InputStreamReader(stream)).use { it.readText() }
            }
            11 -> {
                result.getOrThrow()
                (owner as ObservePairedSatelliteDevicesJsHandler).satelliteCapabilities
                Unit
            }
            // Kind 12 is cut: no file creates it, and its body (the lifecycle observer that feeds
            // the state flow) stands in ActivityLifecycleFlowHolder's init.
            13 -> {
                // Closing the owner is the whole job of this body.
                result.getOrThrow()
                (owner as Closeable).close()
                Unit
            }
            14 -> {
                result.getOrThrow()
                val networkMissingReporter = owner as NetworkMissingReporter
                val reporter = networkMissingReporter.reporter
                // The three current flow values are turned into strings and sent as one show
                // event.
                val networkMissing = networkMissingReporter.networkMissingState.value.toString()
                val connectivityStatus = networkMissingReporter.connectivityStatus.value.toString()
                val connectivityState = (networkMissingReporter.connectivityState.value as ConnectivityState).toString()
                reporter.report(NetworkMissingShowEvent(networkMissing, connectivityStatus, connectivityState))
                Unit
            }
            15 -> {
                val service = owner as ClearSharedFilesService
                result.getOrThrow()
                // A failure to find or delete the shared files directory is reported as an error
                // event and not rethrown, so this body still returns Unit.
                try {
                    val path = IotFileProvider.getPath(service.context as Context)
                    ClearSharedFilesService.deleteDir(File(path))
                } catch (e: Exception) {
                    (service.eventReporter as EventReporter)
                        .report(`Event$ErrorReport`("clear shared files error", e))
                }
                Unit
            }
            16 -> {
                result.getOrThrow()
                val keepaliveWatcher = (owner as GlagolConnection).keepaliveWatcher
                // The activity time is refreshed only when it is already positive, so a watcher
                // that has not yet recorded activity stays at 0.
                if (keepaliveWatcher.lastActivityTime > 0L) {
                    keepaliveWatcher.lastActivityTime = System.currentTimeMillis()
                }
                Unit
            }
            18 -> {
                result.getOrThrow()
                val service = owner as WebWarmupService
                // WebView start-up runs only if the stored flag is true; the flag defaults to
                // false when missing.
                if (service.prefs.getBoolean("canUseSystemWebViewV2", false)) {
                    val executor = service.coroutineDispatchers.default.asExecutor()
                    val applicationContext = service.applicationContext
                    val config = WebViewStartUpConfig.Builder(executor).build()
                    val callback = `FeedSdkDependencies$$ExternalSyntheticLambda0`(27)
                    WebViewCompat.startUpWebView(applicationContext, config, callback)
                }
                Unit
            }
            19 -> {
                result.getOrThrow()
                (owner as MutableTransitionState<Boolean>).targetState = true
                Unit
            }
            20 -> {
                result.getOrThrow()
                val storage = owner as PollingStorage
                val sharedPreferences = storage.sharedPreferences
                // Counts attempts in a one-day window: with the last update an hour ago and a
                // count of 3, the count becomes 4 and the window start is kept.
                val lastUpdate = sharedPreferences.getLong("link_auth_last_update", 0L)
                val currentTimeMillis = System.currentTimeMillis()
                val elapsed = currentTimeMillis - lastUpdate
                val withinDay = elapsed < 86400000L
                // A negative gap means the clock is behind the stored time, so the count and the
                // window both start over.
                if (elapsed < 0L) {
                    val editor = sharedPreferences.edit()
                    editor.putInt("link_auth_current_count", 1)
                    editor.putLong("link_auth_last_update", currentTimeMillis)
                    editor.commit()
                } else if (withinDay) {
                    val count = sharedPreferences.getInt("link_auth_current_count", 0)
                    sharedPreferences.edit().putInt("link_auth_current_count", count + 1).commit()
                } else {
                    // When the window has expired, the count goes back to 1 and a new window
                    // starts now.
                    sharedPreferences.edit().putInt("link_auth_current_count", 1).commit()
                    sharedPreferences.edit().putLong("link_auth_last_update", System.currentTimeMillis()).commit()
                }
                // A second counter uses the same rules with a 600000 ms window.
                val oneTimeLastUpdate = sharedPreferences.getLong("link_auth_one_time_last_update", 0L)
                val oneTimeCurrentMillis = System.currentTimeMillis()
                val oneTimeElapsed = oneTimeCurrentMillis - oneTimeLastUpdate
                if (oneTimeElapsed < 0L) {
                    val editor = sharedPreferences.edit()
                    editor.putInt("link_auth_one_time_count", 1)
                    editor.putLong("link_auth_one_time_last_update", oneTimeCurrentMillis)
                    editor.commit()
                } else if (oneTimeElapsed < 600000L) {
                    val count = sharedPreferences.getInt("link_auth_one_time_count", 0)
                    sharedPreferences.edit().putInt("link_auth_one_time_count", count + 1).commit()
                } else {
                    sharedPreferences.edit()
                        .putLong("link_auth_one_time_last_update", System.currentTimeMillis()).commit()
                    sharedPreferences.edit().putInt("link_auth_one_time_count", 1).commit()
                }
                Unit
            }
            21 -> {
                val context = owner as Context
                result.getOrThrow()
                var packageInfo: PackageInfo? = null
                // Any failure to get package info is swallowed, and the version then falls back to
                // "Unknown".
                try {
                    packageInfo = context.packageManager.getPackageInfo(context.packageName, 128)
                } catch (e: Exception) {
                }
                // Each field that cannot be read is reported as "Unknown", so the map always has
                // the same six keys.
                val versionName = packageInfo?.versionName ?: "Unknown"
                val deviceId = AppMetricaYandex.getDeviceId(context) ?: "Unknown"
                val uuid = AppMetricaYandex.getUuid(context) ?: "Unknown"
                mapOf(
                    "app_version" to versionName,
                    "device_id" to deviceId,
                    "uuid" to uuid,
                    "sdk" to Build.VERSION.SDK_INT.toString(),
                    "manufacturer" to Build.MANUFACTURER,
                    "model" to Build.MODEL
                )
            }
            22 -> {
                result.getOrThrow()
                // The stream is read to its end and decoded as JSON into a set of UidWithTtl.
                try {
                    Json.decodeFromString(
                        SetSerializer(UidWithTtl.serializer()),
                        (owner as FileInputStream).readBytes().decodeToString()
                    )
                } catch (e: SerializationException) {
                    // A JSON error is rethrown as a DataStore CorruptionException, so it is
                    // handled as corrupted data and not as a crash of the caller.
                    throw CorruptionException("Unable to read Set<UidWithTtl>.", e)
                }
            }
            26 -> {
                result.getOrThrow()
                val model = owner as BaseAddCardViewModel
                val router = model.router
                // Navigates to the NFC card scanner route with no extra arguments.
                router.navToScreenRoute(ScreenRoute("yandex-pay://card/nfc/scanner", null, emptyMap()))
                Unit
            }
            27 -> {
                result.getOrThrow()
                (owner as CardListViewModel).router.goBack()
                Unit
            }
            // Kinds 6, 7, 17, 23, 24 and 28 are cut: no file creates them, and their classes
            // (FlowUtils$collect$1, SyncManagerImpl$1, CacheCleaner$clean$1$1, AdvanceViewPool,
            // LimitedPassportInitReportUseCase, LimitedUpdatedPropertiesReportUseCase,
            // RefreshContactsUseCase) exist in no file. Kinds 2 (SessionModel2Impl database
            // reset) and 25 (SlothActivityInteractor OTP intent) are cut too: no file creates them.
            else -> {
                result.getOrThrow()
                val model = owner as PaymentResultFailViewModel
                // Maps the current fail-screen content state to an index that chooses what happens
                // next.
                val contentOrdinal = `ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(
                    ((model.store.g as StateFlow<*>).value as PaymentResultFailState).contentState
                )
                // Index 0 finishes the payment flow, 1 closes the bottom sheet, 2 does nothing,
                // and any other index throws.
                when (contentOrdinal) {
                    0 -> model.finishPaymentHandler.finish()
                    1 -> {
                        val router = model.router
                        router.executeCommands(listOf(BottomSheetCommand.CloseBottomSheet))
                    }
                    2 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
        }
    }
}
