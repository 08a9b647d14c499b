/*
 * Hosts the multi-code QR scanning screen: it injects its dependencies, shows the Compose screen,
 * and carries out the view model's one-shot events that need the activity. User actions from the
 * screen and from the injected component go to `viewModel.accept`. Two coroutines tied to the
 * lifecycle then react to the results. One follows the state flow to restyle the system bars. The
 * other follows the event flow to set the activity result and finish, open system screens, request
 * the camera permission or launch an image picker. `onResume` rechecks the camera permission every
 * time the activity comes back to the foreground.
 */
package com.yandex.iot.qr_multiple.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.facebook.internal.Utility
import com.yandex.browser.ComponentsUsage
import com.yandex.iot.common.activity.BaseActivity
import com.yandex.iot.qr.core.QrData
import com.yandex.iot.qr_multiple.ui.di.QrMultipleActivityComponent
import com.yandex.iot.qr_multiple.ui.model.QrMultipleUiState
import com.yandex.iot.qr_multiple.ui.model.QrSingleLiveEvent
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import com.yandex.iot.qr_multiple.ui.model.`QrSingleLiveEvent$OpenSettings`
import com.yandex.iot.qr_multiple.ui.model.`QrSingleLiveEvent$OpenGallery`
import com.yandex.iot.qr_multiple.ui.model.`QrSingleLiveEvent$CloseWithResult`

@Suppress("unused")
class QrMultipleActivity : BaseActivity() {
    private val componentProvider: QrMultipleActivityComponent.Provider by qrMultipleComponent()

    @Inject
    lateinit var viewModelProvider: Provider<QrMultipleViewModel>

    @Inject
    lateinit var cameraPermissionManager: CameraPermissionManager

    @Inject
    lateinit var pickGalleryImagesManager: PickGalleryImagesManager

    /**
     * The factory reads the `lateinit` provider, so `viewModel` must not be touched before
     * `inject(this)` runs in `onCreate`. The `onAction` lambdas only reach it later, when they are
     * invoked.
     */
    internal val viewModel: QrMultipleViewModel by viewModels {
        viewModelFactory { initializer { viewModelProvider.get() } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()

        // Injection runs before `super.onCreate` and `setContent`, and everything after it relies
        // on the injected `lateinit` fields. `QrData` is built from the launching intent's extras,
        // and a null intent passes null extras.
        componentProvider.create(
            qrData = QrData(intent?.extras),
            context = applicationContext,
            activity = this,
            onAction = { action -> viewModel.accept(action) }
        ).inject(this)

        super.onCreate(savedInstanceState)

        setContent {
            QrMultipleScreen(
                stateFlow = viewModel.stateFlow,
                eventFlow = viewModel.eventFlow,
                onAction = { action -> viewModel.accept(action) }
            )
        }

        // This collector has no `flowWithLifecycle`, so it runs until the lifecycle is destroyed.
        // `StateFlow` skips equal states, so the bars are restyled only when the state actually
        // changes. The scan state gets transparent dark-style bars; every other state gets the
        // default edge-to-edge styling.
        lifecycle.coroutineScope.launch {
            viewModel.stateFlow.collect { state ->
                if (state is QrMultipleUiState.ScanQr) {
                    enableEdgeToEdge(
                        statusBarStyle = SystemBarStyle
                            .dark(android.graphics.Color.TRANSPARENT),
                        navigationBarStyle = SystemBarStyle
                            .dark(android.graphics.Color.TRANSPARENT)
                    )
                } else {
                    enableEdgeToEdge()
                }
            }
        }


        lifecycle.coroutineScope.launch {
            // `flowWithLifecycle` collects only while the activity is at least STARTED. The event
            // flow has no replay, so an event emitted while nothing is collecting is lost rather
            // than delivered later.
            viewModel.eventFlow.flowWithLifecycle(lifecycle).collect { event ->
                when (event) {
                    is `QrSingleLiveEvent$CloseWithResult` -> {
                        val result = Utility.toActivityResult(event.result)
                        // The result is set before `finish()` so that the caller receives it.
                        setResult(result.resultCode, result.data)
                        finish()
                    }

                    `QrSingleLiveEvent$OpenSettings`.INSTANCE -> {
                        // Opens this app's details page in system settings, using a URI of the
                        // form `package:<name>`, so the user can grant a denied permission there.
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        )
                            .setData(
                                Uri.fromParts(
                                    "package",
                                    cameraPermissionManager.activity.packageName,
                                    null
                                )
                            )
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                        cameraPermissionManager.activity.startActivity(
                            intent
                        )
                    }

                    // The merged event class's second object is the permission request.
                    `QrSingleLiveEvent$OpenSettings`.SECOND_INSTANCE -> {
                        cameraPermissionManager.requestLauncher.launch(
                            CameraPermissionManager.REQUIRED_PERMISSIONS.toTypedArray()
                        )
                    }

                    is `QrSingleLiveEvent$OpenGallery` -> {
                        // `multiply` comes from `qrData.multiply` in the view model. It chooses
                        // the multi-image picker or the single-image picker, and both accept any
                        // image MIME type.
                        if (event.multiply) {
                            pickGalleryImagesManager.selectImagesLauncher
                                .launch("image/*")
                        } else {
                            pickGalleryImagesManager.selectSingleImageLauncher
                                .launch("image/*")

                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    override fun onResume() {
        // Runs on every resume, including when the user returns from the settings page opened
        // above, so a permission granted there is picked up.
        cameraPermissionManager.checkPermission()
        super.onResume()
    }
}
