/*
 * Recomputes the state-switch observable's visibility on every stories visibility change and
 * stores it. Its listeners run only when the stored value actually changes.
 */
package com.yandex.browser.navigation.intenthandler.welcome.div

import ru.yandex.searchplugin.morda.div.extensions.stateswitch.visibility.StateSwitchWithProgressBarVisibilityInSuggestObservable
import ru.yandex.searchplugin.stories.DivStoriesVisibilityObservable

import ru.yandex.searchplugin.stories.`DivStoriesVisibilityObservable$Observer`
class StateSwitchVisibilityObserver(
    private val observable: StateSwitchWithProgressBarVisibilityInSuggestObservable,
) : `DivStoriesVisibilityObservable$Observer` {
    override fun onDivStoriesVisibilityChanged() {
        // The previous value is read before it is overwritten, so the comparison is against the
        // last stored state.
        val oldValue = observable.isVisible
        val newValue = observable.checkVisibility()

        observable.isVisible = newValue
        if (newValue != oldValue) {
            for (observer in observable.observers) {
                (observer as () -> Unit)()
            }
        }
    }
}
