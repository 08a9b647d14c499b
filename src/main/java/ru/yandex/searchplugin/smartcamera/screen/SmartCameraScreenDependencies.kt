package ru.yandex.searchplugin.smartcamera.screen

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.yandex.smartcam.ShortcutController
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.ToolbarController
import com.yandex.smartcam.screen.DefaultSmartCameraLogParamsProvider
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider
import ru.yandex.searchplugin.smartcamera.HistogramRecorderImpl

/**
 * What one camera screen reads from the host that opened it: the factory that built it, the
 * host activity and lifecycle, the screen's log and screen params, its modes and close handling.
 */
interface SmartCameraScreenDependencies {
    val factory: SmartCameraScreenModeFactory
    val activity: FragmentActivity
    val lifecycle: Lifecycle
    val themeProvider: ThemeProvider
    val toolbarController: ToolbarController
    val shortcutController: ShortcutController?
    val logParamsProvider: DefaultSmartCameraLogParamsProvider
    val screenParamsProvider: DefaultSmartCameraScreenParamsProvider
    val modesProvider: SmartCameraScreenModesProviderImpl
    val cameraDeactivator: CameraDeactivator?
    val histogramRecorder: HistogramRecorderImpl get() = factory.histogramRecorder
}
