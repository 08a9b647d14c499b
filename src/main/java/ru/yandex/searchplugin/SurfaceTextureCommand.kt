package ru.yandex.searchplugin

import android.graphics.SurfaceTexture
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraPreviewRenderThread

/**
 * Runnable executed on renderThread's handler: drops the current window surface and, for a
 * non-null texture, makes a new one on it current for the render thread's EGL context.
 */
class SurfaceTextureCommand(
    val kind: Int,
    private val renderThread: CameraPreviewRenderThread,
    private val texture: SurfaceTexture?
) : Runnable {

    override fun run() {
        renderThread.destroySurface()
        val target = texture ?: return
        val egl = renderThread.egl as EGL10
        val display = renderThread.eglDisplay as EGLDisplay
        val surface = egl.eglCreateWindowSurface(display, renderThread.eglConfig as EGLConfig, target, null)
        check(surface != null && surface != EGL10.EGL_NO_SURFACE) { "eglCreateWindowSurface failed!" }
        check(egl.eglMakeCurrent(display, surface, surface, renderThread.eglContext as EGLContext)) {
            "eglMakeCurrent failed!"
        }
        renderThread.eglSurface = surface
    }
}
