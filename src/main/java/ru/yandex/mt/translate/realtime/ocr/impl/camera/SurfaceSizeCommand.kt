package ru.yandex.mt.translate.realtime.ocr.impl.camera

/**
 * Runnable executed on the render thread's handler after a window surface is set or resized: the
 * first time a surface exists the owner creates its GL objects, then it gets the new size. Without
 * a surface it does nothing.
 */
class SurfaceSizeCommand(
    private val renderThread: CameraPreviewRenderThread,
    private val width: Int,
    private val height: Int,
    val kind: Int,
) : Runnable {
    override fun run() {
        renderThread.eglSurface ?: return
        val gl = checkNotNull(renderThread.gl10)
        if (!renderThread.surfaceCreated) {
            renderThread.surfaceCreated = true
            renderThread.owner.onSurfaceCreated(gl, renderThread.eglConfig)
        }
        renderThread.owner.onSurfaceChanged(gl, width, height)
    }
}
