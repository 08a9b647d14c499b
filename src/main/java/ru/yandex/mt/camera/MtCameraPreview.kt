/*
 * Draws frames stored as a full-size Y plane and a half-size interleaved chroma plane into a
 * TextureView through OpenGL ES 2, and converts YUV to RGB in a fragment shader. TextureView
 * callbacks and drawFrame post tasks to a separate render thread, whose draw task calls
 * onDrawFrame. Frame size, pixel buffers, orientation, mirroring and zoom are shared between
 * threads through volatile fields and this object's lock. They feed two matrices: frameMatrix
 * crops, rotates and flips texture coordinates, and zoomMatrix scales and shifts the drawn quad.
 * Availability and size changes reach the CameraView listener through uiHandler.
 */
package ru.yandex.mt.camera

import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.opengl.GLES20.GL_FLOAT
import android.opengl.GLES20.GL_FRAGMENT_SHADER
import android.opengl.GLES20.GL_LINK_STATUS
import android.opengl.GLES20.GL_LUMINANCE
import android.opengl.GLES20.GL_LUMINANCE_ALPHA
import android.opengl.GLES20.GL_TEXTURE0
import android.opengl.GLES20.GL_TEXTURE1
import android.opengl.GLES20.GL_TRIANGLE_STRIP
import android.opengl.GLES20.GL_TRUE
import android.opengl.GLES20.GL_VERTEX_SHADER
import android.opengl.GLES20.glAttachShader
import android.opengl.GLES20.glCreateProgram
import android.opengl.GLES20.glDisableVertexAttribArray
import android.opengl.GLES20.glDrawArrays
import android.opengl.GLES20.glEnableVertexAttribArray
import android.opengl.GLES20.glGenTextures
import android.opengl.GLES20.glGetAttribLocation
import android.opengl.GLES20.glGetProgramInfoLog
import android.opengl.GLES20.glGetProgramiv
import android.opengl.GLES20.glGetUniformLocation
import android.opengl.GLES20.glLinkProgram
import android.opengl.GLES20.glUniform1i
import android.opengl.GLES20.glUniformMatrix4fv
import android.opengl.GLES20.glUseProgram
import android.opengl.GLES20.glVertexAttribPointer
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.view.TextureView
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.isLandscapeAngle
import kotlin.math.sqrt
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraSessionState.Closed.bindTexture
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraSessionState.Closed.checkAttrLocationError
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraSessionState.Closed.checkGlNoError
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraSessionState.Closed.loadShader
import ru.yandex.mt.core.CoreUtils

