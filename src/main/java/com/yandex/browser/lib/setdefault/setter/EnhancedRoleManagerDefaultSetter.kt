/*
 * Makes the browser default by asking for the default role first and falls back to the settings
 * path when no role is available. makeDefault runs the delegate's suspending request in the UI
 * scope, while makeDefaultWithSettings goes straight to the fallback.
 */
package com.yandex.browser.lib.setdefault.setter

import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.lib.setdefault.api.setter.DefaultSetter
import kotlinx.coroutines.launch

class EnhancedRoleManagerDefaultSetter(
    uiScope: ActivityCoroutineScope,
    private val fallbackSetter: BaseDefaultSetter,
    private val delegate: EnhancedRoleManagerDefaultSetterDelegate
) : DefaultSetter {

    private val uiScope: UiScope = uiScope

    override fun makeDefault() {
        uiScope.launch {
            val result = delegate.requestRole()
            when (result) {
                // AlreadyHeld, GrantedByUser and Canceled end here with no further action.
                `RoleRequestResult$NotAvailable`.INSTANCE -> fallbackSetter.makeDefaultWithSettings()
                else -> {}
            }
        }
    }

    override fun makeDefaultWithSettings() {
        fallbackSetter.makeDefaultWithSettings()
    }
}
