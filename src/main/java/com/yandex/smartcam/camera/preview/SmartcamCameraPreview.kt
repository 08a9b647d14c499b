/*
 * Shows camera frames, held as a Y plane and a half-size two-byte chroma plane, on a TextureView
 * using OpenGL ES 2.0 on a separate render thread. TextureView callbacks only post work to
 * renderThread.handler. handleFrameSize sizes the two buffers, and onDrawFrame uploads them as two
 * textures and draws one quad. frameMatrix rotates, crops, mirrors and flips texture coordinates,
 * and zoomMatrix transforms positions. Listener calls go back through uiHandler, and destroy posts
 * the EGL teardown before stopping the thread.
 */
package com.yandex.smartcam.camera.preview

import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.os.Handler
import android.view.TextureView

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

import ru.yandex.mt.core.CoreUtils
import ru.yandex.mt.core.Destroyable
import ru.yandex.mt.core.Listenable
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraSessionState.Closed.bindTexture
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraSessionState.Closed.checkAttrLocationError
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraSessionState.Closed.checkGlNoError
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraSessionState.Closed.loadShader

class SmartcamCameraPreview(
    @JvmField val textureView: TextureView,
) : Destroyable, Listenable<SmartcamCameraView?>, GLSurfaceView.Renderer, TextureView.SurfaceTextureListener {

    /**
     * Read on the render thread in onSurfaceChanged and onSurfaceCreated; volatile makes a value
     * set from another thread visible there.
     */
    @Volatile @JvmField
    var listener: SmartcamCameraView? = null

    /**
     * Zero means no frame size yet: onDrawFrame, updateFrameMatrix and the draw scheduling in
     * onSurfaceCreated all bail out while either dimension is 0.
     */
    @Volatile @JvmField
    var frameWidth: Int = 0

    @Volatile @JvmField
    var frameHeight: Int = 0

    /**
     * Y plane with one byte per pixel, width*height bytes, reallocated only when the size changes.
     */
    @Volatile @JvmField
    var frameYBuffer: ByteBuffer? = null

    /**
     * Chroma plane of width*height/2 bytes, uploaded as a (width/2)x(height/2) texture with two
     * bytes per texel; e.g. 640x480 gives 307200 Y bytes and 153600 chroma bytes.
     */
    @Volatile @JvmField
    var frameUvBuffer: ByteBuffer? = null

    /**
     * In degrees; updateFrameMatrix rotates by it and swaps the frame's sides when it is not a
     * multiple of 180.
     */
    @Volatile @JvmField
    var cameraOrientation: Int = 0

    @Volatile @JvmField
    var mirrorHorizontally: Boolean = false

    /**
     * True once the GL program and textures exist, reset to false by destroy.
     */
    @Volatile @JvmField
    var available: Boolean = false

    val uiHandler: Handler = CoreUtils.newUiHandler()
    /**
     * Multiplies a_position in the vertex shader; identity leaves the quad filling the whole
     * viewport.
     */
    @JvmField val zoomMatrix: FloatArray = FloatArray(16).apply { Matrix.setIdentityM(this, 0) }
    @JvmField val renderThread = SmartcamCameraPreviewRenderThread(this)
    @JvmField val zoomMatrixValues = FloatArray(9)
    val frameMatrix = FloatArray(16)

    @Volatile
    var frameProgram = 0
    /**
     * -1 until glGenTextures in onSurfaceCreated writes two real names: index 0 is the Y texture,
     * index 1 the chroma texture.
     */
    val frameTextures = intArrayOf(-1, -1)
    /**
     * Direct, native-order storage is needed because glVertexAttribPointer reads the data outside
     * the Java heap.
     */
    val textureCoords: FloatBuffer = ByteBuffer
        .allocateDirect(8 * Float.SIZE_BYTES)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()
        .apply {
            // Texture corners (0,0), (1,0), (0,1), (1,1) in triangle-strip order, pairing
            // one-to-one with textureVertices.
            put(floatArrayOf(0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f))
            // flip sets the limit to 8 and the position to 0, so GL reads from the first value.
            flip()
        }
    val textureVertices: FloatBuffer = ByteBuffer
        .allocateDirect(8 * Float.SIZE_BYTES)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()
        .apply {
            // Clip-space corners of the full viewport, in the same order as textureCoords.
            put(floatArrayOf(-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f))
            flip()
        }

    init {
        textureView.surfaceTextureListener = this
    }

    override fun destroy() {
        listener = null
        available = false
        // Pending draws are dropped first, so the teardown posted next is the last EGL work
        // queued.
        renderThread.handler.removeCallbacksAndMessages(null)
        renderThread.handler.post(RenderThreadAction(renderThread, 2))
        // quitSafely still handles messages that are already due, so the teardown posted above
        // runs before the looper stops.
        renderThread.thread.quitSafely()
        textureView.surfaceTextureListener = null
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun setListener(listener: SmartcamCameraView?) {
        this.listener = listener
    }

    /**
     * Only a real size change reallocates; the same size keeps the buffers. Nulling them first
     * means a zero size leaves them null, which onDrawFrame treats as nothing to draw.
     */
    fun handleFrameSize(width: Int, height: Int) {
        if (width != frameWidth || height != frameHeight) {
            frameWidth = width
            frameHeight = height
            updateFrameMatrix()
            frameYBuffer = null
            frameUvBuffer = null
            if (frameWidth != 0 && frameHeight != 0) {
                frameYBuffer = ByteBuffer
                    .allocateDirect(frameWidth * frameHeight)
                    .order(ByteOrder.nativeOrder())
                frameUvBuffer = ByteBuffer
                    .allocateDirect(frameWidth * frameHeight / 2)
                    .order(ByteOrder.nativeOrder())
            }
        }
    }

    /**
     * Shares this object's lock with the block at the end of onSurfaceCreated, so that check and a
     * draw never interleave.
     */
    @Synchronized
    override fun onDrawFrame(gl: GL10) {
        if (frameWidth == 0 || frameHeight == 0) return
        // The fields are copied to locals so that a concurrent handleFrameSize nulling them cannot
        // slip in between the null check and their use.
        val yBuffer = frameYBuffer
        val uvBuffer = frameUvBuffer
        if (yBuffer == null || uvBuffer == null) return
        GLES20.glUseProgram(frameProgram)
        bindTexture(GLES20.GL_TEXTURE0, frameTextures[0], GLES20.GL_LUMINANCE, frameWidth, frameHeight, yBuffer)
        // Half size in both directions. The shader reads u from the alpha byte and v from the
        // luminance byte, which GL exposes in the red channel.
        bindTexture(GLES20.GL_TEXTURE1, frameTextures[1], GLES20.GL_LUMINANCE_ALPHA, frameWidth / 2, frameHeight / 2, uvBuffer)
        // Sampler uniforms take texture unit numbers, matching GL_TEXTURE0 and GL_TEXTURE1 above.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(frameProgram, "y_texture"), 0)
        GLES20.glUniform1i(GLES20.glGetUniformLocation(frameProgram, "uv_texture"), 1)
        val positionLoc: Int = GLES20.glGetAttribLocation(frameProgram, "a_position")
        checkAttrLocationError(positionLoc, "a_position")
        GLES20.glEnableVertexAttribArray(positionLoc)
        GLES20.glVertexAttribPointer(positionLoc, 2, GLES20.GL_FLOAT, false, 0, textureVertices)
        val textureLoc: Int = GLES20.glGetAttribLocation(frameProgram, "a_texCoord")
        checkAttrLocationError(textureLoc, "a_texCoord")
        GLES20.glEnableVertexAttribArray(textureLoc)
        GLES20.glVertexAttribPointer(textureLoc, 2, GLES20.GL_FLOAT, false, 0, textureCoords)
        val textureMatrixLoc: Int = GLES20.glGetUniformLocation(frameProgram, "u_texMatrix")
        checkAttrLocationError(textureMatrixLoc, "u_texMatrix")
        // u_texMatrix maps texture coordinates with frameMatrix; the a_texMatrix set below maps
        // positions with zoomMatrix, despite its prefix.
        GLES20.glUniformMatrix4fv(textureMatrixLoc, 1, false, frameMatrix, 0)
        val zoomMatrixLoc: Int = GLES20.glGetUniformLocation(frameProgram, "a_texMatrix")
        checkAttrLocationError(zoomMatrixLoc, "a_texMatrix")
        GLES20.glUniformMatrix4fv(zoomMatrixLoc, 1, false, zoomMatrix, 0)
        // Four vertices drawn as a strip form two triangles that cover the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(positionLoc)
        GLES20.glDisableVertexAttribArray(textureLoc)
        GLES20.glDisableVertexAttribArray(textureMatrixLoc)
        GLES20.glDisableVertexAttribArray(zoomMatrixLoc)
        checkGlNoError()
    }

    /**
     * frameMatrix is recomputed because the crop depends on the view's aspect ratio. The listener
     * is captured once, so the posted block still uses it even if destroy clears the field before
     * the block runs.
     */
    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        updateFrameMatrix()
        GLES20.glViewport(0, 0, width, height)
        listener?.let {
            uiHandler.post {
                it.updateCameraOrientation()
                it.updatePreviewMatrix()
            }
        }
    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        val vertexShader: Int = loadShader(
            GLES20.GL_VERTEX_SHADER,
            "varying vec2 v_texCoord;     \nuniform mat4 a_texMatrix;  \nuniform mat4 u_texMatrix;  \nattribute vec4 a_position;  \nattribute vec4 a_texCoord; \nvoid main() {                                       \n    gl_Position = a_texMatrix * a_position;      \n    v_texCoord = (u_texMatrix * a_texCoord).xy; \n}                                                   \n"
        )
        // Converts the Y plane and the interleaved VU plane of the frame to RGB.
        val fragmentShader: Int = loadShader(
            GLES20.GL_FRAGMENT_SHADER,
            "precision mediump float;       \nvarying vec2 v_texCoord;       \nuniform sampler2D y_texture;  \nuniform sampler2D uv_texture; \nvoid main() {                                             \n    float y = texture2D(y_texture, v_texCoord).r;        \n    float u = texture2D(uv_texture, v_texCoord).a - 0.5; \n    float v = texture2D(uv_texture, v_texCoord).r - 0.5; \n    float r = y + 1.13983 * v;                            \n    float g = y - 0.39465 * u - 0.58060 * v;              \n    float b = y + 2.03211 * u;                            \n    gl_FragColor = vec4(r, g, b, 1.0);                    \n}                                                         \n"
        )
        val program: Int = GLES20.glCreateProgram()
        // glCreateProgram returns 0 on failure.
        check(program != 0) { "Could not create program!" }
        GLES20.glAttachShader(program, vertexShader)
        GLES20.glAttachShader(program, fragmentShader)
        GLES20.glLinkProgram(program)
        val status = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
        val programInfo: String = GLES20.glGetProgramInfoLog(program)
        // The link log becomes the exception message when linking fails.
        check(status[0] == GLES20.GL_TRUE) { programInfo }
        checkGlNoError()
        frameProgram = program
        GLES20.glGenTextures(2, frameTextures, 0)
        // frameProgram and the textures are ready before available is set and before the listener
        // is told.
        available = true
        listener?.let {
            // listenerRef.get() may give null, and then no one is notified.
            uiHandler.post { it.listenerRef.get()?.onCameraReady() }
        }
        synchronized(this) {
            // Returning here releases the lock and skips the first draw until a frame has been
            // sized.
            if (frameWidth == 0 || frameHeight == 0 || frameYBuffer == null || frameUvBuffer == null) return
            // Queues a draw so that a frame sized before the GL setup finished is shown once.
            renderThread.handler.post(RenderThreadAction(renderThread, 1))
        }
    }

    /**
     * Both are posted to the render thread in this order, so the surface is set before it is
     * resized.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        renderThread.handler.post { renderThread.setSurfaceTexture(surface) }
        renderThread.handler.post { renderThread.resizeSurface(width, height) }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        renderThread.handler.post { renderThread.setSurfaceTexture(null) }
        // Returning false means the TextureView does not release the SurfaceTexture itself.
        return false
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        renderThread.handler.post { renderThread.resizeSurface(width, height) }
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit

    // Rotates the frame by the camera orientation, crops it to the view's aspect ratio,
    // optionally mirrors it and flips it vertically.
    fun updateFrameMatrix() {
        // Resetting first means an early return leaves the identity mapping, with no rotation or
        // crop.
        Matrix.setIdentityM(frameMatrix, 0)
        if (frameWidth == 0 || frameHeight == 0) return
        val width: Int = textureView.width
        val height: Int = textureView.height
        if (width == 0 || height == 0) return
        // Each call post-multiplies, so coordinates are transformed in reverse order: shifted to
        // centre on the origin, flipped, cropped, rotated, then shifted back. Working about (0.5,
        // 0.5) keeps the image centred.
        Matrix.translateM(frameMatrix, 0, 0.5f, 0.5f, 0.0f)
        Matrix.rotateM(frameMatrix, 0, -cameraOrientation.toFloat(), 0.0f, 0.0f, 1.0f)
        val sx: Float
        val sy: Int
        when {
            // At 0 or 180 degrees the frame keeps its sides; at 90 or 270 they swap. For example,
            // 640x480 at 90 gives frameRatio 480/640 = 0.75.
            cameraOrientation % 180 == 0 -> {
                sx = frameWidth.toFloat()
                sy = frameHeight
            }
            else -> {
                sx = frameHeight.toFloat()
                sy = frameWidth
            }
        }
        val frameRatio: Float = sx / sy.toFloat()
        val viewRatio: Float = width.toFloat() / height.toFloat()
        when {
            // Scaling texture coordinates below 1 samples a narrower band, which crops the excess.
            // For example, a 1080x1920 view (0.5625) with frameRatio 0.75 takes the else branch
            // and scales x by 0.75, showing the middle three quarters.
            viewRatio > frameRatio -> {
                Matrix.scaleM(frameMatrix, 0, 1.0f, frameRatio / viewRatio, 1.0f)
            }
            else -> {
                Matrix.scaleM(frameMatrix, 0, viewRatio / frameRatio, 1.0f, 1.0f)
            }
        }
        val scaleX: Float = if (mirrorHorizontally) -1.0f else 1.0f
        // -1 on y flips the image vertically, and -1 on x additionally mirrors it.
        Matrix.scaleM(frameMatrix, 0, scaleX, -1.0f, 1.0f)
        Matrix.translateM(frameMatrix, 0, -0.5f, -0.5f, 0.0f)
    }
}
