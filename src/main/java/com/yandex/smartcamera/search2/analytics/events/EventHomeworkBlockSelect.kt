/*
 * Owns two OpenGL ES texture-and-framebuffer pairs, bbox and selection, whose texture setup comes
 * from the four integer fields. The four-argument constructor sets those fields from its arguments
 * and flags, then builds both pairs through createBuffer. resize later rewrites the fields and
 * applies them to the same textures. Every GL call needs a context current on the calling thread,
 * so the constructor needs one too.
 */
package com.yandex.smartcamera.search2.analytics.events

import android.opengl.GLES20
import com.evraro.cookies.bindTextureToFbo
import com.evraro.cookies.setTextureParams
import com.yandex.quark.speechmode.internal.animations.render.buffers.Buffer

class EventHomeworkBlockSelect() {

    @JvmField
    var totalBlocksCount: Int = 0

    @JvmField
    var fullySelectedBlocksCount: Int = 0

    @JvmField
    var partiallySelectedBlocksCount: Int = 0

    @JvmField
    var selectionType: Int = 0

    @JvmField
    var bbox: Any? = null

    @JvmField
    var selection: Any? = null

    constructor(
        totalBlocksCount: Int,
        fullySelectedBlocksCount: Int,
        partiallySelectedBlocksCount: Int,
        flags: Int,
    ) : this() {
        // Bit 2 of flags forces a count of 1, bit 3 selects nearest filtering.
        val useAtlas: Boolean = (flags and 0b0000_0100) != 0
        val useNearestSelection: Boolean = (flags and 0b0000_1000) != 0
        this.totalBlocksCount = totalBlocksCount
        this.fullySelectedBlocksCount = fullySelectedBlocksCount
        // For example, flags = 12 sets both bits and gives a count of 1 with GL_NEAREST. flags = 4
        // gives a count of 1 with GL_LINEAR, and flags = 0 keeps the argument with GL_LINEAR.
        this.partiallySelectedBlocksCount = if (useAtlas) 1 else partiallySelectedBlocksCount
        selectionType = if (useNearestSelection) GLES20.GL_NEAREST else GLES20.GL_LINEAR

        // The fields are assigned first because createBuffer reads them when it configures each
        // new texture.
        bbox = createBuffer()
        selection = createBuffer()
    }

    fun resize(
        totalBlocksCount: Int,
        fullySelectedBlocksCount: Int,
        partiallySelectedBlocksCount: Int = this.partiallySelectedBlocksCount,
        selectionType: Int = this.selectionType,
    ) {
        // Only a change in the first two counts triggers any work. resize(same, same, 5,
        // GL_NEAREST) leaves everything unchanged, including the stored count and type.
        if (totalBlocksCount != this.totalBlocksCount || fullySelectedBlocksCount != this.fullySelectedBlocksCount) {
            this.totalBlocksCount = totalBlocksCount
            this.fullySelectedBlocksCount = fullySelectedBlocksCount
            this.partiallySelectedBlocksCount = partiallySelectedBlocksCount
            this.selectionType = selectionType

            // Existing textures are reconfigured and rebound instead of being recreated.
            val bbox = this.bbox as Buffer
            val bboxTexture = bbox.texture
            setTextureParams(bboxTexture, totalBlocksCount, fullySelectedBlocksCount, partiallySelectedBlocksCount, selectionType)
            bindTextureToFbo(bbox.fbo, bboxTexture)

            val selection = this.selection as Buffer
            val selectionTexture = selection.texture
            setTextureParams(selectionTexture, totalBlocksCount, fullySelectedBlocksCount, partiallySelectedBlocksCount, selectionType)
            bindTextureToFbo(selection.fbo, selectionTexture)
        }
    }

    fun createBuffer(): Buffer {
        // glGenTextures writes each new name into the array, so a one-slot array receives exactly
        // one name.
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        val texture = textures.first()
        setTextureParams(texture, totalBlocksCount, fullySelectedBlocksCount, partiallySelectedBlocksCount, selectionType)

        val frameBuffers = IntArray(1)
        GLES20.glGenFramebuffers(1, frameBuffers, 0)
        val frameBuffer = frameBuffers.first()
        bindTextureToFbo(frameBuffer, texture)
        return Buffer(texture, frameBuffer)
    }
}
