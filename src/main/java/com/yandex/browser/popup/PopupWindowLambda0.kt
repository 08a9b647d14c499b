package com.yandex.browser.popup


import androidx.core.util.Consumer

import com.yandex.browser.popup.div.DivPopupUi
import com.yandex.browser.rtm.android.JvmNetwork




import kotlin.coroutines.Continuation



import ru.yandex.searchplugin.cookie.CookieAsyncContinuation

import com.yandex.browser.popup.div.`DivPopupAnimation$None`
import com.yandex.browser.preferences.`NativeDelegateStrategy$ValueProvider`
import com.yandex.browser.preferences.`NativeDelegateStrategy$ValueSetter`
import org.chromium.personal_data.mojom.`PersonalDataPageHandler$CreateContact_Response`
import org.chromium.personal_data.mojom.`PersonalDataPageHandler$UpdateContact_Response`

/**
 * Single callback object for many interfaces. Each method casts target to the type that callback
 * needs, so a target of another type throws ClassCastException when called. Where one method
 * serves several targets, id picks the branch.
 */
class `PopupWindow$$ExternalSyntheticLambda0`(@JvmField val `f$0`: Any, @JvmField val id: Int) :
    `PersonalDataPageHandler$CreateContact_Response`,
    `PersonalDataPageHandler$UpdateContact_Response`,
    PopupWindow.OnDismissListener,
    `NativeDelegateStrategy$ValueProvider`,
    `NativeDelegateStrategy$ValueSetter` {
    private val target: Any get() = `f$0`
    // The get/remove/reload contact responses, the refresh listener and the Supplier no file creates: cut.
    // The fixed popup-params provider (id 9) is BasePopup's own lambda now.


    // The picture-in-picture swipe listener (kind 8) is PictureInPictureViewController$SwipeListener now; no file creates it here.

    override fun onDismiss() {
        val ui = target as DivPopupUi
        ui.hide("unknown", `DivPopupAnimation$None`.INSTANCE)
        ui.divView?.tryLogVisibility()
    }

    /**
     * The key is ignored. The value always comes from the wrapped supplier.
     */
    override fun get(p0: String): Any? = (target as androidx.core.util.Supplier<*>).get()

    // The Supplier get() (ids 28 and others) no file creates: cut.

    /**
     * The key is ignored. Only the value reaches the consumer.
     */
    override fun set(p0: String, p1: Any?) = (target as Consumer<Any?>).accept(p1)

    // The ygu cookie observer (kind 21) moved, body unchanged, to
    // BroGeoCookieSynchronizer$YCookieObserver.

    // The pip-fullscreen switch delegate (kind 23) moved to
    // OverlayWindowSettingsController$PipFullscreenDelegate; no file creates it here.

    // The reload, refresh, get-contact and get-contacts branches no file creates: cut.

    override fun call(p0: Int) {
        // Id 5 (create) resumes its own continuation. Every other id (6, update) resumes the
        // cookie continuation's.
        when(id) {
            // Id 3 no file creates: cut.
            5 -> ((target as JvmNetwork).httpUrlConnectionTweaker as Continuation<Any?>).resumeWith(Result.success(p0))
            else -> (target as CookieAsyncContinuation).continuation.resumeWith(Result.success(p0))
        }

    }

    // The push token listener (kind 27) moved, body unchanged, to
    // SearchAppMetricaPushTokenListener$TokenUpdateListener.
}
