/*
 * Serves a debug panel over the content provider interface. attachInfo registers every supported
 * path in the controller's URI matcher under a numeric code. call() answers method and arg pairs
 * with Bundles of build info, debug data, action lists, feature overrides, policies and experiment
 * summaries. insert and delete write or clear the preference stores, and query passes the whole
 * uri to the controller. Every entry point first marks components as used and then fetches the
 * shared controller through getController, which builds it lazily on the UI thread.
 */
package com.yandex.browser.debugpanel

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.RestrictionEntry
import android.content.RestrictionsManager
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import coil.util._FileSystems
import com.yandex.android.utils.UiUtils
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.ComponentsUsage
import com.yandex.browser.YazekaApplication
import com.yandex.browser.base.GlobalEnvironment
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Config
import com.yandex.browser.debugpanel.data.DebugData
import com.yandex.browser.debugpanel.data.DebugPanelAction
import com.yandex.browser.debugpanel.data.DebugPanelInfo
import com.yandex.browser.debugpanel.data.DebugPanelParameterCategoriesSet
import com.yandex.browser.debugpanel.data.IntDebugPanelParameter
import com.yandex.browser.debugpanel.data.RegularDebugPanelParameterCategory
import com.yandex.browser.debugpanel.data.StringDebugPanelParameter
import com.yandex.browser.debugpanel.data.SwitchDebugPanelParameter
import com.yandex.browser.debugpanel.features.FeatureInfo
import com.yandex.browser.debugpanel.features.FeatureInfoHolder
import com.yandex.browser.root.MainRoot
import com.yandex.pay.base.api.YPay
import com.yandex.yazeka.R
import java.io.Serializable
import java.text.DateFormat
import java.util.Collections
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask
import org.chromium.base.ApplicationStatus
import org.chromium.base.ThreadUtils
import org.chromium.base.task.PostTask

/**
 * All framework callbacks are final, so a subclass can add members but cannot change how requests
 * are routed. Routing always goes through the controller returned by getController.
 */
open class DebugPanelContentProvider : ContentProvider() {

    /**
     * Written inside a runnable on the UI thread and read on binder threads. Volatile makes the
     * write visible to the caller once runOnUiThreadBlocking returns.
     */
    @Volatile
    @JvmField
    var mController: DebugPanelContentProviderController? = null

