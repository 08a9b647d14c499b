/*
 * Holds a welcome delay read from config and an ordered set of card ids. A static parser turns the
 * text stored under one preference key into groups of card ids.
 */
package ru.yandex.searchplugin.welcome

import com.yandex.browser.base.utils.SystemTimeProvider
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.NightMode
import java.util.concurrent.TimeUnit

class WelcomeShownAsStoriesHelper constructor(nightMode: NightMode,
                                              val timeProvider: SystemTimeProvider) {
    val welcomeDelay: Long
    /**
     * Keeps insertion order and stores a repeated id only once.
     */
    val shownCardsInStories: LinkedHashSet<String> = LinkedHashSet()

    init {
        // The config value is in minutes and defaults to 0; for example, 5 becomes 300000 ms.
        welcomeDelay = TimeUnit.MINUTES.toMillis(
            ConfigCore.getParam_kN8jCws(nightMode, "welcome_delay_minutes", 0).toLong())
    }

    companion object {
        @JvmStatic
        fun getShownCards(): ArrayList<ArrayList<String>> {
            // Groups split on ';' and ids split on ','; empty pieces are dropped, so "a,b;;c,"
            // yields [[a,b],[c]]. A group of only commas, such as ",,", still yields an empty
            // inner list.
            return CommonPreferences.getStringOrEmpty("welcome_div_card_ids_shown_as_stories")
                .split(';')
                .filter { it.isNotEmpty() }
                .map { it.split(',').filter { t -> t.isNotEmpty() } }
                .map { ArrayList(it) }
                .toCollection(ArrayList())
        }
    }
}
