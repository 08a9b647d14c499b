package ru.yandex.searchplugin.lib.ntp.suggest

import com.yandex.browser.base.utils.Observable
import ru.yandex.searchplugin.navigation.suggest.SuggestScreenTypeObserver
import kotlin.reflect.KClass

/**
 * Tells the screen the suggest is opened over, and tells its listeners when it changes.
 */
interface SuggestScreenTypeHelper : Observable<SuggestScreenTypeObserver> {
    /** The current screen; null when there is no page to tell. */
    val current: SuggestScreenType?

    /** Whether the current screen is of one of the given kinds. */
    fun currentIsTypeIn(vararg types: KClass<out SuggestScreenType>): Boolean {
        val screen = current ?: return false
        return types.any { it.isInstance(screen) }
    }

    interface Listener {
        fun onSuggestScreenTypeChanged()
    }
}
