/*
 * Handles background requests to add an app shortcut. Creating the service records a background
 * launch. onHandleWork proceeds only while the app is in the foreground. It reads the parcelable
 * UI data from the intent and turns its titlesJson object into a key-to-title map. It then builds
 * an AppShortcutInfo and hands it to the shortcuts manager. Each failure along the way (background
 * app, missing extra, bad JSON, IllegalStateException from the manager) ends the work without
 * output.
 */
package ru.yandex.searchplugin.shortcuts

import android.content.Intent
import androidx.core.app.SafeJobIntentService
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.ComponentsUsage
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.searchplugin.shortcuts.entity.AppShortcutInfo
import ru.yandex.searchplugin.shortcuts.manager.BaseAppShortcutsManagerImpl
import ru.yandex.searchplugin.shortcuts.ui.entity.AppShortcutUiData

internal class AddShortcutJobService : SafeJobIntentService(0) {

    override fun onCreate() {
        ComponentsUsage.setComponentsUsed()
        super.onCreate()
        (getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`)
            .mApplicationStartComponent
            .cacheAppPerformanceStatsManagerImpl()
            .trackBackgroundLaunchStatus("SERVICE_AddShortcutJobService")
    }

    override fun onHandleWork(intent: Intent) {
        val applicationComponent = getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`
        // The foreground flag is read from the live data's current value at the moment the work
        // runs.
        if (!(applicationComponent.mApplicationStartComponent.getApplicationForegroundStateListener().appIsInForegroundLiveData.value as Boolean)) {
            // We won't start shortcuts creating process when app is in background.
            return
        }
        val manager: BaseAppShortcutsManagerImpl = applicationComponent.cacheAppShortcutsManager()
        val appShortcutUiData = intent.getParcelableExtra<AppShortcutUiData>("EXTRA_APP_SHORTCUT_UI_DATA")
        if (appShortcutUiData == null) {
            // Nothing to add without shortcut data
            return
        }
        val appShortcutInfo = try {
            val titles = JSONObject(appShortcutUiData.titlesJson)
            // Each JSON key becomes a map key. For example, {"en":"Search","ru":"Poisk"} gives
            // en→Search and ru→Poisk.
            val titlesMap = titles.keys().asSequence()
                .map { key -> key to titles.getString(key) }
                .toMap()
            AppShortcutInfo(
                appShortcutUiData.shortcutId,
                titlesMap,
                appShortcutUiData.appDeepLinkToOpen,
                appShortcutUiData.iconResId
            )
        } catch (e: JSONException) {
            // Any JSONException, from malformed JSON or from a getString call, makes the whole
            // shortcut info null.
            null
        }
        if (appShortcutInfo == null) {
            // Titles could not be parsed
            return
        }

        try {
            // Only IllegalStateException is caught here; any other exception from addShortcut
            // propagates out of onHandleWork.
            manager.addShortcut(appShortcutInfo)
        } catch (e: IllegalStateException) {
            // A shortcut that can't be added is skipped.
        }
    }

}
