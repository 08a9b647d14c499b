/*
 * Works out which screen of the main activity is showing and whether incognito is on, and reports
 * each result to a shared holder. The instance registers for activity callbacks when built, makes
 * itself the holder's provider on create and clears it on destroy. If the holder is already
 * observing at create time, it launches observeActiveScreen in the activity's coroutine scope.
 * That method merges an incognito flow with the screen provider's screen flow and forwards every
 * value to the holder; getActiveScreenInternal maps a provider screen to the holder's screen
 * types.
 */
package com.yandex.browser.push.inapp

import com.yandex.browser.push.inapp.ui.`InAppPushActiveScreenProviderHolder$ActiveScreen$Alice`
import com.yandex.browser.push.inapp.ui.`InAppPushActiveScreenProviderHolder$ActiveScreen$BookReader`
import com.yandex.browser.push.inapp.ui.`InAppPushActiveScreenProviderHolder$ActiveScreen$ImageSearch`
import com.yandex.browser.push.inapp.ui.`InAppPushActiveScreenProviderHolder$ActiveScreen$Morda`
import com.yandex.browser.push.inapp.ui.`InAppPushActiveScreenProviderHolder$ActiveScreen$Other`
import com.yandex.browser.push.inapp.ui.`InAppPushActiveScreenProviderHolder$ActiveScreen$Serp`
import com.yandex.browser.push.inapp.ui.`InAppPushActiveScreenProviderHolder$ActiveScreen$Site`
import com.yandex.browser.push.inapp.ui.`InAppPushActiveScreenProviderHolder$ActiveScreen$TabManager`
import android.app.Activity
import android.content.Intent
import android.os.Bundle

import flex.engine.event.tracker.Event
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.push.inapp.ui.InAppPushActiveScreenProviderHolder
import com.yandex.browser.push.inapp.ui.`InAppPushActiveScreenProviderHolder$ActiveScreen` as ActiveScreen
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.searchapp.navigation.toolbar.ActiveScreenProvider
import com.yandex.searchapp.navigation.toolbar.ActiveScreenProvider.Screen
import com.yandex.yatagan.Lazy

import javax.inject.Provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData

/**
 * onActivityDestroy sets the holder's provider to null unconditionally, whichever instance was set
 * last.
 */
class InAppPushActiveScreenProviderImpl(
    val activeScreenProvider: Lazy<ActiveScreenProvider>,
    private val activeScreenProviderHolder: InAppPushActiveScreenProviderHolder,
    activityCallbacksDispatcher: ActivityCallbackDispatcher,
    activity: YandexBrowserMainActivity,
    private val scheduler: Provider<*>,
    val incognitoStateHelper: Provider<IncognitoStateHelperImpl>,
    private val suggestVisibility: Provider<SuggestVisibilityLiveData>
) : ActivityCreate, ActivityDestroy {

    /**
     * Kept as a plain Activity so getActiveScreenInternal can compare it with the activity a
     * screen is reported for.
     */
    internal val activity: Activity = activity

    /**
     * A cold flow: the helper is fetched only when collection starts, each collector registers its
     * own observer, and that observer is removed when collection ends or is cancelled.
     */
    val isIncognito: Flow<Boolean> = callbackFlow {
        val helper = incognitoStateHelper.get()
        val observer: (Boolean) -> Unit = { trySend(it) }
        helper.addObserver(observer)
        awaitClose { helper.removeObserver(observer) }
    }.distinctUntilChanged()

    init {
        // Adding the listener here means create and destroy callbacks reach this instance from
        // construction on; nothing in this class removes it.
        activityCallbacksDispatcher.addListener(this)
    }

    override fun onActivityCreate(intent: Intent, savedInstanceState: Bundle?) {
        activeScreenProviderHolder.provider = this
        // If the holder has not begun observing yet, nothing is launched here.
        if (activeScreenProviderHolder.isObserveStarted) {
            this.startObserve(activity)
        }
    }

    override fun onActivityDestroy() {
        activeScreenProviderHolder.provider = null
    }

    private fun startObserve(context: Activity) {
        // The collection runs in the scope Event.getCoroutineScope gives for this activity, so it
        // stops if that scope is cancelled.
        val scope: CoroutineScope = Event.getCoroutineScope(context)
        scope.launch { observeActiveScreen() }
    }

    /** The notification scheduler runs this too, in its own scope, once it starts observing. */
    suspend fun observeActiveScreen() {
        // Suspends until both merged flows finish or the caller is cancelled. Values reach the
        // holder in arrival order, and there is no set order between the two sources.
        merge(
            InAppPushActiveScreenProviderImplStartObserveInlinedMap1(isIncognito, this@InAppPushActiveScreenProviderImpl),
            InAppPushActiveScreenProviderImplStartObserveInlinedMap2(activeScreenProvider.get().screen, this@InAppPushActiveScreenProviderImpl)
        ).collect {
            activeScreenProviderHolder.updateCurrentActiveScreen(it)
        }
    }

    /**
     * A null screenActivity counts as this activity, so the screen is used as given.
     */
    fun getActiveScreenInternal(screen: ActiveScreenProvider.Screen?, screenActivity: Activity?): ActiveScreen? {
        // Read directly from the helper on each call rather than taken from the isIncognito flow.
        val isIncognito = incognitoStateHelper.get().isIncognito()
        // A screen reported for another activity is treated as no screen
        val currentScreen = if (screenActivity == null || screenActivity == activity) screen else null
        // For Morda, the suggest flag is true only when the LiveData value is exactly true. A null
        // value, for example before any value is posted, gives false.
        return when (currentScreen) {
            null -> `InAppPushActiveScreenProviderHolder$ActiveScreen$Other`(isIncognito)
            is Screen.Serp -> `InAppPushActiveScreenProviderHolder$ActiveScreen$Serp`(isIncognito)
            is Screen.Site -> `InAppPushActiveScreenProviderHolder$ActiveScreen$Site`(isIncognito)
            is Screen.Morda -> `InAppPushActiveScreenProviderHolder$ActiveScreen$Morda`(isIncognito, suggestVisibility.get().value == true)
            is Screen.BookReader -> `InAppPushActiveScreenProviderHolder$ActiveScreen$BookReader`(isIncognito)
            // The screen provider's own names: its tab list and image search screens, and its
            // three Alice screens. It makes no unknown-activity or PDF viewer screen, so those
            // branches were cut (their Screen classes are in no file).
            is Screen.AliceTabList -> `InAppPushActiveScreenProviderHolder$ActiveScreen$TabManager`(isIncognito)
            is Screen.AliceImageSearch -> `InAppPushActiveScreenProviderHolder$ActiveScreen$ImageSearch`(isIncognito)
            is Screen.Alice, is Screen.AliceDefault, is Screen.AliceStandalone -> `InAppPushActiveScreenProviderHolder$ActiveScreen$Alice`(isIncognito)
        }
    }
}
