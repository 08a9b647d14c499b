/*
 * Links the document camera screen to its result fragment. It shows and hides the fragment through
 * the activity's fragment manager, stops the camera preview while the result is visible, and
 * restarts it when the result is hidden or closed. Each transition also logs an event and pushes a
 * numeric state into the overlay facade. The nullable resultFragment is the shared state that
 * decides what closing and back presses do. Several dependencies are cast to concrete
 * implementation classes, so any other implementation fails with ClassCastException when that path
 * runs.
 */
package com.yandex.smartcamera.docscanner.camera

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit

import com.yandex.images.ImageManagerImpl
import com.yandex.smartcamera.docscanner.DocScannerImageCacheImpl
import com.yandex.smartcamera.docscanner.DocScannerSearchOverlayFacadeImpl
import com.yandex.smartcamera.docscanner.base.DocScannerLogger
import com.yandex.smartcamera.docscanner.base.DocScannerResultAppendConfig
import com.yandex.smartcamera.docscanner.base.multipage.DocScannerImageCache
import com.yandex.smartcamera.docscanner.impl.DocScannerCameraPresenterImpl
import com.yandex.smartcamera.docscanner.impl.DocScannerCameraViewAbs
import com.yandex.smartcamera.docscanner.modecontroller.DocScannerModeControllerComponent
import com.yandex.smartcamera.docscanner.result.DocScannerResultAppendCallback
import com.yandex.smartcamera.docscanner.result.DocScannerResultCloser
import com.yandex.smartcamera.docscanner.result.DocScannerResultFragment

import javax.inject.Provider

/**
 * Класс отвечающий за последующую передачу результата работы DocScanner
 */
public class DocScannerCameraToResultControllerFacade(
    public val activity: AppCompatActivity,
    public val overlayFacade: DocScannerSearchOverlayFacadeImpl,
    public val cameraView: DocScannerCameraViewAbs,
    public val imageCache: DocScannerImageCache,
    public val component: Provider<DocScannerModeControllerComponent>
) : DocScannerResultCloser, DocScannerResultAppendCallback {

    public var resultFragment: DocScannerResultFragment? = null

    /**
     * Resolved lazily without locking, so it relies on being used from a single thread, as
     * fragment transactions are.
     */
    val fm by lazy(LazyThreadSafetyMode.NONE) { activity.supportFragmentManager }

    /**
     * Throws ClassCastException on the first log call unless cameraView is a
     * DocScannerCameraViewImpl.
     */
    private val logger: DocScannerLogger by lazy(LazyThreadSafetyMode.NONE) {
        (cameraView as DocScannerCameraViewImpl).logger
    }

    public fun logSome(event: String) {
        logger.logSome(event)
    }

    override fun closeDocumentRecognition() {
        // Before the result is dismissed, the image manager's cache is cleaned up using that
        // manager's own executor service.
        val kitManager = (imageCache as DocScannerImageCacheImpl).kitManager as ImageManagerImpl
        kitManager.mImageCache.cleanUp(kitManager.mExecutorService)
        // Удалить вьюшку.
        resultFragment?.let {
            fm.commit {
                remove(it)
            }
        }
        logSome("result_fragment_removed")
        // Once this is cleared, onBackPressed returns false and no longer consumes presses.
        resultFragment = null
        // Сбросить аппенд перед возобновлением предпросмотра
        cameraView.onAppend(0)
        (cameraView.requirePresenter() as DocScannerCameraPresenterImpl).onCameraReady()
        cameraView.startCameraPreview(true)
        logSome("result_close_Document_Recognition")
        // The overlay states used here are 1 after closing, 2 when the result is shown again and 3
        // when appending.
        overlayFacade.setViewState(1)
    }

    public fun setVisibility(fragment: DocScannerResultFragment, visibility: Boolean) {
        if (visibility) {
            // Showing stops the preview before the show transaction. Hiding readies the presenter
            // and restarts the preview before the hide transaction.
            cameraView.cameraView?.stopPreviewImmediately()
            fm.commit {
                show(fragment)
            }
            logSome("result_fragment_shown")
        } else {
            (cameraView.requirePresenter() as DocScannerCameraPresenterImpl).onCameraReady()
            cameraView.startCameraPreview(true)
            fm.commit {
                hide(fragment)
            }
            logSome("result_fragment_hidden")
        }
    }

    /**
     * Добавляет новую картинку в пачку документа.
     */
    override fun addNextImage(config: DocScannerResultAppendConfig) {
        // With no result fragment, only the page count and the overlay state change.
        cameraView.onAppend(config.pageCount)
        resultFragment?.let { setVisibility(it, false) }
        overlayFacade.setViewState(3)
    }

    /**
     * Поведение в DocScanner на кнопку назад в порядке приоритета.
     */
    public fun onBackPressed(): Boolean {
        // With no result fragment the press is not consumed, so the caller handles it.
        val fragment = resultFragment ?: return false
        // Если показывается результат
        if (fragment.isVisible) {
            // То передаем нажатие назад ему.
            val result = fragment.resultView?.resultView ?: return true
            // The result presenter gets the press first; if it declines, the whole recognition is
            // closed.
            if (!result.requirePresenter().onBackPressed()) {
                closeDocumentRecognition()
            }
        } else {
            // Иначе останавливаем камеру и снова показываем скрытый результат
            cameraView.cameraView?.stopPreview()
            cameraView.stopTracking()
            fragment.resultView?.resultView?.let { result ->
                result.readyHandler.postAction { result.requirePresenter().onShow() }
            }
            setVisibility(fragment, true)
            overlayFacade.setViewState(2)
        }
        return true
    }
}
