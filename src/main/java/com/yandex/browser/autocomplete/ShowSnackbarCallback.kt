/*
 * Routes Snackbar show and dismiss events to one of three behaviours chosen by classId, casting
 * owner and capturedValue differently in each case. Case 0 registers the clipboard controller's
 * dismiss observer on show. On dismiss it removes that observer and logs a reason unless the
 * captured flag is set. Case 1 makes visible views inaccessible while the snackbar is up, restores
 * them afterwards, then runs the captured action. Other ids run the captured popup action on show
 * and the owner lambda on dismiss.
 */
package com.yandex.browser.autocomplete

import com.google.android.material.snackbar.Snackbar
import com.yandex.alice.huawei.WakeupServiceAction
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.accessibility.InaccessibilitySource
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.lib.LibBroHost
import kotlin.jvm.internal.Ref
import org.chromium.base.ObserverList
import ru.yandex.searchplugin.popup.AppWidgetPopupAction

// Snackbar callback shared by several snackbars; classId selects the behaviour.
class ShowSnackbarCallback(
    val classId: Int,
    val owner: Any?,
    val capturedValue: Any?,
) : Snackbar.Callback() {
    override fun onDismissed(snackbar: Snackbar?, event: Int) {
        when (classId) {
            0 -> {
                val controller = owner as SetDefaultByClipboardUrlController
                // A true captured flag suppresses only the log; the observer removal below still
                // runs.
                if (!(capturedValue as Ref.BooleanRef).element) {
                    val reportManager = controller.reportManager
                    // Only event codes 2 and 3 get named reasons; any other code, such as 0 or 1,
                    // is logged as unknown.
                    val reason = when (event) {
                        2 -> "timeout"
                        3 -> "back"
                        else -> "unknown"
                    }
                    LibBroHost.logDismissed(reason)
                }
                (controller.activeScreenChangeObservable.missingCardReporter as ObserverList<Any>)
                    .removeObserver(controller.dismissSnackBar)
            }
            1 -> {
                ((owner as CacheRequestsQueue).mCallback as AccessibilityManagerController)
                    .restorePreviouslyAccessibleVisibleViews(InaccessibilitySource.DOWNLOAD_MANAGER)
                (capturedValue as WakeupServiceAction).invoke()
            }
            else -> (owner as Function0<*>).invoke()
        }
    }

    override fun onShown(snackbar: Snackbar?) {
        when (classId) {
            0 -> {
                val controller = owner as SetDefaultByClipboardUrlController
                (controller.activeScreenChangeObservable.missingCardReporter as ObserverList<Any>)
                    .addObserver(controller.dismissSnackBar)
            }
            1 -> ((owner as CacheRequestsQueue).mCallback as AccessibilityManagerController)
                .makeInaccessibleAllVisibleView(InaccessibilitySource.DOWNLOAD_MANAGER)
            else -> (capturedValue as AppWidgetPopupAction).invoke()
        }
    }
}