    /**
     * super.attachInfo must run first: the framework sets the provider's context there and calls
     * onCreate, so app initialization has finished before getController builds the controller.
     */
    final override fun attachInfo(context: Context, info: ProviderInfo) {
        super.attachInfo(context, info)
        val controller = getController()
        val authority = info.authority
        // Codes must stay unique because insert, delete and the controller's query branch on them.
        // They are not in registration order: 76 is registered between 41 and 42. A '*' segment
        // matches any text and '#' matches only digits, as defined by UriMatcher.
        controller.mMatcher.run {
            addURI(authority, "provider_version", 0)

            // Code 10 is the only code handled directly in this class. The single wildcard
            // segment, pathSegments[1], names the preference store, such as "common" or "locale".
            addURI(authority, "preferences/*", 10)
            // Three wildcard segments follow "preference", so a uri with fewer or more segments
            // does not match code 11.
            addURI(authority, "preference/*/*/*", 11)

            addURI(authority, "get_cookies_count", 20)
            // Both extra segments must be numeric, e.g. generate_cookies/5/10;
            // generate_cookies/a/10 matches nothing and yields NO_MATCH.
            addURI(authority, "generate_cookies/#/#", 21)

            // Конфиг
            addURI(authority, "download_remote_config", 30)
            addURI(authority, "dump_local_config", 31)

            // Сброс настроек
            addURI(authority, "reset_settings", 40)

            // Рестарт браузера
            addURI(authority, "restart", 41)

            // Отображать ли оверлей с ивентами для отладки
            addURI(authority, "show_debug_events_overlay", 76)

            // Крэши
            addURI(authority, "crash_java", 42)
            addURI(authority, "crash_native", 43)
            addURI(authority, "assert_java", 44)

            addURI(authority, "crash_java_with_oom", 45)
            addURI(authority, "disable_asserts", 46)
            addURI(authority, "reset_asserts", 47)

            addURI(authority, "kill_passport_process", 48)

            addURI(authority, "recovery", 49)

            // Зависание
            addURI(authority, "sleep_java", 50)
            addURI(authority, "sleep_native", 74)
            addURI(authority, "deadlock_java", 51)

            // The ids in the "actions" list returned by call() match these paths. Adding a new
            // action therefore needs both a DebugPanelAction entry and an addURI line here.
            addURI(authority, "multiple_ybma", 62)

            // Сброс морды
            addURI(authority, "reset_dashboard", 52)

            // Эмуляция пуша
            addURI(authority, "emulate_push", 53)

            // Поделиться файлом с конфигами экспериментов
            addURI(authority, "share_exps_overrides_file", 54)

            // Поддельный роуминг
            addURI(authority, "mock_roaming", 55)

            // Открыть Leak Canary
            addURI(authority, "open_leak_canary", 57)

            // Генерация rt-messages ошибки
            addURI(authority, "send_rt_error", 58)

            // Поделиться файлом со всеми экспериментами
            addURI(authority, "share_exps_all_file", 59)

            // Генерация множества вкладок
            addURI(authority, "generate_many_tabs", 60)

            // Открыть принятый deeplink
            addURI(authority, "open_deeplink", 61)

            addURI(authority, "test_lib_ssl", 63)
            addURI(authority, "enable_brotoken_ui", 64)
            addURI(authority, "disable_brotoken_ui", 65)

            // Обновление данных в морде
            addURI(authority, "update_morda_cards", 66)

            // Проверка настроек геопозиционирования
            addURI(authority, "check_geoposition_settings", 69)

            // Принудительное применение всех применимых политик
            addURI(authority, "apply_policies", 71)

            // Показ диалога с assertion
            addURI(authority, "open_assertion_ui", 72)

            addURI(authority, "update_experiments_config", 73)

            addURI(authority, "generate_neuroeditor_history", 75)

            addURI(authority, "detect_root", 77)

            addURI(authority, "view_passport_experiments", 78)
            addURI(authority, "view_yandex_cookies", 79)

            addURI(authority, "alice_show_quark_speechmode", 80)

            addURI(authority, "open_pilot_proxy_debug_panel", 81)
        }
    }

    @Synchronized
    fun getController(): DebugPanelContentProviderController {
        if (mController == null) {
            ThreadUtils.runOnUiThreadBlocking(Runnable {
                mController = DebugPanelContentProviderController(this@DebugPanelContentProvider)
            })
        }
        return mController!!
    }

