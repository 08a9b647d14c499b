/*
 * Sets up a ring of offscreen buffers at screen size and an accumulation shader whose two uniforms
 * start at 0. echoFadeFactor, easeTime and isEchoing hold state that the owning layer updates and
 * reads each frame.
 */
package com.yandex.quark.speechmode.internal.animations.render.effects

import android.content.Context
import android.opengl.GLES20.*
import com.yandex.quark.speechmode.internal.animations.render.utils.ShaderPrograms
import com.yandex.div.legacy.viewpool.AdvanceViewPool
import com.yandex.quark.speechmode.internal.animations.render.buffers.Screen
import com.yandex.quark.speechmode.internal.animations.render.entity.SpeechRenderData
import com.yandex.quark.speechmode.internal.uniformwrappers.Uniform
import com.yandex.smartcamera.search2.analytics.events.EventHomeworkBlockSelect
import com.yandex.yazeka.R

class EchoEffect(context: Context, val screen: Screen, val renderData: SpeechRenderData, osVersion: Int) {
    val buffers: EventHomeworkBlockSelect
    val program: Int
    val uniforms: AdvanceViewPool
    var easeTime: Double = 0.0
    var echoFadeFactor: Float = 0.0f
    var isEchoing: Boolean = false

    init {
        val timeSlotsCount = 8
        // Eight slots sized from the screen, with a format code chosen from the GL extensions that
        // are present.
        buffers = screen.size.run {
            EventHomeworkBlockSelect(width, height, getRingFormatFromExtensions(osVersion), timeSlotsCount)
        }

        program = ShaderPrograms.createProgram(context, R.raw.accumulate_echo__f)
        uniforms = AdvanceViewPool(program)
        glUseProgram(program)
        uniforms.apply {
            (viewCreator as Uniform.IntUniform).apply {
                setValue(0)
                apply()
            }
            (channels as Uniform.IntUniform).apply {
                setValue(0f)
                apply()
            }
        }
    }

    /**
     * Returns a format code from 1 to 5. Both float extensions give 3 from version 300 up and 5
     * below it; both half-float extensions give 2 or 4 in the same way; anything else, or a null
     * or empty extension string, gives 1. For example, osVersion 320 with only half-float support
     * returns 2.
     */
    private fun getRingFormatFromExtensions(osVersion: Int) : Int{
        val extensions = glGetString(GL_EXTENSIONS)
        val webGl2 = osVersion >= 300

        if(extensions.isNullOrEmpty()) return 1

        return when{
            extensions.contains("OES_texture_float") && extensions.contains("EXT_color_buffer_float") -> if(webGl2) 3 else 5
            extensions.contains("OES_texture_half_float") && extensions.contains("EXT_color_buffer_half_float") -> if(webGl2) 2 else 4
            else -> 1
        }

    }
}
