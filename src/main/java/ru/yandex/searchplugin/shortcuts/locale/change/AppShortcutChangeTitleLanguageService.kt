package ru.yandex.searchplugin.shortcuts.locale.change

import android.content.Intent

import androidx.core.app.SafeJobIntentService

import com.yandex.browser.getApplicationComponent

class AppShortcutChangeTitleLanguageService : SafeJobIntentService() {

    /**
     * The intent is ignored; the work relabels pinned shortcuts for the current device language.
     */
    override fun onHandleWork(intent: Intent) {
        applicationContext.getApplicationComponent().cacheAppShortcutsManager().notifyLocaleChanged()
    }

}
