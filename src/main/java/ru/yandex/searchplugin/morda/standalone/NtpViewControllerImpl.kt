/*
 * Runs the new tab page by choosing, once at construction, the NtpState that drives it, then
 * forwarding intents and suggest visibility to that state. The welcome screen state wins if the
 * appearance controller says to show it. Otherwise the default state is kept if the welcome DIV
 * was already shown. If not, the pass-image-search pilot state is used when an image search
 * fragment is present, and the plain pilot state when it is not. Construction also attaches a
 * lifecycle observer to the activity and, when a suggest result listener is injected, subscribes a
 * listener that toggles suggest visibility on the state.
 */
package ru.yandex.searchplugin.morda.standalone

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.utils.Observable
import com.yandex.browser.config.Config
import com.yandex.browser.turboapps.wow.`Yatagan$WowComponent$CachingProviderImpl` as CachingProviderImpl
import com.yandex.browser.utils.ExternalOptional
import com.yandex.yatagan.Optional
import java.lang.ref.WeakReference
import javax.inject.Provider
import org.chromium.base.ObserverList
import ru.yandex.searchplugin.dialog.markwon.`AliceStore$1`
import ru.yandex.searchplugin.morda.div.AccountUserInfo
import ru.yandex.searchplugin.morda.div.DivWelcomePromoAppearance
import ru.yandex.searchplugin.morda.standalone.states.NtpState
import ru.yandex.searchplugin.morda.standalone.states.ShowImageSearchState
import ru.yandex.searchplugin.morda.standalone.suggestlite.SuggestViewResultListenerEmpty
import ru.yandex.searchplugin.morda.standalone.suggestlite.SuggestViewResultListenerImpl
import ru.yandex.searchplugin.morda.standalone.welcome.WelcomeScreenAppearanceController

class NtpViewControllerImpl(
    activity: YandexBrowserMainActivity,
    view: NtpView,
    welcomeScreenAppearanceController: WelcomeScreenAppearanceController,
    divWelcomeAppearance: ExternalOptional,
    ntpDefaultStateProvider: CachingProviderImpl,
    ntpWelcomeScreenStateProvider: CachingProviderImpl,
    ntpPilotStateProvider: com.yandex.yatagan.Lazy<Any>,
    ntpPilotStatePassImageSearchProvider: com.yandex.yatagan.Lazy<Any>,
    standaloneSuggestViewController: AccountUserInfo,
    standaloneSuggestViewResultListener: Optional<*>
) : Observable<NtpViewControllerObserver> {
    @JvmField
    val fragmentActivity: FragmentActivity
    val standaloneSuggestViewController: AccountUserInfo

    /**
     * Assigned once in init from the chosen provider; handleIntent and setSuggestVisible always go
     * through it.
     */
    @JvmField
	var state: NtpState

    @JvmField
    val view: NtpView

    @JvmField
    val stateObservers: ObserverList<NtpStateObserver> =
        ObserverList<NtpStateObserver>()

    @JvmField
    val activityLifecycleObserver: `AliceStore$1`
    @JvmField
    val executeInOnDestroy: ObserverList<Runnable> = ObserverList<Runnable>()

    /**
     * Kept in a field because it is registered only through a WeakReference. Without this strong
     * reference it could be collected and stop receiving session callbacks. Opening a session
     * shows suggest, while closing or cancelling hides it.
     */
    private val listener: SuggestViewResultListenerEmpty = object : SuggestViewResultListenerEmpty {
        public override fun onOpenSession() {
            setSuggestVisible(true)
        }

        public override fun onCloseSession() {
            setSuggestVisible(false)
        }

        public override fun onCancel() {
            setSuggestVisible(false)
        }
    }

    init {
        this.fragmentActivity = activity
        this.view = view
        this.standaloneSuggestViewController = standaloneSuggestViewController
        activityLifecycleObserver = `AliceStore$1`(this, 2)
        // The observer is attached during construction, so it follows the activity lifecycle for
        // as long as the controller exists.
        fragmentActivity.lifecycle.addObserver(activityLifecycleObserver)
        // The default provider stays selected unless one of the checks below replaces it.
        var stateProvider: Provider<*> = ntpDefaultStateProvider
        if (welcomeScreenAppearanceController.shouldShow()) {
            stateProvider = ntpWelcomeScreenStateProvider
        } else {
            // The value is null when the optional is empty; that case falls through to the
            // fragment check instead of keeping the default.
            val welcomeAppearance: DivWelcomePromoAppearance? =
                divWelcomeAppearance.optional.value as DivWelcomePromoAppearance?
            if ((welcomeAppearance != null) && (welcomeAppearance.welcomeDivShownDataHolder.isShownInternal.value == true)) {
                // Welcome DIV was already shown, keep the default state
            } else if (fragmentActivity.getSupportFragmentManager()
                    .findFragmentByTag(ShowImageSearchState.FRAGMENT_TAG) != null
            ) {
                // An existing fragment under ShowImageSearchState's tag selects the provider that
                // passes image search into the pilot state.
                stateProvider = ntpPilotStatePassImageSearchProvider
            } else {
                stateProvider = ntpPilotStateProvider
            }
        }
        // All four providers are treated as plain Providers. Whatever the chosen one returns must
        // be an NtpState, or this cast throws.
        state = stateProvider.get() as NtpState
        Config.isStartApp()
        val suggestViewResultListener = standaloneSuggestViewResultListener.value
        // With no injected listener, suggest visibility is never toggled by session events from
        // this controller.
        if (suggestViewResultListener != null) {
            (suggestViewResultListener as SuggestViewResultListenerImpl).listeners.addObserver(
                WeakReference(listener)
            )
        }
    }

    fun handleIntent(intent: Intent?) {
        state.handleIntent(intent)
    }

    override fun addObserver(observer: NtpViewControllerObserver) {
        throw ClassCastException()
    }

    override fun removeObserver(observer: NtpViewControllerObserver) {
        throw ClassCastException()
    }

    fun setSuggestVisible(isSuggestVisible: Boolean) {
        state.setSuggestVisible(isSuggestVisible)
    }
}
