/*
 * Carries out one step of the render thread's EGL lifecycle. It reads and writes the egl, display,
 * config, context and gl fields of the MtCameraPreviewRenderThread it is given. The setup task has
 * to run first, because drawing and release use the objects it stores. Release destroys the
 * surface, then the context, and then terminates the display.
 */
package ru.yandex.mt.camera

import android.opengl.GLUtils
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.opengles.GL10

// Render thread task: 0 draws a frame, 1 releases EGL, any other id sets up EGL.
internal class MtCameraPreviewRenderThreadRunnable constructor(private val view: MtCameraPreviewRenderThread, private val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                // Without an EGL surface the draw is skipped, so frames posted before the surface
                // exists are dropped.
                val delegate = view.eglSurface
                if (delegate !== null) {
                    val factory = view.preview
                    // Swapping buffers after onDrawFrame presents the rendered frame on the
                    // surface.
                    factory.onDrawFrame(view.gl as GL10)
                    (view.egl as EGL10).eglSwapBuffers(view.eglDisplay, delegate)
                }
            }
            1 -> {
                view.destroySurface()
                (view.egl as EGL10).eglDestroyContext(view.eglDisplay, view.eglContext)
                (view.egl as EGL10).eglTerminate(view.eglDisplay)
            }
            else -> {
                // Each failure below throws a RuntimeException on the render thread; fields stored
                // before the failure keep their values.
                val egl = EGLContext.getEGL() as EGL10
                view.egl = egl
                val eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
                view.eglDisplay = eglDisplay
                if (eglDisplay == EGL10.EGL_NO_DISPLAY) {
                    throw java.lang.RuntimeException("eglGetDisplay failed!")
                }
                // eglInitialize writes the major and minor version into this array.
                val version = IntArray(2)
                if (!egl.eglInitialize(eglDisplay, version)) {
                    throw java.lang.RuntimeException("eglInitialize failed!")
                }
                val configSpec =
                    intArrayOf(12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12326, 0, 12344)
                val configNum = intArrayOf(0)
                // There is room for one matching config. configNum reports how many matched, and
                // zero matches ends in the exception below.
                val configs = arrayOfNulls<EGLConfig>(1)
                if (!egl.eglChooseConfig(
                        eglDisplay,
                        configSpec,
                        configs,
                        1,
                        configNum
                    )
                ) {
                    throw java.lang.RuntimeException(
                        "eglChooseConfig failed: " + GLUtils.getEGLErrorString(
                            egl.eglGetError()
                        )
                    )
                }
                val config =
                    if (configNum[0] > 0) configs[0] else null
                if (config === null) {
                    throw java.lang.RuntimeException("chooseEglConfig failed!")
                }
                view.eglConfig = config
                val contextAttrs = intArrayOf(12440, 2, EGL10.EGL_NONE)
                val eglContext = egl.eglCreateContext(
                    eglDisplay,
                    config,
                    EGL10.EGL_NO_CONTEXT,
                    contextAttrs
                )
                view.eglContext = eglContext
                if (eglContext == EGL10.EGL_NO_CONTEXT) {
                    throw java.lang.RuntimeException("createContext failed!")
                }
                // The draw task passes this GL interface to onDrawFrame.
                view.gl = eglContext.gl as GL10
            }
        }
    }
}
