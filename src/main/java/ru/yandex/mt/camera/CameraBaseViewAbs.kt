/*
 * Base layout for a camera screen that connects a camera view, a zoomable container and a
 * presenter, and feeds camera frames into an optional tracker session. Subclasses supply the view,
 * container, presenter, picture size predicate and tracker factory. On attach, setupView runs, and
 * after the first layout the presenter is told the view is ready and readyHandler is marked ready.
 * The current session lives in an atomic reference, so tracking can be started or stopped while
 * frame callbacks read it. Frames arrive either as a YuvFrame, whose bytes are copied into a
 * pooled buffer, or as a pooled byte array passed on directly; both become a TrackerImage handed
 * to the session.
 */
package ru.yandex.mt.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.media.AudioManager
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import ru.yandex.mt.core.FixedSizeByteBufferPool
import ru.yandex.mt.core.ReadyHandler
import ru.yandex.mt.core.YuvFrame
import ru.yandex.mt.image_tracker.FrameMeta
import ru.yandex.mt.image_tracker.TrackerImage
import ru.yandex.mt.image_tracker.TrackerSession
import ru.yandex.mt.permissions.PermissionManagerImpl
import ru.yandex.mt.views.ViewLayoutObserver
import ru.yandex.mt.views.ViewUtils
import java.nio.ByteBuffer
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

abstract class CameraBaseViewAbs @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), CameraBaseView {

    abstract fun getCameraContainer(): CameraContainerAbs?
    abstract fun getCameraView(): CameraView?
    abstract fun getPictureSizePredicate(): CameraSizePredicate
    val readyHandler = ReadyHandler()
    private val byteBufferPoolLock = Any()
    private var byteBufferPool: FixedSizeByteBufferPool? = null
    abstract fun setupView()
    val trackerSession: TrackerSession?
        get() = trackerSessionRef.get()

    private val trackerSessionRef = AtomicReference<TrackerSession?>()

    abstract fun createTrackerSession(): TrackerSession
    val isCameraPreviewReady: Boolean
        get() = getCameraView()?.canStartPreview() ?: false

    val isTrackingStarted: Boolean
        get() = trackerSession != null

    override fun getDisplayRotation(): Int = getCameraView()?.getDisplayRotation() ?: 0

    override fun getDeviceOrientation(): Int = getCameraView()?.getDeviceOrientation() ?: 0

    override fun getSensorOrientation(): Int = getCameraView()?.getOrientation() ?: 0

