/*
 * Renders a live camera preview into a TextureView with OpenGL ES 2.0 and can draw a result bitmap
 * over each frame. Camera frames arrive through putFrame, which copies the Y plane and the chroma
 * plane into owned direct buffers under the object lock. drawFrame only posts a command;
 * onDrawFrame later uploads those buffers as textures and draws them with one of two FrameDrawer
 * programs, chosen by frame type. Surface texture callbacks and destroy forward their work to the
 * render thread's handler as commands, and nothing is drawn until onSurfaceCreated has built the
 * textures and programs. Orientation, mirroring, zoom and surface size feed the matrices
 * frameMatrix, zoomMatrix and resultTextureMatrix, which are rebuilt whenever one of their inputs
 * changes.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.camera

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.view.TextureView


import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

import kotlin.math.pow
import kotlin.math.sqrt

import ru.yandex.mt.camera.CameraPreview
import ru.yandex.mt.camera.CameraPreviewRunnable
import ru.yandex.mt.core.CoreUtils
import ru.yandex.mt.core.YuvFrame
import ru.yandex.searchplugin.SurfaceTextureCommand


/**
 * Serves as its own TextureView listener and renderer; onDrawFrame is also called by
 * RenderThreadCommand through the render thread's owner.
 */
internal class CameraPreviewImpl(private val textureView: TextureView) : CameraPreview,
    TextureView.SurfaceTextureListener,
    GLSurfaceView.Renderer {

    /**
     * Holds one compiled YUV fragment program, its attribute and uniform locations, and a
     * full-screen quad. Both instances get the same Y and chroma texture names, so they differ
     * only in how their shader reads the chroma texture.
     */
    private class FrameDrawer(frameShader: String, val yTexture: Int, val uvTexture: Int) {
        val frameProgram: Int
        val framePosLocation: Int
        val frameTexYLocation: Int
        val frameTexUvLocation: Int
        val frameTexCoordLocation: Int
        val framePosMatrixLocation: Int
        val frameTexMatrixLocation: Int
        val frameTextureVertices: FloatBuffer
        val frameTextureCoordinates: FloatBuffer

        /**
         * While false, the next drawFrame passes false to bindTexture for both textures. Each draw
         * sets it to true, and a change of frame size or frame type sets it back to false.
         */
        @Volatile
        var frameCreated = false

        init {
            frameProgram = CameraSessionState.Closed.createProgram(frameShader)

            framePosLocation = GLES20.glGetAttribLocation(frameProgram, "a_position")
            CameraSessionState.Closed.checkAttrLocationError(framePosLocation, "a_position")

            frameTexYLocation = GLES20.glGetUniformLocation(frameProgram, "y_texture")
            CameraSessionState.Closed.checkAttrLocationError(frameTexYLocation, "y_texture")

            frameTexUvLocation = GLES20.glGetUniformLocation(frameProgram, "uv_texture")
            CameraSessionState.Closed.checkAttrLocationError(frameTexUvLocation, "uv_texture")

            frameTexCoordLocation = GLES20.glGetAttribLocation(frameProgram, "a_texCoord")
            CameraSessionState.Closed.checkAttrLocationError(frameTexCoordLocation, "a_texCoord")

            // The uniform named a_texMatrix receives posMatrix in drawFrame, which is the zoom
            // matrix.
            framePosMatrixLocation = GLES20.glGetUniformLocation(frameProgram, "a_texMatrix")
            CameraSessionState.Closed.checkAttrLocationError(framePosMatrixLocation, "a_texMatrix")

            frameTexMatrixLocation = GLES20.glGetUniformLocation(frameProgram, "u_texMatrix")
            CameraSessionState.Closed.checkAttrLocationError(frameTexMatrixLocation, "u_texMatrix")

            // The quad is in triangle-strip order (-1,-1), (1,-1), (-1,1), (1,1). Its texture t
            // runs from 1 at the bottom to 0 at the top, so the first row of the uploaded buffer
            // appears at the top of the screen.
            val vertex = floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)
            val texCoord = floatArrayOf(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f)
            frameTextureVertices = CameraSessionState.Closed.getDirectNativeFloatBuffer(*vertex)
            frameTextureCoordinates = CameraSessionState.Closed.getDirectNativeFloatBuffer(*texCoord)
        }

        fun drawFrame(
            yBuffer: ByteBuffer,
            uvBuffer: ByteBuffer,
            posMatrix: FloatArray,
            texMatrix: FloatArray,
            yw: Int,
            yh: Int,
            uvw: Int,
            uvh: Int,
            uvFormat: Int
        ) {
            GLES20.glUseProgram(frameProgram)

            // Y goes to unit 0 as one-channel luminance. The chroma format and size come from the
            // caller: GL_LUMINANCE at w/2 by h for type 1, or GL_LUMINANCE_ALPHA at w/2 by h/2
            // otherwise.
            CameraSessionState.Closed.bindTexture(GLES20.GL_TEXTURE0, yTexture, GLES20.GL_LUMINANCE, yw, yh, yBuffer, frameCreated)
            CameraSessionState.Closed.bindTexture(GLES20.GL_TEXTURE1, uvTexture, uvFormat, uvw, uvh, uvBuffer, frameCreated)
            frameCreated = true

            // The sampler uniforms take the unit indices 0 and 1, which match GL_TEXTURE0 and
            // GL_TEXTURE1 bound above.
            GLES20.glUniform1i(frameTexYLocation, 0)
            GLES20.glUniform1i(frameTexUvLocation, 1)

            CameraSessionState.Closed.enableVertexAttribArray(framePosLocation, frameTextureVertices)
            CameraSessionState.Closed.enableVertexAttribArray(frameTexCoordLocation, frameTextureCoordinates)

            GLES20.glUniformMatrix4fv(framePosMatrixLocation, 1, false, posMatrix, 0)
            GLES20.glUniformMatrix4fv(frameTexMatrixLocation, 1, false, texMatrix, 0)

            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        }
    }

    /**
     * Notified on the main thread through uiHandler: CameraPreviewRunnable gets code 2 after a
     * surface size change and code 3 once the GL objects exist.
     */
    @Volatile
    private var listener: CameraViewImpl? = null

    /**
     * Holds the latest Y plane, frameWidth*frameHeight bytes. It is null while the frame size is
     * zero and after destroy.
     */
    @Volatile
    private var frameYBuffer: ByteBuffer? = null

    /**
     * Holds the chroma bytes, frameWidth*frameHeight/2 of them; a 640x480 frame gives 153600
     * bytes.
     */
    @Volatile
    private var frameUvBuffer: ByteBuffer? = null

    @Volatile
    private var frameWidth: Int = 0

    @Volatile
    private var frameHeight: Int = 0

    /**
     * Used as the position matrix for both the frame quad and the result quad. It is rebuilt in
     * the -1..1 units of the quad vertices by setZoomMatrix.
     */
    private val zoomMatrix = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }

    /**
     * Texture-coordinate matrix that applies camera rotation, aspect-ratio crop and mirroring to
     * the frame.
     */
    private val frameMatrix = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }

    @Volatile
    private var surfaceWidth: Int = 0

    @Volatile
    private var surfaceHeight: Int = 0

    @Volatile
    private var cameraOrientation: Int = 0

    @Volatile
    private var mirrorHorizontally: Boolean = false

    private val renderThread: CameraPreviewRenderThread =
        CameraPreviewRenderThread(this)

    /**
     * Texture names: index 0 is the Y plane, 1 is the chroma plane, 2 is the result bitmap. Each
     * stays -1 until glGenTextures fills it in onSurfaceCreated.
     */
    private val textures = intArrayOf(-1, -1, -1)

    private val zoomMatrixValues = FloatArray(9)

    @Volatile
    private var frameI420Drawer: FrameDrawer? = null

    @Volatile
    private var frameNv21Drawer: FrameDrawer? = null

    /**
     * A value of 1 selects the I420 drawer in onDrawFrame; every other value, including the
     * initial 2, selects the NV21 drawer.
     */
    @Volatile
    private var frameType: Int = 2

    /**
     * The inverse of resultMatrix in column-major order. It is uploaded as the u_posMatrix uniform
     * of the result shader.
     */
    private val resultValues = FloatArray(9)

    private val resultMatrix = Matrix()

    private val resultMatrixValues = FloatArray(9)

    private val resultTextureMatrix = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }

    private val resultInvertedMatrix = Matrix()

    private val resultTextureVertices = CameraSessionState.Closed.getDirectNativeFloatBuffer(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)

    private val resultTextureCoordinates = CameraSessionState.Closed.getDirectNativeFloatBuffer(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f)

    @Volatile
    private var resultProgram: Int = 0

    @Volatile
    private var resultPosLocation: Int = -1

    @Volatile
    private var resultTexLocation: Int = -1

    @Volatile
    private var resultTexSizeLocation: Int = -1

    @Volatile
    private var resultTexCoordLocation: Int = -1

    @Volatile
    private var resultPosMatrixLocation: Int = -1

    @Volatile
    private var resultPosValuesLocation: Int = -1

    @Volatile
    private var resultTexMatrixLocation: Int = -1

    @Volatile
    private var resultBuffer: ByteBuffer? = null

    @Volatile
    private var resultSize: Int = 0

    @Volatile
    private var resultWidth: Int = 0

    @Volatile
    private var resultHeight: Int = 0

    @Volatile
    private var resultCreated: Boolean = false

    @Volatile
    private var resultAngle: Int = 0

    /**
     * Set after each bitmap copy. drawResult uploads the texture only while this is true and then
     * clears it, so each setResultBitmap call leads to one upload.
     */
    @Volatile
    private var resultUpdated: Boolean = false

    @Volatile
    private var available: Boolean = false

    private val uiHandler: Handler = CoreUtils.newUiHandler()

    /**
     * If the view already has a surface texture, it and the current view size are posted at once,
     * so the render thread gets a surface that existed before this listener was attached.
     */
    init {
        textureView.surfaceTexture?.also { texture ->
            (renderThread.handler as Handler).post(SurfaceTextureCommand(RenderThreadCommand.KIND_SET_TEXTURE, renderThread, texture))
            (renderThread.handler as Handler).post(
                SurfaceSizeCommand(
                    renderThread,
                    textureView.width,
                    textureView.height,
                    RenderThreadCommand.KIND_SET_SIZE
                )
            )
        }
        textureView.surfaceTextureListener = this
    }

    /**
     * Shared state is cleared first, so later draws find no buffers. Pending render commands are
     * then dropped, and context teardown is queued ahead of quitSafely, which still runs messages
     * already due. Finally the view listener is detached and pending UI notifications are
     * cancelled.
     */
    override fun destroy() {
        listener = null
        available = false
        resultBuffer = null
        frameYBuffer = null
        frameUvBuffer = null
        (renderThread.handler as Handler).removeCallbacksAndMessages(null)
        (renderThread.handler as Handler).post(RenderThreadCommand(renderThread, RenderThreadCommand.KIND_DESTROY_CONTEXT))
        (renderThread.handlerThread as HandlerThread).quitSafely()
        textureView.surfaceTextureListener = null
        uiHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Only schedules the work; the GL calls happen when RenderThreadCommand runs onDrawFrame on
     * the render thread.
     */
    override fun drawFrame() {
        (renderThread.handler as Handler).post(RenderThreadCommand(renderThread, RenderThreadCommand.KIND_DRAW_FRAME))
    }

    /**
     * Runs after the camera frame inside onDrawFrame, so the blending set in onSurfaceCreated
     * composites the bitmap over the frame. A zero width or height means no bitmap is set, so
     * nothing is drawn.
     */
    fun drawResult() {
        if (resultWidth == 0 || resultHeight == 0) {
            return
        }
        resultBuffer?.also { buffer ->
            GLES20.glUseProgram(resultProgram)

            // set bitmap frame. only if need
            if (resultUpdated) {
                // The flag is cleared before the upload; a setResultBitmap call made later under
                // the lock sets it again for the next draw.
                resultUpdated = false
                CameraSessionState.Closed.bindTexture(GLES20.GL_TEXTURE2, textures[2], GLES20.GL_RGBA, resultWidth, resultHeight, buffer, resultCreated)
                resultCreated = true
            }

            // The result texture uses unit 2, so it never replaces the frame textures on units 0
            // and 1.
            GLES20.glUniform1i(resultTexLocation, 2)
            CameraSessionState.Closed.enableVertexAttribArray(resultPosLocation, resultTextureVertices)
            CameraSessionState.Closed.enableVertexAttribArray(resultTexCoordLocation, resultTextureCoordinates)
            GLES20.glUniform2f(resultTexSizeLocation, resultWidth.toFloat(), resultHeight.toFloat())
            // Uses the same zoomMatrix as the frame, so the overlay zooms and pans together with
            // the preview.
            GLES20.glUniformMatrix4fv(resultPosMatrixLocation, 1, false, zoomMatrix, 0)
            GLES20.glUniformMatrix3fv(resultPosValuesLocation, 1, false, resultValues, 0)
            GLES20.glUniformMatrix4fv(resultTexMatrixLocation, 1, false, resultTextureMatrix, 0)

            // draw only result
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        }
    }

    /**
     * Called from putFrame under the lock. A size change forces both drawers to re-create their
     * textures, rebuilds frameMatrix and reallocates the plane buffers; 1280x720 gives 921600 Y
     * bytes and 460800 chroma bytes. A zero dimension leaves both buffers null, so onDrawFrame
     * skips drawing.
     */
    private fun handleFrameSize(width: Int, height: Int) {
        if (width == frameWidth && height == frameHeight) {
            return // not changed
        }
        frameWidth = width
        frameHeight = height
        frameI420Drawer?.frameCreated = false
        frameNv21Drawer?.frameCreated = false
        updateFrameMatrix()
        frameYBuffer = null
        frameUvBuffer = null
        if (frameWidth != 0 && frameHeight != 0) {
            frameYBuffer = ByteBuffer.allocateDirect(frameWidth * frameHeight).order(ByteOrder.nativeOrder())
            frameUvBuffer = ByteBuffer.allocateDirect(frameWidth * frameHeight / 2).order(ByteOrder.nativeOrder())
        }
    }

    override fun isAvailable(): Boolean {
        return available
    }

    /**
     * Synchronized with putFrame, so buffers are never uploaded while they are being overwritten
     * or reallocated.
     */
    @Synchronized
    override fun onDrawFrame(gl: GL10) {
        if (frameWidth == 0 || frameHeight == 0) {
            return
        }
        val y = frameYBuffer ?: return
        val uv = frameUvBuffer ?: return

        // For type 1, the chroma buffer is one channel, frameWidth/2 wide and frameHeight tall.
        // The first half of its rows is sampled as u and the second half as v, at y/2 and y/2+0.5.
        // Otherwise it is read as frameWidth/2 by frameHeight/2 two-byte texels.
        if (frameType == 1) {
            frameI420Drawer?.drawFrame(
                y,
                uv,
                zoomMatrix,
                frameMatrix,
                frameWidth,
                frameHeight,
                frameWidth / 2,
                frameHeight,
                GLES20.GL_LUMINANCE
            )
        } else {
            frameNv21Drawer?.drawFrame(
                y,
                uv,
                zoomMatrix,
                frameMatrix,
                frameWidth,
                frameHeight,
                frameWidth / 2,
                frameHeight / 2,
                GLES20.GL_LUMINANCE_ALPHA
            )
        }
        drawResult()

        CameraSessionState.Closed.checkGlNoError()
    }

    /**
     * Both derived matrices depend on the surface aspect ratio, so they are rebuilt before the
     * listener is notified.
     */
    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        surfaceWidth = width
        surfaceHeight = height
        updateFrameMatrix()
        updateResultTextureMatrix()
        listener?.also {
            uiHandler.post(CameraPreviewRunnable(it, 2))
        }
    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        // The source is added as it is and the destination is scaled by one minus source alpha.
        // Because the result shader writes vec4(0.0) outside the bitmap, those pixels leave the
        // camera frame unchanged.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        GLES20.glGenTextures(3, textures, 0)

        // Turns texture coordinates into bitmap pixels, applies the inverse result matrix as a
        // projective 3x3 transform, and divides back to the 0..1 range. With an identity
        // u_posMatrix and a u_texSize of 200x100, v_texCoord (0.5,0.5) becomes (100,50,1) and
        // samples the centre. Anything outside 0..1 becomes transparent black.
        val resultShader = """
                uniform highp vec2 u_texSize;
                varying highp vec2 v_texCoord;
                uniform highp mat3 u_posMatrix;
                uniform sampler2D r_texture;
                void main() {
                    highp vec3 coord = vec3(v_texCoord * u_texSize, 1.0);
                    highp vec3 trans = u_posMatrix * coord;
                    highp vec2 texCoord = (trans.xy / u_texSize) / trans.z;
                    bool isInvalidCoord = texCoord.x < 0.0 || texCoord.x > 1.0 || texCoord.y < 0.0 || texCoord.y > 1.0;
                    gl_FragColor = isInvalidCoord ? vec4(0.0) : texture2D(r_texture, texCoord);
                }
            """

        resultProgram = CameraSessionState.Closed.createProgram(resultShader)

        resultPosLocation = GLES20.glGetAttribLocation(resultProgram, "a_position")
        CameraSessionState.Closed.checkAttrLocationError(resultPosLocation, "a_position")

        resultTexLocation = GLES20.glGetUniformLocation(resultProgram, "r_texture")
        CameraSessionState.Closed.checkAttrLocationError(resultTexLocation, "r_texture")

        resultTexSizeLocation = GLES20.glGetUniformLocation(resultProgram, "u_texSize")
        CameraSessionState.Closed.checkAttrLocationError(resultTexSizeLocation, "u_texSize")

        resultTexCoordLocation = GLES20.glGetAttribLocation(resultProgram, "a_texCoord")
        CameraSessionState.Closed.checkAttrLocationError(resultTexCoordLocation, "a_texCoord")

        resultPosMatrixLocation = GLES20.glGetUniformLocation(resultProgram, "a_texMatrix")
        CameraSessionState.Closed.checkAttrLocationError(resultPosMatrixLocation, "a_texMatrix")

        resultPosValuesLocation = GLES20.glGetUniformLocation(resultProgram, "u_posMatrix")
        CameraSessionState.Closed.checkAttrLocationError(resultPosValuesLocation, "u_posMatrix")

        resultTexMatrixLocation = GLES20.glGetUniformLocation(resultProgram, "u_texMatrix")
        CameraSessionState.Closed.checkAttrLocationError(resultTexMatrixLocation, "u_texMatrix")

        // Header shared by both frame shaders. convert_yuv shifts u and v down by 0.5 and combines
        // them linearly with y into opaque RGB.
        val shaderHeader = """
                precision mediump float;
                varying vec2 v_texCoord;
                uniform sampler2D y_texture;
                uniform sampler2D uv_texture;
                
                vec4 convert_yuv(float y, float u, float v) {
                    u -= 0.5;
                    v -= 0.5;
                    float r = y + 1.13983 * v;
                    float g = y - 0.39465 * u - 0.58060 * v;
                    float b = y + 2.03211 * u;
                    return vec4(r, g, b, 1.0);
                }
            """

        frameI420Drawer = FrameDrawer("""$shaderHeader
                void main() {
                    float ux = v_texCoord.x;
                    float uy = v_texCoord.y / 2.0;
                    vec4 yTexel = texture2D(y_texture, v_texCoord);
                    vec4 uTexel = texture2D(uv_texture, vec2(ux, uy));
                    vec4 vTexel = texture2D(uv_texture, vec2(ux, uy + 0.5));
                    gl_FragColor = convert_yuv(yTexel.r, uTexel.r, vTexel.r);
                }
            """,
            textures[0],
            textures[1]
        )

        // Reads v from the red (luminance) byte and u from the alpha byte of each two-channel
        // chroma texel.
        frameNv21Drawer = FrameDrawer("""$shaderHeader
                void main() {
                    vec4 yTexel = texture2D(y_texture, v_texCoord);
                    vec4 uvTexel = texture2D(uv_texture, v_texCoord);
                    gl_FragColor = convert_yuv(yTexel.r, uvTexel.a, uvTexel.r);
                }
            """,
            textures[0],
            textures[1]
        )

        // The flag and the code-3 notification come only after both drawers exist.
        available = true
        listener?.also {
            uiHandler.post(CameraPreviewRunnable(it, 3))
        }

        // Uses the same lock as putFrame, so the size and buffers are checked together. A frame
        // that arrived before GL setup finished gets a draw queued, so it shows without waiting
        // for the next drawFrame.
        synchronized(this) { // see this#putFrame
            if (frameWidth != 0 && frameHeight != 0 && frameYBuffer != null && frameUvBuffer != null) {
                (renderThread.handler as Handler).post(RenderThreadCommand(renderThread, RenderThreadCommand.KIND_DRAW_FRAME))
            }
        }
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        (renderThread.handler as Handler).post(SurfaceTextureCommand(RenderThreadCommand.KIND_SET_TEXTURE, renderThread, texture))
        (renderThread.handler as Handler).post(
            SurfaceSizeCommand(
                renderThread,
                width,
                height,
                RenderThreadCommand.KIND_SET_SIZE
            )
        )
    }

    /**
     * Under TextureView's contract, returning false means the view does not release the
     * SurfaceTexture itself. The render thread is sent a null texture.
     */
    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        (renderThread.handler as Handler).post(SurfaceTextureCommand(RenderThreadCommand.KIND_SET_TEXTURE, renderThread, null))
        return false
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        (renderThread.handler as Handler).post(
            SurfaceSizeCommand(
                renderThread,
                width,
                height,
                RenderThreadCommand.KIND_SET_SIZE
            )
        )
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit

    /**
     * A type change resets both drawers' created flags even when the size stays the same. The
     * frame buffer must hold at least 1.5*width*height bytes, or slicing throws.
     */
    @Synchronized
    override fun putFrame(frame: YuvFrame) {
        val type = frame.type
        if (type != frameType) {
            frameType = type
            frameI420Drawer?.frameCreated = false
            frameNv21Drawer?.frameCreated = false
        }
        handleFrameSize(frame.width, frame.height)
        frameYBuffer?.also { y ->
            val buffer = frame.buffer as ByteBuffer

            // The Y plane is the first frameWidth*frameHeight bytes. API 34 provides slice(index,
            // length); older releases get the same view by duplicating, which leaves the source
            // position and limit untouched, then slicing.
            val yBuffer = if (Build.VERSION.SDK_INT >= 34) {
                buffer.slice(0, frameWidth * frameHeight)
            } else {
                buffer.duplicate().also {
                    it.position(0)
                    it.limit(frameWidth * frameHeight)
                }.slice()
            }
            // put advances the owned buffer's position, so it is rewound to 0 for the later GL
            // upload.
            y.put(yBuffer)
            y.position(0)
        }
        frameUvBuffer?.also { uv ->
            val buffer = frame.buffer as ByteBuffer

            // Chroma follows straight after Y. For 640x480 it covers bytes 307200 to 460799.
            val uvBuffer = if (Build.VERSION.SDK_INT >= 34) {
                buffer.slice(frameWidth * frameHeight, frameWidth * frameHeight / 2)
            } else {
                buffer.duplicate().also {
                    it.position(frameWidth * frameHeight)
                    it.limit(frameWidth * frameHeight + frameWidth * frameHeight / 2)
                }.slice()
            }
            uv.put(uvBuffer)
            uv.position(0)
        }
    }

    override fun setCameraOrientation(orientation: Int) {
        if (orientation == cameraOrientation) {
            return // not changed
        }
        // Only frameMatrix depends on the camera orientation.
        cameraOrientation = orientation
        updateFrameMatrix()
    }

    override fun setHorizontalMirroringEnabled(enabled: Boolean) {
        if (enabled == mirrorHorizontally) {
            return // not changed
        }
        mirrorHorizontally = enabled
        updateFrameMatrix()
    }

    /**
     * A non-null argument must be a CameraViewImpl, or the cast throws ClassCastException.
     */
    override fun setListener(listener: Any?) {
        this.listener = listener as CameraViewImpl?
    }

    /**
     * Only stores the angle; resultTextureMatrix picks it up on the next surface change or bitmap
     * size change.
     */
    @Synchronized
    override fun setResultAngle(angle: Int) {
        resultAngle = normalizeAngle(angle)
    }

    /**
     * A null bitmap clears the overlay: a zero size makes drawResult return early, and the result
     * matrices go back to identity. Otherwise the buffer is reallocated only when byteCount
     * changes, and any change of buffer or dimensions marks the texture for re-creation.
     */
    @Synchronized
    override fun setResultBitmap(bitmap: Bitmap?) {
        if (bitmap == null) {
            resultWidth = 0
            resultHeight = 0
            resultMatrix.reset()
            updateResultValues()
            android.opengl.Matrix.setIdentityM(resultTextureMatrix, 0)
            return
        }
        val w = bitmap.width
        val h = bitmap.height
        val size = bitmap.byteCount
        // resize result buffer
        if (size != resultSize) {
            resultSize = size
            resultBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder())
            resultCreated = false
        }
        if (w != resultWidth || h != resultHeight) {
            resultWidth = w
            resultHeight = h
            resultCreated = false
            updateResultTextureMatrix()
        }
        resultBuffer?.also {
            // The copy advances the position, so the buffer is rewound before drawResult uploads
            // it.
            bitmap.copyPixelsToBuffer(it)
            it.position(0)
        }
        resultUpdated = true
    }

    /**
     * Takes the nine values of an android.graphics.Matrix. The shader uses its inverse, mapping
     * screen texels back to bitmap pixels.
     */
    @Synchronized
    override fun setResultValues(values: FloatArray) {
        resultMatrix.setValues(values)
        updateResultValues()
    }

    /**
     * zoomMatrix is reset first, so with no surface size the preview draws unzoomed. Scale s is
     * the length of the first column (values 0 and 3), so rotation is dropped. Pixel translation
     * becomes quad units through x/surfaceWidth*2, with y negated. Scaling pivots on corner
     * (-1,1): s=2 maps (-1,1) to itself and (0,0) to (1,-1).
     */
    override fun setZoomMatrix(zoomMatrix: Matrix) {
        android.opengl.Matrix.setIdentityM(this.zoomMatrix, 0)
        if (surfaceWidth == 0 || surfaceHeight == 0) {
            return
        }
        zoomMatrix.getValues(zoomMatrixValues)

        val s = sqrt((zoomMatrixValues[3]).pow(2) + (zoomMatrixValues[0]).pow(2))
        val x = zoomMatrixValues[2]
        val y = zoomMatrixValues[5]

        android.opengl.Matrix.translateM(this.zoomMatrix, 0, x / surfaceWidth * 2f, -y / surfaceHeight * 2f, 0f)
        android.opengl.Matrix.translateM(this.zoomMatrix, 0, -1f, 1f, 0f)
        android.opengl.Matrix.scaleM(this.zoomMatrix, 0, s, s, 1f)
        android.opengl.Matrix.translateM(this.zoomMatrix, 0, 1f, -1f, 0f)
    }

    /**
     * Rotates about the texture centre (0.5,0.5), then scales one axis so the frame fills the
     * surface at its own aspect ratio. When isLandscapeAngle is false, width and height swap: a
     * 640x480 frame gives a ratio of 0.75. A 1080x1920 surface gives 0.5625, which is not greater,
     * so x is scaled by 0.75 and only the middle 75% is sampled.
     */
    private fun updateFrameMatrix() {
        android.opengl.Matrix.setIdentityM(frameMatrix, 0)
        if (frameWidth == 0 || frameHeight == 0 || surfaceWidth == 0 || surfaceHeight == 0) {
            return
        }
        android.opengl.Matrix.translateM(frameMatrix, 0, 0.5f, 0.5f, 0f)
        android.opengl.Matrix.rotateM(frameMatrix, 0, -cameraOrientation.toFloat(), 0f, 0f, 1f)

        val viewWidth: Float
        val viewHeight: Float
        if (isLandscapeAngle(cameraOrientation)) {
            viewWidth = frameWidth.toFloat()
            viewHeight = frameHeight.toFloat()
        } else {
            viewWidth = frameHeight.toFloat()
            viewHeight = frameWidth.toFloat()
        }

        val frameRatio = viewWidth / viewHeight
        val surfaceRatio = surfaceWidth.toFloat() / surfaceHeight
        if (surfaceRatio > frameRatio) {
            android.opengl.Matrix.scaleM(frameMatrix, 0, 1f, frameRatio / surfaceRatio, 1f)
        } else {
            android.opengl.Matrix.scaleM(frameMatrix, 0, surfaceRatio / frameRatio, 1f, 1f)
        }
        if (mirrorHorizontally) {
            android.opengl.Matrix.scaleM(frameMatrix, 0, -1f, 1f, 1f)
        }
        android.opengl.Matrix.translateM(frameMatrix, 0, -0.5f, -0.5f, 0f)
    }

    /**
     * Uses the same centre, rotation and aspect steps as updateFrameMatrix, with resultAngle and
     * the bitmap size and without mirroring.
     */
    private fun updateResultTextureMatrix() {
        android.opengl.Matrix.setIdentityM(resultTextureMatrix, 0)
        if (resultWidth == 0 || resultHeight == 0 || surfaceWidth == 0 || surfaceHeight == 0) {
            return
        }
        android.opengl.Matrix.translateM(resultTextureMatrix, 0, 0.5f, 0.5f, 0f)
        android.opengl.Matrix.rotateM(resultTextureMatrix, 0, -resultAngle.toFloat(), 0f, 0f, 1f)

        val viewWidth: Float
        val viewHeight: Float
        if (isLandscapeAngle(resultAngle)) {
            viewWidth = resultWidth.toFloat()
            viewHeight = resultHeight.toFloat()
        } else {
            viewWidth = resultHeight.toFloat()
            viewHeight = resultWidth.toFloat()
        }

        val frameRatio = viewWidth / viewHeight
        val surfaceRatio = surfaceWidth.toFloat() / surfaceHeight
        if (surfaceRatio > frameRatio) {
            android.opengl.Matrix.scaleM(resultTextureMatrix, 0, 1f, frameRatio / surfaceRatio, 1f)
        } else {
            android.opengl.Matrix.scaleM(resultTextureMatrix, 0, surfaceRatio / frameRatio, 1f, 1f)
        }
        android.opengl.Matrix.translateM(resultTextureMatrix, 0, -0.5f, -0.5f, 0f)
    }

    /**
     * Transposes the row-major values of android.graphics.Matrix into the order glUniformMatrix3fv
     * expects with transpose false. If resultMatrix is singular, invert returns false and leaves
     * resultInvertedMatrix holding the previous inverse.
     */
    private fun updateResultValues() {
        resultMatrix.invert(resultInvertedMatrix)
        resultInvertedMatrix.getValues(resultMatrixValues)
        // convert from android.graphics.Matrix to valid gl matrix3
        resultValues[0] = resultMatrixValues[0]
        resultValues[3] = resultMatrixValues[1]
        resultValues[6] = resultMatrixValues[2]

        resultValues[1] = resultMatrixValues[3]
        resultValues[4] = resultMatrixValues[4]
        resultValues[7] = resultMatrixValues[5]

        resultValues[2] = resultMatrixValues[6]
        resultValues[5] = resultMatrixValues[7]
        resultValues[8] = resultMatrixValues[8]
    }
}
