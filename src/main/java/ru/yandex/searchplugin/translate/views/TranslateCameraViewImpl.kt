/*
 * A realtime-OCR camera view whose collaborators are all injected through public lateinit
 * properties after construction. It hands them to the CameraOpenViewAbs base through the provide*
 * overrides. Each property that a provider reads must be assigned before the base calls that
 * provider, because reading an unassigned lateinit throws UninitializedPropertyAccessException.
 * Read-storage permission is reported as always granted, and the camera permission uses a fixed
 * request code.
 */
package ru.yandex.searchplugin.translate.views

import ru.yandex.mt.translate.realtime.ocr.base.camera.RealtimeOcrCameraPresenter
import android.content.Context

import androidx.lifecycle.Lifecycle

import ru.yandex.mt.camera.CameraImageConverter
import ru.yandex.mt.core.Factory
import ru.yandex.mt.language.select.api.LanguageSelectRepository
import ru.yandex.mt.permissions.PermissionManager
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider
import ru.yandex.mt.translate.common.providers.TranslateThemeProvider
import ru.yandex.mt.translate.ocr.OcrLangController
import ru.yandex.mt.translate.ocr.OcrResultDrawer
import ru.yandex.mt.translate.ocr.OcrSettings
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrLogger
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrSettings
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrUpdateVerifier
import ru.yandex.mt.translate.realtime.ocr.base.camera.CameraNavigation
import ru.yandex.mt.translate.realtime.ocr.base.camera.CameraOpenConfig
import ru.yandex.mt.translate.realtime.ocr.impl.TranslateTrackerSessionImpl
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraOpenViewAbs
import ru.yandex.searchplugin.translate.TranslateOcrConfig

class TranslateCameraViewImpl(
    context: Context
) : CameraOpenViewAbs(context) {

    /**
     * None of these has a default, so each must be set by the creator after construction and
     * before anything reads it.
     */
    lateinit var cameraImageConverter: CameraImageConverter
    lateinit var cameraManagerFactory: Factory<*>
    lateinit var cameraNavigation: CameraNavigation
    lateinit var cameraOpenConfig: CameraOpenConfig
    lateinit var cameraPreviewFactory: Factory<*>
    lateinit var componentUpdateVerifier: RealtimeOcrUpdateVerifier
    lateinit var config: TranslateOcrConfig
    lateinit var languageSelectRepository: LanguageSelectRepository
    lateinit var lifecycle: Lifecycle
    lateinit var ocrLangController: OcrLangController
    lateinit var ocrResultDrawer: OcrResultDrawer
    lateinit var ocrSettings: OcrSettings
    lateinit var permissionManager: PermissionManager
    lateinit var realtimeOcrLogger: RealtimeOcrLogger
    lateinit var realtimeOcrSettings: RealtimeOcrSettings
    lateinit var realtimeOcrTrackerSessionFactory: Factory<TranslateTrackerSessionImpl>
    lateinit var translateOfflineProvider: TranslateOfflineProvider
    lateinit var translateThemeProvider: TranslateThemeProvider

    /**
     * Reports read-storage permission as granted unconditionally, without consulting
     * permissionManager.
     */
    override fun isReadStoragePermissionGranted(): Boolean = true

    /**
     * Satisfies the base class's requirePresenter_2 contract by delegating to requirePresenter,
     * typed as RealtimeOcrCameraPresenter.
     */
    override fun requirePresenter_2(): RealtimeOcrCameraPresenter = requirePresenter()

    override fun provideCameraNavigation(): CameraNavigation = cameraNavigation

    override fun provideCameraOpenConfig(): CameraOpenConfig = cameraOpenConfig

    override fun provideCameraPermissionCode(): Int {
        // Fails fast if the config has not been injected yet
        config
        // A fixed request code that does not depend on anything inside config.
        return 86
    }

    override fun provideOcrResultDrawer(): OcrResultDrawer = ocrResultDrawer

    override fun providePermissionManager(): PermissionManager = permissionManager

    /**
     * Returns nothing, so its only effect is the uninitialized-config check below.
     */
    override fun provideReadStoragePermissionCode() {
        // Fails fast if the config has not been injected yet
        config
    }

    override fun provideRealtimeOcrLogger(): RealtimeOcrLogger = realtimeOcrLogger

    override fun provideRealtimeOcrSettings(): RealtimeOcrSettings = realtimeOcrSettings

    /**
     * Returns the injected factory itself, so tracker sessions come from whichever factory was
     * last assigned.
     */
    override fun provideRealtimeOcrTrackerSessionFactory(): Factory<TranslateTrackerSessionImpl> = realtimeOcrTrackerSessionFactory
}
