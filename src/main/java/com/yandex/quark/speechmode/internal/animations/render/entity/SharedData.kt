/*
 * Groups the objects the render code shares: context, render data, screen and an audio-level
 * callback, plus two AudioMixer instances, a mutable speaking value and the GL version read once
 * at construction. Because the version comes from glGetIntegerv, the class must be built with a GL
 * context current.
 */
package com.yandex.quark.speechmode.internal.animations.render.entity

import android.content.Context
import android.opengl.GLES20.glGetIntegerv
import android.opengl.GLES30.GL_MAJOR_VERSION
import android.opengl.GLES30.GL_MINOR_VERSION
import com.yandex.quark.speechmode.internal.animations.render.buffers.Screen

class SharedData(
    @JvmField val context: Context,
    @JvmField val render: SpeechRenderData,
    @JvmField val screen: Screen,
    val onAudioLevelsUpdate: () -> Float,
){
    @JvmField val audioMixer = AudioMixer()
    val gradientAudioMixer = AudioMixer()
    var previousStateSpeaking: Float = 0f
    @JvmField val version: Int

    init {
        // One array is reused; major is read out before the second query overwrites it. The result
        // packs the version, so 3.0 gives 300 and 3.2 gives 320.
        version = IntArray(1).run {
            glGetIntegerv(GL_MAJOR_VERSION, this, 0)
            val major = first()
            glGetIntegerv(GL_MINOR_VERSION, this, 0)
            val minor = first()

            major*100+minor*10
        }
    }

    /**
     * previousStateSpeaking is left out, so changing it alters neither equality nor hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedData) return false
        return context == other.context && render == other.render && screen == other.screen &&
            onAudioLevelsUpdate == other.onAudioLevelsUpdate && audioMixer == other.audioMixer &&
            gradientAudioMixer == other.gradientAudioMixer && version == other.version
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = result * 31 + render.hashCode()
        result = result * 31 + screen.hashCode()
        result = result * 31 + onAudioLevelsUpdate.hashCode()
        result = result * 31 + audioMixer.hashCode()
        result = result * 31 + gradientAudioMixer.hashCode()
        result = result * 31 + version.hashCode()
        return result
    }

    /**
     * The version is printed inside "Version(value=...)" although the field is a plain Int.
     */
    override fun toString(): String =
        "SharedData(context=$context, render=$render, screen=$screen, onAudioLevelsUpdate=$onAudioLevelsUpdate, " +
            "audioMixer=$audioMixer, gradientAudioMixer=$gradientAudioMixer, version=Version(value=$version))"

}
