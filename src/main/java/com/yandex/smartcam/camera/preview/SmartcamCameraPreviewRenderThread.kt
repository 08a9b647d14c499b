package com.yandex.smartcam.camera.preview

import android.graphics.SurfaceTexture
import android.opengl.GLUtils
import android.os.Handler
import android.os.HandlerThread
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface
import javax.microedition.khronos.opengles.GL10

/**
 * The smart camera preview's GL thread. It owns the EGL display, context and window surface, and
 * runs RenderThreadAction steps (setup, draw, release) on its handler; setup is queued at
 * construction.
 */
class SmartcamCameraPreviewRenderThread(@JvmField val preview: SmartcamCameraPreview) {
    @JvmField val thread = HandlerThread("SmartcamCameraPreviewRenderThread").apply { start() }
    @JvmField val handler = Handler(thread.looper)

    var egl: EGL10? = null
    var eglDisplay: EGLDisplay? = null
    var eglConfig: EGLConfig? = null
    var eglContext: EGLContext? = null
    var eglSurface: EGLSurface? = null
    var gl: GL10? = null

    // The context outlives window surfaces, so the preview's program and textures are created once.
    private var surfaceCreated = false

    init {
        handler.post(RenderThreadAction(this, 0))
    }

    /** Replaces the window surface; null only drops the current one. */
    fun setSurfaceTexture(surfaceTexture: SurfaceTexture?) {
        destroySurface()
        if (surfaceTexture == null) {
            return
        }
        val egl = checkNotNull(egl)
        val surface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, surfaceTexture, null)
        if (surface == null || surface == EGL10.EGL_NO_SURFACE) {
            throw RuntimeException("eglCreateWindowSurface failed: " + GLUtils.getEGLErrorString(egl.eglGetError()))
        }
        if (!egl.eglMakeCurrent(eglDisplay, surface, surface, eglContext)) {
            throw RuntimeException("eglMakeCurrent failed: " + GLUtils.getEGLErrorString(egl.eglGetError()))
        }
        eglSurface = surface
        if (!surfaceCreated) {
            surfaceCreated = true
            preview.onSurfaceCreated(checkNotNull(gl), checkNotNull(eglConfig))
        }
    }

    fun resizeSurface(width: Int, height: Int) {
        if (eglSurface != null) {
            preview.onSurfaceChanged(checkNotNull(gl), width, height)
        }
    }

    fun destroySurface() {
        val surface = eglSurface ?: return
        val egl = checkNotNull(egl)
        egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)
        egl.eglDestroySurface(eglDisplay, surface)
        eglSurface = null
    }
}
