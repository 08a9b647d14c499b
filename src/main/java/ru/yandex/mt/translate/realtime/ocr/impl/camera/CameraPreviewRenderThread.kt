package ru.yandex.mt.translate.realtime.ocr.impl.camera

import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.HandlerThread
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface
import javax.microedition.khronos.opengles.GL10

/**
 * The GL thread of the realtime OCR camera preview. It holds the EGL display, context and window
 * surface that RenderThreadCommand and SurfaceTextureCommand set up on its handler; creating the
 * context is queued at construction.
 */
class CameraPreviewRenderThread(@JvmField val owner: GLSurfaceView.Renderer) {
    @JvmField val handlerThread = HandlerThread("CameraPreviewRenderThread").apply { start() }
    @JvmField val handler = Handler(handlerThread.looper)

    var egl: EGL10? = null
    var eglDisplay: EGLDisplay? = null
    var eglConfig: EGLConfig? = null
    var eglContext: EGLContext? = null
    var eglSurface: EGLSurface? = null
    var gl10: GL10? = null

    // The context outlives window surfaces, so the owner's programs and textures are made once.
    var surfaceCreated = false

    init {
        handler.post(RenderThreadCommand(this, RenderThreadCommand.KIND_CREATE_CONTEXT))
    }

    /** Drops the current window surface, if any; the context stays. */
    fun destroySurface() {
        val surface = eglSurface ?: return
        val egl = checkNotNull(egl)
        egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)
        egl.eglDestroySurface(eglDisplay, surface)
        eglSurface = null
    }
}
