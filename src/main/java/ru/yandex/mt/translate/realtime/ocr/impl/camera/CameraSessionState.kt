/*
 * Models a camera session's lifecycle as singleton states, plus Failed, which carries the
 * exception that closed the session. Closed also holds the GLES 2.0 helpers. A renderer links its
 * fragment shader to the shared vertex shader with createProgram, checks attribute locations with
 * checkAttrLocationError, and feeds vertex data from getDirectNativeFloatBuffer through
 * enableVertexAttribArray. It uploads frame pixels with bindTexture. Every helper calls GLES20, so
 * it needs a current GL context on the calling thread, and each failure is thrown as a
 * RuntimeException.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.camera

import android.opengl.GLES20
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * State of a camera session. Closed also names the other states for Java callers and holds the GL
 * helpers that the preview renderer draws with.
 */
sealed class CameraSessionState {
    object Closed : CameraSessionState() {
        /**
         * Each alias holds the same instance as its sibling object, so identity checks written
         * against either form match.
         */
        @JvmField val OPENING: CameraSessionState = Opening
        @JvmField val OPENED: CameraSessionState = Opened
        @JvmField val PREVIEW: CameraSessionState = Preview
        @JvmField val CAPTURING: CameraSessionState = Capturing
        @JvmField val PAUSED: CameraSessionState = Paused

        // Positions go through a_texMatrix and texture coordinates through u_texMatrix.
        private const val VERTEX_SHADER = """
            attribute vec4 a_position;
            attribute vec4 a_texCoord;
            uniform mat4 a_texMatrix;
            uniform mat4 u_texMatrix;
            varying highp vec2 v_texCoord;
            void main() {
                gl_Position = a_texMatrix * a_position;
                v_texCoord = (u_texMatrix * a_texCoord).xy;
            }
        """

        @JvmStatic
        fun createProgram(fragmentShader: String): Int {
            val program = GLES20.glCreateProgram()
            GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER))
            GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader))
            GLES20.glLinkProgram(program)
            val status = IntArray(1)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
            // A failed link deletes the program before throwing, so the caller gets no handle to
            // clean up.
            if (status[0] != GLES20.GL_TRUE) {
                val log = GLES20.glGetProgramInfoLog(program)
                GLES20.glDeleteProgram(program)
                throw RuntimeException("Unable to link program: $log")
            }
            return program
        }

        @JvmStatic
        fun loadShader(type: Int, source: String): Int {
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            val status = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
            // A compile status of 0 means compilation failed; the shader is deleted and the
            // driver's log goes into the exception.
            if (status[0] == 0) {
                val log = GLES20.glGetShaderInfoLog(shader)
                GLES20.glDeleteShader(shader)
                throw RuntimeException("Unable to compile shader $type: $log")
            }
            return shader
        }

        @JvmStatic
        fun checkAttrLocationError(location: Int, name: String) {
            // A negative location means the name is missing from the linked program or is not
            // active in it.
            if (location < 0) {
                throw RuntimeException("Unable to find $name in program")
            }
        }

        @JvmStatic
        fun checkGlNoError() {
            // glGetError returns one pending error flag per call and clears it, so only that error
            // is reported.
            val error = GLES20.glGetError()
            if (error != GLES20.GL_NO_ERROR) {
                throw RuntimeException("GL error: $error")
            }
        }

        @JvmStatic
        fun getDirectNativeFloatBuffer(vararg values: Float): FloatBuffer {
            // Four bytes per float in a direct, native-order buffer, so GL can read it; for
            // example, 8 floats take 32 bytes.
            val buffer = ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
            buffer.put(values)
            // put leaves the position at the end, so it is rewound for GL to read from the first
            // value.
            buffer.position(0)
            return buffer
        }

        /**
         * Binds the texture to the unit and uploads the pixels: the storage is allocated on the
         * first upload and only refilled while created is true.
         */
        @JvmStatic
        fun bindTexture(unit: Int, texture: Int, format: Int, width: Int, height: Int, pixels: Buffer, created: Boolean = false) {
            GLES20.glActiveTexture(unit)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
            // Refilling keeps the existing storage, so width, height and format must fit what the
            // first upload allocated.
            if (created) {
                GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, width, height, format, GLES20.GL_UNSIGNED_BYTE, pixels)
                return
            }
            // GLES 2.0 needs clamp-to-edge wrapping and non-mipmap filtering for non-power-of-two
            // textures, which camera frame sizes usually are.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format, width, height, 0, format, GLES20.GL_UNSIGNED_BYTE, pixels)
        }

        @JvmStatic
        fun enableVertexAttribArray(location: Int, buffer: FloatBuffer) {
            // Two floats per vertex, tightly packed (stride 0); GL starts reading at the buffer's
            // current position.
            GLES20.glVertexAttribPointer(location, 2, GLES20.GL_FLOAT, false, 0, buffer)
            GLES20.glEnableVertexAttribArray(location)
        }
    }

    object Opening : CameraSessionState()
    object Opened : CameraSessionState()
    object Preview : CameraSessionState()
    object Capturing : CameraSessionState()
    object Paused : CameraSessionState()

    /** The session closed on [e]. */
    class Failed(@JvmField val e: Exception) : CameraSessionState()
}
