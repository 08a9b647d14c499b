/*
 * Creates the set-default-browser popup. When the role-based setter is available, it returns a
 * popup that asks the system role manager; otherwise it returns an unshown common popup built the
 * same way as the fallback. On show, the role-based popup decides inside a UI coroutine between
 * requesting the browser role and showing the fallback popup. Its hide and isShowing then report
 * through whichever path it took.
 */
package com.yandex.browser.onboarding.popups

import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.lib.setdefault.setter.DefaultByRoleSetter
import com.yandex.browser.lib.setdefault.setter.EnhancedRoleManagerDefaultSetterDelegate
import com.yandex.browser.onboarding.CommonPopupFactoryImpl
import com.yandex.browser.setdefault.popup.SetDefaultPopupAvailabilityDelegate
import com.yandex.browser.setdefault.popup.SetDefaultPopupAvailabilityDelegateImpl
import com.yandex.onboarding.Popup
import com.yandex.onboarding.view.BasePopup
import com.yandex.onboarding.view.CommonPopupParams
import kotlinx.coroutines.launch

internal class SkipPopupSetDefaultBrowserByRolePopupFactory(
    private val defaultSetter: DefaultByRoleSetter,
    private val roleManagerDefaultSetterDelegate: EnhancedRoleManagerDefaultSetterDelegate,
    private val popupParamsFactory: SetDefaultBrowserPopupParamsFactory,
    private val uiScope: ActivityCoroutineScope,
    private val availabilityDelegate: SetDefaultPopupAvailabilityDelegateImpl,
    private val fallbackPopupHelper: FallbackPopupHelper
) : SetDefaultBrowserPopupFactory {

    override fun create(callback: () -> Unit): Popup {
        // Only the role-based branch uses these params. The fallback branch builds a second set
        // through the helper's factory with the same callback.
        val popupParams = popupParamsFactory.create(callback)
        val nativeSetter = defaultSetter.isAvailable

        return if(nativeSetter){
            SystemDefaultBrowserPopup(
                popupParams,
                roleManagerDefaultSetterDelegate,
                uiScope,
                fallbackPopupHelper,
                availabilityDelegate)
        }else{
            val params = fallbackPopupHelper.factory.create(callback)
            // Unlike showFallbackPopupIfAvailable, this popup is returned without being shown, so
            // the caller must show it.
            val popup = fallbackPopupHelper.fallbackPopupFactory.CommonPopup(params)
            return popup
        }
    }

    private class SystemDefaultBrowserPopup(
        params: CommonPopupParams,
        private val roleManagerDefaultSetterDelegate: EnhancedRoleManagerDefaultSetterDelegate,
        private val uiScope: UiScope,
        private val fallbackPopupHelper: FallbackPopupHelper,
        private val availabilityDelegate: SetDefaultPopupAvailabilityDelegate
    ) : BasePopup(params) {

        /**
         * Set once the role request is launched and never cleared in this class. After a role
         * request, isShowing therefore keeps returning true.
         */
        private var isSystemPopupShowing: Boolean = false
        private var fallbackPopup: CommonPopupFactoryImpl.CommonPopup? = null

        override fun show(): Boolean {
            // The flag guard makes repeated show calls request the browser role only once.
            val launchSystemPopup: () -> Unit = {
                if (!isSystemPopupShowing) {
                    isSystemPopupShowing = true
                    roleManagerDefaultSetterDelegate.requestBrowserRoleAsDefault()
                }
            }

            // Availability is checked inside the coroutine, so show returns true before it is
            // known which path will run.
            uiScope.launch {
                if ((availabilityDelegate.isPopupAvailable)) {
                    launchSystemPopup()
                } else {
                    fallbackPopup = fallbackPopupHelper.showFallbackPopupIfAvailable()
                }
            }

            return true
        }

        /**
         * The result code or anchor argument is ignored, and the call behaves like show().
         */
        override fun show(resultCodeOrTargetAnchor: String?): Boolean {
            return show()
        }

        override fun hide(): Boolean {
            // Returns false when no fallback popup was shown; the system role dialog is not
            // dismissed here.
            return fallbackPopup?.let { popup ->
                popup.hide()
            } ?: false
        }

        override fun isShowing(): Boolean {
            // When a fallback popup exists its state is reported; otherwise the role-request flag
            // is reported.
            return fallbackPopup?.let { popup ->
                popup.isShowing()
            }?: isSystemPopupShowing
        }
    }
}
