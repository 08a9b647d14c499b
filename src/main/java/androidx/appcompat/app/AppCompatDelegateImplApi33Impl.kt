/*
 * Holds static helpers for the OnBackInvokedDispatcher back API, which requires Android API level
 * 33.
 */
package androidx.appcompat.app

import android.app.Activity
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.activity.ComponentDialogExternalSyntheticApiModelOutline0

object AppCompatDelegateImplApi33Impl {

    @JvmStatic
    fun getOnBackInvokedDispatcher(activity: Activity): OnBackInvokedDispatcher {
        return activity.onBackInvokedDispatcher
    }

    @JvmStatic
    internal fun registerOnBackPressedCallback(onBackInvokedDispatcher: Any,
                                      appCompatDelegateImpl: AppCompatDelegateImpl): OnBackInvokedCallback {
        // The callback sends back events to AppCompatDelegateImpl.onBackPressed. It is returned so
        // the caller can later pass the same object to unregisterOnBackInvokedCallback.
        val callback = OnBackInvokedCallback { appCompatDelegateImpl.onBackPressed() }
        ComponentDialogExternalSyntheticApiModelOutline0.m(
            onBackInvokedDispatcher as OnBackInvokedDispatcher, callback
        )
        return callback
    }

    @JvmStatic
    fun unregisterOnBackInvokedCallback(onBackInvokedDispatcher: Any, callback: Any) {
        // Both parameters arrive as Any and are cast here; the callback goes through
        // ComponentDialogExternalSyntheticApiModelOutline0.m before the dispatcher unregisters it.
        val onBackInvokedCallback = ComponentDialogExternalSyntheticApiModelOutline0.m(callback)
        (onBackInvokedDispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(onBackInvokedCallback)
    }
}
