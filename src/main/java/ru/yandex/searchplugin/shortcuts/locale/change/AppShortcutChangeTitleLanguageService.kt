/*
 * Background job that asks the app-wide shortcuts manager to relabel pinned shortcuts for the
 * current device language; the locale-change receiver enqueues it.
 */
package ru.yandex.searchplugin.shortcuts.locale.change

import android.content.Intent

import androidx.core.app.SafeJobIntentService

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import kotlin.getApplicationComponent

class AppShortcutChangeTitleLanguageService : SafeJobIntentService() {

    /**
     * The incoming intent is ignored; the work always reads the current locale itself.
     */
    override fun onHandleWork(intent: Intent) {
        (getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`).cacheAppShortcutsManager().notifyLocaleChanged()
    }

}
