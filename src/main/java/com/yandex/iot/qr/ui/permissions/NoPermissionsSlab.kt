/*
 * Binds the camera-permission-required screen: it sets the texts and points the main button either
 * at the system permission request or at the app's settings page. The launcher callback and
 * onResume share two flags. alreadyAnswered lets only the first request result send Back.
 * isGoneToSettings, set when the settings page is opened, makes the next onResume send
 * RecheckPermissions once.
 */
package com.yandex.iot.qr.ui.permissions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import com.galraro.logging.KLog
import com.galraro.slab.BindableSlab
import com.galraro.visum.ui.onClick
import com.yandex.iot.common.insets.InsetsWrapper
import com.yandex.iot.qr.presentation.ScanQrContract
import com.yandex.iot.qr.ui.QrWishSource
import com.yandex.iot.qr.ui.model.QrUiState
import com.yandex.iot.qr.ui.model.QrWish
import com.yandex.yazeka.R
import kotlinx.coroutines.launch

class NoPermissionsSlab(
    override val ui: NoPermissionsUi,
    private val activity: Activity,
    private val wishSource: QrWishSource,
    internal val insetsWrapper: InsetsWrapper
) : BindableSlab<QrUiState.PermissionsRequired>() {

    /**
     * The launcher is registered when the object is built, because activity result launchers must
     * be registered before the activity starts. The cast fails for an Activity that is not a
     * ComponentActivity.
     */
    private val requestLauncher =
        (activity as ComponentActivity).registerForActivityResult(ScanQrContract(7)) { map ->
            if (KLog.isWarnEnabled()) {
                // Only entries whose value is false are logged, which are the permissions that
                // were not granted.
                KLog.w { "Can't get permissions ${(map as Map<*, *>).filter { it.value == false }}" }
            }
            // Every result sends Back, granted or not, but only the first one does.
            if (!alreadyAnswered) {
                alreadyAnswered = true
                wishSource.wish(QrWish.Back)
            }
        }
    private var alreadyAnswered = false
    private var isGoneToSettings = false

    override fun onAttach() {
        super.onAttach()
        launch {
            insetsWrapper.insetsStateFlow.collect { insets -> ui.applyInsets(insets) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag means a later resume with no trip to settings triggers no recheck.
        if (isGoneToSettings) {
            isGoneToSettings = false
            wishSource.wish(QrWish.RecheckPermissions)
        }
    }

    override suspend fun performBind(data: QrUiState.PermissionsRequired) {
        with(ui) {
            title.setText(R.string.iot_qr_no_camera_access)
            subtitle.setText(R.string.iot_qr_no_camera_access_hint)

            buttonAct
                .apply {
                    // The first permission with no rationale to show selects the settings path. If
                    // every permission wants a rationale, the loop ends and the plain request
                    // setup below runs.
                    for (permission in data.permissions) {
                        if (!activity.shouldShowRequestPermissionRationale(permission)) {
                            // If it is denied with don't ask
                            KLog.d { "DeniedWithDontAsk, data: $data" }

                            setText(R.string.iot_qr_to_settings)
                            onClick {
                                val appCard = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                )

                                with(appCard) {
                                    this.data = Uri.fromParts("package", activity.packageName, null)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                activity.startActivity(appCard)
                                isGoneToSettings = true
                            }

                            // On this path the request is also launched right away, unless a
                            // result has already arrived.
                            if (!alreadyAnswered) {
                                requestLauncher.launch(data.permissions.toTypedArray())
                            }

                            // This leaves only the apply block, so buttonAlt and buttonBack are
                            // still bound.
                            return@apply
                        }
                    }

                    KLog.d { "request free, data: $data" }
                    setText(R.string.iot_qr_request_camera)
                    onClick {
                        requestLauncher.launch(data.permissions.toTypedArray())
                    }
                }

            buttonAlt.apply {
                // The button is hidden when the state has no reject button.
                isVisible = data.rejectButton != null
                text = data.rejectButton?.text
                onClick {
                    wishSource.wish(QrWish.Reject)
                }
            }

            buttonBack.onClick { wishSource.wish(QrWish.Back) }
        }
    }

}
