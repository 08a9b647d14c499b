/*
 * Forwards activity permission results and activity results to the translate tab set in
 * resultReceiver; when no receiver is set, both callbacks do nothing. A permission result first
 * goes to the current view in the translate fragment container, if that view implements the
 * permission callback. For the microphone request code it then either starts speech recognition in
 * the stored language or sends the page a recognizingError event with not-allowed. Activity
 * results are handed to the tab's camera provider.
 */
package com.yandex.browser.tabs.translate

import android.content.Intent
import androidx.core.app.ActivityCompat
import androidx.core.os.BundleCompatApp
import com.yandex.browser.base.lifecycle.ActivityRequestPermissionResult
import com.yandex.browser.base.lifecycle.ActivityResult
import ru.yandex.searchplugin.morda.div.AccountUserInfo
import ru.yandex.searchplugin.translate.TranslateUtils
import ru.yandex.searchplugin.translate.TranslateViewImpl

class TranslateTabResultSupplierImpl : ActivityRequestPermissionResult, ActivityResult {
    /**
     * Results that arrive while this is null are dropped.
     */
    var resultReceiver: TranslateTabController? = null

    override fun onActivityRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val receiver = resultReceiver
        if (receiver == null) return
        val translateViewImpl = receiver.mTranslateViewDelegate.get() as TranslateViewImpl
        // Nothing is forwarded until the view reports ready, so early results are lost rather than
        // queued.
        if (!translateViewImpl.viewReady) return

        translateViewImpl.requireFragmentContainer().currentView.let { view ->
            if (view is ActivityCompat.OnRequestPermissionsResultCallback) {
                view.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
        val translateAsrProviderImpl = translateViewImpl.translateAsrProvider
        // Microphone permission request made for speech recognition
        if (requestCode == 85) {
            val asrDataHolder = translateAsrProviderImpl.asrDataHolder
            // Without a pending recognition holder there is no language to start with, so the
            // result is ignored.
            if (asrDataHolder == null) return

            val microphonePermissions = TranslateUtils.PERMISSIONS_MICROPHONE
            // The grant is checked against the live permission state rather than read from
            // grantResults.
            val isPermissionGranted =
                BundleCompatApp.hasPermission(translateAsrProviderImpl.activity, "android.permission.RECORD_AUDIO")

            if (!isPermissionGranted) {
                val listener = translateAsrProviderImpl.translateAsrListener
                if (listener != null) {
                    (listener.missingCardReporter as AccountUserInfo).missingCardReporter.let { view ->
                        (view as TranslateViewImpl).dispatchJsDetailEvent("recognizingError", "not-allowed")
                    }
                }
            } else {
                // Recognition starts in the language saved in the holder.
                translateAsrProviderImpl.startRecognizing(asrDataHolder.lang)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val receiver = resultReceiver
        if (receiver == null) return
        receiver.mTranslateAuthProvider
        val sourceImageProvider = receiver.mTranslateCameraProvider
        // Every request code is passed on unfiltered, along with its result code and data.
        sourceImageProvider.handleActivityResult(requestCode, resultCode, data)
    }
}
