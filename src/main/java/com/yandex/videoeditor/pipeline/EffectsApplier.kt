package com.yandex.videoeditor.pipeline

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import java.util.concurrent.LinkedBlockingDeque

/**
 * The GL stage of the pipeline: the decoder renders each frame into [inputSurface]; on its own
 * thread this draws the frame, and the overlay image when one is set, onto the encoder's input
 * surface ([bufferConsumer]), stamps it with the frame's presentation time and calls [listener].
 * Every GL call runs on [handler]'s thread.
 */
class EffectsApplier {
    val handlerThread = HandlerThread("VideoEditorEffects")
    lateinit var handler: Handler
    lateinit var bufferConsumer: VideoEncoder
    var eglDisplay: EGLDisplay = EGL14.EGL_NO_DISPLAY
    var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE
    var eglContext: EGLContext = EGL14.EGL_NO_CONTEXT
    var glInitSuccessfull = false
    lateinit var videoTextureRenderer: VideoTextureRenderer
    var imageRenderer: ImageRenderer? = null
    var surfaceTexture: SurfaceTexture? = null
    var inputSurface: Surface? = null

    /** Called on the GL thread after each frame has been drawn and passed to the encoder. */
    var listener: (() -> Unit)? = null

    /** Presentation times (microseconds) of the frames the decoder renders, in render order. */
    val timestamps = LinkedBlockingDeque<Long>()
    private val stMatrix = FloatArray(16)

    /**
     * Builds the EGL display, surface and context on the encoder's input surface. Each EGL step
     * runs only if the previous one succeeded, and any failure leaves glInitSuccessfull false.
     */
    fun initGl(encoder: VideoEncoder) {
        val encoderInputSurface = encoder.inputSurface as Surface
        val attributeList = intArrayOf(12352, 4, 12322, 8, 12323, 8, 12324, 8, 12321, 8, 12610, 1, 12344)
        var initialized = true
        eglDisplay = EGL14.eglGetDisplay(0)
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            // eglInitialize writes one value at index 0 and one at index 1 of this array.
            val version = IntArray(2)
            if (EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
                // Room for only one config, and configs[0] is the one used for both the surface
                // and the context.
                val configs = arrayOfNulls<EGLConfig>(1)
                val numConfigs = IntArray(1)
                if (EGL14.eglChooseConfig(eglDisplay, attributeList, 0, configs, 0, 1, numConfigs, 0)) {
                    val contextAttributes = intArrayOf(12440, 2, 12344)
                    val surfaceAttributes = intArrayOf(12344)
                    eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], encoderInputSurface, surfaceAttributes, 0)
                    if (EGL14.eglGetError() == 12288) {
                        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, contextAttributes, 0)
                        if (EGL14.eglGetError() == 12288) {
                            EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
                        } else {
                            initialized = false
                        }
                    } else {
                        initialized = false
                    }
                } else {
                    initialized = false
                }
            } else {
                initialized = false
            }
        } else {
            initialized = false
        }
        glInitSuccessfull = initialized
        // The texture renderer, SurfaceTexture and input surface are made only after
        // eglMakeCurrent, so GL work done while creating them uses this context.
        if (glInitSuccessfull) {
            videoTextureRenderer = VideoTextureRenderer()
            val texture = SurfaceTexture(videoTextureRenderer.textureId)
            surfaceTexture = texture
            // Frame-available callbacks are delivered on handler, the GL thread.
            texture.setOnFrameAvailableListener({ drawFrame() }, handler)
            inputSurface = Surface(texture)
        }
    }

    /** Sets the overlay drawn over every following frame; runs on the GL thread. */
    fun setImage(bitmap: Bitmap) {
        imageRenderer = ImageRenderer(bitmap)
    }

    /**
     * Draws the frame the decoder has just rendered, then the overlay, and hands the result to the
     * encoder with the frame's presentation time (EGL takes nanoseconds).
     */
    fun drawFrame() {
        val texture = surfaceTexture ?: return
        texture.updateTexImage()
        texture.getTransformMatrix(stMatrix)
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        videoTextureRenderer.draw(stMatrix)
        imageRenderer?.draw()
        timestamps.pollFirst()?.let { EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, it * 1000) }
        EGL14.eglSwapBuffers(eglDisplay, eglSurface)
        listener?.invoke()
    }

    /** Frees the renderers, the input surface and the EGL objects; runs on the GL thread. */
    fun releaseGl() {
        if (glInitSuccessfull) {
            videoTextureRenderer.release()
            imageRenderer?.release()
        }
        imageRenderer = null
        surfaceTexture?.release()
        surfaceTexture = null
        inputSurface?.release()
        inputSurface = null
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            if (eglSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(eglDisplay, eglSurface)
            }
            if (eglContext != EGL14.EGL_NO_CONTEXT) {
                EGL14.eglDestroyContext(eglDisplay, eglContext)
            }
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(eglDisplay)
        }
        eglDisplay = EGL14.EGL_NO_DISPLAY
        eglSurface = EGL14.EGL_NO_SURFACE
        eglContext = EGL14.EGL_NO_CONTEXT
    }
}
