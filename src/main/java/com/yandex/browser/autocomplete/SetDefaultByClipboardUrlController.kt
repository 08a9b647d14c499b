/*
 * Holds the collaborators and mutable UI state (a snackbar, a popup and a clipboard-suggest flag)
 * used to offer setting the browser as default, and reacts to sessionness events by hiding
 * whatever popup is shown. The activity and coroutine scope arrive as concrete types but are kept
 * under wider ones.
 */
package com.yandex.browser.autocomplete

import android.app.Activity
import android.content.res.Resources
import com.yandex.alice.storage.DialogCache
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.lib.LibBroHost
import com.yandex.browser.lib.setdefault.api.setter.DefaultSetter
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.browser.sessionness.SessionnessObserver
import com.yandex.browser.snackbar.YandexSnackbarBottomOffsetControllerImpl
import com.yandex.onboarding.Popup
import com.yandex.yatagan.Optional
import ru.yandex.searchplugin.morda.div.DivModule
import ru.yandex.searchplugin.snackbar.YandexSnackbar

class SetDefaultByClipboardUrlController(
    activity: YandexBrowserMainActivity,
    commonPreferences: CommonPreferencesWrapperImpl,
    val defaultSetter: DefaultSetter,
    val bottomOffsetController: YandexSnackbarBottomOffsetControllerImpl,
    val setDefaultBrowserPopupFactory: Optional<*>,
    commonInitPreferences: CommonInitPreferences,
    val incognitoStateHelper: IncognitoStateHelperImpl,
    val activeScreenChangeObservable: DivModule.ActiveScreenChangeObservable,
    val reportManager: LibBroHost,
    val needToMakeDefaultStateProvider: DialogCache,
    uiScope: ActivityCoroutineScope,
    val resources: Resources,
) : SessionnessObserver {
    /**
     * Stored as a plain Activity, so code here sees only the Activity API.
     */
    val activity: Activity = activity
    val uiScope: UiScope = uiScope
    var snackbar: YandexSnackbar? = null
    var urlFromClipboardInSuggest = false
    var popup: Popup? = null
    /**
     * Built eagerly during construction and handed this controller before the constructor has
     * finished.
     */
    val dismissSnackBar = DismissSnackBarAction(this)

    /**
     * Hides the current popup if there is one and drops the reference, so a repeated call does
     * nothing.
     */
    override fun onSessionness() {
        popup?.hide()
        popup = null
    }
}
