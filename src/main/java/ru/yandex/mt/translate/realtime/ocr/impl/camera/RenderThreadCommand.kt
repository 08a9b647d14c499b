/*
 * Runs one EGL operation on the render thread, using the state held by a
 * CameraPreviewRenderThread. Kind 1 sets up a display, config and OpenGL ES 2 context; kind 0
 * tears them down. Every other kind, KIND_DRAW_FRAME among them, runs onDrawFrame and swaps
 * buffers only while an EGL surface is set. The other kinds cast the EGL fields without null
 * checks, so the create kind has to run first.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.camera

import android.opengl.EGL14
import android.opengl.GLUtils

import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface
import javax.microedition.khronos.opengles.GL10

import org.chromium.chrome.browser.`SwipeRefreshHandler$$ExternalSyntheticLambda2`


internal class RenderThreadCommand(private val renderThread: CameraPreviewRenderThread, private val kind: Int) :
    Runnable {
    companion object {
        const val KIND_CREATE_CONTEXT = 1

        const val KIND_DRAW_FRAME = 2

        const val KIND_DESTROY_CONTEXT = 0

        const val KIND_SET_TEXTURE = 1

        const val KIND_SET_SIZE = 7
    }

    override fun run() {
        when (kind) {
            KIND_CREATE_CONTEXT -> {
                renderThread.egl = EGLContext.getEGL() as EGL10

                renderThread.eglDisplay = (renderThread.egl as EGL10)
                    .eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
                // check throws IllegalStateException, so a failed step here ends the command with
                // an exception.
                check(renderThread.eglDisplay != EGL10.EGL_NO_DISPLAY) { "eglGetDisplay failed!" }

                val version = IntArray(2)

                check((renderThread.egl as EGL10)
                    .eglInitialize(renderThread.eglDisplay as EGLDisplay, version)) { "eglInitialize failed!" }

                renderThread.eglConfig = run {
                    val configsCount = IntArray(1)

                    val configs = arrayOfNulls<EGLConfig>(1)

                    // Requests an ES 2 renderable RGBA config with 8 bits per channel and no depth
                    // or stencil buffer; the preview disables the depth test anyway.
                    val configSpec = intArrayOf(
                        EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                        EGL10.EGL_RED_SIZE, 8,
                        EGL10.EGL_GREEN_SIZE, 8,
                        EGL10.EGL_BLUE_SIZE, 8,
                        EGL10.EGL_ALPHA_SIZE, 8,
                        EGL10.EGL_DEPTH_SIZE, 0,
                        EGL10.EGL_STENCIL_SIZE, 0,
                        EGL10.EGL_NONE
                    )

                    // The return inside this inline run block leaves the whole run method. On
                    // failure no context is created, and eglConfig and the later fields stay as
                    // they were.
                    if (!(renderThread.egl as EGL10)
                            .eglChooseConfig(renderThread.eglDisplay as EGLDisplay, configSpec, configs, 1, configsCount)
                    ) {
                        `SwipeRefreshHandler$$ExternalSyntheticLambda2`.m(
                            `PendingValue$$ExternalSyntheticOutline0`.m(
                                "eglChooseConfig failed: ",
                                GLUtils.getEGLErrorString((renderThread.egl as EGL10).eglGetError())
                            )
                        )
                        return
                    } else if (configsCount[0] > 0) {
                        configs[0]
                    } else {
                        null
                    }
                }

                check(renderThread.eglConfig != null) { "chooseEglConfig failed!" }

                // Asks for client version 2, matching the GLES20 calls made during drawing.
                val contextAttribs = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE)
                renderThread.eglContext = (renderThread.egl as EGL10).eglCreateContext(
                    renderThread.eglDisplay as EGLDisplay,
                    renderThread.eglConfig as EGLConfig, EGL10.EGL_NO_CONTEXT, contextAttribs
                )

                check(renderThread.eglContext != EGL10.EGL_NO_CONTEXT) { "createContext failed!" }

                renderThread.gl10 = (renderThread.eglContext as EGLContext).gl as GL10
            }

            KIND_DESTROY_CONTEXT -> {
                // The surface is destroyed before the context is destroyed and the display is
                // terminated.
                renderThread.destroySurface()
                (renderThread.egl as EGL10).eglDestroyContext(
                    renderThread.eglDisplay as EGLDisplay,
                    renderThread.eglContext as EGLContext
                )
                (renderThread.egl as EGL10).eglTerminate(renderThread.eglDisplay as EGLDisplay)
            }

            else -> (renderThread.eglSurface as EGLSurface?)?.also {
                (renderThread.owner as CameraPreviewImpl).onDrawFrame(renderThread.gl10 as GL10)
                (renderThread.egl as EGL10).eglSwapBuffers(renderThread.eglDisplay as EGLDisplay, it)
            }
        }
    }
}