    /**
     * Dispatches on method, then on arg. Any unknown pair falls through to null. The infos,
     * actions and policies branches write into the caller's extras and return that same Bundle, so
     * callers must pass a non-null extras there or the !! throws.
     */
    final override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // Every public entry point starts with this call, whatever the request turns out to be.
        ComponentsUsage.setComponentsUsed()
        val controller = getController()
        when (method) {
            "infos" -> {
                if ("list" == arg) {
                    val context = controller.mContentProvider.context!!
                    // The cast to the concrete generated component gives access to the uuid,
                    // device id and clid providers. Any other component type makes it throw
                    // ClassCastException.
                    val component = MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`
                    // The version resource gets two arguments: the fixed version text and a build
                    // date formatted as a MEDIUM date in the default locale.
                    val version = context.getString(
                        R.string.bro_about_version,
                        "25.12.7(682)",
                        DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(1770928098977L))
                    )
                    val versionInfo = DebugPanelInfo("Version", version)
                    val coreVersionInfo = DebugPanelInfo("Core version", "25.12.7.682")
                    // "-" stands in when the provider has no uuid yet. The device id line below
                    // uses the same placeholder.
                    val uuidInfo = DebugPanelInfo("UUID", component.mUuidProvider.uuid ?: "-")
                    val deviceIdInfo = DebugPanelInfo("Device id", component.cacheDeviceIdProvider().deviceId ?: "-")
                    val ioSdkInfo = DebugPanelInfo("IOSdk version", "330.1")
                    val divkitInfo = DebugPanelInfo("Divkit version", "32.35.0-20260203.130302-NIGHTLY")
                    val flexInfo = DebugPanelInfo("Flex version", "16.0.1")
                    val flexFeedInfo = DebugPanelInfo("Flex feed sdk version", "16.0.0")
                    val flexDivkitInfo = DebugPanelInfo("Flex divkit integration version", "16.0.0")
                    // Writes each map entry's toString on its own line, so an empty map gives an
                    // empty string.
                    val clids = component.cacheMetricaClidProvider().currentClids.entries.joinToString("\n")
                    val clidsInfo = DebugPanelInfo("Clids", clids)

                    // With no current activity there is no display to measure, so the whole scale
                    // block becomes a single placeholder line.
                    val activity = ApplicationStatus.sActivity
                    val scaleInfo = if (activity == null) {
                        "No available activity"
                    } else {
                        // Activity.getDisplay is only available from API 30. Older releases fall
                        // back to the WindowManager default display.
                        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            activity.display!!
                        } else {
                            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                        }
                        val displayMetrics = activity.resources.displayMetrics
                        // getRealMetrics fills the metrics with the full display size, system bars
                        // included. widthPixels and heightPixels below therefore reflect the whole
                        // screen, not just the app window.
                        display.getRealMetrics(displayMetrics)
                        val builder = StringBuilder()
                            .append("dpi by X: ${displayMetrics.xdpi}\n")
                            .append("dpi by Y: ${displayMetrics.ydpi}\n")
                            .append("pixel width: ${displayMetrics.widthPixels}\n")
                            .append("pixel height: ${displayMetrics.heightPixels}\n")
                        // Display.Mode reports the panel's physical pixel size. This can differ
                        // from the real metrics when the user lowers the screen resolution.
                        val mode = display.mode
                        builder.append("pixel physical width: ${mode.physicalWidth}\n")
                            .append("pixel physical height: ${mode.physicalHeight}\n\n")
                        // Used as a divisor below. For example, a stable density of 480 and a
                        // factor of 1.5 give 320.
                        val resolutionFactor = UiUtils.calculateChangedResolutionFactor(activity)
                        builder.append("density: ${displayMetrics.density}\n")
                            .append("scaled density: ${displayMetrics.scaledDensity}\n")
                            .append("density dpi: ${displayMetrics.densityDpi}\n")
                        val stableDensityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                        builder.append("density dpi device stable: $stableDensityDpi\n")
                            .append(
                                "density dpi device stable (include possible resolution change): " +
                                    "${stableDensityDpi / resolutionFactor}\n"
                            )
                            .append("system scale enlarged: ${displayMetrics.densityDpi > stableDensityDpi}\n")
                            .append("calculated dp width: ${displayMetrics.widthPixels / displayMetrics.density}\n\n")
                            .append("font scale: ${activity.resources.configuration.fontScale}\n")
                            .toString()
                    }
                    val infos = arrayOf(
                        versionInfo,
                        coreVersionInfo,
                        uuidInfo,
                        deviceIdInfo,
                        ioSdkInfo,
                        divkitInfo,
                        flexInfo,
                        flexFeedInfo,
                        flexDivkitInfo,
                        clidsInfo,
                        DebugPanelInfo("Scale info", scaleInfo)
                    )
                    // The array order here is the order in which the receiver sees the info rows.
                    extras!!.putParcelableArray("list", infos)
                    return extras
                }
            }
            "debug_data" -> {
                if ("list" == arg) {
                    val root = MainRoot
                    val storage = try {
                        // debugDataStorage is read on the UI thread and the binder thread waits
                        // for it. A failure there surfaces as ExecutionException and is rethrown
                        // unchecked to the caller of call().
                        YPay.runOnUiThreadBlocking(Callable { root.debugDataStorage })
                    } catch (e: ExecutionException) {
                        throw RuntimeException(e)
                    }
                    if (storage != null) {
                        // Holds the storage's own monitor only while flattening. flatten builds a
                        // new list, so the mapping that follows runs outside the lock.
                        val storedData = synchronized(storage) {
                            storage.storage.values.flatten()
                        }
                        // Produces exactly as many DebugData items as there are stored entries
                        // across all keys.
                        val debugData = storedData.map { DebugData("x-yandex-req-id", null, null) }
                        extras!!.putParcelableArray("list", debugData.toTypedArray())
                    }
                    // When the storage is null, extras is returned untouched, which may mean null.
                    return extras
                }
            }
            "actions" -> {
                if ("list" == arg) {
                    val context = controller.mContentProvider.context!!
                    Config.isDebugPanelEnabled()
                    // Each action pairs a localized button label with an action id. The receiver
                    // gets the actions in this array order.
                    val actions = arrayOf(
                        DebugPanelAction(context.getString(R.string.bro_debug_panel_btn_crash_java), "crash_java"),
                        DebugPanelAction(
                            context.getString(R.string.bro_debug_panel_btn_crash_java_with_oom),
                            "crash_java_with_oom"
                        ),
                        DebugPanelAction(context.getString(R.string.bro_debug_panel_btn_crash_native), "crash_native"),
                        DebugPanelAction(context.getString(R.string.bro_debug_panel_btn_assert_java), "assert_java"),
                        DebugPanelAction(context.getString(R.string.bro_debug_panel_btn_restart_browser), "restart"),
                        DebugPanelAction(
                            context.getString(R.string.bro_debug_panel_btn_reset_settings),
                            "reset_settings"
                        ),
                        DebugPanelAction(context.getString(R.string.bro_debug_panel_btn_sleep_java), "sleep_java"),
                        DebugPanelAction(context.getString(R.string.bro_debug_panel_btn_sleep_native), "sleep_native"),
                        DebugPanelAction(
                            context.getString(R.string.bro_debug_panel_btn_deadlock_java),
                            "deadlock_java"
                        ),
                        DebugPanelAction(
                            context.getString(R.string.bro_debug_panel_btn_update_morda_cards),
                            "update_morda_cards"
                        ),
                        DebugPanelAction(
                            context.getString(R.string.bro_debug_panel_btn_update_experiments_config),
                            "update_experiments_config"
                        ),
                        DebugPanelAction(
                            context.getString(R.string.bro_debug_panel_btn_multiple_ybma),
                            "multiple_ybma"
                        ),
                        DebugPanelAction(context.getString(R.string.bro_debug_panel_btn_recovery), "recovery"),
                        DebugPanelAction(context.getString(R.string.bro_debug_panel_btn_emulate_push), "emulate_push"),
                        DebugPanelAction(
                            context.getString(R.string.bro_debug_panel_btn_reset_dashboard),
                            "reset_dashboard"
                        ),
                        DebugPanelAction(
                            context.getString(R.string.bro_debug_panel_btn_share_exps_overrides_file),
                            "share_exps_overrides_file"
                        ),
                        DebugPanelAction(
                            context.getString(R.string.bro_debug_panel_btn_share_exps_all_file),
                            "share_exps_all_file"
                        ),
                        DebugPanelAction(
                            context.getString(R.string.bro_debug_panel_btn_generate_rt_event),
                            "send_rt_error"
                        ),
                        DebugPanelAction(
                            context.getString(R.string.bro_debug_panel_btn_generate_many_tabs),
                            "generate_many_tabs"
                        ),
                        DebugPanelAction(
                            context.getString(R.string.bro_debug_panel_btn_open_deeplink),
                            "open_deeplink"
                        ),
                        DebugPanelAction(context.getString(R.string.bro_debug_panel_btn_test_lib_ssl), "test_lib_ssl"),
                        DebugPanelAction(
                            context.getString(R.string.bro_debug_panel_btn_check_geoposition_settings),
                            "check_geoposition_settings"
                        ),
                        DebugPanelAction(
                            context.getString(R.string.bro_debug_panel_open_leak_canary),
                            "open_leak_canary"
                        ),
                        DebugPanelAction(
                            context.getString(R.string.bro_debug_penel_show_assertion_ui),
                            "open_assertion_ui"
                        ),
                        DebugPanelAction(
                            context.getString(R.string.bro_debug_penel_generate_neuroeditor_history),
                            "generate_neuroeditor_history"
                        ),
                        DebugPanelAction(context.getString(R.string.bro_debug_panel_btn_detect_root), "detect_root"),
                        DebugPanelAction(
                            context.getString(R.string.bro_debug_panel_btn_passport_experiments),
                            "view_passport_experiments"
                        ),
                        DebugPanelAction(
                            context.getString(R.string.bro_debug_panel_btn_view_yandex_cookies),
                            "view_yandex_cookies"
                        ),
                        DebugPanelAction(
                            context.getString(R.string.bro_debug_panel_btn_quark_speechmode),
                            "alice_show_quark_speechmode"
                        ),
                        DebugPanelAction(
                            context.getString(R.string.bro_debug_panel_btn_open_pilot_proxy_debug_panel),
                            "open_pilot_proxy_debug_panel"
                        )
                    )
                    extras!!.putParcelableArray("list", actions)
                    return extras
                }
            }
            "features" -> {
                // An empty or null arg has no sub-command, so nothing is returned.
                if (TextUtils.isEmpty(arg)) {
                    return null
                }
                val featureSettings = controller.mFeatureSettings
                // FeatureInfo.Param values arrive as parcelables inside extras. Setting the class
                // loader lets getParcelable find their class when the Bundle is unparcelled.
                extras?.classLoader = YPay::class.java.classLoader
                when (arg) {
                    "load_states" -> {
                        // The states map is filled from the current feature list before the
                        // snapshot below is taken.
                        featureSettings.initStates(FeatureInfoHolder.getFeatures())
                        val states = Collections.unmodifiableMap(featureSettings.mStates)
                        val result = Bundle()
                        // putSerializable needs a Serializable value. If the unmodifiable view is
                        // not Serializable, it is copied into a LinkedHashMap, which keeps the
                        // iteration order.
                        result.putSerializable("states", states as? Serializable ?: LinkedHashMap(states))
                        return result
                    }
                    "list" -> {
                        val features = FeatureInfoHolder.getFeatures()
                        val result = Bundle()
                        val parcelables: Array<out Parcelable> =
                            if (extras != null && extras.getBoolean("info_extended")) {
                                result.putBoolean("info_extended", true)
                                features.toTypedArray()
                            } else {
                                features.map { FeatureInfo(it.id, it.params) }.toTypedArray()
                            }
                        result.putParcelableArray("list", parcelables)
                        return result
                    }
                    "load_param" -> {
                        if (extras == null) {
                            return null
                        }
                        val result = Bundle()
                        result.putString(
                            "value",
                            featureSettings.loadParam(extras.getParcelable<FeatureInfo.Param>("name"))
                        )
                        return result
                    }
                    "save_states" -> {
                        if (extras == null) {
                            return null
                        }
                        @Suppress("UNCHECKED_CAST")
                        val states = extras.getSerializable("states") as Map<String, Boolean?>
                        featureSettings.mStates.putAll(states)
                        // Writes back every entry now in mStates, not only the incoming ones. Each
                        // write is its own asynchronous apply(). For example, feature id "dark"
                        // set to true stores fo__dark=true, and null removes fo__dark.
                        for ((featureId, enabled) in featureSettings.mStates) {
                            // Ключ переопределения фичи в настройках FeatureOverrideStorage
                            val key = "fo__$featureId"
                            val preferences = featureSettings.mStorage.mPreferences
                            if (enabled != null) {
                                preferences.edit().putBoolean(key, enabled).apply()
                            } else {
                                preferences.edit().remove(key).apply()
                            }
                        }
                        return null
                    }
                    "save_param" -> {
                        if (extras == null) {
                            return null
                        }
                        // "name" is required here; a missing param throws. For example, featureId
                        // "dark" with name "level" gives the key fo__dark__level. A null value
                        // removes that override instead of storing it.
                        val param = extras.getParcelable<FeatureInfo.Param>("name")!!
                        val value = extras.getString("value")
                        val preferences = featureSettings.mStorage.mPreferences
                        // Ключ параметра фичи: "fo__<featureId>__<name>"
                        val key = "fo__" + param.featureId + "__" + param.name
                        if (value != null) {
                            preferences.edit().putString(key, value).apply()
                        } else {
                            preferences.edit().remove(key).apply()
                        }
                        return null
                    }
                }
            }
            "policies" -> {
                if ("list" == arg) {
                    val context = controller.mContentProvider.context!!
                    // Reads the restrictions declared in this app's own manifest. A null result
                    // turns into an empty category below.
                    val restrictions = (context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager)
                        .getManifestRestrictions(context.packageName)
                    val parameters = restrictions?.map { entry ->
                        val key = entry.key
                        // Each key serves as both id and title. Booleans become switches
                        // defaulting to false and integers become int fields defaulting to 0;
                        // every other restriction type falls back to a string field.
                        when (entry.type) {
                            RestrictionEntry.TYPE_BOOLEAN -> SwitchDebugPanelParameter.Preference(key, key, false)
                            RestrictionEntry.TYPE_INTEGER -> IntDebugPanelParameter(key, key, 0, "")
                            else -> StringDebugPanelParameter(key, key, "", "")
                        }
                    }?.asSequence() ?: emptySequence()
                    // All parameters go into one category with an empty title. The set is written
                    // into the caller's extras, as in the other list branches.
                    val categories = listOf(RegularDebugPanelParameterCategory("", parameters))
                    extras!!.putParcelable("list", DebugPanelParameterCategoriesSet(categories))
                    return extras
                }
            }
            "experiments" -> {
                if ("summary" == arg) {
                    val result = Bundle()
                    if (extras != null && extras.containsKey("summary_feature_id")) {
                        val featureId = extras.getString("summary_feature_id")
                        // The feature summary is computed through PostTask with the task traits
                        // given by the constant; it runs inline when the current thread already
                        // satisfies them and is posted otherwise. The binder thread then blocks on
                        // get().
                        val task = FutureTask(Callable { ExperimentsSummary.getFeatureSummary(featureId) })
                        PostTask.runOrPostTask(task, 7)
                        val summary = try {
                            task.get()
                        } catch (e: Exception) {
                            // Rethrows the underlying cause of the failure, so the caller does not
                            // see the FutureTask's ExecutionException wrapper.
                            throw RuntimeException(e.cause)
                        }
                        result.putCharSequence("summary", summary)
                        // The supported flag is only set on the per-feature path, so receivers can
                        // tell the two reply shapes apart.
                        result.putBoolean("summary_feature_supported", true)
                        return result
                    }
                    val context = controller.mContentProvider.context
                    // Without a feature id, the summary for the whole app is built the same way,
                    // blocking, and returned as a plain String.
                    val task = FutureTask(Callable { ExperimentsSummary.getSummary(context) })
                    PostTask.runOrPostTask(task, 7)
                    val summary = try {
                        task.get()
                    } catch (e: Exception) {
                        throw RuntimeException(e.cause)
                    }
                    result.putString("summary", summary)
                    return result
                }
            }
        }
        // Reached by any unknown method, and by known methods whose arg selected no branch.
        return null
    }

    final override fun insert(uri: Uri, values: ContentValues?): Uri? {
        ComponentsUsage.setComponentsUsed()
        val controller = getController()
        when (controller.mMatcher.match(uri)) {
            10 -> {
                if (values == null) {
                    return null
                }
                when (uri.pathSegments[1]) {
                    "common" -> controller.savePreferences(CommonPreferences.edit(), values) // Общие настройки
                    "locale" -> { // Настройки локали
                        controller.savePreferences(
                            _FileSystems.getInstance(controller.mContentProvider.context!!.applicationContext)
                                .edit(),
                            values
                        )
                    }
                }
            }
            else -> Unit
        }
        return null
    }

    /**
     * Builds the controller if needed and reports zero affected rows for every uri.
     */
    final override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        ComponentsUsage.setComponentsUsed()
        getController()
        return 0
    }

    final override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        ComponentsUsage.setComponentsUsed()
        val controller = getController()
        val match = controller.mMatcher.match(uri)
        if (match == 10) {
            CommonPreferences.edit()
                .clear()
                .apply()

            // The in-memory states are cleared together with the stored overrides, so the map does
            // not keep overrides that storage no longer has.
            controller.mFeatureSettings.mStates.clear()
            controller.mFeatureSettings.mStorage.mPreferences.edit().clear().apply()

            _FileSystems.getInstance(controller.mContentProvider.context!!.applicationContext)
                .edit()
                .clear()
                .apply()
        }
        return 0
    }

    /**
     * Returns the same type string for every uri, matched or not.
     */
    final override fun getType(uri: Uri): String {
        ComponentsUsage.setComponentsUsed()
        getController()
        return "vnd.android.cursor.item"
    }

    /**
     * Called by the framework from attachInfo. It blocks until application initialization has run
     * on the UI thread, so later calls find the app set up.
     */
    final override fun onCreate(): Boolean {
        GlobalEnvironment.sRepeatCount
        ThreadUtils.runOnUiThreadBlocking(Runnable { YazekaApplication.ensureInited() })
        return true
    }

    /**
     * Locks the same provider monitor as getController, so queries run one at a time and wait
     * while the controller is being built. The nested getController call re-enters that monitor
     * without blocking.
     */
    @Synchronized
    final override fun query(uri: Uri, strings: Array<String>?, selection: String?, strings2: Array<String>?, selection2: String?): Cursor? {
        ComponentsUsage.setComponentsUsed()
        return getController().query(uri)
    }
}
