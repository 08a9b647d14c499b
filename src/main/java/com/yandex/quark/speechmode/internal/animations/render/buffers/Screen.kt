/*
 * Builds the GPU objects for drawing to the screen: two shader programs with their uniform
 * holders, a static full-screen quad in a vertex buffer, an aspect-ratio pair and an offscreen
 * texture and framebuffer sized to `size`. The init block runs in a set order, because
 * createBuffer sets sampler uniforms and so needs program, uniforms, finalProgram and
 * finalUniforms to exist first. drawRectangle feeds the quad to vertex attributes 2 and 3 and
 * draws it, so a program must already be in use. Every step issues GL calls, so it needs a current
 * GL context.
 */
package com.yandex.quark.speechmode.internal.animations.render.buffers

import android.content.Context
import android.opengl.GLES20.*
import android.util.Size
import com.yandex.quark.speechmode.internal.animations.render.utils.ShaderPrograms
import com.evraro.cookies.bindTextureToFbo
import com.evraro.cookies.setTextureParams
import com.yandex.quark.speechmode.internal.uniformwrappers.Uniform
import com.yandex.yazeka.R
import flex.parser.DecoderError
import java.nio.ByteBuffer
import java.nio.ByteOrder

class Screen(context: Context, var size: Size) {
    val program: Int
    val uniforms: `Screen$Uniforms`
    val finalProgram:Int
    val finalUniforms: DecoderError


    var buffer: Buffer
    val quadVbo: Int
    @JvmField var aspectRatio: FloatArray

    companion object{
        val zeroSize = Size(0,0)
        /**
         * Four vertices of four floats each (16 bytes per vertex); in triangle-strip order they
         * cover clip space from -1 to 1 with UVs from 0 to 1.
         */
        val quadVertices: FloatArray = floatArrayOf(
            //(0,0)  --  (1,0)
            //   |          |
            //(0,1)  --  (1,1)
            // X    Y    U   V
            -1f, -1f, 0f, 0f,  // lower-left -> (0,0)
            1f, -1f, 1f, 0f,  // lower-right (1,0)
            -1f, 1f, 0f, 1f,  // upper-left (0,1)
            1f, 1f, 1f, 1f   // upper-right (1,1)
        )
    }

    init {
        program = ShaderPrograms.createProgram(context, R.raw.screen__f)
        uniforms = `Screen$Uniforms`(program)
        finalProgram = ShaderPrograms.createProgram(context, R.raw.screen__v, R.raw.final_screen__f, emptySet())
        finalUniforms = DecoderError().apply {
            message = Uniform.IntUniform(glGetUniformLocation(finalProgram, "uBloomIntensity"), 6)
            cause = Uniform.IntUniform(glGetUniformLocation(finalProgram, "uSceneTexture"), 0)
        }

        val quadVBO = ByteBuffer
            .allocateDirect(quadVertices.size * Float.SIZE_BYTES)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .apply {
                put(quadVertices)
                // Rewinds to the first float so the upload in glBufferData reads from the start
                // rather than from the end left by put.
                position(0)
            }

        quadVbo = IntArray(1).apply {
            glGenBuffers(1, this, 0)
            glBindBuffer(GL_ARRAY_BUFFER, first())
            // Attribute arrays 2 and 3 are the indices drawRectangle points at; they stay enabled
            // after the buffer is unbound.
            glEnableVertexAttribArray(2)
            glEnableVertexAttribArray(3)
            // Size is given in bytes: 16 floats times 4 bytes is 64.
            glBufferData(GL_ARRAY_BUFFER, quadVBO.capacity() * Float.SIZE_BYTES, quadVBO, GL_STATIC_DRAW)
            glBindBuffer(GL_ARRAY_BUFFER, 0)
        }.first()

        //aspect ratio
        aspectRatio = run {
            // Scales only the longer side: for 1080x1920 this gives (0.5625, 1), and for a zero
            // size both divisions give NaN.
            val width = size.width.toFloat()
            val height = size.height.toFloat()
            floatArrayOf(
                minOf(1f, width / height),
                minOf(1f, height / width)
            )
        }

        buffer = createBuffer()
    }

    fun createBuffer(): Buffer{
        // A zero size allocates no texture or framebuffer and leaves the sampler uniforms unset.
        if(size == Screen.zeroSize) return Buffer.empty

        val width = size.width
        val height = size.height


        val sceneTexture = IntArray(1).apply {
            glGenTextures(1, this, 0)
            setTextureParams(first(), width, height, 1, GL_NEAREST)
        }.first()

        val sceneFBO = IntArray(1).apply {
            glGenFramebuffers(1, this, 0)
            bindTextureToFbo(this.first(), sceneTexture)
        }.first()


        val currentBuffer = Buffer(
            sceneTexture,
            sceneFBO
        )

        //init screen program sampler
        glUseProgram(program)
        (uniforms.handler as Uniform.IntUniform).apply {
            setValue(0)
            apply()
        }

        //init final program sampler
        glUseProgram(finalProgram)
        (finalUniforms.cause as Uniform.IntUniform).apply {
            setValue(0)
            apply()
        }

        return currentBuffer
    }
    /**
     * The stride is 16 bytes per vertex and UV starts 8 bytes in, matching the X, Y, U, V layout
     * of quadVertices.
     */
    fun drawRectangle(){
        // Quads
        glBindBuffer(GL_ARRAY_BUFFER, quadVbo)
        // X,Y
        glVertexAttribPointer(2, 2, GL_FLOAT, false, 4 * Float.SIZE_BYTES, 0)
        // U,V
        glVertexAttribPointer(3, 2, GL_FLOAT, false, 4 * Float.SIZE_BYTES, Float.SIZE_BYTES * 2)
        // draw
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4)
        // Unbinding is safe for the draw because the attribute pointers keep their reference to
        // quadVbo.
        glBindBuffer(GL_ARRAY_BUFFER, 0)
    }
}
