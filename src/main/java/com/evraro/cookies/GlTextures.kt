package com.evraro.cookies

import android.opengl.GLES20
import android.opengl.GLES30

/** OES_texture_half_float's pixel type. */
private const val GL_HALF_FLOAT_OES = 0x8D61

/**
 * Sets up [texture] as an empty [width] x [height] 2D image in the given format code, filtered
 * with [filter] (GL_LINEAR or GL_NEAREST) and clamped at the edges. The codes are those of the
 * ring-format choice by GL extensions: 1 bytes, 2 half floats (GLES3), 3 floats (GLES3),
 * 4 half floats (OES), 5 floats (OES); any other code is bytes.
 */
fun setTextureParams(texture: Int, width: Int, height: Int, format: Int, filter: Int) {
    val (internalFormat, type) = when (format) {
        2 -> GLES30.GL_RGBA16F to GLES30.GL_HALF_FLOAT
        3 -> GLES30.GL_RGBA32F to GLES20.GL_FLOAT
        4 -> GLES20.GL_RGBA to GL_HALF_FLOAT_OES
        5 -> GLES20.GL_RGBA to GLES20.GL_FLOAT
        else -> GLES20.GL_RGBA to GLES20.GL_UNSIGNED_BYTE
    }
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, filter)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, filter)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, internalFormat, width, height, 0, GLES20.GL_RGBA, type, null)
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
}

/** Attaches [texture] as the colour target of framebuffer [fbo], then unbinds the framebuffer. */
fun bindTextureToFbo(fbo: Int, texture: Int) {
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo)
    GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture, 0)
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
}

/** Makes [texture] the 2D texture of unit 0, the slot the shaders' single sampler reads. */
fun bindTextureToSlot(texture: Int) {
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
}
