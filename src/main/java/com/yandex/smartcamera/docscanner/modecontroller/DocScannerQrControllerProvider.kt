package com.yandex.smartcamera.docscanner.modecontroller

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.screen.DefaultSmartCameraLogParamsProvider
import kotlinx.coroutines.CoroutineScope
import ru.yandex.searchplugin.smartcamera.docscanner.SmartCameraDocScannerModeControllerFactory

/**
 * What the doc scanner mode builds its QR controller from: what the QR scanner facade is created
 * with (the mode factory, the activity, its lifecycle, which may be null, and the log params),
 * the controller's scope, the context, the hint button's text and the scanner's logs.
 */
class DocScannerQrControllerProvider(
    @JvmField val modeControllerFactory: SmartCameraDocScannerModeControllerFactory,
    @JvmField val activity: FragmentActivity,
    @JvmField val lifecycle: Lifecycle?,
    @JvmField val logParamsProvider: DefaultSmartCameraLogParamsProvider,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val context: Context,
    @JvmField val buttonTextRes: Int,
    @JvmField val logsProvider: LogsProviderImpl,
)
