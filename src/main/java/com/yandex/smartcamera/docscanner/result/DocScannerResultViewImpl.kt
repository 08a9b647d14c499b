/*
 * A result view whose dependencies are all injected through lateinit fields by the hosting
 * fragment before it is attached; reading any of them earlier throws
 * UninitializedPropertyAccessException. It hands the image cache and the provideSaveToYDiskEnabled
 * flag to its base class. It also loads the native library during setup and closes recognition
 * through the controller's result closer.
 */
package com.yandex.smartcamera.docscanner.result

import android.content.Context

import com.yandex.smartcamera.docscanner.DocScannerConfig
import com.yandex.smartcamera.docscanner.base.DocScannerAuthProvider
import com.yandex.smartcamera.docscanner.base.DocScannerLogger
import com.yandex.smartcamera.docscanner.base.DocScannerOfflineProvider
import com.yandex.smartcamera.docscanner.base.DocScannerResultConfig
import com.yandex.smartcamera.docscanner.base.DocScannerResultConverter
import com.yandex.smartcamera.docscanner.base.multipage.DocScannerImageCache
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperWithTaskProviderRestore
import com.yandex.smartcamera.docscanner.impl.DocScannerResultViewAbs

import javax.inject.Provider

import ru.yandex.mt.network.NetworkRequestFactory
import ru.yandex.mt.permissions.PermissionManager

class DocScannerResultViewImpl(context: Context) : DocScannerResultViewAbs(context) {

    lateinit var controller: DocScannerResultController
    lateinit var config: DocScannerConfig
    lateinit var logger: DocScannerLogger
    lateinit var authProvider: DocScannerAuthProvider
    lateinit var resultConfig: DocScannerResultConfig
    lateinit var imageCacheProvider: Provider<DocScannerImageCache>
    lateinit var networkRequestFactory: NetworkRequestFactory
    lateinit var permissionManager: PermissionManager
    lateinit var resultConverter: DocScannerResultConverter
    lateinit var offlineProvider: DocScannerOfflineProvider
    lateinit var imageDewarper: ImageDewarperWithTaskProviderRestore

    override fun provideImageCache(): DocScannerImageCache {
        // Calls the provider on every request; whether the same cache comes back depends on that
        // provider.
        return imageCacheProvider.get()
    }

    override fun provideSaveToYDiskEnabled(): Boolean {
        // Fails early when the config has not been injected yet.
        config
        // Once the config is present, the answer is always true.
        return true
    }

    override fun setupView() {
        super.setupView()
        (controller as DocScannerResultControllerImpl).nativeLibManager.loadLibSync()
    }

    fun closeSelf() {
        (controller as DocScannerResultControllerImpl).resultCloser.closeDocumentRecognition()
    }

}
