package com.yandex.quark.speechmode.internal.uniformwrappers

import android.opengl.GLES20

import java.io.Serializable

/**
 * A shader uniform: the value is uploaded to the program only when it has changed since the last
 * upload, and always on the first one.
 */
internal abstract class Uniform<T>(@JvmField val id: Int, @JvmField protected var value: T) {
    private var dirty = true

    protected abstract fun flush()

    protected abstract fun update(value: T)

    protected abstract fun compare(value: T): Boolean

    fun setValue(value: T) {
        if (!compare(value)) {
            update(value)
            dirty = true
        }
    }

    /** Uploads a changed value; the program must be in use. */
    fun apply() {
        if (dirty) {
            flush()
            dirty = false
        }
    }

    /**
     * Uniform whose kind is selected by [classId]: 0 int, 1 boolean, 2 vec2, 3 vec3 array,
     * 4 vec3, 5 mat4, anything else float.
     */
    class IntUniform : Uniform<Any> {
        private val classId: Int

        constructor(initialValue: Serializable, programId: Int, classId: Int) : super(programId, initialValue) {
            this.classId = classId
        }

        /**
         * Without an initial value, classId 6 starts at 0.0f and every other kind at Int 0.
         */
        constructor(programId: Int, classId: Int) : super(
            programId,
            when (classId) {
                6 -> 0.0f
                else -> 0
            }
        ) {
            this.classId = classId
        }

        override fun flush() {
            when (classId) {
                0 -> GLES20.glUniform1i(id, value as Int)
                // The boolean is uploaded through glUniform1i as 0 or 1.
                1 -> GLES20.glUniform1i(id, if (value as Boolean) 1 else 0)
                2 -> GLES20.glUniform2fv(id, (1), value as FloatArray, 0)
                // The count is in vec3 elements, so a 9-float array uploads 3 vectors.
                3 -> GLES20.glUniform3fv(id, ((value as FloatArray).size / 3), value as FloatArray, 0)
                4 -> GLES20.glUniform3fv(id, 1, value as FloatArray, 0)
                5 -> GLES20.glUniformMatrix4fv(id, 1, false, value as FloatArray, 0)
                else -> GLES20.glUniform1f(id, value as Float)
            }
        }

        override fun update(value: Any) {
            when (classId) {
                0 -> this.value = value as Int
                1 -> this.value = value as Boolean
                // Array kinds copy into the stored array. copyInto throws if the incoming array is
                // longer than the stored one.
                2, 3, 4, 5 -> (value as FloatArray).copyInto(this.value as FloatArray)
                else -> this.value = value as Float
            }
        }

        override fun compare(value: Any): Boolean {
            return when (classId) {
                0 -> (this.value as Int) == (value as Int)
                1 -> (this.value as Boolean) == (value as Boolean)
                // Arrays compare by content, because update keeps reusing the same stored array.
                2, 3, 4, 5 -> (this.value as FloatArray).contentEquals(value as FloatArray)
                else -> (this.value as Float) == (value as Float)
            }
        }
    }
}
