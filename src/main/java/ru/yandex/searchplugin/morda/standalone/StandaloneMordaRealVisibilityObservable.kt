/*
 * Tracks whether the standalone morda page is actually visible to the user. It combines whether
 * morda is shown, window focus, suggest visibility, the menu and the div stories overlay.
 * VisibilityListener receives change callbacks from those sources, and each one recomputes
 * visibility. Observers run only when the computed value differs from the last one. The class
 * registers with the dispatcher so that, on activity destroy, the listener is detached from the
 * menu, suggest and morda-show sources.
 */
package ru.yandex.searchplugin.morda.standalone

import android.view.ViewTreeObserver
import androidx.lifecycle.SafeObserver
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.yatagan.Optional
import ru.yandex.searchplugin.browser.ntp.StandaloneMordaViewControllerProvider
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData
import ru.yandex.searchplugin.menu.ShowMenuAccess
import ru.yandex.searchplugin.morda.MordaShowObservable
import ru.yandex.searchplugin.stories.DivStoriesVisibilityObservable
import ru.yandex.searchplugin.stories.`DivStoriesVisibilityObservable$Observer`
import ru.yandex.searchplugin.morda.`MordaShowObservable$Observer`

class StandaloneMordaRealVisibilityObservable(
    dispatcher: ActivityCallbackDispatcher,
    private val menuAccess: ShowMenuAccess,
    private val mordaShowObservable: MordaShowObservable,
    private val suggestVisibility: SuggestVisibilityLiveData,
    private val mordaViewControllerProvider: com.yandex.yatagan.Lazy<Any>,
    divStories: Optional<*>
) : ActivityDestroy {
    private val divStories: Optional<*>
    /**
     * Fixed to "feed", so the page test in visibility always passes.
     */
    private val currentPage = "feed"

    /**
     * Null before the first computation, so the first update always notifies observers, whichever
     * value it finds.
     */
    private var _isVisible: Boolean? = null
    val visibilityListener: VisibilityListener = VisibilityListener()
    /**
     * Observers take no arguments; they read visibility themselves after being invoked.
     */
    private val observers: SingleIteratorObserverList<() -> Unit> = SingleIteratorObserverList()
    
    init {
        dispatcher.addListener(this)
        this.divStories = divStories
    }

    private fun updateVisibility() {
        val isVisible = visibility
        if (_isVisible != isVisible) {
            _isVisible = isVisible
            for (observer: () -> Unit in observers) {
                observer.invoke()
            }
        }
    }

    /**
     * Recomputed on every read. The lazy controller provider is resolved only once morda is shown.
     */
    val visibility: Boolean
        get() {
            if (mordaShowObservable.mordaShown && currentPage == "feed") {
                val mordaViewController = (mordaViewControllerProvider.get() as StandaloneMordaViewControllerProvider)
                    .getMordaViewController()
                // A null suggest value counts as hidden. An absent div stories optional counts as
                // not covering the page.
                if (mordaViewController.state.isMordaShown() && mordaViewController.view.hasWindowFocus()
                    && suggestVisibility.value != true && !menuAccess.isMenuShown()
                    && (!divStories.isPresent || !(divStories.get() as DivStoriesVisibilityObservable).isVisible)
                ) {
                    return true
                }
            }
            return false
        }

    override fun onActivityDestroy() {
        menuAccess.removeObserver(visibilityListener)
        suggestVisibility.removeObserver(visibilityListener)
        mordaShowObservable.removeObserver(visibilityListener)
    }

    /**
     * Inner, so that every callback can reach updateVisibility. Each callback ignores its
     * arguments and recomputes everything from the sources.
     */
    inner class VisibilityListener :
        SafeObserver<Boolean>(),
        `MordaShowObservable$Observer`,
        ViewTreeObserver.OnWindowFocusChangeListener,
        `DivStoriesVisibilityObservable$Observer` {
        public override fun onValueChanged(isVisible: Boolean) {
            updateVisibility()
        }

        public override fun onWindowFocusChanged(hasFocus: Boolean) {
            updateVisibility()
        }

        public override fun onMordaShown() {
            updateVisibility()
        }

        public override fun onMordaHidden() {
            updateVisibility()
        }

        public override fun onDivStoriesVisibilityChanged() {
            updateVisibility()
        }
    }
}