class MtCameraPreview(private val textureView: TextureView) :
    CameraPreview,
    GLSurfaceView.Renderer,
    TextureView.SurfaceTextureListener
{
    // GL setup, drawing and release are posted to this object's handler rather than run on the
    // caller's thread.
    private val renderThread = MtCameraPreviewRenderThread(this)

    @Volatile
    internal var listener: CameraView? = null

    // Set to true once onSurfaceCreated has linked the shader program, and set back to false in
    // destroy.
    @Volatile
    internal var available = false

    @Volatile
    private var cameraOrientation = 0

    @Volatile
    private var mirrorHorizontally = false

    // Transform for the quad's vertex positions, bound to the a_texMatrix uniform; identity means
    // no zoom.
    private val zoomMatrix = FloatArray(16).apply {
        Matrix.setIdentityM(this, 0)
    }

    // Scratch array for the nine values read from the matrix passed to setZoomMatrix, reused on
    // every call.
    private val zoomMatrixValues = FloatArray(9)

    // Texture-coordinate transform built by updateFrameMatrix and bound to u_texMatrix; it stays
    // identity while the frame or view size is unknown.
    private val frameMatrix = FloatArray(16)
    // Names of the Y and UV textures; both stay -1 until onSurfaceCreated fills them with
    // glGenTextures.
    private val frameTextures = intArrayOf(-1, -1)

    // Eight floats (32 bytes) holding one texture corner for each vertex in textureVertices, in a
    // direct native-order buffer as glVertexAttribPointer requires.
    private val textureCoords = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
        put(
            floatArrayOf(
                0.0f, 0.0f, 1.0f, 0.0f,
                0f, 1f, 1f, 1f
            )
        )
        // flip sets the position to 0 and the limit to 8, so GL reads the floats from the start.
        flip()
    }

    // Full-resolution luminance plane of frameWidth * frameHeight bytes; handleFrameSize replaces
    // it or sets it to null.
    @Volatile
    internal var frameYBuffer: ByteBuffer? = null

    // Chroma plane at half width and half height, with two-byte texels, giving frameWidth *
    // frameHeight / 2 bytes.
    @Volatile
    internal var frameUvBuffer: ByteBuffer? = null

    // Corners (-1,-1), (1,-1), (-1,1) and (1,1) in clip space; drawn as a triangle strip they
    // cover the whole viewport.
    private val textureVertices = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
        put(
            floatArrayOf(
                -1.0f, -1.0f,
                1.0f, -1.0f, -1.0f, 1.0f,
                1.0f, 1.0f
            )
        )
        flip()
    }

    @Volatile
    private var frameProgram = 0

    @Volatile
    internal var frameWidth = 0

    @Volatile
    internal var frameHeight = 0

    private val uiHandler = CoreUtils.newUiHandler()

    init {
        textureView.surfaceTextureListener = this
    }

    override fun destroy() {
        // The listener is cleared first, so later GL callbacks post no notifications.
        listener = null
        available = false
        val reporter = renderThread.handler
        // Drops queued draws and surface tasks, then queues the EGL release task (id 1) before the
        // thread is asked to quit.
        reporter.removeCallbacksAndMessages(null)
        reporter.post(MtCameraPreviewRenderThreadRunnable(renderThread, 1))
        renderThread.thread.quitSafely()
        textureView.surfaceTextureListener = null
        // Removes any availability or size notifications that have not been delivered yet.
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun drawFrame() {
        // Only queues a draw task (id 0); that task does nothing while there is no EGL surface.
        renderThread.handler.post(MtCameraPreviewRenderThreadRunnable(renderThread, 0))
    }

    override fun isAvailable(): Boolean =
        available

    override fun setCameraOrientation(orientation: Int) {
        // An unchanged value skips the rebuild; a new matrix is used by the next draw, and no draw
        // is posted here.
        if (orientation == cameraOrientation) {
            return
        }
        cameraOrientation = orientation
        updateFrameMatrix()
    }

    override fun setHorizontalMirroringEnabled(enabled: Boolean) {
        if (enabled == mirrorHorizontally) {
            return
        }
        mirrorHorizontally = enabled
        updateFrameMatrix()
    }

    override fun setListener(instance: Any) {
        // Throws ClassCastException if instance is not a CameraView.
        listener = instance as CameraView
    }

    override fun setZoomMatrix(matrix: android.graphics.Matrix) {
        // The matrix is reset first, so the early return below leaves no zoom instead of the
        // previous one; that return also skips the redraw.
        Matrix.setIdentityM(zoomMatrix, 0)
        val width = textureView.width
        val height = textureView.height
        if (width == 0 || height == 0) {
            return
        }
        val tmp = zoomMatrixValues
        matrix.getValues(tmp)

        // The scale is the length of the first column; the translation is converted from view pixels to GL units.
        val sx = tmp[3].let { b -> tmp[0].let { a -> a * a + b * b }.let { sqrt(it) } }
        // Example: on a view 1080 pixels wide, a translation of -540 gives tx = 2 * -540 / 1080 =
        // -1, which is half the GL width of 2. ty changes sign because view y grows downward and
        // GL y grows upward.
        val tx = 2 * tmp[2] / width
        val ty = -2 * tmp[5] / height
        // translateM multiplies on the right, so a vertex goes through these steps from bottom to
        // top: shift by (1,-1), scale, shift by (-1,1), then translate. Scaling therefore happens
        // about GL point (-1,1), the view's top-left corner. With sx = 2 that corner maps to
        // itself, and the center (0,0) moves to (1,-1).
        Matrix.translateM(zoomMatrix, 0, tx, ty, 0f)
        Matrix.translateM(zoomMatrix, 0, -1f, 1f, 0f)
        Matrix.scaleM(zoomMatrix, 0, sx, sx, 1f)
        Matrix.translateM(zoomMatrix, 0, 1f, -1f, 0f)

        drawFrame()
    }

    @Synchronized
    override fun onDrawFrame(gl10: GL10) {
        // The volatile fields are copied to locals, so a concurrent handleFrameSize cannot change
        // the size or null a buffer partway through the draw.
        val frameWidth = frameWidth
        val frameHeight = frameHeight
        // Nothing is drawn until handleFrameSize has set a non-zero size and allocated both
        // planes.
        if (frameWidth == 0 || frameHeight == 0) {
            return
        }
        val frameYBuffer = frameYBuffer
        val frameUvBuffer = frameUvBuffer
        if (frameYBuffer == null || frameUvBuffer == null) {
            return
        }
        glUseProgram(frameProgram)
        bindTexture(GL_TEXTURE0, frameTextures[0], GL_LUMINANCE, frameWidth, frameHeight, frameYBuffer)
        // The chroma texture is half the frame in each dimension, for example 320x240 for a
        // 640x480 frame.
        bindTexture(
            GL_TEXTURE1, frameTextures[1], GL_LUMINANCE_ALPHA, frameWidth / 2, frameHeight / 2,
            frameUvBuffer
        )
        // Points the samplers at texture units 0 and 1, the units the two textures were just bound
        // to.
        glUniform1i(glGetUniformLocation(frameProgram, "y_texture"), 0)
        glUniform1i(glGetUniformLocation(frameProgram, "uv_texture"), 1)

        val posLoc = glGetAttribLocation(frameProgram, "a_position")
        checkAttrLocationError(posLoc, "a_position")
        glEnableVertexAttribArray(posLoc)
        glVertexAttribPointer(posLoc, 2, GL_FLOAT, false, 0, textureVertices)

        val texLoc = glGetAttribLocation(frameProgram, "a_texCoord")
        checkAttrLocationError(texLoc, "a_texCoord")
        glEnableVertexAttribArray(texLoc)
        glVertexAttribPointer(texLoc, 2, GL_FLOAT, false, 0, textureCoords)

        val frameMatrixLoc = glGetUniformLocation(frameProgram, "u_texMatrix")
        checkAttrLocationError(frameMatrixLoc, "u_texMatrix")
        // frameMatrix goes to u_texMatrix, which the vertex shader applies to texture coordinates;
        // zoomMatrix goes to a_texMatrix, which it applies to positions.
        glUniformMatrix4fv(frameMatrixLoc, 1, false, frameMatrix, 0)

        val zoomMatrixLoc = glGetUniformLocation(frameProgram, "a_texMatrix")
        checkAttrLocationError(zoomMatrixLoc, "a_texMatrix")
        glUniformMatrix4fv(zoomMatrixLoc, 1, false, zoomMatrix, 0)

        // Four vertices drawn as a triangle strip form the two triangles of the full-viewport
        // quad.
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4)

        glDisableVertexAttribArray(posLoc)
        glDisableVertexAttribArray(texLoc)
        glDisableVertexAttribArray(frameMatrixLoc)
        glDisableVertexAttribArray(zoomMatrixLoc)
        checkGlNoError()
    }

    override fun onSurfaceChanged(gl10: GL10, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        // The crop depends on the view's size, so it is recomputed here; a notification is posted
        // only if a listener is set.
        updateFrameMatrix()
        listener?.let {
            uiHandler.post(
                CameraPreviewRunnable(
                    it,
                    CameraPreviewRunnable.REASON_CAMERA_PREVIEW_SIZE_CHANGED
                )
            )
        }
    }

    override fun onSurfaceCreated(gl10: GL10, eglConfig: EGLConfig?) {
        val vs = loadShader(
            GL_VERTEX_SHADER,
            "varying vec2 v_texCoord;     \nuniform mat4 a_texMatrix;  \nuniform mat4 u_texMatrix;  \nattribute vec4 a_position;  \nattribute vec4 a_texCoord; \nvoid main() {                                       \n    gl_Position = a_texMatrix * a_position;      \n    v_texCoord = (u_texMatrix * a_texCoord).xy; \n}                                                   \n"
        )

        // V is read from the luminance (red) channel and U from the alpha channel of each chroma
        // texel, so each byte pair holds V first and then U. Both are centered by subtracting 0.5
        // before the RGB conversion.
        val fs = loadShader(
            GL_FRAGMENT_SHADER,
            "precision mediump float;       \nvarying vec2 v_texCoord;       \nuniform sampler2D y_texture;  \nuniform sampler2D uv_texture; \nvoid main() {                                             \n    float y = texture2D(y_texture, v_texCoord).r;        \n    float u = texture2D(uv_texture, v_texCoord).a - 0.5; \n    float v = texture2D(uv_texture, v_texCoord).r - 0.5; \n    float r = y + 1.13983 * v;                            \n    float g = y - 0.39465 * u - 0.58060 * v;              \n    float b = y + 2.03211 * u;                            \n    gl_FragColor = vec4(r, g, b, 1.0);                    \n}                                                         \n"
        )

        // Any failure here throws on the calling thread and leaves available false.
        val program = glCreateProgram()
        if (program == 0) {
            throw RuntimeException("Could not create program!")
        }
        glAttachShader(program, vs)
        glAttachShader(program, fs)
        glLinkProgram(program)
        val linkStatus = IntArray(1)
        glGetProgramiv(program, GL_LINK_STATUS, linkStatus, 0)
        val status = linkStatus[0]
        // The info log is read before the check, so the exception carries the linker's message.
        val log = glGetProgramInfoLog(program)
        if (status != GL_TRUE) {
            throw RuntimeException(log)
        }
        checkGlNoError()
        frameProgram = program
        glGenTextures(2, frameTextures, 0)
        // Availability is set only after the program and textures exist.
        available = true
        listener?.let { uiHandler.post(CameraPreviewRunnable(it, CameraPreviewRunnable.REASON_CAMERA_PREVIEW_AVAILABLE)) }
        // Uses the same lock as onDrawFrame. If a frame size and buffers arrived before GL was
        // ready, a draw is queued at once instead of waiting for the next drawFrame.
        synchronized(this) {
            if (frameWidth != 0 && frameHeight != 0 && frameYBuffer != null && frameUvBuffer != null) {
                renderThread.handler.post(MtCameraPreviewRenderThreadRunnable(renderThread, 0))
            }
        }
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // These are two separate tasks, in this order: the surface texture is handed over before
        // its size is applied.
        renderThread.handler.post { renderThread.setSurfaceTexture(surfaceTexture) }
        renderThread.handler.post { renderThread.resizeSurface(width, height) }
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        renderThread.handler.post { renderThread.setSurfaceTexture(null) }
        // Returning false tells TextureView not to release the SurfaceTexture itself after this
        // callback.
        return false
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        renderThread.handler.post { renderThread.resizeSurface(width, height) }
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }

    fun updateFrameMatrix() {
        // Stays identity when either size is zero, as happens before the first frame or the first
        // layout.
        Matrix.setIdentityM(frameMatrix, 0)

        val frameWidth = frameWidth
        val frameHeight = frameHeight
        if (frameWidth == 0 || frameHeight == 0) {
            return
        }
        val textureWidth = textureView.width
        val textureHeight = textureView.height
        if (textureWidth == 0 || textureHeight == 0) {
            return
        }

        // Read the calls from bottom to top. A coordinate is shifted so (0.5,0.5) becomes the
        // origin, flipped vertically (and horizontally when mirroring), scaled to crop, rotated by
        // -cameraOrientation degrees about the z axis, and shifted back.
        Matrix.translateM(frameMatrix, 0, 0.5f, 0.5f, 0.0f)
        Matrix.rotateM(frameMatrix, 0, -cameraOrientation.toFloat(), 0.0f, 0.0f, 1.0f)

        // The frame's width over height is used when isLandscapeAngle() holds for the orientation;
        // otherwise its inverse is used.
        val frameRatio =
            if (cameraOrientation.isLandscapeAngle()) frameWidth.toFloat() / frameHeight.toFloat()
            else frameHeight.toFloat() / frameWidth.toFloat()
        val surfaceRatio = textureWidth.toFloat() / textureHeight.toFloat()
        // Scaling texture coordinates below 1 samples a centered part of the frame that fills the
        // view. Example: a frameRatio of 16/9 (about 1.78) and a 1080x2160 view (ratio 0.5) give
        // an x scale of 0.5 / 1.78, about 0.28, so only the middle 28% of the frame's width is
        // shown.
        if (surfaceRatio > frameRatio) {
            val ratio = frameRatio / surfaceRatio
            Matrix.scaleM(frameMatrix, 0, 1.0f, ratio, 1.0f)
        } else {
            val ratio = surfaceRatio / frameRatio
            Matrix.scaleM(frameMatrix, 0, ratio, 1.0f, 1.0f)
        }
        val mirrorH = if (mirrorHorizontally) -1f else 1f
        Matrix.scaleM(frameMatrix, 0, mirrorH, -1.0f, 1.0f)
        Matrix.translateM(frameMatrix, 0, -0.5f, -0.5f, 0.0f)
    }

    fun handleFrameSize(frameWidth: Int, frameHeight: Int) {
        // Nothing happens when the size is unchanged, so the buffers persist across frames of the
        // same size.
        if (frameWidth != this.frameWidth || frameHeight != this.frameHeight) {
            this.frameWidth = frameWidth
            this.frameHeight = frameHeight
            updateFrameMatrix()
            // Both planes are replaced by new buffers on every size change. A zero width or height
            // leaves them null, and onDrawFrame then skips drawing.
            this.frameYBuffer = null
            this.frameUvBuffer = null
            if (this.frameWidth != 0 && this.frameHeight != 0) {
                // Example: 640x480 gives a 307200-byte Y plane and a 153600-byte UV plane, which
                // is 320x240 texels of two bytes each.
                this.frameYBuffer = ByteBuffer.allocateDirect(this.frameWidth * this.frameHeight)
                    .order(ByteOrder.nativeOrder())
                this.frameUvBuffer = ByteBuffer.allocateDirect(this.frameWidth * this.frameHeight / 2)
                    .order(ByteOrder.nativeOrder())
            }
        }
    }
}
