/*
 * Runs one EGL step on the render thread, chosen by classId: 0 sets up the display, picks a
 * config, creates a context and stores each in fields of view; 1 draws the preview's current frame
 * and swaps buffers; any other value tears the EGL state down. Order matters: step 1 and the
 * teardown cast view.egl, view.eglDisplay and view.gl or view.eglContext to non-null types, so
 * they throw unless step 0 has already run.
 */
package com.yandex.smartcam.camera.preview

import android.opengl.GLUtils

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface
import javax.microedition.khronos.opengles.GL10

/**
 * classId is read only in run, so an instance always performs the same step each time it is
 * posted.
 */
class RenderThreadAction(
    val view: SmartcamCameraPreviewRenderThread,
    val classId: Int
) : Runnable {

    override fun run() {
        when (classId) {
            // Sets up the EGL display, config and context.
            0 -> {
                view.egl = EGLContext.getEGL() as EGL10
                view.eglDisplay = (view.egl as EGL10).eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
                // check throws IllegalStateException with this message, so a failure stops setup
                // before any config or context is stored.
                check(view.eglDisplay != EGL10.EGL_NO_DISPLAY) { "eglGetDisplay failed!" }
                // eglInitialize fills version with the major and minor numbers, which are not read
                // afterwards.
                val version = IntArray(2)
                check((view.egl as EGL10).eglInitialize(view.eglDisplay as EGLDisplay, version)) { "eglInitialize failed!" }
                // Only one config slot is asked for, so numConfig[0] ends up 0 or 1.
                val configs = arrayOfNulls<EGLConfig>(1)
                val numConfig = IntArray(1)
                val attrs: IntArray = intArrayOf(
                    12352,
                    4,
                    12324,
                    8,
                    12323,
                    8,
                    12322,
                    8,
                    12321,
                    8,
                    12325,
                    0,
                    12326,
                    0,
                    12344
                )
                val chooseResult: Boolean = (view.egl as EGL10).eglChooseConfig(
                    view.eglDisplay as EGLDisplay,
                    attrs,
                    configs,
                    1,
                    numConfig
                )
                check(
                    chooseResult,
                    { "eglChooseConfig failed: ${GLUtils.getEGLErrorString((view.egl as EGL10).eglGetError())}" })
                // eglChooseConfig can succeed yet match nothing, so numConfig is checked before
                // configs[0] is trusted; with no match, config is null and the next line throws.
                val config: EGLConfig? = if (numConfig[0] > 0) configs[0] else null
                checkNotNull(config, { "chooseEglConfig failed!" })
                view.eglConfig = config
                val contextAttrs = intArrayOf(12440, 2, 12344)
                // Passing EGL_NO_CONTEXT as the share context means the new context shares no GL
                // objects with any other.
                view.eglContext = (view.egl as EGL10).eglCreateContext(
                    view.eglDisplay as EGLDisplay,
                    config,
                    EGL10.EGL_NO_CONTEXT,
                    contextAttrs
                )
                check(view.eglContext != EGL10.EGL_NO_CONTEXT) { "createContext failed!" }
                // This GL10 is what step 1 later hands to the preview's onDrawFrame.
                view.gl = (view.eglContext as EGLContext).gl as GL10
                return
            }
            // Draws a frame and presents it.
            1 -> {
                // With no surface the step does nothing, so a draw posted while none exists is
                // dropped instead of throwing.
                val surface: EGLSurface? = view.eglSurface as EGLSurface?
                if (surface != null) {
                    (view.preview as SmartcamCameraPreview).onDrawFrame(view.gl as GL10)
                    (view.egl as EGL10).eglSwapBuffers(view.eglDisplay as EGLDisplay, surface)
                }
            }
            // Releases the surface, the context and the display.
            else -> {
                // The surface is released before the display is terminated. egl, eglDisplay and
                // eglContext are not cleared here.
                view.destroySurface()
                (view.egl as EGL10).eglDestroyContext(view.eglDisplay as EGLDisplay, view.eglContext as EGLContext)
                (view.egl as EGL10).eglTerminate(view.eglDisplay as EGLDisplay)
            }
        }
    }
}
