package com.yandex.quark.speechmode.internal.animations.render.buffers

import android.opengl.GLES20
import com.yandex.quark.speechmode.internal.uniformwrappers.Uniform.IntUniform

/**
 * The screen program's scene-texture sampler uniform, which Screen sets when it creates a buffer.
 * Moved, body unchanged, out of com.yandex.smartcam.camera.FpsLogger (classId 20).
 */
class `Screen$Uniforms`(program: Int) {

    @JvmField
    var handler: Any? = null

    init {
        // Looks up the location in the given GL program, so a GL context must be current on the
        // calling thread; a name missing from the program yields -1.
        handler = IntUniform(GLES20.glGetUniformLocation(program, "uSceneTexture"), 0)
    }
}