    /**
     * Returns 2 only when the device reports neither camera feature and no cameras. Otherwise it
     * returns 1 if the camera permission is granted and 3 if not. The cast requires
     * providePermissionManager to return a PermissionManagerImpl.
     */
    override fun getCameraStatus(): Int {
            val pm = context.packageManager
            if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT) &&
                !pm.hasSystemFeature(PackageManager.FEATURE_CAMERA) &&
                Camera.getNumberOfCameras() <= 0
            ) {
                return 2
            }
            return if ((providePermissionManager() as PermissionManagerImpl).isGranted(Manifest.permission.CAMERA)) {
                1
            } else {
                3
            }
        }

    open fun startCameraPreview(flip: Boolean) {
        getCameraView()?.startPreview(flip, getPictureSizePredicate())
    }

    fun resetScale() {
        getCameraContainer()?.resetTransform()
    }

    /**
     * The session is created and started before it is published. The isTrackingStarted check only
     * avoids building a session when one is already visible.
     */
    open fun startTracking(): Boolean {
        if (isTrackingStarted) return false
        val session = createTrackerSession()
        session.start()
        // Another session may have been set concurrently; in that case this one is discarded
        while (!trackerSessionRef.compareAndSet(null, session)) {
            // compareAndSet fails only when the reference is non-null. Re-reading it covers the
            // case where the reference was cleared in between, in which case the loop tries again.
            if (trackerSessionRef.get() != null) {
                session.finish()
                session.destroy()
                Timber.e("Tracking is already started!")
                return false
            }
        }
        return true
    }

    /**
     * getAndSet(null) lets only one caller finish and destroy a given session. A second concurrent
     * caller still returns true and finds null.
     */
    open fun stopTracking(): Boolean = if (!isTrackingStarted) false else {
        trackerSessionRef.getAndSet(null)?.apply {
            finish()
            destroy()
        }
        true
    }

    fun resetTracking() {
        trackerSession?.refresh()
    }

    fun takePicture() {
        // The flag is true only for RINGER_MODE_NORMAL. Silent, vibrate or a missing AudioManager
        // give false.
        getCameraView()?.takePicture((context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.ringerMode == AudioManager.RINGER_MODE_NORMAL)
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupView()
        // This is a one-shot callback: it removes its listeners first so that onViewReady and
        // setReady run once, after the next layout.
        ViewLayoutObserver.observe(this) { _, observer ->
            observer.removeListeners()
            requirePresenter().onViewReady()
            readyHandler.setReady(true)
        }
    }

    /**
     * readyHandler is marked not ready before the presenter is destroyed and the children are
     * removed.
     */
    override fun onDetachedFromWindow() {
        readyHandler.setReady(false)
        requirePresenter().onDestroy()
        destroyView()
        ViewUtils.removeAllViews(this)
        super.onDetachedFromWindow()
    }

    abstract fun destroyView()

    open fun bindEvents() {
        getCameraView()?.setListener(this)
        getCameraContainer()?.setListener(this)
    }

    open fun unbindEvents() {
        getCameraView()?.setListener(null)
        getCameraContainer()?.setListener(null)
    }

    override fun onCameraOpen() {
        requirePresenter().onCameraOpen()
    }

    override fun onCameraError() {
        requirePresenter().onCameraError()
    }

    final override fun onCameraClose() {}
    override fun onPreviewStarted() {
        trackerSession?.onPreviewStarted()
    }

    override fun onPreviewStopped() {}
    /**
     * A null image, a missing camera view, or a missing crop or picture rect each end in
     * onImageError instead of onImageTaken.
     */
    final override fun onPictureTaken(image: ByteArray?) {
        if (image == null) {
            requirePresenter().onImageError()
            return
        }
        val cameraView = getCameraView()
        if (cameraView == null) {
            requirePresenter().onImageError()
            return
        }
        val viewRect = cameraView.getCropRect()
        val pictureRect = cameraView.getPictureRect()
        if (viewRect == null || pictureRect == null) {
            requirePresenter().onImageError()
            return
        }
        requirePresenter().onImageTaken(image, viewRect, pictureRect)
    }

    /**
     * The meta value is always MOVING_STATE here. Without a session the method returns before the
     * pool is created or any bytes are copied. The pool is passed to TrackerImage along with the
     * copy.
     */
    final override fun onCameraFrame(timestamp: Long, frame: YuvFrame) {
        val meta = FrameMeta.MOVING.MOVING_STATE
        val trackerSession = trackerSession ?: return
        val buffer = frame.buffer as ByteBuffer
        // The pool is created lazily, sized to the first frame's buffer
        val byteBufferPool = synchronized(byteBufferPoolLock) {
            byteBufferPool ?: FixedSizeByteBufferPool(buffer.capacity()).also {
                byteBufferPool = it
            }
        }
        val copy = byteBufferPool.nextBuffer()
        buffer.get(copy)
        val trackerImage = TrackerImage(
            frame.type,
            copy,
            frame.width,
            frame.height,
            frame.width,
            timestamp,
            meta,
            byteBufferPool
        )
        trackerSession.onFrameUpdated(trackerImage)
    }

    final override fun onCameraFrame(
        image: ByteArray,
        width: Int,
        height: Int,
        timestamp: Long,
        meta: FrameMeta,
        byteBufferPool: FixedSizeByteBufferPool
    ) {
        // The session is read once into a local, so a concurrent stopTracking cannot change it
        // between the check and the call. Frames with zero width or height, or arriving with no
        // session, are returned to the pool because no TrackerImage takes them.
        val trackerSession = trackerSession
        if (width == 0 || height == 0 || trackerSession == null) {
            byteBufferPool.releaseBuffer(image)
            return
        }
        val frame = TrackerImage(
            2, image, width, height, width, timestamp, meta, byteBufferPool
        )
        trackerSession.onFrameUpdated(frame)
    }

    final override fun onCameraFocus(focused: Boolean) {
        trackerSession?.onFocusStateChanged(focused)
    }

    /**
     * Returns true only for the camera permission code, after telling the presenter.
     */
    open fun handlePermissionRequestCode(requestCode: Int): Boolean {
        if (requestCode == provideCameraPermissionCode()) {
            requirePresenter().onCameraPermissionResultReceived()
            return true
        }
        return false
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Handling is posted through readyHandler rather than run inline.
        readyHandler.postAction { handlePermissionRequestCode(requestCode) }
    }

    final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only visibility changes of this view itself are reported, and only once the view has
        // been marked ready.
        if (changedView == this && readyHandler.isReady) {
            val visible = ViewUtils.isVisible(this)
            with(requirePresenter()) {
                if (visible) {
                    onViewDidAppear()
                } else {
                    onViewDidDisappear()
                }
            }
        }
    }

    abstract fun requirePresenter(): CameraBasePresenter

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        if (width > 0 && height > 0) {
            // Each positive size change registers a one-shot layout listener, so the presenter is
            // told after layout has run with the new size.
            ViewLayoutObserver.observe(this) { _, observer ->
                observer.removeListeners()
                requirePresenter().onViewSizeChanged()
            }
        }
    }
}
